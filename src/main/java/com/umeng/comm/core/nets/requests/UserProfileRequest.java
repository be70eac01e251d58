/*
 * GETs a user's profile with caching turned off. The id is sent only when it names someone other
 * than the logged-in user.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;

/**
 * 获取用户个人资料
 */
public class UserProfileRequest extends Request {

    private String userId;

    public UserProfileRequest(String userId, FetchListener listener) {
        super(HttpType.GET, "v1/user/profile", listener);
        this.userId = userId;
        // useCache is cleared here, so every profile lookup is fetched again rather than reused.
        useCache = false;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        // An empty id, or the logged-in user's own id, sends no fuid. A non-empty id requires
        // CommConfig's logged-in user to be set.
        if (!TextUtils.isEmpty(userId) && !userId.equals(CommConfig.getConfig().loginedUser.id)) {
            getRequestParams().put("fuid", userId);
        }
    }
}
