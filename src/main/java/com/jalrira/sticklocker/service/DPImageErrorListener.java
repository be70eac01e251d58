/*
 * Records a failed image load as an analytics event keyed by the service's ad id, read when the
 * error arrives rather than when the request was made.
 */
package com.jalrira.sticklocker.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;

class DPImageErrorListener
        implements Response.ErrorListener
{
    final DPService service;

    DPImageErrorListener(DPService service)
    {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        AnalyticsTracker.onEvent(service, "V5_ADService", (new StringBuilder(String.valueOf(service.adId))).append("[下载图片失败]").toString());
    }
}
