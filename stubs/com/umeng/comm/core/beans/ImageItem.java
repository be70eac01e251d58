package com.umeng.comm.core.beans;

/** Replacement of the community SDK's image bean (not served). */
public class ImageItem {
    public String originImageUrl;
}
