/*
 * Packs a theme folder and uploads it with the user's title, description, tags and category, then
 * reports back on the UI thread. The folder's files, apart from archives and the preview, go into
 * an inner zip named after the folder. That zip and the preview then go into upload.zip, which is
 * what the client sends. Success and every failure post a runnable through runOnUiThread, and a
 * failure offers a retry with the same form values.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.fontstyle.UploadClient;
import com.jalrira.sticklocker.fontstyle.ZipUtils;

import java.io.File;
import java.util.ArrayList;

class ThemeUploadTask implements Runnable {
    final LockThemePreviewActivity activity;
    private final int category;
    private final String description;
    private final String tags;
    private final String title;

    ThemeUploadTask(LockThemePreviewActivity activity, String title, String description, String tags, int category) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.tags = tags;
        this.category = category;
    }

    @Override
    public void run() {
        UploadClient client = new UploadClient(this.activity.mContext);
        ArrayList<File> files = new ArrayList<>();
        // Existing .zip files are skipped so old archives are not packed into the new one, and
        // preview is kept out of the inner zip because it travels beside it.
        for (File file : new File(this.activity.themePath).listFiles()) {
            if (!(file.getName().endsWith(".zip") || file.getName().equals("preview"))) {
                files.add(file);
            }
        }
        // For a theme folder named abc, this gives abc/abc.zip and abc/upload.zip, both inside the
        // folder; stale copies are deleted so each upload starts from fresh archives.
        String zipPath = this.activity.themePath + "/" + new File(this.activity.themePath).getName() + ".zip";
        String uploadZipPath = this.activity.themePath + "/upload.zip";
        if (new File(zipPath).exists()) {
            new File(zipPath).delete();
        }
        if (new File(uploadZipPath).exists()) {
            new File(uploadZipPath).delete();
        }
        try {
            ZipUtils.zipFiles(files, new File(zipPath));
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new UploadFailureRunnable(this, this.title, this.description, this.tags, this.category));
            return;
        }
        ArrayList<File> uploadFiles = new ArrayList<>();
        uploadFiles.add(new File(zipPath));
        uploadFiles.add(new File(this.activity.themePath, "preview"));
        try {
            ZipUtils.zipFiles(uploadFiles, new File(uploadZipPath));
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new UploadFailureRunnable(this, this.title, this.description, this.tags, this.category));
            return;
        }
        // A zip exception above, or an upload exception leaving result false, takes the failure
        // path with its retry.
        boolean result = false;
        try {
            result = client.upload(uploadZipPath, this.title, this.description, this.tags, this.category);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result) {
            this.activity.runOnUiThread(new UploadSuccessRunnable(this));
        } else {
            this.activity.runOnUiThread(new UploadFailureRunnable(this, this.title, this.description, this.tags, this.category));
        }
    }
}
