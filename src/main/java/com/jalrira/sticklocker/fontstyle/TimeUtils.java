/*
 * Formats the current moment into the clock and date texts the stickers draw. Every method reads
 * the clock afresh, so two calls made a minute apart can disagree.
 */
package com.jalrira.sticklocker.fontstyle;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The clock texts the stickers draw, for the current time. */
public class TimeUtils {
	/**
	 * A new SimpleDateFormat is built on every call, with the device's default locale and time
	 * zone. The weekday name therefore follows the device language.
	 */
	private static String format(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** "HH:mm". */
	public static String formatTime() {
		return format("HH:mm");
	}

	/** The date and the weekday, two spaces apart. */
	public static String formatDate() {
		return format("MM/dd") + "  " + formatWeekday();
	}

	/** The short date with the year. */
	public static String formatDateTime() {
		return format("yyyy/MM/dd");
	}

	public static String formatWeekday() {
		return format("EEEE");
	}
}
