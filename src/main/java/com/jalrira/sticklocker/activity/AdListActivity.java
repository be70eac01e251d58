/*
 * Fetches the server's app list as JSON through the shared Volley queue and turns each entry into
 * an AppInfo row, marking whether the app is already installed or already downloading. The
 * response and error listeners call back into handleAdResponse and the handler. A receiver
 * registered in onCreate and unregistered in onDestroy keeps the rows current while the screen
 * lives.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.adapter.AppAdapter;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.PathHelper;
import com.jalrira.sticklocker.model.AppInfo;
import com.jalrira.sticklocker.service.DownloadService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The recommended apps from the content server. A row's button launches an installed app or
 * downloads it through DownloadService; installs and failed downloads update the rows.
 */
public class AdListActivity extends BaseActivity implements Handler.Callback {
	/** Message 0: the list could not be loaded. */
	Handler handler;
	AppAdapter adapter;
	private AdListPackageReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_list);
		handler = new Handler(this);
		adapter = new AppAdapter(this, new ArrayList());
		((ListView) findViewById(R.id.more_tools_listview)).setAdapter(adapter);
		// The receiver must exist before register runs, because it is passed for both filters.
		receiver = new AdListPackageReceiver(this);
		IntentFilter added = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Package broadcasts carry a package: URI, so the filter must name that scheme or they
		// never match.
		added.addDataScheme("package");
		register(added);
		register(new IntentFilter("APP_DOWNLOAD_FAILD"));
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, PathHelper.getServerUrl("apps"),
				null, new AdListResponseListener(this), new AdListErrorListener(this)));
	}

	private void register(IntentFilter filter) {
		// From Android 13 registerReceiver takes an export flag; a receiver that is not exported
		// gets the custom failure broadcast only from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	void handleAdResponse(JSONObject json) {
		JSONArray list = json.optJSONArray("apps");
		// A reply without an "apps" array shows the failure tip through message 0 and adds no
		// rows.
		if (list == null) {
			handler.sendEmptyMessage(0);
			return;
		}
		ArrayList apps = new ArrayList();
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.optJSONObject(i);
			AppInfo app = new AppInfo();
			app.setName(item.optString("name"));
			app.setSize(item.optString("size"));
			app.setStatus(item.optString("desc"));
			app.setActionText(getString(R.string.ad_download));
			app.setIconUrl(item.optString("icon"));
			app.setDownloadUrl(item.optString("url"));
			app.setPackageName(item.optString("package"));
			app.setInstalled(isInstalled(app.getPackageName()));
			// A download started earlier and still listed in DownloadService's queue by its url
			// keeps its row in the downloading state.
			app.setDownloading(DownloadService.downloadQueue.contains(app.getDownloadUrl()));
			apps.add(app);
		}
		// The new rows are appended to the rows already there.
		adapter.addItems(apps);
	}

	private boolean isInstalled(String packageName) {
		try {
			// The lookup throws NameNotFoundException when the package is absent, and that is the
			// not-installed answer.
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 0) {
			findViewById(R.id.ad_list_tip).setVisibility(View.VISIBLE);
		}
		// Every message is treated as handled.
		return true;
	}
}
