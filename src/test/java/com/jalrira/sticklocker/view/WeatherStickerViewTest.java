package com.jalrira.sticklocker.view;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.model.WeatherStickerItem;
import com.jalrira.sticklocker.server.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherStickerViewTest {

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	/** Adds the sticker as LockContainer.addSticker does: in the editor, or on the lock screen. */
	private static WeatherStickerView add(StickerHost host, WeatherStickerItem item, boolean editor) {
		WeatherStickerView view = new WeatherStickerView(host.getContext());
		view.setStickerLayoutParams(host.params);
		view.setChildViewListener(host);
		view.setThemeViewListener(host);
		view.setViewClickListener(host);
		view.setControllerView(host.panel);
		view.setShowControls(editor);
		view.setEditable(editor);
		view.setItem(item);
		host.place(view, item);
		return view;
	}

	/** Taps the edit handle and answers the city dialog with the given text. */
	private static void chooseCity(StickerHost host, WeatherStickerView view, String city) {
		int handle = host.getResources().getDrawable(R.drawable.edit).getIntrinsicWidth() / 2;
		int right = host.params.width - handle;
		// The text is a pixel high here: the top handle is taken at its upper edge.
		Dialog before = ShadowDialog.getLatestDialog();
		StickerHost.touch(view, right, handle - 12, right, handle - 12);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotSame(before, dialog);
		((EditText) dialog.findViewById(R.id.password_field)).setText(city);
		dialog.findViewById(R.id.btn_done).performClick();
		StartApp.settle();
	}

	@Test
	public void showsTheCitysWeatherAtItsPlaceAndHandlesUnknownAndEmptyCities() throws IOException {
		int port = ContentServer.start(0, new File("stubs/server-data"));
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		// The city chosen on the Play page is the one of a sticker without its own.
		LockApplication.getInstance().getConfig().setWeatherCity("Shanghai");
		StickerHost host = new StickerHost();
		WeatherStickerItem item = new WeatherStickerItem();
		item.positionX = 80;
		item.positionY = 120;
		WeatherStickerView view = add(host, item, true);
		int left = host.params.leftMargin;
		StartApp.settle();
		StickerHost.draw(view);
		assertEquals("Shanghai", item.city);
		assertEquals("18\u00b0", view.currentTemperature);
		assertEquals("多云 15\u00b0~22\u00b0", view.temperatureRange);
		// The weather's bigger picture keeps the sticker's place.
		assertEquals(80, item.positionX);
		assertEquals(120, item.positionY);
		assertEquals(left, host.params.leftMargin);

		// A city the server doesn't know leaves the sticker showing the city without weather.
		chooseCity(host, view, "Atlantis");
		assertEquals("Atlantis", item.city);
		assertNull(view.weatherInfo);
		assertEquals("--\u00b0", view.currentTemperature);
		// Moved by the user (taken at the bottom-left, which has no handle), it keeps the new place
		// when the weather of another city comes.
		StickerHost.drag(view, 5, host.params.height - 5);
		chooseCity(host, view, "beijing");
		StickerHost.draw(view);
		assertEquals("21\u00b0", view.currentTemperature);
		assertEquals("Beijing", view.city);
		assertEquals(110, item.positionX);
		assertEquals(160, item.positionY);
		// Loaded again on the lock screen, it shows at the same place.
		StickerHost lock = new StickerHost();
		WeatherStickerView shown = add(lock, item, false);
		StartApp.settle();
		StickerHost.draw(shown);
		assertEquals("21\u00b0", shown.currentTemperature);
		assertEquals(host.params.leftMargin, lock.params.leftMargin);
		assertEquals(host.params.topMargin, lock.params.topMargin);
		// An empty city removes the sticker.
		chooseCity(host, view, "");
		assertSame(item, host.deleted);

		// Without any city the sticker asks, and cancelling removes it.
		LockApplication.getInstance().getConfig().setWeatherCity("");
		StickerHost second = new StickerHost();
		WeatherStickerItem another = new WeatherStickerItem();
		add(second, another, true);
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(another, second.deleted);
	}
}
