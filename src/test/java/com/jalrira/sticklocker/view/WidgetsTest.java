package com.jalrira.sticklocker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalrira.sticklocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	public WidgetsTest() {
		// Animation frames then come one vsync at a time, as the clock moves.
		ShadowChoreographer.setPaused(true);
	}

	/** Runs the main looper frame by frame for about ms milliseconds. */
	private static void idle(long ms) {
		for (long t = 0; t < ms; t += 16) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	public void breatheValueFollowsSpringBetweenMinAndMax() {
		BreatheView view = new BreatheView(activity);
		activity.setContentView(view);
		assertEquals(view.minValue, view.breatheValue, 0.001f);
		idle(1400);
		assertTrue(view.breatheValue > 0.95f);
		idle(1500);
		assertTrue(view.breatheValue < 0.55f);
	}

	@Test
	public void twoBallsSwingPastEachOther() {
		TwoBallsLoadingView view = new TwoBallsLoadingView(activity);
		activity.setContentView(view);
		idle(100);
		float left = view.getChildAt(0).getTranslationX();
		idle(300);
		float later = view.getChildAt(0).getTranslationX();
		assertTrue(left != later);
		assertEquals(-later, view.getChildAt(1).getTranslationX(), 0.001f);
	}

	@Test
	public void gridAsksForNextPageOnceAtTheEndAndShowsFooter() {
		HeaderAndFooterGridview grid = new HeaderAndFooterGridview(activity);
		grid.setNumColumns(2);
		String[] items = new String[15];
		java.util.Arrays.fill(items, "item");
		grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		TextView footer = new TextView(activity);
		footer.setText("loading");
		grid.addFooterView(footer);
		final int[] loads = {0};
		grid.setOnLoadMoreListener(() -> loads[0]++);
		activity.setContentView(grid, new ViewGroup.LayoutParams(200, 200));
		idle(100);
		// 15 items padded to 16 cells, then the footer's row of 2.
		assertEquals(18, grid.getCount());
		assertEquals(0, loads[0]);
		grid.smoothScrollToPosition(17);
		idle(3000);
		assertEquals(1, loads[0]);
		assertTrue(footer.isShown());
	}

	@Test
	public void optionPickerAndSharePopupReportTheChoiceAfterClosing() {
		final int[] chosen = {0, 0};
		OptionPickerDialog picker = new OptionPickerDialog(activity);
		picker.setOnOptionSelectedListener(code -> chosen[0] = code);
		picker.show();
		picker.findViewById(R.id.rotate).performClick();
		assertEquals(0, chosen[0]);
		idle(1000);
		assertEquals(6, chosen[0]);
		assertFalse(picker.isShowing());

		SharePopup share = new SharePopup(activity);
		share.setOnShareItemListener(which -> chosen[1] = which);
		share.show();
		share.findViewById(R.id.google_share).performClick();
		idle(1000);
		assertEquals(3, chosen[1]);
		assertFalse(share.isShowing());
	}

	@Test
	public void radarWaitsForARealWidthToLayOutItsRings() {
		RadarLoadView view = new RadarLoadView(activity);
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), unspecified);
		assertEquals(150, view.centerX, 0);
	}

	/** A gesture's event with a finger at each (x, y) pair. */
	private static MotionEvent fingers(int action, float... xy) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Where the view draws its text picture across. */
	private static float shownX(View view) {
		final float[] values = new float[9];
		view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
				matrix.getValues(values);
			}
		});
		return values[Matrix.MTRANS_X];
	}

	@Test
	public void textImageEditViewSavesSquarePngOfItsTextAndKeepsADragWhenPinched() throws Exception {
		activity.setContentView(R.layout.activity_text_image_edit);
		TextImageEditView view = activity.findViewById(R.id.textImageEditView);
		idle(100);
		view.onWindowFocusChanged(true);
		File out = new File(activity.getCacheDir(), "text.png");
		view.setText("abc", out.getPath());
		// Dragged 50 px with one finger; a second finger that has not moved yet moves nothing.
		float start = shownX(view);
		view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 150, 100));
		view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 100, 250, 100));
		view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 150, 100, 250, 100));
		assertEquals(start + 50, shownX(view), 0.01f);
		Bitmap crop = view.saveImage();
		assertEquals(crop.getWidth(), crop.getHeight());
		Bitmap png = BitmapFactory.decodeFile(out.getPath());
		int side = (int) (activity.getResources().getDimension(R.dimen.change_bg_maxwidth) / 5);
		assertEquals(side, png.getWidth());
		assertEquals(side, png.getHeight());
	}
}
