/*
 * Dialog for entering a title with a target date and time. The year, month and day buttons open
 * the platform date picker, and the hour, minute and second buttons open the time picker, through
 * PickerOpenListener. The listeners write each choice back as zero-padded button text. After each
 * change, refreshCountType compares the joined button texts with the creation stamp and labels the
 * dialog as countdown or count-up. OK passes the title and stamp to the TimeConfirmListener given
 * to setListener.
 */
package com.jalrira.sticklocker.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickerDialog extends AnimatedDialog {

	/**
	 * Mode codes for PickerOpenListener and createPicker: 1 opens the date picker and 2 the time
	 * picker. Because they are final fields with constant values, they are compile-time constants,
	 * which the case labels need.
	 */
	private final int dateMode = 1;
	private final int timeMode = 2;
	/**
	 * Fixed at construction and never changed here. It seeds the initial texts, the focus reset
	 * and both pickers, so the pickers open at the creation time.
	 */
	Calendar calendar = Calendar.getInstance();
	String monthText;
	String dayText;
	String hourText;
	EditText titleEdit;
	Button yearButton;
	Button monthButton;
	Button dayButton;
	Button hourButton;
	Button minuteButton;
	Button secondButton;
	Button cancelButton;
	Button okButton;
	/**
	 * Creation time in yyyyMMddHHmmss form; the reference point for refreshCountType.
	 */
	private String currentStamp;
	private TextView titleView;
	/**
	 * Shared scratch buffer. refreshCountType and the OK button empty it after use.
	 */
	StringBuffer buffer = new StringBuffer();
	TimeConfirmListener resultListener = null;

	
	public DateTimePickerDialog(Context context) {
		super(context);
		
		//initControl
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.date_time_picker, null);
		titleView = (TextView)view.findViewById(R.id.title);
		yearButton = (Button) view.findViewById(R.id.datePickerYear);
		hourButton = (Button) view.findViewById(R.id.hourButton);
		monthButton = (Button) view.findViewById(R.id.datePickerMonth);
		dayButton = (Button) view.findViewById(R.id.datePickerDay);
		minuteButton = (Button) view.findViewById(R.id.minuteButton);
		secondButton = (Button) view.findViewById(R.id.secondButton);
		cancelButton = (Button) view.findViewById(R.id.picker_cancel);
		okButton = (Button) view.findViewById(R.id.picker_ok);
		titleEdit = (EditText)view.findViewById(R.id.edit);
		
		// One listener instance serves the three date buttons and a second one serves the three
		// time buttons.
		PickerOpenListener multiListener = new PickerOpenListener(this, dateMode);
		
		yearButton.setOnClickListener(multiListener);
		monthButton.setOnClickListener(multiListener);
		dayButton.setOnClickListener(multiListener);

		multiListener = new PickerOpenListener(this, timeMode);
		
		hourButton.setOnClickListener(multiListener);
		minuteButton.setOnClickListener(multiListener);
		secondButton.setOnClickListener(multiListener);
		
		okButton.setOnClickListener(new DateTimeButtonListener(this));
		cancelButton.setOnClickListener(new DateTimeButtonListener(this));

		
		yearButton.setText(String.valueOf(calendar.get(Calendar.YEAR)));

		if (calendar.get(Calendar.MONTH) + 1 < 10) {
			monthText = "0"
					+ String.valueOf(calendar.get(Calendar.MONTH) + 1);
		} else {
			monthText = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		}

		if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
			dayText = "0" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			dayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		}
		
		monthButton.setText(monthText);
		dayButton.setText(dayText);
		
		// Hour and minute start at 00 rather than the current time; the seconds text is not set
		// here.
		hourButton.setText("00");
		minuteButton.setText("00");

		currentStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
		
		titleEdit.setOnFocusChangeListener(new DateTimeFocusListener(this));
		
		setPositionAtTop(true);
		
		showView(view);

	}
	

	/**
	 * 显示日期选择器
	 * @param id 类型
	 */
	void showPicker(int id){
		// createPicker returns null for any id other than the two modes, so only those may be
		// passed.
		createPicker(id).show();
	}
	
	/**
	 * 创建日期选择器
	 * @param id 类型
	 */
	private Dialog createPicker(int id) {
		Dialog picker = null;
		switch (id) {
		case dateMode:
			  picker = new DatePickerDialog(context,
	                    new DateSetListener(this), 
	                    calendar.get(Calendar.YEAR), 
	                    calendar.get(Calendar.MONTH), 
	                    calendar.get(Calendar.DATE));
			break;
		case timeMode:
			
			picker = new TimePickerDialog(
	                    context,
	                    new TimeSetListener(this),
	                    calendar.get(Calendar.HOUR_OF_DAY), 
	                    calendar.get(Calendar.MINUTE), 
	                    true);
			
			break;
		}
		return picker;
	}

	/**
	 * 根据当前时间判断正计时和倒计时类型
	 */
	final void refreshCountType(){
		
		//change count mode
		buffer.append(yearButton.getText().toString()).append(monthButton.getText().toString()).append(dayButton.getText().toString()).append(hourButton.getText().toString())
			.append(minuteButton.getText().toString()).append(secondButton.getText().toString()).toString();
		
		// The strings compare in time order only while every part is zero-padded to a fixed width.
		// A stamp equal to the creation time counts as count-up.
		if(buffer.toString().compareTo(currentStamp) > 0){
			titleView.setText("倒计时");
		}else{
			titleView.setText("正计时");
		}
		
		buffer.delete(0, buffer.length());
	}
	
	public void setListener(TimeConfirmListener listener) {
		resultListener = listener;
	}

	public void setValues(String oldTitle,String pickerDate) {
		
		titleEdit.setText(oldTitle);
		// DateTimeFocusListener skips its focus reset while this flag is set.
		titleEdit.setSelected(true);
		
		// A stamp of any other length is ignored and the buttons keep their texts. The first four
		// characters are the year, then two each for month, day, hour, minute and second.
		if(pickerDate != null && pickerDate.length() == 14){
			yearButton.setText(pickerDate.substring(0, 4));
			monthButton.setText(pickerDate.substring(4, 6));
			dayButton.setText(pickerDate.substring(6, 8));
			hourButton.setText(pickerDate.substring(8, 10));
			minuteButton.setText(pickerDate.substring(10, 12));
			secondButton.setText(pickerDate.substring(12, 14));
		}
		
		refreshCountType();
		
		show();
	}
	
	public TimeConfirmListener getListener() {
		return resultListener;
	}
	
	
}
