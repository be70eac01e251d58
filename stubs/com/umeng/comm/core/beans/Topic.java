package com.umeng.comm.core.beans;

/** Replacement of the community SDK's topic bean (not served). */
public class Topic {
    public String id;
}
