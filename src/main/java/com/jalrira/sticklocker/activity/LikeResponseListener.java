/*
 * Handles the server reply to a like request for the previewed theme, recording the like in shared
 * preferences when the reply succeeds.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.fontstyle.DebugLog;

import org.json.JSONObject;

class LikeResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final LockThemePreviewActivity activity;

    LikeResponseListener(LockThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLikeResponse(response);
    }

    public void handleLikeResponse(JSONObject resp) {
        DebugLog.logInfo("JSON", resp.toString());
        // optInt yields 0 when code is missing, so only an explicit 200 counts; the key is like_
        // plus the theme id, e.g. like_42.
        if (resp.optInt("code") == 200) {
            this.activity.prefs.edit().putBoolean("like_" + this.activity.themeId, true).apply();
            // The like button shows it at once.
            this.activity.refreshView();
        }
    }
}
