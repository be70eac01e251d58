/*
 * Shows a draggable, rotatable, resizable sticker whose bitmap is a tinted background with the
 * count of matching content-provider rows drawn in its top-right corner. bindSticker reads a
 * SizeStyle, renders the bitmap and derives the center from the stored position. It then runs
 * initResources, whose updateMatrix computes the rotated outline corners and the drawing matrix.
 * onDraw calls updateLayout on every frame, which sizes the view to the rotated bounds plus one
 * icon and writes the new position back into the SizeStyle. A touch either moves the center,
 * rescales and re-renders the bitmap, or hits the delete handle; a short tap opens a ColorPicker,
 * whose setColor callback re-tints the sticker.
 */
package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CallLog;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.ColorChangeListener;
import com.jalrira.sticklocker.fontstyle.ColorPicker;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.SizeStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements ColorChangeListener so the ColorPicker opened by showMenu can call setColor back on
 * this view.
 */
public class PhoneStickerView extends View implements ColorChangeListener {
	Context context;

	// display
	private Drawable deleteIcon;
	private Drawable scaleIcon;
	/**
	 * Taken from the scale icon in initResources and used for both handles; half of it is the
	 * margin kept around the rotated bounds on each side.
	 */
	private int iconWidth;
	private int iconHeight;
	/**
	 * Width and height of the axis-aligned box around the rotated, padded rectangle, set by
	 * updateCorners.
	 */
	private int boundsWidth;
	private int boundsHeight;
	/**
	 * The view's left and top margins in the parent; touch points are shifted by them into parent
	 * coordinates.
	 */
	private int leftPos;
	private int topPos;
	private Paint borderPaint;

	// data
	private SizeStyle stickerInfo;
	/**
	 * Range the scale gesture is clamped to; scale multiplies stickerInfo's width and height when
	 * the bitmap is rendered.
	 */
	private float maxScale = 10f;
	private final float minScale = 0.5f;
	private RelativeLayout.LayoutParams layoutParams;
	private Paint countPaint;
	/**
	 * Last row count read by refreshMissedCalls; zero draws no number.
	 */
	int missedCallCount;
	/**
	 * The background, and the rows counted as unread: new missed calls here, unread messages in
	 * SMSStickerView.
	 */
	int backgroundRes = R.drawable.widget_dialer_bg;
	Uri countUri = CallLog.Calls.CONTENT_URI;
	String countSelection = "type = 3 and new = 1";

	// touch handling
	private final int modeNone = 0;
	private final int modeMove = 1;
	private final int modeScale = 2;
	private final int modeDelete = 3;

	/**
	 * In pixels, not dp. This is the gap between the bitmap edge and the dashed outline;
	 * stickerInfo.positionX/Y add it back.
	 */
	private final int defaultPadding = 8;
	private final int defaultColor = Color.GRAY;
	private final float defaultScale = 1.0f;
	private final float defaultAngle = 0;

	/**
	 * Sticker center in parent coordinates, moved by drags and measured against by the scale
	 * gesture.
	 */
	private PointF center = new PointF();
	private float angle = defaultAngle;
	private float scale = defaultScale;

	/**
	 * Rebuilt by updateMatrix: rotation about the bitmap center, then translation into the view.
	 */
	private Matrix matrix = new Matrix();
	private Bitmap stickerBitmap;

	/**
	 * Outline corners in view coordinates after rotation and the shift in updateCorners; the two
	 * handle positions reuse the bottom-right and top-left objects.
	 */
	private Point topLeft;
	private Point topRight;
	private Point bottomLeft;
	private Point bottomRight;

	private Point scaleHandlePos = new Point();
	private Point deleteHandlePos = new Point();

	private Path outlinePath = new Path();

	private View menuView;
	private ColorPicker menu;
	private LinearLayout parentLayout;

	private BroadcastReceiver screenReceiver;

	private ViewClickListener selectListener;
	private ThemeViewListener deleteListener;
	private ChildViewListener layoutListener;

