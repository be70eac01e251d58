/*
 * A click handler on the dialog's background that starts the animated dismiss only when
 * cancelOnTouchOutside is true.
 */
package com.jalrira.sticklocker.base;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
	final AnimatedDialog dialog;

	BackgroundClickListener(AnimatedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.cancelOnTouchOutside)
			dialog.dismiss();
	}

}
