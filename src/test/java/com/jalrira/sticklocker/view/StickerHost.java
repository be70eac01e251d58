package com.jalrira.sticklocker.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.BaseStyle;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The lock scene a sticker is placed in, answering its listeners as LockContainer does: a delete
 * removes the view, a relayout updates its params, and the panel container holds its tool panel.
 */
class StickerHost extends RelativeLayout implements ThemeViewListener, ChildViewListener,
		ViewClickListener {
	final LinearLayout panel;
	final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	BaseStyle deleted;
	View clicked;

	StickerHost() {
		super(Robolectric.buildActivity(Activity.class).setup().get());
		panel = new LinearLayout(getContext());
		((Activity) getContext()).setContentView(this);
	}

	/** Adds the sticker where its model says, as LockContainer.addSticker does, and draws it. */
	void place(View sticker, BaseStyle style) {
		params.leftMargin = style.positionX;
		params.topMargin = style.positionY;
		addView(sticker, params);
		draw(sticker);
	}

	static void draw(View sticker) {
		sticker.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
	}

	/** A finger put down at (x, y) in the sticker, moved to (toX, toY) and lifted there. */
	static void touch(View sticker, float x, float y, float toX, float toY) {
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
		draw(sticker);
	}

	/** Drags the sticker by (30, 40), taking it at (x, y). */
	static void drag(View sticker, float x, float y) {
		touch(sticker, x, y, x + 30, y + 40);
	}

	/**
	 * Takes the bottom-right handle (of the given half size) a quarter round the sticker's centre,
	 * reach times as far out from it.
	 */
	void turnQuarter(View sticker, int handle, float reach) {
		float dx = params.width / 2 - handle;
		float dy = params.height / 2 - handle;
		touch(sticker, params.width - handle, params.height - handle,
				params.width / 2 - reach * dy, params.height / 2 + reach * dx);
	}

	/** Lets the main looper's clock run on, delivering ticks and broadcasts. */
	static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Override
	public void onDelete(BaseStyle base, View container) {
		deleted = base;
		removeView(container);
	}

	@Override
	public void updateChildLayout(View view, RelativeLayout.LayoutParams layoutParams) {
		updateViewLayout(view, layoutParams);
	}

	@Override
	public void onViewClick(View view) {
		clicked = view;
	}
}
