/*
 * Drives each of the four secret set-up screens through Robolectric. start writes a theme folder's
 * config.json with the given lock type and launches the screen with that folder as its theme_path
 * extra. touch then feeds strokes or taps onto a grid of 100 px cells, three columns wide, and the
 * checks read the saved secret back through the same storage classes the lock screen uses. start
 * sets the theme field, which assertApplied and the line-style check later read, so every test
 * must call start first.
 */
package com.jalrira.sticklocker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.view.Cell;
import com.jalrira.sticklocker.view.Cell12;
import com.jalrira.sticklocker.view.LegacyPatternStorage;
import com.jalrira.sticklocker.view.PasswordStorage;
import com.jalrira.sticklocker.view.PatternStorage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four set-up screens, each started with a theme folder's path as the theme preview starts
 * them: the secret is given twice, saved where the lock screen checks it, and the theme applied.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSetupTest {
    /**
     * Folder of the theme under test, named after the screen class so that each screen gets its
     * own config.json.
     */
    private File theme;

    private <T extends Activity> T start(Class<T> screen, String lock) {
        theme = new File(Storage.THEME_PATH, screen.getSimpleName());
        // lock is spliced in as raw JSON text, so passing "3" puts the number 3 in the type field,
        // not a string.
        FileUtils.writeText(new File(theme, "config.json").getPath(),
                "{\"lock\": {\"type\": " + lock + ", \"top\": 300, \"width\": 300}}");
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("theme_path", theme.getPath())).setup().get();
        // Drawing once into a 1x1 bitmap runs the lock view's draw pass before any test reads its
        // offsets or sends touches.
        lockView(activity).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return activity;
    }

    /** One stroke (or, with tap, one tap each) through the cells, 100 px square from the offset. */
    private static void touch(View view, int offset, boolean tap, int... cells) {
        for (int i = 0; i < cells.length; i++) {
            // Cell c lies in column c % 3 and row c / 3, and the touch is centred 50 px into that
            // square. For example, cell 10 with offset 0 is column 1, row 3, so it lands at (150,
            // 350).
            float x = offset + cells[i] % 3 * 100 + 50;
            float y = offset + cells[i] / 3 * 100 + 50;
            // Without tap, only the first cell gets ACTION_DOWN and only the last gets ACTION_UP,
            // so the moves join all the cells into one stroke. With tap, each cell gets its own
            // down, move and up.
            if (tap || i == 0) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            if (tap || i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Advancing the main looper by 500 ms lets work the view posted after the gesture run
        // before the caller checks the tip text or the storage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void assertApplied(Activity screen) {
        // Once pending work settles, the applied theme path must be the theme folder's name under
        // the app's files directory rather than the original folder, and the set-up screen must
        // have finished itself.
        StartApp.settle();
        assertEquals(new File(screen.getFilesDir(), theme.getName()).getPath(),
                LockApplication.getInstance().getConfig().getThemePath());
        assertTrue(screen.isFinishing());
    }

    private static View lockView(Activity screen) {
        // The lock view is the first child of the locker main panel; the password and picture
        // tests send their touches straight to it.
        return ((ViewGroup) screen.findViewById(R.id.locker_main_panel)).getChildAt(0);
    }

    @Test
    public void twelveDotPatternWithItsLineStyle() throws Exception {
        CreateGesture12PasswordActivity screen = start(CreateGesture12PasswordActivity.class, "3");
        // touch adds this row offset to both x and y, so cell 0 starts at (offset, offset).
        int offset = screen.patternView.getRowOffset();
        // Picking line style 2 and toggling line display are checked below as line_color and
        // line_show=false in the theme's config.json.
        screen.findViewById(R.id.locker_line_style_2).performClick();
        screen.findViewById(R.id.locker_show_line).performClick();

        // Three dots are rejected as too short. 9,10,7,4 is taken as the first choice, and the
        // differing second stroke sends the screen back to the first-choice prompt, so the stroke
        // 0,1,2,5 drawn twice is what gets saved.
        touch(screen.patternView, offset, false, 0, 1, 2);
        assertEquals(screen.getString(R.string.pattern_text_choice_too_short), screen.tipView.getText());
        touch(screen.patternView, offset, false, 9, 10, 7, 4);
        assertEquals(screen.getString(R.string.pattern_text_choice_confirm), screen.tipView.getText());
        touch(screen.patternView, offset, false, 9, 10, 7, 5);
        assertEquals(screen.getString(R.string.pattern_text_first_choice), screen.tipView.getText());
        touch(screen.patternView, offset, false, 0, 1, 2, 5);
        touch(screen.patternView, offset, false, 0, 1, 2, 5);

        // Cell12.of takes row then column, so cell 5 is row 1, column 2. The rejected attempt
        // 9,10,7,4 must not have been stored.
        assertTrue(new LegacyPatternStorage(screen).checkPattern(
                Arrays.asList(Cell12.of(0, 0), Cell12.of(0, 1), Cell12.of(0, 2), Cell12.of(1, 2))));
        assertFalse(new LegacyPatternStorage(screen).checkPattern(
                Arrays.asList(Cell12.of(3, 0), Cell12.of(3, 1), Cell12.of(2, 1), Cell12.of(1, 1))));
        JSONObject lock = new JSONObject(FileUtils.readText(new File(theme, "config.json"))).getJSONObject("lock");
        assertEquals(0xff00a6e9, lock.getInt("line_color"));
        assertFalse(lock.getBoolean("line_show"));
        assertApplied(screen);
    }

    @Test
    public void nineDotPattern() {
        CreateGesturePasswordActivity screen = start(CreateGesturePasswordActivity.class, "2");
        // The nine-dot view reports its grid start through getTopOffset instead of a row offset.
        int offset = screen.patternView.getTopOffset();

        // 0,4,8 is a three-dot diagonal and too short. The mismatched pair 6,7,8,5 and 6,7,8,4
        // resets to the first prompt, so 0,3,6,7 drawn twice is saved, which is
        // (0,0),(1,0),(2,0),(2,1) as row-column cells.
        touch(screen.patternView, offset, false, 0, 4, 8);
        assertEquals(screen.getString(R.string.pattern_text_choice_too_short), screen.tipView.getText());
        touch(screen.patternView, offset, false, 6, 7, 8, 5);
        touch(screen.patternView, offset, false, 6, 7, 8, 4);
        assertEquals(screen.getString(R.string.pattern_text_first_choice), screen.tipView.getText());
        touch(screen.patternView, offset, false, 0, 3, 6, 7);
        assertEquals(screen.getString(R.string.pattern_text_choice_confirm), screen.tipView.getText());
        touch(screen.patternView, offset, false, 0, 3, 6, 7);

        assertTrue(new PatternStorage(screen).checkPattern(
                Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1))));
        assertFalse(new PatternStorage(screen).checkPattern(
                Arrays.asList(Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2), Cell.of(1, 2))));
        assertApplied(screen);
    }

    @Test
    public void loveLockPassword() {
        CreateLoveLockPasswordActivity screen = start(CreateLoveLockPasswordActivity.class, "1");
        // The key grid starts at the view's origin, so the touches below use offset 0.
        View keys = lockView(screen);
        // Keys 1-9 are cells 0-8, key 0 is cell 10.
        touch(keys, 0, true, 0, 1, 2, 10);
        // The second entry, 1234, differs from 1230, so the screen returns to its setting prompt
        // and the next matching pair, 5678, is what gets stored.
        touch(keys, 0, true, 0, 1, 2, 3);
        assertEquals(screen.getString(R.string.lovelocker_password_setting_string),
                ((TextView) screen.findViewById(R.id.loveslock_create_text)).getText());
        touch(keys, 0, true, 4, 5, 6, 7);
        touch(keys, 0, true, 4, 5, 6, 7);

        assertTrue(new PasswordStorage(screen).checkPassword("5678"));
        assertFalse(new PasswordStorage(screen).checkPassword("1230"));
        assertApplied(screen);
    }

    @Test
    public void picturePassword() {
        CreateImagePasswordActivity screen = start(CreateImagePasswordActivity.class, "6");
        View pictures = lockView(screen);
        // The picture cells begin 8 px plus half the indicator drawable's width in from the view's
        // edge.
        int offset = 8 + screen.getResources().getDrawable(R.drawable.layout_bg_indicator).getIntrinsicWidth() / 2;
        // Taps on cells 1, 10, 11 and 4 enter 1ab4, as the stored-password check below shows.
        touch(pictures, offset, true, 1, 10, 11, 4);
        touch(pictures, offset, true, 1, 10, 11, 5);
        // Unlike the other screens, a mismatched confirmation keeps the first entry. The screen
        // stays open asking for confirmation, and the third entry, which matches the first, is
        // saved.
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.lovelocker_need_to_confirm),
                ((TextView) screen.findViewById(R.id.loveslock_create_text)).getText());
        touch(pictures, offset, true, 1, 10, 11, 4);

        assertTrue(new PasswordStorage(screen).checkPassword("1ab4"));
        assertFalse(new PasswordStorage(screen).checkPassword("1ab5"));
        assertApplied(screen);
    }
}
