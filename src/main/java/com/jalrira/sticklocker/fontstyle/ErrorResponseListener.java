package com.jalrira.sticklocker.fontstyle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    ErrorResponseListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.messageHandler.sendEmptyMessage(101);
    }

    final LockStyleActivity owner;
}
