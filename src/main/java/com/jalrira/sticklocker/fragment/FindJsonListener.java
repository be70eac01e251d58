package com.jalrira.sticklocker.fragment;

import com.android.volley.aa;

import org.json.JSONObject;

class FindJsonListener implements aa {
    final FindFragment fragment;

    FindJsonListener(FindFragment findfragment) {
        super();
        fragment = findfragment;
    }

    @Override
    public void a(Object object) {
        JSONObject jsonobject = (JSONObject) object;
        handleJson(jsonobject);
    }

    public void handleJson(JSONObject object) {
        // Only code 200 counts. A missing code reads as 0 through optInt and fails like a null
        // response.
        if (object != null && object.optInt("code") == 200) {
            FindFragment.access$1600(fragment, object);
        } else {
            fragment.sendResult(0);
        }
    }
}
