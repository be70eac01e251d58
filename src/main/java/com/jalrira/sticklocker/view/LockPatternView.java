/*
 * Draws a 3x3 grid of indicator bitmaps inside a dashed border and lets the user trace a pattern
 * across it. In edit mode, the same view can instead be dragged vertically and tapped to delete
 * it. setConfig takes a BackgroundItem, sizes the cells from it, and runs init and initLayout;
 * onDraw then calls updateLayout on every frame to place the view around the center point. Outside
 * edit mode, handleDown, addMoveHistory and handleUp build the pattern list and the cellSelected
 * grid through detectCell and addCell. When a completion listener is set, verifyPattern checks the
 * finished pattern with PatternStorage, and wrong attempts schedule a clear or lockout task after
 * a delay.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ConfigViewListener;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.ImageLoadCallback;
import com.jalrira.sticklocker.fontstyle.OverlayFactory;
import com.jalrira.sticklocker.fontstyle.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LockPatternView extends View implements ImageLoadCallback {
    public final static int STATE_IDLE = 0;
    public final static int STATE_ACTIVE = 1;
    public final static int STATE_WRONG = 2;
    public final static int STATE_LOCKED = 3;
    /**
     * Touch regions returned by getHitRegion and kept in touchState: HIT_EDGE is a press within
     * the center drawable's radius of the top-left corner, HIT_CELL is any other press, and
     * HIT_NONE is the resting value between edit-mode gestures.
     */
    public static final int HIT_NONE = 0;
    public static final int HIT_CELL = 1;
    public static final int HIT_EDGE = 2;
    private static final boolean DEBUG = false;
    private boolean locked = false;
    TextView messageView;
    /**
     * Screen coordinates of the edit-mode press, compared on release with a 10 px tolerance to
     * tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;
    private BackgroundItem config;
    /**
     * Set by setBounds to the shifted top-left corner; the center drawable is drawn centred on it
     * and getHitRegion measures touch distance from it.
     */
    private Point centerPoint = new Point();
    /**
     * Border corners in view coordinates, already shifted by setBounds so the border starts half a
     * center drawable in from the view's edge.
     */
    private Point topLeft;
    private Point topRight;
    private Point bottomRight;
    private Point bottomLeft;
    /**
     * Set from the config size in setConfig, then replaced by setBounds with the border size,
     * which includes the padding on both sides.
     */
    private int patternWidth;
    private int patternHeight;
    private Context context;
    private Bitmap indicatorBitmap;
    private Paint bitmapPaint = new Paint();
    private Paint linePaint = new Paint();
    /**
     * Ordered cells of the current trace; checkCell refuses cells already in it, so each cell
     * appears at most once.
     */
    private ArrayList pattern = new ArrayList(9);
    /**
     * Indexed [row][column] and kept in step with pattern by addCell, so hit-testing can reject a
     * cell that is already used; Animate mode clears it while the pattern list stays intact.
     */
    private boolean[][] cellSelected = new boolean[3][3];
    private float cellHeight;
    private float cellWidth;
    /**
     * Last touch position; it is the free end of the line that follows the finger and the base for
     * the move threshold; -1 before any touch.
     */
    private float lastX = -1;
    private float lastY = -1;
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener patternListener;
    private boolean inputEnabled = true;
    private boolean stealthMode = false;
    private boolean hapticEnabled = true;
    private boolean drawing = false;
    private int bitmapSize;
    /**
     * The line stroke is cellWidth * pathRatio * 0.5, so with 100 px cells it is 5 px wide.
     */
    private float pathRatio = 0.1f;
    private int bitmapWidth;
    private int bitmapHeight;
    private int offsetX;
    private int offsetY;
    private final int maxBitmapSize = 128;
    /**
     * Only the middle 60% of a cell counts as a hit on each axis; with 100 px cells that is a 60
     * px band starting 20 px in, so the 40 px gaps between bands let the finger pass between
     * cells.
     */
    private float hitRatio = 0.60f;
    private final Path path = new Path();
    private final Rect dirtyRect = new Rect();
    private final Matrix matrix = new Matrix();
    private Cell hoverCell = null;
    private Path hoverPath = new Path();
    private Paint hoverPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels the border extends past the configured area on each side; it is also added into
     * getTopOffset and getLeftOffset.
     */
    private int padding = 8;
    private int pathColor = Color.GRAY;
    private boolean editMode;
    /**
     * Width of the dashed border and hover outline: 1.5 dp converted to pixels for the current
     * display.
     */
    private int strokeWidth = DensityUtil.dip2px(getContext(), 1.5f);
    private Paint borderPaint;
    private Path borderPath = new Path();
    private Drawable centerDrawable;
    private int centerDrawableWidth;
    private int centerDrawableHeight;
    /**
     * Region hit by the edit-mode press, checked again on release to decide whether the release is
     * a delete tap.
     */
    private int touchState = HIT_NONE;
    private boolean showBorder = true;
    private boolean showIndicator = true;
    private ViewClickListener editModeListener;
    private ConfigViewListener onTapListener;
    private ChildViewListener layoutListener;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Last margins applied by updateLayout; the layout is rewritten only when the newly computed
     * values differ from these.
     */
    private int layoutLeft, layoutTop;
    private Vibrator vibrator;
    private Animation shakeAnimation;
    /**
     * Center of the widget in parent coordinates; setConfig derives it from the config rectangle,
     * and vertical drags in edit mode move it.
     */
    private PointF center = new PointF();
    /**
     * Edit-mode touch points with layoutLeft/layoutTop added, so they are in parent coordinates;
     * drag deltas therefore stay correct while the view itself moves under the finger.
     */
    private PointF downPoint = new PointF();
    private PointF movePoint = new PointF();
    private LifecycleListener completeListener;
    /**
     * Counts failed attempts of four or more cells; once it reaches 10, verifyPattern posts
     * lockoutRunnable instead of clearRunnable.
     */
    int wrongCount = 0;
    private Handler handler = new Handler();
    /**
     * Posted through the view 1000 ms after a wrong pattern; because it goes through the view,
     * removeCallbacks on the view can cancel it.
     */
    private Runnable clearRunnable = new ClearPatternTask(this);
    private LinearLayout container;
    private View tipView;
    /**
     * Posted on the handler instead of the view once wrongCount reaches 10, again with a 1000 ms
     * delay.
     */
    Runnable lockoutRunnable = new WrongPatternTask(this);
    /**
     * Delegates to the two-argument constructor with no attributes; setConfig must still be called
     * before the view can draw or take touches.
     */
    public LockPatternView(Context context) {
        this(context, null);
        this.context = context;
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Euclidean distance between the two points.
     */
    private float distance(PointF point, PointF point1) {
        float dx = point1.x - point.x;
        float dy = point1.y - point.y;

        return FloatMath.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the row whose hit band contains y, or -1. Example: cellHeight 100 and top offset 28
     * give outerSize 60 and offset 48, so row 1 covers 148..208, and y = 130 falls between bands
     * and returns -1.
     */
    private int getRowHit(float y) {
        float cellHeight = this.cellHeight;
        float outerSize = cellHeight * hitRatio;
        float offset = (cellHeight - outerSize) / 2 + getTopOffset();
        for (int i = 0; i < 3; i++) {
            float hitTop = offset + i * cellHeight;
            if (y >= hitTop && y <= hitTop + outerSize) {
                return i;
            }
        }
        return -1;
    }

    /**
     * EXACTLY takes the spec size, UNSPECIFIED keeps the desired size, and AT_MOST takes the
     * larger of the two.
     */
    private int resolveMeasureSize(int measureSpec, int desiredSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                desiredSize = Math.max(size, desiredSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                desiredSize = size;
                break;
        }
        return desiredSize;
    }

    /**
     * Indexes 0 to 3 run clockwise from top-left; any other index returns topLeft.
     */
    private Point getCorner(int i) {
        Point point;
        switch (i) {
            case 0:
                point = topLeft;
                break;
            case 1:
                point = topRight;
                break;
            case 2:
                point = bottomRight;
                break;
            case 3:
                point = bottomLeft;
                break;
            default:
                point = topLeft;
                break;
        }
        return point;
    }

    /**
     * Hit-tests the point and, when it lands on an unused cell, first adds a cell lying between it
     * and the last pattern cell. Example: last (0,0) and new (2,2) gives dRow 2 and dCol 2, so
     * (1,1) is added before (2,2). Last (0,0) and new (0,2) bridges through (0,1). Returns the new
     * cell, or null when the point misses or the cell is already used.
     */
    private Cell detectCell(float x, float y) {
        Cell cell = checkCell(x, y);
        Cell bridged = null;

        // Bridge if needed
        if (cell != null) {
            List<Cell> pattern = this.pattern;
            if (!pattern.isEmpty()) {

                Cell last = pattern.get(pattern.size() - 1);
                int dRow = cell.row - last.row;
                int dCol = cell.column - last.column;

                int rowInc = last.row;
                int colInc = last.column;

                // A two-row jump is bridged only when the column change is 0 or 2; a knight-like
                // move such as (0,0) to (2,1) has no cell in between.
                if (Math.abs(dRow) == 2 && Math.abs(dCol) != 1) {
                    rowInc = last.row + ((dRow > 0) ? 1 : -1);
                }

                if (Math.abs(dCol) == 2 && Math.abs(dRow) != 1) {
                    colInc = last.column + ((dCol > 0) ? 1 : -1);
                }

                // When no bridging applies, bridged equals the last cell itself.
                bridged = Cell.of(rowInc, colInc);

            }

            // The selected check drops the case where bridged equals the last cell, and also skips
            // a middle cell the user already visited.
            if (bridged != null && !this.cellSelected[bridged.row][bridged.column]) {
                addCell(bridged);
            }

            addCell(cell);
            if (hapticEnabled) {
                // The flags make the feedback fire whenever hapticEnabled is true, regardless of
                // the view's or the system's haptic setting.
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                                | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        }
        return cell;
    }

    /**
     * Builds the border rectangle and shifts it so it starts at the origin plus half the center
     * drawable. Example: a 300x300 config with padding 8 gives (-8,-8)-(308,308) and patternWidth
     * 316; the center is 150, so offsetX = 158 - 150 = 8, and a 40 px drawable then moves the
     * corners to (20,20)-(336,336).
     */
    private void setBounds(int x1, int y1, int x2, int y2) {
        this.topLeft = new Point(x1, y1);
        this.topRight = new Point(x2, y1);
        this.bottomRight = new Point(x2, y2);
        this.bottomLeft = new Point(x1, y2);
        int maxX = maxOf(this.topLeft.x, this.topRight.x, this.bottomRight.x,
                this.bottomLeft.x);
        int minX = minOf(this.topLeft.x, this.topRight.x, this.bottomRight.x,
                this.bottomLeft.x);
        this.patternWidth = maxX - minX;
        int maxY = maxOf(this.topLeft.y, this.topRight.y, this.bottomRight.y,
                this.bottomLeft.y);
        int minY = minOf(this.topLeft.y, this.topRight.y, this.bottomRight.y,
                this.bottomLeft.y);
        this.patternHeight = maxY - minY;
        Point centerPoint = new Point((maxX + minX) / 2, (maxY + minY) / 2);
        // Shift that moves the rectangle's minimum corner to 0 on each axis.
        this.offsetX = this.patternWidth / 2 - centerPoint.x;
        this.offsetY = this.patternHeight / 2 - centerPoint.y;

        int radiusX = centerDrawableWidth / 2;
        int radiusY = centerDrawableHeight / 2;

        this.topLeft.x += radiusX + offsetX;
        this.topRight.x += radiusX + offsetX;
        this.bottomRight.x += radiusX + offsetX;
        this.bottomLeft.x += radiusX + offsetX;
        this.topLeft.y += radiusY + offsetY;
        this.topRight.y += radiusY + offsetY;
        this.bottomRight.y += radiusY + offsetY;
        this.bottomLeft.y += radiusY + offsetY;

        // The delete drawable and its hit region are anchored at the top-left corner of the
        // border.
        this.centerPoint = getCorner(0);
    }

    /**
     * Sorts the list view of the varargs array and returns its last, largest element; at least one
     * value is needed, or get(-1) throws.
     */
    public int maxOf(Integer... integers) {
        List set = Arrays.asList(integers);
        Collections.sort(set);
        return (Integer) set.get(set.size() - 1);
    }

    /**
     * Centres the bitmap in the cell and shrinks it about its own center when the cell is smaller;
     * the scale is capped at 1, so the bitmap is never enlarged. Example: a 100 px cell and a 60
     * px bitmap give a translation of 20 px and scale 1.
     */
    private void drawCellBitmap(Canvas canvas, int left, int top, boolean selected) {
        Bitmap bitmap = this.indicatorBitmap;
        int bitmapWidth = this.bitmapWidth;
        int bitmapHeight = this.bitmapHeight;
        float cellWidth = this.cellWidth;
        float cellHeight = this.cellHeight;
        float scaleX = Math.min(this.cellWidth / bitmapWidth, 1.0f);
        float scaleY = Math.min(this.cellHeight / bitmapHeight, 1.0f);
        this.matrix.setTranslate(left
                + (int) ((cellWidth - bitmapWidth) / 2f), top
                + (int) ((cellHeight - bitmapHeight) / 2f));
        // Matrix pre-operations apply in reverse order: the bitmap's center moves to the origin,
        // then it is scaled, then moved back, then placed by setTranslate.
        this.matrix.preTranslate(bitmapWidth / 2, bitmapHeight / 2);
        this.matrix.preScale(scaleX, scaleY);
        this.matrix.preTranslate(-bitmapWidth / 2, -bitmapHeight / 2);
        canvas.drawBitmap(bitmap, this.matrix, bitmapPaint);
    }

    /**
     * Needs config already assigned (setConfig calls this after setting it) and editMode set
     * beforehand, because the overlay tip view is created only in edit mode.
     */
    public void init() {
        if (editMode){
            OverlayFactory overlayFactory = new OverlayFactory(context, 2);
            overlayFactory.setImageLoadCallback(this);
            tipView = overlayFactory.getView();
        }
        setClickable(true);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.YELLOW);
        linePaint.setAlpha(128);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // Indicator size is the child view width resource divided by 4.5, truncated to an int;
        // reloadBitmap reuses it later.
        bitmapSize = (int) (context.getResources().getDimension(R.dimen.chidview_width) / 4.5);
        if (config.getImage() != null) {
            indicatorBitmap = BitmapUtils.scaleBitmapToSize(config.getImage(), bitmapSize, bitmapSize);
        } else {
            indicatorBitmap = BitmapUtils.scaleBitmapToSize(loadBitmap(R.drawable.pattern_indicator_selected), bitmapSize,
                    bitmapSize);
        }

        bitmapWidth = indicatorBitmap.getWidth();
        bitmapHeight = indicatorBitmap.getHeight();

        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_x);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // A center drawable that was supplied beforehand is kept; otherwise the default resource
        // is used.
        if (centerDrawable == null) {
            centerDrawable = getContext().getResources().getDrawable(R.drawable.img_bg_blur);
        }
        // These intrinsic sizes feed getTopOffset, getLeftOffset and setBounds, so they must be
        // read before initLayout runs below.
        centerDrawableWidth = centerDrawable.getIntrinsicWidth();
        centerDrawableHeight = centerDrawable.getIntrinsicHeight();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(pathColor);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Dashes 15 px on and 15 px off, starting at phase 1.
        PathEffect effects = new DashPathEffect(
                new float[] { 15, 15, 15, 15 }, 1);
        borderPaint.setPathEffect(effects);
        hoverPaint = new Paint();
        hoverPaint.setAntiAlias(true);
        hoverPaint.setColor(Color.BLUE);
        hoverPaint.setStrokeWidth(strokeWidth);
        hoverPaint.setStyle(Paint.Style.STROKE);
        initLayout();
    }

    /**
     * The column counterpart of getRowHit, using cellWidth and getLeftOffset; it returns -1 when x
     * lies in a gap or outside the grid.
     */
    private int getColumnHit(float x) {
        float cellWidth = this.cellWidth;
        float outerSize = cellWidth * hitRatio;
        float offset = (cellWidth - outerSize) / 2 + getLeftOffset();
        for (int i = 0; i < 3; i++) {
            float hitLeft = offset + i * cellWidth;
            if (x >= hitLeft && x <= hitLeft + outerSize) {
                return i;
            }
        }
        return -1;
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getContext().getResources(), resId);
    }

    /**
     * Returns null for a gap, a point outside the grid, or a cell already selected; unlike
     * detectCell, it adds nothing.
     */
    private Cell checkCell(float x, float y) {
        Cell cell = null;
        int row = this.getRowHit(y);
        if (row >= 0) {
            int column = this.getColumnHit(x);
            if (column >= 0 && !this.cellSelected[row][column]) {
                cell = Cell.of(row, column);
            }
        }
        return cell;
    }

    /**
     * An empty pattern means the gesture never reached a cell, so it is not checked and does not
     * count as an attempt.
     */
    private void handleUp(MotionEvent event) {
        if (!pattern.isEmpty()) {
            drawing = false;
            verifyPattern();
            invalidate();
        }
    }

    /**
     * Example: a left offset of 28 and cellWidth 100 put column 2's center at 28 + 200 + 50 = 278.
     */
    private float getCellCenterX(int column) {
        return getLeftOffset() + column * cellWidth + cellWidth / 2f;
    }

    /**
     * HIT_EDGE when the touch is closer to centerPoint than half the drawable's smaller side; with
     * a 40x40 drawable, that is within 20 px of the top-left corner.
     */
    private int getHitRegion(float x, float y) {
        PointF downPoint = new PointF(x, y);
        float distance = distance(downPoint, new PointF(this.centerPoint));
        return distance < Math.min(centerDrawableWidth / 2,
                centerDrawableHeight / 2) ? HIT_EDGE : HIT_CELL;
    }

    /**
     * Every press starts a fresh pattern, clearing the previous one even when it is still shown in
     * Wrong mode.
     */
    private void handleDown(MotionEvent event) {
        resetPattern();
        float x = event.getX();
        float y = event.getY();
        Cell cell = this.detectCell(x, y);

        if (cell != null) {
            this.drawing = true;
            this.displayMode = DisplayMode.Correct;
            notifyPatternStarted();
        } else {
            drawing = false;
            cancelPattern();
        }

        if (cell != null) {
            float cx = this.getCellCenterX(cell.column);
            float cy = this.getCellCenterY(cell.row);

            float offset = this.cellWidth / 2.0f;
            float halfCell = this.cellHeight / 2.0f;

            // Only the touched cell's rectangle is redrawn.
            invalidate((int) (cx - offset), (int) (cy - halfCell),
                    (int) (cx + offset), (int) (cy + halfCell));
        }

        // Stored even when no cell was hit, so the first move measures its distance from the press
        // point.
        lastX = x;
        lastY = y;
    }

    /**
     * A null bitmap is ignored, and the current indicator stays.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        if (bitmap != null) {
            this.config.setImage(bitmap);
            reloadBitmap();
        }
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }

    private float getCellCenterY(int row) {
        return getTopOffset() + row * cellHeight + cellHeight / 2f;
    }

    /**
     * Border edges sit padding pixels outside the configured width and height on every side.
     */
    private void initLayout() {
        int width, height, left, right, top, bottom;
        width = config.getWidth();
        height = config.getHeight();
        left = -this.padding;
        right = width + this.padding;
        top = -this.padding;
        bottom = height + this.padding;
        this.setBounds(left, top, right, bottom);

        invalidate();
    }

    /**
     * Hands the listener the live pattern list, not a copy.
     */
    private void notifyPatternChanged() {
        if (patternListener != null) {
            patternListener.onPatternCellAdded(pattern);
        }
    }

    /**
     * With no listener, a pending clearRunnable is cancelled so it does not wipe the trace that
     * has just started.
     */
    private void notifyPatternStarted() {
        if (patternListener != null) {
            patternListener.onPatternStart();
        }else{
            removeCallbacks(clearRunnable);
        }
    }

    /**
     * The pattern listener is always told first; checking against PatternStorage runs only when
     * completeListener is set, and then messageView must already be set.
     */
    private void verifyPattern(){
        if (patternListener != null) {
            patternListener.onPatternDetected(pattern);
        }
        if (pattern != null) {
            if (completeListener!=null){
                messageView.setVisibility(VISIBLE);
                PatternStorage pstore;
                boolean isMatch;
                pstore = new PatternStorage(context);
                isMatch = pstore.checkPattern(pattern);
                // A match shows Correct mode and calls onOpen; a mismatch shakes the view,
                // vibrates for 150 ms and turns the line red through Wrong mode.
                if (isMatch){
                    setDisplayMode(DisplayMode.Correct);
                    completeListener.onOpen();
                }else{
                    startAnimation(shakeAnimation);
                    vibrator.vibrate(150);
                    setDisplayMode(DisplayMode.Wrong);
                    // Patterns shorter than four cells only get the length message and do not
                    // raise wrongCount.
                    if (pattern.size()>=4) {
                        wrongCount++;
                        // Example: the 10th counted failure gives attemptsLeft 0 and the lockout
                        // text; after that it goes negative and the text is left unchanged.
                        int attemptsLeft = 10-wrongCount;
                        if (attemptsLeft >= 0) {
                            if (attemptsLeft == 0) {
                                messageView.setText("错误次数过多,请30秒后再试");
                            } else {
                                messageView.setText("密码错误");
                            }
                        }
                    }else{
                        messageView.setText("输入长度不够，请重试");
                    }
                    // Every mismatch schedules exactly one task: lockout at 10 or more counted
                    // failures, otherwise a clear after one second.
                    if (wrongCount>=10){
                        handler.postDelayed(lockoutRunnable, 1000);
                    }else{
                        postDelayed(clearRunnable, 1000);
                    }
                }
            }
        }
    }

    private void cancelPattern() {
        if (patternListener != null) {
            patternListener.onPatternCleared();
        }else{
            removeCallbacks(clearRunnable);
        }
    }


    /**
     * Marks the grid before appending, so both structures agree when the listener is notified.
     */
    private void addCell(Cell cell) {
        cellSelected[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        notifyPatternChanged();
    }


    /**
     * Also returns the display mode to Correct and redraws, so a red wrong line disappears.
     */
    private void resetPattern() {
        pattern.clear();
        clearCellStates();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    private void clearCellStates() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cellSelected[i][j] = false;
            }
        }
    }

    /**
     * Runs over the batched historical points plus the current one (hSize + 1 passes), so a fast
     * swipe still hits the cells it crosses between events.
     */
    private void addMoveHistory(MotionEvent event) {
        int hSize = event.getHistorySize();
        for (int i = 0; i < hSize + 1; i++) {
            float x = i < hSize ? event.getHistoricalX(i) : event.getX();
            float y = i < hSize ? event.getHistoricalY(i) : event.getY();
            int oSize = pattern.size();
            Cell cell = detectCell(x, y);
            int nSize = pattern.size();
            // A pattern that reaches one cell during a move, because the press missed every cell,
            // starts drawing here.
            if (cell != null && nSize == 1) {
                drawing = true;
                notifyPatternStarted();
            }
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);
            // Moves of 1% of a cell width or less, measured as dx + dy, are ignored; with 100 px
            // cells the finger must move more than 1 px.
            if (dx + dy > cellWidth * 0.01f) {
                float oldX = lastX;
                float oldY = lastY;
                lastX = x;
                lastY = y;

                // With nothing drawn yet, the whole view is invalidated instead of a region.
                if (!drawing || nSize <= 0) {
                    invalidate();
                    continue;
                }
                List<Cell> pattern = this.pattern;
                // Half the stroke width, used to grow the dirty area so the line's edges are
                // repainted.
                float radius = (cellWidth * pathRatio * 0.5f);
                Cell lastCell = pattern.get(nSize - 1);
                float startX = getCellCenterX(lastCell.column);
                float startY = getCellCenterY(lastCell.row);

                // Invalidate between the pattern's new cell and the pattern's
                // previous cell
                Rect dirty = dirtyRect;
                float left;
                float top;
                float right;
                float bottom;

                if (startX < x) {
                    left = startX;
                    right = x;
                } else {
                    left = x;
                    right = startX;
                }

                if (startY < y) {
                    top = startY;
                    bottom = y;
                } else {
                    top = y;
                    bottom = startY;
                }

                // Invalidate between the pattern's new cell and the previous
                // cell
                dirty.set((int) (left - radius), (int) (top - radius),
                        (int) (right + radius), (int) (bottom + radius));

                if (startX < oldX) {
                    left = startX;
                    right = oldX;
                } else {
                    left = oldX;
                    right = startX;
                }

                if (startY < oldY) {
                    top = startY;
                    bottom = oldY;
                } else {
                    top = oldY;
                    bottom = startY;
                }

                // Invalidate between the pattern's new cell and the previous
                // cell
                dirty.union((int) (left - radius), (int) (top - radius),
                        (int) (right + radius), (int) (bottom + radius));

                // Invalidate between the pattern's last cell and the previous
                // location
                if (cell != null) {
                    startX = getCellCenterX(cell.column);
                    startY = getCellCenterY(cell.row);
                    if (nSize >= 2) {

                        // (re-using var here for old cell)
                        cell = pattern.get(nSize - 1 - (nSize - oSize));
                        oldX = getCellCenterX(cell.column);
                        oldY = getCellCenterY(cell.row);

                        if (startX < oldX) {
                            left = startX;
                            right = oldX;
                        } else {
                            left = oldX;
                            right = startX;
                        }

                        if (startY < oldY) {
                            top = startY;
                            bottom = oldY;
                        } else {
                            top = oldY;
                            bottom = startY;
                        }
                    } else {
                        // The first cell of a pattern has no earlier cell, so the area is just
                        // that cell.
                        left = right = startX;
                        top = bottom = startY;
                    }

                    float widthOffset = cellWidth / 2f;
                    float heightOffset = cellHeight / 2f;

                    // When a cell was added, the area is replaced by one spanning the old and new
                    // cells, grown by half a cell on each side.
                    dirty.set((int) (left - widthOffset),
                            (int) (top - heightOffset),
                            (int) (right + widthOffset),
                            (int) (bottom + heightOffset));
                }

                invalidate(dirty);
            }
        }
    }

    /**
     * Sizes the view to the border plus the center drawable and places it so its middle sits at
     * center. Example: patternWidth 316 and a 40 px drawable give a 356 px width. Requires
     * layoutParams and layoutListener to be set before the first draw.
     */
    public void updateLayout() {
        int width = this.patternWidth + this.centerDrawableWidth;
        int height = this.patternHeight + this.centerDrawableHeight;
        int left = (int) (center.x - width / 2);
        int top = (int) (center.y - height / 2);

        if (this.layoutLeft != left || this.layoutTop != top) {
            this.layoutLeft = left;
            this.layoutTop = top;
            layoutParams.leftMargin = layoutLeft;
            layoutParams.topMargin = layoutTop;
            layoutParams.width = width;
            layoutParams.height = height;

            layoutListener.updateChildLayout(this, layoutParams);
            // Writes back to the config where the grid begins in parent coordinates: the view's
            // top plus half the drawable plus padding.
            config.setTop(layoutTop + centerDrawableHeight / 2 + padding);
            // The view is placed immediately so it moves in the same frame, not on the next layout
            // pass.
            layout(left, top, left+width, top + height);
        }
    }


    // Draw the pattern cells and the best fit lines connecting them
    @Override
    protected void onDraw(Canvas canvas) {
        // Runs first so the view's position follows center before anything is drawn.
        updateLayout();

        ArrayList pattern = this.pattern;
        int patternSize = pattern.size();
        boolean[][] cellSelected = this.cellSelected;
        float oWidth = this.cellWidth;
        float oHeight = this.cellHeight;
        float maxPathWidth = oWidth * pathRatio * 0.5f;
        Paint linePaint = this.linePaint;
        linePaint.setStrokeWidth(maxPathWidth);
        final Path currentPath = this.path;
        currentPath.rewind();
        // In stealth mode, the line is hidden except in Wrong mode.
        boolean visible = !stealthMode
                || displayMode == DisplayMode.Wrong;

        // Draw the bitmaps
        boolean filter = (bitmapPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
        bitmapPaint.setFilterBitmap(true);
        for (int i = 0; i < 3; i++) {
            float top = getTopOffset() + i * oHeight;
            for (int j = 0; j < 3; j++) {
                float left = getLeftOffset() + j * oWidth;
                this.drawCellBitmap(canvas, (int) left, (int) top,
                        cellSelected[i][j]);
            }
        }

        // Draw the colored line
        if (visible && config.isLineShow()) {
            boolean anyCircles = false;
            for (int i = 0; i < patternSize; i++) {
                Cell cell = (Cell) pattern.get(i);
                // stop at the first cell that is not selected
                if (!cellSelected[cell.row][cell.column]) {
                    break;
                }
                anyCircles = true;

                float centerX = getCellCenterX(cell.column);
                float centerY = getCellCenterY(cell.row);

                if (i == 0) {
                    currentPath.moveTo(centerX, centerY);
                } else {
                    currentPath.lineTo(centerX, centerY);
                }
            }

            // add last in progress section
            if (drawing || displayMode == DisplayMode.Animate) {
                if (anyCircles) {
                    currentPath.lineTo(lastX, lastY);
                }
            }
            if (displayMode == DisplayMode.Wrong) {
                linePaint.setColor(Color.RED);
            } else {
                linePaint.setColor(config.getColor());
            }

            canvas.drawPath(currentPath, linePaint);
        }
        bitmapPaint.setFilterBitmap(filter);

        if (showBorder) {
            if (showIndicator) {
                borderPath.reset();
                borderPath.moveTo(this.topLeft.x, this.topLeft.y);
                borderPath.lineTo(this.topRight.x, this.topRight.y);
                borderPath.lineTo(this.bottomRight.x, this.bottomRight.y);
                borderPath.lineTo(this.bottomLeft.x, this.bottomLeft.y);
                borderPath.lineTo(this.topLeft.x, this.topLeft.y);
                // The path closes the rectangle and then runs along the top edge a second time.
                borderPath.lineTo(this.topRight.x, this.topRight.y);
                canvas.drawPath(borderPath, borderPaint);
                // The center drawable is drawn centred on the top-left corner, which is the
                // HIT_EDGE target.
                centerDrawable.setBounds(this.centerPoint.x - centerDrawableWidth/2,
                        this.centerPoint.y - centerDrawableHeight/2,
                        this.centerPoint.x + centerDrawableWidth/2,
                        this.centerPoint.y + centerDrawableHeight/2);
                centerDrawable.draw(canvas);
            }
        }

        // Outlines the full cell, not just its hit band, around hoverCell.
        if (hoverCell != null) {
            float cX = getCellCenterX(hoverCell.column);
            float cY = getCellCenterY(hoverCell.row);
            int w = (int) (cellWidth / 2);
            int h = (int) (cellHeight / 2);

            hoverPath.reset();
            hoverPath.moveTo(cX - w, cY - h);
            hoverPath.lineTo(w + cX, cY - h);
            hoverPath.lineTo(w + cX, h + cY);
            hoverPath.lineTo(cX - w, h + cY);
            hoverPath.lineTo(cX - w, cY - h);
            canvas.drawPath(hoverPath, hoverPaint);
        }
    }


    /**
     * Same sorting approach as maxOf, returning the first and smallest value.
     */
    public int minOf(Integer... integers) {
        List set = Arrays.asList(integers);
        Collections.sort(set);
        return (Integer) set.get(0);
    }

    /**
     * setEditMode and setContainer must come before this call, because init reads editMode and
     * attachTipView uses container. The cell size uses integer division before conversion to
     * float, so a 100 px config gives 33 px cells.
     */
    public void setConfig(BackgroundItem config) {
        this.config = config;
        center.x = this.config.getLeft() + config.getWidth()/2;
        center.y = this.config.getTop() + config.getHeight()/2;
        patternWidth = config.getWidth();
        patternHeight = config.getHeight();
        cellWidth = patternWidth / 3;
        cellHeight = patternHeight / 3;
        init();
        if (showIndicator){
            attachTipView();
        }
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // View should be large enough to contain 3 side-by-side target bitmaps
        return 3 * bitmapWidth;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // View should be large enough to contain 3 side-by-side target bitmaps
        return 3 * bitmapWidth;
    }

    /**
     * Both dimensions start from three indicator widths and are then resolved against the parent's
     * specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        int finalWidth = resolveMeasureSize(widthMeasureSpec, width);
        int finalHeight = resolveMeasureSize(heightMeasureSpec, height);
        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Animate needs a non-empty pattern or it throws; it moves lastX/lastY to the first cell's
     * center and clears the selection flags while keeping the pattern list.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        if (displayMode == DisplayMode.Animate) {
            if (pattern.size() == 0) {
                throw new IllegalStateException(
                        "you must have a pattern to "
                                + "animate if you want to setUrlImage the display mode to animate");
            }
            final Cell first = (Cell) pattern.get(0);
            lastX = getCellCenterX(first.getColumn());
            lastY = getCellCenterY(first.getRow());
            clearCellStates();
        }
        invalidate();
    }

    /**
     * Replaces the pattern with the given cells and marks each one in the grid before applying the
     * mode; the list is expected to hold Cell objects.
     */
    public void setPattern(DisplayMode displayMode, List pattern) {
        this.pattern.clear();
        this.pattern.addAll(pattern);
        clearCellStates();
        List<Cell> cells = pattern;
        for (Cell cell : cells) {
            cellSelected[cell.getRow()][cell.getColumn()] = true;
        }
        setDisplayMode(displayMode);
    }

    public void setPatternListener(OnPatternListener patternListener) {
        this.patternListener = patternListener;
    }

    /**
     * Takes the bitmap only from the Volley cache; on a miss, nothing changes.
     */
    @Override
    public void loadImage(String url) {
        Bitmap bitmap = com.android.volley.VolleyHelper.getInstance().getCachedBitmap(url);
        if (bitmap != null) {
            this.config.setImage(bitmap);
            reloadBitmap();
        }
    }

    public void setStealthMode(boolean stealth) {
        this.stealthMode = stealth;
    }

    public void setHapticEnabled(boolean enabled) {
        this.hapticEnabled = enabled;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setOnEditModeListener(ViewClickListener editModeListener) {
        this.editModeListener = editModeListener;
    }


    public boolean isStealthMode() {
        return stealthMode;
    }

    public boolean isHapticEnabled() {
        return hapticEnabled;
    }

    public void clearPattern() {
        resetPattern();
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    /**
     * Grid origin inside the view. Example: a 40 px drawable and padding 8 give 28.
     */
    public int getTopOffset() {
        return this.centerDrawableHeight / 2 + padding;
    }

    public int getLeftOffset() {
        return this.centerDrawableWidth / 2 + padding;
    }

    /**
     * Uses bitmapSize, so init must have run first; the bitmap-loading rule is the same as in
     * init.
     */
    public void reloadBitmap() {
        if (config.getImage() != null) {
            indicatorBitmap = BitmapUtils.scaleBitmapToSize(config.getImage(), bitmapSize, bitmapSize);
        } else {
            indicatorBitmap = BitmapUtils.scaleBitmapToSize(loadBitmap(R.drawable.pattern_indicator_selected), bitmapSize,
                    bitmapSize);
        }
        bitmapWidth  = indicatorBitmap.getWidth();
        bitmapHeight = indicatorBitmap.getHeight();
        invalidate();
    }

    public int getTopMargin() {
        return this.layoutTop;
    }

    public void setOnTapListener(ConfigViewListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public void setOnLayoutChangeListener(ChildViewListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * Also clears hoverCell so no hover outline is left behind.
     */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        this.hoverCell = null;
        this.invalidate();
    }


    /**
     * Edit mode treats gestures as drag, tap or delete; otherwise they build and verify a pattern.
     * Disabled input returns false, so the event is left to other views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed;

        if (!inputEnabled || !isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (editMode) {
                    this.downRawX = event.getRawX();
                    this.downRawY = event.getRawY();
                    this.downPoint.set(event.getX() + layoutLeft, event.getY() + layoutTop);
                    this.touchState = getHitRegion(event.getX(), event.getY());
                } else {
                    handleDown(event);
                }
                consumed = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (editMode) {
                    this.movePoint.set(event.getX() + layoutLeft, event.getY() + layoutTop);
                    // Dragging stops at the top and bottom screen edges; downPoint is reset so the
                    // next move measures from here rather than jumping.
                    boolean hitTop = getTop() <= 0 && movePoint.y - downPoint.y < 0;
                    boolean hitBottom = getBottom() >= ScreenUtils.getScreenHeight(context) && movePoint.y - downPoint.y > 0;

                    if (hitTop || hitBottom) {
                        this.downPoint.set(movePoint);
                        return false;
                    }

                    if (showBorder) {
                        // Only presses that began away from the corner drawable move the view, and
                        // only vertically; once showBorder is false, dragging stops.
                        if (this.touchState == HIT_CELL) {
                            this.center.y += movePoint.y - downPoint.y;
                            updateLayout();
                            this.downPoint.set(movePoint);
                        }
                    }
                } else {
                    addMoveHistory(event);
                }
                consumed = true;
                break;

            case MotionEvent.ACTION_UP:
                if (showIndicator) {
                    // Delete fires only when both press and release are in the corner region;
                    // onTapListener must be set, and the border is then hidden.
                    if (touchState == HIT_EDGE) {
                        int hitRegion = getHitRegion(event.getX(), event.getY());
                        if (touchState == hitRegion) {
                            this.onTapListener.onDelete(this.config, this);
                            showBorder = false;
                            consumed = true;
                            break;
                        }
                    }
                }
                this.touchState = HIT_NONE;

                // editModeListener must be set when edit mode runs with the indicator hidden.
                if (editMode&&!showIndicator) {
                    this.editModeListener.onViewClick(this);
                }

                if (editMode) {
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();
                    // A release within 10 px of the press, landing on an unused cell, counts as a
                    // tap and shows the tip view.
                    if (Math.abs(upRawX - downRawX) <= 10 && Math.abs(upRawY - downRawY) <= 10) {
                        if (checkCell(event.getX(), event.getY()) != null)
                            attachTipView();
                    }
                } else {
                    handleUp(event);
                }
                consumed = true;
                break;

          case  MotionEvent.ACTION_CANCEL:
                // A cancelled gesture outside edit mode drops the trace without verifying it.
                if (!editMode) {
                    resetPattern();
                    drawing = false;
                    cancelPattern();
                }
                consumed = true;
                break;
            default:
                consumed = false;
                break;
        }

        return consumed;

    }

    /**
     * Acts only when a tip view exists (edit mode) and is not yet attached; it sets lock type 2 in
     * the global config and replaces the container's children.
     */
    private void attachTipView() {
        if (tipView != null && tipView.getParent() == null){
            LockApplication.getInstance().getConfig().setLockType(2);

            container.removeAllViews();
            container.addView(tipView);
        }
    }

    public void setOnPatternCompleteListener(LifecycleListener completeListener) {
        this.completeListener = completeListener;
    }

}
