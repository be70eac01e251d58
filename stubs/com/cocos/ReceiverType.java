package com.cocos;

/** Replacement of the cocos push SDK's receiver types (not served). */
public enum ReceiverType {
    TYPE_ACCOUNT
}
