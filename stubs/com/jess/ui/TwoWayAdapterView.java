package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;

/**
 * Replacement of the jess two-way grid's adapter-view base (the library isn't served): holds the
 * adapter and reports item clicks. Written from the app's calls, with readable names.
 */
public abstract class TwoWayAdapterView extends HorizontalScrollView {
	/** Receives a tap on an item. */
	public interface OnItemClickListener {
		void onItemClick(TwoWayAdapterView parent, View view, int position, long id);
	}

	ListAdapter adapter;
	OnItemClickListener itemClickListener;

	public TwoWayAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Object getItemAtPosition(int position) {
		return adapter == null ? null : adapter.getItem(position);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}
}
