/*
 * Builds a theme folder under Storage.THEME_PATH with a real 20×20 PNG and a config.json, loads it
 * through ThemeConfigLoader.load, and checks each parsed field. It then overwrites the config with
 * a lock that has only a type and checks the size and position the loader fills in. The file
 * system is the only state shared between the two loads.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalrira.sticklocker.model.LockPattern12Item;
import com.jalrira.sticklocker.model.StickerConfig;
import com.jalrira.sticklocker.model.ThemeBase;
import com.jalrira.sticklocker.model.ThemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigLoaderTest {

    @Test
    public void readsTheBackgroundTheLockAndTheStickersOfAThemeFolder() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(Storage.THEME_PATH, "garden");
        dir.mkdirs();
        FileOutputStream picture = new FileOutputStream(new File(dir, "cell.png"));
        // A real encoded PNG, so the loader can decode "cell.png"; the quality of 100 has no
        // effect for lossless PNG.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        picture.close();
        // The JSON mixes a relative background name, an image list with an empty name, and a
        // sticker of unknown type, so each of these cases is checked.
        FileUtils.writeText(new File(dir, "config.json").getPath(), "{\"background\": \"wallpaper.jpg\", \"color\": -16777216,"
                + " \"lock\": {\"type\": 3, \"left\": 40, \"top\": 600, \"width\": 300, \"height\": 400,"
                + " \"images\": [\"\", \"cell.png\"], \"line_color\": -1, \"line_show\": false},"
                + " \"stickers\": [{\"type\": \"time\", \"positionX\": 30, \"positionY\": 90, \"styleType\": 2},"
                + " {\"type\": \"unknown\"}]}");

        ThemeConfig theme = ThemeConfigLoader.load(context, new File(dir, "config.json").getPath());
        // The background name is resolved against the config's own folder even though no
        // wallpaper.jpg exists there.
        assertEquals(new File(dir, "wallpaper.jpg").getPath(), theme.getBackgroundPath());
        // The JSON's -16777216 is the signed int form of 0xff000000.
        assertEquals(0xff000000, theme.getColor());
        // Lock type 3 must come back as a LockPattern12Item.
        LockPattern12Item lock = (LockPattern12Item) theme.getLock();
        assertEquals(3, lock.getType());
        assertEquals(40, lock.getLeft());
        assertEquals(600, lock.getTop());
        assertEquals(300, lock.getWidth());
        assertEquals(400, lock.getHeight());
        // The empty name leaves slot 0 null, and "cell.png" is decoded into slot 1, so slots keep
        // their list positions.
        assertNull(lock.getBitmaps()[0]);
        assertNotNull(lock.getBitmaps()[1]);
        assertEquals(-1, lock.getColor());
        assertFalse(lock.isLineShow());
        // The "unknown" sticker is dropped rather than failing the load, which leaves one sticker.
        assertEquals(1, theme.getStickers().size());
        StickerConfig time = (StickerConfig) theme.getStickers().get(0);
        assertEquals(30, time.positionX);
        assertEquals(90, time.positionY);
        assertEquals(2, time.styleType);

        // A lock with no left, top, width or height makes the loader choose them.
        FileUtils.writeText(new File(dir, "config.json").getPath(), "{\"lock\": {\"type\": 2}}");
        ThemeBase unplaced = ThemeConfigLoader.load(context, new File(dir, "config.json").getPath()).getLock();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        assertEquals(unplaced.getWidth(), unplaced.getHeight());
        // The lock must be square and centred across the screen: left plus half the width within 1
        // pixel of half the screen width, which allows for integer halving. For example, on a
        // 480-pixel screen a width of 241 with left 119 gives 239 against 240 and passes.
        assertEquals(screenWidth / 2, unplaced.getLeft() + unplaced.getWidth() / 2, 1);
    }
}
