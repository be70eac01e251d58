/*
 * Wraps an ACTION_SEND plain-text intent in a chooser with no title, so the user picks the target
 * app each time.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.content.Intent;

/** Hands text to the apps that can share it. */
public class ShareUtils {
	public static void shareText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, null));
	}
}
