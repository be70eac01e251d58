/*
 * Routes the two broadcasts that AdListActivity registers to its adapter.
 */
package com.jalrira.sticklocker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * An installed package marks its row installed; a failed download ("APP_DOWNLOAD_FAILD" with the
 * package name) frees its row's button.
 */
class AdListPackageReceiver extends BroadcastReceiver {
	final AdListActivity activity;

	AdListPackageReceiver(AdListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The data URI is package:<name>, so its scheme-specific part is the package name. Any
		// other action is taken as the failure broadcast.
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			activity.adapter.markInstalled(intent.getData().getSchemeSpecificPart());
		} else {
			activity.adapter.clearDownloading(intent.getStringExtra("packageName"));
		}
	}
}
