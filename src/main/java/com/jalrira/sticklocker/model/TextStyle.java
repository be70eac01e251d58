/*
 * Text style fields, each zero or null until assigned.
 */
package com.jalrira.sticklocker.model;

public class TextStyle extends BaseStyle {
    public int color;
    public int rows;
    public int columns;
    public int size;
    public String text;
}
