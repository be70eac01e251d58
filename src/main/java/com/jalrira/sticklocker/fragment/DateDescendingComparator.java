/*
 * Comparator that orders themes newest first by their time value: a larger time sorts earlier, and
 * equal times compare as 0.
 */
package com.jalrira.sticklocker.fragment;

import com.jalrira.sticklocker.model.ThemeConfig;

import java.util.Comparator;

class DateDescendingComparator implements Comparator {
    final ThemeFragment fragment;

    DateDescendingComparator(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    public int compareByDate(ThemeConfig first, ThemeConfig second) {
        long firstTime = first.getTime();
        long secondTime = second.getTime();
        // Example: times 5 and 9 give 1, so the first, older theme is placed after the second.
        if (firstTime < secondTime) {
            return 1;
        }
        if (firstTime != secondTime && firstTime > secondTime) {
            return -1;
        }
        return 0;
    }

    public int compare(Object first, Object second) {
        // Throws ClassCastException if either element is not a ThemeConfig.
        return compareByDate((ThemeConfig) first, (ThemeConfig) second);
    }
}
