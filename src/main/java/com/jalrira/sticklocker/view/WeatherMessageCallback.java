/*
 * Draws a WeatherStickerView from fetched data and keeps its clock ticking. Message 1 reads
 * weatherInfo, fills the view's shared text fields and draws one of seven layouts chosen by
 * styleIndex, then resizes and updates the sticker. Message 300 refreshes timeText, redraws only
 * for style 6, and sends itself again one second later while clockRunning is set.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrira.sticklocker.fontstyle.TimeUtils;
import com.jalrira.sticklocker.fontstyle.WeatherUtils;

class WeatherMessageCallback implements Handler.Callback {
    final WeatherStickerView weatherView;

    WeatherMessageCallback(WeatherStickerView weatherStickerView) {
        weatherView = weatherStickerView;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // A null result skips all drawing and leaves the earlier rendering in place.
                if (weatherView.weatherInfo != null) {
                    weatherView.weatherName = WeatherUtils.getWeatherName(weatherView.weatherInfo.getWeatherCode());
                    // The default range is the weather name followed by low and high with degree
                    // signs. For example, 12 and 20 give "<name> 12°~20°". Styles 2, 5 and 6
                    // overwrite this.
                    weatherView.temperatureRange = weatherView.weatherName + " " + weatherView.weatherInfo.getLowTemperature() + "\u00b0~" + weatherView.weatherInfo.getHighTemperature() + "\u00b0";
                    // The city returned with the weather data replaces the one the user typed.
                    weatherView.city = weatherView.weatherInfo.getCity();
                    weatherView.currentTemperature = weatherView.weatherInfo.getTemperature() + "\u00b0";
                    weatherView.weatherIcon = WeatherUtils.getWeatherIcon(weatherView.weatherInfo.getWeatherCode());
                    switch (weatherView.styleIndex) {
                        case 0:
                            weatherView.drawWithCityRangeAndIcon(weatherView.currentTemperature, weatherView.city, weatherView.temperatureRange, weatherView.weatherIcon);
                            break;
                        case 1:
                            weatherView.drawWithCity(weatherView.currentTemperature, weatherView.city);
                            break;
                        case 2:
                            // Style 2 uses down and up triangle markers instead, for example "▼12°
                            // ▲20°".
                            weatherView.temperatureRange = "\u25bc" + weatherView.weatherInfo.getLowTemperature() + "\u00b0  \u25b2" + weatherView.weatherInfo.getHighTemperature() + "\u00b0";
                            weatherView.drawWithCityAndRange(weatherView.currentTemperature, weatherView.city, weatherView.temperatureRange);
                            break;
                        case 3:
                            weatherView.drawWithIcon(weatherView.currentTemperature, weatherView.weatherIcon);
                            break;
                        case 4:
                            weatherView.drawWithCityAndIcon(weatherView.currentTemperature, weatherView.city, weatherView.weatherIcon);
                            break;
                        case 5:
                            // Styles 5 and 6 use a bare low~high form with no degree signs, for
                            // example "12~20".
                            weatherView.temperatureRange = weatherView.weatherInfo.getLowTemperature() + "~" + weatherView.weatherInfo.getHighTemperature();
                            weatherView.drawRangeWithIcon(weatherView.temperatureRange, weatherView.weatherIcon);
                            break;
                        case 6:
                            weatherView.temperatureRange = weatherView.weatherInfo.getLowTemperature() + "~" + weatherView.weatherInfo.getHighTemperature();
                            weatherView.drawWithClock(weatherView.currentTemperature, weatherView.city, weatherView.temperatureRange, weatherView.weatherName, weatherView.weatherIcon, weatherView.timeText);
                            break;
                    }
                    // An unmatched styleIndex skips drawing but still resizes and updates the
                    // sticker.
                    weatherView.updateSize();
                    weatherView.updateSticker();
                    break;
                }
                break;
            case 300:
                // Removing pending 300 messages first keeps only one tick queued, even if 300 was
                // also sent from elsewhere.
                weatherView.weatherHandler.removeMessages(300);
                weatherView.timeText = TimeUtils.formatTime();
                if (weatherView.styleIndex == 6) {
                    weatherView.drawWithClock(weatherView.currentTemperature, weatherView.city, weatherView.temperatureRange, weatherView.weatherName, weatherView.weatherIcon, weatherView.timeText);
                    weatherView.updateSticker();
                }
                Log.i("debug", "***************************************");
                // Once clockRunning is false the loop stops after this tick; only sending 300
                // again restarts it.
                if (weatherView.clockRunning) {
                    weatherView.weatherHandler.sendEmptyMessageDelayed(300, 1000);
                    break;
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
