/*
 * Tests the app list page against a local content server that is started on a free port before
 * each test and stopped after it. Each test opens AdListActivity, waits for its list to load, and
 * drives rows through their buttons. download runs the DownloadService by hand, because
 * Robolectric records started services without running them. The first test follows a download
 * through to the installer intent. The second stops the server so a download fails, then
 * broadcasts a package install.
 */
package com.jalrira.sticklocker.activity;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.model.AppInfo;
import com.jalrira.sticklocker.server.ContentServer;
import com.jalrira.sticklocker.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdListActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ListView list;

	@Before
	public void openTheList() throws IOException {
		// Each test gets a fresh server, serving the stub data folder.
		int port = ContentServer.start(0, new File("stubs/server-data"));
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		// After setup, settle lets the list fill from the server before the rows are used.
		list = (ListView) Robolectric.buildActivity(AdListActivity.class).setup().get().findViewById(R.id.more_tools_listview);
		StartApp.settle();
	}

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	private Button button(int row) {
		// Rows are taken as list children by index, which holds while every row is laid out.
		return (Button) list.getChildAt(row).findViewById(R.id.app_button);
	}

	/** Taps a row's button and runs the download service it starts; what the download posts waits for the looper. */
	private void download(int row) {
		button(row).performClick();
		Intent start = shadowOf(app).getNextStartedService();
		// The intent the tap recorded is replayed into a service built by hand, with flags 0 and
		// start id 1.
		Robolectric.buildService(DownloadService.class, start).create().get().onStartCommand(start, 0, 1);
	}

	private int notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void downloadsAListedAppWithAProgressNotificationEndingInTheInstaller() {
		// The stub data lists two apps, with Note Pad first.
		assertEquals(2, list.getAdapter().getCount());
		AppInfo notepad = (AppInfo) list.getAdapter().getItem(0);
		assertEquals("Note Pad", notepad.getName());
		assertEquals("Download", button(0).getText());

		download(0);
		assertEquals("下载中", button(0).getText());
		// Rebound from its data as the list does, the row offers the download again: a tap finds it queued.
		list.getAdapter().getView(0, list.getChildAt(0), list);
		button(0).performClick();
		assertEquals(app.getString(R.string.app_is_downloading), toast());
		// The second tap only shows a toast and starts no second service.
		assertNull(shadowOf(app).getNextStartedService());

		// Running exactly one posted task brings up the progress notification. settle then lets
		// the download finish, after which the notification is gone.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(1, notifications());
		StartApp.settle();
		assertEquals(0, notifications());
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file handed to the installer has the same length as the stub APK.
		assertEquals(new File("stubs/server-data/apps/1/notepad.apk").length(), new File(install.getData().getPath()).length());
		assertFalse(DownloadService.downloadQueue.contains(notepad.getDownloadUrl()));
	}

	@Test
	public void aFailedDownloadCancelsItsNotificationAndFreesTheRowAndAnInstallMarksIt() {
		// With the server stopped before the tap, the download fails.
		ContentServer.stop();
		download(1);
		StartApp.settle();
		assertEquals(0, notifications());
		assertEquals(app.getString(R.string.download_faild), toast());
		assertEquals("Download", button(1).getText());
		assertFalse(DownloadService.downloadQueue.contains(((AppInfo) list.getAdapter().getItem(1)).getDownloadUrl()));

		// A package-added broadcast for the second row's package changes its button label.
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.torch")));
		StartApp.settle();
		assertEquals("启动", button(1).getText());
	}
}
