/*
 * Writes an 8x8 PNG as natureCrop in the cache directory and opens the paper editor on it from the
 * diy path. It checks that the preview is scaled to targetWidth and that the effect grid's first
 * row offers six filters with the first one checked. Tapping the second filter, Sepia, must move
 * the check to it and put a new bitmap in the preview.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jess.ui.TwoWayGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class PaperEditActivityTest {

	@Test
	public void showsThePictureThroughTheFilterChosenInTheGrid() throws IOException {
		File picture = new File(Storage.cacheDir, "natureCrop");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperEditActivity.class)
				.putExtra("image_path", picture.getPath()).putExtra("from_diy", true);
		PaperEditActivity activity = Robolectric.buildActivity(PaperEditActivity.class, intent).setup().get();
		// The shown bitmap is targetWidth wide rather than 8 px, so the picture is scaled before
		// it is displayed.
		Bitmap shown = ((BitmapDrawable) activity.previewView.getDrawable()).getBitmap();
		assertEquals(activity.targetWidth, shown.getWidth());

		ViewGroup row = (ViewGroup) ((TwoWayGridView) activity.findViewById(R.id.effect_gridview)).getChildAt(0);
		assertEquals(6, row.getChildCount());
		assertEquals(View.VISIBLE, row.getChildAt(0).findViewById(R.id.paper_check).getVisibility());
		assertEquals("Sepia", ((TextView) row.getChildAt(1).findViewById(R.id.paper_label)).getText().toString());
		row.getChildAt(1).performClick();
		// The row is read again after the tap so the checks see the grid as it is after the
		// change.
		row = (ViewGroup) ((TwoWayGridView) activity.findViewById(R.id.effect_gridview)).getChildAt(0);
		assertEquals(View.GONE, row.getChildAt(0).findViewById(R.id.paper_check).getVisibility());
		assertEquals(View.VISIBLE, row.getChildAt(1).findViewById(R.id.paper_check).getVisibility());
		// assertNotSame compares identity, so the preview must now hold a different bitmap object
		// from the one first shown.
		assertNotSame(shown, ((BitmapDrawable) activity.previewView.getDrawable()).getBitmap());
	}
}
