/*
 * Checkbox callback that copies the toggle state into the activity's lineShow flag and then stores
 * that same value through the activity's lock configuration.
 */
package com.jalrira.sticklocker.activity;

import android.widget.CompoundButton;

class CreateGesture12CheckedListener implements CompoundButton.OnCheckedChangeListener {

	CreateGesture12CheckedListener(CreateGesture12PasswordActivity activity) {
		this.activity = activity;
	}

	final CreateGesture12PasswordActivity activity;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.lineShow = isChecked;
		activity.lockConfig.setLineShow(activity.lineShow);		
	}
	
}
