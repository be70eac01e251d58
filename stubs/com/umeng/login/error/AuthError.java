package com.umeng.login.error;

/** Stand-in of the sign-in SDK's authorization error (not served). */
public class AuthError extends Exception {
    private final int errorCode;

    public AuthError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
