/*
 * Stages of the pattern setup flow, read and changed by the pattern listener.
 */
package com.jalrira.sticklocker.activity;

public enum CreateGestureStage {

	Introduction,
	
	ChoiceTooShort,
	
	FirstChoiceValid,
	
	NeedToConfirm,
	
	ConfirmWrong,
	
	ChoiceConfirmed

}
