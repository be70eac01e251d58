package com.umeng.login.sso;

/** Stand-in of the sign-in SDK's single-sign-on handler (not served). */
public abstract class UMSsoHandler {
}
