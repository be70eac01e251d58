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
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.StickerEditor;
import com.jalrira.sticklocker.fontstyle.StickerStyleListener;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.StickerStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements StickerStyleListener so the StickerEditor created in showEditor can push font, size,
 * colors, shadow and alpha back through applyStyle.
 */
public class TimerStickerView extends View implements StickerStyleListener {

	/**
	 * Message code that startRefresh sends to refreshHandler when refreshing begins.
	 */
	static final int MSG_REFRESH = 300;
	private static final int DEFAULT_STATE = 1;
	
	// 触点所在的控制区域
	public static final int HIT_NONE = 0;
	/**
	 * HIT_MOVE, HIT_ROTATE and HIT_DELETE equal TOUCH_MOVE, TOUCH_ROTATE and TOUCH_DELETE (1, 2,
	 * 3), so the hitTestHandle result stored in touchMode can be compared against the TOUCH_
	 * constants.
	 */
	public static final int HIT_MOVE = 1;
	public static final int HIT_ROTATE = 2;
	public static final int HIT_DELETE = 3;

	public static final float DEFAULT_ROTATION = 0.0F;
	public static final float DEFAULT_SCALE = 1.0F;
	/**
	 * Gap on every side between the scaled content and the dashed border, used both in
	 * updateMatrix and when updateLayout derives style.positionX/Y.
	 */
	public static final int DEFAULT_PADDING = 8; // in pixels
	public static final int DEFAULT_BORDER_COLOR = Color.GRAY;
	public static final String TAG = "TimeStickerView";

	private ChildViewListener layoutListener; // 子View在父View的位置布局管理监听器
	ThemeViewListener deleteListener; // 删除监听器
	private ViewClickListener clickListener; // 点击监听器

	private RelativeLayout.LayoutParams positionParams;
	private LinearLayout parentLayout; // 编辑栏所在的容器

	/**
	 * Folded into a new value in setStyle from the current value, then handed with scale to
	 * StickerEditor.setScale.
	 */
	public float sizeRatio = 5f;
	public final float minScale;
	public static final int TOUCH_NONE = 0;
	public static final int TOUCH_MOVE = 1;
	public static final int TOUCH_ROTATE = 2;
	public static final int TOUCH_DELETE = 3;
	public static final int TOUCH_EDIT = 5;

	/**
	 * Replaced on every drawContent call; updateMatrix and setStyle read its size, so drawContent
	 * must have run before either.
	 */
	Bitmap bitmap;  //文本转成图像Bitmap
	/**
	 * Maps bitmap pixels into view coordinates: scale first, then rotate about the scaled center,
	 * then translate by the layout offset plus half an icon.
	 */
	private Matrix transformMatrix;
	/**
	 * Border corners in view coordinates, rebuilt as new objects by each layoutCorners call; the
	 * three handle fields point at three of these same objects.
	 */
	private Point cornerTopLeft;
	private Point cornerTopRight;
	private Point cornerBottomRight;
	private Point cornerBottomLeft;
	private Point rotateHandle;
	private Point deleteHandle;
	private Point editHandle;
	private Paint textPaint; // 标题画笔
	private Paint borderPaint;
	private Path path;
	private Drawable rotateIcon;
	private Drawable deleteIcon;
	private Drawable editIcon;

	private int iconWidth;
	private int iconHeight;
	private int padding;
	private int borderColor;
	private int borderStrokeWidth; // 1.5dp对应的像素
	private int touchMode;

	private boolean borderVisible;
	private boolean editable; // 是否可编辑

	private int boundsWidth; // 旋转后外接矩形的宽高
	private int boundsHeight; 

	private float downX;
	private float downY;
	/**
	 * Top-left of this view inside its parent as last applied by updateLayout; onTouchEvent adds
	 * these to local touch coordinates to get parent coordinates.
	 */
	private int positionX;
	private int positionY;

	PointF center; // 旋转中心，在拖动时控件时，需要
	/**
	 * Set by applyStyle from the editor; updateMatrix multiplies the bitmap size and the stored
	 * text sizes by it.
	 */
	private float scale;
	/**
	 * Degrees, never wrapped here; drags and setAngle add to it, and any value from -5 to 5 is
	 * drawn as 0.
	 */
	float rotation;
	/**
	 * Kept in parent coordinates so the points stay comparable while the view itself moves under
	 * the finger.
	 */
	private PointF lastTouchPoint;
	private PointF currentTouchPoint;

	private int offsetX; //文本在画布上的位置偏移　
	private int offsetY;

	StickerStyle style; // 记录自己的风格
	private Typeface typeface; // 由于样式设置需要
	String remainingTime; // 剩余时间
	String title; // 标题

	boolean refreshing; // 是否正在定时刷新
	private boolean pendingRefresh;
	boolean autoRefresh; // 是否允许启动定时刷新
	boolean expired; // 时间是否到了

	private View controlView; // 编辑栏视图
	private StickerEditor editor; // 侧边栏控制文字尺寸，阴影，颜色的类

	private int textSize; // 标题字号
	private int subTextSize; // 时间数字字号
	private int unitTextSize; // 时间单位字号
	private Thread timerThread;

	private String label;
	Context context;
	private Paint digitPaint; // 时间数字画笔
	private Paint unitTextPaint; // 时间单位画笔

	Message message;

	/**
	 * Chains to the three-argument constructor, which does all initialization.
	 */
	public TimerStickerView(Context context) {
		this(context, null);
		this.context = context;
	}

