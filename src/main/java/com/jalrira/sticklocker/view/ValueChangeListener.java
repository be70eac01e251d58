/*
 * Callback that delivers both text values in one call, top value first.
 */
package com.jalrira.sticklocker.view;

/**
 * Receives the two lines of a two-field editor.
 */
public interface ValueChangeListener {
    void onValuesChanged(String top, String bottom);
}
