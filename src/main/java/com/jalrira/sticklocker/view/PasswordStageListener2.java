package com.jalrira.sticklocker.view;

/**
 * Receives each stage change together with a tip, which may be empty.
 */
public interface PasswordStageListener2 {
    void onStageChanged(PasswordStage2 stage, String tip);
}
