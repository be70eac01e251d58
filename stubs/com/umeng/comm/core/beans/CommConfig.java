package com.umeng.comm.core.beans;

/** Replacement of the community SDK's configuration (not served): the signed-in user. */
public final class CommConfig {
    private static final CommConfig CONFIG = new CommConfig();
    public CommUser loginedUser = new CommUser();

    public static CommConfig getConfig() {
        return CONFIG;
    }
}
