package com.umeng.login.bean;

/** Stand-in of the sign-in SDK's platforms (not served); the code keys each one's SSO handler. */
public enum SHARE_MEDIA {
    SINA(5650), QQ(5658), WEIXIN(10086);

    private final int reqCode;

    SHARE_MEDIA(int reqCode) {
        this.reqCode = reqCode;
    }

    public int getReqCode() {
        return reqCode;
    }
}
