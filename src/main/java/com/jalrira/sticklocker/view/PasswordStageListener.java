/*
 * Callback that receives the new PasswordStage and a message string with it.
 */
package com.jalrira.sticklocker.view;

public abstract interface PasswordStageListener
{
  public abstract void onStageChanged(PasswordStage stage, String message);
}
