/*
 * Compares the server's version answer with the installed versionCode. If the server version is
 * newer, it shows a dialog whose download button passes the stored url to DownloadService. It acts
 * as Volley's success and error listener and as the dialog's click handler, so onClick relies on
 * onResponse having set url and dialog first.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.service.DownloadService;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.MessageDialog;

import org.json.JSONObject;

/**
 * Answers the version check: a newer versionCode than the installed one offers its url for
 * download through DownloadService; otherwise the app is up to date. A failed request says so.
 */
class UpdateCheckListener implements Response.Listener<JSONObject>, Response.ErrorListener, View.OnClickListener {
    final Context context;
    private String url;
    private MessageDialog dialog;

    UpdateCheckListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        int installed;
        try {
            // The app's own package is always installed, so the not-found case is only rethrown.
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // An equal or missing versionCode counts as up to date. Server 12 against installed 12
        // shows the latest toast; 13 against 12 offers the update.
        if (response.optInt("versionCode") <= installed) {
            CustomToast.makeText(context, R.string.update_latest, 0).show();
            return;
        }
        url = response.optString("url");
        dialog = new MessageDialog(context);
        dialog.setMessage(context.getString(R.string.update_found, response.optString("versionName")));
        dialog.setPrimaryButton(R.string.update_download, this);
        // The cancel button has no listener, so it only closes the dialog.
        dialog.setSecondaryButton(R.string.ch_cancel, null);
        dialog.show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CustomToast.makeText(context, R.string.check_update_faild, 0).show();
    }

    @Override
    public void onClick(View view) {
        // The app name and the url go to the service as extras; the download itself happens there.
        context.startService(new Intent(context, DownloadService.class)
                .putExtra("name", context.getString(R.string.app_name)).putExtra("url", url));
        dialog.dismiss();
    }
}
