/*
 * Turns the featured fragment's message codes into UI and network steps. Code 100 loads data and
 * 101 requests it again. Code 102 refreshes the adapter and clears the loading flag, 103 loads the
 * banner image, and 104 shows the network-error tip and hides the progress view.
 */
package com.jalrira.sticklocker.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;

class FeaturedMessageHandler implements Handler.Callback {
    final FeaturedFragment fragment;

    FeaturedMessageHandler(FeaturedFragment featuredFragment) {
        fragment = featuredFragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        // Dropping queued copies of the same code collapses repeated posts, such as several 101
        // retries, into one run.
        fragment.handler.removeMessages(message.what);
        switch (what) {
            case 100:
                fragment.loadData();
                break;
            case 101:
                fragment.requestData();
                break;
            case 102:
                fragment.adapter.notifyDataSetChanged();
                fragment.loading = false;
                break;
            case 103:
                // banner height is 17/36 of the screen width
                com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), fragment.bannerImage, fragment.bannerInfo.getUrl(), R.drawable.ic_default_banner, R.drawable.ic_default_banner, LockApplication.getInstance().getConfig().getScreenWidth(), LockApplication.getInstance().getConfig().getScreenWidth() * 17 / 36);
                break;
            case 104:
                fragment.tipText.setVisibility(View.VISIBLE);
                fragment.tipText.setText(R.string.network_error2);
                fragment.progressView.setVisibility(View.GONE);
                break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
