package com.umeng.comm.core.login;

import android.content.Context;

/** Replacement of the community SDK's sign-in contract (not served). */
public interface Loginable {
    void login(Context context, LoginListener listener);
}
