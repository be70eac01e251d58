package com.jalrira.sticklocker.fontstyle;

import com.android.volley.aa;

import org.json.JSONObject;

class JsonResponseListener implements aa {
    JsonResponseListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void a(Object response) {
        this.handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        LockStyleActivity.access$1900(this.owner, response);
    }

    final LockStyleActivity owner;
}
