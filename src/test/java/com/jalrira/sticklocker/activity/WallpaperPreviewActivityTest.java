/*
 * Tests the preview screen for setting a wallpaper and for a full image that fails to load. The
 * helper preview joins both paths to the configured server host, builds the activity and settles
 * it. Each test then reads the activity's imageLoaded and previewImage fields directly.
 */
package com.jalrira.sticklocker.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewActivityTest {

	/**
	 * Both arguments are paths relative to the server host, which is read only after
	 * StartApp.serve has run.
	 */
	private static WallpaperPreviewActivity preview(String image, String thumbnail) {
		StartApp.serve();
		String host = LockApplication.getInstance().getConfig().getServerHost();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperPreviewActivity.class)
				.putExtra("imageUrl", host + image).putExtra("thumbUrl", host + thumbnail);
		WallpaperPreviewActivity activity = Robolectric.buildActivity(WallpaperPreviewActivity.class, intent).setup().get();
		StartApp.settle();
		return activity;
	}

	@Test
	public void setsTheFullImageAsTheSystemWallpaper() {
		WallpaperPreviewActivity activity = preview("files/wallpapers/2/forest-1.png", "files/wallpapers/2/forest-2.png");
		assertTrue(activity.imageLoaded);

		activity.findViewById(R.id.paper_preview_set).performClick();
		// Setting the wallpaper completes later, so this settles up to ten times until some toast
		// appears, and stops early once it does.
		for (int i = 0; i < 10 && ShadowToast.getLatestToast() == null; i++) {
			StartApp.settle();
		}
		Toast toast = ShadowToast.getLatestToast();
		// The toast carries its own layout, so the text is read from its R.id.message view rather
		// than from the toast itself.
		assertEquals(activity.getString(R.string.wallpaper_set_success), ((TextView) toast.getView().findViewById(R.id.message)).getText().toString());
		// The shadow WallpaperManager keeps the bitmap set for the system screen, so a non-null
		// value shows that the set call reached it.
		assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void aFailedFullImageFallsBackToTheThumbnail() {
		WallpaperPreviewActivity activity = preview("files/wallpapers/2/missing.png", "files/wallpapers/2/forest-2.png");
		StartApp.settle();
		// Volley's image loader hands its answers on 100 ms later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// imageLoaded stays false because the full image failed, yet the view still holds a
		// bitmap, 36 pixels wide, loaded from the thumbnail URL.
		assertFalse(activity.imageLoaded);
		assertEquals(36, ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap().getWidth());
	}
}
