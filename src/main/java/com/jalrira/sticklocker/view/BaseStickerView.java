/*
 * A subclass sets stickerInfo and stickerImage, the layout params and the listeners, then calls
 * placeSticker. placeSticker turns the stored rotation and position into matrix, corners and
 * centerPoint. Each draw calls updatePosition, which fits the view around centerPoint, writes the
 * position back and reports the new params through ChildViewListener. Touches move centerPoint or
 * add to stickerRotation, after which refreshSticker rebuilds the matrix.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.BaseStyle;

/**
 * What the picture, weather and hollow words stickers share, as the word sticker does it: the
 * content is a bitmap (stickerImage) drawn turned by stickerRotation about its middle, which sits
 * at centerPoint in the parent, inside a dashed outline with a delete handle at the top-left, a
 * rotate handle at the bottom-right and, where the sticker has one, an edit handle at the
 * top-right. Within 5 degrees of upright the sticker is drawn upright. The view is the turned box
 * plus one handle, and its position and rotation are written back into the model (stickerInfo).
 * A tap shows the sticker's tool (showToolbar); with the controls hidden every release is reported
 * as a click.
 */
abstract class BaseStickerView<T extends BaseStyle> extends View {
	/**
	 * The touch mode is chosen on ACTION_DOWN and held until ACTION_UP.
	 */
	private static final int TOUCH_NONE = 0;
	private static final int TOUCH_MOVE = 1;
	private static final int TOUCH_ROTATE = 2;
	private static final int TOUCH_DELETE = 3;
	private static final int TOUCH_EDIT = 4;
	T stickerInfo;
	Bitmap stickerImage;
	/**
	 * Centre of the view in parent coordinates.
	 */
	PointF centerPoint = new PointF();
	/**
	 * In degrees and not wrapped, so after several turns it can pass 360 or go below -360.
	 * refreshSticker reduces it only for drawing.
	 */
	float stickerRotation;
	/** Draws stickerImage; its alpha is the sticker's opacity. */
	Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * For subclasses whose showToolbar shows the tool inside it.
	 */
	LinearLayout controllerView;
	ThemeViewListener stickerListener;
	/**
	 * When false, touches still move and rotate the sticker, but no outline is drawn and every
	 * release becomes a click. editable false ignores touches entirely.
	 */
	boolean showControls = true;
	private boolean editable = true;
	private final boolean hasEditHandle;
	private ChildViewListener childViewListener;
	private ViewClickListener viewClickListener;
	/**
	 * Must be set before the first draw with an image, because updatePosition writes into it.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Maps bitmap pixels to view pixels: rotation about the image centre, then a shift past half a
	 * handle.
	 */
	private Matrix matrix = new Matrix();
	/** The turned outline's corners in the view: top-left, top-right, bottom-right, bottom-left. */
	private float[] corners = new float[8];
	private Paint borderPaint;
	private Drawable deleteIcon;
	private Drawable rotateIcon;
	private Drawable editIcon;
	private int iconSize;
	/**
	 * Gap in px between the content and the dashed outline.
	 */
	private int padding = 8;
	/**
	 * Size of the turned outline's bounding box; the view adds one iconSize to each dimension.
	 */
	private int boxWidth;
	private int boxHeight;
	/**
	 * The view's last applied left and top in the parent, also used to turn touch points into
	 * parent coordinates.
	 */
	private int boxLeft;
	private int boxTop;
	private int touchMode = TOUCH_NONE;
	/**
	 * Screen position at ACTION_DOWN, used to tell a tap from a drag.
	 */
	private float downRawX;
	private float downRawY;
	/**
	 * The previous touch point in parent coordinates.
	 */
	private PointF lastPoint = new PointF();

	BaseStickerView(Context context, boolean hasEditHandle) {
		super(context);
		this.hasEditHandle = hasEditHandle;
	}

