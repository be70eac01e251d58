package com.cocos.push.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Replacement of the cocos push SDK's device and app information (not served), read from
 * Android's APIs. The app id and channel are the app's string resources APP_ID and APP_CHANNEL.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** An id made once per install and kept in the SDK's preferences. */
    public static String getClientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("cocos_push", Context.MODE_PRIVATE);
        String id = prefs.getString("ckid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("ckid", id).apply();
        }
        return id;
    }

    public static String getAppId(Context context) {
        return getAppString(context, "APP_ID");
    }

    public static String getChannel(Context context) {
        return getAppString(context, "APP_CHANNEL");
    }

    private static String getAppString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getSimOperator();
    }
}
