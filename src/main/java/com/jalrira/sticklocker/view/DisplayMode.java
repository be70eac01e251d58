/*
 * Three display states for a pattern: correct, animating or wrong.
 */
package com.jalrira.sticklocker.view;

public enum DisplayMode
{
		Correct,

		Animate,

		Wrong
}
