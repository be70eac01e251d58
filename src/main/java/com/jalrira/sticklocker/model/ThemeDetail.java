package com.jalrira.sticklocker.model;

/**
 * Holds theme metadata. author, previewUrl, version, title, url and description are free-form
 * strings, and id, likes, width and height are ints. Each field is zero or null until set.
 */
public class ThemeDetail {
    private String author;
    private String previewUrl;
    private String description;
    private int height;
    private String title;
    private String url;
    private String version;
    private int width;
    /**
     * No field is validated, so a reader must handle a null title or url and zero size. Nothing
     * here ties id and likes to width and height.
     */
    private int id;
    private int likes;

    /**
     * @return likes
     */
    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return id
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return author
     */
    public String getAuthor() {
        return author;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return version
     */
    public String getVersion() {
        return version;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return previewUrl
     */
    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return height
     */
    public int getHeight() {
        return height;
    }
}
