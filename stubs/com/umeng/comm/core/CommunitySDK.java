package com.umeng.comm.core;

import android.content.Context;

import com.umeng.comm.core.utils.ResFinder;

/**
 * Replacement of the community SDK's entry point (the SDK is not served): initSDK readies the
 * SDK's resource lookups and toasts with the app's context.
 */
public class CommunitySDK {
    public void initSDK(Context context) {
        ResFinder.initContext(context.getApplicationContext());
    }
}
