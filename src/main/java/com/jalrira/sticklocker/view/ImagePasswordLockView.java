/*
 * Draws a 3-by-4 grid of picture cells inside a dashed, vertically draggable frame with a pin, and
 * turns taps on the cells into a four-character password. setFrames stores the pictures and calls
 * initialize, which scales each frame (or a placeholder) to cell size, fixes the cell centers once
 * and pads the frame corners. onDraw first moves the view through updatePosition, then paints
 * cells, border, pin and selection box. onTouchEvent drags the view when the press lands off the
 * pin, asks the config listener to delete when the pin is tapped, and otherwise maps a short tap
 * to a cell for setting a new password, selecting a cell to replace, or checking the entry against
 * PasswordStorage. The layout params, listeners and password indicator are used without null
 * checks, so they must be set before frames are given and before the view is drawn or touched.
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
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PointF;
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

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.ImageLoadCallback;
import com.jalrira.sticklocker.fontstyle.OverlayFactory;
import com.jalrira.sticklocker.fontstyle.ScreenUtils;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ConfigViewListener;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.AnimationFrames;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements ImageLoadCallback so the overlay built in initialize can pass back a URL whose cached
 * bitmap replaces the selected cell.
 */
public class ImagePasswordLockView extends View implements ImageLoadCallback {

