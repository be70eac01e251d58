package com.jalrira.sticklocker.activity;

/**
 * Failures are ignored, so the editor keeps its current image.
 */
class PaperLoadErrorListener implements com.android.volley.z {
    final PaperEditActivity activity;

    PaperLoadErrorListener(PaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.android.volley.af error) {
    }
}
