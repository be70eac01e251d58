/*
 * Checks the 9-dot and 12-dot pattern locks. A pattern is saved, the view is built as on the live
 * screen, and strokes are dispatched through 100 px cells while a shared TextView collects the
 * view's messages and opened counts onOpen calls. Both locks reject a short stroke with a message,
 * lock out after ten wrong strokes, ignore input while locked, and accept the stored pattern once
 * the main looper has run past the lockout. A third test counts the paths drawn for a stroke still
 * in progress.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.LockPattern12Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 9-dot and 12-dot pattern locks, set up as LockContainer.addLockItem sets them up on the
 * live lock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Given to each view as its message view; the tests read the view's texts from it.
     */
    private final TextView message = new TextView(context);
    private int opened;
    private final LifecycleListener listener = new LifecycleListener() {
        public void onOpen() {
            opened++;
        }

        public void onClose() {
        }
    };

    /**
     * A 300 × 300 item fits three rows and three columns of 100 px cells.
     */
    private LockPatternView nineDots() {
        BackgroundItem item = new BackgroundItem();
        item.setWidth(300);
        item.setHeight(300);
        LockPatternView view = (LockPatternView) LayoutInflater.from(context).inflate(R.layout.nine_pattern_locker_layout, null);
        view.setEditMode(false);
        view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        view.setShowIndicator(false);
        view.setConfig(item);
        view.reloadBitmap();
        view.setMessageView(message);
        view.setOnPatternCompleteListener(listener);
        return view;
    }

    /**
     * 300 × 400 gives three columns and four rows, so row 3 is the bottom row.
     */
    private LockPatternView_12 twelveDots() {
        LockPattern12Item item = new LockPattern12Item();
        item.setWidth(300);
        item.setHeight(400);
        LockPatternView_12 view = (LockPatternView_12) LayoutInflater.from(context).inflate(R.layout.twelve_pattern_locker_layout, null);
        view.setEditMode(false);
        view.setPositionParams(new RelativeLayout.LayoutParams(-2, -2));
        view.setOverlayEnabled(false);
        view.setSettings(item);
        view.reloadNormalBitmaps();
        view.setMessageView(message);
        view.setOnPatternCompleteListener(listener);
        return view;
    }

    /** Draws one stroke through the cells {row, column} of a grid whose cells are 100 px square. */
    private static void draw(View view, int left, int top, int[]... cells) {
        // The first cell gets ACTION_DOWN, later ones get ACTION_MOVE, and the last also gets
        // ACTION_UP, so one call makes one complete stroke.
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cells are {row, column}: the column picks x and the row picks y. For example, {1, 2}
            // with offsets of 0 is (250, 150).
            float x = left + cells[i][1] * 100 + 50;
            float y = top + cells[i][0] * 100 + 50;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void nineDotsOpenOnTheSavedPatternAndLockOutAfterTenMisses() {
        new PatternStorage(context).savePattern(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2)));
        LockPatternView view = nineDots();
        // The grid's offsets inside the view come from the view itself, so cell centres line up
        // with its dots.
        int left = view.getLeftOffset();
        int top = view.getTopOffset();

        draw(view, left, top, new int[]{0, 0}, new int[]{0, 1}, new int[]{0, 2});
        // Three cells against a four-cell pattern show this message, and the stroke is not counted
        // as a miss.
        assertEquals("输入长度不够，请重试", message.getText());
        assertEquals(0, view.wrongCount);
        // Ten wrong four-cell strokes, along the bottom row and then up, reach the lockout.
        for (int miss = 1; miss <= 10; miss++) {
            draw(view, left, top, new int[]{2, 0}, new int[]{2, 1}, new int[]{2, 2}, new int[]{1, 2});
        }
        assertEquals("错误次数过多,请30秒后再试", message.getText());
        assertEquals(0, opened);

        // Three seconds into the lockout the view is disabled and the message shows a countdown;
        // the right stroke is then ignored.
        idle(3000);
        assertFalse(view.isEnabled());
        assertTrue(message.getText().toString().endsWith("秒后重试"));
        draw(view, left, top, new int[]{0, 0}, new int[]{0, 1}, new int[]{0, 2}, new int[]{1, 2});
        assertEquals(0, opened);

        // 33 s after the tenth miss the lockout is over and the miss count is back at 0.
        idle(30000);
        assertTrue(view.isEnabled());
        assertEquals(0, view.wrongCount);
        // (0,1) is never touched, yet the stroke opens: the view adds the dot passed over between
        // (0,0) and (0,2).
        draw(view, left, top, new int[]{0, 0}, new int[]{0, 2}, new int[]{1, 2});
        assertEquals(1, opened);
    }

    @Test
    public void twelveDotsOpenOnTheSavedPatternAndLockOutAfterTenMisses() {
        // The 12-dot pattern runs bottom-left, bottom-middle, then up the middle column.
        new LegacyPatternStorage(context).savePattern(Arrays.asList(Cell12.of(3, 0), Cell12.of(3, 1), Cell12.of(2, 1), Cell12.of(1, 1)));
        LockPatternView_12 view = twelveDots();
        int left = view.getColumnOffset();
        int top = view.getRowOffset();

        // Two cells are too few and bring the same message as on the nine-dot lock.
        draw(view, left, top, new int[]{3, 0}, new int[]{3, 1});
        assertEquals("输入长度不够，请重试", message.getText());
        for (int miss = 1; miss <= 10; miss++) {
            draw(view, left, top, new int[]{0, 0}, new int[]{0, 1}, new int[]{0, 2}, new int[]{1, 2});
        }
        assertEquals("错误次数过多,请30秒后再试", message.getText());

        // While the lock is out, the stored pattern does not open it.
        idle(3000);
        assertFalse(view.isEnabled());
        draw(view, left, top, new int[]{3, 0}, new int[]{3, 1}, new int[]{2, 1}, new int[]{1, 1});
        assertEquals(0, opened);

        // After 33 s in all, the view is enabled and the same stroke opens it.
        idle(30000);
        assertTrue(view.isEnabled());
        draw(view, left, top, new int[]{3, 0}, new int[]{3, 1}, new int[]{2, 1}, new int[]{1, 1});
        assertEquals(1, opened);
    }

    @Test
    public void twelveDotsDrawTheStrokeWhileThePathIsVisible() {
        LockPatternView_12 view = twelveDots();
        // A no-op layout listener is set before drawing.
        view.setLayoutListener((child, params) -> { });
        view.setPathVisible(true);
        int left = view.getColumnOffset();
        int top = view.getRowOffset();
        // Down on row 0, column 0, then a move to column 1 with no ACTION_UP, so the stroke is
        // still in progress.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left + 50, top + 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left + 150, top + 50, 0));
        int[] paths = {0};
        // A 1 × 1 canvas whose drawPath only counts calls and draws nothing.
        view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paths[0]++;
            }
        });
        // Exactly one path is drawn for the stroke in progress.
        assertEquals(1, paths[0]);
    }
}
