package com.jalrira.sticklocker.service;

import com.android.volley.af;
import com.android.volley.z;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;

class DPErrorListener
        implements z
{
    final DPService service;

    DPErrorListener(DPService dpservice)
    {
        service = dpservice;
    }

    @Override
    public void a(af error)
    {
        // Errors are only recorded as an event; the service is not called back.
        AnalyticsTracker.onEvent(service, "V5_DPService", (new StringBuilder("onErrorResponse:")).append(error).toString());
    }
}
