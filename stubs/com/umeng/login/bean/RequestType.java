package com.umeng.login.bean;

/** Stand-in of the sign-in SDK's request kinds (not served). */
public enum RequestType {
    LOGIN
}
