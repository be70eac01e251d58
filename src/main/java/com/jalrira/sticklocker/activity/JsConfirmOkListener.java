/*
 * OK button of a JavaScript confirm dialog: marks okClick, answers the page's confirm() with true
 * and closes the dialog.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;
import android.webkit.JsResult;

import com.jalrira.sticklocker.view.MessageDialog;

class JsConfirmOkListener implements View.OnClickListener {
    final WebviewChromeClient owner;
    private final JsResult result;
    private final MessageDialog dialog;

    JsConfirmOkListener(WebviewChromeClient owner, JsResult result,
                        MessageDialog dialog) {
        super();
        this.owner = owner;
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Set first so that JsConfirmCancelCallback, which cancels the result whenever okClick is
        // false, leaves the confirmed result alone when the dialog closes.
        owner.activity.okClick = true;
        result.confirm();
        dialog.dismiss();
    }
}
