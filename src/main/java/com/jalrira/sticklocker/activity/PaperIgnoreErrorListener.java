package com.jalrira.sticklocker.activity;

/**
 * Failures are ignored, so the editor keeps its current image.
 */
class PaperIgnoreErrorListener implements com.android.volley.z {
    final PaperEditActivity activity;

    PaperIgnoreErrorListener(PaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.android.volley.af error) {
    }
}
