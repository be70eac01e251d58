/*
 * Tests the Play page, which is reached through the main_tab_more tab by playPage. It covers
 * clearing caches, storing the weather city, rows that open screens, share icons, and feedback,
 * update check and help. The last three go through a ContentServer serving a fresh
 * TemporaryFolder, and the server is stopped after every test. Toast text is read back through
 * toast().
 */
package com.jalrira.sticklocker.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.activity.AdListActivity;
import com.jalrira.sticklocker.activity.SettingActivity;
import com.jalrira.sticklocker.activity.WebviewActivity;
import com.jalrira.sticklocker.activity.WelfareActivity;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.server.ContentServer;
import com.jalrira.sticklocker.service.DownloadService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
	/**
	 * The server's files live in a fresh folder each run, so feedback it writes never lands in
	 * stubs/server-data.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	/** Starts the app and opens the Play page through its tab. */
	static Activity playPage() {
		Activity activity = StartApp.launch();
		shadowOf(activity).clearStartedServices();
		activity.findViewById(R.id.main_tab_more).performClick();
		StartApp.settle();
		return activity;
	}

	/**
	 * Reads the text of the latest toast's custom view; at least one toast must have been shown,
	 * since getLatestToast has nothing to return otherwise.
	 */
	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void clearCacheEmptiesTheCacheFoldersAndSaysSo() throws IOException {
		Activity activity = playPage();
		new File(Storage.cacheDir, "natureCrop").createNewFile();
		new File(Storage.tempDir, "sub").mkdirs();
		new File(Storage.tempDir, "sub/temp_wallpaper").createNewFile();
		// A bitmap in the in-memory cache, so clearing must reach memory as well as disk.
		LockApplication.getInstance().getCacheManager().putBitmap("#W0#H0http://x/a.png",
				android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));

		activity.findViewById(R.id.clear_cache_layout).performClick();
		// tempDir must be empty as well, including its nested "sub" folder, so clearing removes
		// directories and not just files.
		assertEquals(0, new File(Storage.cacheDir).list().length);
		assertEquals(0, new File(Storage.tempDir).list().length);
		assertNull(LockApplication.getInstance().getCacheManager().getBitmap("#W0#H0http://x/a.png"));
		assertEquals(activity.getString(R.string.clear_done), toast());
	}

	@Test
	public void cityIsStoredAndAnEmptyCityRefused() {
		Activity activity = playPage();
		activity.findViewById(R.id.city_layout).performClick();
		// The city dialog reuses a layout whose input field has the id password_field.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.password_field)).setText("Hangzhou");
		dialog.findViewById(R.id.btn_done).performClick();
		assertEquals("Hangzhou", LockApplication.getInstance().getConfig().getWeatherCity());

		// Lets work left by the first dialog finish before the row is tapped again.
		StartApp.settle();
		activity.findViewById(R.id.city_layout).performClick();
		dialog = ShadowDialog.getLatestDialog();
		EditText field = (EditText) dialog.findViewById(R.id.password_field);
		// Reopening prefills the stored city.
		assertEquals("Hangzhou", field.getText().toString());
		field.setText("");
		dialog.findViewById(R.id.btn_done).performClick();
		// An empty entry is refused, and the earlier city stays stored.
		assertEquals("Hangzhou", LockApplication.getInstance().getConfig().getWeatherCity());
	}

	@Test
	public void screenRowsOpenTheirScreens() {
		Activity activity = playPage();
		// rows and screens are parallel arrays; the row at index i must start the screen at index
		// i.
		int[] rows = { R.id.more_setting, R.id.more_recommended, R.id.more_activities };
		Class<?>[] screens = { SettingActivity.class, AdListActivity.class, WelfareActivity.class };
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each turn sees only the
			// screen its own click started.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void shareIconsHandTheTextToTheirAppOrSayItIsMissing() {
		Activity activity = playPage();
		// Nothing is registered to handle this share target, so the page shows share_fail and
		// starts no activity.
		activity.findViewById(R.id.more_imgQQ).performClick();
		assertEquals(activity.getString(R.string.share_fail), toast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		Intent weibo = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.sina.weibo");
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = "com.sina.weibo";
		info.activityInfo.name = "com.sina.weibo.ShareActivity";
		// Robolectric's package manager resolves only what the test registers, so this lets the
		// second icon find an app for ACTION_SEND text/plain in that package.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(weibo, info);
		activity.findViewById(R.id.more_imgWeibo).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.sina.weibo", started.getPackage());
		assertEquals(activity.getString(R.string.share_weibo_content), started.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackUpdateAndHelpGoThroughTheContentServer() throws IOException {
		// Only these three stub files are copied, so they are all the server has to serve.
		for (String file : new String[] { "version/info.properties", "version/sticklocker.apk", "help/help.html" }) {
			new File(data.getRoot(), file).getParentFile().mkdirs();
			Files.copy(new File("stubs/server-data", file).toPath(), new File(data.getRoot(), file).toPath());
		}
		String host = "http://127.0.0.1:" + ContentServer.start(0, data.getRoot()) + "/";
		LockApplication.getInstance().getConfig().setServerHost(host);
		Activity activity = playPage();

		activity.findViewById(R.id.more_suggest_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.password_field)).setText("More clocks, please");
		dialog.findViewById(R.id.btn_done).performClick();
		StartApp.settle();
		assertEquals(activity.getString(R.string.feedback_sent), toast());
		// The server stored the feedback text in feedback.txt at its root, read back here as
		// UTF-8.
		assertTrue(new String(Files.readAllBytes(new File(data.getRoot(), "feedback.txt").toPath()), "UTF-8")
				.contains("More clocks, please"));

		activity.findViewById(R.id.version_update_layout).performClick();
		StartApp.settle();
		dialog = ShadowDialog.getLatestDialog();
		// The dialog appears only after the check's reply arrives, hence the settle above; its
		// message must contain "1.1".
		assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("1.1"));
		dialog.findViewById(R.id.ok).performClick();
		Intent download = shadowOf(activity).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		// The download URL is the host plus "files/" plus the file's path under the data root.
		assertEquals(host + "files/version/sticklocker.apk", download.getStringExtra("url"));

		activity.findViewById(R.id.help_layout).performClick();
		Intent help = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), help.getComponent().getClassName());
		// Help opens in WebviewActivity at the host plus "help".
		assertEquals(host + "help", help.getStringExtra("url"));

		ContentServer.stop();
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		// With the server stopped, the host is moved to a closed port so the next update check
		// fails to connect.
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + closed.getLocalPort() + "/");
		activity.findViewById(R.id.version_update_layout).performClick();
		// Settles up to 10 times and stops once the failure toast is the latest. At first toast()
		// still returns the feedback_sent text, so the loop keeps going until the new toast
		// replaces it.
		for (int i = 0; i < 10 && !activity.getString(R.string.check_update_faild).equals(toast()); i++) {
			StartApp.settle();
		}
		assertEquals(activity.getString(R.string.check_update_faild), toast());
	}
}
