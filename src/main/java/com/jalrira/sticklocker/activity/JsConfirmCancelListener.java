/*
 * Cancel button of a JavaScript confirm dialog: answers the page's confirm() with false and closes
 * the dialog.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;
import android.webkit.JsResult;

import com.jalrira.sticklocker.view.MessageDialog;

class JsConfirmCancelListener implements View.OnClickListener {
    final WebviewChromeClient owner;
    private final JsResult result;
    private final MessageDialog dialog;

    JsConfirmCancelListener(WebviewChromeClient owner, JsResult result,
                            MessageDialog dialog) {
        super();
        this.owner = owner;
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The result is answered before the dialog closes, so the reply does not depend on the
        // dismiss hook.
        result.cancel();
        dialog.dismiss();

    }
}
