/*
 * Callback that receives a single string of entered text when an input dialog is submitted.
 */
package com.jalrira.sticklocker.view;

public interface OnCityChosenListener {
    void onCityChosen(String text);
}
