/*
 * Holds one city's weather, fixed at construction, with no setters.
 */
package com.jalrira.sticklocker.model;

/**
 * One city's weather as the server gives it: temperatures in whole degrees Celsius and the
 * weather code that WeatherUtils names.
 */
public class WeatherInfo {
	private String city;
	private int temperature;
	private int lowTemperature;
	private int highTemperature;
	private int weatherCode;

	/**
	 * The four int parameters come in the order current, low, high, code. The compiler cannot
	 * catch swapped arguments, so a caller must keep that order.
	 */
	public WeatherInfo(String city, int temperature, int lowTemperature, int highTemperature,
			int weatherCode) {
		this.city = city;
		this.temperature = temperature;
		this.lowTemperature = lowTemperature;
		this.highTemperature = highTemperature;
		this.weatherCode = weatherCode;
	}

	public String getCity() {
		return city;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getLowTemperature() {
		return lowTemperature;
	}

	public int getHighTemperature() {
		return highTemperature;
	}

	public int getWeatherCode() {
		return weatherCode;
	}
}
