/*
 * Fetches the current ad from the server once, when the service is created. If the response has an
 * ad, the service stores its fields and shows its picture in an overlay window, taking the picture
 * from Volley's bitmap cache or downloading it first. The listener classes get this service and
 * drive processResponse and refreshAd. A tap queues the ad's app in DownloadService.downloadQueue
 * and starts an ApkDownloadTask. onDestroy removes the window if one was added.
 */
package com.jalrira.sticklocker.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.ApkDownloadTask;
import com.jalrira.sticklocker.fontstyle.PathHelper;

import org.json.JSONObject;

/**
 * The floating ad: asks the content server for the current ad, loads its picture and shows it in a
 * small window (layout window_dp) over the screen. A tap downloads the advertised app.
 */
public class DPService extends Service implements View.OnClickListener {
    String adId;
    String imageUrl;
    private String name;
    private String downloadUrl;
    private String packageName;
    private View window;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance. The result reaches this service through
        // DPResponseListener or DPErrorListener.
        com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, PathHelper.getServerUrl("dp"), null,
                new DPResponseListener(this), new DPErrorListener(this)));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void processResponse(JSONObject json) {
        JSONObject ad = json.optJSONObject("ad");
        // With no "ad" object there is nothing to show, so the service ends.
        if (ad == null) {
            stopSelf();
            return;
        }
        // optString returns an empty string, never null, for a missing key, so every field is
        // non-null after this.
        adId = ad.optString("id");
        imageUrl = ad.optString("image");
        name = ad.optString("name");
        downloadUrl = ad.optString("url");
        packageName = ad.optString("package");
        // If the picture is already in the bitmap cache it is shown at once. Otherwise it is
        // downloaded at full size (0 x 0 means no scaling in Volley) and handed to
        // DPImageListener.
        if (cachedImage() != null) {
            refreshAd();
        } else {
            com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new ImageRequest(imageUrl, new DPImageListener(this), 0, 0,
                    ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new DPImageErrorListener(this)));
        }
    }

    private Bitmap cachedImage() {
        // The key uses the same URL, 0 x 0 size and CENTER_INSIDE as the ImageRequest in
        // processResponse.
        return com.android.volley.VolleyHelper.getInstance().getBitmap(com.android.volley.VolleyHelper.getCacheKey(imageUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE));
    }

    /** Shows the ad's picture in the floating window, adding the window the first time. */
    void refreshAd() {
        Bitmap bitmap = cachedImage();
        // If the picture is not in the cache, nothing is shown and no window is added.
        if (bitmap == null) {
            return;
        }
        // The window is inflated and added only once; later calls only swap the picture.
        if (window == null) {
            window = LayoutInflater.from(this).inflate(R.layout.window_dp, null);
            window.setOnClickListener(this);
            // The overlay type changes at API 26, where TYPE_PHONE is no longer allowed for apps.
            // Both types need the overlay permission. FLAG_NOT_FOCUSABLE keeps key input with
            // whatever is behind the window.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Pinned to the right edge, centred vertically.
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(window, params);
        }
        ((ImageView) window.findViewById(R.id.window_dp_image_view)).setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View view) {
        // The URL is checked and added to DownloadService's shared queue before the task starts,
        // so repeated taps start only one download per URL while it stays queued.
        if (DownloadService.downloadQueue.contains(downloadUrl)) {
            return;
        }
        DownloadService.downloadQueue.add(downloadUrl);
        ApkDownloadTask task = new ApkDownloadTask(this);
        task.setName(name);
        task.setUrl(downloadUrl);
        task.setPackageName(packageName);
        // Taken from the cache at tap time; this can be null if the bitmap is no longer cached.
        task.setIcon(cachedImage());
        task.setListener(new DPDownloadListener(this));
        task.start();
        task.execute();
    }

    @Override
    public void onDestroy() {
        // Removed only when refreshAd actually added it.
        if (window != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(window);
        }
        super.onDestroy();
    }
}
