package com.jalrira.sticklocker.fragment;

import com.android.volley.aa;

import org.json.JSONObject;

/**
 * Forwards a successful response to the fragment. The payload must be a JSONObject, or the cast
 * throws ClassCastException.
 */
class WallpaperResponseListener implements aa {
    final WallpaperFragment fragment;

    WallpaperResponseListener(WallpaperFragment wallpaperFragment) {
        fragment = wallpaperFragment;
    }

    @Override
    public void a(Object obj) {
        handleResponse((JSONObject) obj);
    }

    public void handleResponse(JSONObject jsonobject) {
        fragment.handleResponse(jsonobject);
    }
}
