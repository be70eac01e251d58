/*
 * When a preview request fails, posts message 21 to the preview activity's handler, so the failure
 * is handled on that handler's thread.
 */
package com.jalrira.sticklocker.activity;

class PreviewErrorListener implements com.android.volley.Response.ErrorListener {
    final LockThemePreviewActivity activity;

    PreviewErrorListener(LockThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.handler.sendEmptyMessage(21);
    }
}
