/*
 * Tests the font choosers. The first two tests build a FontStylePanel on a blank activity against
 * a ContentServer whose address goes into the config, then settle so the font list and preview
 * files load. They tap items of the TwoWayGridView, and the style listener records the chosen font
 * path in chosenFont. The last test uses FontPanel without a server and records the reported
 * shadow colour in chosenShadow. The server is stopped after each test.
 */
package com.jalrira.sticklocker.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.FontDownloader;
import com.jalrira.sticklocker.fontstyle.FontPanel;
import com.jalrira.sticklocker.fontstyle.FontStylePanel;
import com.jalrira.sticklocker.fontstyle.StyleChangeListener;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.server.ContentServer;
import com.jess.ui.TwoWayGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontGridTest {
	private String chosenFont;
	private int chosenShadow;

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	@Test
	public void gridListsTheServersFontsShowsTheirPreviewsAndDownloadsAndChoosesOnTap() throws IOException {
		int port = ContentServer.start(0, new File("stubs/server-data"));
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FontStylePanel panel = new FontStylePanel(activity);
		panel.setStyleListener(new StyleChangeListener() {
			@Override
			public void onStyleChanged(String font, String text, int color, int shadowColor) {
				chosenFont = font;
			}
		});
		StartApp.settle();
		TwoWayGridView grid = (TwoWayGridView) panel.getRootView().findViewById(R.id.editFontPanelGV);
		// The third entry is the served font whose name comes from the stub data, and it is kept
		// to check its download state later.
		FontBean font = (FontBean) grid.getItemAtPosition(2);
		assertEquals("DejaVu Sans Mono Oblique", font.getName());
		// The preview download redrew the grid in that font.
		TextView symbol = (TextView) item(grid, 2).findViewById(R.id.item_font_symbol);
		// Once the preview has downloaded, the item's symbol is drawn in a loaded typeface instead
		// of DEFAULT_BOLD.
		assertNotSame(Typeface.DEFAULT_BOLD, symbol.getTypeface());

		// Item 1 is the font stored as en_one.ttf under Storage.fontDir; choosing it reports that
		// path, and only the main looper needs to run.
		item(grid, 1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Storage.fontDir + "en_one.ttf", chosenFont);
		assertTrue(new File(chosenFont).exists());

		// The first tap on the served font downloads it; only the second tap chooses it, reporting
		// the cache path FontDownloader.cachePathFor gives for its download URL.
		item(grid, 2).performClick();
		StartApp.settle();
		assertTrue(font.isDownloaded());
		item(grid, 2).performClick();
		StartApp.settle();
		assertEquals(FontDownloader.cachePathFor(font.getDownloadUrl()), chosenFont);
	}

	@Test
	public void fontsServedWithoutALengthAreStillDownloaded() throws IOException {
		// The config host is the relay's port, so every request passes through it;
		// try-with-resources closes the relay socket when the test ends.
		try (ServerSocket relay = StartApp.relayWithoutLength(ContentServer.start(0, new File("stubs/server-data")))) {
			LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + relay.getLocalPort() + "/");
			FontStylePanel panel = new FontStylePanel(Robolectric.buildActivity(Activity.class).setup().get());
			StartApp.settle();
			TwoWayGridView grid = (TwoWayGridView) panel.getRootView().findViewById(R.id.editFontPanelGV);
			FontBean font = (FontBean) grid.getItemAtPosition(2);
			// The preview file sits at the cache path derived from the font's show URL, so its
			// existence shows that the unsized response was fully stored.
			assertTrue(new File(FontDownloader.cachePathFor(font.getShowUrl())).exists());
			item(grid, 2).performClick();
			StartApp.settle();
			assertTrue(font.isDownloaded());
		}
	}

	@Test
	public void textColourTapKeepsTheCheckedNoShadowEntry() {
		FontPanel panel = new FontPanel(Robolectric.buildActivity(Activity.class).setup().get());
		panel.setListener((font, textColor, shadowColor) -> chosenShadow = shadowColor);
		((android.view.ViewGroup) panel.getView().findViewById(R.id.text_color_layout)).getChildAt(1).performClick();
		assertEquals(0x00FFFFFF, chosenShadow);
	}

	/**
	 * The grid's first child is the row holding the item views, so position indexes its children
	 * and reaches only items that have been laid out.
	 */
	private static View item(TwoWayGridView grid, int position) {
		return ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(position);
	}
}
