package com.cocos;

/** Replacement of the cocos push SDK's message types (not served). */
public enum MessageType {
    TYPE_TEXT
}
