/*
 * Holds one lock entry's listing data: name, description, tag, type code, folder path, the icon,
 * thumbnail and preview bitmaps, and a list of items. Each accessor reads or writes one field
 * directly with no checks. Every value is null, or 0 for type, until it is set.
 */
package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class LockItem {
    private String description;
    private Bitmap icon;
    /**
     * Raw ArrayList, so element types are unchecked; setItems keeps the caller's list itself, so
     * later changes to it show here.
     */
    private ArrayList items;
    private String name;
    private String path;
    private String tag;
    /**
     * Plain int with no range check.
     */
    private int type;
    private Bitmap preview;
    private Bitmap thumbnail;

    public Bitmap getIcon() {
        return icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return items;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }


    public String getPath() {
        return path;
    }

    /**
     * @return type
     */
    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getDescription() {
        return description;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Bitmap getPreview() {
        return preview;
    }
}
