/*
 * Applies slider moves and outcomes, posted as messages, to a SlideContainerView with two sliders.
 * Codes 10 and 20 move the first or second slider to arg1/arg2 and update its bounds. Codes 11 and
 * 22 record which slider finished and then call onSlideComplete. Code 1 returns both sliders to
 * their initial positions.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;
import android.widget.AbsoluteLayout;

class SlideContainerHandlerCallback implements Handler.Callback {

    final SlideContainerView view;

    SlideContainerHandlerCallback(SlideContainerView view) {
        this.view = view;

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 10:
            view.firstLeft = msg.arg1;
            view.firstTop = msg.arg2;
            // The bounds are square: left 40 and top 100 with a sliderSize of 80 give right 120
            // and bottom 180.
            view.firstRight = view.firstLeft + view.sliderSize;
            view.firstBottom = view.firstTop + view.sliderSize;
            view.firstSlider.setLayoutParams(new AbsoluteLayout.LayoutParams(
                    view.sliderSize, view.sliderSize, view.firstLeft, view.firstTop));
            view.invalidate();
            break;
        // movedSlider is set before onSlideComplete is called: 1 here and 2 under code 22.
        case 11:
            view.movedSlider = 1;
            view.slideDone = true;
            view.onSlideComplete();
            view.invalidate();
            break;
        case 20:
            view.secondLeft = msg.arg1;
            view.secondTop = msg.arg2;
            view.secondRight = view.secondLeft + view.sliderSize;
            view.secondBottom = view.secondTop + view.sliderSize;
            view.secondSlider.setLayoutParams(new AbsoluteLayout.LayoutParams(
                    view.sliderSize, view.sliderSize, view.secondLeft, view.secondTop));
            view.invalidate();
            break;

        case 22:
            view.movedSlider = 2;
            view.slideDone = true;
            view.onSlideComplete();
            view.invalidate();
            break;

        // Only the layout params are reset here; the stored first and second bounds keep their
        // last values.
        case 1:
            // Entries 0 and 1 of getInitialPosition() are used as x and y.
            view.firstSlider
                    .setLayoutParams(new AbsoluteLayout.LayoutParams(
                            view.sliderSize,
                            view.sliderSize,
                            view.firstSlider.getInitialPosition()
                                    .get(0),
                            view.firstSlider.getInitialPosition()
                                    .get(1)));
            view.secondSlider
                    .setLayoutParams(new AbsoluteLayout.LayoutParams(
                            view.sliderSize,
                            view.sliderSize,
                            view.secondSlider.getInitialPosition()
                                    .get(0),
                            view.secondSlider.getInitialPosition()
                                    .get(1)));
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
