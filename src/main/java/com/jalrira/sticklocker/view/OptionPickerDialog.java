/*
 * Dialog of six option views. A tap records that option's code, 1 to 6, and dismisses the dialog.
 * The code reaches the OptionSelectedListener only through the dismiss notification that follows.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

public class OptionPickerDialog extends AnimatedDialog implements
		View.OnClickListener {

	private int selectedOption;
	private OptionSelectedListener listener = null;
	/**
	 * Set by a tap and cleared after reporting, so a dismissal not caused by a tap reports
	 * nothing.
	 */
	private View pendingView = null;

	public OptionPickerDialog(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LinearLayout view = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.item_option_picker, null);
		view.findViewById(R.id.drag_vertically).setOnClickListener(this);
		view.findViewById(R.id.rotate).setOnClickListener(this);
		view.findViewById(R.id.large).setOnClickListener(this);
		view.findViewById(R.id.small).setOnClickListener(this);
		view.findViewById(R.id.top).setOnClickListener(this);
		view.findViewById(R.id.bottom).setOnClickListener(this);
		setHorizontalPadding(30);
		showView(view);
	}

	@Override
	protected void notifyDismissListener() {
		// The base notification runs before the chosen code is reported; a null listener still
		// clears the pending tap.
		super.notifyDismissListener();
		if (pendingView != null) {
			if (listener != null) {
				listener.onOptionSelected(selectedOption);
			}
			pendingView = null;
		}
	}

	public void setOnOptionSelectedListener(OptionSelectedListener listener) {
		this.listener = listener;
	}

	public OptionSelectedListener getOnOptionSelectedListener() {
		return listener;
	}

	@Override
	public void onClick(View v) {
		pendingView = v;
		// Codes: small 1, top 2, large 3, bottom 4, drag_vertically 5, rotate 6. Any other id
		// keeps the previous code.
		switch (v.getId()) {
		case R.id.small:
			selectedOption = 1;
			break;

		case R.id.top:
			selectedOption = 2;
			break;

		case R.id.large:
			selectedOption = 3;
			break;

		case R.id.bottom:
			selectedOption = 4;
			break;
		case R.id.drag_vertically:
			selectedOption = 5;
			break;

		case R.id.rotate:
			selectedOption = 6;
			break;
		default:
			break;
		}
		dismiss();
	}
}
