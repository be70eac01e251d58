/*
 * Draws a download progress overlay for a square tile. setProgress and setFinished only store
 * their value and call invalidate, so onDraw reads both on the next frame. It paints a translucent
 * black square on the smaller side of the view, then a white ring whose sweep is progress percent
 * of a full turn.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A font tile's download progress: a dimmed square with a wheel whose arc covers progress percent.
 * Once finished it draws nothing.
 */
public class SquareWheelProcessView extends View {
	private int progress;
	private boolean finished;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF wheel = new RectF();

	public SquareWheelProcessView(Context context) {
		super(context);
	}

	public SquareWheelProcessView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Progress of zero or below draws nothing, so a tile whose download has not started shows
		// no overlay.
		if (finished || progress <= 0) {
			return;
		}
		int size = Math.min(getWidth(), getHeight());
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x66000000);
		canvas.drawRect(0, 0, size, size, paint);
		// The wheel spans the middle half of the square. Size 120 gives bounds 30..90 and a stroke
		// of 10 pixels.
		float stroke = size / 12f;
		wheel.set(size / 4f, size / 4f, size * 3 / 4f, size * 3 / 4f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(0xffffffff);
		// The arc starts at twelve o'clock and runs clockwise. Progress 25 gives 360 * 25 / 100 =
		// 90 degrees, a quarter ring.
		canvas.drawArc(wheel, -90, 360 * progress / 100f, false, paint);
	}
}
