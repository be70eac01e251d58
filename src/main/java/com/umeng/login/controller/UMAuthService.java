/*
 * Declares the authorization and user-information operations a login service offers, on top of
 * Loginable; each call takes a Context and reports back through a listener from
 * SocializeListeners.
 */
package com.umeng.login.controller;

import android.content.Context;

import com.umeng.comm.core.login.Loginable;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeConfig;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.controller.listener.SocializeListeners.FetchUserListener;
import com.umeng.login.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.login.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.login.controller.listener.SocializeListeners.UMDataListener;

/**
 * 授权、获取用户信息服务类
 * 
 */
public interface UMAuthService extends Loginable{

	/**
	 * 初始SDK接口
	 */
	public void initSDK(final Context context, SocializeClientListener listener);

	public void deleteOauth(Context context, final SHARE_MEDIA platform, final SocializeClientListener listener);

	/**
	 * Checks several platforms in one call and reports a status and a Map through UMDataListener.
	 */
	public void checkTokenExpired(Context context, SHARE_MEDIA[] platforms, UMDataListener listener);

	/**
	 * 获取用户信息
	 */
	public void getUserInfo(Context context, FetchUserListener listener);

	public void getPlatformInfo(Context context, SHARE_MEDIA platform,
			UMDataListener listener);

	public SocializeConfig getConfig();

	/**
	 * The outcome arrives through UMAuthListener as start, error, complete or cancel, each tagged
	 * with the platform.
	 */
	public void doOauthVerify(Context context, final SHARE_MEDIA platform,
			final UMAuthListener listener);
	
	public SocializeEntity getEntity();

}
