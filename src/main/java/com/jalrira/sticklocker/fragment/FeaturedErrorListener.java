/*
 * Volley error callback for the featured request. It posts message 101, which
 * FeaturedMessageHandler answers by calling requestData again, and it toggles the configured
 * server host between the two Storage.SERVER_HOSTS entries.
 */
package com.jalrira.sticklocker.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.Storage;

class FeaturedErrorListener implements Response.ErrorListener {
    final FeaturedFragment fragment;

    FeaturedErrorListener(FeaturedFragment featuredFragment) {
        this.fragment = featuredFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.handler.sendEmptyMessage(101);
        // switch to the other server host for the next request
        if (Storage.SERVER_HOSTS[0].equals(LockApplication.getInstance().getConfig().getServerHost())) {
            LockApplication.getInstance().getConfig().setServerHost(Storage.SERVER_HOSTS[1]);
        } else {
            LockApplication.getInstance().getConfig().setServerHost(Storage.SERVER_HOSTS[0]);
        }
    }
}
