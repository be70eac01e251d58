/*
 * Public style fields; scale starts at 1.0 and every int at 0.
 */
package com.jalrira.sticklocker.model;

public class ItemStyle extends BaseStyle {
    public float scale = 1.0f;
    public int columns;
    public int rows;
    public int count;
    public int offset = 0;
}
