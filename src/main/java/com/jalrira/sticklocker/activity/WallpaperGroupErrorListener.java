/*
 * On a failed category request, posts message 101, which WallpaperGroupMessageHandler turns into
 * the activity's error view.
 */
package com.jalrira.sticklocker.activity;

class WallpaperGroupErrorListener implements com.android.volley.Response.ErrorListener {
    final WallpaperGroupActivity activity;

    WallpaperGroupErrorListener(WallpaperGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.handler.sendEmptyMessage(101);
    }
}
