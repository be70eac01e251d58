package com.umeng.login.controller.impl;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.umeng.comm.core.login.LoginListener;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeConfig;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.bean.SocializeUser;
import com.umeng.login.common.UMAsyncTask;
import com.umeng.login.controller.UMAuthService;
import com.umeng.login.controller.listener.SocializeListeners.FetchUserListener;
import com.umeng.login.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.login.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.login.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.login.dialog.LoginDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the sign-in SDK's service (not served; the Sina Weibo, QQ and WeChat sign-in
 * services are not rebuilt). login shows the app's LoginDialog; every platform authorizes at
 * once as this device's local account (openid: platform and Android id) with no name or picture,
 * and every call answers status 200.
 */
public class LoginServiceImpl implements UMAuthService {
    public static final Map<String, SocializeEntity> ENTITYPOOL = new HashMap<String, SocializeEntity>();
    private final SocializeEntity entity;

    public LoginServiceImpl(SocializeEntity entity) {
        this.entity = entity;
    }

    @Override
    public void login(Context context, LoginListener listener) {
        new LoginDialog(context, this, listener).show();
    }

    @Override
    public void initSDK(Context context, SocializeClientListener listener) {
        listener.onStart();
        listener.onComplete(200, entity);
    }

    @Override
    public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeClientListener listener) {
        listener.onStart();
        listener.onComplete(200, entity);
    }

    @Override
    public void checkTokenExpired(Context context, SHARE_MEDIA[] platforms, UMDataListener listener) {
        listener.onStart();
        Map<SHARE_MEDIA, Boolean> expired = new HashMap<SHARE_MEDIA, Boolean>();
        for (SHARE_MEDIA platform : platforms) {
            expired.put(platform, false);
        }
        listener.onComplete(200, expired);
    }

    @Override
    public void getUserInfo(Context context, FetchUserListener listener) {
        listener.onStart();
        listener.onComplete(200, new SocializeUser());
    }

    @Override
    public void getPlatformInfo(final Context context, final SHARE_MEDIA platform,
            final UMDataListener listener) {
        new UMAsyncTask() {
            @Override
            protected void onPreExecute() {
                listener.onStart();
            }

            @Override
            protected Object doInBackground() {
                Map<String, Object> info = new HashMap<String, Object>();
                info.put("uid", openId(context, platform));
                info.put("gender", "");
                return info;
            }

            @Override
            protected void onPostExecute(Object result) {
                listener.onComplete(200, (Map) result);
            }
        }.execute();
    }

    @Override
    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    @Override
    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Bundle value = new Bundle();
        value.putString("openid", openId(context, platform));
        listener.onComplete(value, platform);
    }

    @Override
    public SocializeEntity getEntity() {
        return entity;
    }

    private static String openId(Context context, SHARE_MEDIA platform) {
        return platform.name().toLowerCase() + "_"
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
