/*
 * Background scan of Storage.THEME_PATH that builds a ThemeConfig for each subfolder holding a
 * config.json. It marks as enabled the folder whose name matches the configured theme path, and it
 * warms the Volley bitmap cache with any half-size rounded preview not already there. It then
 * sorts the list with DateDescendingComparator, inserts a blank ThemeConfig at index 0 and posts
 * message 0 to a Handler wrapping DataUpdateHandler.
 */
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

class ThemeScanThread extends Thread {
    ArrayList themes;
    final ThemeFragment fragment;
    Handler handler;

    ThemeScanThread(ThemeFragment fragment) {
        this.fragment = fragment;
        // Built in the constructor so the Handler binds to the constructing thread's looper; the
        // scan thread itself has no looper, so message 0 is delivered back on the creator's
        // thread.
        handler = new Handler(new DataUpdateHandler(this));
    }

    @Override
    public void run() {
        super.run();
        themes = new ArrayList();
        File themeDir = new File(Storage.THEME_PATH);
        // A missing directory or a null listFiles result still ends with a one-entry list holding
        // only the blank theme.
        if (themeDir.exists()) {
            File folders[] = themeDir.listFiles();
            if (folders != null) {
                int len = folders.length;
                for (int i = 0; i < len; i++) {
                    File folder = folders[i];
                    if (folder.isDirectory() && (new File(folder.getAbsolutePath(), "config.json")).exists()) {
                        ThemeConfig theme = new ThemeConfig();
                        theme.setPath(folder.getAbsolutePath());
                        // The config.json modification time is the sort key unless the enabled
                        // check below overwrites it.
                        theme.setTime((new File(folder.getAbsolutePath(), "config.json")).lastModified());
                        // the theme in use gets the current time so it sorts first
                        if (new File(LockApplication.getInstance().getConfig().getThemePath()).exists()
                                && new File(theme.getPath()).getName().equals((new File(LockApplication.getInstance().getConfig().getThemePath())).getName())) {
                            theme.setEnabled(true);
                            theme.setTime(System.currentTimeMillis());
                        }
                        theme.setPreviewPath((new File(folder.getAbsolutePath(), "preview")).getAbsolutePath());
                        // Cached previews are skipped; LocalThemeReceiver refreshes a changed
                        // preview before it starts this scan.
                        if (com.android.volley.VolleyHelper.getInstance().getBitmap(theme.getPreviewPath()) == null) {
                            Bitmap bitmap = BitmapUtils.decodeFileScaled(fragment.context, theme.getPreviewPath());
                            if (bitmap != null) {
                                bitmap = BitmapUtils.toRoundedCorners(BitmapUtils.scaleBitmapXY(bitmap, 0.5F, 0.5F), 6F);
                                com.android.volley.VolleyHelper.getInstance().putBitmap(theme.getPreviewPath(), bitmap);
                            }
                        }
                        themes.add(theme);
                    }
                }
            }
        }
        // Sorting before the blank entry is inserted keeps that entry at index 0 whatever its
        // time.
        Collections.sort(themes, new DateDescendingComparator(fragment));
        ThemeConfig blank = new ThemeConfig();
        themes.add(0, blank);
        // themes is fully built before this post, so the receiving handler sees the finished list.
        handler.sendEmptyMessage(0);
    }
}
