/*
 * Renders the current time and date as a movable sticker in one of twelve styles (styleType 0–11).
 * Each style is painted into the off-screen faceBitmap, which is then drawn through
 * transformMatrix; while the sticker is editable, a dashed border and rotate and delete handles
 * are drawn too. applyConfig must run first: it loads the StickerConfig, text sizes, scale and
 * font, renders the face, places centerPoint, builds the handles and starts the tick handler.
 * Touch drags move centerPoint or add to rotation, and updateMatrix and updateLayoutPosition turn
 * these into corner points, layout params and values written back into the shared config.
 * applyStyle, called back from the StickerEditor panel, re-renders the face with a new font,
 * colour, alpha and zoom.
 */
package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.StickerEditor;
import com.jalrira.sticklocker.fontstyle.StickerStyleListener;
import com.jalrira.sticklocker.fontstyle.TimeUtils;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.StickerConfig;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TimeStickerView extends View implements StickerStyleListener{
	/**
	 * Shared with the caller; updateMatrix, updateLayoutPosition and applyStyle write rotation,
	 * sizes, position, colours and font back into it, so later reads see the view's current state.
	 */
	private StickerConfig config;
	/**
	 * Time string from TimeUtils.formatTime; styles 1, 3, 4 and 10 split it at ':' and read both
	 * halves, so it must contain a colon.
	 */
	String timeText;
	/**
	 * Second text line; the formatter that fills it depends on the style (formatDate for 0 and 1,
	 * formatDateTime for 2 and 5, formatWeekday for 7), and other styles leave it unset.
	 */
	String dateText;
	/**
	 * Paints are rebuilt on every render by the style method, so changes to config colour, alpha
	 * or font show only after the next render.
	 */
	private Paint primaryPaint;
	private Paint secondaryPaint;
	/**
	 * Dashed outline paint for the edit border, built in initPaintAndHandles.
	 */
	private Paint borderPaint;
	/**
	 * Parent RelativeLayout params of this view; updateLayoutPosition rewrites margins and size
	 * and hands them to layoutListener, so these must be set before the first draw.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	private ViewClickListener moveListener;
	private ThemeViewListener dropListener;
	private ChildViewListener layoutListener;
	/**
	 * Editor panel view, built once by attachToolPanel and reused; toolPanelBuilder is the editor
	 * that made it and gets scale updates from updateMatrix.
	 */
	private View toolPanelView;
	private StickerEditor toolPanelBuilder;
	private LinearLayout parentLayout;
	private Typeface customTypeface;
	/**
	 * Receives screen on/off broadcasts; registered in applyConfig, unregistered and nulled when
	 * the window is hidden, and recreated when it becomes visible again.
	 */
	private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
	/**
	 * Default text sizes in pixels from dimension resources; every style multiplies them by scale,
	 * and updateMatrix stores the products in config.
	 */
	private int baseTextSize;
	private int smallTextSize;
	/**
	 * Selects the render method in applyConfig and applyStyle; values 0–11 are handled, the first
	 * four through the named constants below.
	 */
	int styleType;
	private final float scaleStep = 0.4f;
	/**
	 * Upper bound for scale when it is read from config in applyConfig; also passed to the editor
	 * panel as the zoom range.
	 */
	private float maxScale = 2.0f;
	private final int styleNone = 0x00;
	private final int styleOne = 0x01;
	private final int styleTwo = 0x02;
	private final int styleThree = 0x03;

	/**
	 * Pixel gap between the face bitmap and the dashed border on each side.
	 */
	private final int defaultMargin = 8;
	private final int defaultColor = 0xff888888;
	private final float defaultScale = 1.0f;
	private final float defaultRotation = 0.0f;
	/**
	 * Centre of the sticker in the parent's coordinates; the window position is derived from it,
	 * and drags move it.
	 */
	private PointF centerPoint = new PointF();

	/**
	 * Accumulated rotation in degrees, positive turning clockwise on screen because y grows
	 * downward; it is not wrapped to 0–360.
	 */
	private float rotation = 0.0f;
	private float scale = 1.0f;
	private Context context;
	private Bitmap faceBitmap;
	/**
	 * Maps faceBitmap into view coordinates: an optional rotation about the bitmap centre, then a
	 * shift by offsetX/offsetY plus half a handle.
	 */
	private Matrix transformMatrix = new Matrix();
	private Drawable rotateIcon;
	private Drawable deleteIcon;

	/**
	 * Size of the axis-aligned box around the rotated border, without handles; the view is this
	 * size plus one handle in each direction.
	 */
	private int contentWidth;
	private int contentHeight;
	/**
	 * Last top-left applied to the layout params; updateLayoutPosition relayouts only when the
	 * newly computed top-left differs.
	 */
	private int windowX;
	private int windowY;

	/**
	 * Shift that moves the rotated border box so its left and top edges land at zero; computed in
	 * layoutCorners.
	 */
	private int offsetX;
	private int offsetY;
	/**
	 * Border corners in view coordinates after rotation and shifting; onDraw traces them, and the
	 * handle positions are taken from them.
	 */
	private Point cornerTopLeft;
	private Point cornerTopRight;
	private Point cornerBottomRight;
	private Point cornerBottomLeft;
	/**
	 * Centres of the rotate handle (bottom-right corner) and the delete handle (top-left corner);
	 * layoutCorners replaces them with the corner Point objects themselves.
	 */
	private Point rotateHandlePos = new Point();
	private Point deleteHandlePos = new Point();
	/**
	 * Handle box size, taken from the rotate icon's intrinsic size. Both icons use it, as do hit
	 * testing and the extra room left around the content.
	 */
	private int handleWidth;
	private int handleHeight;

	private Path borderPath = new Path();

	/**
	 * Touch modes chosen on ACTION_DOWN by hitTestHandle and cleared on ACTION_UP.
	 */
	private final int ACTION_NONE = 0;
	private final int ACTION_MOVE = 1;
	private final int ACTION_ROTATE = 2;
	private final int ACTION_DELETE = 3;

	private int touchMode = ACTION_NONE;
	/**
	 * Screen coordinates of the last down event; on up they tell a tap (at most 10 px on each
	 * axis) from a drag.
	 */
	private float downRawX;
	private float downRawY;
	private int margin = defaultMargin;
	private int borderColor = defaultColor;
	private int borderWidth;
	/**
	 * editable gates touch handling and, together with interactive, the border and handles;
	 * interactive chooses between opening the editor panel and calling the moveListener click
	 * callback.
	 */
	private boolean editable = true;
	private boolean interactive = true;
	/**
	 * Touch points in parent coordinates (event position plus windowX/windowY), so they stay
	 * comparable with centerPoint while the view itself moves under the finger.
	 */
	private PointF touchDownPoint = new PointF();
	private PointF currentTouchPoint = new PointF();

	public TimeStickerView(Context context) {
		this(context, null);
		this.context = context;
	}

	public TimeStickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	/**
	 * Border stroke width is 1.5 dp converted to pixels for the device density.
	 */
	public TimeStickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.borderWidth = DensityUtil.dip2px(getContext(), 1.5f);
	}

	private double degreesToRadians(double degrees) {
		return (Math.PI * degrees) / 180.0;
	}

	private double radiansToDegrees(double radians) {
		return (180.0 * radians) / Math.PI;
	}

	/**
	 * Euclidean distance between two points; used for handle hit tests and for the sides of the
	 * rotate gesture's triangle.
	 */
	private float distance(PointF pointA, PointF pointB) {
		float dx = pointB.x - pointA.x;
		float dy = pointB.y - pointA.y;
		return FloatMath.sqrt((dx * dx) + (dy * dy));
	}

	/**
	 * Draws the hour and minute marks for the dial style as small filled dots orbiting the centre
	 * (centerXY/2, centerXY/2). Each dot is its own bitmap, drawn at a fixed spot while the canvas
	 * is rotated by the hand angle, so the rotation carries it round the dial.
	 */
	public void drawBitmapHands(Canvas canvas, Paint linePaint, float centerXY,
			int handsColor, int textSize) {
		// 获取当前时间
		Calendar calendar = Calendar.getInstance();
		// 时钟的时针
		int hourNeedle = calendar.get(Calendar.HOUR_OF_DAY);
		// 分
		int minuteNeedle = calendar.get(Calendar.MINUTE);
		// 秒
		int secondNeedle = calendar.get(Calendar.SECOND);
		float second = secondNeedle / 60f * 360; // 秒

		// Dot side is centerXY/20 plus 2 dp scaled; for example, centerXY 400, 2 dp = 4 px and
		// scale 1 give a 24 × 24 bitmap whose circle has radius 12.
		Bitmap hours = Bitmap.createBitmap(
				(int) (centerXY / 20 + DensityUtil.dip2px(context, 2) * scale),
				(int) (centerXY / 20 + DensityUtil.dip2px(context, 2) * scale),
				Bitmap.Config.ARGB_8888);
		Bitmap minutes = Bitmap.createBitmap(
				(int) (centerXY / 20 + DensityUtil.dip2px(context, 2) * scale),
				(int) (centerXY / 20 + DensityUtil.dip2px(context, 2) * scale),
				Bitmap.Config.ARGB_8888);

		Canvas hourCanvas = new Canvas(hours);

		hourCanvas.drawCircle(
				(centerXY / 20 + DensityUtil.dip2px(context, 2) * scale) / 2.0f,
				(centerXY / 20 + DensityUtil.dip2px(context, 2) * scale) / 2.0f,
				(centerXY / 20 + DensityUtil.dip2px(context, 2) * scale) / 2.0f,
				linePaint);
		Canvas minuteCanvas = new Canvas(minutes);
		minuteCanvas.drawCircle(
				(centerXY / 20 + DensityUtil.dip2px(context, 2) * scale) / 2.0f,
				(centerXY / 20 + DensityUtil.dip2px(context, 2) * scale) / 2.0f,
				(centerXY / 20 + DensityUtil.dip2px(context, 2) * scale) / 2.0f,
				linePaint);

		// save/restore keep each hand's rotation from leaking into the next drawing step or into
		// the caller's canvas.
		canvas.save();
		// The hour angle counts twelve hours per turn and adds the minute fraction; at 15:30 it is
		// 15.5 / 12 × 360 = 465°, which draws the same as 105°.
		canvas.rotate((hourNeedle + minuteNeedle / 60f) / 12 * 360f,
				centerXY / 2.0f, centerXY / 2.0f);
		canvas.drawBitmap(hours, centerXY / 2.0f,
				centerXY / 3.0f - smallTextSize * scale
						- DensityUtil.dip2px(context, 1) * scale, linePaint);
		canvas.restore();

		canvas.save();
		// The minute angle adds the seconds fraction; at 12:45:30 it is 45.5 / 60 × 360 = 273°.
		canvas.rotate((minuteNeedle + secondNeedle / 60f) / 60 * 360f,
				centerXY / 2.0f, centerXY / 2.0f);

		canvas.drawBitmap(
				minutes,
				centerXY / 2.0f,
				smallTextSize * scale
						- (centerXY / 20 + DensityUtil.dip2px(context, 2)
								* scale) / 2, linePaint);
		canvas.restore();
	}

	/**
	 * Style 3: the hour in the large size, with ": minutes" beside it in the small size and
	 * raised. The text must contain a colon, or split[1] throws. Row height is approximated by the
	 * advance width of one wide CJK glyph, a trick repeated in several other styles.
	 */
	final void drawTimeText(String text) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(baseTextSize * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		secondaryPaint = new Paint();
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setColor(config.color);
		secondaryPaint.setTextSize(smallTextSize * scale);
		secondaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		secondaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			secondaryPaint.setTypeface(customTypeface);
		}

		String[] split = text.split("\\:");
		String hourText = split[0];
		String minuteText = ": " + split[1];

		int hourWidth = (int) primaryPaint.measureText(hourText);
		int hourHeight = (int) primaryPaint.measureText("测");
		int minuteWidth = (int) secondaryPaint.measureText(minuteText);
		int minuteHeight = (int) secondaryPaint.measureText("测");

		int maxHeight = hourHeight > minuteHeight ? hourHeight : minuteHeight;

		// Bitmap width adds 10 dp scaled of padding to both text widths; the height adds 5 dp
		// scaled to the taller glyph.
		int faceWidth = (int) (hourWidth + minuteWidth + DensityUtil.dip2px(
				context, 10) * scale);
		faceBitmap = Bitmap
				.createBitmap(
						faceWidth,
						(int) (maxHeight + DensityUtil.dip2px(context, 5)
								* scale), Bitmap.Config.ARGB_8888);
		Rect bounds = new Rect(0, 0, faceWidth, (int) (maxHeight + DensityUtil
				.dip2px(context, 5) * scale));
		Canvas primaryCanvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm = primaryPaint.getFontMetricsInt();
		// Centres the font's top-to-bottom extent in bounds. For example, height 60, fm.top −40
		// and fm.bottom 10 give 0 + (60 − 10 − 40) / 2 + 40 = 45, so the glyphs span 5 to 55. The
		// other styles use the same formula.
		int baseline = bounds.top
				+ ((bounds.bottom - bounds.top - fm.bottom + fm.top) / 2 - fm.top);

		primaryPaint.setTextAlign(Paint.Align.CENTER);
		secondaryPaint.setTextAlign(Paint.Align.CENTER);

		// With CENTER alignment x is the text's midpoint: the hour is centred a quarter of its
		// width left of the middle, and the minute part a full width right of it and half a glyph
		// height higher.
		primaryCanvas.drawText(hourText, bounds.centerX() - hourWidth / 4,
				baseline, primaryPaint);
		primaryCanvas.drawText(minuteText, bounds.centerX() + minuteWidth,
				baseline - hourHeight / 2, secondaryPaint);

	}

	/**
	 * Four-cell layout: hour top-left, second date part top-right, minute bottom-left, first date
	 * part bottom-right, with a vertical divider between the columns. The date must contain a
	 * double space, or dateParts[1] throws.
	 */
	final void drawTwoLineText(String firstLine, String secondLine) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(baseTextSize * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		secondaryPaint = new Paint();
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setColor(config.color);
		secondaryPaint.setTextSize(smallTextSize * scale);
		secondaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		secondaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			secondaryPaint.setTypeface(customTypeface);
		}

		String[] timeParts = firstLine.split("\\:");
		String hourText = timeParts[0];
		String minuteText = timeParts[1];
		String[] dateParts = secondLine.split("  ");
		String firstDatePart = dateParts[0];
		String secondDatePart = dateParts[1];

		int hourWidth = (int) primaryPaint.measureText(hourText);
		int minuteWidth = (int) primaryPaint.measureText(minuteText);
		int firstDatePartWidth = (int) secondaryPaint.measureText(firstDatePart);
		int secondDatePartWidth = (int) secondaryPaint.measureText(secondDatePart);

		int timeColumnWidth = hourWidth > minuteWidth ? hourWidth
				: minuteWidth;

		// Face width is the wider row, hour plus second date part or minute plus first date part,
		// plus 15 dp scaled; for example, rows of 120 and 110 px at density 2 give 120 + 30 = 150.
		int faceWidth = hourWidth + secondDatePartWidth > minuteWidth
				+ firstDatePartWidth ? hourWidth + secondDatePartWidth : minuteWidth
				+ firstDatePartWidth;
		faceWidth = (int) (faceWidth + DensityUtil.dip2px(context, 15) * scale);

		// Both rows take their height from the large paint's glyph width, with a 10 px gap between
		// them; the bottom row's text is drawn 10 px lower to use it.
		int topRowHeight = (int) primaryPaint.measureText("测");
		int bottomRowHeight = (int) primaryPaint.measureText("测");
		int faceHeight = topRowHeight + bottomRowHeight + 10;

		faceBitmap = Bitmap.createBitmap(faceWidth, faceHeight,
				Bitmap.Config.ARGB_8888);
		Rect bounds1 = new Rect(0, 0, faceWidth, topRowHeight);
		Rect bounds2 = new Rect(0, topRowHeight, faceWidth, bottomRowHeight
				+ topRowHeight);

		Canvas primaryCanvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm1 = primaryPaint.getFontMetricsInt();
		int baseline1 = bounds1.top
				+ ((bounds1.bottom - bounds1.top - fm1.bottom + fm1.top) / 2 - fm1.top);
		Paint.FontMetricsInt fm2 = secondaryPaint.getFontMetricsInt();
		int baseline2 = bounds2.top
				+ ((bounds2.bottom - bounds2.top - fm2.bottom + fm2.top) / 2 - fm2.top);

		primaryPaint.setTextAlign(Paint.Align.CENTER);
		secondaryPaint.setTextAlign(Paint.Align.CENTER);

		// Time digits are placed 7 dp scaled further left of a point half their width left of the
		// middle; the date parts mirror this to the right with 5 dp.
		primaryCanvas.drawText(hourText,
				bounds1.centerX() - hourWidth / 2
						- DensityUtil.dip2px(context, 7) * scale, baseline1,
				primaryPaint);
		primaryCanvas.drawText(secondDatePart,
				bounds1.centerX() + secondDatePartWidth / 2
						+ DensityUtil.dip2px(context, 5) * scale, baseline1,
				secondaryPaint);

		primaryCanvas.drawText(minuteText,
				bounds2.centerX() - minuteWidth / 2
						- DensityUtil.dip2px(context, 7) * scale,
				baseline2 + 10, primaryPaint);
		primaryCanvas.drawText(firstDatePart,
				bounds2.centerX() + firstDatePartWidth / 2
						+ DensityUtil.dip2px(context, 5) * scale,
				baseline2 + 10, secondaryPaint);

		// The divider sits 7 dp scaled right of the wider time column and runs from 7 dp below the
		// top to 5 dp above the bottom row's lower edge; bounds2.bottom is 10 px above the bitmap
		// bottom.
		primaryCanvas.drawLine(
				bounds1.left + timeColumnWidth + DensityUtil
						.dip2px(context, 7) * scale, bounds1.top + DensityUtil
						.dip2px(context, 7) * scale, timeColumnWidth
						+ bounds2.left + DensityUtil.dip2px(context, 7) * scale,
				bounds2.bottom - DensityUtil.dip2px(context, 5) * scale,
				primaryPaint);
	}

	/**
	 * Styles 0 and 2: the first line in the large size, centred over the second line in the small
	 * size. Width is the wider line; height is both glyph heights plus 7 dp scaled. The second
	 * row's box includes that gap, so the second line is centred in it.
	 */
	final void drawStackedText(String firstLine, String secondLine) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(baseTextSize * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		secondaryPaint = new Paint();
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setColor(config.color);
		secondaryPaint.setTextSize(smallTextSize * scale);

		secondaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		secondaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			secondaryPaint.setTypeface(customTypeface);
		}

		int firstWidth = (int) primaryPaint.measureText(firstLine);
		int firstHeight = (int) primaryPaint.measureText("测");
		int secondWidth = (int) secondaryPaint.measureText(secondLine);
		int secondHeight = (int) secondaryPaint.measureText("测");

		int faceWidth = firstWidth > secondWidth ? firstWidth : secondWidth;
		int faceHeight = (int) (firstHeight + secondHeight + DensityUtil.dip2px(
				context, 7) * scale);

		faceBitmap = Bitmap.createBitmap(faceWidth, faceHeight,
				Bitmap.Config.ARGB_8888);
		Rect bounds1 = new Rect(0, 0, faceWidth, firstHeight);
		Rect bounds2 = new Rect(0, firstHeight, faceWidth, (int) (secondHeight
				+ firstHeight + DensityUtil.dip2px(context, 7) * scale));

		Canvas primaryCanvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm1 = primaryPaint.getFontMetricsInt();
		int baseline1 = bounds1.top
				+ ((bounds1.bottom - bounds1.top - fm1.bottom + fm1.top) / 2 - fm1.top);
		Paint.FontMetricsInt fm2 = secondaryPaint.getFontMetricsInt();
		int baseline2 = bounds2.top
				+ ((bounds2.bottom - bounds2.top - fm2.bottom + fm2.top) / 2 - fm2.top);

		primaryPaint.setTextAlign(Paint.Align.CENTER);
		secondaryPaint.setTextAlign(Paint.Align.CENTER);

		primaryCanvas.drawText(firstLine, bounds1.centerX(), baseline1,
				primaryPaint);
		primaryCanvas.drawText(secondLine, bounds2.centerX(), baseline2,
				secondaryPaint);
	}

	/**
	 * Style 4: hour above minute, both at the base size, with fake bold on the hour and no colon
	 * drawn; the text must still contain one. Both baselines come from one centred baseline across
	 * the two-row box, moved up and down by half a glyph height, and the bitmap is 10 px taller
	 * than that box.
	 */
	final void drawBoldTimeText(String text) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		// 粗体
		primaryPaint.setFakeBoldText(true);
		primaryPaint.setStrokeWidth(5);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(baseTextSize * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		secondaryPaint = new Paint();
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setColor(config.color);
		secondaryPaint.setTextSize(baseTextSize * scale);
		secondaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		secondaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			secondaryPaint.setTypeface(customTypeface);
		}
		String[] split = text.split("\\:");
		String hourText = split[0];
		String minuteText = split[1];
		int hourWidth = (int) primaryPaint.measureText(hourText);
		int minuteWidth = (int) primaryPaint.measureText(minuteText);
		int hourHeight = (int) primaryPaint.measureText("测");
		int minuteHeight = (int) primaryPaint.measureText("测");
		int faceHeight = hourHeight + minuteHeight + 10;
		int faceWidth = hourWidth > minuteWidth ? hourWidth : minuteWidth;

		faceBitmap = Bitmap
				.createBitmap(faceWidth, faceHeight, Bitmap.Config.ARGB_8888);
		Rect bounds1 = new Rect(0, 0, faceWidth, hourHeight + minuteHeight);
		Canvas primaryCanvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm1 = primaryPaint.getFontMetricsInt();
		int baseline1 = bounds1.top
				+ ((bounds1.bottom - bounds1.top - fm1.bottom + fm1.top) / 2 - fm1.top);

		primaryPaint.setTextAlign(Paint.Align.CENTER);
		secondaryPaint.setTextAlign(Paint.Align.CENTER);

		primaryCanvas.drawText(hourText, bounds1.centerX(),
				baseline1 - hourHeight / 2, primaryPaint);
		primaryCanvas.drawText(minuteText, bounds1.centerX(),
				baseline1 + hourHeight / 2, secondaryPaint);
	}

	/**
	 * Style 5: two lines at two-thirds of the usual sizes inside a stroked square and diamond. The
	 * bitmap is a square with side twice the wider line. For example, widerWidth 201 gives side
	 * 402, a square inset of 402 / 5 = 80 and a far edge of 80 × 4 = 320, since the integer
	 * division runs before the multiply.
	 */
	final void drawDiamondFrameText(String text, String secondLine) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(baseTextSize * scale / 3 * 2);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		secondaryPaint = new Paint();
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setColor(config.color);
		secondaryPaint.setTextSize(smallTextSize * scale / 3 * 2);
		secondaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		secondaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			secondaryPaint.setTypeface(customTypeface);
		}

		int firstWidth = (int) primaryPaint.measureText(text);
		int firstHeight = (int) primaryPaint.measureText("测");
		int secondWidth = (int) secondaryPaint.measureText(secondLine);
		int secondHeight = (int) secondaryPaint.measureText("测");

		int widerWidth = firstWidth > secondWidth ? firstWidth : secondWidth;
		faceBitmap = Bitmap.createBitmap(2 * widerWidth, 2 * widerWidth,
				Bitmap.Config.ARGB_8888);

		Rect bounds = new Rect(widerWidth * 2 / 5, widerWidth * 2 / 5,
				widerWidth * 2 / 5 * 4, widerWidth * 2 / 5 * 4);

		Canvas canvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm = primaryPaint.getFontMetricsInt();
		int baseline = bounds.top
				+ ((bounds.bottom - bounds.top - fm.bottom + fm.top) / 2 - fm.top);

		primaryPaint.setTextAlign(Paint.Align.CENTER);
		secondaryPaint.setTextAlign(Paint.Align.CENTER);

		// The first line sits one small-glyph height above the centred baseline; the second line
		// sits 10 dp scaled below it.
		canvas.drawText(text, bounds.centerX(), baseline - secondHeight,
				primaryPaint);
		canvas.drawText(
				secondLine,
				bounds.centerX(),
				baseline
						+ DensityUtil.dip2px(context, 10)
						* scale, secondaryPaint);

		// The frame stroke is 2 px in the config colour (the later setColor replaces white), with
		// the same shadow and alpha as the text.
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setFakeBoldText(true); // 设置是否为粗体文字
		paint.setStrokeWidth(2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(config.color);
		paint.setTextSize(smallTextSize);
		paint.setShadowLayer(5, 0, 0, config.shadowColor);
		paint.setAlpha(config.alpha);

		// The diamond joins the midpoints of the four bitmap edges, for example (0,200),
		// (200,400), (400,200) and (200,0) for side 400.
		Path diamondPath = new Path();
		diamondPath.moveTo(0, widerWidth * 2 / 2);
		diamondPath.lineTo(widerWidth * 2 / 2, widerWidth * 2);
		diamondPath.lineTo(widerWidth * 2, widerWidth * 2 / 2);
		diamondPath.lineTo(widerWidth * 2 / 2, 0);
		diamondPath.close();
		canvas.drawPath(diamondPath, paint);

		 Path squarePath = new Path();
         squarePath.moveTo(widerWidth * 2 / 5, widerWidth * 2 / 5);
         squarePath.lineTo(widerWidth * 2 / 5, widerWidth * 2 / 5 * 4);
         squarePath.lineTo(widerWidth * 2 / 5 * 4, widerWidth * 2 / 5 * 4);
         squarePath.lineTo(widerWidth * 2 / 5 * 4, widerWidth * 2 / 5);
         squarePath.close();
         canvas.drawPath(squarePath, paint);
	}

	/**
	 * Sizes the view to the rotated content plus one handle per axis and centres it on
	 * centerPoint. For example, content 300 × 100, handles 40 × 40 and centre (500, 400) give 340
	 * × 140 at (330, 330). The change check looks at position only. config.positionX/Y become the
	 * face's top-left: 330 + 20 + 8 = 358 with the default margin.
	 */
	public void updateLayoutPosition() {
		int newWidth = contentWidth + handleWidth;
		int newHeight = contentHeight + handleHeight;
		int newX = (int) (centerPoint.x - (newWidth / 2));
		int newY = (int) (centerPoint.y - (newHeight / 2));
		if (windowX != newX || windowY != newY) {
			windowX = newX;
			windowY = newY;

			// The params go to the listener for the parent, and layout() moves the view right away
			// instead of waiting for the next layout pass.
			layoutParams.leftMargin = windowX;
			layoutParams.topMargin = windowY;
			layoutParams.width = newWidth;
			layoutParams.height = newHeight;

			layoutListener.updateChildLayout(this, layoutParams);

			config.positionX = windowX + handleWidth / 2 + margin;
			config.positionY = windowY + handleHeight / 2 + margin;
			layout(newX, newY, newWidth + newX, newHeight + newY);
		}

	}

	/**
	 * Public entry for an absolute angle. The range is not checked, and updateMatrix needs
	 * faceBitmap and config, so call it only after applyConfig.
	 */
	public void setRotationDegrees(float degrees) {
		if (rotation != degrees) {
			rotation = degrees;
			updateMatrix();
		}
	}

	/**
	 * Returns the smallest value by sorting a list backed by the varargs array; an empty call
	 * throws, but layoutCorners passes four values each time. maxValue takes the last element the
	 * same way.
	 */
	private int minValue(Integer... params) {
		List<Integer> values = Arrays.asList(params);
		Collections.sort(values);
		return values.get(0);
	}

	private int maxValue(Integer... params) {
		List<Integer> values = Arrays.asList(params);
		Collections.sort(values);
		return values.get(values.size() - 1);
	}

	/**
	 * Hit test in view coordinates against the handle centres, with a radius of the smaller
	 * half-side of the handle. Rotate wins where both overlap, and any other point, even one
	 * outside the border, starts a move.
	 */
	private int hitTestHandle(float x, float y) {
		PointF touchPoint = new PointF(x, y);
		PointF rotateHandle = new PointF(rotateHandlePos);
		PointF deleteHandle = new PointF(deleteHandlePos);
		float rotateDistance = distance(touchPoint, rotateHandle);
		float deleteDistance = distance(touchPoint, deleteHandle);

		if (rotateDistance < Math.min(handleWidth / 2, handleHeight / 2)) {
			return ACTION_ROTATE;
		} else if (deleteDistance < Math.min(handleWidth / 2, handleHeight / 2)) {
			return ACTION_DELETE;
		}
		return ACTION_MOVE;
	}

	/**
	 * Maps 0–3 to top-left, top-right, bottom-right and bottom-left; any other value yields
	 * top-left. It returns the stored Point itself, so the handle fields share the corner objects.
	 */
	private Point getCorner(int flag) {
		Point point = cornerTopLeft;
		switch (flag) {
		case 0:
			point = cornerTopLeft;
			break;
		case 1:
			point = cornerTopRight;
			break;
		case 2:
			point = cornerBottomRight;
			break;
		case 3:
			point = cornerBottomLeft;
			break;
		}
		return point;
	}

	/**
	 * Rotates point about origin by angle degrees. It finds the offset's polar angle with asin in
	 * one of four quadrant branches, adds angle, and converts back with rounding. Because y grows
	 * downward, positive angles turn clockwise on screen: (10, 0) about (0, 0) by 90 gives (0,
	 * 10). A point equal to origin is returned unchanged.
	 */
	private Point rotatePoint(Point origin, Point point, float angle) {
		Point newPoint = new Point();
		newPoint.x = point.x - origin.x;
		newPoint.y = point.y - origin.y;
		double newAngle = 0;

		Point newXY = new Point();
		double diagonal = Math.sqrt(newPoint.x * newPoint.x + newPoint.y
				* newPoint.y);

		if (newPoint.x != 0 || newPoint.y != 0) {
			// Quadrant example: the offset (−1, −1) takes the third branch, π + asin(1/√2) = 5π/4,
			// which is 225°.
			if (newPoint.x >= 0 && newPoint.y >= 0) {
				newAngle = Math.asin(newPoint.y / diagonal);
			} else if (newPoint.x < 0 && newPoint.y >= 0) {
				newAngle = Math.PI / 2 + Math.asin(Math.abs(newPoint.x)	/ diagonal);
			} else if (newPoint.x < 0 && newPoint.y < 0) {
				newAngle = Math.PI + Math.asin(Math.abs(newPoint.y) / diagonal);
			} else if (newPoint.x >= 0 && newPoint.y < 0) {
				newAngle = 3.0 / 2 * Math.PI + Math.asin(newPoint.x / diagonal);
			}

			newAngle = radiansToDegrees(newAngle);
			newAngle += angle;
			double newRadian = degreesToRadians(newAngle);
			newXY.x = (int) Math.round(Math.cos(newRadian) * diagonal);
			newXY.y = (int) Math.round(Math.sin(newRadian) * diagonal);
			newXY.x += origin.x;
			newXY.y += origin.y;

			return newXY;
		}

		return point;
	}

	/**
	 * Style 8: bold small-size time centred on a tinted background image. The background falls
	 * back to a default resource when the tinted drawable yields no bitmap. It then goes through
	 * scaleBitmapXY with 0.8 and then with scale, so the face size follows the image, not the
	 * text.
	 */
	final void drawTintedBackgroundTime(String text) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setFakeBoldText(true); // 设置是否为粗体文字
		primaryPaint.setStrokeWidth(5);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(smallTextSize * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		Drawable drawable = BitmapUtils.tintResourceDrawable(context, R.drawable.time_bg_1, config.color);
		BitmapDrawable bd = (BitmapDrawable) drawable;

		Bitmap tempBitmap = null;
		if (bd != null) {
			tempBitmap = bd.getBitmap();
		}
		if (tempBitmap == null) {
			tempBitmap = BitmapUtils.decodeResource(context, R.drawable.time_bg_default);
		}
		Bitmap bmpStyle = BitmapUtils.scaleBitmapXY(tempBitmap, 0.8f, 0.8f);

		bmpStyle = BitmapUtils.scaleBitmapXY(bmpStyle, scale, scale);

		int bitmapWidth = bmpStyle.getWidth();
		int bitmapHeight = bmpStyle.getHeight();
		faceBitmap = Bitmap.createBitmap(bmpStyle, 0, 0, bitmapWidth, bitmapHeight);
		Rect bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);

		Canvas canvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm1 = primaryPaint.getFontMetricsInt();
		int baseline1 = bounds.top
				+ ((bounds.bottom - bounds.top - fm1.bottom + fm1.top) / 2 - fm1.top);
		primaryPaint.setTextAlign(Paint.Align.CENTER);

		canvas.drawText(
				text,
				bounds.centerX(),
				baseline1,
				primaryPaint);
	}
	
	/**
	 * 画指针
	 */
	public void drawClockHands(Canvas canvas, Paint linePaint, int radius, int hands) {
		// Draws two line hands centred at (radius/2, radius/2), so radius is really the side of
		// the square being drawn on. Each hand starts 10 dp scaled below the centre; the hour hand
		// ends at y = radius/4 and the minute hand at radius/6, which makes it longer. For
		// example, 9:45 turns the hour hand by (9 + 0.75) / 12 × 360 = 292.5°.
		Calendar calendar = Calendar.getInstance();
		// 时钟的时针
		int hourNeedle = calendar.get(Calendar.HOUR_OF_DAY);
		// 分
		int minuteNeedle = calendar.get(Calendar.MINUTE);
		// 秒
		int secondNeedle = calendar.get(Calendar.SECOND);
		float second = secondNeedle / 60f * 360; // 秒

		canvas.save();
		canvas.rotate((hourNeedle + minuteNeedle / 60f) / 12 * 360f, radius /2 , radius / 2);
		Path hourPath = new Path();
		hourPath.moveTo(radius / 2 , radius / 2 + DensityUtil.dip2px(context, 10) * scale);
		hourPath.lineTo(radius / 2 , radius / 4);
		canvas.drawPath(hourPath, linePaint);
		
		canvas.restore();
		canvas.save();
		canvas.rotate((minuteNeedle + secondNeedle / 60f) / 60 * 360f,
				radius / 2, radius / 2);
		Path minutePath = new Path();
		minutePath.moveTo(radius / 2, radius / 2 + DensityUtil.dip2px(context, 10) * scale);
		minutePath.lineTo(radius / 2, radius / 6);
		canvas.drawPath(minutePath, linePaint);
		
		canvas.restore();
	}

	/**
	 * Posts one tick message; the ticking flag stops repeated calls from applyConfig and from
	 * visibility changes from queuing duplicates. The handler's TimeStickerTicker callback
	 * receives MSG_TICK.
	 */
	final void startTicking() {
		if (!ticking) {
			ticking = true;
			tickHandler.sendEmptyMessage(MSG_TICK);
		}
	}
	
	/**
	 * Style 9: like style 8 with another background, and text at 1.5 × the small size; the size
	 * uses integer arithmetic first, for example 25 * 3 / 2 = 37 before scaling.
	 */
	final void drawLargeBackgroundTime(String text) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setFakeBoldText(true); // 设置是否为粗体文字
		primaryPaint.setStrokeWidth(5);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(smallTextSize * 3 / 2 * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		Drawable drawable = BitmapUtils.tintResourceDrawable(context, R.drawable.time_bg_2, config.color);
		BitmapDrawable bd = (BitmapDrawable) drawable;

		Bitmap tempBitmap = null;
		if (bd != null) {
			tempBitmap = bd.getBitmap();
		}
		if (tempBitmap == null) {
			tempBitmap = BitmapUtils.decodeResource(context, R.drawable.time_bg_default);
		}
		Bitmap bmpStyle = BitmapUtils.scaleBitmapXY(tempBitmap, 0.8f, 0.8f);

		bmpStyle = BitmapUtils.scaleBitmapXY(bmpStyle, scale, scale);

		int bitmapWidth = bmpStyle.getWidth();
		int bitmapHeight = bmpStyle.getHeight();
		faceBitmap = Bitmap.createBitmap(bmpStyle, 0, 0, bitmapWidth, bitmapHeight);
		Rect bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);

		Canvas canvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm1 = primaryPaint.getFontMetricsInt();
		int baseline1 = bounds.top
				+ ((bounds.bottom - bounds.top - fm1.bottom + fm1.top) / 2 - fm1.top);
		primaryPaint.setTextAlign(Paint.Align.CENTER);
		
		
		canvas.drawText(
				text, 
				bounds.centerX(),
				baseline1,
				primaryPaint);
	}
	
	/**
	 * Clearing the flag and removing queued ticks stops updates while hidden; a later startTicking
	 * posts afresh.
	 */
	final void stopTicking() {
		ticking = false;
		tickHandler.removeMessages(MSG_TICK);
	}
	
	/**
	 * Style 10: hour and minute drawn separately, left and right of the background's middle, both
	 * raised by a fifth of the bitmap width. Text size is the small size / 3 × 2 in integers, so
	 * 25 gives 16. The text must contain a colon.
	 */
	final void drawSplitBackgroundTime(String text) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setFakeBoldText(true); // 设置是否为粗体文字
		primaryPaint.setStrokeWidth(5);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(smallTextSize / 3 * 2 * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}

		Drawable drawable = BitmapUtils.tintResourceDrawable(context, R.drawable.time_bg_3, config.color);
		BitmapDrawable bd = (BitmapDrawable) drawable;
		
		Bitmap tempBitmap = null;
		if (bd != null) {
			tempBitmap = bd.getBitmap();
		}
		if (tempBitmap == null) {
			tempBitmap = BitmapUtils.decodeResource(context, R.drawable.time_bg_default);
		}
		
		Bitmap bmpStyle = BitmapUtils.scaleBitmapXY(tempBitmap, 0.8f, 0.8f);

		bmpStyle = BitmapUtils.scaleBitmapXY(bmpStyle, scale, scale);
		int bitmapWidth = bmpStyle.getWidth();
		int bitmapHeight = bmpStyle.getHeight();

		String[] split = text.split("\\:");
		String hourText = split[0];
		String minuteText = split[1];
		
		int hourWidth = (int) primaryPaint.measureText(hourText);
		int minuteWidth = (int) primaryPaint.measureText(minuteText);
		
		faceBitmap = Bitmap.createBitmap(bmpStyle, 0, 0, bitmapWidth, bitmapHeight);
		Rect bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);
	
		Canvas canvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm = primaryPaint.getFontMetricsInt();
		int baseline = bounds.top
				+ ((bounds.bottom - bounds.top - fm.bottom + fm.top) / 2 - fm.top);
		primaryPaint.setTextAlign(Paint.Align.CENTER);
		
		canvas.drawText(
				hourText, 
				bounds.centerX() - bitmapHeight / 4 + DensityUtil.dip2px(context, 1) * scale,
				baseline - bitmapWidth / 5 + DensityUtil.dip2px(context, 2) * scale,
				primaryPaint);
		canvas.drawText(
				minuteText, 
				bounds.centerX() + bitmapHeight / 4 - DensityUtil.dip2px(context, 2) * scale, 
				baseline - bitmapWidth / 5 + DensityUtil.dip2px(context, 2) * scale,
				primaryPaint);
	}
	
	
	/**
	 * Style 11: the whole time string over a fourth background, a third of its width right of
	 * centre and lowered by half the width of the digit 1. The text size is two-thirds of the base
	 * size, computed in integers.
	 */
	final void drawOffsetBackgroundTime(String text) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setFakeBoldText(true); // 设置是否为粗体文字
		primaryPaint.setStrokeWidth(5);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(baseTextSize /3 * 2 * scale);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}
		Drawable drawable = BitmapUtils.tintResourceDrawable(context, R.drawable.time_bg_4, config.color);
		BitmapDrawable bd = (BitmapDrawable) drawable;
		
		Bitmap tempBitmap = null;
		if (bd != null) {
			tempBitmap = bd.getBitmap();
		}
		if (tempBitmap == null) {
			tempBitmap = BitmapUtils.decodeResource(context, R.drawable.time_bg_default);
		}
		
		Bitmap bmpStyle = BitmapUtils.scaleBitmapXY(tempBitmap, 0.8f, 0.8f);

		bmpStyle = BitmapUtils.scaleBitmapXY(bmpStyle, scale, scale);
		int bitmapWidth = bmpStyle.getWidth();
		int bitmapHeight = bmpStyle.getHeight();

		int textWidth = (int) primaryPaint.measureText(text);
		int digitWidth = (int) primaryPaint.measureText("1");
		
		faceBitmap = Bitmap.createBitmap(bmpStyle, 0, 0, bitmapWidth, bitmapHeight);
		Rect bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);
		
		Canvas canvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm = primaryPaint.getFontMetricsInt();
		int baseline = bounds.top
				+ ((bounds.bottom - bounds.top - fm.bottom + fm.top) / 2 - fm.top);
		primaryPaint.setTextAlign(Paint.Align.CENTER);
		
		canvas.drawText(
				text, 
				bounds.centerX() + textWidth / 3,
				baseline + digitWidth/ 2,
				primaryPaint);
	}
	
	/**
	 * Style 6: an analogue face with a stroked ring, a filled centre dot and two line hands.
	 * centerXY, the ring's diameter, is 2.5 × the scaled base size. For example, base 66 at scale
	 * 1 gives 165, a bitmap 165 + 4 dp scaled wide, and a dot of radius 66 × 2 / 33 = 4.
	 */
	final void drawAnalogClock() { 
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setStyle(Paint.Style.STROKE);
		primaryPaint.setColor(config.color);
		primaryPaint.setTextSize(baseTextSize * this.scale);
		primaryPaint.setStrokeWidth(4);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}
		
		// 缩放比例限制在 0.7 到 1.5 之间
		float pointerRadius = this.scale;
		
		if (pointerRadius < 0.7f) {
			pointerRadius = 0.7f;
		}
		if (pointerRadius > 1.5f) {
			pointerRadius = 1.5f;
		}
		
		// The dot paint keeps the default fill style, unlike the stroked primaryPaint, so the
		// centre dot is solid while the ring is an outline.
		secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setColor(config.color);
		secondaryPaint.setTextSize(smallTextSize / 2 * pointerRadius);
		secondaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		secondaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			secondaryPaint.setTypeface(customTypeface);
		}
		
		
		int centerXY;
	
		centerXY = (int) (baseTextSize * this.scale * 5f / 2);
		faceBitmap = Bitmap.createBitmap(
				(int) (centerXY + DensityUtil.dip2px(context, 4) * scale),
				(int) (centerXY + DensityUtil.dip2px(context, 4) * scale),
				Bitmap.Config.ARGB_8888);
	
		Canvas canvas = new Canvas(faceBitmap);

		canvas.drawCircle((centerXY + DensityUtil.dip2px(context, 4) * scale)
				/ 2, (centerXY + DensityUtil.dip2px(context, 4) * scale) / 2,
				centerXY / 2, primaryPaint);
		
		canvas.drawCircle((centerXY + DensityUtil.dip2px(context, 4) * scale)
				/ 2, (centerXY + DensityUtil.dip2px(context, 4) * scale) / 2,
				pointerRadius * baseTextSize * 2.0f / 33, secondaryPaint);
		
		// The bitmap side is passed so the hands rotate about the bitmap centre; they are drawn
		// with the 4 px stroke paint.
		drawClockHands(canvas, 
				primaryPaint, (int) (centerXY + DensityUtil.dip2px(context, 4) * scale), config.color);
	
}

	
	/**
	 * Style 7: a dial sized from the passed text (the weekday in both callers), with side 2.5 ×
	 * its width, so the dial changes size with the day name. An empty text would give a zero-size
	 * bitmap, which Bitmap.createBitmap rejects. It draws "12" at the top, "06" at the bottom, two
	 * stroked rings, the text in the middle and dot hands.
	 */
	final void drawDialClock(String text) {
		primaryPaint = new Paint();
		primaryPaint.setAntiAlias(true);
		primaryPaint.setStrokeWidth(4);
		primaryPaint.setStyle(Paint.Style.STROKE);
		primaryPaint.setColor(config.color);
		primaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		primaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			primaryPaint.setTypeface(customTypeface);
		}
		
		secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setColor(config.color);
		secondaryPaint.setTextSize(smallTextSize * scale);
		secondaryPaint.setShadowLayer(5, 0, 0, config.shadowColor);
		secondaryPaint.setAlpha(config.alpha);
		if (customTypeface != null) {
			secondaryPaint.setTypeface(customTypeface);
		}
		
		int textWidth = (int) secondaryPaint.measureText(text);
		int centerXY;
	
		centerXY = (int) (textWidth * 5f / 2);
		int digitWidth = (int) secondaryPaint.measureText("2");
				
		faceBitmap = Bitmap.createBitmap(centerXY, centerXY, Bitmap.Config.ARGB_8888);

		Rect bounds1 = new Rect(0, 0, centerXY, digitWidth);
		Rect bounds2 = new Rect(0, (int) (centerXY - smallTextSize * scale),
				centerXY, centerXY);
		Rect bounds3 = new Rect(0, 0, centerXY, centerXY);

		
		Canvas canvas = new Canvas(faceBitmap);
		Paint.FontMetricsInt fm3 = secondaryPaint.getFontMetricsInt();
		int baseline3 = bounds3.top
				+ ((bounds3.bottom - bounds3.top - fm3.bottom + fm3.top) / 2 - fm3.top);


		// secondaryPaint keeps left alignment here, so starting one digit width left of centre
		// centres the two-digit labels.
		canvas.drawText(
				"12", 
				bounds1.centerX() - digitWidth, 
				digitWidth + DensityUtil.dip2px(context, 3) * scale,
				secondaryPaint);
		
		// The outer ring's radius leaves room for one small text line at the edge; the inner
		// ring's radius is a third of the side, less that line, plus 5 dp scaled.
		canvas.drawCircle(centerXY / 2, centerXY /2, centerXY/ 2 - smallTextSize * scale, 
				primaryPaint);
		
		canvas.drawCircle(centerXY / 2, centerXY /2, centerXY/ 3 - smallTextSize * scale + DensityUtil.dip2px(context, 5) * scale, 
				primaryPaint);

		canvas.drawText(
				"06", 
				bounds2.centerX() - digitWidth,
				centerXY - DensityUtil.dip2px(context, 1) * scale,
				secondaryPaint);
		canvas.drawText(
				text, 
				bounds3.centerX() - textWidth / 2, 
				baseline3,
				secondaryPaint);

		drawBitmapHands(canvas, 
				secondaryPaint, centerXY, config.color, digitWidth);

	}
	
	

		
	/**
	 * Builds the StickerEditor once, seeding it with the config's font, colours, alpha and scale
	 * range. It registers this view as the style listener, so edits arrive in applyStyle. The
	 * panel view is added to parentLayout only when it has no parent, so repeated taps do not add
	 * it twice; parentLayout must be set first.
	 */
	private void attachToolPanel() {
		if (toolPanelView == null) {
			toolPanelBuilder = new StickerEditor(getContext());
			toolPanelBuilder.setStyleListener(this);
			toolPanelBuilder.setTextStyle(config.fontPath, config.color,
					config.shadowColor);
			toolPanelBuilder.setAlpha(config.alpha);
			toolPanelBuilder.setScale(maxScale, scale);
			toolPanelView = toolPanelBuilder.getView();
		}
		if (toolPanelView != null && toolPanelView.getParent() == null) {
			parentLayout.addView(toolPanelView);
		}
	}

	/**
	 * Redraws so the border and handles appear or vanish at once.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
		invalidate();
	}

	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
		invalidate();
	}

	public void setParentLayout(LinearLayout linearLayout) {
		this.parentLayout = linearLayout;
	}

	public void setWindowLayoutParams(RelativeLayout.LayoutParams params) {
		this.layoutParams = params;
	}

	public void setMoveListener(ViewClickListener listener) {
		this.moveListener = listener;
	}

	public void setDropListener(ThemeViewListener listener) {
		dropListener = listener;
	}

	public void setLayoutListener(ChildViewListener listener) {
		this.layoutListener = listener;
	}

	/**
	 * Sets the sticker up from a config and must run before any drawing or touch. It registers the
	 * screen receiver, loads the default sizes and derives scale as config.baseTextSize / default
	 * size, capped at maxScale (99 / 66 = 1.5; 150 / 66 ≈ 2.27 becomes 2.0). Then it loads any
	 * font file, renders the style and builds the geometry.
	 */
	public void applyConfig(StickerConfig config) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		context.registerReceiver(this.screenReceiver, intentFilter);

		this.config = config;
		this.baseTextSize = (int) context.getResources().getDimension(
				R.dimen.default_time_textsize);
		this.smallTextSize = (int) context.getResources().getDimension(
				R.dimen.default_time_textsize_2);
		this.styleType = this.config.styleType;
		this.scale = this.config.baseTextSize * 1f / this.baseTextSize;
		if (this.scale >= this.maxScale) {
			this.scale = this.maxScale;
		}
		this.timeText = TimeUtils.formatTime();
		if (!TextUtils.isEmpty(this.config.fontPath)) {
			this.customTypeface = Typeface.createFromFile(this.config.fontPath);
		}

		// styleType must be one of 0–11, because faceBitmap is read right after the switch; any
		// other value renders nothing, and on first setup that read fails.
		switch (styleType) {
		case styleNone:
			dateText = TimeUtils.formatDate();
			drawStackedText(this.timeText, this.dateText);
			break;
		case styleOne:
			dateText = TimeUtils.formatDate();
			drawTwoLineText(timeText, dateText);
			break;
		case styleTwo:
			dateText = TimeUtils.formatDateTime();
			drawStackedText(this.timeText, this.dateText);
			break;
		case styleThree:
			drawTimeText(timeText);
			break;
			
		case 4:
			drawBoldTimeText(timeText);
			break;
		case 5:
			dateText = TimeUtils.formatDateTime();
			drawDiamondFrameText(timeText, dateText);
			break;
		case 6:
			drawAnalogClock();
			break;
			
		case 7:
			dateText = TimeUtils.formatWeekday();
			drawDialClock(dateText);
			break;
			
		case 8:
			drawTintedBackgroundTime(timeText);
			break;
		case 9:
			drawLargeBackgroundTime(timeText);
			break;
			
		case 10:
			drawSplitBackgroundTime(timeText);
			break;
			
		case 11:
			drawOffsetBackgroundTime(timeText);
			break;
		}

		// The face is rotated here only to measure its rotated bounds; centerPoint is placed half
		// those bounds right of and below the saved position.
		Matrix matrix = new Matrix();
		matrix.postRotate(this.config.rotation, this.faceBitmap.getWidth() / 2,
				this.faceBitmap.getHeight() / 2);
		Bitmap rotatedBitmap = Bitmap.createBitmap(faceBitmap, 0, 0,
				faceBitmap.getWidth(), faceBitmap.getHeight(), matrix, true);
		
		centerPoint.x = this.config.positionX + rotatedBitmap.getWidth() / 2f;
		centerPoint.y = this.config.positionY + rotatedBitmap.getHeight() / 2f;
		
		// rotation must be set before initPaintAndHandles, because its updateMatrix writes
		// rotation back into config.rotation; set later, the saved angle would be overwritten by
		// the previous value.
		this.rotation = config.rotation;
		initPaintAndHandles();
		if (interactive) {
			attachToolPanel();
		}

		startTicking();
	}
	
	/**
	 * Message code for the periodic update; ticking records whether one has been scheduled.
	 */
	static final int MSG_TICK = 300;
	boolean ticking = false;
	
	/**
	 * Handler(Callback) binds to the looper of the constructing thread, so the view must be
	 * created on a thread with a looper, normally the UI thread.
	 */
	Handler tickHandler = new Handler(new TimeStickerTicker(this)); 

	/**
	 * Builds the dashed border paint (15 px dash, 15 px gap), loads both icons once and takes the
	 * handle size from the rotate icon before computing geometry. The handle size must be known
	 * before updateMatrix, because layoutCorners pads the corners by half a handle.
	 */
	private void initPaintAndHandles() {
		DashPathEffect effect = new DashPathEffect(new float[] { 15, 15, 15,
				15, }, 1);
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setPathEffect(effect);

		if (rotateIcon == null) {
			rotateIcon = getContext().getResources().getDrawable(
					R.drawable.rotate);
		}
		if (deleteIcon == null) {
			deleteIcon = getContext().getResources().getDrawable(
					R.drawable.delete);
		}
		handleWidth = rotateIcon.getIntrinsicWidth();
		handleHeight = rotateIcon.getIntrinsicHeight();
		updateMatrix();
	}

	/**
	 * Recomputes all geometry from faceBitmap, rotation and margin, then stores rotation, scaled
	 * sizes and style in config and refreshes the editor's scale. Rotations within ±5° are treated
	 * as 0 here and in layoutCorners, but rotation keeps its exact value so later drags
	 * accumulate; for example, −3.5 draws level and saves −3 after truncation.
	 */
	final void updateMatrix() {
		int width = faceBitmap.getWidth();
		int height = faceBitmap.getHeight();
		layoutCorners(-margin, -margin, width + margin, height + margin,
				rotation);

		transformMatrix.setScale(1, 1);
		if (rotation > 5 || rotation < -5) {
			transformMatrix.postRotate(rotation % 360, width / 2, height / 2);
		} else {
			transformMatrix.postRotate(0, width / 2, height / 2);
		}

		// The shift matches layoutCorners: the offset moves the rotated box to zero, and half a
		// handle leaves room for the corner icons.
		transformMatrix.postTranslate(offsetX + handleWidth / 2, offsetY
				+ handleHeight / 2);
		this.config.rotation = (int) rotation;
		this.config.baseTextSize = (int) (baseTextSize * scale);
		this.config.smallTextSize = (int) (smallTextSize * scale);
		this.config.styleType = styleType;
		if (toolPanelBuilder != null) {
			toolPanelBuilder.setScale(this.maxScale, this.scale);
		}
		invalidate();
	}

	/**
	 * Sizing is left to the default; the real size comes from the layout params set in
	 * updateLayoutPosition.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Rotates the margin-padded face rectangle about its centre, takes its axis-aligned bounds as
	 * contentWidth/Height, and shifts the corners so the bounds start at half a handle. For
	 * example, face 200 × 100, margin 8 and no rotation give a box of −8..208 by −8..108, content
	 * 216 × 116 and offset (8, 8). With 40 px handles, top-left lands at (20, 20) and bottom-right
	 * at (236, 136) in a 256 × 156 view.
	 */
	private void layoutCorners(int left, int top, int right, int bottom,
			float rotation) {
		if (rotation <= 5 && rotation >= -5) {
			rotation = 0;
		}
		Point contentTopLeft = new Point(left, top);
		Point contentTopRight = new Point(right, top);
		Point contentBottomRight = new Point(right, bottom);
		Point contentBottomLeft = new Point(left, bottom);
		Point contentCenter = new Point((left + right) / 2, (top + bottom) / 2);

		cornerTopLeft = rotatePoint(contentCenter, contentTopLeft, rotation);
		cornerTopRight = rotatePoint(contentCenter, contentTopRight, rotation);
		cornerBottomRight = rotatePoint(contentCenter, contentBottomRight,
				rotation);
		cornerBottomLeft = rotatePoint(contentCenter, contentBottomLeft,
				rotation);

		int mostRight = maxValue(cornerTopLeft.x, cornerTopRight.x,
				cornerBottomRight.x, cornerBottomLeft.x);
		int mostLeft = minValue(cornerTopLeft.x, cornerTopRight.x,
				cornerBottomRight.x, cornerBottomLeft.x);
		contentWidth = mostRight - mostLeft;
		int mostBottom = maxValue(cornerTopLeft.y, cornerTopRight.y,
				cornerBottomRight.y, cornerBottomLeft.y);
		int mostTop = minValue(cornerTopLeft.y, cornerTopRight.y,
				cornerBottomRight.y, cornerBottomLeft.y);
		contentHeight = mostBottom - mostTop;

		Point boundsCenter = new Point(
				((mostLeft + mostRight) / 2), ((mostTop + mostBottom) / 2));

		// boundsCenter is the middle of the rotated box, so subtracting it from half the box size
		// moves mostLeft and mostTop to zero, up to integer rounding.
		offsetX = (contentWidth / 2) - boundsCenter.x;
		offsetY = (contentHeight / 2) - boundsCenter.y;

		int halfHandleWidth = handleWidth / 2;
		int halfHandleHeight = handleHeight / 2;

		cornerTopLeft.x += offsetX + halfHandleWidth;
		cornerTopRight.x += offsetX + halfHandleWidth;
		cornerBottomRight.x += offsetX + halfHandleWidth;
		cornerBottomLeft.x += offsetX + halfHandleWidth;
		cornerTopLeft.y += offsetY + halfHandleHeight;
		cornerTopRight.y += offsetY + halfHandleHeight;
		cornerBottomRight.y += offsetY + halfHandleHeight;
		cornerBottomLeft.y += offsetY + halfHandleHeight;
		rotateHandlePos = getCorner(2);
		deleteHandlePos = getCorner(0);
	}

	/**
	 * Repositions first so drags apply before drawing; the border and handles show only when both
	 * editable and interactive. The path traces all four corners and then the top edge once more.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		updateLayoutPosition();
		super.onDraw(canvas);

		if (faceBitmap != null) {
			canvas.drawBitmap(faceBitmap, transformMatrix, null);

			if (editable && interactive) {
				borderPath.reset();
				borderPath.moveTo(cornerTopLeft.x, cornerTopLeft.y);
				borderPath.lineTo(cornerTopRight.x, cornerTopRight.y);
				borderPath.lineTo(cornerBottomRight.x, cornerBottomRight.y);
				borderPath.lineTo(cornerBottomLeft.x, cornerBottomLeft.y);
				borderPath.lineTo(cornerTopLeft.x, cornerTopLeft.y);
				borderPath.lineTo(cornerTopRight.x, cornerTopRight.y);

				canvas.drawPath(borderPath, borderPaint);
				// Each icon is centred on its handle point, using the rotate icon's size.
				rotateIcon.setBounds(rotateHandlePos.x - handleWidth / 2,
						rotateHandlePos.y - handleHeight / 2, rotateHandlePos.x
								+ handleWidth / 2, rotateHandlePos.y
								+ handleHeight / 2);
				rotateIcon.draw(canvas);
				deleteIcon.setBounds(deleteHandlePos.x - handleWidth / 2,
						deleteHandlePos.y - handleHeight / 2, deleteHandlePos.x
								+ handleWidth / 2, deleteHandlePos.y
								+ handleHeight / 2);
				deleteIcon.draw(canvas);
			}
		}
	}

	/**
	 * When the view is not editable, events go to the default View handling. Otherwise down picks
	 * the mode from the touched handle, move rotates or drags step by step, and up deletes, opens
	 * the editor after a tap, or reports a click when not interactive. Returning true keeps the
	 * rest of the gesture coming here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!editable) {
			return super.onTouchEvent(event);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Hit testing uses view-local coordinates, like the handle points, while the stored
			// point is in parent coordinates.
			touchDownPoint.set(event.getX() + windowX, event.getY() + windowY);
			touchMode = hitTestHandle(event.getX(), event.getY());
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// The delete callback receives config and this view; editable is cleared, so later
			// touches fall through to default handling.
			if (touchMode == ACTION_DELETE && interactive) {
				dropListener.onDelete(config, this);
				editable = false;
				touchMode = ACTION_NONE;
				return true;
			} else {
				touchMode = ACTION_NONE;
			}
			if (interactive) {
				float upRawX = event.getRawX();
				float upRawY = event.getRawY();
				float deltaX = Math.abs(upRawX - downRawX);
				float deltaY = Math.abs(upRawY - downRawY);
				// A tap is at most 10 screen pixels of travel on each axis; only then is the
				// editor panel attached.
				if (deltaX <= 10 && deltaY <= 10) {
					attachToolPanel();
				}
			}
			// In non-interactive mode every up reports a click, whatever the travel.
			if (!interactive) {
				moveListener.onViewClick(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			currentTouchPoint.set(event.getX() + windowX, event.getY() + windowY);

			if (touchMode == ACTION_ROTATE) {
				// Finds the angle at the centre between the previous and current touch by the law
				// of cosines. For example, centre (0,0), previous (100,0) and current (0,100) give
				// sides 100, 141.4 and 100, and cosine (10000 + 10000 − 20000) / 20000 = 0, so
				// 90°.
				float angleBetween = 0;
				double lenA = distance(centerPoint, touchDownPoint);
				double lenB = distance(touchDownPoint, currentTouchPoint);
				double lenC = distance(centerPoint, currentTouchPoint);
				double cosA = (lenA * lenA + lenC * lenC - lenB
						* lenB)
						/ (2 * lenA * lenC);
				// 余弦值超过 1 时按 0 度处理
				float angleA = (float) radiansToDegrees(Math.acos(cosA >= 1 ? 1 : cosA));

				PointF pointA = new PointF(touchDownPoint.x - centerPoint.x,
						touchDownPoint.y - centerPoint.y);
				PointF pointB = new PointF(currentTouchPoint.x - centerPoint.x,
						currentTouchPoint.y - centerPoint.y);

				// The cross product's sign gives the turn direction; in the example it is 100 ×
				// 100 − 0 = 10000, positive, so +90°, clockwise on screen as in rotatePoint.
				if (pointA.x * pointB.y - pointA.y * pointB.x < 0) {
					angleBetween = -angleA;
				} else {
					angleBetween = angleA;
				}
				rotation += angleBetween;

				updateMatrix();
			} else if (touchMode == ACTION_MOVE) {
				// Moves the centre by the finger's travel in parent coordinates, so the sticker
				// follows 1:1 even though the view shifts under the finger.
				centerPoint.x += currentTouchPoint.x - touchDownPoint.x;
				centerPoint.y += currentTouchPoint.y - touchDownPoint.y;
				updateLayoutPosition();
			}
			// Making the current point the new reference keeps each move step incremental.
			touchDownPoint.set(currentTouchPoint);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Ticking runs only while the window is visible. A receiver dropped on hiding is registered
		// anew, as applyConfig does.
		if (visibility == View.VISIBLE) {
			startTicking();
			if (screenReceiver == null) {
				screenReceiver = new ScreenStateReceiver(this);
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(Intent.ACTION_SCREEN_ON);
				intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
				context.registerReceiver(screenReceiver, intentFilter);
			}
		}else{
			stopTicking();
			if (screenReceiver != null) {
				context.unregisterReceiver(screenReceiver);
				screenReceiver = null;
			}
		}
	}

	/**
	 * Style callback from the editor panel. It applies font, zoom, colour, shadow and alpha to
	 * config and scale, re-renders the current style with the stored texts, then rebuilds the
	 * geometry. A shadow equal to the text colour becomes transparent. The font file is reloaded
	 * only when the path changes, and an empty path clears the typeface.
	 */
	@Override
	public void applyStyle(String fontPath, float zoom, int textColor,
			int shadowColor, int alpha) {
		if (textColor == shadowColor) {
			shadowColor = Color.TRANSPARENT;
		}

		if (TextUtils.isEmpty(fontPath)) {
			this.customTypeface = null;
		} else {
			if (!fontPath.equals(this.config.fontPath)) {
				this.config.fontPath = fontPath;
				this.customTypeface = Typeface.createFromFile(this.config.fontPath);
			}
		}
		this.scale = zoom;
		this.config.alpha = alpha;
		this.config.color = textColor;
		this.config.fontPath = fontPath;
		this.config.shadowColor = shadowColor;
		
		switch (styleType) {
		case styleNone:
			drawStackedText(this.timeText, this.dateText);
			break;
		case styleOne:
			drawTwoLineText(this.timeText, this.dateText);
			break;
		case styleTwo:
			drawStackedText(this.timeText, this.dateText);
			break;
			
		case styleThree:
			drawTimeText(this.timeText);
			break;
			
		case 4:
			drawBoldTimeText(timeText);
			break;
		case 5:
			drawDiamondFrameText(this.timeText, this.dateText);
			break;
		case 6:
			drawAnalogClock();
			break;
			
		// Style 7 refreshes the weekday; the other styles reuse timeText and dateText from
		// applyConfig.
		case 7:
			dateText = TimeUtils.formatWeekday();
			drawDialClock(dateText);
			break;
			
		case 8:
			drawTintedBackgroundTime(timeText);
			break;
			
		case 9:
			drawLargeBackgroundTime(timeText);
			break;
			
		case 10:
			drawSplitBackgroundTime(timeText);
			break;
			
		case 11:
			drawOffsetBackgroundTime(timeText);
			break;
		}
		// faceBitmap may have changed size with the zoom or font, so the corners, layout size and
		// saved config are recomputed.
		updateMatrix();

	}
}
