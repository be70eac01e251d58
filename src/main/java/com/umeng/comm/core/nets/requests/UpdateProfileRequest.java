/*
 * PUTs a user's name, gender code and optional custom field to the profile endpoint, after the
 * base class's parameters.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.CommUser.Gender;
import com.umeng.comm.core.listeners.Listeners.CommListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;

/**
 * 更新用户资料
 */
public class UpdateProfileRequest extends Request {

    private CommUser user;

    public UpdateProfileRequest(CommUser user, CommListener listener) {
        super(HttpType.PUT, "v1/user/profile", listener);
        this.user = user;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        getRequestParams().put("name", user.name);
        // FEMALE maps to 0. Every other value, MALE and null included, maps to 1, the reverse
        // default of UpdateUserRequest.
        int gender = 1;
        if (user.gender == Gender.FEMALE) {
            gender = 0;
        }
        if (!TextUtils.isEmpty(user.customField)) {
            RequestParams.put("custom", user.customField);
        }
        RequestParams.put("gender", gender);
    }
}
