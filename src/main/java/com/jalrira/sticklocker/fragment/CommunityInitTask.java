/*
 * Fetches the community SDK for the fragment's context, stores it in the fragment's communitySDK
 * field, then initializes it; MoreFragment runs this on a new thread.
 */
package com.jalrira.sticklocker.fragment;

import com.umeng.comm.core.impl.CommunityFactory;

class CommunityInitTask implements Runnable {
    final MoreFragment fragment;

    CommunityInitTask(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void run() {
        fragment.communitySDK = CommunityFactory.getCommSDK(fragment.context);
        fragment.communitySDK.initSDK(fragment.context);
    }
}
