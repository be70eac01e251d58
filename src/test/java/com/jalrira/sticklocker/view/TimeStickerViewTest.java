package com.jalrira.sticklocker.view;

import android.content.Intent;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.TimeUtils;
import com.jalrira.sticklocker.model.StickerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimeStickerViewTest {

	private static TimeStickerView add(StickerHost host, StickerConfig config) {
		TimeStickerView view = new TimeStickerView(host.getContext());
		view.setWindowLayoutParams(host.params);
		view.setLayoutListener(host);
		view.setDropListener(host);
		view.setMoveListener(host);
		view.setParentLayout(host.panel);
		view.setInteractive(true);
		view.setEditable(true);
		view.applyConfig(config);
		host.place(view, config);
		return view;
	}

	@Test
	public void clockTicksMovesTurnsTakesPanelChangesAndReloadsWhereLeft() {
		StickerHost host = new StickerHost();
		StickerConfig config = new StickerConfig();
		config.styleType = 2;
		config.color = 0xffffffff;
		config.baseTextSize = (int) host.getResources().getDimension(R.dimen.default_time_textsize);
		config.positionX = 100;
		config.positionY = 200;
		TimeStickerView view = add(host, config);
		assertEquals(TimeUtils.formatTime(), view.timeText);
		assertEquals(TimeUtils.formatDateTime(), view.dateText);

		// A tick redraws the style as applyConfig drew it, and screen off stops the ticking.
		StickerHost.pass(1000);
		assertEquals(TimeUtils.formatDateTime(), view.dateText);
		host.getContext().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		StickerHost.pass(10);
		assertFalse(view.ticking);

		int handle = host.getResources().getDrawable(R.drawable.rotate).getIntrinsicWidth() / 2;
		// Dragged by its top-right corner, away from both handles.
		StickerHost.drag(view, host.params.width - handle, handle);
		assertEquals(130, config.positionX);
		assertEquals(240, config.positionY);
		host.turnQuarter(view, handle, 1);
		assertEquals(90, config.rotation, 1);

		LinearLayout colors = (LinearLayout) host.panel.findViewById(R.id.container_font_color);
		colors.getChildAt(2).performClick();
		assertEquals(0xff5ac8f3, config.color);

		// Reloaded from its model, it stands where it was left, still turned: its delete handle,
		// top-left before the turn, is now top-right.
		StickerHost reloaded = new StickerHost();
		TimeStickerView again = add(reloaded, config);
		assertEquals(host.params.leftMargin, reloaded.params.leftMargin, 5);
		assertEquals(host.params.topMargin, reloaded.params.topMargin, 5);
		int right = reloaded.params.width - handle;
		StickerHost.touch(again, right, handle, right, handle);
		assertSame(config, reloaded.deleted);
		assertTrue(reloaded.indexOfChild(again) < 0);
	}
}
