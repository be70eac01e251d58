/*
 * Requests the wallpaper categories as JSON from the configured server when created, and offers a
 * button that opens the system image picker. The reply goes to listener objects that are given
 * this activity. parseGroups fills the grid, while showItems and showError switch the loading
 * text. A picked picture's file path is stored in sourcePath and processed on a worker thread. A
 * 10004 result from any screen started here is passed straight back to this activity's caller.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fragment.WallpaperFragment;

import org.json.JSONObject;

/**
 * Picks a wallpaper for the DIY editor: the server's categories (a tap opens a category's list)
 * or a picture from the album, which goes through the filter editor. The chosen wallpaper comes
 * back as result 10004 with its "path" and is handed on to the DIY editor.
 */
public class WallpaperGroupActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for the image picker. onActivityResult treats a result as a picked picture only
	 * when it carries this code.
	 */
	private static final int REQUEST_ALBUM = 10001;
	Handler handler;
	WallpaperGroupAdapter adapter;
	/**
	 * Set on the main thread just before the crop thread starts. It can be null when the picture's
	 * path can't be resolved.
	 */
	String sourcePath;
	private View tipText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_group);
		adapter = new WallpaperGroupAdapter(this, this);
		handler = new Handler(new WallpaperGroupMessageHandler(this));
		((GridView) findViewById(R.id.wallpaper_gridview)).setAdapter(adapter);
		tipText = findViewById(R.id.load_textview);
		findViewById(R.id.button_in_album).setOnClickListener(this);
		// The host from AppConfig is used as a prefix with no separator added, so it must end with
		// a slash to form a …/wallpapers address.
		String url = LockApplication.getInstance().getConfig().getServerHost() + "wallpapers";
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, url, null,
				new WallpaperGroupResponseListener(this), new WallpaperGroupErrorListener(this)));
	}

	void parseGroups(JSONObject json) {
		// The items are replaced rather than appended, so a second response does not duplicate the
		// categories.
		adapter.getItems().clear();
		adapter.getItems().addAll(WallpaperFragment.parseGroups(json));
		handler.sendEmptyMessage(100);
		handler.sendEmptyMessage(102);
	}

	void showItems() {
		tipText.setVisibility(View.GONE);
	}

	void showError() {
		tipText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		// No view id is checked, so any view that reports to this listener opens the picker.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
			sourcePath = pathOf(data.getData());
			new Thread(new WallpaperCropRunnable(this)).start();
		} else if (resultCode == 10004) {
			setResult(10004, data);
			finish();
		}
	}

	/** The file behind a picked picture. */
	private String pathOf(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// Content URIs are resolved through the media store's DATA column. path stays null when
		// the query returns no cursor or no row.
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		String path = null;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
