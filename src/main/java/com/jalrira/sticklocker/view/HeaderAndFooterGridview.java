/*
 * Keeps two lists of header and footer entries, each wrapping the caller's view in a
 * HeaderFooterLayout. It hands both lists, with the caller's adapter, to a HeaderFooterAdapter
 * that lays the entries out as full rows. The wrapper needs the column count, so the count is
 * passed on at setAdapter and again after every measure. A GridScrollListener made in the
 * constructor receives this grid, and the package setters hold the visible range.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView whose header and footer views each take a whole row, above and below the adapter's
 * items, and that asks its OnLoadMoreListener for more when scrolling stops at the end.
 */
public class HeaderAndFooterGridview extends GridView {
	private ArrayList<HeaderFooterItem> headers = new ArrayList<HeaderFooterItem>();
	private ArrayList<HeaderFooterItem> footers = new ArrayList<HeaderFooterItem>();
	private HeaderFooterAdapter adapter;
	OnLoadMoreListener loadMoreListener;
	private int firstVisibleItem;
	private int visibleItemCount;

	public HeaderAndFooterGridview(Context context) {
		this(context, null);
	}

	public HeaderAndFooterGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new GridScrollListener(this));
	}

	public void addHeaderView(View view) {
		addFixedView(view, headers);
	}

	public void addFooterView(View view) {
		addFixedView(view, footers);
	}

	private void addFixedView(View view, ArrayList<HeaderFooterItem> list) {
		HeaderFooterItem item = new HeaderFooterItem();
		HeaderFooterLayout layout = new HeaderFooterLayout(this, getContext());
		layout.addView(view);
		item.view = view;
		item.container = layout;
		// New entries start selected, so the wrapper enables the first cell of their row.
		item.selected = true;
		list.add(item);
		// The wrapper holds these same lists, so a view added after setAdapter shows up once it is
		// notified.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		adapter = new HeaderFooterAdapter(headers, footers, listAdapter);
		adapter.setNumColumns(getNumColumns());
		super.setAdapter(adapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (adapter != null) {
			// The column count can change with the measured width. The wrapper ignores zero,
			// negative or unchanged counts, so this refreshes only on a real change.
			adapter.setNumColumns(getNumColumns());
		}
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	void setFirstVisibleItem(int firstVisibleItem) {
		this.firstVisibleItem = firstVisibleItem;
	}

	void setVisibleItemCount(int visibleItemCount) {
		this.visibleItemCount = visibleItemCount;
	}
}
