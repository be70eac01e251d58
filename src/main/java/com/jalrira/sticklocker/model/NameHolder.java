/*
 * Holds a single name string, null until setName stores it.
 */
package com.jalrira.sticklocker.model;

public class NameHolder {
    private String name;

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
