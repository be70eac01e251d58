package com.umeng.comm.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Replacement of the community SDK's toast helper (not served). */
public final class ToastMsg {
    private ToastMsg() {
    }

    /** Shows the message from any thread. */
    public static void toastOnUIThread(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ResFinder.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