	public void setStickerLayoutParams(RelativeLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	public void setChildViewListener(ChildViewListener listener) {
		childViewListener = listener;
	}

	public void setThemeViewListener(ThemeViewListener listener) {
		stickerListener = listener;
	}

	public void setViewClickListener(ViewClickListener listener) {
		viewClickListener = listener;
	}

	public void setControllerView(LinearLayout controllerView) {
		this.controllerView = controllerView;
	}

	public void setShowControls(boolean showControls) {
		this.showControls = showControls;
		invalidate();
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		invalidate();
	}

	/** Shows the sticker's tool, in controllerView or as a dialog. */
	abstract void showToolbar();

	/** The edit handle was tapped; only a sticker made with one gets this. */
	void onEditHandle() {
	}

	/** Lays the outline and the drawing out again for stickerImage and stickerRotation. */
	void refreshSticker() {
		// The paint and icons are made on the first call and reused. All three handles take their
		// size from the delete icon's intrinsic width.
		if (borderPaint == null) {
			borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			borderPaint.setColor(Color.GRAY);
			borderPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.5f));
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setPathEffect(new DashPathEffect(new float[] { 15, 15 }, 1));
			deleteIcon = getResources().getDrawable(R.drawable.delete);
			rotateIcon = getResources().getDrawable(R.drawable.rotate);
			editIcon = getResources().getDrawable(R.drawable.edit);
			iconSize = deleteIcon.getIntrinsicWidth();
		}
		// stickerImage must be set before this is called.
		int w = stickerImage.getWidth();
		int h = stickerImage.getHeight();
		// Only values within 5 degrees of zero snap upright: 4 or -3 draw as 0, 365 draws as 5,
		// and 362 draws as 2.
		float angle = Math.abs(stickerRotation) <= 5 ? 0 : stickerRotation % 360;
		matrix = new Matrix();
		matrix.setRotate(angle, w / 2f, h / 2f);
		// These are the corners of the content grown by padding on every side, turned about the
		// image centre.
		matrix.mapPoints(corners, new float[] { -padding, -padding, w + padding, -padding,
				w + padding, h + padding, -padding, h + padding });
		// Bounding box of the turned corners. For example, a 100 x 50 image at 90 degrees gives a
		// padded 116 x 66 outline, whose box is 66 x 116.
		float minX = corners[0], maxX = corners[0], minY = corners[1], maxY = corners[1];
		for (int i = 2; i < 8; i += 2) {
			minX = Math.min(minX, corners[i]);
			maxX = Math.max(maxX, corners[i]);
			minY = Math.min(minY, corners[i + 1]);
			maxY = Math.max(maxY, corners[i + 1]);
		}
		boxWidth = (int) (maxX - minX);
		boxHeight = (int) (maxY - minY);
		// The turned box moves to leave half a handle free on each side of it.
		float dx = iconSize / 2f - minX;
		float dy = iconSize / 2f - minY;
		matrix.postTranslate(dx, dy);
		for (int i = 0; i < 8; i += 2) {
			corners[i] += dx;
			corners[i + 1] += dy;
		}
		// The unsnapped value is stored, truncated: 12.7 becomes 12, and 3 is stored as 3 even
		// though it draws upright.
		stickerInfo.rotation = (int) stickerRotation;
		// The redraw runs updatePosition, which applies the new box size.
		invalidate();
	}

	/**
	 * Places a newly drawn sticker where its model says: turned by the stored rotation, with the
	 * stored position as its content's top-left, as updatePosition writes it.
	 */
	void placeSticker() {
		// The rotation is set before refreshSticker so that boxWidth and boxHeight are known for
		// the centre.
		stickerRotation = stickerInfo.rotation;
		refreshSticker();
		// This reverses updatePosition. With positionX 100, padding 8, iconSize 40 and boxWidth
		// 116, the centre x is 150, the view width is 156, left is 72, and 72 + 20 + 8 writes back
		// 100.
		centerPoint.set(stickerInfo.positionX - padding + boxWidth / 2f,
				stickerInfo.positionY - padding + boxHeight / 2f);
	}

	/** Lays the view out around centerPoint when its place or size changed. */
	private void updatePosition() {
		// The view is the box plus half a handle on each side, so handles at the box corners are
		// never clipped.
		int width = boxWidth + iconSize;
		int height = boxHeight + iconSize;
		int left = (int) (centerPoint.x - width / 2f);
		int top = (int) (centerPoint.y - height / 2f);
		// Nothing is laid out or reported unless something changed, so redraws that move nothing
		// cost no layout work.
		if (left != boxLeft || top != boxTop || width != layoutParams.width
				|| height != layoutParams.height) {
			boxLeft = left;
			boxTop = top;
			layoutParams.leftMargin = left;
			layoutParams.topMargin = top;
			layoutParams.width = width;
			layoutParams.height = height;
			childViewListener.updateChildLayout(this, layoutParams);
			// The stored position is the content's top-left, past half a handle and the padding.
			stickerInfo.positionX = left + iconSize / 2 + padding;
			stickerInfo.positionY = top + iconSize / 2 + padding;
			// Applies the new frame right away, so the view follows the finger without waiting for
			// a layout pass.
			layout(left, top, left + width, top + height);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Until an image is set, nothing is laid out or drawn.
		if (stickerImage == null) {
			return;
		}
		updatePosition();
		canvas.drawBitmap(stickerImage, matrix, paint);
		// The outline and handles appear only when the sticker is editable and its controls are
		// shown.
		if (editable && showControls) {
			Path outline = new Path();
			outline.moveTo(corners[0], corners[1]);
			for (int i = 2; i < 8; i += 2) {
				outline.lineTo(corners[i], corners[i + 1]);
			}
			outline.close();
			canvas.drawPath(outline, borderPaint);
			// Corner offsets index corners: 0 is top-left (delete), 4 is bottom-right (rotate), 2
			// is top-right (edit).
			drawHandle(canvas, deleteIcon, 0);
			drawHandle(canvas, rotateIcon, 4);
			if (hasEditHandle) {
				drawHandle(canvas, editIcon, 2);
			}
		}
	}

	private void drawHandle(Canvas canvas, Drawable icon, int corner) {
		// corner is an even index into corners, which hold view coordinates.
		int x = (int) corners[corner];
		int y = (int) corners[corner + 1];
		icon.setBounds(x - iconSize / 2, y - iconSize / 2, x + iconSize / 2, y + iconSize / 2);
		icon.draw(canvas);
	}

	/** The handle under a point of the view; anywhere else moves the sticker. */
	private int touchModeAt(float x, float y) {
		// The order decides which handle wins when they overlap on a small sticker: delete first,
		// then rotate, then edit.
		if (isOnCorner(x, y, 0)) {
			return TOUCH_DELETE;
		}
		if (isOnCorner(x, y, 4)) {
			return TOUCH_ROTATE;
		}
		if (hasEditHandle && isOnCorner(x, y, 2)) {
			return TOUCH_EDIT;
		}
		return TOUCH_MOVE;
	}

	private boolean isOnCorner(float x, float y, int corner) {
		// A circular hit area with the radius of half a handle, around the handle's centre.
		return Math.hypot(x - corners[corner], y - corners[corner + 1]) < iconSize / 2f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!editable || stickerImage == null) {
			return super.onTouchEvent(event);
		}
		// Points are taken in the parent, where centerPoint is, as the view moves under the finger.
		float x = event.getX() + boxLeft;
		float y = event.getY() + boxTop;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			// View coordinates are used here because corners are in view coordinates.
			touchMode = touchModeAt(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == TOUCH_ROTATE) {
				// The turn from the last point to this one seen from the centre, clockwise on
				// screen being positive.
				float ax = lastPoint.x - centerPoint.x;
				float ay = lastPoint.y - centerPoint.y;
				float bx = x - centerPoint.x;
				float by = y - centerPoint.y;
				// The atan2 of cross and dot products is the signed angle between the two vectors.
				// From a = (1, 0) to b = (0, 1), the cross product is 1 and the dot product 0,
				// giving 90 degrees, clockwise since y grows downwards.
				stickerRotation += (float) Math.toDegrees(Math.atan2(ax * by - ay * bx, ax * bx + ay * by));
				refreshSticker();
			} else if (touchMode == TOUCH_MOVE) {
				centerPoint.offset(x - lastPoint.x, y - lastPoint.y);
				updatePosition();
			}
			break;
		case MotionEvent.ACTION_UP:
			// A handle acts only when the finger is lifted on the handle it went down on.
			int releasedOn = touchModeAt(event.getX(), event.getY());
			// The delete and edit handles act only while controls are shown. With controls hidden,
			// every release, even after a drag, is a click. Otherwise a release within 10 screen
			// px of the down point on both axes counts as a tap and shows the tool.
			if (showControls && touchMode == TOUCH_DELETE && releasedOn == TOUCH_DELETE) {
				stickerListener.onDelete(stickerInfo, this);
			} else if (showControls && touchMode == TOUCH_EDIT && releasedOn == TOUCH_EDIT) {
				onEditHandle();
			} else if (!showControls) {
				viewClickListener.onViewClick(this);
			} else if (Math.abs(event.getRawX() - downRawX) <= 10
					&& Math.abs(event.getRawY() - downRawY) <= 10) {
				showToolbar();
			}
			touchMode = TOUCH_NONE;
			break;
		}
		// Saved after every action, including ACTION_DOWN, so the first move measures from the
		// down point.
		lastPoint.set(x, y);
		// Returning true keeps the move and release events coming to this view.
		return true;
	}
}
