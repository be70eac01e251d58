package com.jalrira.sticklocker.fragment;

import com.android.volley.af;
import com.android.volley.z;

class FindErrorListener implements z {
    final FindFragment fragment;

    FindErrorListener(FindFragment findfragment) {
        super();
        fragment = findfragment;
    }

    @Override
    public void a(af volleyerror) {
        // A network error ends the same way as a bad reply, with result 0.
        fragment.sendResult(0);
    }
}
