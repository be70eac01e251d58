/*
 * Draws a battery-status sticker that the user can drag, rotate and scale through a corner handle,
 * recolour and delete, and writes its position, angle, scale and colour back into the shared
 * ItemStyle. setConfig must run first: it reads the style, composes canvasBitmap with one of six
 * build methods chosen by config.offset, and derives the centre. It then calls initResources,
 * which loads the handles and calls updateTransform to recompute the rotated outline, the handle
 * positions and the draw matrix. Touch drags change center, or rotationAngle and scale, and then
 * rebuild the bitmap and transform. updateLayout, called from onDraw as well, moves the view's
 * margins so it stays centred on center. A battery broadcast receiver is registered in setConfig,
 * unregistered when the window goes GONE and registered again when it becomes VISIBLE.
 */
package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.FloatMath;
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
import com.jalrira.sticklocker.model.ItemStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BatteryStickerView extends View implements ColorChangeListener {
    /**
     * Upper bound for scale: setConfig caps the stored scale here, and a rotate-handle drag clamps
     * to it.
     */
    private float maxScale = 2.0F;
    /**
     * Lower bound applied only during a rotate-handle drag; setConfig does not clamp below it.
     */
    private final float minScale = 0.4F;
    /**
     * Touch targets returned by hitTestArea and kept in touchArea from down through up; areaNone
     * appears only when no gesture is active, since hitTestArea returns one of the other three.
     */
    private final int areaNone = 0x00;
    private final int areaMove = 0x01;
    private final int areaRotate = 0x02;
    private final int areaDelete = 0x03;
    /**
     * Visibility value on which onWindowVisibilityChanged unregisters the battery receiver;
     * INVISIBLE leaves it registered.
     */
    private final int hiddenVisibility = View.GONE;

    private final int defaultColor = 0xFF888888;

    private final float initialScale = 1.0F;
    private final float initialRotation = 0.0F;

    /**
     * Sticker centre in the parent's coordinates (the same space as leftPos and topPos), not the
     * view's; drags and the rotation math measure from it.
     */
    private PointF center = new PointF();
    /**
     * Degrees, unbounded; updateTransform and computeCorners draw and outline any angle within ±5
     * as 0.
     */
    private float rotationAngle = initialRotation;
    private float scale = initialScale;
    /**
     * Maps canvasBitmap into view coordinates: rotate about the bitmap centre, then shift by the
     * bounding offset plus half a handle.
     */
    private Matrix drawMatrix = new Matrix();
    private Paint borderPaint;
    private Drawable rotateHandle;
    private Drawable deleteHandle;
    /**
     * Intrinsic size of the rotate handle, also used for the delete handle and, as half of the
     * smaller side, as the hit radius.
     */
    private int handleWidth, handleHeight;
    private Paint textPaint;
    /**
     * Handle centres in view coordinates, set by computeCorners to the bottom-right and top-left
     * outline corners.
     */
    private Point rotateHandlePos = new Point();
    private Point deleteHandlePos = new Point();
    private Path outlinePath = new Path();

    private final int cornerIndexTopLeft = 0;
    private final int cornerIndexTopRight = 1;
    private final int cornerIndexBottomRight = 2;
    private final int cornerIndexBottomLeft = 3;
    private int touchArea = areaNone;
    /**
     * Pixel gap between the bitmap edge and the dashed outline on every side.
     */
    private int padding = 8;
    private int borderColor = 0xff888888;
    /**
     * Field initialisers run after the View superconstructor, so getContext() already returns the
     * context here.
     */
    private int borderWidth = DensityUtil.dip2px(getContext(), 1.5F);

    /**
     * interactive turns off all touch handling and is cleared after a delete. showHandles hides
     * the outline and handles, and it switches a tap from opening the colour toolbar to calling
     * moveListener.
     */
    private boolean interactive = true;
    private boolean showHandles = true;

    /**
     * Touch positions in parent coordinates (event position plus leftPos/topPos), so they stay
     * comparable while the view itself moves.
     */
    private PointF touchDownPoint = new PointF(), touchMovePoint = new PointF();
    boolean charging = false;
    /**
     * Screen coordinates of the last ACTION_DOWN; ACTION_UP compares against them to tell a tap
     * (at most 10 px each way) from a drag.
     */
    private float downRawX = 0, downRawY = 0;
    private BroadcastReceiver batteryReceiver = new BatteryChangeReceiver(this);

    /**
     * Last margins applied by updateLayout; both are zero until its first change.
     */
    private int leftPos, topPos;
    private RelativeLayout.LayoutParams layoutParams;
    private ChildViewListener layoutListener;

    /**
     * Read by the build methods: for 0–100, batteryLevel / 10 selects an icon, and the percent
     * text shows the value as is.
     */
    int batteryLevel;

    /**
     * Last icon chosen by a level switch; a level outside 0–100 matches no case and keeps the
     * previous value.
     */
    private int iconResId;
    /**
     * Copied from config.offset; selects which build method composes canvasBitmap (0–5; any other
     * value builds nothing).
     */
    int styleType;

    private Context context;

    /**
     * Unrotated sticker image at the current scale; every build method replaces it, and
     * updateTransform and onDraw read it.
     */
    private Bitmap canvasBitmap;

    /**
     * Axis-aligned size of the rotated, padded outline, computed by computeCorners.
     */
    private int boundsWidth, boundsHeight;
    /**
     * Shift that moves the rotated outline's bounding box so its top-left sits near the origin,
     * before the half-handle margin is added.
     */
    private int offsetX, offsetY;
    /**
     * Outline corners in view coordinates after rotation, offset and the half-handle margin.
     */
    private Point topLeft, topRight, bottomRight, bottomLeft;
    private ViewClickListener moveListener;
    /**
     * 10 dp in pixels, set in setConfig; it is the text size at scale 1 and the divisor that turns
     * config.rows into a scale.
     */
    private float baseTextSize;
    /**
     * Shared style record that this view both reads and writes: count is the colour, offset the
     * style type, rows the text size, width/height the base bitmap size, plus positionX/Y,
     * rotation and scale.
     */
    private ItemStyle config;
    private ThemeViewListener deleteListener;
    private ColorPicker toolPopup;
    private View toolView;
    private LinearLayout parentLayout;

    /**
     * Each constructor leads to the three-argument one, which stores context, so the repeated
     * assignments store the same object.
     */
    public BatteryStickerView(Context context) {
        this(context, null);
        this.context = context;
    }

    public BatteryStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BatteryStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    private float distance(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Tests the rotate handle before the delete handle, each as a circle of radius
     * min(handleWidth/2, handleHeight/2) around its centre in view coordinates. Any other point
     * counts as a move, inside the view or not. Example: 48×48 handles give a 24 px radius.
     */
    private int hitTestArea(float x, float y) {
        PointF touch = new PointF(x, y),
                rotate = new PointF(rotateHandlePos),
                delete = new PointF(deleteHandlePos);
        float distToRotateHandle = distance(touch, rotate);
        float distToDeleteHandle = distance(touch, delete);

        return distToRotateHandle < Math.min(handleWidth / 2, handleHeight / 2) ? areaRotate : distToDeleteHandle < Math
                .min(handleWidth / 2, handleHeight / 2) ? areaDelete : areaMove;
    }

    /**
     * Sorts the boxed arguments ascending and returns the last. Arrays.asList is backed by the
     * varargs array, so the sort only reorders that array. Needs at least one argument.
     */
    private int maxOf(Integer... input) {
        List<Integer> data = Arrays.asList(input);
        Collections.sort(data);
        return data.get(data.size() - 1);
    }

    /**
     * Rotates source around center by deg degrees; a positive deg turns clockwise on screen
     * because y grows downward. The polar angle comes from the offset's quadrant and lies in [0,
     * 2π) like atan2; deg is then added and the point rebuilt with rounding. Example: center
     * (0,0), source (10,0), deg 90 gives angle π/2 and (0,10), straight below.
     */
    private Point rotatePointAround(Point center, Point source, float deg) {
        Point result, delta;
        result = new Point();
        delta = new Point();
        delta.x = source.x - center.x;
        delta.y = source.y - center.y;
        double radius, angle;
        radius = angle = 0.0;
        radius = Math.sqrt(delta.x * delta.x + delta.y * delta.y);
        // A source equal to center has no angle, so the center object itself is returned, not a
        // copy.
        if (delta.x == 0 && delta.y == 0) {
            return center;
        }
        // Each branch adds whole quarter turns and measures the rest with asin against the axis
        // reached, e.g. an offset of (-1,-1) gives π + π/4.
        if (delta.x >= 0 && delta.y >= 0) {
            angle = Math.asin(delta.y / radius);
        } else if (delta.x < 0 && delta.y >= 0) {
            angle = Math.PI / 2 + Math.asin(Math.abs(delta.x) / radius);
        } else if (delta.x < 0 && delta.y < 0) {
            angle = Math.PI + Math.asin(Math.abs(delta.y) / radius);
        } else if (delta.x >= 0 && delta.y < 0) {
            angle = 3 * Math.PI / 2 + Math.asin(delta.x / radius);
        }
        angle = toRadians(toDegrees(angle) + deg);
        result.x = (int) Math.round(radius * Math.cos(angle));
        result.y = (int) Math.round(radius * Math.sin(angle));
        result.x += center.x;
        result.y += center.y;
        return result;
    }

    /**
     * Rotates the rectangle (x1,y1)-(x2,y2) about its centre, then fits the four corners into a
     * box that starts half a handle from the view's origin, so handles centred on corners stay
     * inside the view. Example: a 100×50 bitmap with padding 8, 40 px handles and deg 0 gives
     * rectangle (-8,-8)-(108,58), bounds 116×66 and offsets 8 and 8, so the corners end at (20,20)
     * and (136,86).
     */
    private void computeCorners(int x1, int y1, int x2, int y2, float deg) {
        // Same ±5° dead zone as updateTransform, so the outline and the drawn bitmap agree on
        // snapped angles.
        if (deg <= 5 && deg >= -5) {
            deg = 0;
        }
        Point topRight = new Point(x2, y1), bottomLeft = new Point(x1, y2), originalTopLeft = new Point(x1, y1), originalBottomRight = new Point(
                x2, y2), center = new Point((x1 + x2) / 2, (y1 + y2) / 2);
        this.topLeft = rotatePointAround(center, originalTopLeft, deg);
        this.topRight = rotatePointAround(center, topRight, deg);
        this.bottomRight = rotatePointAround(center, originalBottomRight, deg);
        this.bottomLeft = rotatePointAround(center, bottomLeft, deg);
        int right = maxOf(this.topLeft.x, this.topRight.x, this.bottomRight.x, this.bottomLeft.x), left = minOf(
                this.topLeft.x, this.topRight.x, this.bottomRight.x, this.bottomLeft.x);
        boundsWidth = right - left;
        int bottom = maxOf(this.topLeft.y, this.topRight.y, this.bottomRight.y, this.bottomLeft.y), top = minOf(
                this.topLeft.y, this.topRight.y, this.bottomRight.y, this.bottomLeft.y);
        boundsHeight = bottom - top;
        Point boundingCenter = new Point((right + left) / 2, (bottom + top) / 2);
        // Moves the bounding centre to (boundsWidth/2, boundsHeight/2), which puts the box's
        // top-left at about 0; integer halving may leave it a pixel off.
        offsetX = boundsWidth / 2 - boundingCenter.x;
        offsetY = boundsHeight / 2 - boundingCenter.y;
        this.topLeft.x += offsetX + handleWidth / 2;
        this.topRight.x += offsetX + handleWidth / 2;
        this.bottomRight.x += offsetX + handleWidth / 2;
        this.bottomLeft.x += offsetX + handleWidth / 2;
        this.topLeft.y += offsetY + handleHeight / 2;
        this.topRight.y += offsetY + handleHeight / 2;
        this.bottomRight.y += offsetY + handleHeight / 2;
        this.bottomLeft.y += offsetY + handleHeight / 2;

        // Handles sit on the corners after rotation, so they turn with the sticker.
        rotateHandlePos = getCorner(cornerIndexBottomRight);
        deleteHandlePos = getCorner(cornerIndexTopLeft);
    }

    private double toRadians(double degrees) {
        return Math.PI * degrees / 180;
    }

    private int minOf(Integer... input) {
        List<Integer> data = Arrays.asList(input);
        Collections.sort(data);
        return data.get(0);
    }

    /**
     * An unknown index falls back to topLeft. The stored Point is returned, not a copy, so the
     * handle positions share objects with the corners.
     */
    private Point getCorner(int index) {
        Point corner = topLeft;
        switch (index) {
            case cornerIndexTopLeft:
                corner = topLeft;
                break;
            case cornerIndexTopRight:
                corner = topRight;
                break;
            case cornerIndexBottomRight:
                corner = bottomRight;
                break;
            case cornerIndexBottomLeft:
                corner = bottomLeft;
                break;
        }

        return corner;
    }

    /**
     * Needs canvasBitmap and config already set, since it ends with updateTransform. The handle
     * drawables are loaded once and reused on later calls; the border paint is rebuilt each time.
     */
    private void initResources() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Dashes are 15 px on and 15 px off, starting 1 px into the pattern.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        borderPaint.setPathEffect(dashPathEffect);

        if (rotateHandle == null) {
            rotateHandle = getContext().getResources().getDrawable(R.drawable.sticker_iv_rotate);
        }

        if (deleteHandle == null) {
            deleteHandle = getContext().getResources().getDrawable(R.drawable.sticker_iv_delete);
        }

        // The handle size must be known before updateTransform, because computeCorners and the
        // draw matrix both add half a handle.
        handleWidth = rotateHandle.getIntrinsicWidth();
        handleHeight = rotateHandle.getIntrinsicHeight();

        updateTransform();
    }

    /**
     * Recomputes the outline from the current canvasBitmap size and rotationAngle, rebuilds
     * drawMatrix to match, writes rotation, scale and text size back into config, and requests a
     * redraw. Call it after any build method or angle change so the outline and bitmap match.
     */
    final void updateTransform() {
        int canvasWidth = canvasBitmap.getWidth(), canvasHeight = canvasBitmap.getHeight();

        computeCorners(-padding, -padding, canvasWidth + padding, canvasHeight + padding, rotationAngle);
        drawMatrix.setScale(1.0f, 1.0f);
        if (rotationAngle > 5 || rotationAngle < -5) {
            // The outline uses the raw angle and the matrix uses the angle mod 360; both give the
            // same sine and cosine.
            drawMatrix.postRotate(rotationAngle % 360, canvasWidth / 2, canvasHeight / 2);
        } else {
            drawMatrix.postRotate(0, canvasWidth / 2, canvasHeight / 2);
        }
        // The same shift computeCorners applied to the corners, so the bitmap sits inside the
        // outline with padding on each side; in the 100×50 example it is drawn at (28,28).
        drawMatrix.postTranslate(offsetX + handleWidth / 2, offsetY + handleHeight / 2);

        // The angle is truncated to whole degrees when stored. rows stores the scaled text size,
        // so setConfig can recover the scale as rows / baseTextSize.
        config.rotation = (int) rotationAngle;
        config.scale = scale;
        config.rows = (int) (scale * baseTextSize);
        invalidate();
    }

    /**
     * Creates the colour picker once, with this view as listener and config.count as the starting
     * colour. Its view is attached to parentLayout only when it has no parent, so repeated taps do
     * not add it twice; parentLayout must be set first.
     */
    private void showToolbar() {
        if (toolView == null) {
            toolPopup = new ColorPicker(getContext());
            toolPopup.setColorChangeListener(this);
            toolPopup.setCurrentColor(config.count);
            toolView = toolPopup.getView();
        }
        if (toolView != null && toolView.getParent() == null) {
            parentLayout.addView(toolView);
        }
    }

    /**
     * Style 0 is a level icon alone. Example: level 57 gives 57 / 10 = 5 and battery_50, and 100
     * gives battery_100. While charging, a single charging icon replaces it.
     */
    final void buildBatteryIcon() {
        switch (batteryLevel / 10) {
            case 0:
                iconResId = R.drawable.battery_0;
                break;
            case 1:
                iconResId = R.drawable.battery_10;
                break;
            case 2:
                iconResId = R.drawable.battery_20;
                break;
            case 3:
                iconResId = R.drawable.battery_30;
                break;
            case 4:
                iconResId = R.drawable.battery_40;
                break;
            case 5:
                iconResId = R.drawable.battery_50;
                break;
            case 6:
                iconResId = R.drawable.battery_60;
                break;
            case 7:
                iconResId = R.drawable.battery_70;
                break;
            case 8:
                iconResId = R.drawable.battery_80;
                break;
            case 9:
                iconResId = R.drawable.battery_90;
                break;
            case 10:
                iconResId = R.drawable.battery_100;
                break;
        }
        int icon = iconResId;
        if (charging) {
            icon = R.drawable.battery_charging;
        }
        // The tint colour is config.count, and the result must be a BitmapDrawable because of the
        // cast below.
        Drawable drawableIconBatt = BitmapUtils.tintResourceDrawable(context, icon, config.count);
        Bitmap bitmap = null;
        // The untinted image is read only when tintResourceDrawable returns null.
        if (drawableIconBatt != null) {
            BitmapDrawable bd = (BitmapDrawable) drawableIconBatt;
            if (bd != null) {
                bitmap = bd.getBitmap();
            }
        }

        if (bitmap == null) {
            bitmap = BitmapUtils.decodeResource(context, icon);
        }

        // The target size is config.width/height times scale, e.g. width 60 at scale 1.5 gives 90
        // px; the composed bitmap takes this scaled size.
        Bitmap scaledBitmap = BitmapUtils.scaleBitmapToSize(bitmap, (int) (config.width * scale),
                (int) (config.height * scale));
        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.count);
        textPaint.setTextSize(baseTextSize * scale);
        // canvasBitmap is replaced at the new size, so updateTransform has to run afterwards to
        // refit the outline.
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(scaledBitmap, 0, 0, textPaint);

    }

    /**
     * Style 1 is one fixed icon with the percent text drawn first and the icon drawn over it.
     * Charging swaps in a charging icon and a single space.
     */
    final void buildPercentText() {
        int icon = R.drawable.battery_all;
        String percent = batteryLevel + "%";
        if (charging) {
            icon = R.drawable.battery_charging_icon_all;
            percent = " ";
        }
        Drawable drawableIconBatt = BitmapUtils.tintResourceDrawable(context, icon, config.count);
        Bitmap bitmap = null;
        if (drawableIconBatt != null) {
            BitmapDrawable bd = (BitmapDrawable) drawableIconBatt;
            if (bd != null) {
                bitmap = bd.getBitmap();
            }
        }

        if (bitmap == null) {
            bitmap = BitmapUtils.decodeResource(context, icon);
        }

        Bitmap scaledBitmap = BitmapUtils.scaleBitmapToSize(bitmap, (int) (config.width * scale),
                (int) (config.height * scale));

        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.count);
        textPaint.setTextSize(baseTextSize * scale);
        int textWidth = (int) textPaint.measureText(percent);
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bgRect = new Rect(0, 0, width, height);
        Canvas canvas = new Canvas(canvasBitmap);

        FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text vertically: baseline = top + (height − (fm.bottom − fm.top)) / 2 −
        // fm.top. Example: height 50, fm.top −30 and fm.bottom 8 give (50 − 38) / 2 = 6 and a
        // baseline of 36.
        int baseline = bgRect.top + (bgRect.bottom - bgRect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment, the text's centre goes a third of its width left of the bitmap
        // centre.
        canvas.drawText(percent, bgRect.centerX() - textWidth / 3, baseline, textPaint);
        // Drawn after the text, so opaque icon pixels cover it.
        canvas.drawBitmap(scaledBitmap, 0, 0, textPaint);

    }

    /**
     * Style 2: the level picks a fill image (levels 0–19 share the first one), drawn over a shared
     * background and the percent text. These images are decoded untinted, so config.count colours
     * only the text.
     */
    final void buildPercentOverlay() {
        switch (batteryLevel / 10) {
            case 0:
            case 1:
                iconResId = R.drawable.battery_all_1;
                break;
            case 2:
                iconResId = R.drawable.battery_all_2;
                break;
            case 3:
                iconResId = R.drawable.battery_all_3;
                break;
            case 4:
                iconResId = R.drawable.battery_all_4;
                break;
            case 5:
                iconResId = R.drawable.battery_all_5;
                break;
            case 6:
                iconResId = R.drawable.battery_all_6;
                break;
            case 7:
                iconResId = R.drawable.battery_all_7;
                break;
            case 8:
                iconResId = R.drawable.battery_all_8;
                break;
            case 9:
                iconResId = R.drawable.battery_all_9;
                break;
            case 10:
                iconResId = R.drawable.battery_all_10;
                break;
        }
        int bgIcon = R.drawable.battery_all_bg;
        String percent = batteryLevel + "%";
        int icon = iconResId;

        if (charging) {
            icon = R.drawable.battery_charging_icon_all_1;
            percent = " ";
        }

        // Tries BitmapFactory first and uses BitmapUtils.decodeResource only if that returns null.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), icon);
        if (bitmap == null) {
            bitmap = BitmapUtils.decodeResource(context, icon);
        }

        // Scaled from the image's own size rather than config.width/height, so this style's size
        // follows the resource; the background is then stretched to the same size.
        bitmap = BitmapUtils.scaleBitmapToSize(bitmap, (int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale));

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // bg icon
        Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), bgIcon);
        if (bgBitmap == null) {
            bgBitmap = BitmapUtils.decodeResource(context, bgIcon);
        }
        bgBitmap = BitmapUtils.scaleBitmapToSize(bgBitmap, bitmap.getWidth(), bitmap.getHeight());

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.count);
        // The text here is 1.3 times larger than in the other styles.
        textPaint.setTextSize(baseTextSize * 1.3f * scale);
        int textWidth = (int) textPaint.measureText(percent);
        int tempTextWidth = (int) textPaint.measureText("1");
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bgRect = new Rect(0, 0, width, height);
        Canvas canvas = new Canvas(canvasBitmap);

        FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int baseline = bgRect.top + (bgRect.bottom - bgRect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Offsets are in text units: x is the centre plus 0.8 of the text width, and y is the
        // centred baseline plus 1.3 widths of a "1".
        canvas.drawText(percent, bgRect.centerX() + textWidth * 0.8f, baseline + tempTextWidth * 1.3f, textPaint);

        // Drawing order is text, then background, then fill, each over the one before.
        canvas.drawBitmap(bgBitmap, 0, 0, textPaint);
        canvas.drawBitmap(bitmap, 0, 0, textPaint);

    }

    /**
     * Style 3: the level icon and a tinted background are both scaled to the config size, with the
     * text raised above the centre. Charging shows an empty string.
     */
    final void buildPercentBelow() {
        switch (batteryLevel / 10) {
            case 0:
            case 1:
                iconResId = R.drawable.battery_bottom_icon_1;
                break;
            case 2:
                iconResId = R.drawable.battery_bottom_icon_2;
                break;
            case 3:
                iconResId = R.drawable.battery_bottom_icon_3;
                break;
            case 4:
                iconResId = R.drawable.battery_bottom_icon_4;
                break;
            case 5:
                iconResId = R.drawable.battery_bottom_icon_5;
                break;
            case 6:
                iconResId = R.drawable.battery_bottom_icon_6;
                break;
            case 7:
                iconResId = R.drawable.battery_bottom_icon_7;
                break;
            case 8:
                iconResId = R.drawable.battery_bottom_icon_8;
                break;
            case 9:
                iconResId = R.drawable.battery_bottom_icon_9;
                break;
            case 10:
                iconResId = R.drawable.battery_bottom_icon_10;
                break;
        }
        int bgIcon = R.drawable.battery_bottom_bg;
        String percent = batteryLevel + "%";
        int icon = iconResId;
        if (charging) {
            icon = R.drawable.battery_charging_icon_bottom;
            percent = "";
        }

        Drawable drawableIconBatt = BitmapUtils.tintResourceDrawable(context, icon, config.count);
        Bitmap bitmap = null;
        if (drawableIconBatt != null) {
            BitmapDrawable bd = (BitmapDrawable) drawableIconBatt;
            if (bd != null) {
                bitmap = bd.getBitmap();
            }
        }

        if (bitmap == null) {
            bitmap = BitmapUtils.decodeResource(context, icon);
        }

        Bitmap scaledBitmap = BitmapUtils.scaleBitmapToSize(bitmap, (int) (config.width * scale),
                (int) (config.height * scale));
        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();

        // bg icon
        Drawable drawableBgIcon = BitmapUtils.tintResourceDrawable(context, bgIcon, config.count);
        Bitmap bgBitmap = null;
        if (drawableBgIcon != null) {
            BitmapDrawable bd = (BitmapDrawable) drawableBgIcon;
            if (bd != null) {
                bgBitmap = bd.getBitmap();
            }
        }
        if (bgBitmap == null) {
            bgBitmap = BitmapUtils.decodeResource(context, bgIcon);
        }

        Bitmap scaledBackground = BitmapUtils.scaleBitmapToSize(bgBitmap, (int) (config.width * scale),
                (int) (config.height * scale));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.count);
        textPaint.setTextSize(baseTextSize * scale);
        int textWidth = (int) textPaint.measureText(percent);
        int tempTextWidth = (int) textPaint.measureText("1");
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bgRect = new Rect(0, 0, width, height);
        Canvas canvas = new Canvas(canvasBitmap);

        FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int baseline = bgRect.top + (bgRect.bottom - bgRect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline is raised by three widths of "1" from the centred position.
        canvas.drawText(percent, bgRect.centerX(), baseline - tempTextWidth * 3, textPaint);
        canvas.drawBitmap(scaledBitmap, 0, 0, textPaint);
        // The background is drawn last, over both the icon and the text.
        canvas.drawBitmap(scaledBackground, 0, 0, textPaint);

    }

    /**
     * Style 4 works like style 3, but the text sits below the centre, and charging replaces both
     * the icon and the text with a fixed label.
     */
    final void buildChargingLabel() {
        switch (batteryLevel / 10) {
            case 0:
            case 1:
                iconResId = R.drawable.battery_charging_icon_charging_1_4;
                break;
            case 2:
                iconResId = R.drawable.battery_charging_icon_charging_5_8;
                break;
            case 3:
                iconResId = R.drawable.battery_charging_icon_charging_9_12;
                break;
            case 4:
                iconResId = R.drawable.battery_charging_icon_charging_13_16;
                break;
            case 5:
                iconResId = R.drawable.battery_charging_icon_charging_17_20;
                break;
            case 6:
                iconResId = R.drawable.battery_charging_icon_charging_21_24;
                break;
            case 7:
                iconResId = R.drawable.battery_charging_icon_charging_25_28;
                break;
            case 8:
                iconResId = R.drawable.battery_charging_icon_charging_29_32;
                break;
            case 9:
                iconResId = R.drawable.battery_charging_icon_charging_33_36;
                break;
            case 10:
                iconResId = R.drawable.battery_charging_icon_charging_37_36;
                break;
        }
        int bgIcon = R.drawable.battery_charging_icon_charging_bg;
        String percent = batteryLevel + "%";
        int icon = iconResId;
        if (charging) {
            icon = R.drawable.battery_charging_icon_charging;
            // Fixed label text shown in place of the percent while charging.
            percent = "充电中";
        }
        Drawable drawableIconBatt = BitmapUtils.tintResourceDrawable(context, icon, config.count);
        Bitmap bitmap = null;
        if (drawableIconBatt != null) {
            BitmapDrawable bd = (BitmapDrawable) drawableIconBatt;
            if (bd != null) {
                bitmap = bd.getBitmap();
            }
        }

        if (bitmap == null) {
            bitmap = BitmapUtils.decodeResource(context, icon);
        }

        Bitmap scaledBitmap = BitmapUtils.scaleBitmapToSize(bitmap, (int) (config.width * scale),
                (int) (config.height * scale));
        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();

        // bg icon
        Drawable drawableBgIcon = BitmapUtils.tintResourceDrawable(context, bgIcon, config.count);
        Bitmap bgBitmap = null;
        if (drawableBgIcon != null) {
            BitmapDrawable bd = (BitmapDrawable) drawableBgIcon;
            if (bd != null) {
                bgBitmap = bd.getBitmap();
            }
        }
        if (bgBitmap == null) {
            bgBitmap = BitmapUtils.decodeResource(context, bgIcon);
        }

        Bitmap scaledBackground = BitmapUtils.scaleBitmapToSize(bgBitmap, (int) (config.width * scale),
                (int) (config.height * scale));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.count);
        textPaint.setTextSize(baseTextSize * scale);

        int textWidth = (int) textPaint.measureText(percent);
        int tempTextWidth = (int) textPaint.measureText("1");
        textPaint.setStrokeWidth(2);
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bgRect = new Rect(0, 0, width, height);
        Canvas canvas = new Canvas(canvasBitmap);

        FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int baseline = bgRect.top + (bgRect.bottom - bgRect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline is lowered by 3.2 widths of "1".
        canvas.drawText(percent, bgRect.centerX(), baseline + tempTextWidth * 3.2f, textPaint);
        canvas.drawBitmap(scaledBitmap, 0, 0, textPaint);
        canvas.drawBitmap(scaledBackground, 0, 0, textPaint);

    }

    /**
     * Style 5 is a single icon with the percent text to the right of the centre.
     */
    final void buildPercentSide() {
        int icon = R.drawable.battery_side_icon_only_text;
        String percent = batteryLevel + "%";
        if (charging) {
            icon = R.drawable.battery_charging_side_icon_only_text;
            percent = " ";
        }
        Drawable drawableIconBatt = BitmapUtils.tintResourceDrawable(context, icon, config.count);
        Bitmap bitmap = null;
        if (drawableIconBatt != null) {
            BitmapDrawable bd = (BitmapDrawable) drawableIconBatt;
            if (bd != null) {
                bitmap = bd.getBitmap();
            }
        }

        if (bitmap == null) {
            bitmap = BitmapUtils.decodeResource(context, icon);
        }

        Bitmap scaledBitmap = BitmapUtils.scaleBitmapToSize(bitmap, (int) (config.width * scale),
                (int) (config.height * scale));

        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.count);
        textPaint.setTextSize(baseTextSize * scale);
        int textWidth = (int) textPaint.measureText(percent);
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bgRect = new Rect(0, 0, width, height);
        Canvas canvas = new Canvas(canvasBitmap);

        FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int baseline = bgRect.top + (bgRect.bottom - bgRect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment, the centre plus half the text width puts the text's left edge on
        // the bitmap's centre line.
        canvas.drawText(percent, bgRect.centerX() + textWidth / 2, baseline, textPaint);
        canvas.drawBitmap(scaledBitmap, 0, 0, textPaint);
    }

    /**
     * The view is the bounding box plus one full handle, half on each side, centred on center. It
     * only acts when the top-left changes, so a new size with the same top-left does not update
     * the params. config.positionX and positionY store the bitmap's top-left. At angle 0 this
     * round-trips with setConfig: left = center - (w + 2·padding + handle)/2 + handle/2 + padding
     * = center - w/2.
     */
    public void updateLayout() {
        int dWidth = boundsWidth + handleWidth, dHeight = boundsHeight + handleHeight;
        int layoutLeft = (int) (center.x - (dWidth / 2)), layoutTop = (int) (center.y - (dHeight / 2));
        if (leftPos != layoutLeft || topPos != layoutTop) {
            leftPos = layoutLeft;
            topPos = layoutTop;
            layoutParams.leftMargin = leftPos;
            layoutParams.topMargin = topPos;
            layoutParams.width = dWidth;
            layoutParams.height = dHeight;
            layoutListener.updateChildLayout(this, layoutParams);
            config.positionX = leftPos + handleWidth / 2 + padding;
            config.positionY = topPos + handleHeight / 2 + padding;
            layout(leftPos, topPos, leftPos + dWidth, topPos + dHeight);
        }
    }

    /**
     * Skips the transform when the angle is unchanged.
     */
    public void setRotationAngle(float degrees) {
        if (this.rotationAngle != degrees) {
            this.rotationAngle = degrees;
            updateTransform();
        }
    }

    /**
     * Called by the colour picker: stores the colour, rebuilds the bitmap for the current style,
     * then reruns the transform because the bitmap was replaced.
     */
    @Override
    public void setColor(int color) {
        config.count = color;
        switch (styleType) {
            case 0:
                buildBatteryIcon();
                break;
            case 1:
                buildPercentText();
                break;
            case 2:
                buildPercentOverlay();
                break;
            case 3:
                buildPercentBelow();
                break;
            case 4:
                buildChargingLabel();
                break;
            case 5:
                buildPercentSide();
                break;
            default:
                break;
        }
        updateTransform();
    }

    public void setParentLayout(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /**
     * updateLayout writes margins and size into this object and hands it to layoutListener, so
     * both must be set before the first draw.
     */
    public void setRelativeParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setClickListener(ViewClickListener listener) {
        moveListener = listener;
    }

    public void setDeleteListener(ThemeViewListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setLayoutListener(ChildViewListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    /**
     * Entry point; setRelativeParams and setLayoutListener must come before it, and
     * setParentLayout too when handles are shown. ACTION_BATTERY_CHANGED is a sticky broadcast, so
     * the receiver gets the current battery state as soon as it is registered.
     */
    public void setConfig(ItemStyle config) {
        this.context.registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        this.config = config;
        this.baseTextSize = DensityUtil.dip2px(this.context, 10);
        // A zero rows means no stored text size, so it defaults to baseTextSize and a non-zero
        // style derives a scale of 1.
        if (config.rows == 0) {
            config.rows = DensityUtil.dip2px(this.context, 10);
        }
        // Style 0 restores the stored scale directly; other styles derive it from the text size,
        // e.g. rows 30 over a baseTextSize of 20 gives 1.5. Either way it is then capped at
        // maxScale.
        if (config.offset == 0) {
            this.scale = config.scale;
        } else {
            // 计算出缩放比例
            this.scale = config.rows * 1.0f / this.baseTextSize;
        }
        if (this.scale >= this.maxScale) {
            this.scale = this.maxScale;
        }
        this.styleType = config.offset;
        switch (this.styleType) {
            case 0:
                buildBatteryIcon();
                break;
            case 1:
                buildPercentText();
                break;
            case 2:
                buildPercentOverlay();
                break;
            case 3:
                buildPercentBelow();
                break;
            case 4:
                buildChargingLabel();
                break;
            case 5:
                buildPercentSide();
                break;
            default:
                break;
        }
        Matrix matrix = new Matrix();
        // The rotated copy is only measured, never drawn. Its size places center at config.positionX
        // plus half the rotated width.
        matrix.postRotate(config.rotation, canvasBitmap.getWidth() / 2, canvasBitmap.getHeight() / 2);
        Bitmap bMapRotate = Bitmap.createBitmap(canvasBitmap, 0, 0, canvasBitmap.getWidth(),
                canvasBitmap.getHeight(), matrix, true);
        this.center.x = this.config.positionX + bMapRotate.getWidth() / 2.0f;
        this.center.y = this.config.positionY + bMapRotate.getHeight() / 2.0f;
        // The angle is restored before initResources, so the first updateTransform already uses
        // it.
        this.rotationAngle = this.config.rotation;
        this.initResources();
        if (this.showHandles) {
            this.showToolbar();
        }
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        invalidate();
    }

    public void setShowHandles(boolean show) {
        this.showHandles = show;
        invalidate();
    }

    /**
     * Reapplies the layout first so the margins follow center even after changes that only
     * invalidated. The bitmap is drawn through drawMatrix; the outline and handles are drawn only
     * while both interactive and showHandles are set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        updateLayout();
        super.onDraw(canvas);

        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, drawMatrix, null);
            if (interactive && showHandles) {
                outlinePath.reset();
                // The path runs around the four corners, back to top-left and on to top-right.
                outlinePath.moveTo(topLeft.x, topLeft.y);
                outlinePath.lineTo(topRight.x, topRight.y);
                outlinePath.lineTo(bottomRight.x, bottomRight.y);
                outlinePath.lineTo(bottomLeft.x, bottomLeft.y);
                outlinePath.lineTo(topLeft.x, topLeft.y);
                outlinePath.lineTo(topRight.x, topRight.y);
                canvas.drawPath(outlinePath, borderPaint);

                // Handle bounds are centred on the corner points; the half sizes use integer
                // division, so an odd size loses a pixel.
                rotateHandle.setBounds(rotateHandlePos.x - handleWidth / 2, rotateHandlePos.y - handleHeight / 2,
                        rotateHandlePos.x + handleWidth / 2, rotateHandlePos.y + handleHeight / 2);
                rotateHandle.draw(canvas);

                deleteHandle.setBounds(deleteHandlePos.x - handleWidth / 2, deleteHandlePos.y - handleHeight / 2,
                        deleteHandlePos.x + handleWidth / 2, deleteHandlePos.y + handleHeight / 2);
                deleteHandle.draw(canvas);
            }
        }
    }

    /**
     * The size comes from the layout params set in updateLayout; measuring is left to View.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns true for every event while interactive, so this view keeps the whole gesture;
     * otherwise events go to View's handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit testing uses view-local coordinates, while the stored point uses parent
                // coordinates.
                touchDownPoint.set(event.getX() + leftPos, event.getY() + topPos);

                touchArea = hitTestArea(event.getX(), event.getY());

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMovePoint.set(event.getX() + leftPos, event.getY() + topPos);
                if (touchArea == areaRotate) {

                    // Half of the bitmap's unscaled size; its diagonal is the centre-to-corner
                    // distance at scale 1.
                    int x = (int) (canvasBitmap.getWidth() / scale / 2f);
                    int y = (int) (canvasBitmap.getHeight() / scale / 2f);
                    float touchMoveToCenter = FloatMath.sqrt(x * x + y * y);
                    // The new scale is the finger's distance from center divided by that half
                    // diagonal. Example: a 100×60 bitmap at scale 1 gives x 50 and y 30, a half
                    // diagonal of about 58.3, and a finger 87.5 px from center gives scale 1.5.
                    // This local shadows the field until it is assigned below.
                    float scale = distance(center, touchMovePoint) / touchMoveToCenter;

                    if (scale <= minScale) {
                        scale = minScale;
                    } else if (scale >= maxScale) {
                        scale = maxScale;
                    }

                    double x1, x2, y1, y2, a, b, c;
                    x1 = touchDownPoint.x;
                    y1 = touchDownPoint.y;
                    x2 = touchMovePoint.x;
                    y2 = touchMovePoint.y;
                    a = distance(center, touchDownPoint);
                    b = distance(touchDownPoint, touchMovePoint);
                    c = distance(center, touchMovePoint);

                    // Law of cosines for the angle at center between the previous and current
                    // finger positions; a value at or above 1 from rounding is pinned to 1 so acos
                    // stays defined.
                    double cosb = (a * a + c * c - b * b) / (2 * a * c);
                    if (cosb >= 1) {
                        cosb = 1f;
                    }
                    double radian = Math.acos(cosb);
                    float newRotationInDegrees = (float) toDegrees(radian);

                    PointF centerToProjection = new PointF((float) (x1 - center.x), (float) (y1 - center.y)), centerToTouch = new PointF((float) (x2
                            - center.x), (float) (y2 - center.y));
                    // The sign comes from the 2D cross product: in y-down screen coordinates a
                    // positive value is a clockwise turn, the same sign Matrix.postRotate uses.
                    // Example: center (0,0), down (10,0) and move (0,10) give a cross of 100, so
                    // +90°.
                    if ((centerToProjection.x * centerToTouch.y - centerToProjection.y * centerToTouch.x) < 0) {
                        newRotationInDegrees = -newRotationInDegrees;
                    }

                    // Adds this step's angle to the running angle, and the bitmap is rebuilt at
                    // the new scale before the transform.
                    rotationAngle += newRotationInDegrees;
                    this.scale = scale;
                    switch (styleType) {
                        case 0:
                            buildBatteryIcon();
                            break;
                        case 1:
                            buildPercentText();
                            break;
                        case 2:
                            buildPercentOverlay();
                            break;
                        case 3:
                            buildPercentBelow();
                            break;
                        case 4:
                            buildChargingLabel();
                            break;
                        case 5:
                            buildPercentSide();
                            break;
                        default:
                            break;
                    }
                    updateTransform();
                } else if (touchArea == areaMove) {
                    // A drag shifts center by the finger delta in parent coordinates, and
                    // updateLayout then moves the view.
                    center.x += touchMovePoint.x - touchDownPoint.x;
                    center.y += touchMovePoint.y - touchDownPoint.y;
                    updateLayout();
                }
                // Each move step is measured from the previous one, not from the original press.
                touchDownPoint.set(touchMovePoint);
                break;
            case MotionEvent.ACTION_UP:

                // Delete fires on release, needs the handles shown, and stops all further
                // interaction for this view.
                if (touchArea == areaDelete && showHandles) {
                    deleteListener.onDelete(this.config, BatteryStickerView.this);
                    interactive = false;
                    touchArea = areaNone;
                    return true;
                }

                touchArea = areaNone;
                if (showHandles) {
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();
                    float dRawX = Math.abs(upRawX - downRawX);
                    float dRawY = Math.abs(upRawY - downRawY);
                    // Counts as a tap if the finger moved at most 10 px along each axis between
                    // press and release.
                    if (dRawX <= 10 && dRawY <= 10) {
                        showToolbar();
                    }
                }

                // With handles hidden, every release, tap or drag, is reported as a click.
                if(!showHandles){
                    moveListener.onViewClick(this);
                }
                break;
        }
        return true;
    }

    /**
     * Receiver lifecycle: GONE unregisters the receiver and drops it, VISIBLE creates one if
     * needed and registers it, and other values change nothing.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == this.hiddenVisibility) {
            if (batteryReceiver != null) {
                context.unregisterReceiver(this.batteryReceiver);
                batteryReceiver = null;
            }
        }
        if (visibility == VISIBLE) {
            // the receiver is dropped when the window goes away, so build it again before registering
            if (batteryReceiver == null) {
                batteryReceiver = new BatteryChangeReceiver(this);
            }
            context.registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

    }

}
