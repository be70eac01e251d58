package com.jalrira.sticklocker.fragment;

import com.jalrira.sticklocker.model.ThemeConfig;

import java.util.Comparator;

/**
 * Orders themes newest first by getTime(). For times 200 and 100 it returns -1, so 200 sorts
 * ahead.
 */
class DateDescendingComparator implements Comparator {
    final ThemeFragment fragment;

    DateDescendingComparator(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    public int compareByDate(ThemeConfig themeconfig, ThemeConfig themeconfig1) {
        long l = themeconfig.getTime();
        long l1 = themeconfig1.getTime();
        if (l < l1) {
            return 1;
        }
        if (l != l1 && l > l1) {
            return -1;
        }
        return 0;
    }

    public int compare(Object obj, Object obj1) {
        return compareByDate((ThemeConfig) obj, (ThemeConfig) obj1);
    }
}
