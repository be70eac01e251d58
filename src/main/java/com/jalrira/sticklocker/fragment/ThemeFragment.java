/*
 * Shows the local themes in a grid whose list is filled by ThemeScanThread off the UI thread. The
 * list is rescanned when LocalThemeReceiver gets the local-theme broadcast. The receiver is
 * registered in onCreate and removed in onDestroy, so the two must stay paired. Item 0 opens the
 * DIY editor, and any other item opens the preview for that theme's folder.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.activity.DiyActivity;
import com.jalrira.sticklocker.activity.LockThemePreviewActivity;
import com.jalrira.sticklocker.base.BaseFragment;
import com.jalrira.sticklocker.model.ThemeConfig;

import java.util.ArrayList;

/**
 * The Theme page: the grid of local themes, each a folder with a config.json under the theme path,
 * newest first, rescanned when a theme is added, applied or deleted.
 */
public class ThemeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * This raw list is the same object the adapter shows, so list index and grid position agree.
	 * Its non-zero entries are read as ThemeConfig.
	 */
	ArrayList themes = new ArrayList();
	ThemeAdapter adapter;
	private LocalThemeReceiver receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ThemeAdapter(this, context, themes);
		receiver = new LocalThemeReceiver(this);
		IntentFilter filter = new IntentFilter("action.update.local.theme");
		// From API level 33, the receiver is registered with the not-exported flag, so other apps'
		// broadcasts of this action do not reach it.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
		// The first scan starts as soon as the fragment is created, before its view exists.
		new ThemeScanThread(this).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView grid = (GridView) inflater.inflate(R.layout.fragment_theme, container, false);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		return grid;
	}

	/** A theme opens its preview; item 0 is the "new theme" entry of the DIY editor. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			// The preview receives the theme's folder path rather than a server id, which marks it
			// as a local theme.
			startActivity(new Intent(context, LockThemePreviewActivity.class)
					.putExtra("theme_path", ((ThemeConfig) themes.get(position)).getPath()));
		} else {
			startActivity(new Intent(context, DiyActivity.class));
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering here pairs with the registration in onCreate; a missing onCreate
		// registration would make this throw.
		context.unregisterReceiver(receiver);
		super.onDestroy();
	}
}
