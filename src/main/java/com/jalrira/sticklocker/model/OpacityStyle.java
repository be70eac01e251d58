/*
 * Style holding count, name, rows and columns, plus default opacity and percent strings.
 */
package com.jalrira.sticklocker.model;

public class OpacityStyle extends BaseStyle {
    public static String DEFAULT_OPACITY = "100";
    public static String DEFAULT_PERCENT = "25%";
    public int count;
    public String name;
    public int rows;
    public int columns;
}
