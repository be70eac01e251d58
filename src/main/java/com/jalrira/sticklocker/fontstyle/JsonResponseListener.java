/*
 * Volley success callback for a JSON request. onResponse forwards the object unchanged, through
 * handleResponse, to the activity's handleImageList, so all use of the response happens there.
 */
package com.jalrira.sticklocker.fontstyle;


import org.json.JSONObject;
import com.android.volley.Response;

class JsonResponseListener implements Response.Listener<JSONObject> {
    JsonResponseListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        this.owner.handleImageList(response);
    }

    final LockStyleActivity owner;
}
