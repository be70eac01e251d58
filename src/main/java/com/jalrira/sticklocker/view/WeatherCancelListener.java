/*
 * Deletes the weather sticker through its sticker listener when the city dialog is cancelled
 * before any city has been set. A sticker that already has a city is kept.
 */
package com.jalrira.sticklocker.view;

import android.content.DialogInterface;
import android.text.TextUtils;

class WeatherCancelListener implements android.content.DialogInterface.OnCancelListener {
    final WeatherStickerView weatherView;

    WeatherCancelListener(WeatherStickerView weatherStickerView) {
        weatherView = weatherStickerView;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (TextUtils.isEmpty(weatherView.city)) {
            weatherView.stickerListener.onDelete(weatherView.stickerInfo, weatherView);
        }
    }
}
