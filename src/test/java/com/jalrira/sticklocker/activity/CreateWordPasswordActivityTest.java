/*
 * Tests setting a word password. The test writes a theme folder with a type 8 lock config, opens
 * CreateWordPasswordActivity on it, and taps the word keys in three rounds of four. The first
 * round sets the password, the second is a wrong confirmation, and the third is the right one. It
 * then checks the stored password, the theme path under the files folder and that the activity is
 * finishing.
 */
package com.jalrira.sticklocker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.AppConfig;
import com.jalrira.sticklocker.view.WordPasswordLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateWordPasswordActivityTest {

    private static void tap(WordPasswordLockView view, int... keys) {
        for (int key : keys) {
            // The taps assume a three-column grid of 100-pixel cells and hit each cell's centre.
            // Key 4 gives x 150 and y 150.
            float x = key % 3 * 100 + 50;
            float y = key / 3 * 100 + 50;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        // 500 ms covers the view's delayed messages of 100 ms and 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void savesThePasswordTappedTwiceAndAppliesTheTheme() {
        File theme = new File(Storage.THEME_PATH, "words");
        FileUtils.writeText(new File(theme, "config.json").getPath(),
                "{\"lock\": {\"type\": 8, \"top\": 300, \"width\": 300, \"height\": 400, \"words\": [\"sun\", \"moon\"]}}");
        Activity activity = Robolectric.buildActivity(CreateWordPasswordActivity.class,
                new Intent().putExtra("theme_path", theme.getPath())).setup().get();
        ViewGroup panel = (ViewGroup) activity.findViewById(android.R.id.content);
        // The key view is the second child of the first child of the content frame.
        WordPasswordLockView keys = (WordPasswordLockView) ((ViewGroup) panel.getChildAt(0)).getChildAt(1);

        tap(keys, 0, 1, 2, 3);
        // The code 0124 does not match 0123, so the stage becomes ConfirmWrong and the first
        // password is kept for the next round.
        tap(keys, 0, 1, 2, 4);
        tap(keys, 0, 1, 2, 3);
        StartApp.settle();
        AppConfig config = LockApplication.getInstance().getConfig();
        assertEquals("0123", config.getLockPassword());
        // The theme is saved as a folder of the same name under the activity's files folder.
        assertEquals(new File(activity.getFilesDir(), "words").getPath(), config.getThemePath());
        assertTrue(activity.isFinishing());
    }
}
