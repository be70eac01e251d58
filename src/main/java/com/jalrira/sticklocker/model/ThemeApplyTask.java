package com.jalrira.sticklocker.model;

import android.content.Intent;
import android.content.SharedPreferences;

import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.service.CoreService;

import java.io.File;
import java.io.IOException;

/**
 * Applies a theme: it replaces the copy in the app's files directory, saves the new path, then
 * starts the service and notifies receivers.
 */
class ThemeApplyTask implements Runnable {
    final AppConfig owner;
    private final SharedPreferences preferences;
    private final String themePath;
    private final boolean lockNow;

    ThemeApplyTask(AppConfig owner, SharedPreferences preferences, String themePath, boolean lockNow) {
        this.owner = owner;
        this.preferences = preferences;
        this.themePath = themePath;
        this.lockNow = lockNow;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ENABLED", true);
        String oldThemePath = owner.getThemePath();
        if (new File(oldThemePath).exists()) {
            File oldThemeDir = new File(oldThemePath);

            // Only a theme folder sitting directly in the app's files directory is deleted; a
            // current theme stored anywhere else, or the one being applied again, stays on disk.
            if (oldThemeDir.getParent().equals(owner.context.getFilesDir().getAbsolutePath())
                    && !oldThemeDir.equals(new File(themePath))) {
                FileUtils.deleteRecursive(oldThemePath);
            }
        }

        // The copy keeps the source folder's last name, so a source ending in "rose" becomes
        // "rose" under the files directory.
        File newDir = new File(owner.context.getFilesDir(),
                new File(themePath).getName());
        try {
            // A theme already in its place is not copied onto itself, which would empty its files.
            if (!newDir.equals(new File(themePath))) {
                FileUtils.copyDirectory(new File(themePath), newDir);
            }
            editor.putString("THEME", newDir.getAbsolutePath());
        } catch(IOException e) {
            // If copying fails, THEME points at the source path itself, so that folder must stay
            // in place.
            e.printStackTrace();
            editor.putString("THEME", themePath);
        }
        // commit() writes synchronously, so the service and receivers below read the new ENABLED
        // and THEME values.
        editor.commit();

        owner.context.startService(new Intent(owner.context, CoreService.class));
        // Announce that the local theme changed
        Intent intent = new Intent("action.update.local.theme");
        owner.context.sendBroadcast(intent);
        if (lockNow) {
            intent = new Intent("com.jalrira.sticklocker.LockNow");
            owner.context.sendBroadcast(intent);
        }
    }
}