	public TimerStickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	/**
	 * Only sets defaults; the bitmap, paints, icons and corner points are created later, by
	 * setStyle and initPaints.
	 */
	public TimerStickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		minScale = 0.4F;
		message = null;
		transformMatrix = new Matrix();
		center = new PointF();
		rotation = DEFAULT_ROTATION;
		scale = DEFAULT_SCALE;
		rotateHandle = new Point();
		deleteHandle = new Point();
		editHandle = new Point();
		path = new Path();
		touchMode = TOUCH_NONE;
		padding = DEFAULT_PADDING;
		borderColor = DEFAULT_BORDER_COLOR;
		// The 1.5 dp border width is converted to pixels once, here.
		borderStrokeWidth = DensityUtil.dip2px(getContext(), 1.5f);
		borderVisible = true;
		editable = true;
		lastTouchPoint = new PointF();
		currentTouchPoint = new PointF();
		refreshing = false;
		pendingRefresh = false;
		autoRefresh = true;
		// 按下时的屏幕坐标
		downX = 0.0f;
		downY = 0.0f;
		refreshHandler = new TimerTickHandler(this);
		screenReceiver = new ScreenStateReceiver(this);
		this.context = context;
	}

	/**
	 * For example PI / 2 gives 90.
	 */
	public static double toDegrees(double angrad) {
		return 180.0 * angrad / Math.PI;
	}

	private float distance(PointF a, PointF b) {
		float x = b.x - a.x;
		float y = b.y - a.y;
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Takes view-local coordinates, the same space the handle points are laid out in.
	 */
	private int hitTestHandle(float x, float y) {
		PointF p = new PointF(x, y);
		PointF rotateP = new PointF(rotateHandle);
		PointF deleteP = new PointF(deleteHandle);
		PointF editP = new PointF(editHandle);
		float dRotate = distance(p, rotateP);
		float dDel = distance(p, deleteP);
		float dEdit = distance(p, editP);
		// Each handle is hit within a radius of half the smaller icon side, using integer
		// division. Rotate is tested first, then delete, then edit, so where circles overlap the
		// earlier one wins. The edit handle gives TOUCH_EDIT, the value onTouchEvent compares
		// against. A touch outside every handle is HIT_MOVE, so HIT_NONE is never returned.
		if (dRotate < Math.min(iconWidth / 2, iconHeight / 2))
			return HIT_ROTATE;
		else if (dDel < Math.min(iconWidth / 2, iconHeight / 2))
			return HIT_DELETE;
		else if (dEdit < Math.min(iconWidth / 2, iconHeight / 2))
			return TOUCH_EDIT;
		else
			return HIT_MOVE;
	}

	/**
	 * Index 0 to 3 goes clockwise from the top-left; any other index falls back to the top-left.
	 * The stored Point itself is returned, not a copy.
	 */
	private Point getCornerPoint(int index) {
		Point p;
		switch (index) {
		case 0:
			p = cornerTopLeft;
			break;
		case 1:
			p = cornerTopRight;
			break;
		case 2:
			p = cornerBottomRight;
			break;
		case 3:
			p = cornerBottomLeft;
			break;
		default:
			p = cornerTopLeft;
			break;
		}
		return p;
	}

	/**
	 * rotate a point around the center of rotation by the given angle.
	 * 
	 * @param c
	 *            the center of rotation (not modified)
	 * @param p
	 *            the point to rotate (not modified)
	 * @param angle
	 *            the angle to rotate
	 * @return a new rotated point, or the center itself if both points coincide
	 */
	public static Point rotatePoint(Point c, Point p, float angle) {
		Point dp = new Point(); // difference between outer point and center
		dp.x = p.x - c.x;
		dp.y = p.y - c.y;
		double radius = 0; // length of difference vector
		double t = 0; // angle of difference vector to x-axis
		Point rp = new Point(); // rotated point
		radius = Math.sqrt(dp.x * dp.x + dp.y * dp.y);

		if (dp.x != 0 || dp.y != 0) {

			// calculate angle between x-axis and outer point

			if ((dp.x >= 0) && (dp.y >= 0)) // first quadrant
			{
				// Each branch measures from the start of its quadrant, so t ends in [0, 2π); in
				// the second quadrant, for example, the angle past π/2 is asin(|dx| / r).
				t = Math.asin(dp.y / radius);
			} else if ((dp.x < 0) && (dp.y >= 0)) // second quadrant
			{
				t = Math.asin(Math.abs(dp.x) / radius) + Math.PI / 2.0;
			} else if ((dp.x < 0) && (dp.y < 0)) // third quadrant
			{
				t = Math.asin(Math.abs(dp.y) / radius) + Math.PI;
			} else if ((dp.x >= 0) && (dp.y < 0)) // fourth quadrant
			{
				t = Math.asin(dp.x / radius) + 3 * Math.PI / 2.0;
			}

			// calculate rotated point

			t = toDegrees(t) + angle;
			t = toRadians(t);
			// Rounded back to whole pixels. With y pointing down on screen a positive angle turns
			// clockwise: c = (0,0), p = (10,0), angle 90 gives (0,10).
			rp.x = (int) (Math.round(radius * Math.cos(t)));
			rp.y = (int) (Math.round(radius * Math.sin(t)));

			rp.x += c.x;
			rp.y += c.y;

			return rp;
		}
		return c;
	}

	/**
	 * calculate the time between two times
	 * 
	 * @param nowTime
	 *            one time, formatted yyyyMMddHHmmss
	 * @param targetTime
	 *            the other time, formatted yyyyMMddHHmmss
	 * @return the absolute difference as "value|unit|..." text, or an empty
	 *         string if it is zero or a time can't be parsed
	 */
	public static String getRemainingTime(Context context, String nowTime,
			String targetTime) {
		long days = 0;
		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		try {
			Date nowDate = sdf.parse(nowTime);
			Date targetDate = sdf.parse(targetTime);
			// The difference is absolute, so argument order does not matter; after the target has
			// passed this counts time since it.
			long diff = nowDate.getTime() < targetDate.getTime() ? targetDate
					.getTime() - nowDate.getTime() : nowDate.getTime()
					- targetDate.getTime();// first calculate millis
			// Splits the millis into whole units; 90,061,000 ms gives 1 day, 1 hour, 1 minute and
			// 1 second.
			days = diff / (1000 * 60 * 60 * 24);
			hours = (diff / (1000 * 60 * 60) - days * 24);
			minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
			seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60
					- minutes * 60);
		} catch (ParseException e) {
			// 异常处理，返回空字符
		}
		// Equal times, a gap under one second, or a parse failure that left all four at 0 all end
		// here.
		if (days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
			return "";
		} else {
			// Whichever of these three branches matches when days is 0, the result is the
			// six-field form starting with hours, even a 0 hour: 3,661,000 ms gives "1|hour
			// unit|1|minute unit|1|second unit", with units from string resources.
			if (days == 0 && hours == 0 && minutes == 0) {
				return String.valueOf(hours)
						+ "|"
						+ context.getResources().getString(R.string.hour)
						+ "|"
						+ String.valueOf(minutes)
						+ "|"
						+ context.getResources().getString(R.string.minite)
						+ "|"
						+ String.valueOf(seconds)
						+ "|"
						+ context.getResources().getString(R.string.second);
			} else if (days == 0 && hours == 0) {
				return String.valueOf(hours)
						+ "|"
						+ context.getResources().getString(R.string.hour)
						+ "|"
						+ String.valueOf(minutes)
						+ "|"
						+ context.getResources().getString(R.string.minite)
						+ "|"
						+ String.valueOf(seconds)
						+ "|"
						+ context.getResources().getString(R.string.second);
			} else if (days == 0) {
				return String.valueOf(hours)
						+ "|"
						+ context.getResources().getString(R.string.hour)
						+ "|"
						+ String.valueOf(minutes)
						+ "|"
						+ context.getResources().getString(R.string.minite)
						+ "|"
						+ String.valueOf(seconds)
						+ "|"
						+ context.getResources().getString(R.string.second);
			}
			// With at least one day the result has eight fields, days first, which drawContent
			// recognises by the field count.
			String str_days = String.valueOf(days)
					+ "|"
					+ context.getResources().getString(R.string.day);
			String str_hours = String.valueOf(hours)
					+ "|"
					+ context.getResources().getString(R.string.hour);
			String str_minutes = String.valueOf(minutes)
					+ "|"
					+ context.getResources().getString(R.string.minite);
			String str_seconds = String.valueOf(seconds)
					+ "|"
					+ context.getResources().getString(R.string.second);
			return str_days + "|" + str_hours + "|" + str_minutes + "|"
					+ str_seconds;
		}
	}

	/**
	 * Builds the padded content box, rotates its corners about the box center and shifts them so
	 * the rotated bounding box sits half an icon in from the view's top-left. For a 100x40 box
	 * with padding 8 at angle 0, corners run from (-8,-8) to (108,48), boundsWidth is 116,
	 * boundsHeight is 56, and offsetX and offsetY are both 8.
	 */
	private void layoutCorners(int left, int top, int right, int bottom,
			float angle) {
		// Angles within five degrees of zero snap to 0, the same threshold updateMatrix uses, so
		// border and bitmap stay aligned.
		if (angle <= 5.0f && angle >= -5.0f) {
			angle = 0;
		}
		cornerTopLeft = new Point(left, top);
		cornerTopRight = new Point(right, top);
		cornerBottomRight = new Point(right, bottom);
		cornerBottomLeft = new Point(left, bottom);
		Point centerPoint = new Point((left + right) / 2, (top + bottom) / 2);
		cornerTopLeft = rotatePoint(centerPoint, cornerTopLeft, angle);
		cornerTopRight = rotatePoint(centerPoint, cornerTopRight, angle);
		cornerBottomRight = rotatePoint(centerPoint, cornerBottomRight, angle);
		cornerBottomLeft = rotatePoint(centerPoint, cornerBottomLeft, angle);
		// Rotated extents; these sizes drive the view size computed in updateLayout.
		boundsWidth = max(cornerTopLeft.x, cornerTopRight.x,
				cornerBottomRight.x, cornerBottomLeft.x)
				- min(cornerTopLeft.x, cornerTopRight.x, cornerBottomRight.x,
						cornerBottomLeft.x);
		boundsHeight = max(cornerTopLeft.y, cornerTopRight.y,
				cornerBottomRight.y, cornerBottomLeft.y)
				- min(cornerTopLeft.y, cornerTopRight.y, cornerBottomRight.y,
						cornerBottomLeft.y);
		Point centerAfterRotate = new Point((max(cornerTopLeft.x,
				cornerTopRight.x, cornerBottomRight.x, cornerBottomLeft.x) + min(
				cornerTopLeft.x, cornerTopRight.x, cornerBottomRight.x,
				cornerBottomLeft.x)) / 2, (max(cornerTopLeft.y,
				cornerTopRight.y, cornerBottomRight.y, cornerBottomLeft.y) + min(
				cornerTopLeft.y, cornerTopRight.y, cornerBottomRight.y,
				cornerBottomLeft.y)) / 2);
		// Moves the rotated box so its bounding box starts at 0; in the 100x40 example, (58 - 50,
		// 28 - 20) gives (8, 8), and with 40 px icons the top-left corner lands at (20, 20).
		offsetX = boundsWidth / 2 - centerAfterRotate.x;
		offsetY = boundsHeight / 2 - centerAfterRotate.y;
		int halfIconWidth = iconWidth / 2;
		int halfIconHeight = iconHeight / 2;
		cornerTopLeft.x += offsetX + halfIconWidth;
		cornerTopRight.x += offsetX + halfIconWidth;
		cornerBottomRight.x += offsetX + halfIconWidth;
		cornerBottomLeft.x += offsetX + halfIconWidth;
		cornerTopLeft.y += offsetY + halfIconHeight;
		cornerTopRight.y += offsetY + halfIconHeight;
		cornerBottomRight.y += offsetY + halfIconHeight;
		cornerBottomLeft.y += offsetY + halfIconHeight;
		// Rotate sits on the bottom-right corner, delete on the top-left and edit on the
		// top-right, so handles follow the rotation.
		rotateHandle = getCornerPoint(2);
		deleteHandle = getCornerPoint(0);
		editHandle = getCornerPoint(1);
	}

	// 根据标题和剩余时间生成文本bitmap
	final void drawContent(String title, String remainingTime) {
		// Needs style set and makes three new paints each call; the title and digits get a shadow
		// radius of 5, the unit text 2.
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(style.textColor);
		textPaint.setTextSize(textSize);
		textPaint.setShadowLayer(5, 0, 0, style.shadowColor);
		textPaint.setAlpha(style.alpha);
		if (typeface != null)
			textPaint.setTypeface(typeface);

		digitPaint = new Paint();
		digitPaint.setAntiAlias(true);
		digitPaint.setColor(style.textColor);
		digitPaint.setTextSize(subTextSize);
		digitPaint.setShadowLayer(5, 0, 0, style.shadowColor);
		digitPaint.setAlpha(style.alpha);
		if (typeface != null)
			digitPaint.setTypeface(typeface);

		unitTextPaint = new Paint();
		unitTextPaint.setAntiAlias(true);
		unitTextPaint.setColor(style.textColor);
		unitTextPaint.setTextSize(unitTextSize);
		unitTextPaint.setShadowLayer(2, 0, 0, style.shadowColor);
		unitTextPaint.setAlpha(style.alpha);
		if (typeface != null)
			unitTextPaint.setTypeface(typeface);
		
		Rect titleRect = null; // 标题在图片上显示的范围
		Rect remainingRect = null;
		// The width of one wide glyph measured with each paint stands in for that row's height.
		int titleRectWidth = (int) textPaint.measureText(title); // 标题宽度
		int glyphWidth = (int) textPaint.measureText("测"); // 获得标题单个字符的宽度，预设时间单个字符的宽度大概估算出来的
		int smallGlyphWidth = (int) digitPaint.measureText("测");
		int remainingRectWidth = 0; // 剩余时间宽度
		String[] array = null;
		// 取出剩下的天，小时，分钟，秒
		String dayText = null;
		String dayUnit = null;
		String hourText = null;
		String hourUnit = null;
		String minuteText = null;
		String minuteUnit = null;
		String secondText = null;
		String secondUnit = null;
		
		// Eight fields mean days are present. Six fields mean less than a day, and then the day*
		// variables hold hours, hour* minutes and minute* seconds. Any other count, such as "" when
		// no time is left, leaves remainingRectWidth at 0 and only the title is drawn.
		array = remainingTime.split("\\|");
		if (array.length == 8) {
			dayText = array[0];
			dayUnit = array[1];
			hourText = array[2];
			hourUnit = array[3];
			minuteText = array[4];
			minuteUnit = array[5];
			secondText = array[6];
			secondUnit = array[7];
			// Values below 10 get a leading zero, so "5" becomes "05".
			if (Integer.valueOf(dayText) < 10) {
				dayText = "0" + dayText;
			}
			if (Integer.valueOf(hourText) < 10) {
				hourText = "0" + hourText;
			}
			if (Integer.valueOf(minuteText) < 10) {
				minuteText = "0" + minuteText;
			}
			if (Integer.valueOf(secondText) < 10) {
				secondText = "0" + secondText;
			}
			// Row width is every measured part plus 10 dp.
			remainingRectWidth = (int) (digitPaint.measureText(dayText)
					+ unitTextPaint.measureText(dayUnit) // 单位字体样式需要再设置一个字体，天的单位
					+ digitPaint.measureText(hourText)
					+ unitTextPaint.measureText(hourUnit)
					+ digitPaint.measureText(minuteText)
					+ unitTextPaint.measureText(minuteUnit)
					+ digitPaint.measureText(secondText)
					+ unitTextPaint.measureText(secondUnit))
					+ DensityUtil.dip2px(context, 10); // 总宽度再加10dp
		} else if (array.length == 6) {
			dayText = array[0];
			dayUnit = array[1];
			hourText = array[2];
			hourUnit = array[3];
			minuteText = array[4];
			minuteUnit = array[5];
			if (Integer.valueOf(dayText) < 10) {
				dayText = "0" + dayText;
			}
			if (Integer.valueOf(hourText) < 10) {
				hourText = "0" + hourText;
			}
			if (Integer.valueOf(minuteText) < 10) {
				minuteText = "0" + minuteText;
			}
			remainingRectWidth = (int) (digitPaint.measureText(dayText)
					+ unitTextPaint.measureText(dayUnit) // 单位字体样式需要再设置一个字体，天的单位
					+ digitPaint.measureText(hourText)
					+ unitTextPaint.measureText(hourUnit)
					+ digitPaint.measureText(minuteText) + unitTextPaint
					.measureText(minuteUnit))
					+ DensityUtil.dip2px(context, 10); // 总宽度再加10dp
		}
		
		// Width is the wider of the two rows; height is both estimated row heights plus 10 px, the
		// room the digit rows use by drawing 10 px below their baseline.
		int bitmapWidth = (titleRectWidth > remainingRectWidth) ? titleRectWidth : remainingRectWidth; 
		int bitmapHeight = glyphWidth + smallGlyphWidth + 10;
		bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
		titleRect = new Rect(0, 0, bitmapWidth, glyphWidth);
		remainingRect = new Rect(0, glyphWidth, bitmapWidth, glyphWidth
				+ smallGlyphWidth);

		Canvas canvas = new Canvas(bitmap); // 在bitmap上绘制

		// Worked example of the centered baseline: a 40 px rect with font top -30 and bottom 8
		// gives 0 + (40 - 8 - 30) / 2 + 30 = 31, so the text spans 1 to 39.
		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		// 标题在矩形内垂直居中时的基线
		int baseline = titleRect.top
				+ (titleRect.bottom - titleRect.top - fontMetrics.bottom + fontMetrics.top)
				/ 2 - fontMetrics.top;

		Paint.FontMetricsInt digitFontMetrics = digitPaint.getFontMetricsInt();
		int digitBaseline = remainingRect.top
				+ (remainingRect.bottom - remainingRect.top
						- digitFontMetrics.bottom + digitFontMetrics.top) / 2
				- digitFontMetrics.top;

		// With CENTER alignment the x passed to drawText is the middle of the title or digit text;
		// unitTextPaint keeps its left alignment, so units start at their x.
		textPaint.setTextAlign(Paint.Align.CENTER);
		digitPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(title, titleRect.centerX(), baseline, textPaint);
		// More than 100 days with a time row wider than the title: parts are laid out from the
		// left using measured widths plus fixed 20 dp and 5 dp gaps.
		if (dayText != null && !"".equals(dayText) && array.length == 8
				&& Integer.valueOf(dayText) > 100 && titleRectWidth < remainingRectWidth) {
			// 确定每个单位字符的宽度
			int dayWidth = (int) digitPaint.measureText(dayText);
			int dayUnitWidth = (int) unitTextPaint.measureText(dayUnit);
			int hourWidth = (int) digitPaint.measureText(hourText);
			int hourUnitWidth = (int) unitTextPaint.measureText(hourUnit);
			int minuteWidth = (int) digitPaint.measureText(minuteText);
			int minuteUnitWidth = (int) unitTextPaint.measureText(minuteUnit);
			int secondWidth = (int) digitPaint.measureText(secondText);
			int secondUnitWidth = (int) unitTextPaint.measureText(secondUnit);
			
			canvas.drawText(dayText, DensityUtil.dip2px(context, 7) + DensityUtil.dip2px(context, 20),
					digitBaseline + 10, digitPaint);
			 canvas.drawText(dayUnit, dayWidth+DensityUtil.dip2px(context, 5), digitBaseline + 10, unitTextPaint);
			canvas.drawText(hourText, dayWidth + dayUnitWidth+DensityUtil.dip2px(context, 20),
					digitBaseline + 10, digitPaint);
			canvas.drawText(hourUnit, dayWidth + dayUnitWidth + hourWidth+DensityUtil.dip2px(context, 5),
					digitBaseline + 10, unitTextPaint);
			canvas.drawText(minuteText,
					dayWidth + dayUnitWidth + hourWidth + hourUnitWidth+ DensityUtil.dip2px(context, 20),
					digitBaseline + 10, digitPaint);
			canvas.drawText(minuteUnit, dayWidth + dayUnitWidth + hourWidth + hourUnitWidth
					+ minuteWidth+DensityUtil.dip2px(context, 5), digitBaseline + 10, unitTextPaint);
			canvas.drawText(secondText, dayWidth + dayUnitWidth + hourWidth + hourUnitWidth
					+ minuteWidth + minuteUnitWidth + DensityUtil.dip2px(context, 20), digitBaseline + 10, digitPaint);
			canvas.drawText(secondUnit, dayWidth + dayUnitWidth + hourWidth + hourUnitWidth
					+ minuteWidth + minuteUnitWidth + secondWidth+DensityUtil.dip2px(context, 5), digitBaseline + 10, unitTextPaint);
		} else if (dayText != null && !"".equals(dayText) && array.length == 8) {
			// 确定每个单位字符的宽度
			int dayWidth = (int) digitPaint.measureText(dayText);
			int dayUnitWidth = (int) unitTextPaint.measureText(dayUnit);
			int hourWidth = (int) digitPaint.measureText(hourText);
			int hourUnitWidth = (int) unitTextPaint.measureText(hourUnit);
			int minuteWidth = (int) digitPaint.measureText(minuteText);
			int minuteUnitWidth = (int) unitTextPaint.measureText(minuteUnit);
			int secondWidth = (int) digitPaint.measureText(secondText);
			int secondUnitWidth = (int) unitTextPaint.measureText(secondUnit);
			canvas.drawText(dayText, remainingRect.centerX()
					- (dayWidth / 2 + dayUnitWidth + hourWidth + hourUnitWidth),
					digitBaseline + 10, digitPaint);
			canvas.drawText(dayUnit, remainingRect.centerX() - (dayUnitWidth
					+ hourWidth + hourUnitWidth), digitBaseline + 10, unitTextPaint);

			canvas.drawText(hourText, remainingRect.centerX()
					- (hourWidth / 2 + hourUnitWidth),
					digitBaseline + 10, digitPaint);

			canvas.drawText(hourUnit, remainingRect.centerX() - (hourUnitWidth),
					digitBaseline + 10, unitTextPaint);

			canvas.drawText(minuteText, remainingRect.centerX() + hourUnitWidth,
					digitBaseline + 10, digitPaint);
			canvas.drawText(minuteUnit, remainingRect.centerX() + hourUnitWidth
					+ minuteWidth / 2, digitBaseline + 10, unitTextPaint);
			canvas.drawText(secondText, remainingRect.centerX() + hourUnitWidth
					+ minuteWidth + minuteUnitWidth, digitBaseline + 10, digitPaint);
			canvas.drawText(secondUnit, remainingRect.centerX() + hourUnitWidth
					+ minuteWidth + minuteUnitWidth + secondWidth / 2, digitBaseline + 10,
					unitTextPaint);
		}
		// 不足一天：时、分、秒
		if (dayText != null && !"".equals(dayText) && array.length == 6) {
			// Under a day the six fields (hours, minutes, seconds in the day*, hour* and minute*
			// variables) are placed around the center, all shifted 7 dp to the left.
			int dayWidth = (int) digitPaint.measureText(dayText);
			int dayUnitWidth = (int) unitTextPaint.measureText(dayUnit);
			int hourWidth = (int) digitPaint.measureText(hourText);
			int hourUnitWidth = (int) unitTextPaint.measureText(hourUnit);
			int minuteWidth = (int) digitPaint.measureText(minuteText);
			int minuteUnitWidth = (int) unitTextPaint.measureText(minuteUnit);
			canvas.drawText(dayText, remainingRect.centerX() - (dayWidth + dayUnitWidth)-DensityUtil.dip2px(context, 7), 
					digitBaseline + 10, digitPaint);

			canvas.drawText(dayUnit, remainingRect.centerX() - (dayUnitWidth + hourWidth/2) -DensityUtil.dip2px(context, 7),
					digitBaseline + 10, unitTextPaint);

			canvas.drawText(hourText, remainingRect.centerX()-DensityUtil.dip2px(context, 7),
					digitBaseline + 10, digitPaint);

			canvas.drawText(hourUnit, remainingRect.centerX() + hourWidth/2 -DensityUtil.dip2px(context, 7),
					digitBaseline + 10, unitTextPaint);

			canvas.drawText(minuteText, remainingRect.centerX() + hourWidth + hourUnitWidth -DensityUtil.dip2px(context, 7),
					digitBaseline + 10, digitPaint);
			canvas.drawText(minuteUnit, remainingRect.centerX() + hourWidth + hourUnitWidth
					+ minuteWidth/2 -DensityUtil.dip2px(context, 7), digitBaseline + 10, unitTextPaint);
		}

	}

	public static double toRadians(double angdeg) {
		return Math.PI * angdeg / 180.0;
	}

	/**
	 * Border dashes run 15 px drawn, 15 px gap, starting 1 px into the pattern. Icons load once,
	 * and the rotate icon's size is used for all three handles. The closing updateMatrix call
	 * needs the bitmap built.
	 */
	private void initPaints() {
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderStrokeWidth);
		borderPaint.setStyle(Paint.Style.STROKE);
		DashPathEffect rectPathEffect = new DashPathEffect(new float[] { 15, 15, 15, 15 }, 1);
		borderPaint.setPathEffect(rectPathEffect);
		if (rotateIcon == null)
			rotateIcon = getContext().getResources().getDrawable(
					R.drawable.rotate);
		if (deleteIcon == null)
			deleteIcon = getContext().getResources().getDrawable(
					R.drawable.delete);
		if (editIcon == null)
			editIcon = getContext().getResources().getDrawable(R.drawable.edit);
		iconWidth = rotateIcon.getIntrinsicWidth();
		iconHeight = rotateIcon.getIntrinsicHeight();
		updateMatrix();
	}

	// 更新文本所在画布的矩阵
	final void updateMatrix() {
		// Scaled bitmap size: a 100x40 bitmap at scale 1.5 becomes 150x60.
		int scaledWidth = (int) (bitmap.getWidth() * scale);
		int scaledHeight = (int) (bitmap.getHeight() * scale); 
		// 计算四角和控制点的位置，四周留出padding
		layoutCorners(-padding, -padding, scaledWidth + padding, scaledHeight + padding, rotation);
		transformMatrix.setScale(scale, scale);
		if (rotation > 5.0f || rotation < -5.0f) {
			// The pivot is the scaled bitmap's center, which is also the padded box's center
			// because padding is equal on all sides, so text and border rotate about the same
			// point.
			transformMatrix.postRotate(rotation % 360, scaledWidth / 2, scaledHeight / 2);
		} else {
			transformMatrix.postRotate(0, scaledWidth / 2, scaledHeight / 2);
		}
		transformMatrix.postTranslate(offsetX + iconWidth / 2, offsetY
				+ iconHeight / 2);
		// Writes rotation and the scaled text sizes back into the shared style object.
		style.rotation = (int) rotation;
		style.textSize = (int) (textSize * scale);
		style.timeTextSize = (int) (subTextSize * scale);
		invalidate();
	}

	/**
	 * 显示目标时间设置对话框
	 * 
	 * @param isDate
	 *            交给对话框回调的标记
	 */
	private void showTimerDialog(boolean isDate) {
		// Hands the current title and targetTime to the picker; the isDate flag goes to
		// TimerSetCallback together with this view and the dialog.
		final DateTimePickerDialog dialog = new DateTimePickerDialog(context);
		dialog.setListener(new TimerSetCallback(this, dialog, isDate));
		dialog.setValues(title, targetTime);
	}

	/**
	 * Guarded by refreshing, so repeated calls send only one message until stopRefresh, and by
	 * autoRefresh.
	 */
	final void startRefresh() {
		if (!refreshing && autoRefresh) {
			refreshing = true;
			refreshHandler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	/**
	 * Only clears the flag; it removes no message already queued on refreshHandler.
	 */
	final void stopRefresh() {
		refreshing = false;
	}

	/**
	 * Each call registers screenReceiver again and rebuilds all drawing state, so this must come
	 * before the view is drawn or touched.
	 */
	public void setStyle(StickerStyle style) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		context.registerReceiver(screenReceiver, filter);

		this.style = style;
		textSize = this.style.textSize;
		subTextSize = this.style.timeTextSize;
		// Integer math: a time size of 50 gives 30, and 52 also gives 30.
		unitTextSize = (subTextSize / 5) * 3;
		targetTime = this.style.targetTime; // 显示时间目标
		title = this.style.title;
		expired = this.style.expired;
		// Uses the current sizeRatio, so each call builds on the last; the int cast comes before
		// an integer division by textSize, so 350 / 40 gives 8.
		sizeRatio = (int) (DensityUtil.dip2px(context, 35f) * sizeRatio)
				/ textSize; // 除字体默认大小
		if (!TextUtils.isEmpty(this.style.fontPath)) {
			typeface = Typeface.createFromFile(this.style.fontPath);
		}

		// Times formatted as yyyyMMddHHmmss compare in time order when read as numbers.
		String nowTime = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date(System.currentTimeMillis())); // 获取当前时间
		if (Long.valueOf(nowTime) > Long.valueOf(targetTime)) {
			expired = true;
			autoRefresh = true;
		} else {
			expired = false;
		}
		// A past target yields the time elapsed since it, because getRemainingTime uses the
		// absolute difference.
		remainingTime = getRemainingTime(context, targetTime, nowTime);
		drawContent(title, remainingTime); // 生成具体bitmap
		startRefresh();
		Matrix rotationMatrix = new Matrix();
		// The bitmap is rotated only to measure the box it occupies at the saved angle.
		// style.positionX/Y is that box's top-left, and center is set to its middle.
		rotationMatrix.postRotate(this.style.rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), rotationMatrix, true);
		// Places the rotation center from the saved top-left and the rotated bitmap's size.
		center.x = (float) style.positionX + (float) rotatedBitmap.getWidth() / 2;
		center.y = (float) style.positionY + (float) rotatedBitmap.getHeight() / 2;
		rotation = style.rotation;
		// Must follow drawContent and the rotation assignment, since initPaints ends in
		// updateMatrix, which reads both.
		initPaints();
		if (editable) {
			showEditor();
		}
	}

	/**
	 * Editor callback: stores the new look in style, redraws the bitmap, then recomputes corners
	 * and matrix for the new scale.
	 */
	@Override
	public void applyStyle(String fontPath, float size, int textColor,
			int shadowColor, int alpha) {
		// A shadow in the text's own color is replaced by 0, which is a fully transparent color.
		if (textColor == shadowColor) {
			shadowColor = 0;
		}
		if (TextUtils.isEmpty(fontPath)) {
			typeface = null;
		} else if (!fontPath.equals(style.fontPath)) {
			style.fontPath = fontPath;
			typeface = Typeface.createFromFile(style.fontPath);
		}
		scale = size; // 由文本编辑时改变
		style.alpha = alpha;
		style.textColor = textColor;
		style.fontPath = fontPath;
		style.shadowColor = shadowColor;
		 drawContent(title, remainingTime);
		updateMatrix();
	}

	// 亮屏、灭屏广播接收者
	private BroadcastReceiver screenReceiver;

	/**
	 * Also gates touch handling: with the border hidden, onTouchEvent leaves touches to View.
	 */
	public void setBorderVisible(boolean borderVisible) {
		this.borderVisible = borderVisible;
		invalidate();
	}

	// 要点是找到点击处在哪一个点里面
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!borderVisible) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下点在父布局中的坐标
			lastTouchPoint.set(event.getX() + positionX, event.getY()
					+ positionY);
			touchMode = hitTestHandle(event.getX(), event.getY());
			// Raw screen coordinates, used on release to tell a tap from a drag.
			downX = event.getRawX();
			downY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			currentTouchPoint
					.set(event.getX() + positionX, event.getY() + positionY);
			if (touchMode == TOUCH_ROTATE) { // 处在旋转部分之内
				// get the angle of rotation
				// distance between center and point of start dragging
				double a = distance(center, lastTouchPoint);
				// distance between point of start dragging and point of current dragging
				double b = distance(lastTouchPoint, currentTouchPoint);
				// distance between center and point of current dragging
				double c = distance(center, currentTouchPoint);
				// Law of cosines for the angle at center between the start and current points:
				// center (0,0), last (10,0), current (0,10) give a = c = 10, b² = 200, cos 0, so
				// 90 degrees.
				double cos = (a * a + c * c - b * b) / (2 * a * c);
				// Rounding can push cos just above 1, which would make acos return NaN.
				if (cos >= 1) {
					cos = 1;
				}
				// get the angle between a and c
				float deltaAngle = (float) toDegrees(Math.acos(cos));    
				
				PointF lastVector = new PointF(lastTouchPoint.x - center.x,
						lastTouchPoint.y - center.y);
				PointF currentVector = new PointF(currentTouchPoint.x - center.x,
						currentTouchPoint.y - center.y);
				// A positive cross product means a clockwise turn on screen, matching
				// rotatePoint's positive direction; in the example it is 100, so +90.
				float cross = lastVector.x * currentVector.y - lastVector.y * currentVector.x;
				if (cross < 0) {
					deltaAngle = -deltaAngle;
				}
				rotation += deltaAngle;
				updateMatrix();
			} else if (touchMode == TOUCH_MOVE) {

				// Moving shifts the rotation center by the finger's movement in parent
				// coordinates; updateLayout then moves the view.
				center.x += (currentTouchPoint.x - lastTouchPoint.x);
				center.y += (currentTouchPoint.y - lastTouchPoint.y);
				updateLayout();
			}
			// Each move event applies only the change since the previous event.
			lastTouchPoint.set(currentTouchPoint);
			break;
		case MotionEvent.ACTION_UP:
			// Delete acts on release only when editable, then hides the border, which also stops
			// this view handling touches.
			if (touchMode == TOUCH_DELETE && editable) {
				deleteListener.onDelete(style, this);
				// the effect is that the current selected model has been
				// dismissed
				borderVisible = false;
				touchMode = TOUCH_NONE;
				return true;
			}
			// 弹出计时时间对话框
			if (editable && touchMode == TOUCH_EDIT) {
				// The edit dialog opens only if the release is still over the edit handle.
				if (touchMode == hitTestHandle(event.getX(), event.getY())) {
					showTimerDialog(true);
					touchMode = TOUCH_NONE;
					return true;
				}
			}
			touchMode = TOUCH_NONE;
			// 轻点时显示编辑栏
			if (editable) {
				float upX = event.getRawX();
				float upY = event.getRawY();
				// A release within 10 raw pixels of the press counts as a tap and shows the
				// editor.
				if ((Math.abs(upX - downX) <= 10)
						&& (Math.abs(upY - downY) <= 10)) {
					showEditor();
				}
			}
			// When not editable, every release with the border visible goes to clickListener.
			if(!editable){
				clickListener.onViewClick(this);
			}
			break;
		}
		return true;
	}

	/**
	 * INVISIBLE matches neither branch, so refresh and the receiver keep running.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.GONE) {
			stopRefresh();
			if (screenReceiver != null) {
				context.unregisterReceiver(screenReceiver);
				screenReceiver = null;
			}
		}
		if (visibility == View.VISIBLE) {
			startRefresh();
			// After a GONE the receiver is registered anew, as setStyle does.
			if (screenReceiver == null) {
				screenReceiver = new ScreenStateReceiver(this);
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_SCREEN_ON);
				filter.addAction(Intent.ACTION_SCREEN_OFF);
				context.registerReceiver(screenReceiver, filter);
			}
		}
	}

	Handler refreshHandler;

	String targetTime;

	/**
	 * The editor and its view are created once, then reused; the view is added to parentLayout
	 * only while detached, so setParentLayout must come first.
	 */
	final void showEditor() {
		if (controlView == null) {
			editor = new StickerEditor(getContext());
			editor.setStyleListener(this);
			editor.setTextStyle(style.fontPath, style.textColor, style.shadowColor);
			editor.setAlpha(style.alpha);
			editor.setScale(this.sizeRatio, scale);
			controlView = editor.getView();
		}
		if (controlView != null && controlView.getParent() == null) {
			parentLayout.addView(controlView);
		}
	}

	/**
	 * Sorts a list backed by the argument array and takes its last entry: max(3, 9, 1) is 9.
	 */
	public int max(Integer... input) {

		List<Integer> intList = Arrays.asList(input);
		Collections.sort(intList);
		return intList.get(intList.size() - 1);

	}

	public int min(Integer... input) {

		List<Integer> intList = Arrays.asList(input);
		Collections.sort(intList);
		return intList.get(0);

	}

	// 按旋转中心重新计算控件在父布局中的位置
	public void updateLayout() {
		// The view spans the rotated bounds plus one full icon, half on each side: bounds 116x56
		// with 40 px icons give 156x96, and center (200,300) puts the top-left at (122,252).
		int layoutWidth = boundsWidth + iconWidth;
		int layoutHeight = boundsHeight + iconHeight;
		int positionX = (int) (center.x - layoutWidth / 2);
		int positionY = (int) (center.y - layoutHeight / 2);

		// Unchanged positions skip the parent update, which matters because onDraw calls this on
		// every frame.
		if (this.positionX != positionX || this.positionY != positionY) {
			this.positionX = positionX;
			this.positionY = positionY;
			positionParams.leftMargin = this.positionX;
			positionParams.topMargin = this.positionY;
			positionParams.width = layoutWidth;
			positionParams.height = layoutHeight;
			layoutListener.updateChildLayout(this, positionParams);
			// style.positionX/Y is the position of the unpadded content, past the half icon and the
			// padding.
			style.positionX = this.positionX + iconWidth / 2 + padding;
			style.positionY = this.positionY + iconHeight / 2 + padding;
			this.layout(this.positionX, this.positionY,
					this.positionX + layoutWidth, this.positionY + layoutHeight);
		}
	}

	// 设置旋转角度
	public void setAngle(float rotation) {
		// The same angle changes nothing and triggers no redraw.
		if (this.rotation != rotation) {
			this.rotation = rotation;
			updateMatrix();
		}
	}

	public void setParentLayout(LinearLayout parentLayout) {
		this.parentLayout = parentLayout;
	}

	public void setPositionParams(RelativeLayout.LayoutParams positionParams) {
		this.positionParams = positionParams;
	}

	public void setClickListener(ViewClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setDeleteListener(ThemeViewListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setLayoutListener(ChildViewListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	/**
	 * Turns off the border and handles in onDraw, the delete and edit actions, and the tap editor;
	 * taps go to clickListener instead.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Runs first so the latest center, bounds and position reach the parent before drawing.
		updateLayout();
		super.onDraw(canvas);
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, transformMatrix, null);
			if (borderVisible && editable) {
				// The outline goes round to the top-left and on along the top edge again.
				path.reset();
				path.moveTo(cornerTopLeft.x, cornerTopLeft.y);
				path.lineTo(cornerTopRight.x, cornerTopRight.y);
				path.lineTo(cornerBottomRight.x, cornerBottomRight.y);
				path.lineTo(cornerBottomLeft.x, cornerBottomLeft.y);
				path.lineTo(cornerTopLeft.x, cornerTopLeft.y);
				path.lineTo(cornerTopRight.x, cornerTopRight.y);
				canvas.drawPath(path, borderPaint);
				// Each icon is centered on its handle point with the rotate icon's size.
				rotateIcon.setBounds(rotateHandle.x - iconWidth / 2,
						rotateHandle.y - iconHeight / 2, rotateHandle.x
								+ iconWidth / 2, rotateHandle.y + iconHeight
								/ 2);
				rotateIcon.draw(canvas);
				deleteIcon.setBounds(deleteHandle.x - iconWidth / 2,
						deleteHandle.y - iconHeight / 2, deleteHandle.x
								+ iconWidth / 2, deleteHandle.y + iconHeight
								/ 2);
				deleteIcon.draw(canvas);
				editIcon.setBounds(
						editHandle.x - iconWidth / 2,
						editHandle.y - iconHeight / 2,
						editHandle.x + iconWidth / 2,
						editHandle.y + iconHeight / 2);
				editIcon.draw(canvas);

			}
		}

	}

	/**
	 * Measuring is left to View; the size that is actually used comes from the layout params that
	 * updateLayout sets.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
