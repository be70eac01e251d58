/*
 * Callbacks keyed by an item tag, with no value, an int index or a String.
 */
package com.jalrira.sticklocker.listener;

public interface ItemSelectListener {
	void onEvent(String itemTag, int index);
	
	void onEvent(String itemTag);
	
	void onEvent(String itemTag, String isChecked);
}
