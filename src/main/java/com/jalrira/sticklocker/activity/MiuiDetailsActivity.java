/*
 * Sets one static layout and hands its root view's clicks to CloseClickListener, built with this
 * activity.
 */
package com.jalrira.sticklocker.activity;

import android.os.Bundle;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseActivity;

/**
 * How to let the app start by itself on MIUI; a tap anywhere closes it.
 */
public class MiuiDetailsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_miuidetail);
		findViewById(R.id.activity_miuidetail).setOnClickListener(new CloseClickListener(this));
	}
}
