package com.cocos.push.service;

import android.util.Log;

/** Replacement of the cocos push SDK's log (not served). */
public final class PushLog {
    private PushLog() {
    }

    public static void log(String message) {
        Log.d("CCPush", message);
    }
}
