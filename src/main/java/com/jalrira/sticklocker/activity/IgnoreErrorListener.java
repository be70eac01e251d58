/*
 * Volley error listener for the theme preview that drops every error, so a failed request leaves
 * the screen unchanged.
 */
package com.jalrira.sticklocker.activity;

class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    final LockThemePreviewActivity activity;

    IgnoreErrorListener(LockThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
