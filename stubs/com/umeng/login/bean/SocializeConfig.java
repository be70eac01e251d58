package com.umeng.login.bean;

import com.umeng.login.sso.UMSsoHandler;

/** Stand-in of the sign-in SDK's configuration (not served): no SSO handler is configured. */
public final class SocializeConfig {
    private static final SocializeConfig CONFIG = new SocializeConfig();

    public static SocializeConfig getSocializeConfig() {
        return CONFIG;
    }

    public UMSsoHandler getSsoHandler(int reqCode) {
        return null;
    }
}
