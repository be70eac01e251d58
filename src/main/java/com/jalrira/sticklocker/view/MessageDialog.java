/*
 * General dialog with a message and up to three buttons. Each button setter makes its button
 * visible and sets the title from text or a string resource id. It then installs the given click
 * listener, or, when that is null, one that only dismisses the dialog.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

/**
 * 通用对话框
 */
public class MessageDialog extends AnimatedDialog {

	private TextView messageView;
	private Button primaryButton;
	private Button tertiaryButton;
	private Button secondaryButton;
	private View buttonBar;

	public MessageDialog(Context context) {

		super(context);

		View view = LayoutInflater.from(this.context).inflate(
				R.layout.message_picker, null);
		messageView = (TextView) view.findViewById(R.id.message);
		primaryButton = (Button) view.findViewById(R.id.ok);
		tertiaryButton = (Button) view.findViewById(R.id.tertiary);
		secondaryButton = (Button) view.findViewById(R.id.cancel);
		buttonBar = view.findViewById(R.id.buttonLayout);

		setPositionAtTop(true);

		showView(view);

	}

	/**
	 * Takes a string resource id; the String overload behaves the same apart from how the title is
	 * set.
	 */
	public void setPrimaryButton(int title, View.OnClickListener listener) {
		primaryButton.setVisibility(View.VISIBLE);
		primaryButton.setText(title);
		// A view keeps only one click listener, so a listener supplied here replaces dismissal and
		// must call dismiss itself if the dialog should close.
		if (listener != null) {
			primaryButton.setOnClickListener(listener);
		} else {
			primaryButton.setOnClickListener(new PrimaryResDismissListener(
					this));
		}
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setPrimaryButton(String title, View.OnClickListener listener) {
		primaryButton.setVisibility(View.VISIBLE);
		primaryButton.setText(title);
		if (listener != null) {
			primaryButton.setOnClickListener(listener);
		} else {
			primaryButton.setOnClickListener(new PrimaryTextDismissListener(
					this));
		}

	}

	/**
	 * The int is read as a string resource id and is not shown as a number.
	 */
	public void setMessage(int message) {
		messageView.setText(message);
	}

	public void setSecondaryButton(String title, View.OnClickListener listener) {
		secondaryButton.setVisibility(View.VISIBLE);
		secondaryButton.setText(title);
		if (listener != null) {
			secondaryButton.setOnClickListener(listener);
		} else {
			secondaryButton
					.setOnClickListener(new SecondaryTextDismissListener(this));
		}

	}

	public void setSecondaryButton(int title, View.OnClickListener listener) {
		secondaryButton.setVisibility(View.VISIBLE);
		secondaryButton.setText(title);
		if (listener != null) {
			secondaryButton.setOnClickListener(listener);
		} else {
			secondaryButton
					.setOnClickListener(new SecondaryResDismissListener(this));
		}
	}

	/**
	 * Hides only the secondary button, the one found under the cancel id.
	 */
	public void hideNegativeButton() {
		secondaryButton.setVisibility(View.GONE);
	}

	public void hideButtonBar() {
		// Hides the whole button bar, including any buttons made visible by the setters.
		buttonBar.setVisibility(View.GONE);
	}

	public void setTertiaryButton(int title, View.OnClickListener listener) {
		tertiaryButton.setVisibility(View.VISIBLE);
		tertiaryButton.setText(title);
		if (listener != null) {
			tertiaryButton.setOnClickListener(listener);
		} else {
			tertiaryButton
					.setOnClickListener(new TertiaryResDismissListener(this));
		}
	}

	public void setTertiaryButton(String title, View.OnClickListener listener) {
		tertiaryButton.setVisibility(View.VISIBLE);
		tertiaryButton.setText(title);
		if (listener != null) {
			tertiaryButton.setOnClickListener(listener);
		} else {
			tertiaryButton
					.setOnClickListener(new TertiaryTextDismissListener(this));
		}
	}
}
