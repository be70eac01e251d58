/*
 * Draws a filled, anti-aliased circle in the colour set by setColor, which is 0, fully
 * transparent, until it is called.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

class BallView extends View {
	final TwoBallsLoadingView owner;
	private Paint paint = new Paint();

	public BallView(TwoBallsLoadingView ballsLoadingView, Context context) {
		super(context);

		owner = ballsLoadingView;
	}

	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Centre x, centre y and radius are all half the width, so the height is never read.
		int x = getWidth() / 2;
		int radius = getWidth() / 2;
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(0);

		paint.setAntiAlias(true);
		canvas.drawCircle(x, x, radius, paint);
	}

}
