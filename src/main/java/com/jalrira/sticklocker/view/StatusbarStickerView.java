/*
 * Renders a status-bar style sticker as a bitmap drawn at a rotation inside a dashed outline, with
 * an icon on its bottom edge. setConfig registers a screen and battery receiver, copies text,
 * size, style and rotation from an OpacityStyle, draws contentBitmap, starts the handler refresh
 * and builds the paints and matrix. updateMatrix gets the rotated corners through layoutCorners
 * and rotatePoint and writes current values back into the same config object. onDraw calls
 * updateLayout on each pass before drawing. A tap on the icon reports a delete; other releases
 * show the font style panel, whose callbacks rebuild the bitmap.
 */
package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.FontStylePanel;
import com.jalrira.sticklocker.fontstyle.StyleChangeListener;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.OpacityStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Draws a status-bar style strip (text, batteryText, timeText and an optional battery image) into
 * contentBitmap, then places it with a scale-then-rotate matrix. The dashed outline and icon are
 * drawn only while touch is enabled and controls are visible. setConfig must run before drawing,
 * because updateMatrix and updateLayout read config and contentBitmap.
 */
public class StatusbarStickerView extends View implements StyleChangeListener {
  public static final float DEFAULT_SCALE = 1F;
  public static final float DEFAULT_ROTATION = 0F;
  public static final int DEFAULT_COLOR = Color.GRAY;
  public static final int DEFAULT_PADDING = 8;
  public static final float DEFAULT_SHADOW_RADIUS = 10.0F;
  public static final float DEFAULT_SHADOW_ALPHA = 0.3f;
  static final int MSG_REFRESH = 300;
  private static final int MODE_NORMAL = 1;
  /**
   * Centre of the sticker in the parent, derived in setConfig from config.positionX and positionY
   * plus half the rotated bitmap size; updateLayout places the view around it.
   */
  private PointF center = new PointF();
  private float rotation = DEFAULT_ROTATION;
  private float scale = DEFAULT_SCALE;
  private Matrix matrix = new Matrix();
  /**
   * Pixels of padding around the scaled bitmap on every side; the outline follows it, and
   * updateLayout adds it back into config.positionX and positionY.
   */
  private int margin = DEFAULT_PADDING;
  private RelativeLayout.LayoutParams layoutParams;
  private int borderColor = DEFAULT_COLOR;
  private int borderWidth = DensityUtil.dip2px(getContext(), 1.5f);
  private Drawable icon;
  private int iconWidth;
  private int iconHeight;
  private Paint shadowPaint;
  private Paint textPaint;
  private Paint borderPaint;
  private Bitmap previewBitmap;
  private Bitmap contentBitmap;
  /**
   * Both must be true for the outline and icon to be drawn; touchEnabled false also passes touches
   * to View's default handling, and a delete clears it.
   */
  private boolean touchEnabled = true;
  private boolean controlsVisible = true;
  private ThemeViewListener clickListener;
  private ChildViewListener moveListener;
  private OpacityStyle config;
  /**
   * Margins last pushed by updateLayout; both start at 0, so a first computed position of exactly
   * (0,0) counts as unchanged and pushes nothing.
   */
  private int left;
  private int top;
  /**
   * Size of the axis-aligned box around the rotated corners, and the shift that puts that box's
   * left and top edges at 0; layoutCorners sets all four.
   */
  private int contentWidth;
  private int contentHeight;
  private int offsetX;
  private int offsetY;
  private boolean attached = true;
  private ViewClickListener releaseListener;
  private LinearLayout parentLayout;
  private FontStylePanel toolbar;
  private View toolbarView;
  private int textWidthLimit;

  public static double toDegrees(double radians) {
    return 180.0D * radians / Math.PI;
  }

  public static double toRadians(double degrees) {
    return Math.PI * degrees / 180.0D;
  }

  /**
   * Reads bottomRight, so layoutCorners must have run first; the x term is the same icon centre
   * onDraw uses, halfway from anchor to bottomRight.
   */
  private float distanceTo(PointF point, PointF anchor) {
    float dx = (anchor.x + this.bottomRight.x) / 2 - point.x;
    float dy = anchor.y - point.y;

    return FloatMath.sqrt(dx * dx + dy * dy);
  }

