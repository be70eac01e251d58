/*
 * Fills the POST parameters for forwarding a feed. setFeed stores the forwarding item and
 * prepareParams reads it. The feed_id sent is the id of the item's source feed, not the item's own
 * id. The item's text, type, mentioned user ids and location address are sent alongside it. Unlike
 * several sibling requests, this prepareParams does not call the base version.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;
import com.umeng.comm.core.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发feed请求
 */
public class ForwardFeedRequest extends Request {
    FeedItem feed;
    
    public ForwardFeedRequest(FetchListener listener) {
        super(HttpType.POST, "v1/feed/forward", listener);
    }
    
    public void setFeed(FeedItem feed) {
        this.feed = feed;
        Log.d(TAG, "### 转发的feed = " + feed);
    }
    
    @Override
    protected void prepareParams() {
        // With no feed set, the method returns before adding any parameter.
        if (feed == null) {
            Log.e(TAG, "### 要转发的feed 为空");
            return;
        }
        RequestParams.put("feed_id", feed.sourceFeed.id);
        RequestParams.put("type", feed.type);
        RequestParams.put("content", feed.text);
        // at 好友
        List<CommUser> friends = feed.atFriends;
        if (friends != null && friends.size() > 0) {
            // Ids are kept in list order and put under one key. The sender writes each element as
            // a separate multipart part with that same name.
            List<String> friendsIds = new ArrayList<String>(friends.size());
            for (CommUser user : friends) {
                friendsIds.add(user.id);
            }
            RequestParams.put("related_uids", friendsIds);
        }
        RequestParams.put("location", feed.locationAddr);
    }
}
