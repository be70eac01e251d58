/*
 * Handles messages for a LoveLockView. Each message clears the input through resetInput(true) and
 * also does some work that depends on its code.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

class LoveLockHandlerCallback implements Handler.Callback {

    final LoveLockView view;

    LoveLockHandlerCallback(LoveLockView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 0 and 3 set the indicator to the length of the first or the confirm password
        // before resetting. After its reset, code 1 reports the unlock through onOpen, and code 2
        // reports the current step with an empty password.
        switch (msg.what) {
        case 0:
            view.inputIndicator.setInputCount(view.firstPassword.length());
            view.resetInput(true);
            break;
        case 1:
            view.resetInput(true);
            view.unlockListener.onOpen();
            break;

        case 2:
            view.resetInput(true);
            view.stepListener.onPasswordStep(view.step, "");
            break;

        case 3:
            view.inputIndicator.setInputCount(view.confirmPassword.length());
            view.resetInput(true);
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
