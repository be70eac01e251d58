/*
 * Drives a BreatheView's breatheValue from a rebound spring and requests a redraw on every spring
 * update.
 */
package com.jalrira.sticklocker.view;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;

class BreatheSpringListener extends SimpleSpringListener {

    final BreatheView view;

    BreatheSpringListener(BreatheView view) {
        this.view = view;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // The mapping is linear: with minValue 0.5 and maxValue 1.0, a spring value of 0.5 gives
        // 0.75, and spring overshoot past 1 goes beyond maxValue.
        view.breatheValue = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0.0, 1.0, view.minValue, view.maxValue);
        view.postInvalidate();
    }
}
