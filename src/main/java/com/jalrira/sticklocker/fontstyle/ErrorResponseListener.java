/*
 * Volley error callback for the activity's request. Every error, whatever its kind, leads to the
 * same single empty message 101 on the work handler.
 */
package com.jalrira.sticklocker.fontstyle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    ErrorResponseListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 101 is the work handler's: it falls back to the cached list.
        this.owner.workHandler.sendEmptyMessage(101);
    }

    final LockStyleActivity owner;
}
