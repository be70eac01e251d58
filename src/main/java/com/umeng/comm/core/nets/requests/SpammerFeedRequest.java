/*
 * POSTs a feed id under the key target_id to the spam endpoint. It is added on top of whatever the
 * base prepareParams adds.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;

/**
 * 标记~删除垃圾feed
 */
public class SpammerFeedRequest extends Request {

    private String targetId;

    public SpammerFeedRequest(String feedId, FetchListener listener) {
        super(HttpType.POST, "v1/spammer/feed", listener);
        this.targetId = feedId;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        getRequestParams().put("target_id", targetId);
    }

}