	private final int touchNone = 0;
	private final int touchMove = 1;
	private final int touchScale = 2;
	private final int touchDelete = 3;
	/**
	 * Holds hitTest results, one of touchNone..touchDelete.
	 */
	private int touchMode = touchNone;

	private int padding = defaultPadding;
	private int borderColor = defaultColor;
	/**
	 * Field initializers run after View's constructor returns, so getContext() already holds the
	 * context here.
	 */
	private int strokeWidth = DensityUtil.dip2px(getContext(), 1.5f);

	/**
	 * touchEnabled false hands events to View and hides the outline; menuEnabled false also hides
	 * it and turns a release into a select callback.
	 */
	private boolean touchEnabled = true;
	private boolean menuEnabled = true;

	private PointF prevTouch = new PointF();
	private PointF currTouch = new PointF();
	/**
	 * Raw screen coordinates of the down event, compared on release to tell a tap from a drag.
	 */
	private float downRawX = 0;
	private float downRawY = 0;

	/**
	 * Translation set by updateCorners that moves the rotated bounds so their minimum corner sits
	 * at zero; the matrix and the corners both add it.
	 */
	private int offsetX;
	private int offsetY;

	private double radiansToDegrees(double radians) {
		return 180.0D * radians / Math.PI;
	}

	public PhoneStickerView(Context context) {
		this(context, null);
		this.context = context;
	}

