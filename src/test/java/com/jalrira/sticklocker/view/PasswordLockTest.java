/*
 * Checks the picture, love and word password locks against a stored password of 2580, entered as
 * four taps on a grid of 100 px cells. Before each test the password is saved and a 4-key
 * PasswordIndView is inflated. Each lock is set up as on the live screen and given that indicator
 * and the counting listener. It is then fed a wrong sequence and the right one, and the looper is
 * advanced so its clearing and opening run. opened counts onOpen calls and starts at 0 in every
 * test.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.model.AnimationFrames;
import com.jalrira.sticklocker.model.PreviewFrames;
import com.jalrira.sticklocker.model.ThemeBase;
import com.jalrira.sticklocker.model.WordPasswordItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picture, love and word password locks, set up as LockContainer.addLockItem sets them up on
 * the live lock screen: four keys are checked against the stored password.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLockTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PasswordIndView indicator;
    private int opened;
    private final LifecycleListener listener = new LifecycleListener() {
        public void onOpen() {
            opened++;
        }

        public void onClose() {
        }
    };

    @Before
    public void storePassword() {
        // Saved before any lock is built, so each lock checks against 2580.
        new PasswordStorage(context).savePassword("2580");
        indicator = (PasswordIndView) LayoutInflater.from(context).inflate(R.layout.password_layout, null)
                .findViewById(R.id.passwordIndView);
        // Four keys fill the indicator.
        indicator.setMaxCount(4);
    }

    /**
     * 300 × 400 fits three columns and four rows of 100 px cells, the grid the tap helper aims at.
     */
    private static <T extends ThemeBase> T sized(T item) {
        item.setWidth(300);
        item.setHeight(400);
        return item;
    }

    /** Taps the keys in order; cells are 100 px square, cell i at column i % 3 and row i / 3. */
    private static void tap(View view, int offset, int... cells) {
        for (int cell : cells) {
            // For example, cell 10 is column 1, row 3, so with offset 0 it is tapped at (150,
            // 350).
            float x = offset + cell % 3 * 100 + 50;
            float y = offset + cell / 3 * 100 + 50;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private static void idle() {
        // Half a second lets the view's delayed clearing or opening run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void layOut(View view) {
        // Two zero specs are UNSPECIFIED, so the view takes the size it wants and is then laid out
        // at that size.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void pictureLockOpensOnItsPasswordAndClearsAWrongOne() {
        ImagePasswordLockView view = (ImagePasswordLockView) LayoutInflater.from(context).inflate(R.layout.imagepassword_locker_layout, null);
        view.setFrameVisible(false);
        view.setParams(new RelativeLayout.LayoutParams(-2, -2));
        view.setIndicatorVisible(false);
        view.setTouchEnabled(true);
        view.setOverlayEnabled(false);
        view.setFrames(sized(new AnimationFrames()));
        view.refreshBitmaps();
        view.setPasswordIndicator(indicator);
        view.setLifecycleListener(listener);
        // The picture lock's grid starts 8 px plus half the indicator background icon in from the
        // edge.
        int offset = 8 + context.getResources().getDrawable(R.drawable.layout_bg_indicator).getIntrinsicWidth() / 2;

        tap(view, offset, 1, 2, 3, 4);
        // A wrong entry starts an animation and empties firstInput at once; the indicator count is
        // cleared only after idling.
        assertNotNull(view.getAnimation());
        assertEquals("", view.firstInput);
        idle();
        assertEquals(0, indicator.inputCount);
        assertEquals(0, opened);

        // On this lock, cells 2, 5, 8 and 0 enter 2580.
        tap(view, offset, 2, 5, 8, 0);
        idle();
        assertEquals(1, opened);
    }

    @Test
    public void loveLockOpensOnItsPasswordAndClearsAWrongOne() {
        LoveLockView view = (LoveLockView) LayoutInflater.from(context).inflate(R.layout.love_locker_layout, null);
        view.setEditable(false);
        view.setLockLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        view.setShowControls(false);
        view.setShown(true);
        view.setEditMode(false);
        view.setItem(sized(new PreviewFrames()));
        view.reloadBitmap();
        view.setIndicator(indicator);
        view.setListener(listener);
        layOut(view);

        // Keys 1-9 are cells 0-8, key 0 is cell 10.
        tap(view, 0, 0, 1, 2, 3);
        assertNotNull(view.getAnimation());
        idle();
        assertEquals(0, indicator.inputCount);
        assertEquals(0, opened);

        // Keys 2, 5, 8 and 0 are cells 1, 4, 7 and 10.
        tap(view, 0, 1, 4, 7, 10);
        idle();
        assertEquals(1, opened);
    }

    @Test
    public void wordLockOpensOnItsPasswordAndClearsAWrongOne() {
        WordPasswordLockView view = (WordPasswordLockView) LayoutInflater.from(context).inflate(R.layout.wordpassword_locker_layout, null);
        view.setLockLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        view.setShowControls(false);
        view.setShown(true);
        view.setEditMode(false);
        view.setItem(sized(new WordPasswordItem()));
        view.setIndicator(indicator);
        view.setListener(listener);
        layOut(view);

        tap(view, 0, 2, 5, 8, 1);
        // A wrong entry empties firstPassword at once.
        assertEquals("", view.firstPassword);
        idle();
        assertEquals(0, opened);

        // Cells 2, 5, 8 and 0 enter 2580 here; the wrong try differed only in its last key.
        tap(view, 0, 2, 5, 8, 0);
        idle();
        assertEquals(1, opened);
    }
}
