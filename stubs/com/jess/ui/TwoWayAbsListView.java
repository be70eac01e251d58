package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Replacement of the jess two-way list base (the library isn't served): a horizontal strip of the
 * adapter's items that reports its scrolling to an OnScrollListener.
 */
public abstract class TwoWayAbsListView extends TwoWayAdapterView {
	/** Scroll states, as the platform's AbsListView numbers them. */
	public static final int SCROLL_STATE_IDLE = 0;
	public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

	public interface OnScrollListener {
		void onScrollStateChanged(TwoWayAbsListView view, int scrollState);

		void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount);
	}

	private OnScrollListener scrollListener;

	public TwoWayAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	/** The row that holds the item views. */
	abstract ViewGroup getRow();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scrollListener != null) {
			int action = event.getActionMasked();
			// A touch down, even a tap, is reported as touch scrolling and any lift as idle;
			// AbsListView waits for movement past the touch slop and reports flings as a state of
			// their own.
			if (action == MotionEvent.ACTION_DOWN) {
				scrollListener.onScrollStateChanged(this, SCROLL_STATE_TOUCH_SCROLL);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				scrollListener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);
		if (scrollListener != null) {
			ViewGroup row = getRow();
			int first = 0;
			while (first < row.getChildCount() && row.getChildAt(first).getRight() <= left) {
				first++;
			}
			int last = first;
			while (last < row.getChildCount() && row.getChildAt(last).getLeft() < left + getWidth()) {
				last++;
			}
			scrollListener.onScroll(this, first, last - first, row.getChildCount());
		}
	}
}
