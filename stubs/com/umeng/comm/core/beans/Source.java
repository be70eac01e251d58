package com.umeng.comm.core.beans;

/** Replacement of the community SDK's sign-in source (not served). */
public enum Source {
    SINA, WEIXIN, QQ, OTHER
}
