/*
 * Holds the data for one row of the recommended-app list, with a plain getter and setter per
 * field. Every field starts as null or false, and nothing here checks a value or ties one field to
 * another.
 */
package com.jalrira.sticklocker.model;

/**
 * One recommended app of the app list: what its row shows, where its file and icon come from, and
 * whether it is installed or being downloaded.
 */
public class AppInfo {

    private String name;
    private String size;
    /**
     * Status and size are free text, shown as given; nothing here parses or checks them.
     */
    private String status;
    private String actionText;
    private String iconUrl;
    private String downloadUrl;
    private String packageName;
    /**
     * The two flags are independent: setting one never clears the other, so both can be true at
     * once and the caller decides which state the row shows.
     */
    private boolean installed;
    private boolean downloading;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
