/*
 * Handler callback for the activity's messageHandler. Message 101 calls onLoadFailed and 102 calls
 * refreshContent; any other code is left unhandled.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;

class DelayedActionHandler implements Handler.Callback {

    DelayedActionHandler(LockStyleActivity activity) {
        this.owner = activity;
    }

    public boolean handleMessage(Message msg) {
        int what = msg.what;
        // Dropping pending copies of the same code first means a burst of identical messages runs
        // the action only once.
        this.owner.messageHandler.removeMessages(msg.what);
        switch(what) {
            case 101:
                this.owner.onLoadFailed();
                break;
            case 102:
                this.owner.refreshContent();
                break;
            default:
                return false;
        }

        return false;
    }

    final LockStyleActivity owner;
}
