/*
 * Passes a custom event id and label straight to Umeng's MobclickAgent for the given context.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Reports one custom analytics event. */
public class AnalyticsTracker {
	public static void onEvent(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId, label);
	}
}
