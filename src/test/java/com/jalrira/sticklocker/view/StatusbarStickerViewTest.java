package com.jalrira.sticklocker.view;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.Cache;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.PathHelper;
import com.jalrira.sticklocker.fontstyle.TimeUtils;
import com.jalrira.sticklocker.model.OpacityStyle;
import com.jess.ui.TwoWayGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StatusbarStickerViewTest {

	private static StatusbarStickerView add(StickerHost host, OpacityStyle style) {
		style.rows = 20;
		style.count = 0xffffffff;
		StatusbarStickerView view = new StatusbarStickerView(host.getContext());
		view.setStickerLayoutParams(host.params);
		view.setMoveListener(host);
		view.setClickListener(host);
		view.setReleaseListener(host);
		view.setParentLayout(host.panel);
		view.setControlsVisible(true);
		view.setTouchEnabled(true);
		view.setConfig(style);
		host.place(view, style);
		return view;
	}

	@Test
	public void statusBarShowsTextTimeAndBatteryListsCachedFontsOffLineAndTakesPanelEdits() {
		// No server answers: the font list comes from the answer kept in the cache.
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:9/");
		Cache.Entry cached = new Cache.Entry();
		cached.data = "{code:200,json:[{shortname:'kai',downloadurl:'http://127.0.0.1:9/kai.ttf',name:'Kai',showurl:'http://127.0.0.1:9/kai_show.ttf',size:'1.2M'}]}".getBytes();
		com.android.volley.VolleyHelper.getInstance().getRequestQueue().getCache()
				.put(PathHelper.getServerUrl("fontwzsp/changelist51?json={}"), cached);

		StickerHost host = new StickerHost();
		OpacityStyle style = new OpacityStyle();
		style.positionY = 10;
		StatusbarStickerView view = add(host, style);
		host.getContext().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 57)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		StickerHost.pass(1000);
		assertEquals("文字锁屏", style.name);
		assertEquals(TimeUtils.formatTime(), view.timeText);
		assertEquals("57%", view.batteryText);
		assertEquals("charging", view.batteryState);
		// Gone (screen off) and shown again, the sticker still hears the battery.
		host.dispatchWindowVisibilityChanged(View.GONE);
		host.dispatchWindowVisibilityChanged(View.VISIBLE);
		host.getContext().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 56)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		StickerHost.pass(1000);
		assertEquals("56%", view.batteryText);

		StartApp.settle();
		TwoWayGridView fonts = (TwoWayGridView) host.panel.findViewById(R.id.editFontPanelGV);
		assertEquals("Kai", ((com.jalrira.sticklocker.model.FontBean) fonts.getItemAtPosition(2)).getName());
		((EditText) host.panel.findViewById(R.id.editTextInput)).setText("Good night");
		assertEquals("Good night", style.name);
		((LinearLayout) host.panel.findViewById(R.id.colorContainer)).getChildAt(1).performClick();
		assertEquals(0xff000000, style.count);

		// The close icon sits at the middle of the bottom edge.
		int icon = host.getResources().getDrawable(R.drawable.sticker_ic_close_white_18dp).getIntrinsicWidth() / 2;
		float x = (host.params.width - icon) / 2;
		float y = host.params.height - icon;
		StickerHost.touch(view, x, y, x, y);
		assertSame(style, host.deleted);
	}

	@Test
	public void turnedStatusBarIsClosedAtTheMiddleOfItsTurnedBottomEdge() {
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:9/");
		StickerHost host = new StickerHost();
		OpacityStyle style = new OpacityStyle();
		style.rotation = 180;
		StatusbarStickerView view = add(host, style);
		int icon = host.getResources().getDrawable(R.drawable.sticker_ic_close_white_18dp).getIntrinsicWidth() / 2;
		StickerHost.touch(view, host.params.width / 2, icon, host.params.width / 2, icon);
		assertSame(style, host.deleted);
	}
}
