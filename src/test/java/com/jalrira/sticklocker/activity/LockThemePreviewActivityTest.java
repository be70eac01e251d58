/*
 * Runs a local ContentServer over a temporary folder seeded with themes 1 to 3 from
 * stubs/server-data, points the app's server host at it, and drives the main screen and the theme
 * preview against it. downloaded fakes themes already on the device by copying a theme into the
 * theme path with a chosen modification time and an .isCloud marker. open and featuredPreview turn
 * a grid tap into the preview activity that tap starts. Each test gets a fresh server from
 * startServer and loses it in stopServer, and StartApp.settle follows every action whose result
 * depends on background work.
 */
package com.jalrira.sticklocker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.server.ContentServer;
import com.jalrira.sticklocker.view.ConfirmDialog;
import com.jalrira.sticklocker.view.EmptyDialog;
import com.jalrira.sticklocker.view.LockContainer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockThemePreviewActivityTest {
	/**
	 * Root the server serves from. JUnit deletes it after each test, so uploads and likes from one
	 * test never reach another.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	/**
	 * Base URL of the running server, ending in a slash; get appends request paths to it.
	 */
	private String host;

	@Before
	public void startServer() throws IOException {
		// Each served theme folder holds config.json, preview and info.properties, while a
		// downloaded copy gets only the first two.
		for (int id = 1; id <= 3; id++) {
			copyTheme(id, new File(data.getRoot(), "themes/" + id));
			Files.copy(new File("stubs/server-data/themes/" + id + "/info.properties").toPath(),
					new File(data.getRoot(), "themes/" + id + "/info.properties").toPath());
		}
		serve();
	}

	private void serve() throws IOException {
		host = "http://127.0.0.1:" + ContentServer.start(0, data.getRoot()) + "/";
		LockApplication.getInstance().getConfig().setServerHost(host);
	}

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	private static void copyTheme(int id, File dir) throws IOException {
		dir.mkdirs();
		for (String name : new String[] { "config.json", "preview" }) {
			// Files.copy without REPLACE_EXISTING throws if the target already exists, so a theme
			// can be copied into a folder only once per test.
			Files.copy(new File("stubs/server-data/themes/" + id, name).toPath(), new File(dir, name).toPath());
		}
	}

	/** A server theme downloaded before: its folder is named after its id; a higher id lists first. */
	private static File downloaded(int id) throws IOException {
		File dir = new File(Storage.THEME_PATH, String.valueOf(id));
		copyTheme(id, dir);
		// The timestamp grows with the id; id 2 gives 2,000,000,000,000 ms, so a higher id is
		// newer.
		new File(dir, "config.json").setLastModified(id * 1000000000000L);
		// .isCloud marks the folder as having come from the server.
		new File(dir, ".isCloud").createNewFile();
		return dir;
	}

	private JSONObject get(String path) throws Exception {
		try (InputStream in = new URL(host + path).openStream()) {
			// The whole response body is read and parsed as one JSON object.
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	private static GridView themePage(Activity main) {
		return (GridView) main.findViewById(R.id.theme_gridview);
	}

	/** Taps a theme on the Theme page and opens the preview that the tap starts. */
	private static LockThemePreviewActivity open(Activity main, int position) {
		themePage(main).performItemClick(null, position, position);
		// Robolectric records the started intent without launching it, so the preview is built
		// from that intent by hand.
		Intent intent = shadowOf(main).getNextStartedActivity();
		LockThemePreviewActivity preview = Robolectric.buildActivity(LockThemePreviewActivity.class, intent).setup().get();
		StartApp.settle();
		return preview;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Fills the upload form and sends it. */
	private static void upload(Activity preview) {
		preview.findViewById(R.id.left_textview).performClick();
		// The upload form is the dialog opened by the left button.
		Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.field1)).setText("My Theme");
		((EditText) form.findViewById(R.id.field2)).setText("Blue and calm");
		((EditText) form.findViewById(R.id.field3)).setText("blue");
		form.findViewById(R.id.done_button).performClick();
		StartApp.settle();
	}

	/** Opens the preview of the first featured theme from the main screen. */
	private static Activity featuredPreview(Activity main) {
		((GridView) main.findViewById(R.id.featured_gridview)).performItemClick(null, 0, 0);
		return Robolectric.buildActivity(LockThemePreviewActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
	}

	@Test
	public void featuredThemeIsDownloadedAndThenListedOnTheThemePage() throws Exception {
		Activity main = StartApp.launch();
		// Before any download the Theme page shows one entry.
		assertEquals(1, themePage(main).getAdapter().getCount());
		Activity preview = featuredPreview(main);
		assertEquals("Green Slide", text(preview, R.id.theme_name_textview));

		// The right button first downloads the theme. Afterwards it reads as apply, and the theme
		// is saved under its server id 3 with the .isCloud marker.
		preview.findViewById(R.id.right_textview).performClick();
		StartApp.settle();
		File dir = new File(Storage.THEME_PATH, "3");
		assertTrue(new File(dir, "config.json").exists());
		assertTrue(new File(dir, ".isCloud").exists());
		assertEquals(preview.getString(R.string.preview_apply), text(preview, R.id.right_textview));
		// The downloaded theme shows as its config.json describes it: a slide lock on green.
		LockContainer scene = (LockContainer) preview.findViewById(R.id.diy_tmp);
		assertEquals(5, scene.getLockItem().getType());
		assertEquals(0xFF8BC34A, scene.getBackgroundColor());
		// The Theme page picks up the new folder as its second entry without the main screen being
		// relaunched.
		assertEquals(2, themePage(main).getAdapter().getCount());
		assertEquals(dir.getAbsolutePath(), ((ThemeConfig) themePage(main).getAdapter().getItem(1)).getPath());
	}

	@Test
	public void themeServedWithoutALengthIsDownloadedToo() throws Exception {
		// The relay forwards to the real server's port and the host is pointed at the relay, so
		// the download must cope with a response that has no length. Closing the socket ends the
		// relay.
		try (ServerSocket relay = StartApp.relayWithoutLength(new URL(host).getPort())) {
			LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + relay.getLocalPort() + "/");
			Activity main = StartApp.launch();
			Activity preview = featuredPreview(main);
			preview.findViewById(R.id.right_textview).performClick();
			StartApp.settle();
			assertTrue(new File(Storage.THEME_PATH, "3/config.json").exists());
			assertEquals(preview.getString(R.string.preview_apply), text(preview, R.id.right_textview));
		}
	}

	@Test
	public void likeIsCountedOnceByTheServerAndShown() throws Exception {
		downloaded(2);
		// With only theme 2 on the device, that theme is at position 1.
		Activity preview = open(StartApp.launch(), 1);
		assertEquals("Night Nine", text(preview, R.id.theme_name_textview));

		preview.findViewById(R.id.diy_like_image).performClick();
		StartApp.settle();
		// The second tap must not count twice: the server still reports a single like for theme 2.
		preview.findViewById(R.id.diy_like_image).performClick();
		StartApp.settle();
		assertEquals(1, get("themes/detail?id=2").getJSONObject("theme").getInt("likes"));
		assertEquals(preview.getString(R.string.preview_liked), text(preview, R.id.diy_like_image));
	}

	@Test
	public void uploadedThemeIsListedByTheServer() throws Exception {
		File dir = downloaded(1);
		Activity preview = open(StartApp.launch(), 1);
		upload(preview);
		// The newest upload heads the featured list with id 4, the next after the three seeded
		// themes. The local folder gains an .uploaded marker, and the closing dialog is an
		// EmptyDialog.
		JSONObject newest = get("themes/featured").getJSONArray("themes").getJSONObject(0);
		assertEquals("My Theme", newest.getString("name"));
		assertEquals(4, newest.getInt("id"));
		assertTrue(new File(dir, ".uploaded").exists());
		assertTrue(ShadowDialog.getLatestDialog() instanceof EmptyDialog);
	}

	@Test
	public void uploadToAStoppedServerOffersARetry() throws Exception {
		File dir = downloaded(1);
		Activity main = StartApp.launch();
		// Stopping the server after launch leaves the main screen's lists filled but makes the
		// preview's detail request fail, which the error toast below shows.
		ContentServer.stop();
		Activity preview = open(main, 1);
		// The theme's details could not be had (message 21).
		assertEquals(preview.getString(R.string.ch_error_happen),
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
		upload(preview);
		// A failed upload leaves a ConfirmDialog offering a retry and writes no .uploaded marker.
		Dialog retry = ShadowDialog.getLatestDialog();
		assertTrue(retry instanceof ConfirmDialog);
		assertFalse(new File(dir, ".uploaded").exists());

		// serve starts the server again on a new port and resets the host before the retry is
		// confirmed.
		serve();
		retry.findViewById(R.id.mBtnConfirm).performClick();
		StartApp.settle();
		assertTrue(new File(dir, ".uploaded").exists());
	}

	@Test
	public void deleteRemovesTheFolderAndZipAndTheThemePageEntry() throws Exception {
		File dir = downloaded(2);
		// A leftover archive named after the theme id in zipDir must be deleted along with the
		// folder.
		File zip = new File(Storage.zipDir, "2.zip");
		zip.createNewFile();
		Activity main = StartApp.launch();
		Activity preview = open(main, 1);
		preview.findViewById(R.id.diy_delete_image).performClick();
		// The delete tap asks for confirmation first, and ok carries it out.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		StartApp.settle();
		assertFalse(dir.exists());
		assertFalse(zip.exists());
		assertTrue(preview.isFinishing());
		// The Theme page drops back to its single entry.
		assertEquals(1, themePage(main).getAdapter().getCount());
	}

	@Test
	public void applyOpensTheSetupScreenOfTheLockOrAppliesALockWithoutSecret() throws Exception {
		File nineDots = downloaded(2);
		File slide = downloaded(3);
		Activity main = StartApp.launch();
		// Theme 3 is newer, so it sits at position 1 and theme 2 at position 2.
		Activity preview = open(main, 2);
		// A lock with a secret is not applied directly. Apply starts the set-up screen for that
		// lock with the theme folder as theme_path, and that screen stays open instead of
		// finishing.
		preview.findViewById(R.id.right_textview).performClick();
		Intent setup = shadowOf(preview).getNextStartedActivity();
		assertEquals(CreateGesturePasswordActivity.class.getName(), setup.getComponent().getClassName());
		assertEquals(nineDots.getAbsolutePath(), setup.getStringExtra("theme_path"));
		// The set-up screen opens on the theme.
		assertFalse(Robolectric.buildActivity(CreateGesturePasswordActivity.class, setup).setup().get().isFinishing());

		preview = open(main, 1);
		// Theme 3 is applied at once: the preview finishes, and the current theme path ends in
		// that folder's name.
		preview.findViewById(R.id.right_textview).performClick();
		StartApp.settle();
		assertTrue(preview.isFinishing());
		String current = LockApplication.getInstance().getConfig().getThemePath();
		assertEquals(slide.getName(), new File(current).getName());
		// The theme in use, applied again from its own folder, stays whole.
		LockApplication.getInstance().getConfig().setLockTheme(current, false);
		StartApp.settle();
		// Whole here means the path is unchanged and config.json is as long as the copy in the
		// downloaded folder.
		assertEquals(current, LockApplication.getInstance().getConfig().getThemePath());
		assertEquals(new File(slide, "config.json").length(), new File(current, "config.json").length());
	}

	@Test
	public void aBrokenArchiveIsAFailedDownloadAndTheRetryFetchesItAgain() throws Exception {
		Activity main = StartApp.launch();
		// Storage.zipDir is joined by plain concatenation, so it ends with a separator. A cached
		// archive that is not a complete zip is placed where theme 3's archive is kept.
		FileUtils.writeText(Storage.zipDir + "3.zip", "PK truncated");
		Activity preview = featuredPreview(main);
		preview.findViewById(R.id.right_textview).performClick();
		StartApp.settle();
		// The bad archive counts as a failed download: no theme folder is left, and the button
		// offers download again.
		assertFalse(new File(Storage.THEME_PATH, "3").exists());
		assertEquals(preview.getString(R.string.preview_download), text(preview, R.id.right_textview));

		// The retry fetches the theme from the server instead of reusing the broken file, and the
		// download succeeds.
		preview.findViewById(R.id.right_textview).performClick();
		StartApp.settle();
		assertTrue(new File(Storage.THEME_PATH, "3/config.json").exists());
		assertEquals(preview.getString(R.string.preview_apply), text(preview, R.id.right_textview));
	}
}