  /**
   * Returns MODE_ACTIVE when the distance to the icon's centre, drawn halfway from iconAnchor to
   * bottomRight, is under half the smaller icon side. Otherwise it returns MODE_NORMAL, which has
   * the same value as MODE_SELECTED.
   */
  private int hitTest(float x, float y) {
    PointF touch = new PointF(x, y);
    // The radius uses integer halves, so a 36x35 icon gives min(18, 17) = 17 px.
    return distanceTo(touch, new PointF(this.iconAnchor)) < Math.min(iconWidth / 2, iconHeight / 2) ? MODE_ACTIVE : MODE_NORMAL;
  }

  public StatusbarStickerView(Context context) {
    this(context, null);
    this.context = context;
  }

  public StatusbarStickerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    this.context = context;
  }

  /**
   * Each constructor chains to this one, which stores context for receiver registration and dp
   * conversion; nothing else is set up until setConfig.
   */
  public StatusbarStickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    this.context = context;

  }

  private final int MODE_NONE = 0;
  private final int MODE_SELECTED = 1;
  private final int MODE_ACTIVE = 3;
  private int touchMode = MODE_NONE;
  /**
   * Rotated corners of the padded rectangle in view pixels, written by layoutCorners; they stay
   * null until the first updateMatrix, which onDraw and distanceTo therefore need.
   */
  private Point topLeft;
  private Point topRight;
  private Point iconAnchor = new Point();
  private Point bottomRight;
  private Point bottomLeft;
  private Context context;
  private Path outlinePath = new Path();
  private final int MODE_IDLE = 0;


  /**
   * Every index yields bottomLeft. So iconAnchor, the anchor for both the icon and the hit test,
   * is always the rotated bottom-left corner.
   */
  private Point getCorner(int index) {
    Point corner;
    switch (index) {
      case 0:
        corner = this.bottomLeft;
        break;
      default:
        corner = this.bottomLeft;
        break;
    }
    return corner;
  }

  /**
   * Rotates point about center by the given degrees, with y pointing down, and rounds
   * the result to whole pixels. The start angle is built per quadrant from asin. Example: pivot
   * (0,0), point (10,0) and 90 degrees give (0,10). If the two points coincide, the pivot object
   * itself is returned.
   */
  public static Point rotatePoint(Point center, Point point, float degrees) {
    Point offset = new Point();
    offset.x = (point.x - center.x);
    offset.y = (point.y - center.y);
    double radian = 0.0D;
    Point rotated = new Point();
    double length = Math.sqrt(offset.x * offset.x + offset.y * offset.y);
    if ((offset.x == 0) && (offset.y == 0)) {
      return center;
    }
    // With y pointing down, each quadrant adds the asin of one offset component to its start angle
    // of 0, pi/2, pi or 3pi/2. Example: offset (-3,4), length 5, takes the second branch as pi/2 +
    // asin(0.6), about 126.87 degrees, the same as atan2(4, -3).
    if ((offset.x >= 0) && (offset.y >= 0)) {
      radian = Math.asin(offset.y / length);
    } else if ((offset.x < 0) && (offset.y >= 0)) {
      radian = 1.5707963267948966D + Math.asin(Math.abs(offset.x) / length);
    } else if ((offset.x < 0) && (offset.y < 0)) {
      radian = Math.PI + Math.asin(Math.abs(offset.y) / length);
    } else if ((offset.x >= 0) && (offset.y < 0)) {
      radian = 4.71238898038469D + Math.asin(offset.x / length);
    }
    // The rotation is added in degrees and converted back for cos and sin; rounding to int can
    // move a corner by up to half a pixel on each axis.
    double rotatedRadian = toRadians(toDegrees(radian) + degrees);
    rotated.x = (int) Math.round(length * Math.cos(rotatedRadian));
    rotated.y = (int) Math.round(length * Math.sin(rotatedRadian));
    rotated.x += center.x;
    rotated.y += center.y;
    return rotated;
  }

  /**
   * Rotates the four corners of the padded rectangle about its middle, measures the axis-aligned
   * box around them, and shifts every corner so the box starts half an icon in from the view's
   * top-left. Example at 0 degrees: rectangle -8..108 by -8..68 gives a 116x76 box and offset
   * (8,8), so with a 36px icon topLeft ends at (18,18).
   */
  private void layoutCorners(int rectLeft, int rectTop, int rectRight, int rectBottom, float degrees) {
    Point leftTop = new Point(rectLeft, rectTop);
    Point rightTop = new Point(rectRight, rectTop);
    Point rightBottom = new Point(rectRight, rectBottom);
    Point leftBottom = new Point(rectLeft, rectBottom);
    Point middle = new Point((rectLeft + rectRight) / 2, (rectTop + rectBottom) / 2);
    this.topLeft = rotatePoint(middle, leftTop, degrees);
    this.topRight = rotatePoint(middle, rightTop, degrees);
    this.bottomRight = rotatePoint(middle, rightBottom, degrees);
    this.bottomLeft = rotatePoint(middle, leftBottom, degrees);
    int maxX = max(this.topLeft.x, this.topRight.x, this.bottomRight.x, this.bottomLeft.x);
    int minX = min(this.topLeft.x, this.topRight.x, this.bottomRight.x, this.bottomLeft.x);
    this.contentWidth = (maxX - minX);
    int maxY = max(this.topLeft.y, this.topRight.y, this.bottomRight.y, this.bottomLeft.y);
    int minY = min(this.topLeft.y, this.topRight.y, this.bottomRight.y, this.bottomLeft.y);
    this.contentHeight = (maxY - minY);
    Point boxCenter = new Point(0, 0);
    boxCenter.x = ((maxX + minX) / 2);
    boxCenter.y = ((maxY + minY) / 2);
    this.offsetX = (this.contentWidth / 2 - boxCenter.x);
    this.offsetY = (this.contentHeight / 2 - boxCenter.y);
    int halfIconWidth = this.iconWidth / 2;
    int halfIconHeight = this.iconHeight / 2;
    // The half-icon inset leaves room for the icon on every side; updateLayout matches it by
    // adding one full icon size to the view.
    this.topLeft.x += this.offsetX + halfIconWidth;
    this.topRight.x += this.offsetX + halfIconWidth;
    this.bottomRight.x += this.offsetX + halfIconWidth;
    this.bottomLeft.x += this.offsetX + halfIconWidth;
    this.topLeft.y += this.offsetY + halfIconHeight;
    this.topRight.y += this.offsetY + halfIconHeight;
    this.bottomRight.y += this.offsetY + halfIconHeight;
    this.bottomLeft.y += this.offsetY + halfIconHeight;
    this.iconAnchor = getCorner(0);
  }

  private int textSize;
  private int reservedWidth;
  private String text;
  private Typeface typeface;

  /**
   * Called from setConfig; loads the default icon only when none is set and measures it before
   * updateMatrix, because layoutCorners and the matrix translation both use half the icon size.
   */
  private void initPaints() {
    this.borderPaint = new Paint();
    this.borderPaint.setAntiAlias(true);
    this.borderPaint.setColor(this.borderColor);
    this.borderPaint.setStrokeWidth(this.borderWidth);
    this.borderPaint.setStyle(Paint.Style.STROKE);
    DashPathEffect dashEffect = new DashPathEffect(new float[]{15.0F, 15.0F, 15.0F, 15.0F}, 1.0F);
    this.borderPaint.setPathEffect(dashEffect);
    if (this.icon == null) {
      this.icon = getContext().getResources().getDrawable(R.drawable.sticker_ic_close_white_18dp);
    }
    this.iconWidth = this.icon.getIntrinsicWidth();
    this.iconHeight = this.icon.getIntrinsicHeight();
    updateMatrix();
  }

  /**
   * Needs contentBitmap and config, so it runs only after setConfig has drawn the bitmap. The
   * matrix scales, rotates about the scaled centre, then shifts by the same offset and half-icon
   * inset as the corners, so bitmap and outline line up. Example: 1000x60 at scale 1 and 0
   * degrees, margin 8, 36px icon, is drawn at (26,26), inside an outline starting at (18,18).
   */
  final void updateMatrix() {
    int scaledWidth = (int) (this.contentBitmap.getWidth() * this.scale);
    int scaledHeight = (int) (this.contentBitmap.getHeight() * this.scale);
    layoutCorners(-this.margin, -this.margin, scaledWidth + this.margin, scaledHeight + this.margin, this.rotation);
    this.matrix.setScale(this.scale, this.scale);
    this.matrix.postRotate(this.rotation % 360.0F, scaledWidth / 2, scaledHeight / 2);
    this.matrix.postTranslate(this.offsetX + this.iconWidth / 2, this.offsetY + this.iconHeight / 2);
    // Writes into the object setConfig received, so its holder sees the rotation truncated to int,
    // rows as scale times textSize (1.5 × 40 = 60), the current text and the style index.
    this.config.rotation = ((int) this.rotation);
    this.config.rows = ((int) (this.scale * this.textSize));
    this.config.name = this.text;
    this.config.columns = this.styleIndex;
    invalidate();
  }

  Handler refreshHandler = new StatusbarHandler(this, new StatusbarUpdateCallback(this));

  /**
   * The refreshing flag stops a repeated call from posting a second MSG_REFRESH while it is set;
   * stopRefresh only clears the flag and removes nothing from the queue.
   */
  final void startRefresh() {
    if (!this.refreshing) {
      this.refreshing = true;
      refreshHandler.sendEmptyMessage(MSG_REFRESH);
    }
  }

  final void stopRefresh() {
    this.refreshing = false;
  }

  /**
   * Creates the style panel once, seeded from config font path, colour, shadow colour and text,
   * with this view as its listener. Its root is added to parentLayout only while it has no parent,
   * so repeated releases never add it twice; parentLayout must be set first.
   */
  private void addToolbar() {
    if (toolbarView == null) {
      toolbar = new FontStylePanel(getContext());
      toolbar.setStyleListener(this);
      toolbar.setStyle(config.fontPath, config.count, config.shadowColor, config.name);
      toolbarView = toolbar.getRootView();
    }
    if (toolbarView != null && toolbarView.getParent() == null) {
      parentLayout.addView(toolbarView);
    }
  }

  /**
   * The bitmap is screen width plus 5dp wide. Its height is 5dp plus the larger of one sample
   * glyph's width and the battery image width. With center alignment every x is a glyph centre:
   * text starts at 5dp, batteryText ends 5dp before the screen width, and timeText sits in the
   * middle.
   */
  final void createTextBitmap() {
    this.textPaint = new Paint();
    this.textPaint.setAntiAlias(true);
    this.textPaint.setColor(this.config.count);
    this.textPaint.setTextSize(this.textSize);
    // A shadow with no offset and radius 5 gives a glow in config.shadowColor; a transparent
    // colour leaves no visible glow.
    this.textPaint.setShadowLayer(5F, 0F, 0F, this.config.shadowColor);
    if (this.typeface != null) {
      this.textPaint.setTypeface(this.typeface);
    }

    textWidthLimit = LockApplication.getInstance().getConfig().getScreenWidth();

    int textWidth = (int) this.textPaint.measureText(text);
    int batteryTextWidth = (int) this.textPaint.measureText(batteryText);
    // Row height comes from the advance width of one glyph rather than from font metrics, and is
    // raised to the battery image width when that is larger.
    int rowHeight = (int) this.textPaint.measureText("测");

    Bitmap batteryImg = BitmapFactory.decodeResource(getResources(), R.drawable.battery_chrging);
    int batteryImgWidth = batteryImg.getWidth();

    if (batteryImgWidth > rowHeight) {
      rowHeight = batteryImgWidth;
    }

    // Each call replaces contentBitmap; updateMatrix must follow so corners and matrix match the
    // new size, as onStyleChanged does.
    this.contentBitmap = Bitmap.createBitmap(this.textWidthLimit + DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5) + rowHeight,
            Bitmap.Config.ARGB_8888);

    Rect rect = new Rect(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5), this.textWidthLimit + DensityUtil.dip2px(context, 5), rowHeight + DensityUtil.dip2px(context, 5));
    Canvas canvas = new Canvas(this.contentBitmap);
    Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
    // Centres the font box vertically in rect: top + (height − (bottom − top)) / 2 − top. Example:
    // rect top 10, height 40, metrics top −30 and bottom 8 give 10 + 1 + 30 = 41.
    int baseline = rect.top + (rect.bottom - rect.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
    this.textPaint.setTextAlign(Paint.Align.CENTER);
    // All three strings sit half of 5dp above that baseline; with centre alignment text is drawn
    // at half its width plus 5dp, so its left edge lands at 5dp.
    canvas.drawText(text, textWidth / 2 + DensityUtil.dip2px(context, 5), baseline - DensityUtil.dip2px(context, 5) / 2, this.textPaint);

    canvas.drawText(batteryText, this.textWidthLimit - batteryTextWidth / 2 - DensityUtil.dip2px(context, 5), baseline - DensityUtil.dip2px(context, 5) / 2, this.textPaint);

    canvas.drawText(timeText, rect.centerX(), baseline - DensityUtil.dip2px(context, 5) / 2, this.textPaint);

    // 充电标志
    int top = (rect.bottom - rect.top - batteryImgWidth) / 2;
    // The vertical position uses the image width as its height, so it centres only a square image.
    // The image is drawn only when batteryState is exactly "charging", placed 10dp left of
    // batteryText.
    if (batteryState.equals("charging")) {
      canvas.drawBitmap(batteryImg, this.textWidthLimit - batteryTextWidth - DensityUtil.dip2px(context, 10) - batteryImgWidth, top, this.textPaint);
    }
  }

  String batteryText;
  private int styleIndex;

  private Thread refreshThread;
  boolean refreshing = false;

  String timeText;

  /**
   * Both sort a list view of the varargs array and take its last or first element; a call with no
   * arguments throws IndexOutOfBoundsException.
   */
  public int max(Integer... values) {
    List<Integer> list = Arrays.asList(values);
    Collections.sort(list);
    return list.get(list.size() - 1);
  }

  public int min(Integer... values) {
    List<Integer> list = Arrays.asList(values);
    Collections.sort(list);
    return list.get(0);
  }

  /**
   * None of these are null-checked where used: parentLayout by addToolbar, layoutParams and
   * moveListener by updateLayout, clickListener and releaseListener by onTouchEvent, so set them
   * before the view draws or is touched.
   */
  public void setParentLayout(LinearLayout parentLayout) {
    this.parentLayout = parentLayout;
  }

  public void setStickerLayoutParams(RelativeLayout.LayoutParams layoutParams) {
    this.layoutParams = layoutParams;
  }

  public void setReleaseListener(ViewClickListener releaseListener) {
    this.releaseListener = releaseListener;
  }

  public void setClickListener(ThemeViewListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setMoveListener(ChildViewListener moveListener) {
    this.moveListener = moveListener;
  }

  /**
   * Only the exact value "charging" makes createTextBitmap draw the battery image; it starts as
   * "unknown".
   */
  String batteryState = "unknown";
  private BroadcastReceiver batteryReceiver = new BatteryScreenReceiver(this);
  private Message pendingMessage = null;

  /**
   * Each call registers batteryReceiver for screen on, screen off and battery changes; it is
   * unregistered when the window becomes GONE.
   */
  public void setConfig(OpacityStyle style) {

    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_SCREEN_ON);
    intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
    intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
    context.registerReceiver(batteryReceiver, intentFilter);
    this.config = style;
    this.textSize = this.config.rows;
    this.text = this.config.name;
    this.styleIndex = this.config.columns;

    this.batteryText = "10%";
    this.timeText = "10%";

    if (this.text == null || "".equals(this.text)) {
      this.text = "文字锁屏";
    }
    if (!TextUtils.isEmpty(style.fontPath)) {
      this.typeface = Typeface.createFromFile(style.fontPath);
    }
    createTextBitmap();
    startRefresh();

    // A bitmap created with a rotation matrix takes the size of the rotated bounding box. Example:
    // 1000x60 at 90 degrees gives 60x1000, so center.x = positionX + 30.
    Matrix rotationMatrix = new Matrix();
    rotationMatrix.postRotate(this.config.rotation, this.contentBitmap.getWidth() / 2, this.contentBitmap.getHeight() / 2);

    Bitmap rotatedBitmap = Bitmap.createBitmap(this.contentBitmap, 0, 0, this.contentBitmap.getWidth(), this.contentBitmap.getHeight(), rotationMatrix, true);
    this.center.x = (this.config.positionX + rotatedBitmap.getWidth() / 2.0F);
    this.center.y = (this.config.positionY + rotatedBitmap.getHeight() / 2.0F);
    this.rotation = this.config.rotation;
    // Must follow createTextBitmap and the rotation copy, because initPaints ends in updateMatrix,
    // which sizes everything from contentBitmap and rotation.
    initPaints();

    if (this.controlsVisible)
      addToolbar();
  }

  @Override
  public void onStyleChanged(String font, String text, int color, int shadowColor) {
    if (TextUtils.isEmpty(font)) {
      this.typeface = null;
    } else if (!font.equals(this.config.fontPath)) {
      this.config.fontPath = font;
      this.typeface = Typeface.createFromFile(this.config.fontPath);
    }

    if (color == shadowColor) {
      shadowColor = 0;
    }
    if (text != null) {
      this.config.name = text;
      this.text = text;
    }
    this.config.count = color;
    this.config.fontPath = font;
    this.config.shadowColor = shadowColor;

    createTextBitmap();
    updateMatrix();
  }

  public void setStickerRotation(float degrees) {
    if (this.rotation != degrees) {
      this.rotation = degrees;
      updateMatrix();
    }
  }

  public void setTouchEnabled(boolean enabled) {
    this.touchEnabled = enabled;
    invalidate();
  }

  public void setControlsVisible(boolean visible) {
    this.controlsVisible = visible;
    invalidate();
  }

  /**
   * The view size is the rotated bounding box plus one icon in each direction, placed around
   * center. Only a change of left or top pushes new params. config.positionX stores left + iconWidth
   * / 2 + margin, e.g. 100 + 18 + 8 = 126 for a 36px icon.
   */
  public void updateLayout() {
    // One icon size is added because layoutCorners inset the corners by half an icon on each side.
    // Example: a 1032x92 box with a 36px icon gives a 1068x128 view.
    int width = this.contentWidth + this.iconWidth;
    int height = this.contentHeight + this.iconHeight;
    int newLeft = (int) (this.center.x - width / 2);
    int newTop = (int) (this.center.y - height / 2);
    if ((this.left == newLeft) && (this.top == newTop))
      return;
    this.left = newLeft;
    this.top = newTop;
    this.layoutParams.leftMargin = this.left;
    this.layoutParams.topMargin = this.top;
    this.layoutParams.width = width;
    this.layoutParams.height = height;
    this.moveListener.updateChildLayout(this, this.layoutParams);
    this.config.positionX = (this.left + this.iconWidth / 2 + this.margin);
    this.config.positionY = (this.top + this.iconHeight / 2 + this.margin);
    layout(newLeft, newTop, newLeft + width, newTop + height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    updateLayout();
    super.onDraw(canvas);
    if (this.contentBitmap == null)
      return;

    canvas.drawBitmap(this.contentBitmap, this.matrix, null);

    if ((!this.touchEnabled) || (!this.controlsVisible)) {
      return;
    }
    this.outlinePath.reset();
    this.outlinePath.moveTo(this.topLeft.x, this.topLeft.y);
    this.outlinePath.lineTo(this.topRight.x, this.topRight.y);
    this.outlinePath.lineTo(this.bottomRight.x, this.bottomRight.y);
    this.outlinePath.lineTo(this.bottomLeft.x, this.bottomLeft.y);
    this.outlinePath.lineTo(this.topLeft.x, this.topLeft.y);
    canvas.drawPath(this.outlinePath, this.borderPaint);
    // The icon is centred halfway from iconAnchor, the rotated bottom-left corner, to the
    // bottom-right one, at iconAnchor's height.
    this.icon.setBounds(this.iconAnchor.x - this.iconWidth / 2 + (this.bottomRight.x - this.iconAnchor.x) / 2,
            this.iconAnchor.y - this.iconHeight / 2,
            this.iconAnchor.x + this.iconWidth / 2 + (this.bottomRight.x - this.iconAnchor.x) / 2,
            this.iconAnchor.y + this.iconHeight / 2);
    this.icon.draw(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!this.touchEnabled) {
      return super.onTouchEvent(event);
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.touchMode = hitTest(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_UP:
        if ((this.touchMode == MODE_ACTIVE) && (this.controlsVisible) && (this.touchMode == hitTest(event.getX(), event.getY()))) {
          this.clickListener.onDelete(this.config, this);
          this.touchEnabled = false;
          this.touchMode = MODE_NONE;
        } else {
          this.touchMode = MODE_NONE;
          if (!this.controlsVisible) {
            this.releaseListener.onViewClick(this);
          }
          addToolbar();
        }
        break;
      default:
        break;
    }
    return true;
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    // Nulling the receiver keeps a second GONE from unregistering it twice, which throws. VISIBLE
    // restarts the refresh loop and, after a GONE, registers a new receiver as setConfig does.
    // INVISIBLE changes nothing.
    if (visibility == GONE) {
      stopRefresh();
      if (batteryReceiver != null) {
        context.unregisterReceiver(batteryReceiver);
        batteryReceiver = null;
      }
    }
    if (visibility == VISIBLE) {
      if (batteryReceiver == null) {
        batteryReceiver = new BatteryScreenReceiver(this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(batteryReceiver, intentFilter);
      }
      startRefresh();
    }
  }

}
