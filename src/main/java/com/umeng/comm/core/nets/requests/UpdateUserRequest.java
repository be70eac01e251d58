/*
 * POSTs the user's source uid, source and a JSON string of profile fields. The only side effect is
 * to fill in a missing source on both the given user and CommConfig's logged-in user.
 * prepareParams is final, so subclasses cannot change this parameter set.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.CommUser.Gender;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;
import com.umeng.comm.core.utils.Log;

import org.json.JSONObject;

/**
 * 更新用户信息请求
 */
public class UpdateUserRequest extends Request {

    CommUser user;

    public UpdateUserRequest(CommUser user, FetchListener listener) {
        super(HttpType.POST, "v1/user/", listener);
        this.user = user;
    }

    @Override
    protected final void prepareParams() {
        RequestParams.put("source_uid", user.id);
        // source不能为空
        if (user.source == null) {
            user.source = Source.OTHER;
            CommConfig.getConfig().loginedUser.source = Source.OTHER;// 更新Source字段
        }
        RequestParams.put("source", user.source);

        // Name, icon URL and custom field go in only when non-empty. Level, gender and age are
        // always written.
        JSONObject userInfo = new JSONObject();
        try {
            if (!TextUtils.isEmpty(user.name)) {
                userInfo.put("name", user.name);
            }
            if (!TextUtils.isEmpty(user.iconUrl)) {
                userInfo.put("icon_url", user.iconUrl);
            }
            if (!TextUtils.isEmpty(user.customField)) {
                userInfo.put("custom", user.customField);
            }
            userInfo.put("level", user.level);
            // MALE becomes 1. FEMALE, null and any other value become 0.
            userInfo.put("gender", user.gender == Gender.MALE ? 1 : 0);
            userInfo.put("age", user.age);
            // If any put above throws, the catch swallows it and user_info is left out of the
            // request.
            RequestParams.put("user_info", userInfo.toString());
        } catch (Exception e) {

        }

        Log.d(TAG, "### prepareParams" + userInfo.toString());
    }

}
