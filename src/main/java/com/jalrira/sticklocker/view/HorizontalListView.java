/*
 * Scrolls by keeping two values: currentX, the position shown, and scrollOffset, the target. Each
 * layout pass takes the difference dx, recycles children that would move fully off either side,
 * asks the adapter for children to fill the gaps, and shifts all children by dx. Flings drive the
 * Scroller, which onLayout reads, and a HorizontalListLayoutRunnable is posted while the Scroller
 * is unfinished. maxX stays unbounded until the last item has been laid out. When dataChanged is
 * set, the next layout rebuilds from the start and scrolls back to the old position.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list laid out from left to right, scrolled and flung by touch: the DIY editor's horizontal
 * chooser. Children are made by the adapter as they come into view and reused as they leave it.
 * firstPosition is the adapter position just left of the first child (-1 at the start), so child i
 * shows position firstPosition + 1 + i.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    int firstPosition = -1;
    /**
     * The next adapter position to add on the right, one past the last child.
     */
    private int lastPosition = 0;
    /** The scroll position shown, and the one the next layout moves to. */
    private int currentX;
    /**
     * Target scroll position; onLayout clamps it to the range 0 to maxX and then moves currentX to
     * it.
     */
    int scrollOffset;
    /**
     * Unbounded until the last item is laid out, so scrolling to the right is not capped before
     * the end of the content is known.
     */
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first child, relative to this view. */
    private int displayOffset = 0;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Queue<View> recycled = new LinkedList<View>();
    private final DataSetObserver observer = new HorizontalListDataObserver(this);
    AdapterView.OnItemSelectedListener selectedListener;
    AdapterView.OnItemClickListener clickListener;
    AdapterView.OnItemLongClickListener longClickListener;
    boolean dataChanged = false;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
    }

    /** Back to the start: no children, scrolled to the left end. */
    synchronized void reset() {
        firstPosition = -1;
        lastPosition = 0;
        displayOffset = 0;
        currentX = 0;
        scrollOffset = 0;
        maxX = Integer.MAX_VALUE;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        clickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        // The new adapter must not be null, because the observer is registered on it without a
        // check.
        adapter.registerDataSetObserver(observer);
        reset();
    }

    @Override
    public View getSelectedView() {
        // Selection is not supported: no selected view is reported, and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // The data changed: lay the children out anew where the list was.
            int oldX = currentX;
            // reset sets currentX to 0, so the old position becomes the target, and the dx below
            // scrolls the rebuilt children back to it.
            reset();
            scrollOffset = oldX;
            dataChanged = false;
        }
        // While a fling runs, the Scroller's current x becomes the target.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
        }
        // Reaching either end stops any fling, so the fling does not keep pushing past the limit.
        if (scrollOffset <= 0) {
            scrollOffset = 0;
            scroller.forceFinished(true);
        }
        if (scrollOffset >= maxX) {
            scrollOffset = maxX;
            scroller.forceFinished(true);
        }
        // dx is how far the children move in this pass: scrolling from 0 to 50 gives a dx of -50,
        // shifting everything 50 px to the left.
        int dx = currentX - scrollOffset;
        // Order matters. Hidden children are recycled first so that fillList sees the real edges
        // and can reuse their views, and positioning runs last over the final set of children.
        removeHiddenChildren(dx);
        fillList(dx);
        positionChildren(dx);
        currentX = scrollOffset;
        // An unfinished Scroller needs another layout to advance, so a runnable is posted instead
        // of running that layout inside this pass.
        if (!scroller.isFinished()) {
            post(new HorizontalListLayoutRunnable(this));
        }
    }

    private void addChild(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        // AT_MOST lets each child be as wide and tall as it wants, up to this view's size.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    private void fillList(int dx) {
        View last = getChildAt(getChildCount() - 1);
        int rightEdge = last == null ? 0 : last.getRight();
        // Adds children on the right while the right edge, after moving by dx, is still inside the
        // view and adapter items remain.
        while (rightEdge + dx < getWidth() && lastPosition < adapter.getCount()) {
            View child = adapter.getView(lastPosition, recycled.poll(), this);
            addChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (lastPosition == adapter.getCount() - 1) {
                // Once the last item is added, maxX becomes the content width past the view. With
                // currentX 0, rightEdge 1500 and a width of 1080, it is 420; content narrower than
                // the view gives 0.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            lastPosition++;
        }
        View first = getChildAt(0);
        int leftEdge = first == null ? 0 : first.getLeft();
        // Adds children on the left while the shifted left edge is still inside the view and
        // positions remain before the first child. displayOffset moves left by each new width, so
        // positionChildren starts at the new first child.
        while (leftEdge + dx > 0 && firstPosition >= 0) {
            View child = adapter.getView(firstPosition, recycled.poll(), this);
            addChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            firstPosition--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeHiddenChildren(int dx) {
        View child = getChildAt(0);
        // A child whose right edge would be at or left of 0 after the shift is recycled.
        // displayOffset grows by its width, so the next child becomes the first child in its
        // place.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            firstPosition++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // On the right, children that would start at or past the view's width are recycled, and
        // lastPosition steps back so that fillList can add them again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            lastPosition--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionChildren(int dx) {
        // Children are laid edge to edge from displayOffset, all at top 0 with their measured
        // height.
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        // Children see the event first, and the gesture detector always sees it too; if either
        // handles it, the rest of the gesture keeps coming.
        return gestureDetector.onTouchEvent(event) || handled;
    }

    boolean handleFling(MotionEvent current, MotionEvent previous, float velocityX, float velocityY) {
        synchronized (this) {
            // The velocity is negated because a leftward swipe, which has negative velocity, must
            // increase the scroll offset; the fling is bounded to the range 0 to maxX.
            scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean handleDown(MotionEvent event) {
        // A touch down stops any running fling, so the list holds still under the finger.
        scroller.forceFinished(true);
        return true;
    }
}
