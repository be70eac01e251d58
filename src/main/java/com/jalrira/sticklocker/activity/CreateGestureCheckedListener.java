/*
 * Checkbox callback that writes the toggle state into the activity's lineShow flag and then saves
 * that flag through the activity's lock configuration.
 */
package com.jalrira.sticklocker.activity;

import android.widget.CompoundButton;

class CreateGestureCheckedListener implements CompoundButton.OnCheckedChangeListener {

	CreateGestureCheckedListener(CreateGesturePasswordActivity activity) {
		this.activity = activity;
	}

	final CreateGesturePasswordActivity activity;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.lineShow = isChecked;
		activity.lockConfig.setLineShow(activity.lineShow);		
	}
	
}
