/*
 * Volley error callback that discards the error details and posts message code 101 to the
 * fragment's handler; WallpaperHandler maps that code to showing the error state.
 */
package com.jalrira.sticklocker.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WallpaperErrorListener implements Response.ErrorListener {
    final WallpaperFragment fragment;

    WallpaperErrorListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.handler.sendEmptyMessage(101);
    }
}
