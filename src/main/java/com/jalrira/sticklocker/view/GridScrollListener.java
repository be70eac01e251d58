/*
 * Passes scroll positions from a list back to its HeaderAndFooterGridview and asks for more data
 * when scrolling stops at the end.
 */
package com.jalrira.sticklocker.view;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {
    final HeaderAndFooterGridview gridView;

    GridScrollListener(HeaderAndFooterGridview gridview) {
        gridView = gridview;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.gridView.setFirstVisibleItem(firstVisibleItem);
        this.gridView.setVisibleItemCount(visibleItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case SCROLL_STATE_IDLE:
            // The check runs on the change to idle rather than in onScroll, so a fling that
            // reaches the end makes one request when it stops. With no listener set, nothing
            // happens.
            if ((view.getLastVisiblePosition() == view.getCount() - 1)
                    && (this.gridView.loadMoreListener != null)) {
                this.gridView.loadMoreListener.onLoadMore();
            }

            break;
        }
    }

}
