/*
 * Shares a text made of the ch_shared string, shareTitle, a colon and shareUrl; either field
 * prints as "null" if no title or navigation has set it yet.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.ShareUtils;

class WebviewShareClickListener implements View.OnClickListener {
	final WebviewActivity activity;
	WebviewShareClickListener(WebviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		ShareUtils.shareText(activity.mContext, activity.getString(R.string.ch_shared) + activity.shareTitle + ":" + activity.shareUrl);
	}

}
