/*
 * Draws a text sticker that can be moved and rotated. The text of a WordStickerItem is rendered
 * into a bitmap and placed with a matrix inside a view whose size is the rotated box plus one
 * icon. A dashed outline frames it, with delete, flip, font or edit, and rotate handles at its
 * corners. setSettings must run first: it loads scale, typeface and bitmap from the item and then
 * calls initResources, or it opens the word picker when there is no text. After every bitmap
 * rebuild, updateMatrix writes the rotation and text size back into the item. updatePosition
 * writes the position and text and pushes new margins through layoutCallback.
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
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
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
import com.jalrira.sticklocker.fontstyle.WordPickerView;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.WordStickerItem;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WordStickerView extends View implements StickerStyleListener {
	LinearLayout container;
	Bitmap bitmap;
	String text;
	private Point corner0;
	private Point corner1;
	private Point corner2;
	private Point corner3;
	private Context context;
	/**
	 * Center of the sticker in parent coordinates. updatePosition derives the view's margins from
	 * this point.
	 */
	PointF center = new PointF();
	/**
	 * Rotation in degrees. It accumulates freely as the user rotates, and updateMatrix and
	 * layoutCorners treat any value from -5 to 5 as 0.
	 */
	float angle = 0.0f;
	/**
	 * Margins from the last layout. updatePosition compares new values with these and skips the
	 * relayout when neither has changed.
	 */
	private int boxLeft;
	private int boxTop;
	/**
	 * Width and height of the axis-aligned bounds of the rotated, padded corners, set by
	 * layoutCorners. The view is these plus one icon size.
	 */
	private int boxWidth;
	private int boxHeight;
	/**
	 * Equal to minus the minimum corner coordinate, up to integer rounding. This moves the rotated
	 * bounds to start at 0, and the matrix reuses it so the text lines up with the outline.
	 */
	private int offsetX;
	private int offsetY;
	/**
	 * Multiplier on baseTextSize. setSettings caps it at MAX_SCALE, while applyStyle takes the
	 * toolbar's value as given.
	 */
	private float scale = 1.0f;
	private TextPaint textPaint;
	private Matrix matrix = new Matrix();
	private Drawable deleteIcon, flipIcon, fontIcon, editIcon, rotateIcon;
	private int iconWidth;
	private int iconHeight;
	private Point rotateHandle = new Point();
	private Point deleteHandle = new Point();
	private Point flipHandle = new Point();
	private Point editHandle = new Point();
	private View toolbarView;
	private View editorView;
	WordStickerItem settings;
	private Typeface typeface;
	/**
	 * Default text size in pixels from resources. The stored textSize is this value times scale.
	 */
	private int baseTextSize;
	private Path outlinePath = new Path();
	/**
	 * Holds a ZONE_ value returned by getTouchedHandle. The TOUCH_ constants 0 to 3 share their
	 * values with ZONE_NONE through ZONE_DELETE, so both sets are compared against this field.
	 */
	private int touchMode = TOUCH_NONE;
	public static final float MIN_SCALE = 0.4f;
	public static final int TOUCH_NONE = 0;
	public static final int TOUCH_MOVE = 1;
	public static final int TOUCH_ROTATE = 2;
	public static final int TOUCH_DELETE = 3;
	/**
	 * Upper bound for scale. It is also passed to the toolbar together with the current scale.
	 */
	public static float MAX_SCALE = 5.0f;
	/**
	 * Pixels between the text bitmap and the dashed outline on each side. The same amount is also
	 * added to the stored position.
	 */
	private int padding = 8;
	private int borderColor = Color.GRAY;
	/**
	 * 1.5 dp converted to pixels at field initialization, using the context that the View
	 * constructor has already set.
	 */
	private int borderWidth = DensityUtil.dip2px(getContext(), 1.5f);
	private Paint borderPaint;
	/**
	 * When false, touches fall back to the default View handling and the outline and handles are
	 * not drawn.
	 */
	private boolean editable = true;
	/**
	 * When false, the outline and handles are hidden, handle actions on release are skipped, and
	 * every release is reported to moveCallback.
	 */
	private boolean showControls = true;
	private PointF downPoint = new PointF();
	private PointF movePoint = new PointF();
	private RelativeLayout.LayoutParams layoutParams;
	private ViewClickListener moveCallback;
	private ThemeViewListener callback;
	private StickerEditor toolbar;
	private ChildViewListener layoutCallback;
	public WordStickerView(Context context) {
		this(context, null);
		this.context = context;
	}

	public WordStickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public WordStickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	public static final int ZONE_NONE = 0;
	public static final int ZONE_MOVE = 1;
	public static final int ZONE_ROTATE = 2;
	public static final int ZONE_DELETE = 3;
	public static final int ZONE_FLIP = 4;
	public static final int ZONE_EDIT = 5;
	public static double toDegrees(double radians) {
		return radians * 180 / Math.PI;
	}
	/**
	 * Screen position at ACTION_DOWN. ACTION_UP compares against it to tell a tap from a drag.
	 */
	private float downRawX = 0;
	private float downRawY = 0;

	private float distance(PointF p1, PointF p2) {
		float dx = p2.x - p1.x;
		float dy = p2.y - p1.y;
		return FloatMath.sqrt((dx * dx) + (dy * dy));
	}

	
	/**
	 * The hit radius is half the smaller icon side, and a hit must be strictly inside it. For a
	 * 48x40 icon the radius is 20. Handles are tested in the order rotate, delete, flip, edit, so
	 * overlapping handles go to the first match. Any other point, even one outside the outline,
	 * counts as a move. Both the point and the handles are in view-local coordinates.
	 */
	private int getTouchedHandle(float x, float y) {
		PointF p = new PointF(x, y);
		PointF rotateAt = new PointF(rotateHandle);
		PointF deleteAt = new PointF(deleteHandle);
		PointF flipAt = new PointF(flipHandle);
		PointF editAt = new PointF(editHandle);
		float rotateDistance = distance(p, rotateAt);
		float deleteDistance = distance(p, deleteAt);
		float flipDistance = distance(p, flipAt);
		float editDistance = distance(p, editAt);
		if (rotateDistance < Math.min(iconWidth / 2, iconHeight / 2)) {
			return ZONE_ROTATE;
		}
		if (deleteDistance < Math.min(iconWidth / 2, iconHeight / 2)) {
			return ZONE_DELETE;
		}
		if (flipDistance < Math.min(iconWidth / 2, iconHeight / 2)) {
			return ZONE_FLIP;
		}
		if (editDistance < Math.min(iconWidth / 2, iconHeight / 2)) {
			return ZONE_EDIT;
		}
		return ZONE_MOVE;
	}

	/**
	 * Any index outside 0 to 3 falls back to corner0.
	 */
	private Point getCorner(int i) {
		switch (i) {
			case 0:
				return corner0;
			case 1:
				return corner1;
			case 2:
				return corner2;
			case 3:
				return corner3;
		}
		return corner0;
	}
	
	/**
	 * Rotates point about center by angle degrees and rounds the result to whole pixels. With y
	 * pointing down, a positive angle turns clockwise on screen. For example, center (0,0), point
	 * (10,0) and angle 90 give (0,10). If point equals center, that same point object is returned
	 * instead of a new one.
	 */
	public static Point rotatePoint(Point center, Point point, float angle) {
		Point ret = point;
		Point p = new Point();
		p.x = point.x - center.x;
		p.y = point.y - center.y;
		double pointAngle = 0.0;
		Point rotated = new Point();
		double length = Math.sqrt(p.x * p.x + p.y * p.y);
		if (p.x != 0 || p.y != 0) {
			// polar angle of the point relative to the center, by quadrant
			if (p.x >= 0 && p.y >= 0) {
				pointAngle = Math.asin(p.y / length);
			} else if (p.x < 0 && p.y >= 0) {
				pointAngle = Math.asin(Math.abs(p.x) / length) + Math.PI / 2;
			} else if (p.x < 0 && p.y < 0) {
				pointAngle = Math.asin(Math.abs(p.y) / length) + Math.PI;
			} else if (p.x >= 0 && p.y < 0) {
				pointAngle = Math.asin(p.x / length) + 3 * Math.PI / 2;
			}
			// The point's own polar angle plus the requested angle, turned back into x and y by
			// cos and sin at the same length.
			double rotatedRadian = toRadians(toDegrees(pointAngle) + angle);
			rotated.x = (int) (Math.round(Math.cos(rotatedRadian) * length));
			rotated.y = (int) (Math.round(Math.sin(rotatedRadian) * length));
			rotated.x += center.x;
			rotated.y += center.y;
			ret = rotated;
		}
		return ret;
	}

	/**
	 * Rotates the four corners of the rectangle about its center and measures their axis-aligned
	 * bounds into boxWidth, boxHeight and the offsets. It then shifts every corner by the offset
	 * plus half an icon, so the outline sits inside the view with room for the handle icons. For
	 * example, a 100x50 rectangle at 90 degrees gives bounds of 50x100.
	 */
	private void layoutCorners(int left, int top, int right, int bottom, float angle) {
		if (angle <= 5 && angle >= -5) {
			angle = 0;
		}
		Point p0 = new Point(left, top);
		Point p1 = new Point(right, top);
		Point p2 = new Point(right, bottom);
		Point p3 = new Point(left, bottom);
		Point pc = new Point((left + right) / 2, (top + bottom) / 2);
		corner0 = rotatePoint(pc, p0, angle);
		corner1 = rotatePoint(pc, p1, angle);
		corner2 = rotatePoint(pc, p2, angle);
		corner3 = rotatePoint(pc, p3, angle);
		int maxX = max(corner0.x, corner1.x, corner2.x, corner3.x);
		int minX = min(corner0.x, corner1.x, corner2.x, corner3.x);
		boxWidth = maxX - minX;
		int maxY = max(corner0.y, corner1.y, corner2.y, corner3.y);
		int minY = min(corner0.y, corner1.y, corner2.y, corner3.y);
		boxHeight = maxY - minY;
		Point boxCenter = new Point((maxX + minX) / 2, (maxY + minY) / 2);
		offsetX = (boxWidth / 2) - boxCenter.x;
		offsetY = (boxHeight / 2) - boxCenter.y;
		int halfPadX = (iconWidth / 2);
		int halfPadY = (iconHeight / 2);
		corner0.x = corner0.x + offsetX + halfPadX;
		corner1.x = corner1.x + offsetX + halfPadX;
		corner2.x = corner2.x + offsetX + halfPadX;
		corner3.x = corner3.x + offsetX + halfPadX;
		corner0.y = corner0.y + offsetY + halfPadY;
		corner1.y = corner1.y + offsetY + halfPadY;
		corner2.y = corner2.y + offsetY + halfPadY;
		corner3.y = corner3.y + offsetY + halfPadY;
		// The handles are these very corner objects: before rotation, delete sits at top-left,
		// edit at top-right, rotate at bottom-right and flip at bottom-left. They turn with the
		// sticker.
		rotateHandle = getCorner(2);
		deleteHandle = getCorner(0);
		flipHandle = getCorner(3);
		editHandle = getCorner(1);
	}

	public static double toRadians(double degrees) {
		return degrees * Math.PI / 180;
	}

	/**
	 * Needs bitmap and settings set, because it ends in updateMatrix. Drawables load only once,
	 * and every handle is sized from deleteIcon. WordStickerSelectListener calls it when a word is
	 * chosen, also for a sticker that had no text yet and so no drawables.
	 */
	void initResources() {
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setStyle(Paint.Style.STROKE);
		// Dashes of 15 px on and 15 px off, with the pattern started 1 px in.
		float intervals[] = new float[] { 15.0f, 15.0f, 15.0f, 15.0f };
		DashPathEffect dashPath = new DashPathEffect(intervals, 1);
		borderPaint.setPathEffect(dashPath);
		if (deleteIcon == null) {
			deleteIcon = getContext().getResources().getDrawable(R.drawable.handle_delete);
		}
		if (flipIcon == null) {
			flipIcon = getContext().getResources().getDrawable(R.drawable.handle_flip);
		}
		if (fontIcon == null) {
			fontIcon = getContext().getResources().getDrawable(R.drawable.handle_font);
		}
		if (editIcon == null) {
			editIcon = getContext().getResources().getDrawable(R.drawable.handle_edit);
		}
		if (rotateIcon == null) {
			rotateIcon = getContext().getResources().getDrawable(R.drawable.handle_rotate);
		}
		iconWidth = deleteIcon.getIntrinsicWidth();
		iconHeight = deleteIcon.getIntrinsicHeight();
		updateMatrix();
	}

	/**
	 * The padded rectangle has the same center as the bitmap, so the corners and the matrix rotate
	 * about one point. The matrix then translates by the same offset plus half an icon that the
	 * corners received, which keeps the text and the outline aligned. For example, baseTextSize 40
	 * at scale 1.5 is stored as textSize 60, and the stored rotation is the angle truncated to an
	 * int.
	 */
	private void updateMatrix() {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		layoutCorners(-padding, -padding, w + padding, h + padding, angle);
		matrix.setScale(1, 1);
		// Uses the same -5 to 5 degree snap as layoutCorners, so the text and its outline agree
		// near 0.
		if (angle > 5 || angle < -5) {
			matrix.postRotate(angle % 360, w / 2, h / 2);
		} else {
			matrix.postRotate(0, w / 2, h / 2);
		}
		matrix.postTranslate(offsetX + (iconWidth / 2), (iconHeight / 2) + offsetY);
		settings.rotation = (int) angle;
		settings.textSize = (int) (baseTextSize * scale);
		invalidate();
	}

	/**
	 * The picker is built once, from the text at that time, and its listener keeps the hollow flag
	 * of that first call. Later calls reuse it. Emptying the container removes the toolbar while
	 * the picker is shown.
	 */
	private void showEditor(boolean hollow) {
		if (editorView == null) {
			WordPickerView wordPicker = new WordPickerView(context, text);
			editorView = wordPicker.getRootView();
			wordPicker.setListener(new WordStickerSelectListener(this,hollow));
		}
		container.removeAllViews();
		container.addView(editorView);
	}

	

	/**
	 * Builds the StickerEditor once, seeded from settings and the current scale, with this view as
	 * its style listener so that edits come back through applyStyle. Its view is added to the
	 * container only while it has no parent. setContainer must have been called first.
	 */
	final void showToolbar() {
		if (toolbarView == null) {
			toolbar = new StickerEditor(getContext());
			toolbar.setStyleListener(this);
			toolbar.setTextStyle(settings.fontPath,settings.textColor,settings.shadowColor);
			toolbar.setAlpha(settings.alpha);
			toolbar.setScale(MAX_SCALE, scale);
			toolbarView = toolbar.getView();
		}
		if(toolbarView!=null){
			if(toolbarView.getParent()==null)
				container.addView(toolbarView);
		}
	}
	/**
	 * Renders the text on one line into a bitmap as wide as the measured text and as tall as the
	 * width of one sample glyph, and sets orientation 0. The text must not be empty, because a
	 * zero measured width cannot make a bitmap.
	 */
	final void createHorizontalTextBitmap() {
		settings.orientation = 0;
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(settings.textColor);
		textPaint.setTextSize(baseTextSize * scale);
		textPaint.setShadowLayer(5f, 0, 0, settings.shadowColor);
		textPaint.setAlpha(settings.alpha);
		if (typeface != null) {
			textPaint.setTypeface(typeface);
		}
		int w = (int) textPaint.measureText(text);
		int h = (int) textPaint.measureText("测");
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Rect bounds = new Rect(0, 0, w, h);
		Canvas canvas = new Canvas(bitmap);
		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		// Centers the font's top-to-bottom extent in the bitmap. For example, with h 40, top -38
		// and bottom 10: (40 - 10 - 38) / 2 = -4, and -4 + 38 gives a baseline of 34, so the
		// glyphs span -4 to 44, centered on 20.
		int baseline = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		textPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, bounds.centerX(), baseline, textPaint);
	}
	/**
	 * Lays the text out in a column one sample glyph wide, so StaticLayout wraps it into narrow
	 * lines. The bitmap takes the layout's height, and orientation is set to 1.
	 */
	final void createMultilineTextBitmap() {
		settings.orientation = 1;
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(settings.textColor);
		textPaint.setTextSize(baseTextSize * scale);
		textPaint.setShadowLayer(5f, 0, 0, settings.shadowColor);
		textPaint.setAlpha(settings.alpha);
		if (typeface != null) {
			textPaint.setTypeface(typeface);
		}
		int textWidth = (int) textPaint.measureText(text);
		int w = (int) textPaint.measureText("测");
		textPaint.setTextAlign(Paint.Align.CENTER);
		StaticLayout staticLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
		bitmap = Bitmap.createBitmap(w, staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Shifts drawing right by half the scaled text size, roughly half the column width,
		// because the paint's CENTER alignment centers each line on the x where the layout draws
		// it.
		canvas.translate(baseTextSize * scale / 2, 0);
		staticLayout.draw(canvas);
	}

	/**
	 * Returns the last value after sorting the argument array. Calling it with no arguments
	 * throws.
	 */
	public int max(Integer... val) {
		List<Integer> list = Arrays.asList(val);
		Collections.sort(list);
		return list.get(list.size() - 1);
	}

	/**
	 * An equal angle skips the work. Any other angle relays out the corners and redraws without
	 * rebuilding the bitmap.
	 */
	public void setAngle(float angle) {
		if (this.angle != angle) {
			this.angle = angle;
			updateMatrix();
		}
	}

	/**
	 * Must be set before showEditor or showToolbar, since both add views to it.
	 */
	public void setContainer(LinearLayout container) {
		this.container = container;
		
	}

	/**
	 * updatePosition changes this same object and then hands it to layoutCallback.
	 */
	public void setStickerLayoutParams(RelativeLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	public void setMoveCallback(ViewClickListener moveCallback) {
		this.moveCallback = moveCallback;
	}

	public void setCallback(ThemeViewListener callback){
		this.callback = callback;
	}
	public void setLayoutCallback(ChildViewListener layoutCallback){
		this.layoutCallback = layoutCallback;
	}
	/**
	 * Centers a view of the rotated box plus one icon on center. Only when left or top changes
	 * does it update the shared params, notify layoutCallback, store the text and position, and
	 * lay itself out. For example, center (200,300), box 120x60 and a 40 px icon give a 160x100
	 * view at (120,250), and a stored positionX of 120 + 20 + 8 = 148. onDraw calls this on every
	 * frame.
	 */
	public void updatePosition() {
		int newWidth = boxWidth + iconWidth;
		int newHeight = boxHeight + iconHeight;
		int left = (int) (center.x - (newWidth / 2));
		int top = (int) (center.y - (newHeight / 2));
		if (left != boxLeft || top != boxTop) {
			boxLeft = left;
			boxTop = top;
			layoutParams.leftMargin = boxLeft;
			layoutParams.topMargin = boxTop;
			layoutParams.width = newWidth;
			layoutParams.height = newHeight;
			layoutCallback.updateChildLayout(this,layoutParams);
			settings.positionX = boxLeft + (iconWidth / 2) + padding;
			settings.positionY = boxTop + (iconHeight / 2) + padding;
			settings.text = text;
			layout(boxLeft, boxTop, boxLeft + newWidth, boxTop + newHeight);
		}
	}

	
	
	public void setSettings(WordStickerItem settings) {
		this.settings = settings;
		baseTextSize = (int) getResources().getDimension(R.dimen.word_land_default_size);
		styleIndex = this.settings.orientation;
		// For example, a stored textSize of 60 with baseTextSize 40 gives a scale of 1.5.
		scale = this.settings.textSize * 1.0f / baseTextSize;
		if (scale >= MAX_SCALE) {
			scale = MAX_SCALE;
		}
		// The font is loaded only if the file exists; otherwise typeface keeps its previous value.
		if (!TextUtils.isEmpty(this.settings.fontPath)) {
			final File file = new File(this.settings.fontPath);
			if (file.exists()){
			typeface = Typeface.createFromFile(this.settings.fontPath);
			}
		}
		if (!TextUtils.isEmpty(settings.text)) {
			text = settings.text;
			if (this.settings.orientation == 0) {
				createHorizontalTextBitmap();
			} else {
				createMultilineTextBitmap();
			}
			// The stored position is the top-left of the bounds of the rotated bitmap. The center
			// is therefore that point plus half of those bounds, which Bitmap.createBitmap with
			// the rotation matrix gives.
			Matrix matrix = new Matrix();
			matrix.postRotate(this.settings.rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			this.center.x = this.settings.positionX + rotated.getWidth() / 2.0f;
			this.center.y = this.settings.positionY + rotated.getHeight() / 2.0f;
			angle = this.settings.rotation;
			initResources();
			if (showControls) {
				showToolbar();
			}
		} else {
			// Without text there is no bitmap, so resources are not loaded and only the picker is
			// shown.
			if (showControls){
				showEditor(false);
			}
		}
	}
	/**
	 * Odd values draw multiline text and even values draw horizontal text. It starts from the
	 * stored orientation, and the flip handle increments it.
	 */
	int styleIndex = 0;
	
	@Override
	public void applyStyle(String fontPath, float fontScale, int color, int shadowColor, int alpha) {
	    if (color == shadowColor){
	        shadowColor = Color.TRANSPARENT;
	    }
		if (TextUtils.isEmpty(fontPath)) {
			typeface = null;
		} else {
			// This is compared before settings.fontPath is overwritten below, so an unchanged path
			// does not reload the file.
			if (!fontPath.equals(settings.fontPath)){
				settings.fontPath = fontPath;
				typeface = Typeface.createFromFile(settings.fontPath);
			}
		}
		scale = fontScale;
		settings.alpha = alpha;
		settings.textColor = color;
		settings.fontPath = fontPath;
		settings.shadowColor = shadowColor;
		if (styleIndex % 2 == 1) {
			createMultilineTextBitmap();
			updateMatrix();
		} else {
			createHorizontalTextBitmap();
			updateMatrix();
		}
	}
	

	public void setEditable(boolean editable) {
		this.editable = editable;
		invalidate();
	}

	/**
	 * Returns the first value after sorting the argument array. Calling it with no arguments
	 * throws.
	 */
	public int min(Integer... val) {
		List<Integer> list = Arrays.asList(val);
		Collections.sort(list);
		return list.get(0);
	}

	public void setShowControls(boolean showControls) {
		this.showControls = showControls;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		updatePosition();
		super.onDraw(canvas);
		
		// The outline and icons need initResources to have run, which setSettings does right after
		// creating the bitmap.
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
			if (editable && showControls) {
				outlinePath.reset();
				outlinePath.moveTo(corner0.x, corner0.y);
				outlinePath.lineTo(corner1.x, corner1.y);
				outlinePath.lineTo(corner2.x, corner2.y);
				outlinePath.lineTo(corner3.x, corner3.y);
				outlinePath.lineTo(corner0.x, corner0.y);
				canvas.drawPath(outlinePath, borderPaint);
				// Each icon is drawn on the handle of its action (see getTouchedHandle).
				deleteIcon.setBounds(deleteHandle.x - iconWidth / 2, deleteHandle.y-iconHeight/2, deleteHandle.x
			 + iconWidth / 2, deleteHandle.y+iconHeight/2);
				deleteIcon.draw(canvas);
				flipIcon.setBounds(flipHandle.x - iconWidth / 2,flipHandle.y-iconHeight/2,  flipHandle.x
			+ iconWidth / 2,flipHandle.y+iconHeight/2);
				flipIcon.draw(canvas);
				// The edit handle shows the font icon for horizontal text and the edit icon for
				// vertical text.
				if (settings.orientation == 0){
					fontIcon.setBounds(editHandle.x - iconWidth / 2,editHandle.y-iconHeight/2,  editHandle.x
				 + iconWidth / 2,editHandle.y+iconHeight/2);
					fontIcon.draw(canvas);
				} else {
					editIcon.setBounds(editHandle.x - iconWidth / 2,editHandle.y-iconHeight/2,  editHandle.x
				 + iconWidth / 2,editHandle.y+iconHeight/2);
					editIcon.draw(canvas);
				}
				rotateIcon.setBounds(rotateHandle.x - iconWidth / 2,rotateHandle.y-iconHeight/2, rotateHandle.x
			 + iconWidth / 2,rotateHandle.y+iconHeight/2);
				rotateIcon.draw(canvas);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!editable) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:{
				downRawX = event.getRawX();
				downRawY = event.getRawY();
				// Adds the margins so that touch points share parent coordinates with center and
				// stay consistent while the view itself moves during a drag.
				downPoint.set(event.getX() + boxLeft, event.getY() + boxTop);
				// The handle test uses view-local coordinates, the same frame as the corner
				// points.
				touchMode = getTouchedHandle(event.getX(), event.getY());
				}
				break;
			case MotionEvent.ACTION_MOVE:{
				movePoint.set(event.getX() + boxLeft, event.getY() + boxTop);
				if (touchMode == TOUCH_ROTATE) {
					// law of cosines: angle swept around the center between the two touch points
					double a = distance(center, downPoint);
					double b = distance(downPoint, movePoint);
					double c = distance(center, movePoint);
					// Clamped at 1 because rounding can push the value slightly above it, where
					// acos returns NaN. For example, with center (0,0), down (100,0) and move
					// (0,100): a = 100, c = 100, b ≈ 141.4, so cos = 0 and the angle is 90.
					double cosb = (a * a + c * c - b * b) / (2 * a * c);
					if (cosb >= 1) {
						cosb = 1;
					}
					double radian = Math.acos(cosb);
					float newAngle = (float) toDegrees(radian);
					PointF downVector = new PointF(downPoint.x - center.x, downPoint.y - center.y);
					PointF moveVector = new PointF(movePoint.x - center.x, movePoint.y - center.y);
					double cross = downVector.x * moveVector.y - downVector.y * moveVector.x;
					// A positive cross product means a clockwise turn on screen, which matches the
					// direction of rotatePoint. Here it is 100 * 100 = 10000, so the angle is +90.
					if (cross < 0) {
						newAngle = -newAngle;
					}
					angle += newAngle;
					if (styleIndex % 2 == 1) {
						createMultilineTextBitmap();
						updateMatrix();
					} else {
						createHorizontalTextBitmap();
						updateMatrix();
					}
				} else if (touchMode == TOUCH_MOVE) {
					// Moves by the change since the previous event. Because downPoint advances
					// after each move, no movement is counted twice.
					center.x += (movePoint.x - downPoint.x);
					center.y += (movePoint.y - downPoint.y);
					updatePosition();
				}
				// Each MOVE is measured from the previous event, so rotation adds small increments
				// rather than the total sweep since the press.
				downPoint.set(movePoint);
				}
				break;
			case MotionEvent.ACTION_UP:{
				// A handle acts only if the release lands on the same handle as the press.
				if (showControls && touchMode == ZONE_DELETE && touchMode == getTouchedHandle(event.getX(), event.getY())) {
					callback.onDelete(settings,this);
					// After a delete, editing is turned off, so later touches go to the default
					// View handling.
					editable = false;
					touchMode = TOUCH_NONE;
					return true;
				}
				if (showControls && touchMode == ZONE_FLIP && touchMode == getTouchedHandle(event.getX(), event.getY())) {
					// Flipping switches between horizontal and multiline text by the parity of
					// styleIndex, and the rebuild updates settings.orientation.
					styleIndex++;
					if (styleIndex % 2 == 1) {
						createMultilineTextBitmap();
						updateMatrix();
					} else {
						createHorizontalTextBitmap();
						updateMatrix();
					}
					touchMode = TOUCH_NONE;
					return true;
				}
				if (showControls && touchMode == ZONE_EDIT && touchMode == getTouchedHandle(event.getX(), event.getY())) {
					showEditor(true);
					touchMode = TOUCH_NONE;
					return true;
				}
				touchMode = TOUCH_NONE;
				
				if(showControls){
					float upRawX = event.getRawX();
					float upRawY = event.getRawY();
					// A press and release within 10 screen pixels on both axes counts as a tap and
					// brings back the toolbar.
					if(Math.abs(upRawX - downRawX) <= 10 && Math.abs(upRawY - downRawY) <= 10){
						showToolbar();
					}
				}
				// With controls hidden, every release reports through moveCallback, whether it
				// ends a tap or a drag.
				if(!showControls){
					moveCallback.onViewClick(this);
				}
				}
				break;
		}
		return true;
	}
}
