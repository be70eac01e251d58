package com.umeng.login.bean;

/** Stand-in of the sign-in SDK's user (not served). */
public class SocializeUser {
}
