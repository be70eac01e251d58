/*
 * GETs the topic list. Its only parameter is a page size taken from Constants.COUNT, and it does
 * not call the base prepareParams.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;

/**
 * 获取话题列表请求
 */
public class TopicsRequest extends Request {

    public TopicsRequest(FetchListener listener) {
        super(HttpType.GET, "v1/topics/", listener);
    }

    @Override
    protected void prepareParams() {
        RequestParams.put("count", Constants.COUNT);
    }

}
