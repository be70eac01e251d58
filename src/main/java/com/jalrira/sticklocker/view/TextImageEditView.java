/*
 * Turns a text into a square image placed by touch. The text is drawn centred in a square bitmap
 * whose side, cropSize, is fixed at the first window focus as half the view width. Drag and
 * two-finger gestures move, scale and rotate that bitmap through imageMatrix, while a filled frame
 * and a white outline mark the centred crop square. saveImage renders the bitmap with the current
 * matrix, cuts out the square and writes a scaled copy as PNG to the path given to setText.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TextImageEditView extends ImageView {
	private static final int STATE_ZOOM = 2;
	private static final int STATE_DRAG = 1;
	private static final int STATE_NONE = 0;
	private Path borderPath = new Path();
	/**
	 * Side of the square crop, half the view width; it stays 0 until the first window focus, and
	 * createTextBitmap returns null while it is 0.
	 */
	private int cropSize;
	private Paint strokePaint = new Paint();
	private String fontPath;
	private int viewWidth;
	private int viewHeight;
	private float downX = 0;
	private float downY = 0;
	private PointF midPoint = new PointF();
	private float oldDistance = 1f;
	private float oldRotation = 0;
	private Bitmap textBitmap;
	private Paint borderFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text;
	/**
	 * imageMatrix is what onDraw and saveImage use; savedMatrix is its snapshot at gesture start,
	 * and tempMatrix holds each move's result before it is copied over.
	 */
	private Matrix imageMatrix = new Matrix();
	private Matrix tempMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private int mode = STATE_NONE;
	private Path cropPath = new Path();
	/**
	 * While true, moves still compute tempMatrix but leave imageMatrix and the screen unchanged.
	 */
	private boolean locked = false;
	private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private String outputPath;
	private int textColor = Color.WHITE;

	public TextImageEditView(Context context) {
		super(context);
		initView();
	}

	public TextImageEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TextImageEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private float distanceBetweenFingers(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	public void initView() {
		setBackgroundColor(0xff00b7ee);
	}

	/**
	 * Font size is 0.6 of cropSize over the character count: crop 540 and 3 characters give 180 ×
	 * 0.6 = 108. Both are ints, so empty text throws ArithmeticException and null text throws on
	 * length().
	 */
	public Bitmap createTextBitmap(String text) {
		Bitmap bitmap = null;
		if (this.cropSize > 0) {
			// text font size
			this.textPaint.setTextSize(0.6F * (this.cropSize / text.length()));
			// Bitmap Rect
			bitmap = Bitmap.createBitmap(this.cropSize, this.cropSize, Bitmap.Config.ARGB_8888);
			Rect bounds = new Rect(0, 0, this.cropSize, this.cropSize);
			Canvas canvas = new Canvas(bitmap);
			Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
			// Centres the font box vertically: top metric −30 and bottom 8 in a 540 square give
			// (540 − 38) / 2 + 30 = 281.
			int baseline = bounds.top + (bounds.bottom - bounds.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
			this.textPaint.setColor(this.textColor);
			this.textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(text, bounds.centerX(), baseline, this.textPaint);
		}
		return bitmap;
	}

	private void setMidPoint(PointF point, MotionEvent event) {
		point.set((event.getX(0) + event
				.getX(1)) / 2.0f, (event.getY(0) + event
				.getY(1)) / 2.0f);
	}

	/**
	 * Angle in degrees of the vector from pointer 1 to pointer 0; only its change since
	 * ACTION_POINTER_DOWN is used, so the reference direction does not matter.
	 */
	private float angleBetweenFingers(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.toDegrees(Math.atan2(dy, dx));
	}

	/**
	 * Rebuilds the bitmap but keeps imageMatrix, so position, scale and rotation stay; once
	 * cropSize is set, a null stored text throws in createTextBitmap.
	 */
	public void setTextColor(int color) {
		this.textColor = color;
		this.textBitmap = createTextBitmap(this.text);
		invalidate();
	}

	/**
	 * outputPath is the file that saveImage writes to. Before the first window focus, only the
	 * values are stored and the bitmap is built later. The matrix is reset to centre the bitmap:
	 * view 1080x1600 with crop 540 translates by (270, 530).
	 */
	public void setText(String text, String outputPath) {
		this.text = text;
		this.outputPath = outputPath;
		if (this.cropSize > 0) {
			this.textBitmap = createTextBitmap(text);
			this.imageMatrix = new Matrix();
			this.imageMatrix.postTranslate((this.viewWidth - this.textBitmap.getWidth()) / 2,
					(this.viewHeight - this.textBitmap.getHeight()) / 2);
			invalidate();
		}
	}

	/**
	 * Needs textBitmap and outputPath from setText after the first focus. The current matrix is
	 * rendered into a view-size bitmap and the centred square is cut out: view 1080x1600 with crop
	 * 540 takes 540x540 from (270, 530). The file gets that square scaled to a fifth of
	 * change_bg_maxwidth per side, while the unscaled square is returned; write errors are only
	 * printed.
	 */
	public Bitmap saveImage() {

		Bitmap fullBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(fullBitmap);
		canvas.drawBitmap(this.textBitmap, this.imageMatrix, null);
		Bitmap croppedBitmap = Bitmap.createBitmap(fullBitmap, (this.viewWidth - this.cropSize) / 2, (this.viewHeight - this.cropSize) / 2, this.cropSize, this.cropSize);
		float side = getResources().getDimension(R.dimen.change_bg_maxwidth) / 5.0F;
		FileOutputStream out;
		try {
			out = new FileOutputStream(this.outputPath);
			BitmapUtils.scaleBitmapToSize(croppedBitmap, (int) side, (int) side).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		}

		try {
			fullBitmap.recycle();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return croppedBitmap;
	}

	/**
	 * A glow of radius 10 with no offset; the bitmap is rebuilt from the stored text, so the same
	 * precondition as setTextColor applies.
	 */
	public void setShadowColor(int shadowColor) {
		this.textPaint.setShadowLayer(10F, 0F, 0F, shadowColor);
		this.textBitmap = createTextBitmap(this.text);
		invalidate();
	}

	/**
	 * An empty path resets to the default face and a repeated path returns early. Only the paint
	 * changes: the new face shows when the bitmap is next rebuilt, such as by setText or
	 * setTextColor.
	 */
	public void setFontPath(String fontPath) {
		if (TextUtils.isEmpty(fontPath)) {
			this.fontPath = null;
			this.textPaint.setTypeface(Typeface.DEFAULT);
		} else {
			if (fontPath.equals(this.fontPath))
				return;
			this.fontPath = fontPath;
			this.textPaint.setTypeface(Typeface.createFromFile(fontPath));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (this.textBitmap == null)
			return;
		canvas.save();
		canvas.drawBitmap(this.textBitmap, this.imageMatrix, null);
		canvas.drawPath(this.borderPath, this.borderFillPaint);
		canvas.drawPath(this.cropPath, this.strokePaint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_MASK masks out the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
		// are recognised.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			this.mode = STATE_DRAG;
			this.downX = event.getX();
			this.downY = event.getY();
			this.savedMatrix.set(this.imageMatrix);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Distance, angle and midpoint of the first two pointers, plus pointer 0's position,
			// are the base every zoom move is measured from.
			this.mode = STATE_ZOOM;
			this.oldDistance = distanceBetweenFingers(event);
			this.oldRotation = angleBetweenFingers(event);
			this.savedMatrix.set(this.imageMatrix);
			this.downX = event.getX();
			this.downY = event.getY();
			setMidPoint(this.midPoint, event);
			break;
		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture, so the remaining finger does not drag until a new
		// ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			this.mode = STATE_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			float rotation;
			float scale;
			float newX, newY;
			// Every move rebuilds from savedMatrix, the snapshot taken at gesture start, so deltas
			// never accumulate. Zoom scales and rotates about the midpoint recorded when the
			// second finger arrived. It then translates by pointer 0's travel since that moment.
			if (this.mode == STATE_ZOOM) {
				this.tempMatrix.set(this.savedMatrix);
				rotation = angleBetweenFingers(event) - this.oldRotation;
				// Scale is the ratio of current to starting finger distance: 200 px growing to 300
				// px gives 1.5.
				scale = distanceBetweenFingers(event) / this.oldDistance;
				this.tempMatrix.postScale(scale, scale, this.midPoint.x,
						this.midPoint.y);
				this.tempMatrix.postRotate(rotation, this.midPoint.x,
						this.midPoint.y);
				newX = event.getX() - this.downX;
				newY = event.getY() - this.downY;
				this.tempMatrix.postTranslate(newX, newY);
				if (!this.locked) {
					this.imageMatrix.set(this.tempMatrix);
					invalidate();
				}
			}

			else if (this.mode == STATE_DRAG) {
				this.tempMatrix.set(this.savedMatrix);
				newX = event.getX() - this.downX;
				newY = event.getY() - this.downY;
				this.tempMatrix.postTranslate(newX, newY);
				if (!this.locked) {
					this.imageMatrix.set(this.tempMatrix);
					invalidate();
				}

			}
			break;
		default:
			break;
		}

		// Returning true for ACTION_DOWN is what makes the view receive the rest of the gesture.
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (this.viewWidth == 0) {
			this.viewWidth = getWidth();
			this.viewHeight = getHeight();

			this.cropSize = this.viewWidth / 2;

			if (!TextUtils.isEmpty(this.text)) {
				this.textBitmap = createTextBitmap(this.text);
				this.imageMatrix = new Matrix();
				this.imageMatrix.postTranslate((this.viewWidth - this.textBitmap.getWidth()) / 2, (this.viewHeight - this.textBitmap.getHeight()) / 2);
			}
			// 初始化背景绘制
			this.borderFillPaint.setColor(getResources().getColor(R.color.color_textcolor));
			this.borderFillPaint.setStyle(Paint.Style.FILL);

			// 初始化边框线绘制
			this.strokePaint.setAntiAlias(true);
			this.strokePaint.setColor(Color.WHITE);
			this.strokePaint.setStyle(Paint.Style.STROKE);
			this.strokePaint.setStrokeWidth(1F);
			this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
			this.strokePaint.setStrokeJoin(Paint.Join.ROUND);

			float cropPathLeft = (this.viewWidth - this.cropSize) / 2;
			float cropPathTop = (this.viewHeight - this.cropSize) / 2;

			// 上框
			this.borderPath.moveTo(0F, 0F);
			this.borderPath.lineTo(this.viewWidth, 0F);
			this.borderPath.lineTo(this.viewWidth, cropPathTop);
			this.borderPath.lineTo(0F, cropPathTop);
			this.borderPath.lineTo(0F, 0F);
			// 左框
			this.borderPath.moveTo(0F, cropPathTop);
			this.borderPath.lineTo(cropPathLeft, cropPathTop);
			this.borderPath.lineTo(cropPathLeft, cropPathTop + this.cropSize);
			this.borderPath.lineTo(0F, cropPathTop + this.cropSize);
			this.borderPath.lineTo(0F, cropPathTop);
			// 右框
			this.borderPath.moveTo(cropPathLeft + this.cropSize, cropPathTop);
			this.borderPath.lineTo(this.viewWidth, cropPathTop);
			this.borderPath.lineTo(this.viewWidth, cropPathTop + this.cropSize);
			this.borderPath.lineTo(cropPathLeft + this.cropSize, cropPathTop + this.cropSize);
			this.borderPath.lineTo(cropPathLeft + this.cropSize, cropPathTop);
			// 下框
			this.borderPath.moveTo(0F, cropPathTop + this.cropSize);
			this.borderPath.lineTo(this.viewWidth, cropPathTop + this.cropSize);
			this.borderPath.lineTo(this.viewWidth, this.viewHeight);
			this.borderPath.lineTo(0F, this.viewHeight);
			this.borderPath.lineTo(0F, cropPathTop + this.cropSize);
			// 边框路径
			this.cropPath.rewind();
			this.cropPath.moveTo(cropPathLeft, cropPathTop);
			this.cropPath.lineTo(cropPathLeft + this.cropSize, cropPathTop);
			this.cropPath.lineTo(cropPathLeft + this.cropSize, cropPathTop + this.cropSize);
			this.cropPath.lineTo(cropPathLeft, cropPathTop + this.cropSize);
			this.cropPath.lineTo(cropPathLeft, cropPathTop);

		}
	}

}
