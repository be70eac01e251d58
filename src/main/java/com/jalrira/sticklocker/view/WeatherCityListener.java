/*
 * Applies the city typed into the input dialog to a WeatherStickerView. A non-empty city starts a
 * weather request and redraws the sticker, while an empty city deletes it.
 */
package com.jalrira.sticklocker.view;

import android.text.TextUtils;

class WeatherCityListener implements OnCityChosenListener {
    final WeatherStickerView weatherView;
    private final boolean refreshOnly;

    WeatherCityListener(WeatherStickerView weatherStickerView, boolean refreshOnly) {
        weatherView = weatherStickerView;
        this.refreshOnly = refreshOnly;
    }

    @Override
    public void onCityChosen(String city) {
        weatherView.city = city;
        if (!TextUtils.isEmpty(weatherView.city)) {
            weatherView.requestWeather();
            // When refreshOnly is false, the centre is set from the stored top-left position plus
            // half the image size before the redraw, and the toolbar is shown. For example, x 100
            // with width 80 gives 140.
            if (refreshOnly) {
                weatherView.refreshSticker();
            } else {
                weatherView.centerPoint.x = (weatherView.stickerInfo.positionX + (weatherView.stickerImage.getWidth() / 2));
                weatherView.centerPoint.y = (weatherView.stickerInfo.positionY + (weatherView.stickerImage.getHeight() / 2));
                weatherView.stickerRotation = weatherView.stickerInfo.rotation;
                weatherView.refreshSticker();
                weatherView.showToolbar();
            }
        } else {
            weatherView.stickerListener.onDelete(weatherView.stickerInfo, weatherView);
        }
    }
}
