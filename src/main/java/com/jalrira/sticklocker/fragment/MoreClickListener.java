/*
 * Handles every clickable view of the Play page through one listener that switches on the view id.
 * Clicks either start an activity, send a request or open a text dialog. The feedback dialog hands
 * its text to FeedbackSendListener. The version check gives UpdateCheckListener both Volley
 * callbacks. The city dialog calls back into this object, which stores the city in AppConfig.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.activity.AdListActivity;
import com.jalrira.sticklocker.activity.SettingActivity;
import com.jalrira.sticklocker.activity.WelfareActivity;
import com.jalrira.sticklocker.activity.WebviewActivity;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.AppLinkUtils;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.PathHelper;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.OnCityChosenListener;
import com.jalrira.sticklocker.view.PasswordInputDialog;

import java.io.File;

/**
 * The Play page's share icons and rows, told apart by the clicked view's id. It also takes the
 * weather city typed into the city dialog it opens.
 */
class MoreClickListener implements View.OnClickListener, OnCityChosenListener {
    final MoreFragment fragment;

    MoreClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's context is read on every click rather than kept in a field here.
        Context context = fragment.context;
        switch (view.getId()) {
            case R.id.more_imgWeibo:
                // Each share button targets one app by package name. Only the Weibo and QQ buttons
                // have their own texts; the others share the general lock-screen text.
                share("com.sina.weibo", R.string.share_weibo_content);
                break;
            case R.id.more_imgTwitter:
                share("com.twitter.android", R.string.share_lockscreen);
                break;
            case R.id.more_imgGoogle:
                share("com.google.android.apps.plus", R.string.share_lockscreen);
                break;
            case R.id.more_imgQQ:
                share("com.tencent.mobileqq", R.string.share_qq_content);
                break;
            case R.id.more_setting:
                fragment.startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.more_recommended:
                fragment.startActivity(new Intent(context, AdListActivity.class));
                break;
            case R.id.more_activities:
                fragment.startActivity(new Intent(context, WelfareActivity.class));
                break;
            case R.id.clear_cache_layout:
                // Each folder is deleted and then created again, so code that later writes into
                // the cache or temp path finds it there.
                for (String dir : new String[] { Storage.cacheDir, Storage.tempDir }) {
                    FileUtils.deleteRecursive(dir);
                    new File(dir).mkdirs();
                }
                // The in-memory cache is cleared as well as the files.
                LockApplication.getInstance().getCacheManager().clearCache("", true);
                CustomToast.makeText(context, R.string.clear_done, 0).show();
                break;
            case R.id.more_vote_layout:
                // The market: link opens this app's own store page, built from the running package
                // name.
                AppLinkUtils.openLink(context, "market://details?id=" + context.getPackageName());
                break;
            case R.id.more_suggest_layout:
                // The same input dialog class serves both feedback and the city; only the hint and
                // the listener differ.
                PasswordInputDialog feedbackDialog = new PasswordInputDialog(context);
                feedbackDialog.setHintResource(R.string.umeng_fb_reply_content_default);
                feedbackDialog.setListener(new FeedbackSendListener(context));
                feedbackDialog.show();
                break;
            case R.id.version_update_layout:
                // The same object takes both the success and the error callback of the version
                // request.
                UpdateCheckListener update = new UpdateCheckListener(context);
                com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET,
                        PathHelper.getServerUrl("version"), null, update, update));
                break;
            case R.id.help_layout:
                // The help page is the server's "help" path, shown in the in-app web view with a
                // localized title.
                fragment.startActivity(new Intent(context, WebviewActivity.class)
                        .putExtra("url", PathHelper.getServerUrl("help"))
                        .putExtra("title", context.getString(R.string.help)));
                break;
            case R.id.city_layout:
                PasswordInputDialog cityDialog = new PasswordInputDialog(context);
                cityDialog.setHintResource(R.string.hint_search_city);
                cityDialog.setListener(this);
                // The dialog opens holding the stored city, so the user can edit it instead of
                // typing it anew.
                cityDialog.showWithText(LockApplication.getInstance().getConfig().getWeatherCity());
                break;
        }
    }

    /** Hands the text to the named app's share screen, or says the app is missing. */
    private void share(String packageName, int textId) {
        Context context = fragment.context;
        // setPackage limits the share to that one app rather than showing the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName)
                .putExtra(Intent.EXTRA_TEXT, context.getString(textId));
        // resolveActivity returns null when the target app is not installed. Checking it first
        // shows a toast instead of letting startActivity throw.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            CustomToast.makeText(context, R.string.share_fail, 0).show();
            return;
        }
        fragment.startActivity(intent);
    }

    /** An empty city is refused: the city stored before stays. */
    @Override
    public void onCityChosen(String city) {
        // Only null or zero-length text is refused. Text made only of spaces is stored as it is.
        if (!TextUtils.isEmpty(city)) {
            LockApplication.getInstance().getConfig().setWeatherCity(city);
        }
    }
}
