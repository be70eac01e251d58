package com.umeng.login.bean;

/** Stand-in of the sign-in SDK's entity (not served): what a service was made for. */
public class SocializeEntity {
    public final String descriptor;
    public final RequestType requestType;

    public SocializeEntity(String descriptor, RequestType requestType) {
        this.descriptor = descriptor;
        this.requestType = requestType;
    }
}
