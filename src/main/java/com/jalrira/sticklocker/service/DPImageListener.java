/*
 * Receives a loaded bitmap, stores it in the VolleyHelper cache under the service's image URL,
 * logs success and has the service refresh its ad.
 */
package com.jalrira.sticklocker.service;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;

class DPImageListener
        implements Response.Listener
{
    final DPService service;

    DPImageListener(DPService service)
    {
        this.service = service;
    }

    public void onBitmapLoaded(Bitmap bitmap)
    {
        if(bitmap != null)
        {
            // The key uses width and height 0 and CENTER_INSIDE, so a lookup must build its key
            // with the same arguments to hit this entry.
            String cacheKey = com.android.volley.VolleyHelper.getCacheKey(service.imageUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
            com.android.volley.VolleyHelper.getInstance().putBitmap(cacheKey, bitmap);
            AnalyticsTracker.onEvent(service, "V5_ADService", (new StringBuilder(String.valueOf(service.adId))).append("[下载图片成功]").toString());
            service.refreshAd();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        onBitmapLoaded((Bitmap)response);
    }
}
