/*
 * Checks the featured page of MainActivity in two ways. First, with the content StartApp.launch
 * sets up, the grid shows 3 themes, the banner loads, the spinner hides, and a tap starts
 * LockThemePreviewActivity with the theme's name and zip URL. Second, with both
 * Storage.SERVER_HOSTS entries pointed at closed local ports, the page must end on the
 * network_error2 tip. Storage.SERVER_HOSTS is a static array shared by every test, so the second
 * test restores it in a finally block.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.activity.MainActivity;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeaturedFragmentTest {

	@Test
	public void showsTheServersFeaturedThemesAndBannerAndATapOpensThePreview() {
		MainActivity activity = (MainActivity) StartApp.launch();
		// Volley's image loader hands its answers on 100 ms later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		GridView grid = (GridView) activity.findViewById(R.id.featured_gridview);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("0", ((TextView) grid.getChildAt(0).findViewById(R.id.item_featured_label)).getText().toString());
		// The banner bitmap must be 72 pixels wide, which shows the served image was decoded and
		// set.
		assertEquals(72, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.banner_image)).getDrawable()).getBitmap().getWidth());
		assertEquals(View.GONE, activity.findViewById(R.id.load_progress_layout).getVisibility());

		// The child view, position 0 and id 0 are passed as a real tap on the first cell would
		// pass them.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.jalrira.sticklocker.activity.LockThemePreviewActivity", preview.getComponent().getClassName());
		assertEquals("Green Slide", preview.getStringExtra("name"));
		// The first grid entry's download URL must end with the zip path for id 3.
		assertTrue(preview.getStringExtra("url").endsWith("/themes/zip?id=3"));
	}

	@Test
	public void endsOnTheNetworkTipOnceBothHostsHaveFailed() throws IOException {
		// The clone keeps the original hosts so they can be copied back into the same array, which
		// other code keeps referring to.
		String[] hosts = Storage.SERVER_HOSTS.clone();
		try {
			Storage.SERVER_HOSTS[0] = deadHost();
			Storage.SERVER_HOSTS[1] = deadHost();
			// The configured host is one of the dead URLs too, so both hosts refuse whichever one
			// the app tries first.
			LockApplication.getInstance().getConfig().setServerHost(Storage.SERVER_HOSTS[1]);
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Several settle rounds let each failed request, and any retry it queues, run to the
			// end.
			for (int i = 0; i < 5; i++) {
				StartApp.settle();
			}
			// Lookups are scoped to the grid's parent so the tip and spinner found belong to the
			// featured page.
			View page = (View) activity.findViewById(R.id.featured_gridview).getParent();
			TextView tip = (TextView) page.findViewById(R.id.load_textview);
			assertEquals(View.VISIBLE, tip.getVisibility());
			assertEquals(activity.getString(R.string.network_error2), tip.getText().toString());
			assertEquals(View.GONE, page.findViewById(R.id.load_progress_layout).getVisibility());
		} finally {
			System.arraycopy(hosts, 0, Storage.SERVER_HOSTS, 0, hosts.length);
		}
	}

	/** A URL of this machine where nothing listens. */
	private static String deadHost() throws IOException {
		// Binding port 0 takes a free port; closing it leaves a port that refuses connections,
		// unless another process takes it in the meantime.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return "http://127.0.0.1:" + socket.getLocalPort() + "/";
	}
}
