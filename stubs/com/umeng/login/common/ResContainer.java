package com.umeng.login.common;

import android.content.Context;

import java.util.Locale;

/** Stand-in of the sign-in SDK's resource lookup (not served): the app's resources by name. */
public final class ResContainer {
    public enum ResType {
        ID, DRAWABLE, LAYOUT, STRING
    }

    private ResContainer() {
    }

    public static int getResourceId(Context context, ResType type, String name) {
        return context.getResources().getIdentifier(name, type.name().toLowerCase(Locale.US),
                context.getPackageName());
    }

    public static String getString(Context context, String name) {
        int id = getResourceId(context, ResType.STRING, name);
        return id == 0 ? "" : context.getString(id);
    }
}
