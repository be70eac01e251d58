/*
 * Volley success callback that casts the response to a JSONObject and passes it to the fragment's
 * handleResponse. A response of any other type throws ClassCastException.
 */
package com.jalrira.sticklocker.fragment;


import org.json.JSONObject;
import com.android.volley.Response;

class WallpaperResponseListener implements Response.Listener {
    final WallpaperFragment fragment;

    WallpaperResponseListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject json) {
        fragment.handleResponse(json);
    }
}
