/*
 * Volley success callback that casts the response to a JSONObject, logs it under the JSON tag and
 * hands it to the fragment's handleResponse.
 */
package com.jalrira.sticklocker.fragment;

import com.android.volley.Response;
import com.jalrira.sticklocker.fontstyle.DebugLog;

import org.json.JSONObject;

class FeaturedJsonListener implements Response.Listener {
    final FeaturedFragment fragment;

    FeaturedJsonListener(FeaturedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        // A response that is not a JSONObject throws ClassCastException here.
        handleJson((JSONObject) object);
    }

    public void handleJson(JSONObject object) {
        DebugLog.logInfo("JSON", object.toString());
        fragment.handleResponse(object);
    }
}
