package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress over a font cell: until finished, the cell is dimmed and a white wheel shows
 * the progress (0-100).
 */
public class SquareWheelProcessView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress;
	private boolean finished;

	public SquareWheelProcessView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (finished) {
			return;
		}
		canvas.drawColor(0x66000000);
		float inset = Math.min(getWidth(), getHeight()) / 4f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(inset / 4);
		paint.setColor(0xFFFFFFFF);
		canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90,
				progress * 3.6f, false, paint);
	}
}
