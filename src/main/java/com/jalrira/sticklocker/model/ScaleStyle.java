package com.jalrira.sticklocker.model;

/**
 * Missed-call sticker. It holds what the unread-SMS sticker's SizeStyle holds (scale 1.0; count,
 * rows and columns 0) and is drawn by the same view; the type tells the two stickers apart.
 */
public class ScaleStyle extends SizeStyle {
}
