/*
 * Static helpers for outside app links. openLink fires an ACTION_VIEW intent for a URI string and
 * records an analytics event only after the activity has started; any exception from parsing or
 * starting is printed and swallowed. isQqDownloaderInstalled asks the package manager about one
 * fixed package name.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * App第三方链接工具类
 */
public class AppLinkUtils {
    public static void openLink(Context context, String uri) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // NEW_TASK lets a context that is not an Activity start the viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            AnalyticsTracker.onEvent(context, "YYB", uri);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isQqDownloaderInstalled(Context context) {
        boolean installed = true;
        PackageManager packageManager = context.getPackageManager();

        try {
            // Only a missing package clears the flag; the returned PackageInfo itself is unused.
            packageManager.getPackageInfo("com.tencent.android.qqdownloader", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }

        return installed;
    }

}
