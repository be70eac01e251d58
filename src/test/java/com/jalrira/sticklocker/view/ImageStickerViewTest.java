/*
 * Places a bitmap sticker on a StickerHost and changes its scale and transparency through the
 * panel's seek bars. It then turns the sticker a quarter and reloads the same ImageItem2 on a new
 * host to check its size, its place and the delete handle.
 */
package com.jalrira.sticklocker.view;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.ImageItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageStickerViewTest {

	/**
	 * The host's params take the item's size before the view is built, so a reloaded item starts
	 * at its stored size.
	 */
	private static ImageStickerView add(StickerHost host, ImageItem2 item) {
		host.params.width = item.width;
		host.params.height = item.height;
		ImageStickerView view = new ImageStickerView(host.getContext());
		view.setStickerLayoutParams(host.params);
		view.setChildViewListener(host);
		view.setThemeViewListener(host);
		view.setViewClickListener(host);
		view.setControllerView(host.panel);
		view.setShowControls(true);
		view.setEditable(true);
		view.setItem(item);
		host.place(view, item);
		return view;
	}

	private static void slide(StickerHost host, int id, int progress) {
		SeekBar bar = (SeekBar) host.panel.findViewById(id);
		bar.setProgress(progress);
		// setProgress is followed by a direct listener call with fromUser true, as a finger on the
		// bar would report.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
	}

	@Test
	public void pictureScalesFadesTurnsAndIsKeptAtItsSize() {
		StickerHost host = new StickerHost();
		ImageItem2 item = new ImageItem2();
		item.image = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
		item.positionX = 40;
		item.positionY = 80;
		ImageStickerView view = add(host, item);
		assertEquals(100, view.stickerImage.getWidth());
		int handle = host.getResources().getDrawable(R.drawable.rotate).getIntrinsicWidth() / 2;
		// The laid-out width is the picture plus 16 px plus half a handle icon on each side: 100 +
		// 16 + 2 × handle.
		assertEquals(100 + 16 + 2 * handle, host.params.width);

		slide(host, R.id.shape_scale_seekbar, 150);
		slide(host, R.id.alpha_seekbar, 128);
		// Scale progress 150 is a percentage, so 100 × 60 becomes 150 × 90.
		assertEquals(150, item.width);
		assertEquals(90, item.height);
		assertEquals(128, item.alpha);
		// The alpha goes both to the item and to the paint that draws the picture.
		assertEquals(128, view.paint.getAlpha());
		StickerHost.draw(view);
		host.turnQuarter(view, handle, 1);
		assertEquals(90, item.rotation, 1);

		StickerHost reloaded = new StickerHost();
		ImageStickerView again = add(reloaded, item);
		// The reload draws the picture at the stored width of 150 px.
		assertEquals(150, again.stickerImage.getWidth());
		assertEquals(host.params.leftMargin, reloaded.params.leftMargin, 2);
		assertEquals(host.params.topMargin, reloaded.params.topMargin, 2);
		// Turned a quarter, its delete handle is now at the top-right.
		int right = reloaded.params.width - handle;
		StickerHost.touch(again, right, handle, right, handle);
		// The item itself is what the host receives as deleted.
		assertSame(item, reloaded.deleted);
	}
}
