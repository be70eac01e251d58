package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;

/** Replacement of the community SDK's factory (not served): one SDK object per process. */
public final class CommunityFactory {
    private static final CommunitySDK SDK = new CommunitySDK();

    private CommunityFactory() {
    }

    public static CommunitySDK getCommSDK(Context context) {
        return SDK;
    }
}
