/*
 * Shows a loading animation of two balls centred in the frame that slide in opposite directions.
 * One ValueAnimator runs from -1 to 1 and back every 600 ms without end. Each update moves the
 * first ball by the value times the ball size and the second by the same amount negated, so they
 * cross at the centre. The animator starts when the view is attached and is cancelled when it is
 * detached.
 */
package com.jalrira.sticklocker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Loading indicator: two balls, a red one and a blue one, swing past each other around the
 * centre while the view is attached.
 */
public class TwoBallsLoadingView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
	private BallView leftBall;
	private BallView rightBall;
	private ValueAnimator animator;
	private int ballSize;

	public TwoBallsLoadingView(Context context) {
		this(context, null);
	}

	public TwoBallsLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The ball size is 12 dp in pixels. It must be set before addBall runs, because addBall
		// uses it for each ball's layout size.
		ballSize = (int) (12 * getResources().getDisplayMetrics().density);
		leftBall = addBall(0xffe60012);
		rightBall = addBall(0xff00b7ee);
		animator = ValueAnimator.ofFloat(-1f, 1f);
		animator.setDuration(600);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.addUpdateListener(this);
	}

	private BallView addBall(int color) {
		BallView ball = new BallView(this, getContext());
		ball.setColor(color);
		addView(ball, new LayoutParams(ballSize, ballSize, Gravity.CENTER));
		return ball;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// With density 2, ballSize is 24. At value 1 the first ball sits 24 px right of centre and
		// the second 24 px left; at value 0 both overlap.
		float offset = (Float) animation.getAnimatedValue() * ballSize;
		leftBall.setTranslationX(offset);
		rightBall.setTranslationX(-offset);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The animator repeats forever, so cancelling it here is what stops the updates once the
		// view leaves the window.
		animator.cancel();
		super.onDetachedFromWindow();
	}
}