    // 四个角的常量
    public static final int CORNER_TOP_LEFT = 0;
    public static final int CORNER_TOP_RIGHT = 1;
    public static final int CORNER_BOTTOM_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 3;
    /**
     * Results of touchHitType: HIT_CENTER inside the pin radius and HIT_OUTER anywhere else;
     * HIT_NONE is only the idle value, restored on release.
     */
    public static final int HIT_NONE = 0;
    public static final int HIT_OUTER = 1;
    public static final int HIT_CENTER = 2;
    /**
     * Called only when a confirmation entry reaches four characters, with stage Done or
     * ConfirmWrong.
     */
    PasswordStageListener stageListener;
    PasswordIndView passwordIndicator;
    private Context context;
    private RelativeLayout.LayoutParams layoutParams;
    private ViewClickListener viewClickListener;
    private ConfigViewListener configListener;
    private ChildViewListener childListener;
    LifecycleListener lifecycleListener;
    private LinearLayout container;
    private boolean overlayEnabled;
    /**
     * Corner points in view coordinates, rebuilt by setCornerBounds; anchor refers to the topLeft
     * object itself.
     */
    private Point topLeft;
    private Point topRight;
    private Point bottomRight;
    private Point bottomLeft;
    // 边框中心相对视图中心的偏移量
    private int offsetX;
    private int offsetY;
    /**
     * Holds the picture size right after setFrames, then the padded border size once updateCorners
     * has run.
     */
    private int boundsWidth;
    private int boundsHeight;
    private View overlayView;
    private Drawable indicator;
    private int indicatorWidth;// 图钉宽度
    private int indicatorHeight;// 图钉高度
    private Paint borderPaint;
    /**
     * Pixels left on every side between the picture and the dashed border.
     */
    private int padding = 8;
    /**
     * Last position applied by updatePosition; touch handling adds it to local coordinates to get
     * parent coordinates.
     */
    private int viewLeft;
    private int viewTop;
    private int cellSize;
    private Bitmap placeholder;
    private AnimationFrames frames;
    private boolean showIndices;
    /**
     * One scaled bitmap per cell, indexed row * 3 + column over 3 columns and 4 rows.
     */
    private Bitmap[] cellBitmaps = new Bitmap[12];
    private float cellWidth;
    private float cellHeight;
    /**
     * Largest scaled bitmap size, used by drawCell as a common box so every cell is scaled and
     * centered alike.
     */
    private int maxBitmapWidth;
    private int maxBitmapHeight;
    private final Matrix matrix = new Matrix();
    /**
     * Cell centers in view coordinates, written once in initialize and read by cellIndexAt and
     * onDraw.
     */
    private float[] cellCenterX = new float[12];
    private float[] cellCenterY = new float[12];
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set after the first grid computation so later initialize calls keep the first geometry and
     * selection.
     */
    private boolean layoutReady = false;
    private boolean touchEnabled = true;
    /**
     * One character per tap: the digits 0 to 9, then "a" for cell 10 and "b" for cell 11.
     */
    String firstInput = "";
    String confirmInput = "";
    PasswordStage stage = PasswordStage.First;
    private Vibrator vibrator;
    private Animation shakeAnimation;
    /**
     * Screen coordinates of the press, used to tell a tap from a drag regardless of the view
     * moving underneath.
     */
    private float downRawX = 0f;
    private float downRawY = 0f;
    /**
     * Cell drawn with the dashed selection box and replaced by setSelectedBitmap or loadImage; -1
     * means none.
     */
    private int selectedIndex = -1;
    private Path selectionPath = new Path();
    private Paint selectionPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG);
    // 图钉所在的点
    private Point anchor = new Point();
    // 边框的浅灰色
    private int borderColor = Color.GRAY;
    // 边框线条粗细，默认为1.5dp
    private int borderStrokeWidth = DensityUtil.dip2px(getContext(), 1.5f);
    private Path borderPath = new Path();
    /**
     * Hit type found on ACTION_DOWN and kept for the rest of the gesture.
     */
    private int touchHit = HIT_NONE;
    // 边框是否可见
    private boolean frameVisible = true;
    // 图钉是否可见
    private boolean indicatorVisible = true;
    /**
     * Receives the delayed codes 0 to 3 posted after each completed entry; the callback holds this
     * view.
     */
    Handler handler = new Handler(new ImagePasswordHandlerCallback(this));
    // 图片中心
    private PointF center = new PointF();
    // 手指点击时的坐标
    private PointF touchDown = new PointF();
    // 手指移动时的坐标
    private PointF touchPos = new PointF();


    /**
     * Only keeps the context; all drawing state is built later, when setFrames calls initialize.
     */
    public ImagePasswordLockView(final Context context) {
        super(context);
        this.context = context;
    }

    public ImagePasswordLockView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ImagePasswordLockView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 两点间的距离
     *
     * @param p1
     * @param p2
     * @return
     */
    private float distance(final PointF p1, final PointF p2) {
        // 勾股定理
        float diffX = p2.x - p1.x;
        float diffY = p2.y - p1.y;
        // Euclidean distance; for example (0,0) and (3,4) are 5 apart.
        return FloatMath.sqrt(diffX * diffX + diffY * diffY);
    }

    /**
     * Scans the 12 cells in order and returns the first whose rectangle strictly contains the
     * local point, or -1; points in the padding, on the pin margin or exactly on a cell edge give
     * -1. Example: with cellWidth 100 and cell 0 centered at x 78, x 30 is inside because 28 < 30
     * < 128.
     */
    private int cellIndexAt(float x, float y) {
        // Has to match calculations in initialize().
        float halfCellWidth = cellWidth / 2f;
        float halfCellHeight = cellHeight / 2f;
        int index = 0;
        while (index < 12) {
            float cellCenterX = this.cellCenterX[index];
            float cellCenterY = this.cellCenterY[index];
            if (x > (cellCenterX - halfCellWidth)
                    && x < (cellCenterX + halfCellWidth)
                    && y > (cellCenterY - halfCellHeight)
                    && y < (cellCenterY + halfCellHeight)
                    ) {
                return index;
            } else {
                index++;
            }
        }

        return -1;
    }

    /**
     * Returns the content size when unconstrained, the exact size when fixed, and the larger of
     * limit and content under AT_MOST; for example a limit of 500 and content 360 give 500.
     */
    private int measureDimension(int measureSpec, int contentSize) {
        int result = 0;

        // Decode the measurement specifications.
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        if (specMode == MeasureSpec.UNSPECIFIED) {
            // Use the content size if no bounds are specified.
            result = contentSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.max(specSize, contentSize);
        } else { // (specMode == MeasureSpec.EXACTLY)
            // Use the exact amount.
            result = specSize;
        }

        return result;
    }

    /**
     * Returns the stored Point object rather than a copy, so changes to topLeft also move anything
     * holding the result; an unknown code falls back to topLeft.
     */
    private Point cornerAt(final int corner) {
        Point point = topLeft;

        switch (corner) {
            case CORNER_TOP_LEFT:

                point = topLeft;
                break;

            case CORNER_TOP_RIGHT:

                point = topRight;
                break;

            case CORNER_BOTTOM_RIGHT:

                point = bottomRight;
                break;

            case CORNER_BOTTOM_LEFT:

                point = bottomLeft;
                break;


            default:
                break;
        }
        return point;
    }

    /**
     * Builds the corners of the padded rectangle, moves them so the rectangle starts at the
     * origin, then shifts them right and down by half the pin size so the pin fits at the top-left
     * corner. Example: left -8, top -8, right 308, bottom 408 with a 40 by 40 pin give bounds 316
     * by 416, center (150,200), offsets 8 and 8, and corners topLeft (20,20), bottomRight
     * (336,436).
     */
    private void setCornerBounds(int left, int top, int right, int bottom) {
        topLeft = new Point(left, top);
        topRight = new Point(right, top);
        bottomRight = new Point(right, bottom);
        bottomLeft = new Point(left, bottom);
        boundsWidth = maxOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x) - minOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        boundsHeight = maxOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y) - minOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        // 相对当前view的位图中心点
        Point vc = new Point((maxOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x) + minOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x)) / 2, (maxOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y) + minOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y)) / 2);
        // view的中心点减去图片的中心点就是偏移量
        offsetX = boundsWidth / 2 - vc.x;
        offsetY = boundsHeight / 2 - vc.y;
        // 图钉的宽度的一半
        int w = indicatorWidth / 2;
        // 图钉的高度的一半
        int h = indicatorHeight / 2;
        // 左右两边空出图钉的宽度
        topLeft.x = topLeft.x + offsetX + w;
        topRight.x = topRight.x + offsetX + w;
        bottomLeft.x = bottomLeft.x + offsetX + w;
        bottomRight.x = bottomRight.x + offsetX + w;
        // 上下两边空出图钉的高度
        topLeft.y = topLeft.y + offsetY + h;
        topRight.y = topRight.y + offsetY + h;
        bottomLeft.y = bottomLeft.y + offsetY + h;
        bottomRight.y = bottomRight.y + offsetY + h;

        // The pin sits on the top-left corner; because cornerAt returns that same object, the pin
        // follows any change to topLeft.
        anchor = cornerAt(CORNER_TOP_LEFT);
    }

    /**
     * 绘制图片
     *
     * @param canvas
     * @param left
     * @param top
     * @param cell
     */
    private void drawCell(Canvas canvas, int left, int top, int cell) {
        // Places one bitmap at the cell's top-left corner through the shared matrix, shrinking but
        // never enlarging it.
        final Bitmap bitmap = cellBitmaps[cell];
        // Setting content to fit view.
        float sWidth = Math.min(cellWidth / maxBitmapWidth, 1.0f);
        float sHeight = Math.min(cellHeight / maxBitmapHeight, 1.0f);

        // Centers the common bitmap box in the cell; when the box is wider, for example 120 in a
        // 100 cell, the offset is -10 and the scale is 100/120.
        float xOffset = ((cellWidth - maxBitmapWidth) / 2f);
        float yOffset = ((cellHeight - maxBitmapHeight) / 2f);

        // Translate to correct cell.
        matrix.setTranslate((int) xOffset + left, (int) yOffset + top);

        // Scale at the center so it fits the view.
        matrix.preTranslate(maxBitmapWidth / 2, maxBitmapHeight / 2);
        // Pre-operations apply to the bitmap first: shift its center to the origin, scale, shift
        // back, then move into the cell, so scaling keeps the box center fixed.
        matrix.preScale(sWidth, sHeight);
        matrix.preTranslate(-maxBitmapWidth / 2, -maxBitmapHeight / 2);

        canvas.drawBitmap(bitmap, matrix, textPaint);
    }

    /**
     * 是否点击了图钉
     *
     * @param x
     * @param y
     * @return
     */
    private int touchHitType(float x, float y) {
        // 创建点击的坐标
        PointF touch = new PointF(x, y);
        // 创建图钉的坐标
        PointF ind = new PointF(anchor);
        // Local coordinates are compared with the anchor, which is also in view coordinates; the
        // radius is half the smaller pin side, so a 40 by 48 pin gives 20.
        if (distance(touch, ind) < Math.min((indicatorWidth / 2), (indicatorHeight / 2))) {
            return HIT_CENTER;
        } else {
            return HIT_OUTER;
        }
    }

    /**
     * Pads the picture by padding on every side; a 300 by 400 picture with padding 8 yields
     * corners from (-8,-8) to (308,408) before setCornerBounds shifts them.
     */
    private void updateCorners() {
        int w = frames.getWidth();
        int h = frames.getHeight();
        // 四个角都会留出空间
        setCornerBounds(-padding, -padding, w + padding, h + padding);
        invalidate();
    }

    /**
     * Adds the overlay only while it has no parent, so repeated calls never add it to the
     * container twice.
     */
    private void attachOverlay() {
        if (overlayView != null && overlayView.getParent() == null) {
            LockApplication.getInstance().getConfig().setLockType(6);
            container.addView(overlayView);
        }
    }

    /**
     * Sorts the arguments ascending and returns the last; every caller here passes four corner
     * coordinates.
     */
    public int maxOf(final Integer... numbers) {
        List<Integer> list = Arrays.asList(numbers);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    // 必须反映最后的尺寸和位置
    public void updatePosition() {
        // Sizes the view to the padded bounds plus one pin size and centers it on center. Example:
        // bounds 316 by 416 with a 40 by 40 pin give 356 by 456, so center (200,300) puts the
        // top-left at (22,72).
        int w = boundsWidth + indicatorWidth;// 这里实际的宽高
        int h = boundsHeight + indicatorHeight;
        int x = (int) (center.x - w / 2);// getLeft
        int y = (int) (center.y - h / 2);// getTop

        // onDraw calls this on every frame, so the comparison limits listener and layout calls to
        // real moves.
        if (viewLeft != x || viewTop != y) {
            viewLeft = x;
            viewTop = y;
            // 更新坐标
            layoutParams.leftMargin = viewLeft;
            layoutParams.topMargin = viewTop;
            layoutParams.width = w;
            layoutParams.height = h;
            childListener.updateChildLayout(this, layoutParams);
            // The picture's top edge lies half a pin plus the padding below the view top, matching
            // the offsets used for the grid in initialize.
            frames.setTop(viewTop + (indicatorHeight / 2) + padding);
            layout(x, y, x + w, y + h);
        }
    }

    /**
     * Sorts the arguments ascending and returns the first.
     */
    public int minOf(final Integer... numbers) {
        List<Integer> list = Arrays.asList(numbers);
        Collections.sort(list);
        return list.get(0);
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public void setParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setConfigListener(ConfigViewListener configListener) {
        this.configListener = configListener;
    }

    public void setChildListener(ChildViewListener childListener) {
        this.childListener = childListener;
    }

    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }


    /**
     * The picture center is taken in parent coordinates, and boundsWidth is reset to the raw
     * picture size before initialize so the grid is computed from the picture, not the padded
     * frame.
     */
    public void setFrames(AnimationFrames frames) {
        this.frames = frames;
        // 图片中心
        center.x = this.frames.getLeft() + this.frames.getWidth() / 2;
        center.y = this.frames.getTop() + this.frames.getHeight() / 2;
        boundsWidth = this.frames.getWidth();
        boundsHeight = this.frames.getHeight();
        initialize(getContext());
        // The container must already be set when the overlay is enabled, because attachOverlay
        // adds to it.
        if (indicatorVisible) {
            attachOverlay();
        }
    }

    public void setPasswordIndicator(PasswordIndView passwordIndicator) {
        this.passwordIndicator = passwordIndicator;
    }

    /**
     * 下个阶段
     *
     * @param listener
     */
    public void setStageListener(PasswordStageListener listener) {
        this.stageListener = listener;
    }

    /**
     * Restarts entry at the given stage with both inputs cleared, a zero count on the indicator,
     * and touch re-enabled.
     */
    public void setStage(final PasswordStage stage) {
        this.stage = stage;
        this.firstInput = "";
        this.confirmInput = "";
        passwordIndicator.setInputCount(0);
        setTouchEnabled(true);
    }

    /**
     * Only acts when a cell is selected and the Volley cache already holds the bitmap; otherwise
     * the call has no effect.
     */
    @Override
    public void loadImage(String url) {
        if (selectedIndex != -1) {
            Bitmap bitmap = com.android.volley.VolleyHelper.getInstance().getCachedBitmap(url);
            if (bitmap != null) {
                frames.getFrames()[selectedIndex] = bitmap;
                refreshBitmaps();
            }
        }
    }

    public void setShowIndices(boolean showIndices) {
        this.showIndices = showIndices;
    }

    /**
     * Requires frames to be set, since every cell reads frames.getFrames(); setFrames calls it
     * right after assigning them.
     */
    public void initialize(final Context context) {
        if (overlayEnabled) {
            OverlayFactory overlayFactory = new OverlayFactory(context, 6);
            overlayFactory.setImageLoadCallback(this);
            overlayView = overlayFactory.getView();
        }
        // 图片的实际要展示的宽高
        cellSize = (int) (context.getResources().getDimension(R.dimen.photo_layout_bg_width) / 5f);
        // 加载占位图片
        placeholder = BitmapUtils.scaleBitmapToSize(BitmapUtils.decodeResource(context, R.drawable.thumbnail_placeholder), cellSize, cellSize);
        // The placeholder size seeds the maximum, so the common box is never smaller than one
        // placeholder.
        maxBitmapWidth = placeholder.getWidth();
        maxBitmapHeight = placeholder.getHeight();
        // Empty frames fall back to the shared placeholder, so each cell always has a bitmap to
        // draw.
        for (int cell = 0; cell < cellBitmaps.length; cell++) {
            Bitmap cellBitmap = frames.getFrames()[cell];
            if (cellBitmap != null) {
                cellBitmaps[cell] = BitmapUtils.scaleBitmapToSize(cellBitmap, cellSize, cellSize);
            } else {
                cellBitmaps[cell] = placeholder;
            }
        }

        // Track largest scaled content to normalize scale.
        for (final Bitmap cellBitmap : cellBitmaps) {
            // Grows the common box to the largest scaled cell.
            maxBitmapWidth = Math.max(maxBitmapWidth, cellBitmap.getWidth());
            maxBitmapHeight = Math.max(maxBitmapHeight, cellBitmap.getHeight());
        }

        textPaint.setTextSize(DensityUtil.dip2px(context, 15f));
        textPaint.setColor(Color.RED);

        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_x);
        vibrator = (Vibrator) getContext().getSystemService(
                Context.VIBRATOR_SERVICE);

        // 确保图钉一定有
        if (indicator == null) {
            // The pin drawable is loaded only once; its intrinsic size sets the margins used by
            // setCornerBounds, the grid offset and the hit radius.
            indicator = getContext().getResources().getDrawable(R.drawable.layout_bg_indicator);
        }
        indicatorWidth = indicator.getIntrinsicWidth();
        indicatorHeight = indicator.getIntrinsicHeight();

        // 使用虚线
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);// 抗锯齿
        borderPaint.setColor(borderColor);

        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 虚线的画笔
        PathEffect effects = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        borderPaint.setPathEffect(effects);

        selectionPaint = new Paint();
        selectionPaint.setAntiAlias(true);// 抗锯齿
        selectionPaint.setColor(Color.GRAY);
        selectionPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
        selectionPaint.setStyle(Paint.Style.STROKE);
        // 虚线的画笔
        PathEffect selectEffects = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
        selectionPaint.setPathEffect(selectEffects);

        // The grid is computed only on the first call with a positive width; later calls keep the
        // cell centers fixed.
        if (boundsWidth > 0 && !layoutReady) {
            // Splits the picture into 3 columns and 4 rows; a 300 by 400 picture gives 100 by 100
            // cells.
            cellWidth = ((float) boundsWidth) / 3f;
            cellHeight = ((float) boundsHeight) / 4f;

            // Calculate position of content.
            int offsetX = padding + ((indicatorWidth / 2));
            int offsetY = padding + ((indicatorHeight / 2));

            int cellIndex = 0;
            for (int i = 0; i < cellBitmaps.length; i++) {
                // Column is index % 3 and row is index / 3, offset by padding plus half the pin.
                // Example: index 7 is column 1, row 2, so with 100-pixel cells and an offset of 28
                // its center is (178, 278).
                float cellCenterX = cellIndex % 3 * cellWidth + cellWidth / 2f + offsetX;
                float cellCenterY = cellIndex / 3 * cellHeight + cellHeight / 2f + offsetY;

                this.cellCenterX[cellIndex] = cellCenterX;
                this.cellCenterY[cellIndex] = cellCenterY;
                cellIndex++;
            }

            layoutReady = true;
            // After the first layout, cell 0 starts out selected.
            selectedIndex = 0;
        }
        // Runs on every call, so the corners are recomputed from the current picture size even
        // when the grid is kept.
        updateCorners();
    }

    /**
     * 修改后图片的更新
     *
     * @param bitmap
     */
    public void setSelectedBitmap(final Bitmap bitmap) {
        // Writes the new bitmap into the frames array and rescales all cells; a null bitmap or no
        // selection leaves everything unchanged.
        if (selectedIndex != -1 && bitmap != null) {
            final Bitmap[] frames = this.frames
                    .getFrames();
            frames[selectedIndex] = bitmap;
            refreshBitmaps();
        }
    }

    /**
     * Rescales every cell from the current frames and recomputes the common box before redrawing.
     */
    public void refreshBitmaps() {
        for (int cell = 0; cell < cellBitmaps.length; cell++) {
            Bitmap cellBitmap = frames.getFrames()[cell];
            if (cellBitmap != null) {
                this.cellBitmaps[cell] = BitmapUtils.scaleBitmapToSize(cellBitmap, cellSize, cellSize);
            } else {
                this.cellBitmaps[cell] = placeholder;
            }
        }
        // Starting from zero makes the box reflect only the current cells, including the
        // placeholder where a frame is empty.
        maxBitmapWidth = 0;
        maxBitmapHeight = 0;
        // Track largest scaled content to normalize scale.
        for (final Bitmap cellBitmap : cellBitmaps) {
            maxBitmapWidth = Math.max(maxBitmapWidth, cellBitmap.getWidth());
            maxBitmapHeight = Math.max(maxBitmapHeight, cellBitmap.getHeight());
        }
        invalidate();
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    public int getViewTop() {
        return viewTop;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * Hiding the frame also clears the selection, so no selection box is drawn afterwards.
     */
    public void setFrameVisible(boolean frameVisible) {
        this.frameVisible = frameVisible;
        selectedIndex = -1;
        invalidate();
    }

    /**
     * Clears the selection as well; the border and pin are drawn only while both frame and pin are
     * visible.
     */
    public void setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
        selectedIndex = -1;
        invalidate();
    }

    /**
     * Four rows of the largest scaled bitmap.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return maxBitmapHeight * 4;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // Three columns of the largest scaled bitmap.
        return maxBitmapWidth * 3;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // 更新位置
        updatePosition();
        // Nothing is painted until initialize has computed the grid.
        if (layoutReady) {
            // 绘制图片
            for (int cellIndex = 0; cellIndex < 12; cellIndex++) {
                float cellCenterX = this.cellCenterX[cellIndex];
                float cellCenterY = this.cellCenterY[cellIndex];

                // Cell top-left is the center minus half the cell size, truncated to whole pixels
                // before drawCell applies its own offsets.
                drawCell(canvas, (int) (cellCenterX - ((int) (cellWidth / 2f))), (int) (cellCenterY - ((int) (cellHeight / 2f))), cellIndex);

                // Draw cell index
                if (showIndices) {
                    // The width of "0" stands in for both the text width and height, roughly
                    // centering the index on the cell.
                    int index = (int) textPaint.measureText("0");
                    canvas.drawText(cellIndex + "", cellCenterX - index / 2, cellCenterY + index / 2, textPaint);
                }
            }

            // Draw border
            if (frameVisible && indicatorVisible) {
                // After closing the rectangle the path runs along the top edge a second time.
                borderPath.reset();
                borderPath.moveTo(topLeft.x, topLeft.y);
                borderPath.lineTo(topRight.x, topRight.y);
                borderPath.lineTo(bottomRight.x, bottomRight.y);
                borderPath.lineTo(bottomLeft.x, bottomLeft.y);
                borderPath.lineTo(topLeft.x, topLeft.y);
                borderPath.lineTo(topRight.x, topRight.y);
                canvas.drawPath(borderPath, borderPaint);
                // Draw indicator
                indicator.setBounds(anchor.x - indicatorWidth / 2,
                        anchor.y - indicatorHeight / 2,
                        anchor.x + indicatorWidth / 2,
                        anchor.y + indicatorHeight / 2);
                // The pin is centered on the anchor, the top-left corner of the border.
                indicator.draw(canvas);
            }

            if (frameVisible && selectedIndex >= 0) {
                float cellCenterX = this.cellCenterX[selectedIndex];
                float cellCenterY = this.cellCenterY[selectedIndex];
                // Half of cellHeight is used for both axes, so the box is a square of side
                // cellHeight centered on the cell; 100 by 120 cells give a 120-pixel square.
                int cellCenterWidth = (int) (cellHeight / 2f);
                selectionPath.reset();
                selectionPath.moveTo(cellCenterX - cellCenterWidth, cellCenterY - cellCenterWidth);
                selectionPath.lineTo(cellCenterWidth + cellCenterX, cellCenterY - cellCenterWidth);
                selectionPath.lineTo(cellCenterWidth + cellCenterX, cellCenterY + cellCenterWidth);
                selectionPath.lineTo(cellCenterX - cellCenterWidth, cellCenterY + cellCenterWidth);
                selectionPath.lineTo(cellCenterX - cellCenterWidth, cellCenterY - cellCenterWidth);
                canvas.drawPath(selectionPath, selectionPaint);

            }
        }

    }

    /**
     * Uses the grid minimums from the suggested sizes as content size, resolved against each spec
     * by measureDimension.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int minimumWidth = getSuggestedMinimumWidth();
        int minimumHeight = getSuggestedMinimumHeight();
        int viewWidth = measureDimension(widthMeasureSpec, minimumWidth);
        int viewHeight = measureDimension(heightMeasureSpec, minimumHeight);

        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Returns true to keep receiving the gesture; while touch is disabled it returns false and the
     * whole event stream is ignored.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean retValue = false;
        if (!touchEnabled) return retValue;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Stores the press in parent coordinates, so drag deltas stay correct while the
                // view moves under the finger.
                touchDown.set(event.getX() + viewLeft, event.getY() + viewTop);
                // The hit type is decided once, at the press, and drives both dragging and the pin
                // check on release.
                touchHit = touchHitType(event.getX(), event.getY());
                retValue = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchPos.set(event.getX() + viewLeft, event.getY() + viewTop);
                // Only presses off the pin drag the view, and only vertically. Moving up while the
                // top is at or above 0, or down while the bottom reaches the screen height, just
                // resets the reference point so the drag resumes without a jump.
                if (frameVisible && touchHit == HIT_OUTER) {
                    // view top
                    if ((getTop() <= 0 && touchPos.y - touchDown.y < 0)) {
                        touchDown.set(touchPos);
                        retValue = false;
                    } else if ((getBottom() >= ScreenUtils.getScreenHeight(context) && touchPos.y - touchDown.y > 0)) {
                        touchDown.set(touchPos);
                        retValue = false;
                    } else {
                        // Moves the picture center by the vertical delta since the last event,
                        // then relayouts immediately.
                        center.y += this.touchPos.y - this.touchDown.y;
                        updatePosition();
                        touchDown.set(touchPos);
                        retValue = true;
                    }

                } else {
                    retValue = true;
                }


                break;
            }
            case MotionEvent.ACTION_UP: {
                // 拖拽完毕后触摸图钉
                if (indicatorVisible && touchHit == HIT_CENTER
                        && touchHit == touchHitType(event.getX(), event.getY())) {
                    // Deletion needs the press and the release both on the pin while it is
                    // visible; the frame is then hidden.
                    configListener.onDelete(frames, this);
                    frameVisible = false;
                    retValue = true;

                } else {
                    touchHit = HIT_NONE;
                    if (overlayEnabled) {
                        if (!indicatorVisible) {
                            viewClickListener.onViewClick(this);
                        }

                    }
                    // A release is a tap only if the finger moved at most 10 screen pixels on both
                    // axes.
                    float minDeltaX = 10;
                    float dx = event.getRawX();
                    float dy = event.getRawY();
                    float deltaX = Math.abs(dx - downRawX);
                    float deltaY = Math.abs(dy - downRawY);
                    // 移动距离太小
                    if (deltaX <= minDeltaX && deltaY <= minDeltaX) {
                        // Uses local coordinates, the same space as the stored cell centers.
                        int cellIndex = cellIndexAt(event.getX(), event.getY());
                        if (cellIndex != -1) {
                            // 处理触摸
                            String index = cellIndex + "";
                            // Maps cells 10 and 11 to single letters, so each tap adds exactly one
                            // character.
                            if (Long.parseLong(index) == 10) {
                                index = "a";
                            } else if (Long.parseLong(index) == 11) {
                                index = "b";
                            }
                            // With indices shown, taps set a new password: four taps in First move
                            // to Confirm, disable touch and post code 2 after 100 ms.
                            if (showIndices) {
                                if (stage == PasswordStage.First) {
                                    firstInput += index;
                                    passwordIndicator.setInputCount(firstInput.length());
                                    if (firstInput.length() == 4) {
                                        stage = PasswordStage.Confirm;
                                        passwordIndicator.setInputCount(confirmInput.length());
                                        setTouchEnabled(false);
                                        handler.sendEmptyMessageDelayed(2, 100);
                                    }
                                } else if (stage == PasswordStage.Confirm || stage == PasswordStage.ConfirmWrong) {
                                    confirmInput += index;
                                    passwordIndicator.setInputCount(confirmInput.length());

                                    if (confirmInput.length() == 4) {
                                        // A match moves to Done and passes the code to the stage
                                        // listener. A mismatch shakes the indicator, vibrates for
                                        // 150 ms, clears only the confirmation (firstInput is
                                        // kept), disables touch and posts code 3 after 300 ms.
                                        if (confirmInput.equals(firstInput)) {
                                            stage = PasswordStage.Done;
                                            setTouchEnabled(false);
                                            stageListener.onStageChanged(stage, confirmInput);
                                        } else {
                                            // 两次密码输入不一致
                                            passwordIndicator.startAnimation(shakeAnimation);
                                            vibrator.vibrate(150);

                                            stage = PasswordStage.ConfirmWrong;
                                            confirmInput = "";
                                            setTouchEnabled(false);
                                            handler.sendEmptyMessageDelayed(3, 300);

                                            stageListener.onStageChanged(stage, confirmInput);
                                        }
                                    }
                                }
                            } else if (overlayEnabled) {
                                // In overlay mode a tap only selects the cell and makes sure the
                                // overlay is attached.
                                selectedIndex = cellIndex;
                                invalidate();
                                attachOverlay();
                            } else {
                                // Otherwise taps are a check: the fourth character is compared
                                // through PasswordStorage; a match disables touch and posts code 1
                                // after 100 ms.
                                firstInput += index;
                                passwordIndicator.setInputCount(firstInput.length());
                                if (firstInput.length() == 4) {
                                    PasswordStorage storage = new PasswordStorage(getContext());
                                    if (storage.checkPassword(firstInput)) {
                                        setTouchEnabled(false);
                                        handler.sendEmptyMessageDelayed(1, 100);
                                    } else {
                                        startAnimation(shakeAnimation);
                                        passwordIndicator.startAnimation(shakeAnimation);
                                        vibrator.vibrate(150);

                                        // A wrong entry is cleared after shaking the view and
                                        // indicator and vibrating, then code 0 is posted after 300
                                        // ms with touch disabled.
                                        firstInput = "";
                                        setTouchEnabled(false);
                                        handler.sendEmptyMessageDelayed(0, 300);
                                    }
                                }

                            }


                        }
                    }

                    // Every release that is not a pin delete consumes the event, even when it
                    // landed outside any cell.
                    retValue = true;
                }
                break;
            }
            default:
                break;
        }
        return retValue;
    }

}
