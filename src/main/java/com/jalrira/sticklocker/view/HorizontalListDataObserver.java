/*
 * Passes adapter data events on to a HorizontalListView. A change only sets dataChanged under the
 * view's lock, while an invalidation resets the view. Both then redraw the view and request a new
 * layout.
 */
package com.jalrira.sticklocker.view;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView listView)
    {
      this.listView = listView;
    }

    public void onChanged()
    {
      synchronized (this.listView)
      {
        this.listView.dataChanged = true;
      }
      this.listView.invalidate();
      this.listView.requestLayout();
    }

    public void onInvalidated()
    {
      this.listView.reset();
      this.listView.invalidate();
      this.listView.requestLayout();
    }
  }
