/*
 * Answers JavaScript alert, confirm and prompt calls from the page with the app's own dialogs, and
 * records the page title for sharing. Confirm and prompt hand the JsResult to dismiss and button
 * callbacks, which share state with this class through the activity's okClick and promptText
 * fields, so each field is reset before its dialog opens.
 */
package com.jalrira.sticklocker.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;
import com.jalrira.sticklocker.fontstyle.DebugLog;
import com.jalrira.sticklocker.view.MessageDialog;
import com.jalrira.sticklocker.view.PasswordInputDialog;

class WebviewChromeClient extends WebChromeClient {
	final WebviewActivity activity;
	
	WebviewChromeClient(WebviewActivity activity) {
		super();
		this.activity = activity;
	}

	/***
	 * 处理Javascript的alert对话框
	 */
	@Override
	public boolean onJsAlert(WebView webView, String url, String message,
			final JsResult result) {
		DebugLog.logInfo("MyWebChromeClient", "onJsAlert");
		MessageDialog dialog = new MessageDialog(
				activity.mContext);

		dialog.setMessage(message);
		dialog.hideNegativeButton();
		dialog.setPrimaryButton(R.string.ch_OK,
				null);
		dialog.show();
		// The alert is confirmed right away, so page script continues without waiting for the OK
		// button.
		result.confirm();

		// Returning true tells the WebView the dialog is handled here, so it shows none of its
		// own.
		return true;
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
									JsResult result) {
		DebugLog.logInfo("MyWebChromeClient", "onJsBeforeUnload");
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
							   final JsResult result) {

		DebugLog.logInfo("MyWebChromeClient", "onJsConfirm");
		// Cleared for each dialog, since the dismiss hook treats false as cancel.
		activity.okClick = false;
		MessageDialog dialog = new MessageDialog(
				activity.mContext);

		dialog.setMessage(message);
		dialog.setDismissListener(new JsConfirmCancelCallback(this, result));
		dialog.setPrimaryButton(R.string.ch_OK,
				new JsConfirmOkListener(this, result, dialog));
		dialog.setSecondaryButton(R.string.ch_cancel,
				new JsConfirmCancelListener(this, result, dialog));
		dialog.show();

		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, final JsPromptResult result) {

		DebugLog.logInfo("MyWebChromeClient", "onJsPrompt");

		AnalyticsTracker.onEvent(activity.mActivity, "V5_WEBVIEW_ACTIVITY", "FULI_CLICK");
		activity.promptText = null;
		PasswordInputDialog promptDialog = new PasswordInputDialog(
				activity.mContext);

		promptDialog.setHint(message);
		promptDialog.setDismissListener(new JsPromptCallback(this, result));
		promptDialog
				.setListener(new JsPromptInputListener(this, promptDialog));

		promptDialog.show();

		return true;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// Kept for WebviewShareClickListener, which puts the title in the shared text.
		activity.shareTitle = title;
	}
}
