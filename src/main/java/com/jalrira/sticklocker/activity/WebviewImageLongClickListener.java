/*
 * Starts the image flow on a long press in the WebView. For image hits it shows a dialog whose
 * buttons record the choice in imageUseType, and its dismiss callback then passes the URL to the
 * activity's loadImage.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;
import android.webkit.WebView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;
import com.jalrira.sticklocker.view.MessageDialog;

class WebviewImageLongClickListener implements View.OnLongClickListener {
	final WebviewActivity activity;

	WebviewImageLongClickListener(WebviewActivity activity) {
		super();
		this.activity = activity;

	}

	@Override
	public boolean onLongClick(View v) {

		AnalyticsTracker.onEvent(activity.mActivity, "V5_WEBVIEW_ACTIVITY", "PIC_LONG_CLICK");
		WebView webView = (WebView) v;
		WebView.HitTestResult hitTestResult = webView.getHitTestResult();

		if (hitTestResult != null) {

			// Other hit types, such as plain links or text, show nothing.
			int type = hitTestResult.getType();

			switch (type) {

				case WebView.HitTestResult.IMAGE_TYPE:
				case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:

					final String url = hitTestResult.getExtra();
					MessageDialog dialog = new MessageDialog(
							activity.mContext);

					dialog.setMessage(R.string.ch_use_to_other_or_save_to_album);

					// The dismiss callback loads the image only if a button has set imageUseType
					// above 0.
					dialog.setDismissListener(new ImageSaveCallback(this, url));
					dialog.setTertiaryButton(R.string.ch_save_to_album, new ImageUseClickListener(this, dialog));
					dialog.setPrimaryButton(R.string.ch_use, new ImageUseCancelClickListener(this, dialog));

					dialog.show();

					break;
			}
		}

		// Returning false leaves the long press unconsumed, so the view's default handling still
		// runs.
		return false;
	}
}
