/*
 * Draws a 4-row by 3-column grid of thumbnail cells that the user joins into an unlock pattern. It
 * also has an edit mode, where the grid can be dragged vertically, deleted through a corner icon,
 * or have one cell picked to receive a new image. setSettings must be called first: it takes the
 * grid size and images from the settings item, then setup builds paints and thumbnails, and
 * updateGeometry places the dashed outline corners. In lock mode, down, move and up events go
 * through addCellAt, which marks cellStates and appends to pattern; on release checkPattern
 * reports to the listeners and passes the pattern to LegacyPatternStorage. onDraw first moves the
 * view from centerAnchor, then draws the cells, the joining path, the outline with its icon, and
 * any highlighted cell.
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
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.FloatMath;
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
import com.jalrira.sticklocker.model.LockPattern12Item;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.ImageLoadCallback;
import com.jalrira.sticklocker.fontstyle.OverlayFactory;
import com.jalrira.sticklocker.fontstyle.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LockPatternView_12 extends View implements ImageLoadCallback {
    public static final int MODE_CORRECT = 0;
    public static final int MODE_ANIMATE = 1;
    public static final int MODE_WRONG = 2;
    public static final int MODE_IDLE = 3;
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE = 2;
    private static final boolean DEBUG_ENABLED = false;
    private final int pathAlpha;
    private final Rect dirtyRect;
    private final Matrix drawMatrix;
    private final Path path;
    public int state;
    /**
     * Counts wrong attempts of four or more cells; checkPattern switches from clearRunnable to
     * errorRunnable once it reaches 10.
     */
    int errorCount;
    TextView messageText;
    Runnable errorRunnable;
    private boolean initialized;
    private Context context;
    private Bitmap normalBitmap;
    private Bitmap errorBitmap;
    private Bitmap[] cellBitmaps;
    private int thumbSize;
    private int bitmapWidth;
    private int bitmapHeight;
    private DisplayMode displayMode;
    private Paint pathPaint;
    private Paint fillPaint;
    private boolean touchEnabled;
    private boolean hapticEnabled;
    private boolean inProgress;
    /**
     * Fraction of cellWidth; half of that product is used both as the path's stroke width and as
     * the padding around dirty rectangles while dragging.
     */
    private float pathWidthRatio;
    /**
     * Share of each cell's width and height, centred in the cell, that counts as a hit; the band
     * around it is a dead zone, so passing between cells selects nothing.
     */
    private float hitRatio;
    private Animation shakeAnimation;
    private Vibrator vibrator;
    private float cellWidth;
    private float cellHeight;
    /**
     * Cells in the order they were joined; addCellAt only adds cells not yet marked in cellStates,
     * so a drawn pattern has no repeats.
     */
    private ArrayList pattern;
    /**
     * Last finger position, used as the loose end of the path while drawing; -1 until the first
     * touch.
     */
    private float touchX;
    private float touchY;
    /**
     * Indexed [row][column], 4 by 3; true means the cell is already in pattern, and getCellAt then
     * refuses to return it again.
     */
    private boolean[][] cellStates;
    private float downRawX;
    private float downRawY;
    private Cell12 highlightCell;
    private Path highlightPath;
    private Paint highlightPaint;
    private int selectedIndex;
    private LockPattern12Item settings;
    private LinearLayout containerLayout;
    private RelativeLayout.LayoutParams layoutParams;
    private ViewClickListener editListener;
    private ConfigViewListener clickListener;
    private ChildViewListener layoutListener;
    private int padding;
    private Paint linePaint;
    private int lineColor;
    private int strokeWidth;
    private int gridWidth;
    private int gridHeight;
    private boolean showPath;
    private int offsetX;
    private int offsetY;
    private View overlayView;
    private boolean editMode;
    /**
     * Corners of the dashed outline in view coordinates, set by updateBounds; centerPoint refers
     * to the same object as topLeft, where the delete icon is drawn.
     */
    private Point topLeft;
    private Point topRight;
    private Point bottomRight;
    private Point bottomLeft;
    private Drawable centerDrawable;
    private int iconWidth;
    private int iconHeight;
    private Point centerPoint;
    private Path outlinePath;
    /**
     * 0 when idle, otherwise the getHitZone result from the last edit-mode down: 1 for the grid
     * body, 2 for the corner icon.
     */
    private int touchState;
    private boolean drawOutline;
    private boolean overlayEnabled;
    /**
     * Last position pushed to layoutParams; updateWindowPosition compares against it so that
     * relayout happens only when the position changes.
     */
    private int viewLeft;
    private int viewTop;
    /**
     * Centre of the view in parent coordinates; edit-mode dragging changes only its y.
     */
    private PointF centerAnchor;
    /**
     * Touch points in parent coordinates (event position plus viewLeft/viewTop), so they stay
     * consistent while the view itself moves under the finger.
     */
    private PointF downAnchor;
    private PointF moveAnchor;
    private AltPatternListener patternListener;
    private LifecycleListener completeListener;
    private Handler handler;
    private Runnable clearRunnable;

    public LockPatternView_12(Context context) {
        this(context, null);
        this.context = context;
    }

    public LockPatternView_12(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        initialized = false;
        fillPaint = new Paint();
        pathPaint = new Paint();
        // Capacity 12 matches the 4 by 3 grid.
        pattern = new ArrayList(12);
        cellStates = new boolean[4][3];
        touchX = -1F;
        touchY = -1F;
        displayMode = DisplayMode.Correct;
        touchEnabled = true;
        showPath = true;
        hapticEnabled = true;
        inProgress = false;
        pathWidthRatio = 0.1F;
        pathAlpha = 128;
        hitRatio = 0.6F;
        path = new Path();
        dirtyRect = new Rect();
        drawMatrix = new Matrix();
        cellBitmaps = new Bitmap[12];
        downRawX = 0.0F;
        downRawY = 0.0F;
        highlightCell = null;
        selectedIndex = -1;
        highlightPath = new Path();
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPoint = new Point();
        padding = 8;
        lineColor = 0xff888888;
        strokeWidth = DensityUtil.dip2px(getContext(), 1.5F);
        outlinePath = new Path();
        touchState = 0;
        drawOutline = true;
        overlayEnabled = true;
        centerAnchor = new PointF();
        downAnchor = new PointF();
        moveAnchor = new PointF();
        errorCount = 0;
        handler = new Handler();
        // Both tasks receive this view. checkPattern posts clearRunnable on the view and
        // errorRunnable on handler, each one second after a wrong attempt.
        clearRunnable = new ClearPatternAltTask(this);
        errorRunnable = new WrongPatternAltTask(this);
        this.context = context;
    }

    /**
     * Euclidean distance, used by getHitZone to test whether a touch falls within the corner
     * icon's radius.
     */
    private float distance(PointF a, PointF b) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        return FloatMath.sqrt(dx * dx + dy * dy);
    }

    /**
     * The hit band for each row is the middle hitRatio of its height. Example: rowOffset 20 and
     * cellHeight 100 give hitSize 60 and base 40, so row 0 is y 40–100 and row 1 is y 140–200; y
     * 120 returns -1.
     */
    private int getRowAt(float y) {
        float hotSize = cellHeight;
        float hitSize = cellHeight * hitRatio;
        float base = getRowOffset() + (hotSize - hitSize) / 2.0F;
        for (int row = 0; row < 4; row++) {
            float top = base + row * hotSize;
            if (y >= top && y <= top + hitSize) {
                return row;
            }
        }
        return -1;
    }

    /**
     * defaultSize comes from getSuggestedMinimumWidth or Height. Under AT_MOST the larger of the
     * spec size and that minimum is returned, and any mode not listed is treated like EXACTLY.
     */
    private int resolveMeasuredSize(int spec, int defaultSize) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            default:
            case MeasureSpec.EXACTLY: {
                return size;
            }
            case MeasureSpec.AT_MOST: {
                return Math.max(size, defaultSize);
            }
            case MeasureSpec.UNSPECIFIED: {
                return defaultSize;
            }
        }
    }

    /**
     * Indices run clockwise from the top-left, and any other index falls back to topLeft. The
     * field's own Point is returned, so changing the result moves that corner.
     */
    private Point getCornerPoint(int index) {
        switch (index) {
            case 0:
                return topLeft;
            case 1:
                return topRight;
            case 2:
                return bottomRight;
            case 3:
                return bottomLeft;
        }
        return topLeft;
    }

    /**
     * Returns the hit cell, or null when the point misses every free cell. Before the hit cell, at
     * most one skipped cell between it and the previous cell is appended, so a straight jump
     * across the grid also records the cell passed over.
     */
    private Cell12 addCellAt(float x, float y) {
        Cell12 cell = getCellAt(x, y);
        if (cell != null) {
            // A cell skipped between the last cell and this one is added first
            Cell12 fillInGapCell = null;
            final ArrayList pattern = this.pattern;
            if (!pattern.isEmpty()) {
                Cell12 lastCell = (Cell12) pattern.get(pattern.size() - 1);
                int dRow = cell.row - lastCell.row;
                int dColumn = cell.column - lastCell.column;

                int fillInRow = lastCell.row;
                int fillInColumn = lastCell.column;

                // Only a three-row jump gets an intermediate row, one step from lastCell. Example:
                // (0,0) to (3,0) has dRow 3 and dColumn 0, so (1,0) is added; row 2 is not filled.
                if (Math.abs(dRow) == 3 && Math.abs(dColumn) != 1) {
                    fillInRow = lastCell.row + ((dRow > 0) ? 1 : -1);
                }

                // A two-column jump gets column 1 as the gap unless the move is also exactly one
                // row off. Example: (1,0) to (1,2) fills (1,1).
                if (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1) {
                    fillInColumn = lastCell.column + ((dColumn > 0) ? 1 : -1);
                }

                // When neither condition holds, this is lastCell itself. It is already marked, so
                // the check below skips it and only the hit cell is added.
                fillInGapCell = Cell12.of(fillInRow, fillInColumn);
            }

            if (fillInGapCell != null && !cellStates[fillInGapCell.row][fillInGapCell.column]) {
                addToPattern(fillInGapCell);
            }

            addToPattern(cell);
            if (hapticEnabled) {
                performHapticFeedback(1, 3);
            }
        }
        return cell;
    }

    /**
     * Called with the padded settings rectangle. It measures the span, then shifts all corners so
     * the outline starts at half the icon size from the view's top-left. Example: width 300 and
     * padding 8 give gridWidth 316, centre x 150 and offsetX 158 - 150 = 8, so topLeft.x becomes
     * -8 + 8 + iconWidth/2.
     */
    private void updateBounds(int l, int t, int r, int b) {
        topLeft = new Point(l, t);
        topRight = new Point(r, t);
        bottomRight = new Point(r, b);
        bottomLeft = new Point(l, b);
        int maxX = getMaxValue(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        int minX = getMinValue(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        // This overwrites the unpadded gridWidth and gridHeight stored by setSettings with the
        // outline's size.
        gridWidth = maxX - minX;
        int maxY = getMaxValue(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        int minY = getMinValue(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        gridHeight = maxY - minY;
        Point point = new Point((maxX + minX) / 2, (maxY + minY) / 2);
        offsetX = gridWidth / 2 - point.x;
        offsetY = gridHeight / 2 - point.y;
        // The half-icon shift leaves room for the delete icon, which is drawn centred on topLeft.
        int offsetWidth = iconWidth / 2;
        int offsetHeight = iconHeight / 2;
        topLeft.x += offsetX + offsetWidth;
        topRight.x += offsetX + offsetWidth;
        bottomRight.x += offsetX + offsetWidth;
        bottomLeft.x += offsetX + offsetWidth;
        topLeft.y += offsetY + offsetHeight;
        topRight.y += offsetY + offsetHeight;
        bottomRight.y += offsetY + offsetHeight;
        bottomLeft.y += offsetY + offsetHeight;
        centerPoint = getCornerPoint(0);
    }

    /**
     * Draws cellBitmaps[cellIndex] centred in the cell whose top-left is (x, y).
     */
    private void drawCell(Canvas canvas, int x, int y, final boolean pathMode, int cellIndex) {
        Bitmap currentBitmap =  cellBitmaps[cellIndex];
        int bitmapW =  bitmapWidth;
        int bitmapH =  bitmapHeight;
        float cellW =  cellWidth;
        float cellH =  cellHeight;
        // The scale only ever shrinks. A 90-px bitmap in a 60-px cell scales by about 0.67, while
        // a 40-px bitmap stays at 1.
        float scaleX = Math.min(cellWidth / bitmapWidth, 1.0F);
        float scaleY = Math.min(cellHeight / bitmapHeight, 1.0F);

        // This translation centres a bitmapWidth by bitmapHeight box in the cell. The three
        // pre-operations scale about that box's centre, so a shrunk bitmap stays centred.
        drawMatrix.setTranslate((float) ((int) ((cellW - bitmapW) / 2F)) + x,
                (float) ((int) ((cellH - bitmapH) / 2F)) + y);
        drawMatrix.preTranslate(bitmapWidth / 2, bitmapHeight / 2);
        drawMatrix.preScale(scaleX, scaleY);
        drawMatrix.preTranslate(-bitmapWidth / 2, -bitmapHeight / 2);

        canvas.drawBitmap(currentBitmap, drawMatrix, fillPaint);
    }

    /**
     * Replays every sample batched into this move event through addCellAt, so fast swipes still
     * catch the cells crossed between events. It then redraws only the area the path's loose end
     * covered.
     */
    private void handleMoveHistory(MotionEvent event) {
        float x;
        float y;
        int newSize;
        int oldSize;
        int historySize;

        historySize = event.getHistorySize();
        int k = 0;

        do {
            // The loop runs historySize + 1 times: k below historySize reads batched samples, and
            // the last pass uses the current position.
            if (k >= historySize + 1)
                break;

            x = k < historySize ? event.getHistoricalX(k) : event.getX();
            y = k < historySize ? event.getHistoricalY(k) : event.getY();

            oldSize = pattern.size();
            Cell12 hitCell = addCellAt(x, y);
            newSize = pattern.size();
            // newSize 1 means this sample added the first cell, which happens when the down landed
            // outside every cell.
            if (hitCell != null && newSize == 1) {
                inProgress = true;
                notifyPatternStarted();
            }

            // Manhattan distance from the last drawn point; moves under 1% of cellWidth change
            // nothing and cause no redraw.
            float dist = Math.abs(x - touchX) + Math.abs(y - touchY);

            if (dist > cellWidth * 0.01F) {
                float oldX = touchX;
                float oldY = touchY;
                touchX = x;
                touchY = y;
                if (inProgress && newSize > 0) {
                    final ArrayList pattern = this.pattern;

                    final float circleRadius = (cellWidth * pathWidthRatio) * 0.5F;
                    Cell12 prevCell = (Cell12) pattern
                            .get(newSize - 1);
                    float prevCenterX = getCellCenterX(prevCell.column);
                    float prevCenterY = getCellCenterY(prevCell.row);

                    // The dirty area spans from the last cell's centre to both the new and the old
                    // touch point, padded by circleRadius. This way the old loose end is erased
                    // and the new one drawn.
                    Rect invalidateRect = dirtyRect;

                    float left;
                    float right;
                    float top;
                    float bottom;

                    if (prevCenterX < x) {
                        left = prevCenterX;
                        right = x;
                    } else {
                        left = x;
                        right = prevCenterX;
                    }

                    if (prevCenterY < y) {
                        top = prevCenterY;
                        bottom = y;
                    } else {
                        top = y;
                        bottom = prevCenterY;
                    }

                    invalidateRect.set((int) (left - circleRadius),
                            (int) (top - circleRadius),
                            (int) (right + circleRadius),
                            (int) (bottom + circleRadius));

                    if (prevCenterX < oldX) {
                        left = prevCenterX;
                        right = oldX;
                    } else {
                        left = oldX;
                        right = prevCenterX;
                    }

                    if (prevCenterY < oldY) {
                        top = prevCenterY;
                        bottom = oldY;
                    } else {
                        top = oldY;
                        bottom = prevCenterY;
                    }

                    invalidateRect.union((int) (left - circleRadius),
                            (int) (top - circleRadius),
                            (int) (right + circleRadius),
                            (int) (bottom + circleRadius));

                    // When a cell was hit, the rectangle is replaced by one spanning from the last
                    // cell present before this sample to the new cell, padded by half a cell on
                    // each side.
                    if (hitCell != null) {
                        float rightX;
                        float topY;
                        float bottomY;
                        float leftX;

                        rightX = getCellCenterX(hitCell.column);
                        bottomY = getCellCenterY(hitCell.row);

                        float xRadius = cellWidth / 2.0F;
                        float yRadius = cellHeight / 2.0F;

                        if (newSize >= 2) {
                            // The index (newSize - 1) - (newSize - oldSize) equals oldSize - 1.
                            // Example: oldSize 2, with a gap cell and a hit cell added, gives
                            // newSize 4 and index 1, so the span also covers the gap cell.
                            Cell12 leadCell = (Cell12)
                                    pattern.get((newSize - 1) - (newSize - oldSize));
                            leftX = getCellCenterX(leadCell.column);
                            topY = getCellCenterY(leadCell.row);

                            if (rightX < leftX) {
                                float temp = leftX;
                                leftX = rightX;
                                rightX = temp;
                            }

                            if (bottomY < topY) {
                                float temp = topY;
                                topY = bottomY;
                                bottomY = temp;
                            }

                        } else {
                            leftX = rightX;
                            topY = bottomY;
                        }

                        invalidateRect.set(
                                (int) (leftX - xRadius),
                                (int) (topY - yRadius),
                                (int) (rightX + xRadius),
                                (int) (bottomY + yRadius));
                    }

                    invalidate(invalidateRect);
                } else {
                    // With no active pattern the whole view is redrawn.
                    invalidate();
                }
            }
            k++;
        } while (true);
    }

    /**
     * The cell is marked before it is appended, so getCellAt won't return it again until
     * clearCellStates. The listener sees the list after the add.
     */
    private void addToPattern(Cell12 cell) {
        cellStates[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        notifyPatternChanged();
    }

    /**
     * Same banding as getRowAt, across three columns starting at getColumnOffset.
     */
    private int getColumnAt(float x) {
        float hotSize = cellWidth;
        float hitSize = cellWidth * hitRatio;
        float base = getColumnOffset() + (hotSize - hitSize) / 2.0F;
        for (int column = 0; column < 3; column++) {
            float left = base + column * hotSize;
            if (x >= left && x <= left + hitSize) {
                return column;
            }
        }
        return -1;
    }

    private Bitmap loadBitmap(int resourceId) {
        return BitmapFactory.decodeResource(getContext().getResources(), resourceId);
    }

    /**
     * The row is checked first. Returns null when either axis misses its hit band or the cell is
     * already in the pattern.
     */
    private Cell12 getCellAt(float x, float y) {
        int row = getRowAt(y);
        if (row >= 0) {
            int column = getColumnAt(x);
            if (column >= 0 && !cellStates[row][column]) {
                return Cell12.of(row, column);
            }
        }
        return null;
    }

    /**
     * A release with an empty pattern is ignored, so taps outside the cells never reach
     * checkPattern.
     */
    private void handleActionUp(MotionEvent event) {
        if (!pattern.isEmpty()) {
            inProgress = false;
            checkPattern();
            invalidate();
        }
    }

    /**
     * Example: column offset 20 and cellWidth 100 put column 2's centre at 20 + 200 + 50 = 270.
     */
    private float getCellCenterX(int column) {
        return getColumnOffset() + column * cellWidth + cellWidth / 2.0F;
    }

    // 2 when the point lies on the corner icon, 1 elsewhere
    private int getHitZone(float x, float y) {
        PointF point1 = new PointF(x, y);
        PointF point2 = new PointF(centerPoint);
        float distance = distance(point1, point2);
        if (distance < Math.min(iconWidth / 2, iconHeight / 2)) {
            return 2;
        }
        return 1;
    }

    /**
     * Every down starts a fresh pattern through resetPattern. A down on a cell starts drawing; a
     * miss reports the pattern cleared and leaves inProgress false until a move reaches a cell.
     */
    private void handleActionDown(MotionEvent event) {
        resetPattern();
        float x = event.getX();
        float y = event.getY();
        Cell12 cell = addCellAt(x, y);
        if (cell != null) {
            inProgress = true;
            displayMode = DisplayMode.Correct;
            notifyPatternStarted();
        } else {
            inProgress = false;
            notifyPatternEnded();
        }
        if (cell != null) {
            float centerX = getCellCenterX(cell.column);
            float centerY = getCellCenterY(cell.row);
            float halfCellWidth = cellWidth / 2.0F;
            float halfCellHeight = cellHeight / 2.0F;
            invalidate(
                    (int) (centerX - halfCellWidth),
                    (int) (centerY - halfCellHeight),
                    (int) (centerX + halfCellWidth),
                    (int) (centerY + halfCellHeight));
        }
        // Recorded even on a miss, so the first move's distance test has a reference point.
        touchX = x;
        touchY = y;
    }

    private float getCellCenterY(int row) {
        return getRowOffset() + row * cellHeight + cellHeight / 2.0F;
    }

    /**
     * Derives the view's frame from centerAnchor and the padded grid plus one icon size. It needs
     * layoutParams, layoutListener and settings. Example: centre y 400, gridHeight 416 and
     * iconHeight 40 give height 456 and top 172, and settings top becomes 172 + 20 + 8 = 200, the
     * top of row 0 in parent coordinates.
     */
    public void updateWindowPosition() {
        int width = gridWidth + iconWidth;
        int height = gridHeight + iconHeight;

        int left = (int) (centerAnchor.x - width / 2);
        int top = (int) (centerAnchor.y - height / 2);

        if (viewLeft != left || viewTop != top) {
            viewLeft = left;
            viewTop = top;
            layoutParams.leftMargin = viewLeft;
            layoutParams.topMargin = viewTop;
            layoutParams.width = width;
            layoutParams.height = height;
            layoutListener.updateChildLayout(this, layoutParams);

            settings.setTop(viewTop + iconHeight / 2 + padding);
            // Applies the new frame to this view right away, as well as through layoutListener.
            layout(left, top, left + width, top + height);
        }
    }


    public void setHapticEnabled(boolean hapticEnabled) {
        this.hapticEnabled = hapticEnabled;
    }

    /**
     * Sorts a list backed by the boxed varargs array and returns its first element, the smallest.
     */
    public int getMinValue(Integer... values) {
        List valuesList = Arrays.asList(values);
        Collections.sort(valuesList);
        return (Integer) valuesList.get(0);
    }

    /**
     * Same sort as getMinValue, returning the last element, the largest.
     */
    public int getMaxValue(Integer... values) {
        List valuesList = Arrays.asList(values);
        Collections.sort(valuesList);
        return (Integer) valuesList.get(valuesList.size() - 1);
    }


    /**
     * Needs context and settings with at least 12 bitmap slots; setSettings calls it.
     * setEditMode(true) must come earlier, or no overlay view is created.
     */
    public void setup() {

        if (editMode) {
            OverlayFactory overlayFactory = new OverlayFactory(
                    context, 3);
            overlayFactory.setImageLoadCallback(this);
            overlayView = overlayFactory.getView();
        }

        setClickable(true);
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setColor(Color.YELLOW);
        pathPaint.setAlpha(pathAlpha);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);

        // The thumb side is the configured item thumb dimension divided by 4.5.
        thumbSize = (int) (context.getResources()
                .getDimension(R.dimen.mainscreen_display12_item_thumb_size) / 4.5);

        normalBitmap = BitmapUtils.scaleBitmapToSize(loadBitmap(R.drawable.preview_thumb_default), thumbSize, thumbSize);
        errorBitmap = BitmapUtils.scaleBitmapToSize(loadBitmap(R.drawable.preview_thumb_selected_error), thumbSize, thumbSize);

        // Each empty settings slot gets the default thumb; filled slots are scaled to thumbSize.
        for (int i = 0; i < cellBitmaps.length; i++) {
            Bitmap bItem = settings.getBitmaps()[i];
            if (bItem != null) {
                cellBitmaps[i] = BitmapUtils.scaleBitmapToSize(bItem, thumbSize, thumbSize);
            } else {
                cellBitmaps[i] = normalBitmap;
            }
        }

        // Keeps the largest thumb size seen. Unlike the reload methods, it does not reset to zero
        // first.
        for (Bitmap bitmap : cellBitmaps) {
            bitmapWidth = Math.max(bitmapWidth, bitmap.getWidth());
            bitmapHeight = Math.max(bitmapHeight, bitmap.getHeight());
        }

        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_x);
        vibrator = (Vibrator) getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);

        // A drawable set before setup is kept; otherwise the delete icon is loaded. Its intrinsic
        // size sets the icon offsets used by the outline and cell positions.
        if (centerDrawable == null) {
            centerDrawable = getContext().getResources().getDrawable(
                    R.drawable.icon_overlay_item_delete);
        }

        iconWidth = centerDrawable.getIntrinsicWidth();
        iconHeight = centerDrawable.getIntrinsicHeight();


        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        DashPathEffect effects = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        linePaint.setPathEffect(effects);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xff888888);
        highlightPaint.setStrokeWidth(DensityUtil.dip2px(context, 1.0F));
        highlightPaint.setStyle(Paint.Style.STROKE);

        DashPathEffect highlightEffects = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
        highlightPaint.setPathEffect(highlightEffects);

        // This must come after iconWidth and iconHeight are read, because updateBounds offsets the
        // corners by half of each.
        updateGeometry();
    }

    /**
     * Writes into the settings item's array at the cell chosen by an edit-mode tap, and does
     * nothing until a cell is chosen. The reload then shows any still-empty slots with the error
     * thumb.
     */
    public void setSelectedBitmap(Bitmap bitmap) {
        if (selectedIndex != -1) {
            settings.getBitmaps()[selectedIndex] = bitmap;
            reloadErrorBitmaps();
        }
    }

    public void setContainerLayout(LinearLayout linearLayout) {
        containerLayout = linearLayout;
    }

    public void setPositionParams(RelativeLayout.LayoutParams params) {
        layoutParams = params;
    }

    public void setMessageView(TextView textview) {
        messageText = textview;
    }

    public void setEditListener(ViewClickListener editListener) {
        this.editListener = editListener;
    }

    public void setClickListener(ConfigViewListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLayoutListener(ChildViewListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setOnPatternCompleteListener(LifecycleListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Order matters: the anchor and cell sizes come from the settings rectangle before setup,
     * which reads the bitmaps and pads the outline.
     */
    public void setSettings(LockPattern12Item item) {
        settings = item;
        centerAnchor.x = settings.getLeft()
                + settings.getWidth() / 2;
        centerAnchor.y = settings.getTop()
                + settings.getHeight() / 2;
        gridWidth = settings.getWidth();
        gridHeight = settings.getHeight();
        // Integer division happens before widening to float: a width of 301 gives cellWidth 100.
        cellWidth = gridWidth / 3;
        cellHeight = gridHeight / 4;
        setup();
        // attachOverlay adds to containerLayout when an overlay view exists, so setContainerLayout
        // must be called before this.
        if (overlayEnabled) {
            attachOverlay();
        }
    }

    /**
     * Animate requires a non-empty pattern. It moves the loose end to the first cell's centre and
     * unmarks all cells, so onDraw builds no path segments until cells are marked again.
     */
    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;

        if (mode == DisplayMode.Animate) {
            if (pattern.size() == 0) {
                throw new IllegalStateException(
                        "you must have a pattern to animate if you want to setUrlImage the display mode to animate");
            }
            Cell12 firstcell = (Cell12) pattern.get(0);
            touchX = getCellCenterX(firstcell.getColumn());
            touchY = getCellCenterY(firstcell.getRow());
            clearCellStates();
        }
        invalidate();
    }

    /**
     * Copies the list into pattern and marks each of its cells; the loop's update clause does the
     * marking after each next(). Animate mode then unmarks them again.
     */
    public void setPattern(DisplayMode mode, List
            list) {
        pattern.clear();
        pattern.addAll(list);
        clearCellStates();
        Cell12 cell;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); cellStates[cell.getRow()][cell.getColumn()] = true)
            cell = (Cell12) iterator.next();

        setDisplayMode(mode);
    }

    public void setPatternListener(AltPatternListener patternListener) {
        this.patternListener = patternListener;
    }

    /**
     * Called back with a URL when the overlay loads an image. It stores the cached bitmap for that
     * URL into the selected slot and redraws.
     */
    @Override
    public void loadImage(String url) {
        if (selectedIndex != -1) {
            Bitmap bitmap = com.android.volley.VolleyHelper.getInstance().getCachedBitmap(url);
            settings.getBitmaps()[selectedIndex] = bitmap;
            reloadErrorBitmaps();
        }
    }

    public void setPathVisible(boolean visible) {
        showPath = visible;
    }

    /**
     * Changing this also drops the selected cell and its highlight.
     */
    public void setOverlayEnabled(boolean enabled) {
        overlayEnabled = enabled;
        highlightCell = null;
        selectedIndex = -1;
        invalidate();
    }

    public boolean isPathVisible() {
        return showPath;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isHapticEnabled() {
        return hapticEnabled;
    }

    public void clearPattern() {
        resetPattern();
    }

    public void disableTouch() {
        touchEnabled = false;
    }

    public void enableTouch() {
        touchEnabled = true;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return 4 * bitmapHeight;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return 3 * bitmapWidth;
    }

    /**
     * Top of row 0: half the icon plus padding, which is padding below the outline's top edge as
     * placed by updateBounds.
     */
    public int getRowOffset() {
        return iconHeight / 2 + padding;
    }

    public int getColumnOffset() {
        return iconWidth / 2 + padding;
    }

    public int getViewTop() {
        return viewTop;
    }

    /**
     * Rebuilds cellBitmaps from settings, putting the default thumb in empty slots, and recomputes
     * the largest thumb size starting from zero.
     */
    public void reloadNormalBitmaps() {
        for (int i = 0; i < cellBitmaps.length; i++) {
            Bitmap bItem = settings.getBitmaps()[i];
            if (bItem != null) {
                cellBitmaps[i] = BitmapUtils.scaleBitmapToSize(bItem, thumbSize, thumbSize);
            } else {
                cellBitmaps[i] = normalBitmap;
            }
        }
        bitmapWidth = 0;
        bitmapHeight = 0;
        for (Bitmap bitmap : cellBitmaps) {
            bitmapWidth = Math.max(bitmapWidth, bitmap.getWidth());
            bitmapHeight = Math.max(bitmapHeight, bitmap.getHeight());
        }

        invalidate();
    }

    /**
     * Same as reloadNormalBitmaps, except empty slots show the error thumb.
     */
    public void reloadErrorBitmaps() {
        for (int i = 0; i < cellBitmaps.length; i++) {
            Bitmap bItem = settings.getBitmaps()[i];
            if (bItem != null) {
                cellBitmaps[i] = BitmapUtils.scaleBitmapToSize(bItem, thumbSize, thumbSize);
            } else {
                cellBitmaps[i] = errorBitmap;
            }
        }

        bitmapWidth = 0;
        bitmapHeight = 0;
        for (Bitmap bitmap : cellBitmaps) {
            bitmapWidth = Math.max(bitmapWidth, bitmap.getWidth());
            bitmapHeight = Math.max(bitmapHeight, bitmap.getHeight());
        }

        invalidate();
    }

    /**
     * The outline runs padding outside the settings rectangle on every side, so the cells sit
     * inside it.
     */
    private void updateGeometry() {
        int g = settings.getWidth();
        int h = settings.getHeight();
        updateBounds(-padding, -padding, g + padding, h + padding);
        invalidate();
    }

    private void notifyPatternChanged() {
        if (patternListener != null) {
            patternListener.onPatternCellAdded(pattern);
        }
    }

    /**
     * With no listener, a pending clearRunnable from a wrong attempt is removed, so it cannot wipe
     * the pattern now being drawn.
     */
    private void notifyPatternStarted() {
        if (patternListener != null) {
            patternListener.onPatternStart();
        } else {
            removeCallbacks(clearRunnable);
        }
    }

    /**
     * The pattern listener is told first. The stored-pattern check, message, shake and vibration
     * run only when completeListener is set, and they need messageText.
     */
    private void checkPattern() {
        if (patternListener != null)
            patternListener.onPatternDetected(pattern);

        if (pattern != null) {
            if (completeListener != null) {
                messageText.setVisibility(View.VISIBLE);

                LegacyPatternStorage storage = new LegacyPatternStorage(
                        context);
                boolean value = storage.checkPattern(pattern);
                if (value) {
                    setDisplayMode(DisplayMode.Correct);
                    completeListener.onOpen();
                } else {
                    startAnimation(shakeAnimation);
                    vibrator.vibrate(150);

                    setDisplayMode(DisplayMode.Wrong);

                    // Patterns under four cells only get the too-short message and don't add to
                    // errorCount.
                    if (pattern.size() >= 4) {
                        errorCount++;
                        // Remaining tries: the tenth counted error gives 0 and the lockout text.
                        // Later errors give a negative count and leave the text as it was.
                        int reminningTimes = 10 - errorCount;
                        if (reminningTimes >= 0) {
                            if (reminningTimes == 0) {
                                messageText.setText("错误次数过多,请30秒后再试");
                            } else {
                                messageText.setText("密码错误");
                            }
                        }
                    } else {
                        messageText.setText("输入长度不够，请重试");
                    }
                    // At 10 or more errors, errorRunnable runs on handler after a second instead
                    // of the plain clear.
                    if (errorCount >= 10) {
                        handler.postDelayed(errorRunnable, 1000L);
                    } else {
                        postDelayed(clearRunnable, 1000L);
                    }
                }
            }
        }
    }

    private void notifyPatternEnded() {
        if (patternListener != null) {
            patternListener.onPatternCleared();
        } else {
            removeCallbacks(clearRunnable);
        }
    }

    /**
     * Leaves inProgress alone; each caller sets it as needed.
     */
    private void resetPattern() {
        pattern.clear();
        clearCellStates();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    private void clearCellStates() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                cellStates[i][j] = false;
            }
        }
    }

    /**
     * Adds the overlay only while it has no parent, so repeated calls add it once, and records
     * lock type 3 in the app config at that point.
     */
    private void attachOverlay() {
        if (overlayView != null && overlayView.getParent() == null) {
            LockApplication.getInstance().getConfig().setLockType(3);
            containerLayout.addView(overlayView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs on every draw, so a changed centerAnchor moves the view before anything is painted.
        updateWindowPosition();

        final ArrayList pattern = this.pattern;
        final int patternSize = pattern.size();
        final boolean[][] cellStates = this.cellStates;
        float cellWidth = this.cellWidth;
        float cellHeight = this.cellHeight;
        // Half of cellWidth * pathWidthRatio: a cellWidth of 100 gives a 5-px stroke.
        float pathRadius = (cellWidth * pathWidthRatio) * 0.5F;

        pathPaint.setStrokeWidth(pathRadius);

        final Path currentPath = path;
        currentPath.rewind();

        // The path is drawn while showPath is true or the mode is Wrong, and then only if
        // settings.isLineShow().
        boolean drawPath = showPath || displayMode == DisplayMode.Wrong;

        // Turns on filtering for scaled thumbs and restores fillPaint's previous flag after
        // drawing.
        boolean oldFlag = (fillPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
        fillPaint.setFilterBitmap(true);

        for (int r = 0; r < 4; r++) {
            float topY = getRowOffset() + r * cellHeight;

            for (int c = 0; c < 3; c++) {
                int leftX = (int) (getColumnOffset() + c * cellWidth);
                boolean state = cellStates[r][c];
                // The cell index is row * 3 + column, so row 2, column 1 draws cellBitmaps[7].
                drawCell(canvas, leftX, (int) topY, state, r * 3 + c);
            }
        }

        if (drawPath && settings.isLineShow()) {
            boolean anyCircles = false;

            for (int i = 0; i < patternSize; i++) {
                Cell12 cell = (Cell12) pattern.get(i);

                // Building stops at the first unmarked cell; after an Animate call all cells are
                // unmarked, so no segments are added.
                if (!cellStates[cell.row][cell.column]) {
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

            // Adds the loose end to touchX/touchY while drawing or animating, but only if at least
            // one cell was joined.
            if ((inProgress || displayMode == DisplayMode.Animate)
                    && anyCircles) {
                currentPath.lineTo(touchX, touchY);
            }

            if (displayMode == DisplayMode.Wrong) {
                pathPaint.setColor(0xffff0000);
            } else {
                pathPaint.setColor(settings.getColor());
            }

            canvas.drawPath(currentPath, pathPaint);
        }

        fillPaint.setFilterBitmap(oldFlag);

        // Draws the four sides as one path that ends by retracing the top edge, then the delete
        // icon centred on topLeft.
        if (drawOutline && overlayEnabled) {
            outlinePath.reset();
            outlinePath.moveTo(topLeft.x, topLeft.y);
            outlinePath.lineTo(topRight.x, topRight.y);
            outlinePath.lineTo(bottomRight.x, bottomRight.y);
            outlinePath.lineTo(bottomLeft.x, bottomLeft.y);
            outlinePath.lineTo(topLeft.x, topLeft.y);
            outlinePath.lineTo(topRight.x, topRight.y);

            canvas.drawPath(outlinePath, linePaint);

            centerDrawable.setBounds(centerPoint.x - iconWidth / 2,
                    centerPoint.y - iconHeight / 2, centerPoint.x + iconWidth / 2,
                    centerPoint.y + iconHeight / 2);

            centerDrawable.draw(canvas);
        }

        // The highlight is a dashed square of side cellHeight centred on the selected cell;
        // cellHeight sets both its width and height.
        if (highlightCell != null) {
            float centerX = getCellCenterX(highlightCell.column);
            float centerY = getCellCenterY(highlightCell.row);

            int unit = (int) (cellHeight / 2.0F);

            highlightPath.reset();

            highlightPath.moveTo(centerX - unit, centerY - unit);
            highlightPath.lineTo(centerX + unit, centerY - unit);
            highlightPath.lineTo(centerX + unit, centerY + unit);
            highlightPath.lineTo(centerX - unit, centerY + unit);
            highlightPath.lineTo(centerX - unit, centerY - unit);

            canvas.drawPath(highlightPath, highlightPaint);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int preferredWidth = getSuggestedMinimumWidth();
        int preferredHeight = getSuggestedMinimumHeight();
        int width = resolveMeasuredSize(widthSpec, preferredWidth);
        int height = resolveMeasuredSize(heightSpec, preferredHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when touch is disabled, so the event is not consumed.
        if (touchEnabled && isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (editMode) {
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        // The down records raw coordinates for the tap test, a parent-coordinate
                        // anchor for dragging, and which zone was hit.
                        downAnchor.set(event.getX() + viewLeft, event.getY() + viewTop);
                        touchState = getHitZone(event.getX(), event.getY());
                    } else {
                        handleActionDown(event);
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                    // Delete fires only when both the down and the up land on the corner icon.
                    // Setting drawOutline false then hides the outline and stops further drags.
                    if (overlayEnabled && touchState == 2) {
                        int secondHitZone = getHitZone(event.getX(), event.getY());
                        if (touchState == secondHitZone) {
                            clickListener.onDelete(settings, this);
                            drawOutline = false;
                            return true;
                        }
                    }

                    touchState = 0;
                    // In edit mode with the overlay off, every release that isn't a delete is
                    // reported as a click.
                    if (editMode && !overlayEnabled) {
                        editListener.onViewClick(this);
                    }
                    if (editMode) {
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();

                        float diffX = Math.abs(rawX - downRawX);
                        float diffY = Math.abs(rawY - downRawY);

                        // A release within 10 raw px of the down counts as a tap and selects the
                        // cell under it for a new image. Example: row 1, column 2 gives
                        // selectedIndex 5.
                        if ((diffX <= 10.0F) && (diffY <= 10.0F)) {

                            Cell12 touchedCell = getCellAt(event.getX(), event.getY());
                            if (touchedCell != null) {
                                highlightCell = touchedCell;
                                int row = highlightCell.row;
                                int column = highlightCell.column;
                                selectedIndex = (row * 3) + column;
                                invalidate();
                                attachOverlay();
                            }
                        }
                    } else {
                        handleActionUp(event);
                    }
                    return true;

                case MotionEvent.ACTION_CANCEL:
                    if (!editMode) {
                        resetPattern();
                        inProgress = false;
                        notifyPatternEnded();
                    }
                    return true;

                case MotionEvent.ACTION_MOVE:
                    if (editMode) {
                        moveAnchor.set(event.getX() + viewLeft, event.getY()
                                + viewTop);
                        // Upward drags stop once the view's top reaches 0, and downward ones once
                        // its bottom reaches the screen height. The anchor still moves, so the
                        // blocked distance is not applied later.
                        if (getTop() <= 0
                                && moveAnchor.y - downAnchor.y < 0.0F) {
                            downAnchor.set(moveAnchor);
                            return false;
                        }

                        if (getBottom() >= ScreenUtils.getScreenHeight(context)

                                && moveAnchor.y - downAnchor.y > 0.0F) {
                            downAnchor.set(moveAnchor);
                            return false;
                        }

                        // Only drags that started on the grid body (touchState 1) move the view,
                        // and only vertically, by the change since the last move.
                        if ((drawOutline) && (touchState == 1)) {
                            centerAnchor.y += moveAnchor.y - downAnchor.y;
                            updateWindowPosition();
                            downAnchor.set(moveAnchor);
                        }
                    } else {
                        handleMoveHistory(event);
                    }
                    return true;
            }

        }
        return false;
    }

}
