/*
 * Passes a successful category response to the activity, which parses the JSON into groups; the
 * listener itself keeps no state.
 */
package com.jalrira.sticklocker.activity;

import org.json.JSONObject;

class WallpaperGroupResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final WallpaperGroupActivity activity;

    WallpaperGroupResponseListener(WallpaperGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        this.activity.parseGroups(response);
    }
}
