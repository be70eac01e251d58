/*
 * Checks the couple, slide and free locks by dispatching drags to them and counting how often the
 * shared LifecycleListener reports an open. Each test builds its lock from a layout or a
 * constructor, attaches the listener, sends one down-move-up drag per attempt and compares opened
 * after each. JUnit makes a new instance for every test, so opened starts at 0 in each.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.model.ImageFrames;
import com.jalrira.sticklocker.model.LayoutItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The couple, slide and free locks, which need no secret, set up as LockContainer.addLockItem
 * sets them up on the live lock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private int opened;
    /**
     * Counts onOpen calls; onClose is ignored.
     */
    private final LifecycleListener listener = new LifecycleListener() {
        public void onOpen() {
            opened++;
        }

        public void onClose() {
        }
    };

    /**
     * Sends only one move event, straight from start to end. The looper is idled afterwards so
     * anything the view posted runs before the assert.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coupleLockOpensWhenAHalfIsDraggedPastTheMiddle() {
        CoupleLockView view = (CoupleLockView) LayoutInflater.from(context).inflate(R.layout.couple_lock_view, null);
        view.setListener(listener);
        view.setSource(new ImageFrames());
        // Distances are fractions of the screen width, so the test holds for any display size.
        int width = context.getResources().getDisplayMetrics().widthPixels;

        // An eighth of the width is short of the middle and must not open; three quarters passes
        // it.
        drag(view.dragLeft, 0, 0, width / 8, 0);
        assertEquals(0, opened);
        drag(view.dragLeft, 0, 0, width * 3 / 4, 0);
        assertEquals(1, opened);
    }

    @Test
    public void coupleHalvesInflatedFromALayoutFollowTheFinger() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        View left = new CoupleDragViews(context, attrs);
        View right = new CoupleRightDragView(context, attrs);
        // Layout gives each half a place: the left half spans 0 to 100 and the right half spans
        // 150 to 250.
        left.layout(0, 0, 100, 100);
        right.layout(150, 0, 250, 100);

        drag(left, 0, 0, 50, 0);
        drag(right, 0, 0, -50, 0);
        // Each half followed its 50 px drag: the left one moved from 0 to 50 and the right one
        // from 150 to 100.
        assertEquals(50, left.getLeft());
        assertEquals(100, right.getLeft());
    }

    @Test
    public void servedSlideLockOpensOnlyWhenTheSliderIsDroppedOnTheTarget() throws Exception {
        SlideLockView view = (SlideLockView) LayoutInflater.from(context).inflate(R.layout.slide_lock_view, null);
        view.setListener(listener);
        // The lock of the served theme "Green Slide", as ThemeConfigLoader reads it.
        String config = new String(Files.readAllBytes(Paths.get("stubs/server-data/themes/3/config.json")), "UTF-8");
        // readLock returns the lock model, and the cast to LayoutItem holds for this served lock.
        LayoutItem item = (LayoutItem) ThemeConfigLoader.readLock(context, new JSONObject(config).getJSONObject("lock"), null);
        view.setItem(item);
        // Measures and lays out at exactly 320 × 320, so the view has a fixed size before any
        // touch.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 320);

        // A drag with no movement must not open.
        drag(view.slider, 10, 10, 10, 10);
        assertEquals(0, opened);
        drag(view.slider, 10, 10, 60, 30);
        assertEquals(0, opened);
        // Dropped away from the target, the slider's layout x is back at the item's slider x.
        assertEquals(item.getSliderX(), ((AbsoluteLayout.LayoutParams) view.slider.getLayoutParams()).x);
        // Moving by the target offset minus the slider offset brings the grab point onto the
        // target, which opens the lock.
        drag(view.slider, 10, 10, 10 + item.getTargetX() - item.getSliderX(), 10 + item.getTargetY() - item.getSliderY());
        assertEquals(1, opened);
    }

    @Test
    public void freeLockOpensOnASwipe() {
        FreeLockerView view = new FreeLockerView(context);
        view.setListener(listener);

        // A 10 px sideways move is ignored; a 300 px upward swipe from y 400 to 100 opens.
        drag(view, 100, 100, 110, 100);
        assertEquals(0, opened);
        drag(view, 100, 400, 100, 100);
        assertEquals(1, opened);
    }
}
