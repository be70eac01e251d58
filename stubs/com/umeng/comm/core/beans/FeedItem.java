package com.umeng.comm.core.beans;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/** Replacement of the community SDK's feed bean (not served). */
public class FeedItem {
    public String id;
    public String text;
    public String locationAddr;
    public String customField;
    public int type;
    public FeedItem sourceFeed;
    public List<CommUser> atFriends;
    public Location location;
    public List<ImageItem> imageUrls = new ArrayList<ImageItem>();
    public List<Topic> topics;
}
