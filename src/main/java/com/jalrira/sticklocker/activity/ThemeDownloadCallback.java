/*
 * Reacts to a theme download for the preview screen through three onEvent overloads: one argument
 * reports failure, an int reports progress, and a string reports completion. On completion the
 * archive is unpacked if needed and the folder is marked as a cloud theme. The preview then
 * switches to the downloaded folder, and a broadcast announces the new local theme.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.listener.ItemListener;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.ZipUtils;
import com.jalrira.sticklocker.view.CustomToast;

import java.io.File;
import java.io.IOException;

class ThemeDownloadCallback implements ItemListener {
    final LockThemePreviewActivity activity;

    ThemeDownloadCallback(LockThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String key) {
        // This failure path is also reached from a bad unzip below; it clears isDownloading and
        // hides the bar before telling the user.
        this.activity.isDownloading = false;
        this.activity.progressBar.setVisibility(View.GONE);
        CustomToast.makeText(this.activity.mContext, R.string.failed_download_theme_tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEvent(String key, int progress) {
        // Progress is read as a percentage, e.g. 45 fills the bar to 45 of 100.
        this.activity.progressBar.setMax(100);
        this.activity.progressBar.setProgress(progress);
    }

    @Override
    public void onEvent(String key, String value) {
        this.activity.isDownloading = false;
        this.activity.isDownloaded = true;
        this.activity.progressBar.setVisibility(View.GONE);
        // When a config.json is already in the folder, the theme is taken as unpacked and the
        // unzip is skipped.
        if (!new File(this.activity.downloadDir, "config.json").exists()) {
            try {
                ZipUtils.unzip(new File(this.activity.downloadZip), this.activity.downloadDir);
            } catch (IOException e) {
                // A broken archive is a failed download: the zip and the partial folder are
                // removed, so that a retry fetches the theme again.
                e.printStackTrace();
                new File(this.activity.downloadZip).delete();
                FileUtils.deleteRecursive(this.activity.downloadDir);
                this.activity.isDownloaded = false;
                onEvent(key);
                return;
            }
        }
        CustomToast.makeText(this.activity.mContext, R.string.success_download_theme_tips, Toast.LENGTH_SHORT).show();
        this.activity.themePath = this.activity.downloadDir;
        try {
            // The .isCloud marker file is best effort; a failure is only logged, and the download
            // still counts as done.
            new File(this.activity.themePath, ".isCloud").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.activity.isLocalTheme = this.activity.isLocalThemePath(this.activity.themePath);
        this.activity.refreshView();
        Intent intent = new Intent("action.update.local.theme");
        this.activity.sendBroadcast(intent);
    }
}
