/*
 * Receives action.update.local.theme broadcasts. When a theme_path extra is present, it decodes
 * that theme's preview file, halves it, rounds its corners and caches it in the Volley bitmap
 * cache under the preview path. After the action check passes, it always starts a ThemeScanThread
 * to rebuild the fragment's theme list.
 */
package com.jalrira.sticklocker.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalrira.sticklocker.fontstyle.BitmapUtils;

import java.io.File;

class LocalThemeReceiver extends BroadcastReceiver {
    final ThemeFragment fragment;

    LocalThemeReceiver(ThemeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"action.update.local.theme".equals(intent.getAction())) {
            return;
        }
        String themePath = intent.getStringExtra("theme_path");
        if (!TextUtils.isEmpty(themePath)) {
            String previewPath = (new File(themePath, "preview")).getAbsolutePath();
            Bitmap bitmap = BitmapUtils.decodeFileScaled(fragment.context, previewPath);
            if (bitmap != null) {
                // Uses the same 0.5 scale and radius 6 as ThemeScanThread; replacing the entry
                // here refreshes a preview that the scan would skip as already cached.
                bitmap = BitmapUtils.toRoundedCorners(BitmapUtils.scaleBitmapXY(bitmap, 0.5F, 0.5F), 6F);
                com.android.volley.VolleyHelper.getInstance().putBitmap(previewPath, bitmap);
            }
        }
        (new ThemeScanThread(fragment)).start();
    }
}
