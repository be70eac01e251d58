package com.jalrira.sticklocker.view;

/**
 * Told by HeaderAndFooterGridview when scrolling stops with the last item in view.
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
