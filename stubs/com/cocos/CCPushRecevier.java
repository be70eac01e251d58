package com.cocos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cocos.push.service.NetworkState;

import java.util.List;

/**
 * Replacement of the cocos push SDK's receiver (the SDK is not served). The SDK's push service
 * broadcasts ACTION with the kind of event in EXTRA_TYPE and its values in the other extras;
 * onReceive hands them to the matching callback.
 */
public abstract class CCPushRecevier extends BroadcastReceiver {
    public static final String ACTION = "com.cocos.push.action.RECEIVE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_NOTIFY_ID = "notifyId";
    public static final String EXTRA_SUCCESS_LIST = "successList";
    public static final String EXTRA_FAILED_LIST = "failedList";

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkState.getInstance().update(context);
        String type = intent.getStringExtra(EXTRA_TYPE);
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        List<String> success = intent.getStringArrayListExtra(EXTRA_SUCCESS_LIST);
        List<String> failed = intent.getStringArrayListExtra(EXTRA_FAILED_LIST);
        if ("bind".equals(type)) {
            onBind(context, errorCode, intent.getStringExtra(EXTRA_TOKEN));
        } else if ("unbind".equals(type)) {
            onUnbind(context, errorCode);
        } else if ("setAccount".equals(type)) {
            onSetAccount(context, errorCode);
        } else if ("delAccount".equals(type)) {
            onDelAccount(context, errorCode);
        } else if ("setTags".equals(type)) {
            onSetTags(context, errorCode, success, failed);
        } else if ("delTags".equals(type)) {
            onDelTags(context, errorCode, success, failed);
        } else if ("message".equals(type)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        } else if ("notificationArrived".equals(type)) {
            onNotificationArrived(context, intent.getStringExtra(EXTRA_TITLE),
                    intent.getIntExtra(EXTRA_NOTIFY_ID, 0), intent.getStringExtra(EXTRA_CONTENT));
        } else if ("notificationClicked".equals(type)) {
            onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT));
        } else if ("notificationCleared".equals(type)) {
            onNotificationCleared(context, intent.getStringExtra(EXTRA_MSG_ID));
        }
    }

    public abstract void onSetAccount(Context context, int errorCode);

    public abstract void onBind(Context context, int errorCode, String token);

    public abstract void onSetTags(Context context, int errorCode, List successTags, List failedTags);

    /** A pass-through message from the push server. */
    public abstract void onMessage(Context context, String message);

    public abstract void onNotificationArrived(Context context, String title, int notifyId, String content);

    public abstract void onNotificationClicked(Context context, String title, String content);

    public abstract void onUnbind(Context context, int errorCode);

    public abstract void onDelTags(Context context, int errorCode, List successTags, List failedTags);

    public abstract void onNotificationCleared(Context context, String msgId);

    public abstract void onDelAccount(Context context, int errorCode);
}
