/*
 * Pairs a label string with an int id; both are stored as given, so label is null and id 0 until
 * set.
 */
package com.jalrira.sticklocker.model;

public class NamedValue {
    private String label;
    private int id;

    /**
     * @return id
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return label
     */
    public String getLabel() {
        return label;
    }
}
