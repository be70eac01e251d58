/*
 * Starts an APK download for each start intent: it reads the name, URL, optional package name and
 * icon sources from the extras, records the URL in a static queue, configures and runs an
 * ApkDownloadTask, then shows a toast. A null intent is ignored, and binding returns null.
 */
package com.jalrira.sticklocker.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.text.TextUtils;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.ApkDownloadTask;
import com.jalrira.sticklocker.view.CustomToast;

import java.util.ArrayList;

public class DownloadService extends Service {
    /**
     * Raw list of download URLs; each start command appends one, including duplicates and a null
     * URL when the extra is missing.
     */
    public static ArrayList downloadQueue = new ArrayList();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if(intent != null)
        {
            String name = intent.getStringExtra("name");
            String url = intent.getStringExtra("url");
            // Because the default is a real drawable id, iconRes is only 0 when the caller passes
            // 0 explicitly, so the imageUrl branch runs only in that case.
            int iconRes = intent.getIntExtra("icon", R.drawable.ic_default_app);
            byte iconBytes[] = intent.getByteArrayExtra("iconByte");
            String imageUrl = intent.getStringExtra("imageUrl");
            String packageName = intent.getStringExtra("packageName");
            downloadQueue.add(url);
            ApkDownloadTask task = new ApkDownloadTask(this);
            task.setName(name);
            task.setUrl(url);
            if(!TextUtils.isEmpty(packageName))
                task.setPackageName(packageName);
            // Icon source: raw bytes first, then a resource id, then the cached remote image
            if(iconBytes != null && iconBytes.length > 0)
                task.setIcon(BitmapUtils.decodeByteArray(getApplicationContext(), iconBytes));
            else
            if(iconRes != 0)
                task.setIcon(BitmapFactory.decodeResource(getResources(), iconRes));
            else
            if(!TextUtils.isEmpty(imageUrl))
            {
                // Only a bitmap already in the Volley cache is used; nothing is fetched here, so
                // the task may end up with no icon.
                Bitmap bitmap = com.android.volley.VolleyHelper.getInstance().getCachedBitmap(imageUrl);
                if(bitmap != null)
                    task.setIcon(bitmap);
            }
            task.start();
            task.execute();
            CustomToast.makeText(this, getResources().getString(R.string.app_start_download, name), 0).show();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
