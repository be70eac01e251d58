package com.umeng.comm.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Replacement of the community SDK's resource lookup (not served): the app's resources by name,
 * with the context that CommunitySDK.initSDK gives. A missing string is "", a missing drawable
 * null.
 */
public final class ResFinder {
    private static Context context;

    private ResFinder() {
    }

    public static void initContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(String name) {
        int id = getId("string", name);
        return id == 0 ? "" : context.getString(id);
    }

    public static Drawable getDrawable(String name) {
        int id = getId("drawable", name);
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    private static int getId(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
