/*
 * Connects the platform authorization result to the login dialog. On success it saves the returned
 * openid on the dialog and starts the user-info fetch. On cancel it reports status -1, and on
 * error it reports the error's code, each with an empty CommUser sent to the dialog's listener.
 */
package com.umeng.login.dialog;

import android.content.Context;
import android.os.Bundle;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.login.error.AuthError;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.controller.listener.SocializeListeners.UMAuthListener;

class LoginAuthListener implements UMAuthListener {
    final LoginDialog dialog;
    final Context context;

    LoginAuthListener(LoginDialog loginDialog, Context context) {
        this.dialog = loginDialog;
        this.context = context;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {

        // The openid must be saved before the fetch, because UserInfoListener later uses
        // dialog.openId as the user id for QQ and WeChat.
        dialog.openId = value.getString("openid");
        // 获取用户信息
        dialog.fetchUserInfo(context, platform, dialog.listener);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (dialog.listener != null) {
            dialog.listener.onComplete(-1, new CommUser());
        }
    }

    @Override
    public void onError(AuthError e, SHARE_MEDIA platform) {
        if (dialog.listener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", e.getMessage());
            dialog.listener.onComplete(e.getErrorCode(), new CommUser());
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }
}
