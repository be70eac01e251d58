/*
 * Countdown for WrongPatternAltTask. Each tick shows the seconds left before a retry in the view's
 * message text, and finishing re-enables the LockPatternView_12 and zeroes its error count.
 */
package com.jalrira.sticklocker.view;

import android.os.CountDownTimer;
import android.view.View;

class RetryCountdownAltTimer extends CountDownTimer {

    final WrongPatternAltTask owner;

    RetryCountdownAltTimer(WrongPatternAltTask owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.view.setEnabled(true);
        owner.view.errorCount = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.view.messageText.setVisibility(View.VISIBLE);
        // One is subtracted from the whole seconds left: 30001 ms shows 29, and below 2000 ms the
        // drawing prompt shows instead.
        int second = (int) (millisUntilFinished / 1000) - 1;
        if (second > 0) {
            owner.view.messageText.setText(String.valueOf(second) + " 秒后重试");
        } else {
            owner.view.messageText.setText("请绘制手势密码");
        }
    }
}
