/*
 * Receives the code, 1 to 6, of the option tapped in OptionPickerDialog.
 */
package com.jalrira.sticklocker.view;

/**
 * 选项监听
 */
public interface OptionSelectedListener {
	public void onOptionSelected(int code);
}
