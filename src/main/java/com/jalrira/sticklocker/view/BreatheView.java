/*
 * Runs itself every 1500 ms while attached: posted on attach, reposted on each run, and removed on
 * detach. Each run flips the spring's end value between 0 and 1. The spring's listener then sets
 * breatheValue, and onDraw draws the circle with that share of half the shorter side as its
 * radius.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.jalrira.sticklocker.R;

/**
 * A circle in BreatheColor that breathes: a Rebound spring swings between 0 and 1 and
 * BreatheSpringListener maps it to breatheValue, the radius as a part of half the shorter side.
 * The end value flips every BREATHE_TIME ms while the view is attached.
 */
public class BreatheView extends View implements Runnable {
	private static final long BREATHE_TIME = 1500;
	/**
	 * Starts at minValue, so a circle shows before the spring first moves.
	 */
	float breatheValue;
	float minValue = 0.5f;
	float maxValue = 1f;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Spring spring;

	public BreatheView(Context context) {
		this(context, null);
	}

	public BreatheView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BreatheView);
		paint.setColor(a.getColor(R.styleable.BreatheView_BreatheColor, Color.WHITE));
		a.recycle();
		breatheValue = minValue;
		spring = SpringSystem.create().createSpring();
		spring.addListener(new BreatheSpringListener(this));
	}

	@Override
	public void run() {
		// An end value of 0 becomes 1, and any other value becomes 0.
		spring.setEndValue(spring.getEndValue() == 0 ? 1 : 0);
		postDelayed(this, BREATHE_TIME);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending run ends the loop; otherwise it would keep reposting after the view
		// left the window.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A 200 x 100 view gives half = 50, so a breatheValue of 0.5 draws a radius of 25 px.
		float half = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, half * breatheValue, paint);
	}
}