	public PhoneStickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public PhoneStickerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		screenReceiver = new ScreenOnReceiver(this);
	}

	private double degreesToRadians(double degrees) {
		return Math.PI * degrees / 180.0D;
	}

	private float distance(PointF from, PointF to) {
		float dx = to.x - from.x;
		float dy = to.y - from.y;
		return FloatMath.sqrt(dx * dx + dy * dy);
	}

	// touchScale: scale handle, touchDelete: delete handle, touchMove: sticker body
	private int hitTest(float x, float y) {
		PointF touch = new PointF(x, y);
		PointF scaleHandle = new PointF(this.scaleHandlePos);
		PointF deleteHandle = new PointF(this.deleteHandlePos);

		float scaleDistance = distance(touch, scaleHandle);
		float deleteDistance = distance(touch, deleteHandle);

		// A handle counts as hit within half the smaller icon side, e.g. a 48x40 icon gives radius
		// 20. The scale handle is checked first, so it wins where both circles overlap, and any
		// other point, even outside the outline, starts a move.
		if (scaleDistance < Math.min(this.iconWidth / 2, this.iconHeight / 2)) {
			return touchScale;

		}
		if (deleteDistance < Math.min(this.iconWidth / 2, this.iconHeight / 2)) {
			return touchDelete;
		}
		return touchMove;
	}

	/**
	 * Sorts the boxed values in ascending order and takes the last; minOf below takes the first.
	 * updateCorners passes the four corner coordinates.
	 */
	private int maxOf(Integer... values) {
		List<Integer> list = Arrays.asList(values);
		Collections.sort(list);
		return list.get(list.size() - 1);
	}

	private int minOf(Integer... values) {
		List<Integer> list = Arrays.asList(values);
		Collections.sort(list);
		return list.get(0);
	}

	/**
	 * Rotates point about center by the given degrees, rounding to whole pixels. With
	 * y pointing down, a positive angle turns clockwise on screen, the same direction as
	 * Matrix.postRotate, so the outline and the bitmap agree. Example: center (0,0), point (10,0)
	 * and 90 degrees give (0,10).
	 */
	private Point rotatePoint(Point center, Point point,
			float degrees) {
		Point offset = new Point();

		offset.x = (point.x - center.x);
		offset.y = (point.y - center.y);

		double radian = 0.0D;
		Point rotated = new Point();
		double c = Math.sqrt(offset.x * offset.x + offset.y
				* offset.y);

		// The point's polar angle is built quadrant by quadrant from asin of a non-negative ratio
		// plus a quarter-turn offset, giving a value in [0, 2π). Example: offset (-10, 0) takes
		// the second branch, π/2 + asin(1) = π.
		if ((offset.x != 0) || (offset.y != 0)) {
			if ((offset.x >= 0) && (offset.y >= 0)) {
				radian = Math.asin(offset.y / c);
			} else {
				if ((offset.x < 0) && (offset.y >= 0)) {
					radian = 1.5707963267948966D
							+ Math.asin(Math.abs(offset.x) / c);
				} else if ((offset.x < 0) && (offset.y < 0)) {
					radian = Math.PI
							+ Math.asin(Math.abs(offset.y) / c);
				} else if ((offset.x >= 0) && (offset.y < 0)) {
					radian = 4.71238898038469D
							+ Math.asin(offset.x / c);
				}
			}

			// Going through degrees lets the caller's degree value be added directly; cos and sin
			// then rebuild the offset at the same radius c.
			double rotatedRadian = degreesToRadians(radiansToDegrees(radian) + degrees);

			rotated.x = ((int) Math.round(c * Math.cos(rotatedRadian)));

			rotated.y = ((int) Math.round(c * Math.sin(rotatedRadian)));

			rotated.x += center.x;

			rotated.y += center.y;

			return rotated;
		}

		// a point on the center itself is returned unchanged
		return center;
	}

	/**
	 * Rotates the rectangle (left, top)-(right, bottom) about its center. It
	 * then shifts the corners so the rotated bounding box starts half an icon in from the view's
	 * top-left, leaving room for the handles that sit on the corners. Example at 0 degrees, with a
	 * 100x100 bitmap and padding 8: x runs from -8 to 108, boundsWidth is 116 and offsetX = 58 -
	 * 50 = 8, so topLeft.x becomes iconWidth/2.
	 */
	private void updateCorners(int left, int top, int right,
			int bottom, float degrees) {
		Point leftTop = new Point(left, top);
		Point rightTop = new Point(right, top);
		Point rightBottom = new Point(right, bottom);
		Point leftBottom = new Point(left, bottom);
		Point middle = new Point((left + right) / 2,
				(top + bottom) / 2);

		this.topLeft = rotatePoint(middle, leftTop, degrees);

		this.topRight = rotatePoint(middle, rightTop, degrees);

		this.bottomRight = rotatePoint(middle, rightBottom, degrees);

		this.bottomLeft = rotatePoint(middle, leftBottom, degrees);

		int maxX = maxOf(this.topLeft.x,
				this.topRight.x,
				this.bottomRight.x,
				this.bottomLeft.x);

		int minX = minOf(this.topLeft.x,
				this.topRight.x,
				this.bottomRight.x,
				this.bottomLeft.x);

		this.boundsWidth = (maxX - minX);

		int maxY = maxOf(this.topLeft.y,
				this.topRight.y,
				this.bottomRight.y,
				this.bottomLeft.y);

		int minY = minOf(this.topLeft.y,
				this.topRight.y,
				this.bottomRight.y,
				this.bottomLeft.y);

		this.boundsHeight = (maxY - minY);

		Point boundsCenter = new Point((maxX + minX) / 2, (maxY + minY) / 2);

		int cx = this.boundsWidth / 2;
		int cy = this.boundsHeight / 2;

		int mx = boundsCenter.x;
		int my = boundsCenter.y;

		// Moves the bounds center to (boundsWidth/2, boundsHeight/2), so the box's minimum corner
		// lands at zero before the half-icon margin is added.
		this.offsetX = (cx - mx);
		this.offsetY = (cy - my);

		int hw = this.iconWidth / 2;
		int hh = this.iconHeight / 2;

		this.topLeft.x += this.offsetX + hw;
		this.topRight.x += this.offsetX + hw;
		this.bottomRight.x += this.offsetX + hw;
		this.bottomLeft.x += this.offsetX + hw;

		this.topLeft.y += this.offsetY + hh;
		this.topRight.y += this.offsetY + hh;
		this.bottomRight.y += this.offsetY + hh;
		this.bottomLeft.y += this.offsetY + hh;

		// The handles are the same Point objects as the corners: scale at bottom-right, delete at
		// top-left.
		this.scaleHandlePos = getCorner(2);
		this.deleteHandlePos = getCorner(0);
	}

	/**
	 * Indices run clockwise from top-left; any index outside 0..3 falls back to top-left.
	 */
	private Point getCorner(int index) {
		Point corner;
		switch (index) {
		case 0:
			corner = this.topLeft;
			break;
		case 1:
			corner = this.topRight;
			break;
		case 2:
			corner = this.bottomRight;
			break;
		case 3:
			corner = this.bottomLeft;
			break;
		default:
			corner = this.topLeft;
		}

		return corner;
	}

	private void initResources() {
		this.borderPaint = new Paint();
		this.borderPaint.setAntiAlias(true);
		this.borderPaint.setColor(this.borderColor);
		this.borderPaint.setStrokeWidth(this.strokeWidth);

		this.borderPaint.setStyle(Paint.Style.STROKE);

		// Dashes of 15 px drawn and 15 px skipped, the pattern starting 1 px in.
		DashPathEffect effect = new DashPathEffect(new float[] { 15, 15, 15, 15 },
				1);
		borderPaint.setPathEffect(effect);

		// Icons load only once, so a second bind reuses them.
		if (this.scaleIcon == null) {
			this.scaleIcon = getContext().getResources().getDrawable(
					R.drawable.ic_content_fix);
		}

		if (this.deleteIcon == null) {
			this.deleteIcon = getContext().getResources().getDrawable(
					R.drawable.ic_content_del);
		}

		this.iconWidth = this.scaleIcon.getIntrinsicWidth();
		this.iconHeight = this.scaleIcon.getIntrinsicHeight();

		// Needs stickerBitmap and stickerInfo already set, which bindSticker does before calling
		// this.
		updateMatrix();
	}

	private void updateMatrix() {
		// The outline is the bitmap grown by padding on each side and rotated about the same point
		// the matrix turns the bitmap about, so the dashed box stays centered on the image.
		int w = this.stickerBitmap.getWidth();
		int h = this.stickerBitmap.getHeight();
		int pl = -this.padding;
		int pt = -this.padding;
		int pr = w + this.padding;
		int pb = h + this.padding;

		updateCorners(pl, pt, pr, pb, this.angle);

		// setScale replaces the whole matrix, so earlier rotations and translations do not pile up
		// between calls.
		this.matrix.setScale(1.0F, 1.0F);
		this.matrix.postRotate(this.angle % 360.0F, w / 2, h / 2);
		this.matrix.postTranslate(this.offsetX + (this.iconWidth / 2),
				this.offsetY + (this.iconHeight / 2));
		// The current angle and scale are written back to stickerInfo, the rotation truncated to
		// whole degrees.
		this.stickerInfo.rotation = (int) angle;
		this.stickerInfo.scale = this.scale;

		invalidate();
	}

	private void showMenu() {
		// The picker is built once and seeded with the current color from stickerInfo.count; later
		// calls only re-attach its view.
		if (this.menuView == null) {
			this.menu = new ColorPicker(getContext());
			this.menu.setColorChangeListener(this);
			this.menu.setCurrentColor(this.stickerInfo.count);
			this.menuView = menu.getView();
		}

		// A view can have only one parent, so it is added to parentLayout only while detached;
		// parentLayout must be set before the first call.
		if ((this.menuView != null) && (this.menuView.getParent() == null)) {
			this.parentLayout.addView(this.menuView);
		}
	}

	private void renderBitmap() {
		BitmapDrawable bitmapDrawable;
		Bitmap background;
		// stickerInfo.count holds the tint color here; setColor stores the picker's colors in it.
		Drawable tinted = BitmapUtils.tintResourceDrawable(context,
				backgroundRes, this.stickerInfo.count);
		if ((tinted != null)
				&& ((bitmapDrawable = (BitmapDrawable) tinted) != null)) {
			background = bitmapDrawable.getBitmap();
		} else {
			background = null;
		}
		// Without a tinted drawable, the untinted resource is decoded instead.
		if (background == null) {
			background = BitmapUtils.decodeResource(this.context,
					backgroundRes);
		}

		// The output size is the stored size times the current scale; e.g. 100x80 at scale 1.5
		// gives 150x120, with a text size of 60 px minus 2 dp.
		Bitmap scaled = BitmapUtils.scaleBitmapToSize(background,
				(int) (this.stickerInfo.width * scale),
				(int) (this.stickerInfo.height * scale));

		int w = scaled.getWidth();
		int h = scaled.getHeight();

		int textSize = h / 2 - DensityUtil.dip2px(this.context, 2);

		this.countPaint = new Paint();
		this.countPaint.setAntiAlias(true);
		this.countPaint.setColor(this.stickerInfo.count);
		this.countPaint.setTextSize(textSize);
		// The width of one glyph serves as both the text's inset from the right edge and its
		// baseline, which puts the number in the top-right corner.
		int textWidth = (int) this.countPaint.measureText("测");

		this.stickerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(this.stickerBitmap);

		this.countPaint.setTextAlign(Paint.Align.CENTER);

		canvas.drawBitmap(scaled, 0, 0, this.countPaint);

		if (0 != this.missedCallCount) {
			canvas.drawText(this.missedCallCount + "", w - textWidth / 2,
					textWidth, this.countPaint);
		}
	}

	public void updateLayout() {
		// The view is the rotated bounds plus one icon, half an icon on each side for the handles,
		// centered on center. Example: center (200, 300), 40x40 icons and 116x116 bounds give a
		// 156x156 view at left 122, top 222, and positionX 150.
		int newWidth = this.iconWidth + this.boundsWidth;
		int newHeight = this.iconHeight + this.boundsHeight;

		int newLeft = (int) (this.center.x - newWidth / 2);
		int newTop = (int) (this.center.y - newHeight / 2);

		// Nothing is pushed to the parent unless left or top moved.
		if ((this.leftPos != newLeft) || (this.topPos != newTop)) {
			this.leftPos = newLeft;
			this.topPos = newTop;
			this.layoutParams.leftMargin = this.leftPos;
			this.layoutParams.topMargin = this.topPos;
			this.layoutParams.width = newWidth;
			this.layoutParams.height = newHeight;
			this.layoutListener.updateChildLayout(this, this.layoutParams);

			// The stored position is where the unrotated bitmap's top-left sits in the parent:
			// the view origin plus half an icon plus padding.
			this.stickerInfo.positionX = (this.leftPos + this.iconWidth / 2 + this.padding);

			this.stickerInfo.positionY = (this.topPos + this.iconHeight / 2 + this.padding);
			// layout() places the view at once instead of waiting for the parent's next layout
			// pass.
			layout(newLeft, newTop, newLeft + newWidth, newTop + newHeight);
		}
	}

	public void setAngle(float a) {
		// An equal angle skips the rebuild and the redraw.
		if (this.angle != a) {
			this.angle = a;
			updateMatrix();
		}
	}

	@Override
	public void setColor(int color) {
		// Picker callback: the color is stored, the bitmap is re-rendered with it, and then the
		// matrix and outline are rebuilt.
		this.stickerInfo.count = color;
		renderBitmap();
		updateMatrix();
	}

	/**
	 * Counts the rows of countUri that match countSelection: call-log rows with type 3
	 * (CallLog.Calls.MISSED_TYPE) that are still marked new, or unread inbox messages. When
	 * countOnly is true, the count is stored without re-rendering, for callers that have no
	 * stickerInfo or bitmap yet. Any exception, such as a missing permission, leaves the previous
	 * count in place.
	 */
	public void refreshMissedCalls(Context context, boolean countOnly) {
		Cursor cursor = null;

		int missedCalls = 0;
		try {
			cursor = context.getContentResolver().query(countUri, null, countSelection, null, null);
			if (cursor != null) {
				missedCalls = cursor.getCount();
				// An unchanged count skips the re-render.
				if (this.missedCallCount != missedCalls) {
					this.missedCallCount = missedCalls;
					if (!countOnly) {
						renderBitmap();
						updateMatrix();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public void setParentLayout(LinearLayout parentLayout) {
		this.parentLayout = parentLayout;
	}

	public void setStickerLayoutParams(RelativeLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	public void setSelectListener(ViewClickListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setDeleteListener(
			ThemeViewListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setLayoutListener(
			ChildViewListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	public void bindSticker(SizeStyle info) {
		// The receiver created in the constructor is registered for screen-on broadcasts.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		this.context.registerReceiver(this.screenReceiver, filter);
		// Only the count is read here because stickerInfo and the bitmap are not set yet;
		// renderBitmap below draws it.
		refreshMissedCalls(this.context, true);

		this.stickerInfo = info;
		// scale must be set before renderBitmap, which sizes the bitmap by it.
		this.scale = this.stickerInfo.scale;

		renderBitmap();

		Matrix rotation = new Matrix();
		rotation.postRotate(this.stickerInfo.rotation,
				stickerBitmap.getWidth() / 2, stickerBitmap.getHeight() / 2);

		// Rotating into a new bitmap yields the rotated bounding-box size, so center is the stored
		// position plus half that box.
		Bitmap rotated = Bitmap.createBitmap(this.stickerBitmap, 0, 0,
				this.stickerBitmap.getWidth(), this.stickerBitmap.getHeight(),
				rotation, true);

		this.center.x = (info.positionX + rotated.getWidth() / 2.0F);

		this.center.y = (info.positionY + rotated.getHeight() / 2.0F);

		// angle is set before initResources so that its updateMatrix uses the stored rotation.
		this.angle = info.rotation;

		initResources();
		if (this.menuEnabled)
			showMenu();
	}

	/**
	 * Both setters only redraw; onDraw shows the outline and handles only while both flags are
	 * true.
	 */
	public void setTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
		invalidate();
	}

	public void setMenuEnabled(boolean enabled) {
		this.menuEnabled = enabled;
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		// updateLayout runs before each draw, so the view's frame and the stored position follow
		// center and the latest bounds.
		updateLayout();
		super.onDraw(canvas);

		if (this.stickerBitmap != null) {
			canvas.drawBitmap(this.stickerBitmap, this.matrix, null);
			if ((this.touchEnabled) && (this.menuEnabled)) {
				this.outlinePath.reset();
				this.outlinePath.moveTo(this.topLeft.x, this.topLeft.y);
				this.outlinePath.lineTo(this.topRight.x, this.topRight.y);
				this.outlinePath.lineTo(this.bottomRight.x, this.bottomRight.y);
				this.outlinePath.lineTo(this.bottomLeft.x, this.bottomLeft.y);
				this.outlinePath.lineTo(this.topLeft.x, this.topLeft.y);
				this.outlinePath.lineTo(this.topRight.x, this.topRight.y);
				canvas.drawPath(this.outlinePath, this.borderPaint);
				// Each handle icon is centered on its corner.
				this.scaleIcon.setBounds(
						this.scaleHandlePos.x - iconWidth / 2,
						this.scaleHandlePos.y - iconHeight / 2,
						this.scaleHandlePos.x + iconWidth / 2,
						this.scaleHandlePos.y + iconHeight / 2);

				this.scaleIcon.draw(canvas);
				this.deleteIcon.setBounds(
						this.deleteHandlePos.x - iconWidth / 2,
						this.deleteHandlePos.y - iconHeight / 2,
						this.deleteHandlePos.x + iconWidth / 2,
						this.deleteHandlePos.y + iconHeight / 2);

				this.deleteIcon.draw(canvas);
			}
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		if (!this.touchEnabled) {

			handled = super.onTouchEvent(event);
		} else {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Touch points are kept in parent coordinates by adding the view's margins,
				// because the view itself moves during a drag and local coordinates would shift
				// under the finger.
				this.prevTouch.set(event.getX() + this.leftPos, event.getY()
						+ this.topPos);

				// hitTest takes view coordinates, the space the handle positions are in.
				this.touchMode = hitTest(event.getX(), event.getY());
				downRawX = event.getRawX();
				downRawY = event.getRawY();
				handled = true;
				break;
			case MotionEvent.ACTION_MOVE:
				this.currTouch.set(event.getX() + this.leftPos, event.getY()
						+ this.topPos);

				if (this.touchMode == touchScale) {

					// Dividing by scale recovers the unscaled half size, so base is the unscaled
					// half-diagonal and s is the finger's distance from center in those units.
					// Example: a 150x120 bitmap at scale 1.5 gives half sizes 50 and 40, so base
					// is about 64, and a finger 128 px away yields about 2.
					int halfWidth = (int) (this.stickerBitmap.getWidth()
							/ this.scale / 2.0F);
					int halfHeight = (int) (this.stickerBitmap.getHeight()
							/ this.scale / 2.0F);

					float base = FloatMath.sqrt(halfWidth * halfWidth
							+ halfHeight * halfHeight);

					float s = distance(this.center, this.currTouch) / base;

					if (s <= minScale) {
						s = minScale;
					} else if (s >= maxScale) {
						s = maxScale;
					}
					Log.i("debug", "scale: " + s);

					this.scale = s;
					// A new scale changes the bitmap's size, so it is re-rendered and the corners
					// recomputed.
					renderBitmap();
					updateMatrix();
				} else if (this.touchMode == touchMove) {
					// A drag moves center by the finger's step, and updateLayout then shifts the
					// view.
					this.center.x += (this.currTouch.x - this.prevTouch.x);

					this.center.y += (this.currTouch.y - this.prevTouch.y);

					updateLayout();
				}
				// Stored after every move so that each step is measured from the last one.
				this.prevTouch.set(this.currTouch);

				handled = true;
				break;
			case MotionEvent.ACTION_UP:
				// Delete needs the menu enabled; it fires the listener and stops further touch
				// handling.
				if ((this.touchMode == touchDelete) && (this.menuEnabled)) {
					this.deleteListener.onDelete(this.stickerInfo, this);
					this.touchEnabled = false;
					this.touchMode = touchNone;
					return true;
				}
				this.touchMode = touchNone;
				if (this.menuEnabled) {
					float upRawX = event.getRawX();
					float upRawY = event.getRawY();
					// A release within 10 px of the down point on both raw axes counts as a tap
					// and opens the menu.
					if ((Math.abs(upRawX - this.downRawX) <= 10.0F)
							&& (Math.abs(upRawY - this.downRawY) <= 10.0F)) {
						showMenu();
					}
				}
				// With the menu disabled, every release reports a select, one on the delete handle
				// included.
				if (!this.menuEnabled) {
					this.selectListener.onViewClick(this);
				}
				handled = true;
				break;
			default:
				handled = true;
				break;
			}
		}
		return handled;
	}

	protected void onWindowVisibilityChanged(int visibility) {
		// Any visibility other than VISIBLE (0) unregisters the receiver. Nulling it afterwards
		// prevents a second unregister; VISIBLE then registers a new one as bindSticker does.
		if ((visibility != View.VISIBLE) && (this.screenReceiver != null)) {
			this.context.unregisterReceiver(this.screenReceiver);
			this.screenReceiver = null;
		} else if ((visibility == View.VISIBLE) && (this.screenReceiver == null)) {
			this.screenReceiver = new ScreenOnReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_ON);
			this.context.registerReceiver(this.screenReceiver, filter);
		}
	}
}
