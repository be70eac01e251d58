package com.jalrira.sticklocker.view;

import android.view.View;

import java.util.Calendar;

/**
 * 日期选择器 EditText焦点监听
 *
 */
class DateTimeFocusListener implements View.OnFocusChangeListener{

	/**
	 * Dialog whose title field this listener watches.
	 */
	final DateTimePickerDialog dialog;

	DateTimeFocusListener(DateTimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Gaining focus clears the title and resets date, hour and minute to the dialog's
		// calendar, which holds the creation time. Seconds are left unchanged. Values that
		// setValues loaded (it marks the title selected) are kept.
		if (hasFocus && !dialog.titleEdit.isSelected()) {
			
			dialog.titleEdit.setText("");
			
			dialog.yearButton.setText(String.valueOf(dialog.calendar.get(Calendar.YEAR)));

			// Same zero-based month correction and two-digit padding as in the dialog constructor.
			if (dialog.calendar.get(Calendar.MONTH) + 1 < 10) {
				dialog.monthText = "0"
						+ String.valueOf(dialog.calendar.get(Calendar.MONTH) + 1);
			} else {
				dialog.monthText = String.valueOf(dialog.calendar.get(Calendar.MONTH) + 1);
			}

			if (dialog.calendar.get(Calendar.DAY_OF_MONTH) < 10) {
				dialog.dayText = "0" + String.valueOf(dialog.calendar.get(Calendar.DAY_OF_MONTH));
			} else {
				dialog.dayText = String.valueOf(dialog.calendar.get(Calendar.DAY_OF_MONTH));
			}
			
			dialog.monthButton.setText(dialog.monthText);
			dialog.dayButton.setText(dialog.dayText);
			
			dialog.hourText = String.valueOf(dialog.calendar.get(Calendar.HOUR_OF_DAY));
			
			if(dialog.calendar.get(Calendar.HOUR_OF_DAY) < 10){
				dialog.hourText = "0" + String.valueOf(dialog.calendar.get(Calendar.HOUR_OF_DAY));
			}else{
				dialog.hourText = String.valueOf(dialog.calendar.get(Calendar.HOUR_OF_DAY));
			}
			
			dialog.hourButton.setText(dialog.hourText);
			
			if(dialog.calendar.get(Calendar.MINUTE) < 10){
				dialog.minuteButton.setText("0" + String.valueOf(dialog.calendar.get(Calendar.MINUTE)));
			}else{
				dialog.minuteButton.setText(String.valueOf(dialog.calendar.get(Calendar.MINUTE)));
			}

		}
		
	}

}
