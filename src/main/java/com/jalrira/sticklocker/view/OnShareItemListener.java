package com.jalrira.sticklocker.view;

public interface OnShareItemListener
{
	 void OnShareItemClick(int which);
}
