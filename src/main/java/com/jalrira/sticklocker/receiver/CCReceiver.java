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
    public void onSetAccount(Context context, int i) {

    }

    @Override
    public void onBind(Context context, int i, String s) {

    }

    @Override
    public void onSetTags(Context context, int i, List list, List list1) {

    }

    @Override
    public void onMessage(Context context, String s) {
        // Empty or null strings are dropped. Anything else goes to CCService in the "MESSAGE"
        // extra.
        if (!TextUtils.isEmpty(s)) {
            Intent intent = new Intent(context, CCService.class);
            intent.putExtra("MESSAGE", s);
            context.startService(intent);
        }
    }

    @Override
    public void onNotificationArrived(Context context, String s, int i, String s2) {

    }

    @Override
    public void onNotificationClicked(Context context, String s, String s2) {

    }

    @Override
    public void onUnbind(Context context, int i) {

    }

    @Override
    public void onDelTags(Context context, int i, List list, List list1) {

    }

    @Override
    public void onNotificationCleared(Context context, String s) {

    }

    @Override
    public void onDelAccount(Context context, int i) {

    }
}
