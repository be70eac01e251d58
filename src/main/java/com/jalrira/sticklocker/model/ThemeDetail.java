package com.jalrira.sticklocker.model;

/**
 * Holds theme metadata. author, date, version, title, url and description are free-form strings,
 * and x, y, width and height are ints. Each field is zero or null until set.
 */
public class ThemeDetail {
    private String author;
    private String date;
    private String description;
    private int height;
    private String title;
    private String url;
    private String version;
    private int width;
    /**
     * No field is validated, so a reader must handle a null title or url and zero size. Nothing
     * here ties x and y to width and height.
     */
    private int x;
    private int y;

    /**
     * @return y
     */
    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return x
     */
    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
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

    public void setDate(String date) {
        this.date = date;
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
     * @return date
     */
    public String getDate() {
        return date;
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
