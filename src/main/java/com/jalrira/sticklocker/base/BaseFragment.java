/*
 * A base support fragment that caches its host activity in onCreate and reports page and session
 * events to MobclickAgent. It uses the host activity's class name, so every fragment in one
 * activity reports under the same page name. Starting an activity from it plays the slide-up
 * transition on the host.
 */
package com.jalrira.sticklocker.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalrira.sticklocker.R;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
	public Context context;
	public Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is used by onPause and onResume, which always come after onCreate.
		context = getActivity();
		activity = getActivity();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(context.getClass().getSimpleName());
		MobclickAgent.onPause(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(context.getClass().getSimpleName());
		MobclickAgent.onResume(context);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_up, 0);
	}
}
