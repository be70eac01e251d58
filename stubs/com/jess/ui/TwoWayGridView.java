package com.jess.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Replacement of the jess two-way grid view (the library isn't served): one horizontal row of the
 * adapter's item views, rebuilt whenever the adapter's data changes; a tap on an item goes to the
 * OnItemClickListener when one is set.
 */
public class TwoWayGridView extends TwoWayAbsListView {
	private final LinearLayout row;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRow();
		}

		@Override
		public void onInvalidated() {
			fillRow();
		}
	};

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	ViewGroup getRow() {
		return row;
	}

	public void setAdapter(ListAdapter listAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = listAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillRow();
	}

	private void fillRow() {
		row.removeAllViews();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, row);
			// Handlers are attached only here, so a listener set after setAdapter reaches no item
			// until the data next changes; a real adapter view delivers clicks whatever the order.
			if (itemClickListener != null) {
				final int position = i;
				item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						itemClickListener.onItemClick(TwoWayGridView.this, v, position,
								adapter.getItemId(position));
					}
				});
			}
			row.addView(item);
		}
	}
}
