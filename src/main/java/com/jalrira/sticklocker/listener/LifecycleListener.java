/*
 * Callback pair for an open event and a close event, with no data.
 */
package com.jalrira.sticklocker.listener;

public interface LifecycleListener {
    void onOpen();
    void onClose();
}
