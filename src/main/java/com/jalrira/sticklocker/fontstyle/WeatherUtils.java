/*
 * Fetches the weather for one city over HttpURLConnection and turns the JSON answer into a
 * WeatherInfo. It also maps the weather codes to display names and drawables through two arrays
 * indexed by the code.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.WeatherInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * The weather sticker's weather, from the app's server (GET weather?city=X, answered with
 * {code, city, temperature, low, high, weathercode}, and 404 for a city it doesn't know), and the
 * name and icon of each weather code: 0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow.
 */
public class WeatherUtils {
	/**
	 * NAMES and ICONS are indexed by the same weather code, so both must keep the same length and
	 * order.
	 */
	private static final String[] NAMES = { "晴", "多云", "阴", "雨", "雪" };
	private static final int[] ICONS = { R.drawable.weather_sunny, R.drawable.weather_cloudy,
			R.drawable.weather_overcast, R.drawable.weather_rain, R.drawable.weather_snow };

	/**
	 * Blocks on the network, so it runs off the main thread. A city the server doesn't know, or a
	 * server that can't be reached, throws.
	 */
	public static WeatherInfo getWeather(String city) throws IOException, JSONException {
		// The city is URL-encoded so that spaces or non-ASCII names form a valid query value.
		URL url = new URL(PathHelper.getServerUrl("weather?city=" + URLEncoder.encode(city, "UTF-8")));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			// Any status other than 200, such as 404, becomes an IOException carrying the code, so
			// callers get a single failure path.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("No weather for " + city + ": HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			// The "\\A" delimiter makes the Scanner return the whole stream as one token, so the
			// entire body is parsed at once.
			JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			return new WeatherInfo(json.getString("city"), json.getInt("temperature"),
					json.getInt("low"), json.getInt("high"), json.getInt("weathercode"));
		} finally {
			// Disconnect runs in finally, so the connection is released on success, on a bad
			// status and on a parse error alike.
			connection.disconnect();
		}
	}

	/** A code the app doesn't know has no name. */
	public static String getWeatherName(int code) {
		// A code outside 0 to 4, for example 5 or -1, yields "" rather than an index error.
		return code >= 0 && code < NAMES.length ? NAMES[code] : "";
	}

	/** The drawable of the code's icon; 0 (no icon) for a code the app doesn't know. */
	public static int getWeatherIcon(int code) {
		return code >= 0 && code < ICONS.length ? ICONS[code] : 0;
	}
}
