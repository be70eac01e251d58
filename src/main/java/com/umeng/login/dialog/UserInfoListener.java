/*
 * Tracks the user-profile request, showing the progress dialog while it runs and then turning the
 * returned map into a CommUser. On status 200 it logs the data and closes the login dialog. On any
 * other status it shows a failure toast with the status and leaves the dialog open. In both cases
 * the listener receives the status and the built user.
 */
package com.umeng.login.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.common.ResContainer;
import com.umeng.login.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;
import java.util.Set;

class UserInfoListener implements UMDataListener {
    final LoginDialog dialog;
    final ProgressDialog progressDialog;
    final Context context;
    final LoginListener listener;
    final SHARE_MEDIA media;

    UserInfoListener(LoginDialog loginDialog, ProgressDialog progressDialog, Context context,
                     LoginListener listener, SHARE_MEDIA media) {
        this.dialog = loginDialog;
        this.progressDialog = progressDialog;
        this.context = context;
        this.listener = listener;
        this.media = media;
    }

    private CommUser buildUser(Map<String, Object> data) {
        CommUser user = new CommUser();
        // A null or empty map yields a blank user, so the listener still gets a non-null user
        // after a failed request.
        if (data == null || data.size() == 0) {
            return user;
        }
        // The default id comes from "uid", and String.valueOf turns a missing key into "null". QQ
        // and WeChat overwrite it with the openId saved during authorization.
        user.id = String.valueOf(data.get("uid"));

        // 设置用户来源
        if (media == SHARE_MEDIA.SINA) {
            user.source = Source.SINA;
        } else if (media == SHARE_MEDIA.WEIXIN) {
            user.source = Source.WEIXIN;
            user.id = dialog.openId; // 微信使用openID作为用户的唯一标识
        } else if (media == SHARE_MEDIA.QQ) {
            user.source = Source.QQ;
            user.id = dialog.openId; // QQ使用openID作为用户的唯一标识
        }else {
            user.source = Source.OTHER;
        }
        Log.d("", "### login source : " + user.source.toString());

        user.name = getMapString(data, "screen_name");
        // Falls back to "nickname" when "screen_name" is missing or empty.
        if(TextUtils.isEmpty(user.name)) { // 若返回昵称为空, 则去获取nickname
            user.name = getMapString(data,"nickname");
        }
        user.iconUrl = getMapString(data, "profile_image_url");
        user.gender = dialog.parseGender(String.valueOf(data.get("gender")));
        return user;
    }

    private String getMapString(Map<String, Object> data, String key) {
        // A missing key gives "". A present value must be a String, or the cast throws.
        return data.containsKey(key) ? (String) data.get(key) : "";
    }

    private void logUserInfo(String tag, Map<String, Object> info) {
        Set<String> keys = info.keySet();
        for (String key : keys) {
            Log.d("", "### " + key + " = " + info.get(key));
        }
    }

    @Override
    public void onComplete(int status, Map info) {
        // The progress dialog closes first, whatever the status.
        progressDialog.dismiss();
        if (status == 200) {
            logUserInfo("", info);
            dialog.dismiss();
        } else { // 请求错误
            Toast.makeText(
                    context,
                    ResContainer.getString(context,
                            "umeng_socialize_fetch_info_failed") + " : " + status,
                    Toast.LENGTH_SHORT).show();
        }

        if (listener != null) {
            listener.onComplete(status, buildUser(info));
        }
    }

    @Override
    public void onStart() {
        // Forwards the start event to the dialog's own listener before the progress dialog
        // appears.
        if (dialog.listener != null) {
            dialog.listener.onStart();
        }
        progressDialog.show();
    }
}
