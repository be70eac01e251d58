package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.ImageLoadCallback;
import com.jalrira.sticklocker.fontstyle.OverlayFactory;
import com.jalrira.sticklocker.model.PreviewFrames;

/**
 * The love lock: ten picture keys (1-9 in three rows, 0 below them). On the lock screen four keys
 * are checked against the stored password; with a step listener it is the set-up, which takes
 * the password twice.
 */
public class LoveLockView extends KeypadLockView implements ImageLoadCallback {
    private static final int[] KEY_CELLS = {10, 0, 1, 2, 3, 4, 5, 6, 7, 8};
    PasswordIndView inputIndicator;
    PasswordSetupStep step = PasswordSetupStep.First;
    PasswordStepListener stepListener;
    private PreviewFrames item;
    private Bitmap placeholder;
    Handler handler = new Handler(new LoveLockHandlerCallback(this));

    public LoveLockView(Context context, AttributeSet attrs) {
        super(context, attrs, KEY_CELLS);
    }

    public void setItem(PreviewFrames item) {
        this.item = item;
        frame.item = item;
        placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.thumbnail_placeholder);
        requestLayout();
    }

    public void reloadBitmap() {
        invalidate();
    }

    public void setEditable(boolean editable) {
        frame.editable = editable;
    }

    public void setIndicator(PasswordIndView indicator) {
        inputIndicator = indicator;
    }

    public void setPasswordStepListener(PasswordStepListener listener) {
        stepListener = listener;
    }

    /**
     * Starts a set-up step afresh.
     */
    public void setStep(PasswordSetupStep step) {
        this.step = step;
        firstPassword = "";
        confirmPassword = "";
        inputIndicator.setInputCount(0);
        resetInput(true);
    }

    /**
     * Puts a picture on the selected key.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        if (selectedKey != -1 && bitmap != null) {
            item.getFrames()[selectedKey] = bitmap;
            invalidate();
        }
    }

    @Override
    public void loadImage(String url) {
        setBackgroundImage(com.android.volley.VolleyHelper.getInstance().getCachedBitmap(url));
    }

    @Override
    void selectKey(int key) {
        super.selectKey(key);
        if (controllerView != null) {
            OverlayFactory overlayFactory = new OverlayFactory(getContext(), 1);
            overlayFactory.setImageLoadCallback(this);
            controllerView.removeAllViews();
            controllerView.addView(overlayFactory.getView());
            LockApplication.getInstance().getConfig().setLockType(1);
        }
    }

    @Override
    void drawKey(Canvas canvas, int key, RectF area) {
        Bitmap bitmap = item.getFrames()[key];
        canvas.drawBitmap(bitmap != null ? bitmap : placeholder, null, area, paint);
    }

    @Override
    void enterKey(String key) {
        if (stepListener == null) {
            firstPassword += key;
            inputIndicator.setInputCount(firstPassword.length());
            if (firstPassword.length() == 4) {
                resetInput(false);
                if (new PasswordStorage(getContext()).checkPassword(firstPassword)) {
                    handler.sendEmptyMessageDelayed(1, 100);
                } else {
                    refuse(inputIndicator);
                    firstPassword = "";
                    handler.sendEmptyMessageDelayed(0, 300);
                }
            }
        } else if (step == PasswordSetupStep.First) {
            firstPassword += key;
            inputIndicator.setInputCount(firstPassword.length());
            if (firstPassword.length() == 4) {
                step = PasswordSetupStep.Confirm;
                inputIndicator.setInputCount(0);
                resetInput(false);
                handler.sendEmptyMessageDelayed(2, 100);
            }
        } else {
            confirmPassword += key;
            inputIndicator.setInputCount(confirmPassword.length());
            if (confirmPassword.length() == 4) {
                resetInput(false);
                if (confirmPassword.equals(firstPassword)) {
                    step = PasswordSetupStep.Done;
                    stepListener.onPasswordStep(step, confirmPassword);
                } else {
                    refuse(inputIndicator);
                    step = PasswordSetupStep.ConfirmWrong;
                    confirmPassword = "";
                    handler.sendEmptyMessageDelayed(3, 300);
                    stepListener.onPasswordStep(step, "");
                }
            }
        }
    }
}
