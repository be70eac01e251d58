/*
 * Requests the welfare JSON on create and whenever the reload view is tapped. parseWelfareList
 * turns each banner into a one-entry map in the adapter and reports success (102) or a parse
 * failure (100) to the handler. onLoadFailed shows an error toast and reveals the reload view, and
 * a tap hides the view again before the next request.
 */
package com.jalrira.sticklocker.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.PathHelper;
import com.jalrira.sticklocker.fontstyle.ScreenUtils;
import com.jalrira.sticklocker.model.ThemeInfo;
import com.jalrira.sticklocker.view.CustomToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The welfare list: banners from the content server, each opening its page in WebviewActivity.
 * When the list can't be had, a tap on the reload line asks again.
 */
public class WelfareActivity extends BaseActivity implements View.OnClickListener {
	Handler handler;
	WelfareAdapter adapter;
	int imageWidth;
	int imageHeight;
	private View reloadView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welfare);
		handler = new Handler(new WelfareHandlerCallback(this));
		adapter = new WelfareAdapter(this, this);
		imageWidth = ScreenUtils.getScreenWidth(this);
		// Banner images get a 16:9 box the full screen width. A 1080 px width gives 1080 * 9 / 16
		// = 607 px, with the fraction truncated.
		imageHeight = imageWidth * 9 / 16;
		((ListView) findViewById(R.id.welfare_list)).setAdapter(adapter);
		reloadView = findViewById(R.id.welfare_reload);
		reloadView.setOnClickListener(this);
		requestData();
	}

	private void requestData() {
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, PathHelper.getServerUrl("welfare"),
				null, new WelfareResponseListener(this), new WelfareErrorListener(this)));
	}

	/** Fills the list with one {"BANNER": ThemeInfo(name, image url, page url)} per banner. */
	void parseWelfareList(JSONObject json) {
		try {
			// A missing banners array, or a banner missing name, image or url, throws and sends
			// 100. By then the list may already hold the banners that came before the bad one.
			JSONArray list = json.getJSONArray("banners");
			adapter.getItems().clear();
			for (int i = 0; i < list.length(); i++) {
				JSONObject banner = list.getJSONObject(i);
				ThemeInfo info = new ThemeInfo();
				info.setName(banner.getString("name"));
				info.setPath(banner.getString("image"));
				info.setPreviewPath(banner.getString("url"));
				HashMap item = new HashMap();
				item.put("BANNER", info);
				adapter.getItems().add(item);
			}
			handler.sendEmptyMessage(102);
		} catch (JSONException e) {
			handler.sendEmptyMessage(100);
		}
	}

	void enableReload() {
		reloadView.setVisibility(View.VISIBLE);
	}

	void onLoadFailed() {
		CustomToast.makeText(this, R.string.ch_error_happen, Toast.LENGTH_SHORT).show();
		enableReload();
	}

	@Override
	public void onClick(View v) {
		// The view is hidden first so it can't be tapped again while the request is pending. Only
		// enableReload shows it again.
		reloadView.setVisibility(View.GONE);
		requestData();
	}
}
