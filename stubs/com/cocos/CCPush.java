package com.cocos;

/**
 * Replacement of the cocos push SDK's entry class (not served): only the version that payloads
 * report.
 */
public final class CCPush {
    private CCPush() {
    }

    public static String getSDKVersion() {
        return "1.0";
    }
}
