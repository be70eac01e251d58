/*
 * Countdown for WrongPatternTask. Each tick shows the seconds left before a retry in the view's
 * messageView, and finishing re-enables the LockPatternView and zeroes its wrongCount.
 */
package com.jalrira.sticklocker.view;

import android.os.CountDownTimer;
import android.view.View;

class RetryCountdownTimer extends CountDownTimer {

    final WrongPatternTask owner;

    RetryCountdownTimer(WrongPatternTask owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.view.setEnabled(true);
        owner.view.wrongCount = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.view.messageView.setVisibility(View.VISIBLE);
        // One is subtracted from the whole seconds left: 30001 ms shows 29, and below 2000 ms the
        // drawing prompt shows instead.
        int second = (int) (millisUntilFinished / 1000) - 1;
        if (second > 0) {
            owner.view.messageView.setText(String.valueOf(second) + " 秒后重试");
        } else {
            owner.view.messageView.setText("请绘制手势密码");
        }
    }
}
