/*
 * Builds a battery sticker wired to a StickerHost the way the editor wires one, then drives it
 * with battery broadcasts, handle drags and a colour-picker tap, and reads the results back from
 * the ItemStyle it was given. A second host, built from the same style, checks that the place
 * survives and that tap and delete reach the host's listeners.
 */
package com.jalrira.sticklocker.view;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.ItemStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BatteryStickerViewTest {

	/**
	 * Wires every listener to the host and hands it the host's params and panel; editMode only
	 * decides whether handles show, while interaction is always on.
	 */
	private static BatteryStickerView add(StickerHost host, ItemStyle style, boolean editMode) {
		BatteryStickerView view = new BatteryStickerView(host.getContext());
		view.setRelativeParams(host.params);
		view.setLayoutListener(host);
		view.setDeleteListener(host);
		view.setClickListener(host);
		view.setParentLayout(host.panel);
		view.setShowHandles(editMode);
		view.setInteractive(true);
		view.setConfig(style);
		host.place(view, style);
		return view;
	}

	/**
	 * Sends ACTION_BATTERY_CHANGED with only the level and status extras, then calls
	 * StickerHost.pass(10) before the caller asserts.
	 */
	private static void battery(StickerHost host, int level, int status) {
		host.getContext().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_STATUS, status));
		StickerHost.pass(10);
	}

	@Test
	public void batteryFollowsLevelAndChargingMovesTurnsScalesRecoloursAndReloads() {
		StickerHost host = new StickerHost();
		ItemStyle style = new ItemStyle();
		style.count = 0xffffffff;
		style.width = 120;
		style.height = 60;
		style.positionX = 40;
		style.positionY = 60;
		BatteryStickerView view = add(host, style, true);
		battery(host, 57, BatteryManager.BATTERY_STATUS_CHARGING);
		assertEquals(57, view.batteryLevel);
		assertTrue(view.charging);
		battery(host, 58, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertFalse(view.charging);

		// Half the rotate icon's width, so handle lands on the centre of a corner icon.
		int handle = host.getResources().getDrawable(R.drawable.sticker_iv_rotate).getIntrinsicWidth() / 2;
		// Starting on the top-right handle, the sticker moves in the style from (40, 60) to (70,
		// 100).
		StickerHost.drag(view, host.params.width - handle, handle);
		assertEquals(70, style.positionX);
		assertEquals(100, style.positionY);
		// The bottom-right handle, taken a quarter round and twice as far out, turns and scales.
		host.turnQuarter(view, handle, 2);
		assertEquals(90, style.rotation, 1);
		assertEquals(2.0f, style.scale, 0);

		LinearLayout colors = (LinearLayout) host.panel.findViewById(R.id.colorPickerCircles);
		// Child 3 of the picker row writes its colour into style.count, replacing the all-ones
		// value set above.
		colors.getChildAt(3).performClick();
		assertEquals(0xffee6b31, style.count);
		// Only the sticker's copy is tinted; the picture stays as it is for its other uses.
		assertNull(host.getResources().getDrawable(R.drawable.battery_50).getColorFilter());

		// Reloaded outside edit mode, a tap selects it; selected, its delete handle (top-left
		// before the turn, now top-right) removes it.
		StickerHost reloaded = new StickerHost();
		BatteryStickerView again = add(reloaded, style, false);
		// The reloaded sticker's margins match the first within 5 px, so the stored style
		// reproduces the placement.
		assertEquals(host.params.leftMargin, reloaded.params.leftMargin, 5);
		assertEquals(host.params.topMargin, reloaded.params.topMargin, 5);
		StickerHost.touch(again, handle, handle, handle, handle);
		assertSame(again, reloaded.clicked);
		again.setShowHandles(true);
		int right = reloaded.params.width - handle;
		// Handles must be shown first; the style, not the view, is what the host receives as
		// deleted.
		StickerHost.touch(again, right, handle, right, handle);
		assertSame(style, reloaded.deleted);
	}
}
