/*
 * Groups the callback interfaces used by the login services as static nested types, so the
 * abstract outer class serves only as a namespace. Most pair an onStart with an onComplete that
 * carries an int status and a result; UMAuthListener instead splits the outcome into complete,
 * error and cancel per platform.
 */
package com.umeng.login.controller.listener;

import android.content.Context;
import android.os.Bundle;

import com.umeng.login.bean.MultiStatus;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.bean.SocializeUser;
import com.umeng.login.error.AuthError;

import java.util.List;
import java.util.Map;

/**
 * 各种事件的监听合集
 * 
 * 
 */
public abstract class SocializeListeners
{

	public static interface FetchUserListener
	{
		public abstract void onComplete(int status, SocializeUser user);

		public abstract void onStart();
	}

	/**
	 * The result is a raw Map, so the keys and value types are left to the caller.
	 */
	public static interface UMDataListener
	{

		public abstract void onComplete(int status, Map info);

		public abstract void onStart();
	}
	
	public static interface SocializeClientListener
	{
		public void onStart();
		public void onComplete(int status, SocializeEntity entity);
	}

	public static interface FetchFriendsListener
	{
		public void onStart();
		public void onComplete(int status , List list);
	}
	
	/**
	 * Reports a MultiStatus together with the overall int status and the entity.
	 */
	public static interface MulStatusListener   
	{
		public void onStart();
		public void onComplete(MultiStatus multiStatus, int status , SocializeEntity socializeEntity);
	}
	
	public static interface UMAuthListener
	{
		public void onStart(SHARE_MEDIA platform);
		
		public void onError(AuthError e, SHARE_MEDIA platform);

		public void onComplete(Bundle bundle, SHARE_MEDIA platform);

		public void onCancel(SHARE_MEDIA platform);
	}
	
	public static interface OnSnsPlatformClickListener {
		public void onClick(Context context, SocializeEntity socializeEntity, UMAuthListener listener);
	}
	
	
	
}
