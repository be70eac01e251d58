/*
 * Handler built with a Handler.Callback, which receives its messages first; it holds the status
 * bar view.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;

class StatusbarHandler extends Handler {

    final StatusbarStickerView view;

    StatusbarHandler(StatusbarStickerView view, Handler.Callback callback) {
        super(callback);
        this.view = view;
    }

}
