package com.jalrira.sticklocker.view;

import com.facebook.rebound.ab;
import com.facebook.rebound.q;
import com.facebook.rebound.r;

class BreatheSpringListener extends q {

    final BreatheView view;

    BreatheSpringListener(BreatheView view) {
        this.view = view;
    }

    @Override
    public void a(r spring) {
        view.breatheValue = (float) ab.a(spring.e(), 0.0, 1.0, view.minValue, view.maxValue);
        view.postInvalidate();
    }
}
