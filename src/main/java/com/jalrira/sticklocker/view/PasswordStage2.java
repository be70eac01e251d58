package com.jalrira.sticklocker.view;

/**
 * The setup stages in the order they are passed through.
 */
public enum PasswordStage2 {
    First,
    Confirm,
    ConfirmWrong,
    Done
}
