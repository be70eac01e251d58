/*
 * A base activity that runs full screen without a title and reports page start, page end and
 * session resume and pause to Umeng's MobclickAgent. It uses the runtime subclass's simple name,
 * so each subclass counts as its own page. Starting another activity plays a slide-up transition
 * and finishing plays a slide-down. setContentView also requests a translucent status bar and
 * makes a view with id system_status_bar fit system windows, if the layout has one.
 */
package com.jalrira.sticklocker.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalrira.sticklocker.R;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {

	public Context mContext;
	public Activity mActivity;

	@Override
	public void finish() {
		super.finish();
		// A 0 enter animation leaves the activity below still, while this one slides down.
		overridePendingTransition(0, R.anim.slide_down);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		mActivity = this;
		// Window features can only be requested before content is added, so subclasses must call
		// super.onCreate before setting their layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( getClass().getSimpleName());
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
		// Only this int overload is overridden, so layouts set through the other setContentView
		// overloads get no status bar handling.
		super.setContentView(layoutResID);
		if (Build.VERSION.SDK_INT >= 19) {// 4.4
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		if (Build.VERSION.SDK_INT >= 14) {// 4.0
			View decorView = findViewById(R.id.system_status_bar);
			if (decorView != null)// 如果没有该View,则抛出NullPointerException
				decorView.setFitsSystemWindows(true);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// The new activity slides up while the current one keeps still.
		overridePendingTransition(R.anim.slide_up, 0);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_up, 0);
	}

}
