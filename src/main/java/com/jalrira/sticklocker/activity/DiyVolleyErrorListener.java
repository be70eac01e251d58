/*
 * Volley error callback for the activity that does nothing, so a failed request leaves the screen
 * as it was.
 */
package com.jalrira.sticklocker.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DiyVolleyErrorListener implements Response.ErrorListener {

    DiyVolleyErrorListener(DiyActivity activity) {
        this.activity = activity;
    }

    final DiyActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
