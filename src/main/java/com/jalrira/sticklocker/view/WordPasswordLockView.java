/*
 * Word-key form of KeypadLockView. Each key is drawn as a rounded translucent tile with the item's
 * word centred on it, and each entered key is appended to a code string that is judged once it
 * reaches four characters. Without a stage listener, the code is checked against PasswordStorage:
 * a match posts message 1 after 100 ms, and a mismatch refuses, clears the code and posts message
 * 0 after 300 ms. With a listener, the first code is stored and the stage moves to Confirm,
 * posting message 2. The second code is then compared: a match reports Done with the code, and a
 * mismatch reports ConfirmWrong with empty text and posts message 3. setItem and setIndicator must
 * be called before keys are drawn or entered.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jalrira.sticklocker.model.WordPasswordItem;

/**
 * The word password lock: twelve word keys. On the lock screen four keys are checked against the
 * stored password; with a stage listener it is the set-up, which takes the password twice.
 */
public class WordPasswordLockView extends KeypadLockView {
    /**
     * The smallest word size scale the style screen allows.
     */
    public static final float MIN_SCALE = 0.4f;
    /**
     * These are the twelve cell indexes handed to the base keypad. Each index also selects the
     * word that drawKey shows.
     */
    private static final int[] KEY_CELLS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    PasswordIndView wordIndicator;
    PasswordStage stage = PasswordStage.First;
    PasswordStageListener stageListener;
    private WordPasswordItem item;
    /**
     * A Handler built with only a callback uses the looper of the thread that creates the view,
     * here the UI thread.
     */
    Handler handler = new Handler(new PasswordMessageCallback(this));

    public WordPasswordLockView(Context context, AttributeSet attrs) {
        super(context, attrs, KEY_CELLS);
        // Centre alignment makes drawText's x the key's centre.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItem(WordPasswordItem item) {
        this.item = item;
        frame.item = item;
        paint.setTypeface(Typeface.defaultFromStyle(item.getStyle()));
        requestLayout();
    }

    public void setIndicator(PasswordIndView indicator) {
        wordIndicator = indicator;
    }

    public void setStageListener(PasswordStageListener listener) {
        stageListener = listener;
    }

    @Override
    void drawKey(Canvas canvas, int key, RectF area) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66ffffff);
        // The corner radius is an eighth of the key's width.
        canvas.drawRoundRect(area, area.width() / 8, area.width() / 8, paint);
        String word = item.getWords()[key];
        paint.setColor(0xff333333);
        // The text size is half the key height times the item's scale. A key 100 tall at scale 0.8
        // gets size 40.
        paint.setTextSize(area.height() / 2 * item.getScale());
        // Subtracting the mean of ascent and descent puts the middle of the glyphs on the key's
        // centre line. Ascent -30 and descent 10 move the baseline 10 below the centre.
        canvas.drawText(TextUtils.isEmpty(word) ? "" : word, area.centerX(),
                area.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    void enterKey(String key) {
        if (stageListener == null) {
            firstPassword += key;
            wordIndicator.setInputCount(firstPassword.length());
            if (firstPassword.length() == 4) {
                resetInput(false);
                if (new PasswordStorage(getContext()).checkPassword(firstPassword)) {
                    handler.sendEmptyMessageDelayed(1, 100);
                } else {
                    refuse(wordIndicator);
                    // The code is cleared so the next attempt starts from nothing.
                    firstPassword = "";
                    handler.sendEmptyMessageDelayed(0, 300);
                }
            }
        } else if (stage == PasswordStage.First) {
            firstPassword += key;
            wordIndicator.setInputCount(firstPassword.length());
            if (firstPassword.length() == 4) {
                stage = PasswordStage.Confirm;
                // The indicator restarts from zero for the confirmation round.
                wordIndicator.setInputCount(0);
                resetInput(false);
                handler.sendEmptyMessageDelayed(2, 100);
            }
        } else {
            confirmPassword += key;
            wordIndicator.setInputCount(confirmPassword.length());
            if (confirmPassword.length() == 4) {
                resetInput(false);
                if (confirmPassword.equals(firstPassword)) {
                    stage = PasswordStage.Done;
                    stageListener.onStageChanged(stage, confirmPassword);
                } else {
                    refuse(wordIndicator);
                    stage = PasswordStage.ConfirmWrong;
                    // Only the confirmation is cleared. firstPassword is kept, so the next four
                    // characters are compared with it again.
                    confirmPassword = "";
                    handler.sendEmptyMessageDelayed(3, 300);
                    stageListener.onStageChanged(stage, "");
                }
            }
        }
    }
}
