/*
 * Runnable that gets weather for the view's current city and posts the result as message 1 to the
 * view's handler, where WeatherMessageCallback draws it.
 */
package com.jalrira.sticklocker.view;

import com.jalrira.sticklocker.fontstyle.WeatherUtils;

class WeatherFetchTask implements Runnable {
    final WeatherStickerView weatherView;

    WeatherFetchTask(WeatherStickerView weatherStickerView) {
        weatherView = weatherStickerView;
    }

    @Override
    public void run() {
        try {
            weatherView.weatherInfo = WeatherUtils.getWeather(weatherView.city);
            weatherView.weatherMessage = weatherView.weatherHandler.obtainMessage(1, weatherView.weatherInfo);
            weatherView.weatherHandler.sendMessage(weatherView.weatherMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
