/*
 * Turns GestureDetector callbacks into HorizontalListView actions. Down and fling go to the view's
 * own handlers. A scroll adds to scrollOffset under the view's lock and requests a layout. A long
 * press or a confirmed tap finds the child under the finger by its screen bounds and reports it to
 * whichever listeners are set. Every reported position is firstPosition plus the child index plus
 * one, and that same value is used to look up the adapter item id.
 */
package com.jalrira.sticklocker.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener
  extends GestureDetector.SimpleOnGestureListener
{
  final HorizontalListView listView;

  HorizontalListGestureListener(HorizontalListView listView)
  {
    this.listView = listView;
    
  }

  /**
   * Compares raw screen coordinates with the child's rectangle on screen, so the hit test does not
   * depend on the list's scroll or its parents' offsets. Rect.contains leaves out the right and
   * bottom edges.
   */
  private boolean isTouchInside(MotionEvent touchEvent, View view)
  {
    Rect rect = new Rect();
    int[] locationOnScreen = new int[2];
    view.getLocationOnScreen(locationOnScreen);
    int left = locationOnScreen[0];
    int right = left + view.getWidth();
    int top = locationOnScreen[1];
    int bottom = top + view.getHeight();
    rect.set(left, top, right, bottom);
    return rect.contains((int)touchEvent.getRawX(), (int)touchEvent.getRawY());
  }

  public boolean onDown(MotionEvent event)
  {
    return this.listView.handleDown(event);
  }

  public boolean onFling(MotionEvent eventCurrent, MotionEvent eventPrevious, float xVelocity, float yVelocity)
  {
    return this.listView.handleFling(eventCurrent, eventPrevious, xVelocity, yVelocity);
  }

  public void onLongPress(MotionEvent event)
  {
    int childCount = this.listView.getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      View childAt = this.listView.getChildAt(i);
      if (!isTouchInside(event, childAt))
        continue;
      if (this.listView.longClickListener != null) {
        // For example, with firstPosition 4 the third child (i = 2) is reported as position 7.
        this.listView.longClickListener.onItemLongClick(this.listView, childAt, 1 + (i + this.listView.firstPosition), this.listView.adapter.getItemId(1 + (i + this.listView.firstPosition)));
      }
      break;
    }
  }

  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    synchronized (this.listView)
    {
      // distanceX is the movement since the previous scroll event, and the int cast drops its
      // fraction on every event.
      this.listView.scrollOffset += (int) distanceX;
    }
    this.listView.requestLayout();
    return true;
  }

  public boolean onSingleTapConfirmed(MotionEvent event)
  {
    // Only the first child that contains the tap is reported. Tapping the gap between children
    // still returns true.
    for (int i = 0; i < this.listView.getChildCount(); i++)
    {
      View childAt = this.listView.getChildAt(i);
      if (!isTouchInside(event, childAt))
        continue;
      if (this.listView.clickListener != null) {
        this.listView.clickListener.onItemClick(this.listView, childAt, 1 + (i + this.listView.firstPosition), this.listView.adapter.getItemId(1 + (i + this.listView.firstPosition)));
      }
      if (this.listView.selectedListener != null){
        this.listView.selectedListener.onItemSelected(this.listView, childAt, 1 + (i + this.listView.firstPosition), this.listView.adapter.getItemId(1 + (i + this.listView.firstPosition)));
      }
      break;
    }
    return true;
  }
}
