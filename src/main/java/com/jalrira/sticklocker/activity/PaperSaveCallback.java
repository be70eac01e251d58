/*
 * Runs after GPUImage has saved the edited picture: it hides the loading dialog, passes the saved
 * path on, and always finishes the editor.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.net.Uri;

class PaperSaveCallback implements jp.co.cyberagent.android.gpuimage.GPUImage.OnPictureSavedListener {
    final PaperEditActivity activity;
    private final String path;

    PaperSaveCallback(PaperEditActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onPictureSaved(Uri uri) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // The uri argument is not read; the path given at construction is what gets passed on.
        // Coming from DIY, it returns result 10004 with a path extra; otherwise it opens
        // DiyActivity with that path. A null path just closes the editor.
        if (this.path != null) {
            if (this.activity.fromDiy) {
                Intent intent = new Intent();
                intent.putExtra("path", this.path);
                this.activity.setResult(10004, intent);
            } else {
                Intent intent2 = new Intent(this.activity.context, DiyActivity.class);
                intent2.putExtra("path", this.path);
                this.activity.startActivity(intent2);
            }
        }
        this.activity.finish();
    }
}
