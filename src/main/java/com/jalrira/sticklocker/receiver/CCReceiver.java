/*
 * Receives push callbacks from the bundled library. It forwards each non-empty message payload to
 * CCService as the "MESSAGE" string extra and starts that service once per message. Account,
 * binding, tag and notification callbacks are accepted but ignored, so their error codes, tokens
 * and tag results are dropped.
 */
package com.jalrira.sticklocker.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cocos.CCPushRecevier;
import com.jalrira.sticklocker.service.CCService;

import java.util.List;

/**
 * Push receiver for the bundled library. Only the onMessage(Context, String) callback acts;
 * every other override has an empty body.
 */
public class CCReceiver extends CCPushRecevier {
    public CCReceiver() {
    }

    @Override
    public void onSetAccount(Context context, int errorCode) {

    }

    @Override
    public void onBind(Context context, int errorCode, String token) {

    }

    @Override
    public void onSetTags(Context context, int errorCode, List successTags, List failedTags) {

    }

    @Override
    public void onMessage(Context context, String message) {
        // TextUtils.isEmpty is true for both null and empty strings, so neither one starts the
        // service.
        if (!TextUtils.isEmpty(message)) {
            Intent intent = new Intent(context, CCService.class);
            intent.putExtra("MESSAGE", message);
            // If CCService is already running, startService delivers this intent to the running
            // instance as a new onStartCommand instead of creating another service.
            context.startService(intent);
        }
    }

    @Override
    public void onNotificationArrived(Context context, String title, int notifyId, String content) {

    }

    @Override
    public void onNotificationClicked(Context context, String title, String content) {

    }

    @Override
    public void onUnbind(Context context, int errorCode) {

    }

    @Override
    public void onDelTags(Context context, int errorCode, List successTags, List failedTags) {

    }

    @Override
    public void onNotificationCleared(Context context, String msgId) {

    }

    @Override
    public void onDelAccount(Context context, int errorCode) {

    }
}
