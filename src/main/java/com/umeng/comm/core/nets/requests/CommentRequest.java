/*
 * Builds the POST parameters for adding a comment to a feed from a Comment object. setComment must
 * be called before prepareParams runs, because prepareParams reads the comment's feed id, text and
 * creator id without a null check, after the base class has added its own parameters.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;

/**
 * 发评论
 */
public class CommentRequest extends Request {
    
    public CommentRequest() {
        super(HttpType.POST, "v1/feed/comment");
    }
    
    private Comment comment;
    
    public void setComment(Comment comment) {
        this.comment = comment;
    }
    
    @Override
    protected void prepareParams() {
        super.prepareParams();
        RequestParams.put("feed_id", comment.feedId);
        RequestParams.put("content", comment.text);
        RequestParams.put("cid", comment.creator.id);
        if (!TextUtils.isEmpty(comment.customField)) {
            RequestParams.put("custom", comment.customField);
        }
        // 回复给某个人
        CommUser user = comment.replyUser;
        // reply_uid is added only when the reply target exists and has a non-empty id. Otherwise
        // the comment is sent without a reply target.
        if (user != null && !TextUtils.isEmpty(user.id)) {
            RequestParams.put("reply_uid", user.id);
        }
    }
}
