package com.jalrira.sticklocker.fontstyle;


import org.json.JSONObject;
import com.android.volley.Response;

class JsonResponseListener implements Response.Listener {
    JsonResponseListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResponse(Object response) {
        this.handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        this.owner.handleImageList(response);
    }

    final LockStyleActivity owner;
}
