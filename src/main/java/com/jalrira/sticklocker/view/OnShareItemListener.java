/*
 * Receives the index, 1 to 4, of the share button clicked in SharePopup.
 */
package com.jalrira.sticklocker.view;

public interface OnShareItemListener
{
	 void onShareItemClick(int which);
}
