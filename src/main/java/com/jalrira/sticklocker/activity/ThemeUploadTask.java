package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.fontstyle.UploadClient;
import com.jalrira.sticklocker.fontstyle.ZipUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the upload package and sends it. The result is posted back with runOnUiThread, so the
 * dialogs are shown on the UI thread.
 */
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
        // Zips and the "preview" entry are left out of the inner package. This also keeps older
        // packages from being nested inside it.
        for (File file : new File(this.activity.themePath).listFiles()) {
            if (!(file.getName().endsWith(".zip") || file.getName().equals("preview"))) {
                files.add(file);
            }
        }
        // The inner package is <themePath>/<folder>.zip, for example ".../foo/foo.zip". The outer
        // package is always ".../foo/upload.zip".
        String path = new StringBuilder(String.valueOf(this.activity.themePath)).append("/").append(new File(this.activity.themePath).getName()).append(".zip").toString();
        String upload_zip_path = new StringBuilder(String.valueOf(this.activity.themePath)).append("/").append("upload.zip").toString();
        // Leftover packages from an earlier attempt are removed before new ones are written.
        if (new File(path).exists()) {
            new File(path).delete();
        }
        if (new File(upload_zip_path).exists()) {
            new File(upload_zip_path).delete();
        }
        try {
            ZipUtils.zipFiles(files, new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new UploadFailureRunnable(this, this.title, this.description, this.tags, this.category));
            return;
        }
        // The outer zip holds exactly two entries: the inner package and the "preview" entry.
        ArrayList<File> upload_files = new ArrayList<>();
        upload_files.add(new File(path));
        upload_files.add(new File(this.activity.themePath, "preview"));
        try {
            ZipUtils.zipFiles(upload_files, new File(upload_zip_path));
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new UploadFailureRunnable(this, this.title, this.description, this.tags, this.category));
            return;
        }
        // A zip exception above, or an upload exception leaving result false, takes the failure
        // path with its retry.
        boolean result = false;
        try {
            result = client.upload(upload_zip_path, this.title, this.description, this.tags, this.category);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result) {
            this.activity.runOnUiThread(new UploadSuccessRunnable(this));
        } else {
            // The original form values are passed along so that a retry resubmits the same title,
            // description, tags and category.
            this.activity.runOnUiThread(new UploadFailureRunnable(this, this.title, this.description, this.tags, this.category));
        }
    }
}
