/*
 * A plain LinearLayout subclass with the two standard constructors, so it can be built in code or
 * inflated from a layout; it adds no behaviour of its own.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tool panel of the theme editor: it holds the controls of the selected sticker or lock.
 */
public class ControllerContainerView extends LinearLayout {
    public ControllerContainerView(Context context) {
        super(context);
    }

    public ControllerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
