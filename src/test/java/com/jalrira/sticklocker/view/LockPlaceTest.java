/*
 * Places a background, a 12-dot pattern and an animation lock at left 60, top 500 in a
 * LockContainer inside an activity. It then runs layout and drawing and checks that each lock's
 * stored place is unchanged afterwards.
 */
package com.jalrira.sticklocker.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.model.AnimationFrames;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.LockPattern12Item;
import com.jalrira.sticklocker.model.ThemeBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A lock placed in the editor keeps the place it was given when the editor writes it back. */
@RunWith(RobolectricTestRunner.class)
public class LockPlaceTest {

	@Test
	public void patternAndPictureLocksWriteBackThePlaceTheyWereGiven() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Each lock gets its own container, with both controller views set before addLockItem.
		for (ThemeBase lock : new ThemeBase[] { new BackgroundItem(), new LockPattern12Item(), new AnimationFrames() }) {
			lock.setLeft(60);
			lock.setTop(500);
			lock.setWidth(300);
			lock.setHeight(300);
			LockContainer container = new LockContainer(activity);
			container.setControllerView(new ControllerContainerView(activity));
			container.setControllerView2(new ControllerContainerView2(activity));
			activity.setContentView(container);
			container.addLockItem(lock, true);
			// Runs two full passes, so a place written back on a later layout or draw is also
			// caught.
			for (int i = 0; i < 2; i++) {
				// Raw ints are passed as measure specs; their mode bits are zero, which means
				// UNSPECIFIED with sizes 720 and 1280.
				container.measure(720, 1280);
				container.layout(0, 0, 720, 1280);
				container.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
			}
			// The class name in the message tells which of the three locks moved.
			assertEquals(lock.getClass().getSimpleName(), 500, lock.getTop());
			assertEquals(lock.getClass().getSimpleName(), 60, lock.getLeft());
		}
	}
}
