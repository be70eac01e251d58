/*
 * Renders a text sticker's string into a bitmap, either as wrapped rows or as columns of one
 * character each, and shows it as a view the user can drag, rotate, delete or switch between the
 * two orientations. setConfig reads a TextStyle, builds the bitmap, derives the center from the
 * stored position and loads the handles. After that, touches, style-panel callbacks and setters
 * rebuild the bitmap where needed and call updateMatrix, which recomputes the rotated outline and
 * the draw matrix and writes rotation and text size back into the same TextStyle. onDraw calls
 * updatePosition, which sizes and places the view around center through the layout listener and
 * also writes the position back. The container, layout params and listeners are used without null
 * checks, so they need to be set before setConfig and the first draw that moves the view.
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
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.OnAlignChangeListener;
import com.jalrira.sticklocker.fontstyle.OnFontChangeListener;
import com.jalrira.sticklocker.fontstyle.TextStylePanel;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own listener for the style panel: applyStyle and setAlignment arrive from
 * TextStylePanel, and both end by rebuilding the bitmap and the matrix.
 */
public class DayWordView extends View implements OnFontChangeListener, OnAlignChangeListener {

    /**
     * Rotations within plus or minus this many degrees are treated as zero, both in the outline
     * and in the draw matrix.
     */
    public static final float ROTATE_THRESHOLD = 5.0F;
    public static final float HALF_SCALE = 0.5F;

    public static final int CORNER_TOP_LEFT = 0;
    public static final int CORNER_TOP_RIGHT = 1;
    public static final int CORNER_BOTTOM_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 3;

    /**
     * Touch modes chosen on press: HIT_ROTATE is the bottom-right handle and rotates while
     * dragging, HIT_EDIT is the top-left handle and calls onDelete on release, HIT_TOGGLE is the
     * bottom-left handle and flips orientation on release, and HIT_MOVE is anywhere else.
     */
    public static final int HIT_NONE = 0;
    public static final int HIT_MOVE = 1;
    public static final int HIT_ROTATE = 2;
    public static final int HIT_EDIT = 3;
    public static final int HIT_TOGGLE = 4;

    /**
     * Last position applied to the parent; updatePosition only relayouts when the newly computed
     * value differs from these.
     */
    private int left;
    private int top;
    /**
     * Shift that moves the rotated outline so its bounding box starts at zero; also used by the
     * draw matrix so bitmap and outline stay aligned.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Size of the axis-aligned box around the rotated, padded content, without the handle margin.
     */
    private int boundsWidth;
    private int boundsHeight;
    /**
     * Text size in pixels for 18dp; the real text size is baseTextSize * scale.
     */
    private int baseTextSize;
    private int borderColor;
    private int borderWidth;
    private int padding;
    private int touchMode;
    private float scale;
    /**
     * Degrees, accumulated from drags without wrapping; only the matrix reduces it modulo 360.
     */
    private float rotation;
    /**
     * Screen coordinates of the press, compared on release to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;
    private String text;
    private Bitmap contentBitmap;
    private TextPaint textPaint;
    private Typeface typeface;
    private Matrix drawMatrix;
    private Paint borderPaint;
    private LinearLayout container;
    private RelativeLayout.LayoutParams wordLayoutParams;
    /**
     * center, lastTouch and currentTouch are in parent coordinates, so they stay valid while the
     * view itself moves.
     */
    private PointF center, lastTouch, currentTouch;
    private TextStyle config;
    /**
     * Corner and handle points are in this view's own coordinates, already shifted by offset and
     * half a handle.
     */
    private Point topLeft, topRight, bottomRight, bottomLeft, anchorPoint, rotateHandlePoint, styleHandlePoint;
    private Drawable anchorHandle;
    private Drawable styleHandleOn;
    private Drawable styleHandleOff;
    private Drawable rotateHandle;
    private Path outlinePath;
    /**
     * Taken from the anchor drawable and used as the size of all four handles.
     */
    private int handleWidth;
    private int handleHeight;
    private boolean showTools;
    private boolean interactive;
    private View toolPanelView;
    private TextStylePanel toolPanel;
    private ViewClickListener tapListener;
    private ThemeViewListener editListener;
    private ChildViewListener layoutListener;

