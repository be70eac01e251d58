/*
 * Shows a dialog at the top of the screen holding only the empty_progress layout, with no buttons,
 * text or listeners of its own.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

/**
 * 空对话框
 */
public class EmptyDialog extends AnimatedDialog {

	public EmptyDialog(Context context) {

		super(context);

		// initControl
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.empty_progress, null);

		setPositionAtTop(true);

		showView(view);
	}
}
