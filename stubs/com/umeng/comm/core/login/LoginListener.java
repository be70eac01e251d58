package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

/** Replacement of the community SDK's sign-in listener (not served); status 200 is success. */
public interface LoginListener {
    void onStart();

    void onComplete(int status, CommUser user);
}
