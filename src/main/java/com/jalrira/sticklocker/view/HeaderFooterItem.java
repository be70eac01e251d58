/*
 * Groups a view, the ViewGroup holding it, any data object and a selected flag as public mutable
 * fields.
 */
package com.jalrira.sticklocker.view;

import android.view.View;
import android.view.ViewGroup;

class HeaderFooterItem
{
    public View view;
    public ViewGroup container;
    public Object data;
    public boolean selected;
}
