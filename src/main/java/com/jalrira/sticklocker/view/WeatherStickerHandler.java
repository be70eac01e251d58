/*
 * Handler that stores its WeatherStickerView and passes every message to the supplied callback,
 * such as WeatherMessageCallback.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;

class WeatherStickerHandler extends Handler {
    final WeatherStickerView weatherView;

    WeatherStickerHandler(WeatherStickerView weatherStickerView, android.os.Handler.Callback callback) {
        super(callback);
        weatherView = weatherStickerView;
    }
}
