package com.cocos.push.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Replacement of the cocos push SDK's network-type holder (not served). The SDK's receiver
 * updates it on each broadcast: "wifi", "mobile", or "none" (also until the first broadcast).
 */
public final class NetworkState {
    private static final NetworkState INSTANCE = new NetworkState();
    private volatile String networkType = "none";

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    public void update(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            networkType = "none";
        } else {
            networkType = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
    }

    public String getNetworkType() {
        return networkType;
    }
}
