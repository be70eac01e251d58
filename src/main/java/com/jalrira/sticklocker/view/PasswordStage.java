/*
 * Stage values that PasswordStageListener receives together with a message.
 */
package com.jalrira.sticklocker.view;

public enum PasswordStage
{
  First, Confirm, ConfirmWrong, Done
}
