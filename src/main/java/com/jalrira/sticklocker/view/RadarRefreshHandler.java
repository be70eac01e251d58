/*
 * Advances one frame of a RadarLoadView's animation each time message 0 arrives. It turns the
 * bitmap matrix, grows three rings while fading them, fades the pulse, and restarts any ring that
 * reaches half the view width. It then requests a redraw. All state lives in the view's fields,
 * which this handler reads and writes directly.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

class RadarRefreshHandler extends Handler {

    final RadarLoadView view;

    RadarRefreshHandler(RadarLoadView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Removes any message 0 still queued on the view's animHandler before this frame
                // is applied.
                view.animHandler.removeMessages(0);
                // Each frame turns the matrix 4 degrees about the view center, so 90 frames make a
                // full turn.
                view.bitmapMatrix.postRotate(4.0f, view.centerX, view.centerY);
                view.pulseAlphaInner -= 3;
                view.pulseAlphaOuter -= 2;
                // The pulse scale follows ring 1's radius as a fraction of half the view width.
                view.pulseScale = view.radius1 / (view.viewWidth / 2);

                // A ring that reaches half the width restarts at half the bitmap width with full
                // alpha. Ring 1 also moves the pulse and resets the pulse's alphas and scale.
                if (view.radius1 >= view.viewWidth / 2) {
                    view.radius1 = view.bitmapWidth / 2;
                    view.alpha1 = 255;
                    view.randomizePulsePosition();
                    view.pulseAlphaInner = 255;
                    view.pulseAlphaOuter = 255;
                    view.pulseScale = 0.1f;
                }
                if (view.radius2 >= view.viewWidth / 2) {
                    view.radius2 = view.bitmapWidth / 2;
                    view.alpha2 = 255;
                }
                if (view.radius3 >= view.viewWidth / 2) {
                    view.radius3 = view.bitmapWidth / 2;
                    view.alpha3 = 255;
                }
                // Rings grow 4 px per frame after the restart check, so a restarted ring starts
                // this frame 4 px past half the bitmap width.
                view.radius1 += 4f;
                view.radius2 += 4f;
                view.radius3 += 4f;

                // Each ring fades by 3 per frame, so starting from 255 it reaches 0 after 85
                // frames while growing 340 px.
                view.alpha1 -= 3;
                view.alpha2 -= 3;
                view.alpha3 -= 3;

                // Clamping keeps the alphas from going negative between ring restarts.
                if (view.alpha1 < 0)
                    view.alpha1 = 0;
                if (view.alpha2 < 0)
                    view.alpha2 = 0;
                if (view.alpha3 < 0)
                    view.alpha3 = 0;
                if (view.pulseAlphaInner < 0) {
                    view.pulseAlphaInner = 0;
                }
                if (view.pulseAlphaOuter < 0) {
                    view.pulseAlphaOuter = 0;
                }
                view.invalidate();
                break;
        }
    }

}
