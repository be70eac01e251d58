/*
 * Stages of the pattern setup flow, read and set by the pattern listener.
 */
package com.jalrira.sticklocker.activity;

public enum CreateGesture12Stage {

	Introduction,
	
	ChoiceTooShort,
	
	FirstChoiceValid,
	
	NeedToConfirm,
	
	ConfirmWrong,
	
	ChoiceConfirmed

}
