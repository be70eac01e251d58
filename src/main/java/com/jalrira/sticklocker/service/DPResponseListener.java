/*
 * Casts each Volley response to a JSONObject, records an analytics event and a debug dump, then
 * passes it to the service.
 */
package com.jalrira.sticklocker.service;

import com.android.volley.Response;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;
import com.jalrira.sticklocker.fontstyle.DebugLog;

import org.json.JSONObject;

class DPResponseListener
        implements Response.Listener
{
    final DPService service;

    DPResponseListener(DPService service)
    {
        this.service = service;
    }

    @Override
    public void onResponse(Object response)
    {
        handleResponse((JSONObject)response);
    }

    public void handleResponse(JSONObject json)
    {
        AnalyticsTracker.onEvent(service, "V5_DPService", "onResponse");
        // Appending to an empty StringBuilder turns a null response into the text null instead of
        // failing.
        DebugLog.logDebug("response", (new StringBuilder()).append(json).toString());
        service.processResponse(json);
    }
}
