/*
 * Theme element that only stores the Context given at construction.
 */
package com.jalrira.sticklocker.model;

import android.content.Context;

public class ContextItem extends ThemeBase {
    private Context context;

    public ContextItem(Context context) {
        this.context = context;
    }
}
