/*
 * Turns a FeedItem into the multipart POST body for publishing a new feed. The item is fixed at
 * construction. prepareParams writes the scalar fields first, then calls addImageParams,
 * addTopicParams and addFriendParams in that order. Each image is decoded from its local path,
 * compressed into at most Constants.BITMAP_BYTES_LIMIT bytes and attached as a file part named
 * "images". Its bitmap is recycled once the bytes are taken.
 */
package com.umeng.comm.core.nets.requests;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.imageloader.utils.BitmapDecoder;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.ParamsHolder.FileParam;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;
import com.umeng.comm.core.utils.BitmapUtils;
import com.umeng.comm.core.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发feed请求
 */
public class PublishFeedRequest extends Request {
    // 需要发送的feed
    FeedItem feed;

    public PublishFeedRequest(FeedItem feedItem, FetchListener listener) {
        super(HttpType.POST, "v1/feed/", listener);
        this.feed = feedItem;
    }

    /**
     * 回收bitmap
     *
     * @param bitmap
     */
    private void recycleBitmap(Bitmap bitmap) {
        // The bitmap is null when decoding failed. The isRecycled check keeps a bitmap from being
        // recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle(); // 回收bitmap
        }
    }

    /**
     * 创建图片解码器
     *
     * @param strUri
     * @return
     */
    private BitmapDecoder createDecoder(String strUri) {
        // The anonymous decoder sets the options fields and then obtains the bitmap from
        // BitmapUtils.getBitmapFrom, using the path and the decoder's maxWidth and maxHeight. An
        // IOException is printed and yields null.
        return new BitmapDecoder() {

            @Override
            protected Bitmap customDecoder(BitmapFactory.Options baseOptions) {
                baseOptions.inDither = true;
                baseOptions.inPurgeable = true;// 设定为true时系统会以共享的,
                // 可回收的字节数组保存解码后的bitmap.
                baseOptions.inPreferredConfig = Config.RGB_565;// 使decode之后的图片更小
                baseOptions.inInputShareable = true;
                Bitmap result = null;
                try {
                    result = BitmapUtils.getBitmapFrom(mContext, strUri,
                            maxWidth, maxHeight);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        };
    }

    /**
     * Add images of FeedItem to request params
     */
    private void addImageParams() {
        // feed.imageUrls must not be null here. An empty list skips the whole block, including the
        // timing log.
        if (feed.imageUrls.size() > 0) {// 添加图片内容
            // 压缩耗时~~~
            long start = System.currentTimeMillis();
            for (ImageItem item : feed.imageUrls) {
                // Only the path part of originImageUrl is kept, so a file URI becomes a local file
                // path. The same path also serves as the file name of the uploaded part.
                String strUri = Uri.parse(item.originImageUrl).getPath();
                BitmapDecoder decoder = createDecoder(strUri);
                Bitmap bitmap = decoder.decodeBitmap(Constants.BITMAP_WIDTH,
                        Constants.BITMAP_HEIGHT);
                byte[] binary = BitmapUtils.bitmapToBytes(bitmap, Constants.BITMAP_BYTES_LIMIT);
                // Empty byte arrays are not attached, so no zero-length image part is sent.
                if (binary.length > 0) {
                    RequestParams.put("images", new FileParam(strUri, binary));
                }
                recycleBitmap(bitmap);
            }
            long end = System.currentTimeMillis();
            // Elapsed milliseconds are divided by 1000 in integer arithmetic, so a 1999 ms run
            // logs as 1 s.
            Log.d(TAG, "### 图片压缩耗时 : " + (end - start) / 1000 + " s");
        }
    }

    /**
     * Add topic ids to request params
     */
    private void addTopicParams() {
        List<Topic> topics = feed.topics;
        // A null or empty topic list adds no topic_ids key at all.
        if (topics != null && topics.size() > 0) {
            List<String> topicIds = new ArrayList<String>();
            // 添话题数据
            for (Topic topic : topics) {
                topicIds.add(topic.id);
            }
            RequestParams.put("topic_ids", topicIds);
        }
    }

    /**
     * Add at friends ids to request params
     */
    private void addFriendParams() {
        // add @ uid
        List<CommUser> friends = feed.atFriends;
        // Mentioned users become their ids, in list order. The sender writes each id as its own
        // related_uids part.
        if (friends != null && friends.size() > 0) {
            List<String> friendsIds = new ArrayList<String>();
            for (CommUser user : friends) {
                friendsIds.add(user.id);
            }
            RequestParams.put("related_uids", friendsIds);
        }
    }

    @Override
    protected void prepareParams() {
        // Without a feed nothing is added, and the image, topic and friend helpers are not
        // reached.
        if (feed == null) {
            Log.d(TAG, "@@@ 2 mFeed == null ");
            return;
        }
        RequestParams.put("content", feed.text);
        RequestParams.put("type", feed.type);

        // location
        if (feed.location != null
                && !TextUtils.isEmpty(feed.locationAddr)) {
            RequestParams.put("lat", feed.location.getLatitude());
            RequestParams.put("lng", feed.location.getLongitude());
            RequestParams.put("location", feed.locationAddr);
        }
        // 自定义字段
        if (!TextUtils.isEmpty(feed.customField)) {
            RequestParams.put("custom", feed.customField);
        }
        // 是否管理员发的feed
        CommUser.Permisson type = CommConfig.getConfig().loginedUser.permisson;
        if (type == CommUser.Permisson.ADMIN) {
            RequestParams.put("type", type.toString());
        }
        // These run last because image compression is the slow part. All three helpers read the
        // same feed.
        addImageParams();
        addTopicParams();
        addFriendParams();
    }
}
