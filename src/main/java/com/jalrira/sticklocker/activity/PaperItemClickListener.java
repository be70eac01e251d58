/*
 * Applies the filter that a user taps in the editor's horizontal filter list.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;

import com.jess.ui.TwoWayAdapterView;
import com.jalrira.sticklocker.model.FilterConfig;

class PaperItemClickListener implements TwoWayAdapterView.OnItemClickListener {
    final PaperEditActivity activity;

    PaperItemClickListener(PaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(TwoWayAdapterView twoWayAdapterView, View view, int position, long id) {
        // The adapter's items must be FilterConfig objects; any other type fails the cast with a
        // ClassCastException.
        FilterConfig filter = (FilterConfig) twoWayAdapterView.getItemAtPosition(position);
        this.activity.applyFilter(filter);
    }
}
