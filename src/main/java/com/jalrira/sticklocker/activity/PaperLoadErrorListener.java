package com.jalrira.sticklocker.activity;

/**
 * Failures are ignored, so the editor keeps its current image.
 */
class PaperLoadErrorListener implements com.android.volley.Response.ErrorListener {
    final PaperEditActivity activity;

    PaperLoadErrorListener(PaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
