package com.jalrira.sticklocker.fragment;


import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Forwards a successful response to the fragment. The payload must be a JSONObject, or the cast
 * throws ClassCastException.
 */
class WallpaperResponseListener implements Response.Listener {
    final WallpaperFragment fragment;

    WallpaperResponseListener(WallpaperFragment wallpaperFragment) {
        fragment = wallpaperFragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((JSONObject) obj);
    }

    public void handleResponse(JSONObject jsonobject) {
        fragment.handleResponse(jsonobject);
    }
}
