/*
 * Drives the wallpaper group screen from its category grid to the album pick, then to the editor
 * hand-off, and finally to the result it returns. StartApp.serve is called before the activity is
 * built, and StartApp.settle after each step that starts work off the main thread. The album pick
 * and the editor are answered through the activity's shadow, which replays each result against the
 * intent that was started for it.
 */
package com.jalrira.sticklocker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.fontstyle.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperGroupActivityTest {

	@Test
	public void anAlbumPictureGoesThroughTheFilterEditorBackToTheDiyEditor() throws IOException {
		StartApp.serve();
		// setup() runs create, start and resume, but the grid is only filled once the following
		// settle has let the category load finish.
		WallpaperGroupActivity activity = Robolectric.buildActivity(WallpaperGroupActivity.class).setup().get();
		StartApp.settle();
		GridView grid = (GridView) activity.findViewById(R.id.wallpaper_gridview);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Sky", ((TextView) grid.getChildAt(0).findViewById(R.id.wallpaper_group_title)).getText().toString());

		// A real 8x8 PNG is written to the app cache so the copy step has bytes to copy; its
		// length is compared with the copy's length further down.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		activity.findViewById(R.id.button_in_album).performClick();
		ShadowActivity shadow = shadowOf(activity);
		// Taking the started intent lets receiveResult answer it with the request code it was
		// started with, as the album app would.
		ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
		shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// The picked picture is copied before the editor starts, so this settles up to five times
		// until that launch is queued; the bound stops a failure from looping forever.
		for (int i = 0; i < 5 && shadow.peekNextStartedActivityForResult() == null; i++) {
			StartApp.settle();
		}
		ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
		assertEquals(10003, edit.requestCode);
		assertEquals(PaperEditActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(Storage.cacheDir + "natureCrop", edit.intent.getStringExtra("image_path"));
		assertEquals(picture.length(), new File(Storage.cacheDir + "natureCrop").length());

		// The editor answers with result code 10004 rather than RESULT_OK, and the activity is
		// expected to finish with that same code and pass the path on unchanged.
		shadow.receiveResult(edit.intent, 10004, new Intent().putExtra("path", "/sdcard/edited.jpg"));
		assertTrue(activity.isFinishing());
		assertEquals(10004, shadow.getResultCode());
		assertEquals("/sdcard/edited.jpg", shadow.getResultIntent().getStringExtra("path"));
	}
}
