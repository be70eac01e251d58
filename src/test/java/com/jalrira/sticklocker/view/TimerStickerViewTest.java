package com.jalrira.sticklocker.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.StickerStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimerStickerViewTest {

	private static String stamp(long fromNow) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + fromNow));
	}

	private static TimerStickerView add(StickerHost host, StickerStyle style) {
		TimerStickerView view = new TimerStickerView(host.getContext());
		view.setPositionParams(host.params);
		view.setLayoutListener(host);
		view.setDeleteListener(host);
		view.setClickListener(host);
		view.setParentLayout(host.panel);
		view.setEditable(true);
		view.setBorderVisible(true);
		view.setStyle(style);
		host.place(view, style);
		return view;
	}

	@Test
	public void endedCountdownRestartsWithANewTargetAndTheStickerMovesTurnsAndReloads()
			throws InterruptedException {
		StickerHost host = new StickerHost();
		StickerStyle style = new StickerStyle();
		style.title = "Exam";
		style.targetTime = stamp(1000);
		style.textSize = 40;
		style.timeTextSize = 30;
		style.textColor = 0xffffffff;
		style.positionX = 50;
		style.positionY = 300;
		TimerStickerView view = add(host, style);
		assertTrue(view.remainingTime.endsWith("|秒"));

		// The timer reads the wall clock: let the target (to the second) pass.
		Thread.sleep(2100);
		StickerHost.pass(1000);
		assertEquals("0|时|0|分|0|秒", view.remainingTime);
		assertFalse(view.refreshing);

		// The edit handle (top-right) opens the dialog with the timer's title, kept when the field
		// is tapped; a new title and a target a day ahead start the countdown again.
		int handle = host.getResources().getDrawable(R.drawable.rotate).getIntrinsicWidth() / 2;
		int right = host.params.width - handle;
		StickerHost.touch(view, right, handle, right, handle);
		DateTimePickerDialog dialog = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.titleEdit.requestFocus();
		assertEquals("Exam", dialog.titleEdit.getText().toString());
		String target = stamp(26 * 3600 * 1000L);
		dialog.setValues("Trip", target);
		// A second tap while the dialog fades out confirms the same target.
		dialog.okButton.performClick();
		dialog.okButton.performClick();
		assertEquals("Trip", style.title);
		assertEquals(target, style.targetTime);
		assertTrue(view.refreshing);
		assertTrue(view.remainingTime.startsWith("1|天|"));

		StickerHost.drag(view, handle, host.params.height - handle);
		assertEquals(80, style.positionX);
		assertEquals(340, style.positionY);
		host.turnQuarter(view, handle, 1);
		assertEquals(90, style.rotation, 1);
		LinearLayout colors = (LinearLayout) host.panel.findViewById(R.id.container_font_color);
		colors.getChildAt(1).performClick();
		assertEquals(0xff000000, style.textColor);

		StickerHost reloaded = new StickerHost();
		TimerStickerView again = add(reloaded, style);
		assertEquals(host.params.leftMargin, reloaded.params.leftMargin, 5);
		assertEquals(host.params.topMargin, reloaded.params.topMargin, 5);
		right = reloaded.params.width - handle;
		StickerHost.touch(again, right, handle, right, handle);
		assertSame(style, reloaded.deleted);
	}

	@Test
	public void shownAgainTheTimerStillStopsOnScreenOffAndAnEmptyTargetRemovesIt() {
		StickerHost host = new StickerHost();
		StickerStyle style = new StickerStyle();
		style.title = "Exam";
		style.targetTime = stamp(3600 * 1000L);
		style.textSize = 40;
		style.timeTextSize = 30;
		TimerStickerView view = add(host, style);
		host.dispatchWindowVisibilityChanged(View.GONE);
		host.dispatchWindowVisibilityChanged(View.VISIBLE);
		host.getContext().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		StickerHost.pass(10);
		assertFalse(view.refreshing);

		new TimerSetCallback(view, new DateTimePickerDialog(host.getContext()), true).onConfirm("Exam", "");
		assertSame(style, host.deleted);
	}
}
