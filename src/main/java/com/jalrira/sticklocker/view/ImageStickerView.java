package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalrira.sticklocker.fontstyle.ImageStickerPanel;
import com.jalrira.sticklocker.model.ImageItem2;

/**
 * Picture sticker: the model's image at its size (width and height, the image's own size when
 * not set) and alpha. A tap shows the size and opacity panel, whose changes come back through
 * ImageStickerCallback.
 */
public class ImageStickerView extends BaseStickerView<ImageItem2> {
	public static final float MAX_SCALE = 3.0f;
	/** The picture's size over the image's own. */
	float scale = 1;
	private ImageStickerPanel panel;

	public ImageStickerView(Context context) {
		super(context, false);
	}

	public void setItem(ImageItem2 item) {
		stickerInfo = item;
		paint.setAlpha(item.alpha);
		if (item.width > 0) {
			scale = item.width * 1f / item.image.getWidth();
		}
		resizeImage();
		placeSticker();
		if (showControls) {
			showToolbar();
		}
	}

	/** Resizes the picture to the new scale, keeping its centre. */
	void applyScale() {
		resizeImage();
		refreshSticker();
	}

	/** Draws the image at the scale and writes that size into the model. */
	private void resizeImage() {
		stickerInfo.width = Math.max(1, Math.round(stickerInfo.image.getWidth() * scale));
		stickerInfo.height = Math.max(1, Math.round(stickerInfo.image.getHeight() * scale));
		stickerImage = Bitmap.createScaledBitmap(stickerInfo.image, stickerInfo.width,
				stickerInfo.height, true);
	}

	@Override
	void showToolbar() {
		if (panel == null) {
			panel = new ImageStickerPanel(getContext());
			panel.setListener(new ImageStickerCallback(this));
			panel.setValues(MAX_SCALE, scale, stickerInfo.alpha);
		}
		if (panel.getView().getParent() == null) {
			controllerView.addView(panel.getView());
		}
	}
}
