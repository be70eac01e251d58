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

	private static WeatherStickerView add(StickerHost host, WeatherStickerItem item) {
		WeatherStickerView view = new WeatherStickerView(host.getContext());
		view.setStickerLayoutParams(host.params);
		view.setChildViewListener(host);
		view.setThemeViewListener(host);
		view.setViewClickListener(host);
		view.setControllerView(host.panel);
		view.setShowControls(true);
		view.setEditable(true);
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
	public void showsTheCitysWeatherAndHandlesUnknownAndEmptyCities() throws IOException {
		int port = ContentServer.start(0, new File("stubs/server-data"));
		LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		// The city chosen on the Play page is the one of a sticker without its own.
		LockApplication.getInstance().getConfig().setWeatherCity("Shanghai");
		StickerHost host = new StickerHost();
		WeatherStickerItem item = new WeatherStickerItem();
		item.positionX = 80;
		item.positionY = 120;
		WeatherStickerView view = add(host, item);
		StartApp.settle();
		assertEquals("Shanghai", item.city);
		assertEquals("18\u00b0", view.currentTemperature);
		assertEquals("多云 15\u00b0~22\u00b0", view.temperatureRange);

		// A city the server doesn't know leaves the sticker showing the city without weather.
		chooseCity(host, view, "Atlantis");
		assertEquals("Atlantis", item.city);
		assertNull(view.weatherInfo);
		assertEquals("--\u00b0", view.currentTemperature);
		chooseCity(host, view, "beijing");
		assertEquals("21\u00b0", view.currentTemperature);
		assertEquals("Beijing", view.city);
		// An empty city removes the sticker.
		chooseCity(host, view, "");
		assertSame(item, host.deleted);

		// Without any city the sticker asks, and cancelling removes it.
		LockApplication.getInstance().getConfig().setWeatherCity("");
		StickerHost second = new StickerHost();
		WeatherStickerItem another = new WeatherStickerItem();
		add(second, another);
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(another, second.deleted);
	}
}
