/*
 * A full-screen translucent dialog that shows one content view over a dimmed background, with
 * animated entry and exit. A subclass calls showView, which builds the view tree and stores the
 * background view and the padded content frame in fields. show and dismiss animate those two
 * views, so showView must run before either of them. The layout flags (centered, positionAtTop,
 * horizontalPadding) are read while the tree is built, so they must be set before showView;
 * centered is also read again by show and dismiss. On exit the real window dismissal waits for the
 * background fade to end; DismissAnimationListener then closes the window and notifies the
 * DismissListener.
 */
package com.jalrira.sticklocker.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;

public class AnimatedDialog extends Dialog {

	/**
	 * Dialog中content的FrameLayout
	 */
	private FrameLayout contentLayout;
	/**
	 * Dialog的背景View
	 */
	private View backgroundView;

	/**
	 * True while the dialog is not on screen; it starts true so the first show runs, and it guards
	 * show and dismiss against repeated calls.
	 */
	protected boolean dismissed = true;
	/**
	 * Package-private so BackgroundClickListener can read it when the background is tapped.
	 */
	boolean cancelOnTouchOutside = true;
	/**
	 * Pixel distance the content slides in from and out to in the bottom mode; buildLayout sets
	 * it, but only when not centered and a view is given.
	 */
	private int screenHeight = 0;
	protected DismissListener dismissListener = null;
	/**
	 * Only used when not centered; it moves the content's middle from 60% down the screen to 50%.
	 */
	private boolean positionAtTop = false;

	/**
	 * Dialog中的View是否是居中显示，或者显示在底部
	 */
	private boolean centered = false;

	/**
	 * Measured in dp and converted by dpToPx when the layout is built.
	 */
	private int horizontalPadding = 40;
	/**
	 * Used to create every view; when the keyboard is hidden it is also cast to Activity.
	 */
	public Context context;

	@SuppressWarnings("deprecation")
	public AnimatedDialog(Context context) {
		// The translucent no-title theme and the window features are set here because a window
		// feature can only be requested before any content is added, and showView adds content
		// later.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (Build.VERSION.SDK_INT >= 19) {// 4.4
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		this.getWindow().setGravity(Gravity.CENTER);
		// A transparent window background means the only dimming comes from backgroundView's
		// drawable, which can then fade on its own.
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
	}

	/**
	 * Returns heightPixels when the display rotation is 0 or 180 degrees, and widthPixels when it
	 * is 90 or 270.
	 */
	@SuppressWarnings("deprecation")
	private int getScreenDimension(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		int rotation = wm.getDefaultDisplay().getRotation();  
		boolean landscape = Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation;  
		boolean portrait = !landscape;  

		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return portrait ?  metrics.heightPixels : metrics.widthPixels;
	}

