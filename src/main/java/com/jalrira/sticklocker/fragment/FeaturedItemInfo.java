/*
 * Plain holder for a title, subtitle and url, each null until its setter runs. The parent fragment
 * is stored but is not read anywhere in this class.
 */
package com.jalrira.sticklocker.fragment;

class FeaturedItemInfo {
    final FeaturedFragment parent;
    private String subtitle;
    private String title;
    private String url;

    FeaturedItemInfo(FeaturedFragment fragment) {
        parent = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
