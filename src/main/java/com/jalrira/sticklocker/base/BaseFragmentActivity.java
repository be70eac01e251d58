/*
 * Mirrors BaseActivity for the support FragmentActivity: full screen without a title,
 * MobclickAgent page and session tracking by the runtime class name, a slide-down transition on
 * finish, and status bar handling in the int setContentView. Only startActivity gets the slide-up
 * transition here; startActivityForResult is left as inherited.
 */
package com.jalrira.sticklocker.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalrira.sticklocker.R;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends FragmentActivity {

	public Context mContext;
	protected Activity mActivity;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.slide_down);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		mActivity = this;
		// Must run before any layout is set, so subclasses call super.onCreate first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		if (Build.VERSION.SDK_INT >= 19) {// 4.4
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		if (Build.VERSION.SDK_INT >= 14) {// 4.0
			// This view is optional; the null check lets layouts that do not have it skip the
			// fitsSystemWindows call.
			View decorView = findViewById(R.id.system_status_bar);
			if (decorView != null)// 如果没有该View,则抛出NullPointerException
				decorView.setFitsSystemWindows(true);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.slide_up, 0);
	}

}
