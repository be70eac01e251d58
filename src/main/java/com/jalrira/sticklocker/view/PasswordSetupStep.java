/*
 * Steps of setting a password: first entry, confirm, mismatched confirm, and done.
 */
package com.jalrira.sticklocker.view;

public enum PasswordSetupStep
{
	First,

	Confirm,

	ConfirmWrong,

	Done
}
