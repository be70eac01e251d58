/*
 * Sends the typed feedback as a JSON POST and shows a toast for the outcome. It serves as its own
 * Volley success and error listener, and the feedback dialog calls onCityChosen with its text.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.PathHelper;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.OnCityChosenListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the text typed into the feedback dialog to the content server and thanks the user, or
 * says that sending failed. Empty text sends nothing.
 */
class FeedbackSendListener implements OnCityChosenListener, Response.Listener<JSONObject>, Response.ErrorListener {
    final Context context;

    FeedbackSendListener(Context context) {
        this.context = context;
    }

    /**
     * The dialog reports its text through the city callback, so this method receives the feedback
     * text.
     */
    @Override
    public void onCityChosen(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        JSONObject body = new JSONObject();
        // put with a fixed key and a String value does not throw in practice. The checked
        // exception is only rethrown as unchecked.
        try {
            body.put("content", text);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST,
                PathHelper.getServerUrl("feedback"), body, this, this));
    }

    @Override
    public void onResponse(JSONObject response) {
        CustomToast.makeText(context, R.string.feedback_sent, 0).show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CustomToast.makeText(context, R.string.umeng_fb_send_fail, 0).show();
    }
}
