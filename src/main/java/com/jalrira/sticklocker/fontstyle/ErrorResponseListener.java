package com.jalrira.sticklocker.fontstyle;

import com.android.volley.af;
import com.android.volley.z;

class ErrorResponseListener implements z {
    ErrorResponseListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void a(af error) {
        this.owner.messageHandler.sendEmptyMessage(101);
    }

    final LockStyleActivity owner;
}