	/**
	 * The added 0.5 rounds to the nearest pixel; for example, 15 dp at density 1.5 gives 22.5 +
	 * 0.5 = 23.0, which is truncated to 23.
	 */
	private int dpToPx(Context context, float dp) {
		return (int) (dp
				* context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Builds a FrameLayout holding a full-size background view with a vertical LinearLayout
	 * stacked on top of it. The LinearLayout holds an optional spacer and then the content frame;
	 * with a null view, only the background and an empty layout are built.
	 */
	private View buildLayout(View view) {
		FrameLayout container = new FrameLayout(context);
		container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		backgroundView = new View(context);
		backgroundView.setLayoutParams(new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		backgroundView.setBackgroundResource(R.drawable.bg_image_a);
		// Taps that reach the background go to BackgroundClickListener, which may dismiss the
		// dialog.
		backgroundView.setOnClickListener(new BackgroundClickListener(this));

		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		// When centered, the gravity places the content in the middle. Otherwise the content only
		// centers horizontally and stacks from the top, so the spacer alone sets its vertical
		// position.
		if (centered)
			layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		else
			layout.setGravity(Gravity.CENTER_HORIZONTAL);

		// Create content holder && Apply layout params based on what content we
		// want to display
		contentLayout = new FrameLayout(context);
		FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setBackgroundResource(android.R.color.transparent);
		// With the default of 40 dp at density 2, the content gets 80 px of left and right
		// padding.
		contentLayout.setPadding(dpToPx(context, horizontalPadding), 0,
				dpToPx(context, horizontalPadding), 0);
		// A clickable content frame consumes touches over the content and its padding, so they do
		// not fall through to the background and dismiss the dialog.
		contentLayout.setClickable(true);

		// If a view exists, add it to content holder
		if (view != null) {
			contentLayout.addView(view);
			if (!centered) {
				// Create an empty view to offset the layout's gravity
				// This is done to give the impression that the dialog goes to
				// the center which feels being more natural
				this.screenHeight = this.getScreenDimension(context);
				// UNSPECIFIED specs measure the view at its natural height before any layout pass,
				// so the spacer height can be computed now.
				view.measure(
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				int contentHeight = view.getMeasuredHeight();
				int top = 0;
				if (positionAtTop) {
					// With screenHeight 1920 and contentHeight 400: top mode gives 960 - 200 = 760,
					// putting the content's middle at half screen. Bottom mode gives 1152 - 200 =
					// 952, putting it at 60%.
					top = (screenHeight * 5) / 10 - (contentHeight / 2);
				} else {
					top = (screenHeight * 6) / 10 - (contentHeight / 2);
				}

				// The spacer is one pixel wide and top pixels high and goes above the content,
				// pushing the content down.
				View offsetView = new View(context);
				offsetView.setLayoutParams(new LinearLayout.LayoutParams(1,
						top));
				layout.addView(offsetView);
			}

			layout.addView(contentLayout);
		}
		// The background is added first so it is drawn beneath the layout that holds the content.
		container.addView(backgroundView);
		container.addView(layout);
		return container;
	}

	protected void notifyDismissListener() {
		if (dismissListener != null)
			dismissListener.onDismiss();
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}

	protected void showView(View view) {
		showViewHidingKeyboard(view, true);
	}

	/**
	 * When hideKeyboard is true, context must be an Activity, or the cast below throws
	 * ClassCastException. Each call replaces the window content and rebuilds backgroundView and
	 * contentLayout.
	 */
	protected void showViewHidingKeyboard(View view, boolean hideKeyboard) {
		// Hide keyboard
		if (hideKeyboard) {
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				View focused = ((Activity) context).getCurrentFocus();
				if (focused != null)
					imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
			}
		}
		getWindow().setContentView(buildLayout(view));
	}

	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void setPositionAtTop(boolean positionAtTop) {
		this.positionAtTop = positionAtTop;
	}

	protected void onPrepare() {
	}

	public void setCentered(boolean centered) {
		this.centered = centered;
	}

	/**
	 * Returns this so the call can be chained.
	 */
	public AnimatedDialog setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
		this.cancelOnTouchOutside = cancelOnTouchOutside;
		return this;
	}

	@Override
	public void dismiss() {
		// dismissed is set right away, so taps or calls made during the exit animation do nothing
		// more.
		if (!dismissed) {
			dismissed = true;
			// Hide upper to bottom
			if (!centered) {
				// The content slides down by screenHeight pixels over 500 ms, pulling back
				// slightly first. fillAfter keeps it off screen until the window closes.
				Animation animSlideDown = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.ABSOLUTE, this.screenHeight);
				animSlideDown.setInterpolator(new AnticipateInterpolator(0.7f));
				animSlideDown.setDuration(500);
				animSlideDown.setFillAfter(true);
				contentLayout.startAnimation(animSlideDown);

				Animation animAlpha = new AlphaAnimation(1f, 0f);
				animAlpha.setDuration(400);
				animAlpha.setInterpolator(new AccelerateInterpolator());
				animAlpha.setAnimationListener(new DismissAnimationListener(
						this));
				// The background fade starts at 250 ms and ends at 650 ms, after the 500 ms slide,
				// so the window closes only once the content is gone.
				animAlpha.setStartOffset(250);
				animAlpha.setFillAfter(true);
				backgroundView.startAnimation(animAlpha);
			} else {
				// In centered mode the content fades and shrinks to 90% around its own center
				// while the background fades; both last 200 ms.
				AnimationSet animSet = new AnimationSet(false);
				Animation animAlpha = new AlphaAnimation(1f, 0f);
				animAlpha.setFillAfter(true);
				animAlpha.setDuration(200);
				Animation scaleAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnim.setDuration(200);
				scaleAnim.setFillAfter(true);
				animSet.addAnimation(animAlpha);
				animSet.addAnimation(scaleAnim);
				animSet.setDuration(200);
				contentLayout.startAnimation(animSet);

				animAlpha = new AlphaAnimation(1f, 0f);
				animAlpha.setDuration(200);
				animAlpha.setInterpolator(new AccelerateInterpolator());
				// As in the bottom mode, only the background fade carries the listener that really
				// closes the window.
				animAlpha.setAnimationListener(new DismissAnimationListener(
						this));
				animAlpha.setFillAfter(true);
				backgroundView.startAnimation(animAlpha);
			}
		}
	}

	@Override
	public void show() {
		if (dismissed) {
			// The window is shown first so the views are attached when their animations start.
			super.show();
			if (!centered) {// 居底部的显示
				// Fade in background
				Animation animAlpha = new AlphaAnimation(0f, 1f);
				animAlpha.setDuration(500);
				animAlpha.setFillBefore(true);
				animAlpha.setInterpolator(new DecelerateInterpolator());
				backgroundView.startAnimation(animAlpha);
				// Show from bottom to top
				Animation animSlideUp = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.ABSOLUTE, this.screenHeight,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				// The content starts screenHeight pixels below its place and rises over 500 ms,
				// overshooting slightly before it settles.
				animSlideUp.setInterpolator(new OvershootInterpolator(0.7f));
				animSlideUp.setDuration(500);
				// fillBefore applies the start offset before the first frame, so the content does
				// not flash in its final place.
				animSlideUp.setFillBefore(true);
				contentLayout.startAnimation(animSlideUp);
			} else {// 居中的显示
				Animation animAlpha = new AlphaAnimation(0f, 1f);
				animAlpha.setDuration(200);
				animAlpha.setFillBefore(true);
				animAlpha.setInterpolator(new DecelerateInterpolator());
				backgroundView.startAnimation(animAlpha);

				AnimationSet animSet = new AnimationSet(false);
				// The centered content scales up from 90% and fades in over 200 ms, matching the
				// reverse of the centered exit.
				animAlpha = new AlphaAnimation(0f, 1f);
				animAlpha.setFillAfter(true);
				animAlpha.setDuration(200);
				Animation scaleAnim = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnim.setDuration(200);
				scaleAnim.setFillAfter(true);
				animSet.addAnimation(animAlpha);
				animSet.addAnimation(scaleAnim);
				animSet.setDuration(200);
				contentLayout.startAnimation(animSet);
			}
			// Cleared only after the animations start, so a second show call does nothing until
			// dismiss has run.
			dismissed = false;
		}
	}

	/**
	 * Calls Dialog.dismiss directly, skipping the animated override; package-private for
	 * DismissAnimationListener.
	 */
	void superDismiss() {
		super.dismiss();
	}
}
