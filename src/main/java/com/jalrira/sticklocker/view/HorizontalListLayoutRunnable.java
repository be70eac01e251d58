/*
 * Calls requestLayout on a HorizontalListView, so that call can be passed around as a Runnable.
 */
package com.jalrira.sticklocker.view;

class HorizontalListLayoutRunnable
  implements Runnable
{
  final HorizontalListView listView;

  HorizontalListLayoutRunnable(HorizontalListView listView)
  {
    this.listView = listView;
  }

  public void run()
  {
    this.listView.requestLayout();
  }
}
