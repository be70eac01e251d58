/*
 * Volley error callback for the find request that reports failure by calling the fragment's
 * sendResult with 0.
 */
package com.jalrira.sticklocker.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FindErrorListener implements Response.ErrorListener {
    final FindFragment fragment;

    FindErrorListener(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.sendResult(0);
    }
}
