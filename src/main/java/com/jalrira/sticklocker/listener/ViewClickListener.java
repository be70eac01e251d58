/*
 * One callback, onViewClick, that is passed the View it concerns.
 */
package com.jalrira.sticklocker.listener;

import android.view.View;

public interface ViewClickListener {
	void onViewClick(View view);
}
