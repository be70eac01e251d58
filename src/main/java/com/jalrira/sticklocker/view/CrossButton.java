/*
 * Custom view that draws a filled red circle with a white plus sign on it, sized from the shorter
 * side of the view.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CrossButton extends View {
	
	private Paint paint;
	private int circleColor = Color.parseColor("#e60012");
	private int crossColor = Color.parseColor("#ffffff");
	private RectF horizontalBar = new RectF();
	private RectF verticalBar = new RectF();

	public CrossButton(Context context) {
		super(context);
		initPaint(null);
	}

	public CrossButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(attrs);
	}

	public CrossButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(attrs);
	}

	private void initPaint(AttributeSet attrs) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();
		
		// For a 90 x 90 view half is 45 and barHalf 3, so each bar is 6 px thick.
		int min = width > height ? height : width;
		int half = min / 2;
		int barHalf = min / 30;
		
		// Bars span the middle half of width and height, e.g. 22 to 67 on a 90 px side. The circle
		// uses half on both axes, so bars and circle share a centre only when the view is square.
		horizontalBar.set(width/4, half-barHalf, width*3/4, half+barHalf);
		verticalBar.set(half-barHalf, height/4, half+barHalf, height*3/4);
		
		paint.setColor(circleColor);
		canvas.drawCircle(half, half, half, paint);
		
		paint.setColor(crossColor);
		// Corner radius barHalf/2 uses integer division, so 3 gives 1 and any barHalf below 2
		// gives square corners.
		canvas.drawRoundRect(horizontalBar, barHalf/2, barHalf/2, paint);
		canvas.drawRoundRect(verticalBar, barHalf/2, barHalf/2, paint);
	}
}
