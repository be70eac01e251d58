/*
 * Tests the welfare banner list against a ContentServer that startServer runs before each test on
 * a free port and stopServer ends after it. The first test checks the two served banners and that
 * tapping one opens the web screen with its title and page URL. The second stops the server before
 * opening the screen so that the reload view shows. It then restarts the server on the same port
 * and checks that reload fills the list.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {
	/**
	 * Kept so that a test can restart the server at the very address the config still names.
	 */
	private int port;
	private String base;

	@Before
	public void startServer() throws IOException {
		port = ContentServer.start(0, new File("stubs/server-data"));
		base = "http://127.0.0.1:" + port + "/";
		LockApplication.getInstance().getConfig().setServerHost(base);
	}

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	private static WelfareActivity open() {
		WelfareActivity activity = Robolectric.buildActivity(WelfareActivity.class).setup().get();
		StartApp.settle();
		return activity;
	}

	@Test
	public void listsTheServersBannersAndATapOpensThePage() {
		WelfareActivity activity = open();
		ListView list = (ListView) activity.findViewById(R.id.welfare_list);
		// getChildCount counts rows actually laid out, two for the stub data.
		assertEquals(2, list.getChildCount());
		assertEquals("Daily gift", ((TextView) list.getChildAt(0).findViewById(R.id.titleView)).getText());

		list.getChildAt(0).findViewById(R.id.actionView).performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("Daily gift", page.getStringExtra("title"));
		// The URL must start at the configured host and name an HTML page.
		assertTrue(page.getStringExtra("url").startsWith(base) && page.getStringExtra("url").endsWith(".html"));
	}

	@Test
	public void aStoppedServerShowsTheReloadStateAndReloadAsksAgain() throws IOException {
		// Stopping the server before the screen opens makes its first list request fail.
		ContentServer.stop();
		WelfareActivity activity = open();
		View reload = activity.findViewById(R.id.welfare_reload);
		assertEquals(View.VISIBLE, reload.getVisibility());

		// Restarting on the saved port keeps base valid, so the reload request reaches the new
		// server.
		ContentServer.start(port, new File("stubs/server-data"));
		reload.performClick();
		StartApp.settle();
		assertEquals(View.GONE, reload.getVisibility());
		assertEquals(2, ((ListView) activity.findViewById(R.id.welfare_list)).getChildCount());
	}
}
