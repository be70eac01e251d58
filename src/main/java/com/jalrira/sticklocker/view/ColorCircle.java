/*
 * Draws a colour swatch as a filled disc inside a ring. setColor and setChecked store the state
 * and invalidate so that onDraw repaints, and the view's selected flag chooses the ring colour.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One colour of a colour row: a filled circle with a grey rim, so a transparent colour still shows.
 * The checked circle (the view's selected state) gets a white ring.
 */
public class ColorCircle extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int color;

	public ColorCircle(Context context) {
		super(context);
	}

	public void setColor(int color, boolean checked) {
		this.color = color;
		setChecked(checked);
	}

	public void setChecked(boolean checked) {
		setSelected(checked);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		// The ring is a sixth of the radius. In a 60 px view, radius 30 gives a 5 px ring and a
		// fill of radius 25, and the stroke is centred at 27.5 so it spans 25 to 30.
		float ring = radius / 6;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ring);
		paint.setColor(isSelected() ? Color.WHITE : Color.GRAY);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring / 2, paint);
	}
}