    public DayWordView(Context context) {
        this(context, null);
    }

    public DayWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only allocates state; text, bitmap, handles and matrix come later from setConfig.
     */
    public DayWordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        center = new PointF();
        drawMatrix = new Matrix();
        anchorPoint = new Point();
        rotateHandlePoint = new Point();
        styleHandlePoint = new Point();
        rotation = 0;
        scale = 1;
        outlinePath = new Path();
        touchMode = HIT_NONE;
        // Raw pixels, not dp, unlike the border width below.
        padding = 8;
        borderColor = Color.GRAY;
        borderWidth = DensityUtil.dip2px(getContext(), 1.5f);
        interactive = true;
        showTools = true;
        lastTouch = new PointF();
        currentTouch = new PointF();
        downRawX = 0;
        downRawY = 0;
    }

    /**
     * Paint and drawables are created here instead of the constructor; drawables are loaded only
     * once. The closing updateMatrix reads contentBitmap, so this runs only after a bitmap has
     * been built.
     */
    private void initBorderAndHandles() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 15 pixels drawn, 15 skipped, with a phase of 1.
        DashPathEffect dash = new DashPathEffect(new float[] { 15, 15, 15, 15 }, 1);
        borderPaint.setPathEffect(dash);
        if (anchorHandle == null)
            anchorHandle = getContext().getResources().getDrawable(R.drawable.drvs_anchor);
        if (rotateHandle == null)
            rotateHandle = getContext().getResources().getDrawable(R.drawable.drvs_zoom);
        if (styleHandleOn == null)
            styleHandleOn = getContext().getResources().getDrawable(R.drawable.drvs_rotate);
        if (styleHandleOff == null)
            styleHandleOff = getContext().getResources().getDrawable(R.drawable.drvs_ocv);
        // Handle size must be known before updateMatrix, because updateBounds adds half of it to
        // every corner.
        handleWidth = anchorHandle.getIntrinsicWidth();
        handleHeight = anchorHandle.getIntrinsicHeight();
        updateMatrix();
    }

    /**
     * Recomputes the outline for the current bitmap and rotation, then rebuilds the matrix from
     * scratch so earlier rotations don't stack.
     */
    private void updateMatrix() {
        int w = contentBitmap.getWidth();
        int h = contentBitmap.getHeight();
        updateBounds(-padding, -padding, w + padding, h + padding, rotation);
        drawMatrix = new Matrix();
        drawMatrix.postScale(1f, 1f);
        // The pivot is the bitmap's middle, the same point updateBounds rotates the corners
        // around, so the drawn text and the dashed outline turn together.
        if (rotation > ROTATE_THRESHOLD || rotation < -ROTATE_THRESHOLD) {
            drawMatrix.postRotate(rotation % 360, w / 2, h / 2);
        }
        else {
            drawMatrix.postRotate(0, w / 2, h / 2);
        }
        // Offset plus half a handle moves bitmap pixel (0,0) to the padded outline's inner corner;
        // at zero rotation that is padding + half a handle from the view's edge.
        drawMatrix.postTranslate(offsetX + handleWidth / 2, offsetY + handleHeight / 2);
        // Stores the text size in pixels in config.columns; with baseTextSize 54 and scale 1.5
        // this writes 81, which setConfig later divides back to 1.5.
        config.rotation = (int) rotation;
        config.columns = (int) (baseTextSize * scale);
        invalidate();
    }

    /**
     * Arrays.asList wraps the varargs array, so sorting reorders that array; with no arguments
     * get(-1) throws.
     */
    public int max(Integer... args) {
        List<Integer> asList = Arrays.asList(args);
        Collections.sort(asList);
        return (Integer) asList.get(asList.size() - 1);
    }

    public int min(Integer... args) {
        List<Integer> asList = Arrays.asList(args);
        Collections.sort(asList);
        return (Integer) asList.get(0);
    }

    /**
     * Rotates the padded content rectangle around its middle and moves the corners
     * so that the rotated box plus half a handle fits into the view.
     */
    private void updateBounds(int x1, int y1, int x2, int y2, float rotationDegree) {
        // Example at zero rotation: a 100 by 40 bitmap with padding 8 gives corners from (-8,-8)
        // to (108,48), bounds 116 by 56, box middle (50,20), offsets (8,8), so the top-left corner
        // lands at half a handle from the view's edge. At 90 degrees the same box gives bounds 56
        // by 116.
        float degree = rotationDegree;
        // small angles snap back to no rotation
        if (degree <= ROTATE_THRESHOLD && degree >= -ROTATE_THRESHOLD)
            degree = 0;
        Point tp1 = new Point(x1, y1);
        Point tp2 = new Point(x2, y1);
        Point tp3 = new Point(x2, y2);
        Point tp4 = new Point(x1, y2);
        Point midPoint = new Point((x1 + x2) / 2, (y1 + y2) / 2);
        topLeft = rotatePoint(midPoint, tp1, degree);
        topRight = rotatePoint(midPoint, tp2, degree);
        bottomRight = rotatePoint(midPoint, tp3, degree);
        bottomLeft = rotatePoint(midPoint, tp4, degree);
        // The bounding box of the four rotated corners sets the view size, so a rotated sticker
        // takes more room than an upright one.
        int maxX = max(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        int minX = min(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        boundsWidth = maxX - minX;
        int maxY = max(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        int minY = min(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        boundsHeight = maxY - minY;
        Point boxMiddle = new Point((maxX + minX) / 2, (maxY + minY) / 2);
        // Moves the box middle to the middle of the bounds, putting the smallest corner coordinate
        // at zero.
        offsetX = boundsWidth / 2 - boxMiddle.x;
        offsetY = boundsHeight / 2 - boxMiddle.y;
        // Adding half a handle on each axis leaves room for a handle drawn centered on any corner.
        int halfHandleWidth = handleWidth / 2;
        int halfHandleHeight = handleHeight / 2;
        topLeft.x = topLeft.x + offsetX + halfHandleWidth;
        topRight.x = topRight.x + offsetX + halfHandleWidth;
        bottomRight.x = bottomRight.x + offsetX + halfHandleWidth;
        bottomLeft.x = bottomLeft.x + offsetX + halfHandleWidth;
        topLeft.y = +topLeft.y + offsetY + halfHandleHeight;
        topRight.y = +topRight.y + offsetY + halfHandleHeight;
        bottomRight.y = +bottomRight.y + offsetY + halfHandleHeight;
        bottomLeft.y = +bottomLeft.y + offsetY + halfHandleHeight;
        // Handles follow the rotated corners, so after a 90 degree turn the top-left handle sits
        // at the view's top-right.
        anchorPoint = getCorner(CORNER_BOTTOM_RIGHT);
        rotateHandlePoint = getCorner(CORNER_TOP_LEFT);
        styleHandlePoint = getCorner(CORNER_BOTTOM_LEFT);
    }

    /**
     * Any unknown corner value falls back to the top-left point.
     */
    private Point getCorner(int corner) {
        switch (corner) {
            case CORNER_TOP_LEFT:
                return topLeft;
            case CORNER_TOP_RIGHT:
                return topRight;
            case CORNER_BOTTOM_RIGHT:
                return bottomRight;
            case CORNER_BOTTOM_LEFT:
                return bottomLeft;
        }
        return topLeft;
    }

    /**
     * Rotates source around point by the given angle in degrees.
     */
    public static Point rotatePoint(Point point, Point source, float degree) {
        Point delta = new Point();
        delta.x = source.x - point.x;
        delta.y = source.y - point.y;
        Point result = new Point();
        double beta = 0;
        double radius = Math.sqrt(delta.x * delta.x + delta.y * delta.y);
        // When source equals the pivot, the pivot object itself is returned rather than a
        // copy, so changing the result changes the pivot.
        if (!(delta.x == 0 && delta.y == 0)) {
            // Finds the angle of delta from the x axis, counted towards positive y, by taking asin
            // in the quadrant's own frame and adding 0, 90, 180 or 270 degrees. Example: delta
            // (58,0) around pivot (50,20) gives beta 0; adding 90 gives (0,58), so the result is
            // (50,78).
            if (delta.x >= 0 && delta.y >= 0)
                beta = Math.asin(delta.y / radius);
            else if (delta.x < 0 && delta.y >= 0)
                beta = Math.asin(Math.abs(delta.x) / radius) + Math.PI / 2;
            else if (delta.x < 0 && delta.y < 0)
                beta = Math.asin(Math.abs(delta.y) / radius) + Math.PI;
            else if (delta.x >= 0 && delta.y < 0)
                beta = Math.asin(delta.x / radius) + Math.PI * 3 / 2;
            // Because screen y points down, a positive angle turns clockwise on screen, the same
            // direction as Matrix.postRotate.
            double alpha = toRadians(toDegrees(beta) + degree);
            result.x = (int) Math.round(radius * Math.cos(alpha));
            result.y = (int) Math.round(radius * Math.sin(alpha));
            result.x += point.x;
            result.y += point.y;
            return result;
        }
        return point;
    }

    public static double toDegrees(double angrad) {
        return angrad * 180.0 / Math.PI;
    }

    public static double toRadians(double angdeg) {
        return angdeg * Math.PI / 180.0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Places the view so its middle is at center, sizing it to the bounds plus one handle.
     * Example: bounds width 116 and handle 48 give width 164; center.x 300 gives left 218.
     */
    public void updatePosition() {
        int currentWidth = boundsWidth + handleWidth;
        int currentHeight = boundsHeight + handleHeight;
        int l = (int) (center.x - (currentWidth / 2));
        int t = (int) (center.y - (currentHeight / 2));
        // Only a change of left or top triggers a relayout.
        if (left != l || top != t) {
            left = l;
            top = t;
            wordLayoutParams.leftMargin = left;
            wordLayoutParams.topMargin = top;
            wordLayoutParams.width = currentWidth;
            wordLayoutParams.height = currentHeight;
            layoutListener.updateChildLayout(this, wordLayoutParams);
            // Stores the content's top-left in parent coordinates, not its middle. At zero
            // rotation setConfig turns it back: positionX = center.x - (w + 2*padding)/2 + padding,
            // and adding w/2 restores center.x.
            config.positionX = left + (handleWidth / 2) + padding;
            config.positionY = top + (handleHeight / 2) + padding;
            // Applies the new frame at once, so the next touch event is already in the moved
            // view's coordinates.
            layout(l, t, l + currentWidth, t + currentHeight);
        }
    }

    private float distance(PointF fromPoint, PointF toPoint) {
        float x = toPoint.x - fromPoint.x;
        float y = toPoint.y - fromPoint.y;
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Returns which handle, if any, lies under the given view coordinates.
     */
    private int hitTest(float x, float y) {
        // Handle hits use a circle whose radius is half the smaller handle side around each handle
        // point.
        PointF point = new PointF(x, y);
        PointF anchorPointf = new PointF(anchorPoint);
        PointF rotatePointf = new PointF(rotateHandlePoint);
        PointF stylePointf = new PointF(styleHandlePoint);
        float anchor_distance = distance(point, anchorPointf);
        float rotate_distance = distance(point, rotatePointf);
        float style_distance = distance(point, stylePointf);
        // Handles are tested in a fixed order, so where circles overlap the bottom-right handle
        // wins, then top-left, then bottom-left; a miss on all three means a move.
        return anchor_distance < Math.min(handleWidth / 2, handleHeight / 2) ? HIT_ROTATE : rotate_distance < Math.min(handleWidth / 2, handleHeight / 2) ? HIT_EDIT : style_distance < Math.min(handleWidth / 2, handleHeight / 2) ? HIT_TOGGLE : HIT_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After delete, or when set non-interactive, touches go to the default View handling.
        if (!interactive) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Adding left and top converts to parent coordinates; view-local points would jump
                // each time updatePosition moves the view under the finger.
                lastTouch.set(event.getX() + left, event.getY() + top);
                // Hits are tested even with tools hidden, so rotation and moving still work then;
                // only the release actions check showTools.
                touchMode = hitTest(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Delete and toggle fire only when the release lands on the same handle the press
                // started on.
                if (showTools && touchMode == HIT_EDIT && touchMode == hitTest(event.getX(), event.getY())) {
                    editListener.onDelete(config, this);
                    // Marks the view non-interactive so no further gestures reach it.
                    interactive = false;
                    touchMode = HIT_NONE;
                    return true;
                }
                else if (showTools && touchMode == HIT_TOGGLE && touchMode == hitTest(event.getX(), event.getY())) {
                    // switch between horizontal (0) and vertical (1) text
                    if (config.size == 0) {
                        config.size = 1;
                        if (toolPanel != null) {
                            toolPanel.setOrientation(1);
                        }
                        // The build method sets config.size itself; updateMatrix must follow
                        // because the new bitmap has different dimensions.
                        buildVerticalText();
                        updateMatrix();
                    }
                    else {
                        config.size = 0;
                        if (toolPanel != null) {
                            toolPanel.setOrientation(0);
                        }
                        buildHorizontalText();
                        updateMatrix();
                    }
                    touchMode = HIT_NONE;
                    return true;
                }
                // Any other release ends the gesture; a release within 10 raw pixels of the press
                // on both axes counts as a tap and shows the panel.
                touchMode = HIT_NONE;
                if (showTools) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    float xDiff = Math.abs(x - downRawX);
                    float yDiff = Math.abs(y - downRawY);
                    if (xDiff <= 10 && yDiff <= 10) {
                        showToolPanel();
                    }
                }
                // With tools hidden, every release that reaches here notifies the tap listener,
                // however far the finger moved.
                if (!showTools) {
                    tapListener.onViewClick(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are handled as deltas from lastTouch, so each event adds only the change
                // since the previous one.
                currentTouch.set(event.getX() + left, event.getY() + top);
                if (touchMode == HIT_ROTATE) {
                    // a
                    double a = distance(center, lastTouch);
                    // b
                    double b = distance(lastTouch, currentTouch);
                    // c
                    double c = distance(center, currentTouch);
                    // Law of cosines for the angle at center between the previous and current
                    // touch. Example: last at center+(10,0), current at center+(0,10): a = c = 10,
                    // b squared = 200, cos = 0, so 90 degrees.
                    double cos_beta = (a * a + c * c - b * b) / (2 * a * c);
                    // Rounding can push the value just past 1, which would make acos return NaN.
                    if (cos_beta >= 1)
                        cos_beta = 1;
                    double beta = Math.acos(cos_beta);
                    float degree = (float) toDegrees(beta);
                    PointF a_vector = new PointF(lastTouch.x - center.x, lastTouch.y - center.y);
                    PointF b_vector = new PointF(currentTouch.x - center.x, currentTouch.y - center.y);
                    // Cross product sign gives the direction; in the example it is 10*10 - 0*0 =
                    // 100, positive, so +90, which is clockwise on screen, matching the matrix.
                    float dirction = a_vector.x * b_vector.y - a_vector.y * b_vector.x;
                    if (dirction < 0) {
                        degree = -degree;
                    }
                    rotation += degree;
                    updateMatrix();
                }
                else if (touchMode == HIT_MOVE) {
                    // Moving only shifts center; updatePosition turns it into margins and a new
                    // frame.
                    center.x += (currentTouch.x - lastTouch.x);
                    center.y += (currentTouch.y - lastTouch.y);
                    updatePosition();
                }
                // Done for every move, including in HIT_NONE mode, so a later mode change starts
                // from the latest point.
                lastTouch.set(currentTouch);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Skips the rebuild when the angle is unchanged.
     */
    public void setTextRotation(float rotation) {
        if (rotation != this.rotation) {
            this.rotation = rotation;
            updateMatrix();
        }
    }

    @Override
    public void setAlignment(int align) {
        // config.color holds the alignment code read by both build methods; the bitmap is rebuilt
        // because alignment changes where the last row or column is drawn.
        config.color = align;
        if (config.size == 1) {
            buildVerticalText();
            updateMatrix();
        }
        else {
            buildHorizontalText();
            updateMatrix();
        }
    }

    /**
     * Wraps by character count rather than measured width: the usable width divided by the width
     * of one sample character gives the count per row. Rows are stacked top to bottom, each one
     * maxHeight tall.
     */
    private void buildHorizontalText() {
        config.size = 0;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.rows);
        textPaint.setTextSize(baseTextSize * scale);
        textPaint.setShadowLayer(5f, 0f, 0f, config.shadowColor);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        // Usable width is the screen width minus 20dp on each side.
        int right = LockApplication.getInstance().getConfig().getScreenWidth() - DensityUtil.dip2px(getContext(), 20) * 2;
        int mWidth = (int) textPaint.measureText("测");
        int w = (int) Math.ceil(textPaint.measureText(text));
        // A StaticLayout reports the width it was given, so lineSize equals mWidth here.
        int lineSize = new StaticLayout("测", textPaint, mWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false).getWidth();
        // Example: usable width 960 and lineSize 54 give 17 characters per row; a 40-character
        // text leaves remainder 6, so 3 rows, holding characters 0-16, 17-33 and 34-39.
        int countPerLine = right / lineSize;
        int totalLine;
        if (this.text.length() % countPerLine == 0) {
            totalLine = this.text.length() / countPerLine;
        }
        else {
            totalLine = this.text.length() / countPerLine + 1;
        }
        // Empty text gives zero rows and single-row text gives one; both take the single-layout
        // branch below.
        if (totalLine > 1) {
            ArrayList<StaticLayout> tempList = new ArrayList<StaticLayout>();
            String temp;
            StaticLayout tempLayout;
            int maxWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < totalLine; ++i) {
                // Each row is laid out at its own measured width, so rows of wide and narrow
                // characters differ; the bitmap uses the widest.
                temp = this.text.substring(i * countPerLine, Math.min((i + 1) * countPerLine, this.text.length()));
                tempLayout = new StaticLayout(temp, textPaint, (int) Math.ceil(textPaint.measureText(temp)), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                maxWidth = Math.max(maxWidth, tempLayout.getWidth());
                maxHeight = Math.max(maxHeight, tempLayout.getHeight());
                tempList.add(tempLayout);
            }
            // Height is one maxHeight per row, so every row gets the tallest row's height.
            contentBitmap = Bitmap.createBitmap(maxWidth, maxHeight * totalLine, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(contentBitmap);
            StaticLayout drawLayout;
            for (int i = 0; i < tempList.size(); ++i) {
                drawLayout = tempList.get(i);
                // Canvas translations add up, so each later row moves down another maxHeight; the
                // x part of earlier rows is always 0, so the last row's x offset is measured from
                // the left edge.
                if (i == 0) {
                    canvas.translate(0, 0);
                }
                else if (i == tempList.size() - 1) {
                    // last line: 0 = left, 1 = centered, otherwise right aligned
                    if (config.color == 0) {
                        canvas.translate(0, maxHeight);
                    }
                    else if (config.color == 1) {
                        canvas.translate((maxWidth - drawLayout.getWidth()) / 2, maxHeight);
                    }
                    else {
                        canvas.translate(maxWidth - drawLayout.getWidth(), maxHeight);
                    }
                }
                else {
                    canvas.translate(0, maxHeight);
                }
                drawLayout.draw(canvas);
            }
        }
        else {
            // Empty text still gets a one-pixel-wide line, since a bitmap needs a width.
            StaticLayout layout = new StaticLayout(this.text, textPaint, Math.max(1, Math.min(right, w)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            contentBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(contentBitmap));
        }
    }

    /**
     * Builds columns instead of rows: the count per column is 3/5 of the screen height divided by
     * one character's line height. Columns run left to right, the first characters in the
     * leftmost.
     */
    private void buildVerticalText() {
        config.size = 1;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(config.rows);
        textPaint.setTextSize(baseTextSize * scale);
        textPaint.setShadowLayer(5f, 0f, 0f, config.shadowColor);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        // Example: a usable height of 1152 and lineSize 64 give 18 characters per column, so a
        // 40-character text needs 3 columns.
        int bottom = LockApplication.getInstance().getConfig().getScreenHeight() * 3 / 5;
        int mWidth = (int) textPaint.measureText("测");
        // Height of a one-line layout of the sample character, which is the vertical space each
        // stacked character takes.
        int lineSize = new StaticLayout("测", textPaint, mWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false).getHeight();
        int countPerLine = bottom / lineSize;
        int totalLine;
        if (this.text.length() % countPerLine == 0) {
            totalLine = this.text.length() / countPerLine;
        }
        else {
            totalLine = this.text.length() / countPerLine + 1;
        }
        if (totalLine > 1) {
            ArrayList<StaticLayout> tempList = new ArrayList<StaticLayout>();
            String temp;
            StaticLayout tempLayout;
            int maxWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < totalLine; ++i) {
                temp = this.text.substring(i * countPerLine, Math.min((i + 1) * countPerLine, this.text.length()));
                // Each layout is only one sample character wide, so StaticLayout wraps after about
                // every character, which stacks the slice vertically.
                tempLayout = new StaticLayout(temp, textPaint, mWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                maxWidth = Math.max(maxWidth, tempLayout.getWidth());
                maxHeight = Math.max(maxHeight, tempLayout.getHeight());
                tempList.add(tempLayout);
            }
            // Columns sit side by side, each maxWidth wide, so the bitmap is totalLine columns
            // wide.
            contentBitmap = Bitmap.createBitmap(maxWidth * totalLine, maxHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(contentBitmap);
            StaticLayout drawLayout;
            for (int i = 0; i < tempList.size(); ++i) {
                drawLayout = tempList.get(i);
                if (i == 0) {
                    canvas.translate(0, 0);
                }
                else if (i == tempList.size() - 1) {
                    // last column: 3 = top aligned, otherwise bottom aligned
                    if (config.color == 3) {
                        // Translations add up: each column moves right another maxWidth, and
                        // earlier columns never move in y, so the last column's y offset is
                        // absolute.
                        canvas.translate(maxWidth, 0);
                    }
                    else {
                        canvas.translate(maxWidth, maxHeight - drawLayout.getHeight());
                    }
                }
                else {
                    canvas.translate(maxWidth, 0);
                }
                drawLayout.draw(canvas);
            }
        }
        else {
            // A single column is also laid out one character wide, so short text still reads
            // vertically.
            StaticLayout layout = new StaticLayout(this.text, textPaint, mWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
            contentBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(contentBitmap);
            canvas.translate(0, 0);
            layout.draw(canvas);
        }
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    /**
     * These params are changed in place by updatePosition and passed back through the layout
     * listener.
     */
    public void setWordLayoutParams(RelativeLayout.LayoutParams params) {
        this.wordLayoutParams = params;
    }

    public void setTapListener(ViewClickListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setEditListener(ThemeViewListener listener) {
        this.editListener = listener;
    }

    public void setLayoutListener(ChildViewListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    /**
     * Entry point that loads a style into the view; without it the bitmap, handles and matrix are
     * unset. The container must already be set when showTools is on, since the panel is added at
     * the end.
     */
    public void setConfig(TextStyle config) {
        this.config = config;
        baseTextSize = DensityUtil.dip2px(getContext(), 18);
        // config.columns holds the text size in pixels; with baseTextSize 54 and columns 81, scale
        // is 1.5.
        scale = config.columns * 1f / baseTextSize;
        if (!TextUtils.isEmpty(config.fontPath)) {
            typeface = Typeface.createFromFile(config.fontPath);
        }
        text = config.text;
        if (toolPanel != null) {
            toolPanel.setOrientation(config.size);
        }
        if (config.size == 0) {
            buildHorizontalText();
        }
        else {
            buildVerticalText();
        }
        // The rotated copy is used only for its size: the stored position plus half the rotated
        // size gives the center.
        Matrix tempMatrix = new Matrix();
        tempMatrix.postRotate(config.rotation, contentBitmap.getWidth() / 2, contentBitmap.getHeight() / 2);
        Bitmap bitmap = Bitmap.createBitmap(contentBitmap, 0, 0, contentBitmap.getWidth(), contentBitmap.getHeight(), tempMatrix, true);
        center.x = config.positionX + bitmap.getWidth() / 2f;
        center.y = config.positionY + bitmap.getHeight() / 2f;
        rotation = config.rotation;
        // Loads handles and ends in updateMatrix, so it has to come after the bitmap is built and
        // after rotation is restored.
        initBorderAndHandles();
        if (showTools) {
            showToolPanel();
        }
    }

    @Override
    public void applyStyle(String fontPath, float scale, int color, int shadowColor) {
        // A shadow in the text color is replaced by color 0, which is fully transparent on
        // Android, so no shadow shows.
        if (color == shadowColor)
            shadowColor = 0;
        // An empty path clears the typeface; a new path loads the font from file; the same path
        // keeps the loaded typeface.
        if (TextUtils.isEmpty(fontPath)) {
            typeface = null;
        }
        else if (!fontPath.equals(config.fontPath)) {
            config.fontPath = fontPath;
            typeface = Typeface.createFromFile(config.fontPath);
        }
        // The scale comes straight from the panel, and updateMatrix later writes the matching
        // pixel size into config.columns.
        this.scale = scale;
        config.rows = color;
        config.fontPath = fontPath;
        config.shadowColor = shadowColor;
        if (config.size == 1) {
            buildVerticalText();
            updateMatrix();
        }
        else {
            buildHorizontalText();
            updateMatrix();
        }
    }

    /**
     * Builds the panel once and seeds it from the current style; later calls only reattach it.
     */
    private void showToolPanel() {
        if (toolPanelView == null) {
            toolPanel = new TextStylePanel(getContext());
            toolPanel.setOnAlignChangeListener((OnAlignChangeListener) this);
            toolPanel.setOnFontChangeListener((OnFontChangeListener) this);
            toolPanel.setStyle(config.fontPath, config.rows, config.shadowColor);
            toolPanel.setScale(5f, scale);
            toolPanel.setAlignment(config.color);
            toolPanel.setOrientation(config.size);
            toolPanelView = toolPanel.getView();
        }
        // The parent check keeps repeated taps from adding the same panel view twice.
        if (toolPanelView != null && toolPanelView.getParent() == null) {
            container.addView(toolPanelView);
        }
    }

    /**
     * Redraws so the outline and handles appear or disappear immediately.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        invalidate();
    }

    public void setShowTools(boolean showTools) {
        this.showTools = showTools;
        invalidate();
    }

    /**
     * Repositions before drawing, so bounds changed by updateMatrix reach the layout on the next
     * frame. The outline and handles are drawn only while the view is both interactive and showing
     * tools.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        updatePosition();
        super.onDraw(canvas);
        if (contentBitmap == null) {
            return;
        }
        canvas.drawBitmap(contentBitmap, drawMatrix, null);
        if (interactive && showTools) {
            outlinePath.reset();
            outlinePath.moveTo(topLeft.x, topLeft.y);
            outlinePath.lineTo(topRight.x, topRight.y);
            outlinePath.lineTo(bottomRight.x, bottomRight.y);
            outlinePath.lineTo(bottomLeft.x, bottomLeft.y);
            outlinePath.lineTo(topLeft.x, topLeft.y);
            canvas.drawPath(outlinePath, borderPaint);
            anchorHandle.setBounds(anchorPoint.x - handleWidth / 2, anchorPoint.y - handleHeight / 2, anchorPoint.x + handleWidth / 2, anchorPoint.y + handleHeight / 2);
            anchorHandle.draw(canvas);
            rotateHandle.setBounds(rotateHandlePoint.x - handleWidth / 2, rotateHandlePoint.y - handleHeight / 2, rotateHandlePoint.x + handleWidth / 2, rotateHandlePoint.y + handleHeight / 2);
            rotateHandle.draw(canvas);
            // The bottom-left handle's icon depends on orientation: one drawable for rows, another
            // for columns.
            if (config.size == 0) {
                styleHandleOn.setBounds(styleHandlePoint.x - handleWidth / 2, styleHandlePoint.y - handleHeight / 2, styleHandlePoint.x + handleWidth / 2, styleHandlePoint.y + handleHeight / 2);
                styleHandleOn.draw(canvas);
            }
            else {
                styleHandleOff.setBounds(styleHandlePoint.x - handleWidth / 2, styleHandlePoint.y - handleHeight / 2, styleHandlePoint.x + handleWidth / 2, styleHandlePoint.y + handleHeight / 2);
                styleHandleOff.draw(canvas);
            }
        }
    }
}
