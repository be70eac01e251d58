/*
 * Logs any Volley request failure for the service as an analytics event whose label is
 * onErrorResponse: followed by the error's string form; it takes no other action.
 */
package com.jalrira.sticklocker.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;

class DPErrorListener
        implements Response.ErrorListener
{
    final DPService service;

    DPErrorListener(DPService service)
    {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        AnalyticsTracker.onEvent(service, "V5_DPService", (new StringBuilder("onErrorResponse:")).append(error).toString());
    }
}
