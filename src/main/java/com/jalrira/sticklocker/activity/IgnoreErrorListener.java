package com.jalrira.sticklocker.activity;

/**
 * Failures are deliberately ignored, so the preview stays as it is.
 */
class IgnoreErrorListener implements com.android.volley.z {
    final LockThemePreviewActivity activity;

    IgnoreErrorListener(LockThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.android.volley.af error) {
    }
}
