package com.jalrira.sticklocker.fragment;

import android.graphics.Bitmap;
import android.os.Handler;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.ThemeConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Scans theme folders on its own thread. The Handler is built in the constructor, so it binds to
 * the creating thread's looper rather than this one.
 */
class ThemeScanThread extends Thread {
    ArrayList themes;
    final ThemeFragment fragment;
    Handler handler;

    ThemeScanThread(ThemeFragment themefragment) {
        fragment = themefragment;
        handler = new Handler(new DataUpdateHandler(this));
    }

    @Override
    public void run() {
        super.run();
        themes = new ArrayList();
        File file = new File(Storage.THEME_PATH);
        if (file.exists()) {
            // listFiles returns null on an I/O error, and the loop is skipped in that case.
            File afile[] = file.listFiles();
            if (afile != null) {
                int len = afile.length;
                for (int i = 0; i < len; i++) {
                    File file1 = afile[i];
                    // Only folders that contain a config.json count as themes.
                    if (file1.isDirectory() && (new File(file1.getAbsolutePath(), "config.json")).exists()) {
                        ThemeConfig themeconfig = new ThemeConfig();
                        themeconfig.setTitle(file1.getAbsolutePath());
                        // The sort key is the modification time of config.json.
                        themeconfig.setTime((new File(file1.getAbsolutePath(), "config.json")).lastModified());
                        // the theme in use gets the current time so it sorts first
                        if (new File(LockApplication.getInstance().getConfig().getThemePath()).exists()
                                && new File(themeconfig.getTitle()).getName().equals((new File(LockApplication.getInstance().getConfig().getThemePath())).getName())) {
                            themeconfig.setEnabled(true);
                            themeconfig.setTime(System.currentTimeMillis());
                        }
                        themeconfig.setTag((new File(file1.getAbsolutePath(), "preview")).getAbsolutePath());
                        // Decodes only previews missing from the cache, so a bitmap refreshed by
                        // LocalThemeReceiver is kept.
                        if (com.android.volley.VolleyHelper.getInstance().getBitmap(themeconfig.getTag()) == null) {
                            Bitmap bitmap = BitmapUtils.decodeFileScaled(fragment.context, themeconfig.getTag());
                            if (bitmap != null) {
                                bitmap = BitmapUtils.toRoundedCorners(BitmapUtils.scaleBitmapXY(bitmap, 0.5F, 0.5F), 6F);
                                com.android.volley.VolleyHelper.getInstance().putBitmap(themeconfig.getTag(), bitmap);
                            }
                        }
                        themes.add(themeconfig);
                    }
                }
            }
        }
        // Sorted before the blank entry is inserted, so position 0 always holds the empty
        // ThemeConfig.
        Collections.sort(themes, new DateDescendingComparator(fragment));
        ThemeConfig themeconfig1 = new ThemeConfig();
        themes.add(0, themeconfig1);
        // Posted once the list is complete; even with no theme folders the list holds the blank
        // entry.
        handler.sendEmptyMessage(0);
    }
}
