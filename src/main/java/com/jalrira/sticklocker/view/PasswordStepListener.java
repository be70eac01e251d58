/*
 * Told which setup step was reached, together with the password string for that step.
 */
package com.jalrira.sticklocker.view;

public interface PasswordStepListener
{
	public void onPasswordStep(PasswordSetupStep step, String password);
}
