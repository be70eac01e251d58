/*
 * Shows a dialog at the top of the screen with one confirm button; pressing it calls the
 * ConfirmListener and then dismisses the dialog.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

public class ConfirmDialog extends AnimatedDialog implements View.OnClickListener {

	private ConfirmListener listener;

	public ConfirmDialog(Context context) {

		super(context);

		View view = LayoutInflater.from(this.context).inflate(
				R.layout.confirm_layout, null);
		Button confirm = (Button)view.findViewById(R.id.mBtnConfirm);
		confirm.setOnClickListener(this);
		setPositionAtTop(true);
		showView(view);

	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		// setListener must be called before the button is pressed, because the listener is used
		// without a null check.
		this.listener.onConfirm();
		dismiss();
	}
}
