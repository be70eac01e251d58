/*
 * GETs the first page of the logged-in user's feeds: start 0, count Constants.COUNT and anonymous
 * "1". It does not call the base prepareParams.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;

/**
 * 获取用户的feed列表请求
 */
public class UserFeedsRequest extends Request {

    public UserFeedsRequest(FetchListener listener) {
        super(HttpType.GET, "v1/user/feeds", listener);
    }

    @Override
    protected void prepareParams() {
        RequestParams.put("count", Constants.COUNT);
        RequestParams.put("start", 0);
        RequestParams.put("anonymous", "1");
    }

}
