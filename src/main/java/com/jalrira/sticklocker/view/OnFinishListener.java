package com.jalrira.sticklocker.view;

public interface OnFinishListener {
	public void onFinish();
}
