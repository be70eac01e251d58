/*
 * Volley success callback for the find request. An object whose code field is 200 goes to
 * parseResult; a null object or any other code becomes sendResult(0).
 */
package com.jalrira.sticklocker.fragment;


import org.json.JSONObject;
import com.android.volley.Response;

class FindJsonListener implements Response.Listener {
    final FindFragment fragment;

    FindJsonListener(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        handleJson((JSONObject) object);
    }

    public void handleJson(JSONObject object) {
        // optInt returns 0 when code is missing or not numeric, which counts as failure.
        if (object != null && object.optInt("code") == 200) {
            fragment.parseResult(object);
        } else {
            fragment.sendResult(0);
        }
    }
}
