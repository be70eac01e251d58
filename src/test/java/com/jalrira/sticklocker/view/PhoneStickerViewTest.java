package com.jalrira.sticklocker.view;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.ScaleStyle;
import com.jalrira.sticklocker.model.SizeStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class PhoneStickerViewTest {
	private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");

	@Before
	public void deviceLogs() {
		Robolectric.setupContentProvider(DeviceLogProvider.class, "call_log");
		Robolectric.setupContentProvider(DeviceLogProvider.class, "sms");
	}

	private static void call(StickerHost host, int type, int isNew) {
		ContentValues values = new ContentValues();
		values.put("type", type);
		values.put("new", isNew);
		host.getContext().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
	}

	private static void sms(StickerHost host, int read) {
		ContentValues values = new ContentValues();
		values.put("read", read);
		host.getContext().getContentResolver().insert(SMS_INBOX, values);
	}

	private static SizeStyle style() {
		SizeStyle style = new ScaleStyle();
		style.count = 0xffffffff;
		style.width = 100;
		style.height = 100;
		style.positionX = 20;
		style.positionY = 30;
		return style;
	}

	@Test
	public void missedCallsCountedAgainOnScreenOnAndTheStickerMovesScalesRecoloursAndReloads() {
		StickerHost host = new StickerHost();
		call(host, CallLog.Calls.MISSED_TYPE, 1);
		call(host, CallLog.Calls.MISSED_TYPE, 0);
		call(host, CallLog.Calls.INCOMING_TYPE, 1);
		ScaleStyle style = (ScaleStyle) style();
		PhoneStickerView view = new PhoneStickerView(host.getContext());
		view.setStickerLayoutParams(host.params);
		view.setLayoutListener(host);
		view.setDeleteListener(host);
		view.setSelectListener(host);
		view.setParentLayout(host.panel);
		view.setMenuEnabled(true);
		view.setTouchEnabled(true);
		view.bindSticker(style);
		host.place(view, style);
		call(host, CallLog.Calls.MISSED_TYPE, 1);
		host.getContext().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		StickerHost.pass(10);
		assertEquals(2, view.missedCallCount);
		// Hidden (screen off) and shown again, the sticker still counts on the next screen-on.
		host.dispatchWindowVisibilityChanged(View.INVISIBLE);
		host.dispatchWindowVisibilityChanged(View.VISIBLE);
		call(host, CallLog.Calls.MISSED_TYPE, 1);
		host.getContext().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		StickerHost.pass(10);
		assertEquals(3, view.missedCallCount);

		int handle = host.getResources().getDrawable(R.drawable.ic_content_fix).getIntrinsicWidth() / 2;
		int width = host.params.width;
		int height = host.params.height;
		StickerHost.drag(view, width - handle, handle);
		assertEquals(50, style.positionX);
		assertEquals(70, style.positionY);
		// The bottom-right handle taken out to twice the half diagonal doubles the size.
		StickerHost.touch(view, width - handle, height - handle, width / 2 + 100, height / 2 + 100);
		assertEquals(2.0f, style.scale, 0.05f);
		LinearLayout colors = (LinearLayout) host.panel.findViewById(R.id.colorPickerCircles);
		colors.getChildAt(2).performClick();
		assertEquals(0xff5ac8f3, style.count);

		StickerHost reloaded = new StickerHost();
		PhoneStickerView again = new PhoneStickerView(reloaded.getContext());
		again.setStickerLayoutParams(reloaded.params);
		again.setLayoutListener(reloaded);
		again.setDeleteListener(reloaded);
		again.setParentLayout(reloaded.panel);
		again.bindSticker(style);
		reloaded.place(again, style);
		assertEquals(host.params.leftMargin, reloaded.params.leftMargin);
		assertEquals(host.params.width, reloaded.params.width);
		StickerHost.touch(again, handle, handle, handle, handle);
		assertSame(style, reloaded.deleted);
	}

	@Test
	public void smsStickerCountsTheUnreadInboxMessages() {
		StickerHost host = new StickerHost();
		sms(host, 0);
		sms(host, 1);
		sms(host, 0);
		SizeStyle style = style();
		SMSStickerView view = new SMSStickerView(host.getContext());
		view.setStickerParams(host.params);
		view.setLayoutListener(host);
		view.setRemoveListener(host);
		view.setClickListener(host);
		view.setParentLayout(host.panel);
		view.setSelectable(false);
		view.setEditable(true);
		view.setStickerData(style);
		host.place(view, style);
		assertEquals(2, view.missedCallCount);

		StickerHost.touch(view, 10, 10, 10, 10);
		assertSame(view, host.clicked);
	}
}
