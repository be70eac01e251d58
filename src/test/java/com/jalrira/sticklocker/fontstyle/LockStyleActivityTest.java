/*
 * Walks the lock-style screen from the editor and back again. DiyActivity picks the first locker
 * entry and presses the style button. The intent it starts for a result is then reused twice: once
 * with an unreachable host, where the picture grid holds 4 entries, and once with a local
 * ContentServer over stubs/server-data, where it holds 6. On the served screen a server picture, a
 * colour and a size are chosen and confirmed. The result is then fed back into DiyActivity, whose
 * own lock must show the same picture and width.
 */
package com.jalrira.sticklocker.fontstyle;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SeekBar;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.activity.DiyActivity;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.server.ContentServer;
import com.jalrira.sticklocker.view.LockContainer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockStyleActivityTest {

	/**
	 * ContentServer is static, so stopping it after each test keeps the server started below from
	 * outliving a failed assertion.
	 */
	@After
	public void stopServer() {
		ContentServer.stop();
	}

	@Test
	public void styleSeenOnThePreviewGoesToTheEditorsLock() throws IOException {
		// Port 1 on loopback gives the first style screen no reachable server, which the offline
		// count of 4 relies on.
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:1/");
		DiyActivity diy = Robolectric.buildActivity(DiyActivity.class).setup().get();
		diy.findViewById(R.id.diy_tab_locker).performClick();
		((AdapterView) diy.findViewById(R.id.locker_gridview)).performItemClick(null, 0, 0);
		diy.findViewById(R.id.diy_tab_locker).performClick();
		diy.findViewById(R.id.lock_style_button).performClick();
		// This intent opens both style screens and is also the request that receiveResult matches
		// at the end.
		Intent open = shadowOf(diy).getNextStartedActivityForResult().intent;

		// Without the server the grid holds "none" and the app's own pictures.
		Activity offline = Robolectric.buildActivity(LockStyleActivity.class, open).setup().get();
		// Lets background loading and posted callbacks finish before the grid is counted.
		StartApp.settle();
		assertEquals(4, ((GridView) offline.findViewById(R.id.gv_shape)).getAdapter().getCount());

		// Port 0 lets the server pick a free port, which start returns and the host URL is built
		// from.
		int port = ContentServer.start(0, new File("stubs/server-data"));
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		Activity style = Robolectric.buildActivity(LockStyleActivity.class, open).setup().get();
		StartApp.settle();
		GridView pictures = (GridView) style.findViewById(R.id.gv_shape);
		// The two entries beyond the offline 4 come from the server (6 − 4).
		assertEquals(6, pictures.getAdapter().getCount());
		FontBean fromServer = (FontBean) pictures.getAdapter().getItem(4);
		// Loading the grid must already have saved this entry's preview under FontDownloader's
		// cache path.
		assertTrue(new File(FontDownloader.cachePathFor(fromServer.getShowUrl())).exists());
		// Asks the adapter for two cells directly, so building the views for positions 1 and 4 is
		// exercised and must not throw.
		pictures.getAdapter().getView(1, null, pictures);
		pictures.getAdapter().getView(4, null, pictures);

		pictures.performItemClick(null, 4, 4);
		((ViewGroup) style.findViewById(R.id.text_color_layout)).getChildAt(2).performClick();
		SeekBar size = (SeekBar) style.findViewById(R.id.sb_plugin_size);
		// The listener is called directly with fromUser true, as a drag would report it, so
		// progress 160 should reach the preview as width 160.
		shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 160, true);
		StartApp.settle();
		LockContainer preview = (LockContainer) style.findViewById(R.id.lock_style_preview);
		assertNotNull(((BackgroundItem) preview.getLockItem()).getImage());
		assertEquals(160, preview.getLockItem().getWidth());

		style.findViewById(R.id.lock_style_ok).performClick();
		// The colour extra must be the one for the swatch at child index 2; the default 0 would
		// mean the extra is missing.
		assertEquals(-10827533, shadowOf(style).getResultIntent().getIntExtra("color", 0));
		// Delivers the style screen's code and intent to DiyActivity as its activity result, so
		// the editor's lock on lockcontainer takes width 160 and the picture.
		shadowOf(diy).receiveResult(open, shadowOf(style).getResultCode(), shadowOf(style).getResultIntent());
		LockContainer scene = (LockContainer) diy.findViewById(R.id.lockcontainer);
		assertEquals(160, scene.getLockItem().getWidth());
		assertNotNull(((BackgroundItem) scene.getLockItem()).getImage());
	}
}
