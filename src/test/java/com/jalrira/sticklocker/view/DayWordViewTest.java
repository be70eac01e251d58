/*
 * Drives a DayWordView text sticker through its editing panel. After fonts arrive from a local
 * ContentServer, it taps the font grid, colour rows, size bar and alignment buttons and reads each
 * result from the TextStyle, then switches orientation with a handle. A second test checks that an
 * empty text still gets a height, and the server is stopped after each test.
 */
package com.jalrira.sticklocker.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.TextStyle;
import com.jalrira.sticklocker.server.ContentServer;
import com.jess.ui.TwoWayGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DayWordViewTest {

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	@Test
	public void textPanelChangesFontSizeColoursAlignmentAndTheHandleTheOrientation() throws IOException {
		int port = ContentServer.start(0, new File("stubs/server-data"));
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		StickerHost host = new StickerHost();
		TextStyle style = new TextStyle();
		style.text = "Hello world";
		// rows holds the text colour here; its start value is replaced by the colour tap below.
		style.rows = 0xffffffff;
		// dip2px turns 18 dp into pixels for this density, so the size check below does not depend
		// on the screen.
		int base = DensityUtil.dip2px(host.getContext(), 18);
		style.columns = base;
		style.positionX = 60;
		style.positionY = 300;
		DayWordView view = new DayWordView(host.getContext());
		view.setWordLayoutParams(host.params);
		view.setLayoutListener(host);
		view.setEditListener(host);
		view.setTapListener(host);
		view.setContainer(host.panel);
		view.setShowTools(true);
		view.setInteractive(true);
		view.setConfig(style);
		host.place(view, style);
		StartApp.settle();

		// The font list came from the server: entry 1 is the app's own font.
		TwoWayGridView fonts = (TwoWayGridView) host.panel.findViewById(R.id.font_grid);
		((ViewGroup) fonts.getChildAt(0)).getChildAt(1).performClick();
		StartApp.settle();
		// Tapping font entry 1 sets fontPath to en_one.ttf under Storage.fontDir.
		assertEquals(Storage.fontDir + "en_one.ttf", style.fontPath);
		((LinearLayout) host.panel.findViewById(R.id.text_color_layout)).getChildAt(2).performClick();
		assertEquals(-10827533, style.rows);
		((LinearLayout) host.panel.findViewById(R.id.shadow_color_layout)).getChildAt(2).performClick();
		assertEquals(-16777216, style.shadowColor);
		SeekBar size = (SeekBar) host.panel.findViewById(R.id.text_scale_bar);
		// The listener is called directly with fromUser true. Progress is a percentage of the
		// start size, so 150 gives base * 150 / 100, within 1 px.
		shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 150, true);
		assertEquals(base * 3 / 2, style.columns, 1);
		host.panel.findViewById(R.id.align_right).performClick();
		// color holds the alignment, and align_right stores 2 in it.
		assertEquals(2, style.color);

		// The bottom-left handle turns the text into a column; the panel then offers top and
		// bottom.
		int handle = host.getResources().getDrawable(R.drawable.drvs_anchor).getIntrinsicWidth() / 2;
		// The touch lands on the bottom-left handle centre moved 12 px down; down and up at the
		// same point make a tap.
		StickerHost.touch(view, handle, host.params.height - handle + 12, handle, host.params.height - handle + 12);
		assertEquals(1, style.size);
		assertEquals(View.GONE, host.panel.findViewById(R.id.align_right).getVisibility());
		host.panel.findViewById(R.id.align_top).performClick();
		// In the column layout align_top stores 3, the value after align_right's 2.
		assertEquals(3, style.color);
	}

	@Test
	public void horizontalStickerWithEmptyTextIsPlaced() {
		StickerHost host = new StickerHost();
		TextStyle style = new TextStyle();
		style.text = "";
		style.columns = DensityUtil.dip2px(host.getContext(), 18);
		DayWordView view = new DayWordView(host.getContext());
		view.setWordLayoutParams(host.params);
		view.setLayoutListener(host);
		view.setContainer(host.panel);
		// Only the layout listener and panel are set; no tools, interaction or other listeners are
		// needed for placement.
		view.setConfig(style);
		host.place(view, style);
		// Even with no text to measure, the placed sticker must get a positive height.
		assertTrue(host.params.height > 0);
	}
}
