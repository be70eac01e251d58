/*
 * Style fields: scale starts at 1.0; count, rows and columns at 0.
 */
package com.jalrira.sticklocker.model;

public class SizeStyle extends BaseStyle {
    public float scale = 1.0f;
    public int count;
    public int rows;
    public int columns;
}
