package com.cocos.push.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Replacement of the cocos push SDK's network-type holder (not served). The SDK's receiver
 * updates it on each broadcast; "none" until then or without a connection.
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
        networkType = info == null || !info.isConnected() ? "none" : info.getTypeName().toLowerCase(Locale.US);
    }

    public String getNetworkType() {
        return networkType;
    }
}
