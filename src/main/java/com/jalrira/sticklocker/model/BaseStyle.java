/*
 * Holds the state every sticker type inherits as public fields, which the sticker views read and
 * write directly. Every int starts at 0 and fontPath at null.
 */
package com.jalrira.sticklocker.model;

/**
 * The part every sticker's model shares: where the sticker stands, how it is turned, its base size
 * and its font. A sticker view writes these back as the user edits it, so a theme saved from the
 * model and loaded again shows the sticker as it was left.
 */
public class BaseStyle {
	/**
	 * Top-left of the sticker's content in the lock scene, in px. LockContainer places the view
	 * there first; the view then keeps it centred on its content.
	 */
	public int positionX;
	public int positionY;
	/** Rotation in whole degrees. */
	public int rotation;
	/** Base size of the sticker's image, in px, before its scale. */
	public int width;
	public int height;
	/**
	 * Like every field here it starts at 0, and nothing in this class sets it.
	 */
	public int shadowColor;
	/** Font file path; null or empty is the default font. */
	public String fontPath;
}
