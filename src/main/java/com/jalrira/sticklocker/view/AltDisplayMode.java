package com.jalrira.sticklocker.view;

public enum AltDisplayMode
{
		Correct,

		Animate,

		Wrong
}
