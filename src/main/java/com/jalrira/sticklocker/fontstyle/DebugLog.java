/*
 * Static logging helpers that write to the Android log under one fixed tag. Each method does
 * nothing unless the enabled flag is true.
 */
package com.jalrira.sticklocker.fontstyle;

import android.util.Log;

public final class DebugLog {

	private static boolean enabled = false;

	/**
	 * Logs a header naming the calling class, method and line, followed by the message, or by a
	 * fixed placeholder line when s is null.
	 */
	public static void logWithCaller(Object s) {
		if (enabled) {
			// Frame 0 is this method and frame 1 is whoever called it.
			StackTraceElement traceElement = ((new Exception())
					.getStackTrace())[1];
			// Drops the extension from the source file name, so FontStylePanel.java gives
			// FontStylePanel.
			String className = traceElement.getFileName().substring(0,
					traceElement.getFileName().lastIndexOf("."));
			StringBuffer buffer = new StringBuffer();
			buffer.append("----------");
			buffer.append(className + "__");
			buffer.append(traceElement.getMethodName());
			buffer.append("()|");
			buffer.append(traceElement.getLineNumber());
			buffer.append("----------");
			if (s != null) {
				Log.d("Milo", buffer.append("\n").append(s).toString());
			} else {
				Log.d("Milo", buffer.append("\n").append("I am Here").toString());
			}
		}
	}

	/**
	 * The remaining helpers differ only in log priority: info, debug, verbose, warning and error.
	 */
	public static void logInfo(Object caller, Object info) {
		if (enabled) {
			Log.i("Milo", caller + ":  " + info);
		}
	}

	public static void logDebug(String caller, Object info) {
		if (enabled) {
			Log.d("Milo", caller + ":  " + info);
		}
	}

	public static void logVerbose(String caller, Object info) {
		if (enabled) {
			Log.v("Milo", caller + ":  " + info);
		}
	}

	public static void logWarning(String caller, Object info) {
		if (enabled) {
			Log.w("Milo", caller + ":  " + info);
		}
	}

	public static void logError(String caller, Object info) {
		if (enabled) {
			Log.e("Milo", caller + ":  " + info);
		}
	}
}
