package com.umeng.login.bean;

/** Stand-in of the sign-in SDK's per-platform statuses (not served); only named by listeners. */
public class MultiStatus {
}
