/*
 * Base for theme elements: a type code, title, selected flag, alpha, width, height and four edges.
 * Every accessor reads or writes one field with no checks. The fields are protected, so subclasses
 * and this package can also set them without the setters.
 */
package com.jalrira.sticklocker.model;

public class ThemeBase {
    /**
     * Type codes one to nine for setType; no field starts with any of them, so type is 0 until
     * set.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    /**
     * The edges are independent ints, not derived from position and size; for example, left 10 and
     * width 100 leave right at 0 until setRight is called.
     */
    protected int bottom;

    protected int left;
    protected int right;
    protected boolean selected;
    protected String title;
    protected int top;
    protected int type;
    /**
     * Starts at 0 and has no range check; nothing here clamps it.
     */
    protected int alpha;
    /**
     * The lock's size; left and top are its position on the screen.
     */
    protected int width;
    protected int height;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * @return type
     */
    public int getType() {
        return type;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getTop() {
        return top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getRight() {
        return right;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getBottom() {
        return bottom;
    }

    public int getAlpha() {
        return alpha;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
