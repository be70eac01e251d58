package com.umeng.comm.core.beans;

/** Replacement of the community SDK's comment bean (not served). */
public class Comment {
    public String feedId;
    public String text;
    public String customField;
    public CommUser creator;
    public CommUser replyUser;
}
