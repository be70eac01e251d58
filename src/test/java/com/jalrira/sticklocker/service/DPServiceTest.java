/*
 * Starts a local ContentServer on stub data, points the app's configured server host at it,
 * creates DPService and checks that a window the service added through the window manager shows a
 * picture. The server is stopped after each test so the next one can start its own.
 */
package com.jalrira.sticklocker.service;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.server.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DPServiceTest {

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	@Test
	public void showsTheServersAdInAFloatingWindow() throws IOException {
		// Port 0 lets the server pick a free port; the returned port is the one put into the host
		// URL.
		int port = ContentServer.start(0, new File("stubs/server-data"));
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		Robolectric.buildService(DPService.class).create();
		StartApp.settle();

		ImageView ad = null;
		ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
		// Scans every view Robolectric recorded as added to the window manager; the last one with
		// the picture id wins.
		for (View window : windows.getViews()) {
			if (window.getId() == R.id.window_dp_image_view) {
				ad = (ImageView) window;
			}
		}
		// If no such window was added, ad is still null and the test fails with a
		// NullPointerException rather than an assertion message.
		assertNotNull(ad.getDrawable());
	}
}
