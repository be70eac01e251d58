/*
 * Maps grid positions onto three bands: header rows, then the wrapped adapter's items padded to
 * whole rows, then footer rows, all sized by numColumns. fixedItem decides which band a position
 * falls in. Every other method uses it either to answer for a header or footer, to pass through to
 * the wrapped adapter with the header cells subtracted, or to produce a blank cell. The header and
 * footer lists are shared with the grid view, so additions there change the counts here.
 */
package com.jalrira.sticklocker.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * Wraps HeaderAndFooterGridview's adapter. Each header and footer fills a row of numColumns cells:
 * its container in the first cell, blank cells of the same height after it. The adapter's items
 * are padded with blank cells to whole rows, so the footers start on a row of their own.
 */
class HeaderFooterAdapter extends BaseAdapter implements WrapperListAdapter {
	private final ArrayList<HeaderFooterItem> headers;
	private final ArrayList<HeaderFooterItem> footers;
	private final ListAdapter adapter;
	private int numColumns = 1;

	HeaderFooterAdapter(ArrayList<HeaderFooterItem> headers, ArrayList<HeaderFooterItem> footers, ListAdapter adapter) {
		this.headers = headers;
		this.footers = footers;
		this.adapter = adapter;
	}

	void setNumColumns(int columns) {
		// The count starts at 1. Notifying only on a real change avoids a refresh on every
		// measure, since the grid sends the count again each time it measures.
		if (columns > 0 && columns != numColumns) {
			numColumns = columns;
			notifyDataSetChanged();
		}
	}

	private int itemCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	private int itemCells() {
		// Rounds the item count up to a multiple of numColumns: 7 items in 3 columns take 9 cells,
		// and 0 items take 0.
		return (itemCount() + numColumns - 1) / numColumns * numColumns;
	}

	/** The header or footer whose row holds this position, or null inside the items. */
	private HeaderFooterItem fixedItem(int position) {
		// With 2 headers, 3 columns and 7 items, positions 0 to 5 are header rows, 6 to 14 are the
		// items and their padding, and the footers start at 15. So position 16 maps to footer 0
		// and position 18 to footer 1.
		int headerCells = headers.size() * numColumns;
		if (position < headerCells) {
			return headers.get(position / numColumns);
		}
		int footerPosition = position - headerCells - itemCells();
		return footerPosition < 0 ? null : footers.get(footerPosition / numColumns);
	}

	@Override
	public int getCount() {
		// The same example with one footer gives (2 + 1) * 3 + 9 = 18 cells.
		return (headers.size() + footers.size()) * numColumns + itemCells();
	}

	@Override
	public Object getItem(int position) {
		HeaderFooterItem item = fixedItem(position);
		if (item != null) {
			return item.data;
		}
		int index = position - headers.size() * numColumns;
		// Padding cells past the last item return null.
		return index < itemCount() ? adapter.getItem(index) : null;
	}

	@Override
	public long getItemId(int position) {
		int index = position - headers.size() * numColumns;
		return fixedItem(position) == null && index < itemCount() ? adapter.getItemId(index) : -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		HeaderFooterItem item = fixedItem(position);
		if (item != null) {
			// Only the first cell of a header or footer row, which holds its container, can be
			// enabled; the blank cells after it never are.
			return item.selected && position % numColumns == 0;
		}
		int index = position - headers.size() * numColumns;
		return index < itemCount() && adapter.isEnabled(index);
	}

	@Override
	public int getViewTypeCount() {
		return adapter == null ? 1 : adapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		int index = position - headers.size() * numColumns;
		if (fixedItem(position) != null || index >= itemCount()) {
			// Headers, footers and padding are excluded from view recycling, so their views are
			// never handed to the wrapped adapter as convertView.
			return AdapterView.ITEM_VIEW_TYPE_IGNORE;
		}
		return adapter.getItemViewType(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeaderFooterItem item = fixedItem(position);
		if (item != null && position % numColumns == 0) {
			return item.container;
		}
		int index = position - headers.size() * numColumns;
		if (item == null && index < itemCount()) {
			return adapter.getView(index, convertView, parent);
		}
		View blank = new View(parent.getContext());
		blank.setVisibility(View.INVISIBLE);
		// A blank cell takes the container's current height so the row stays level; before the
		// container has been laid out, that height is 0.
		blank.setMinimumHeight(item == null ? 0 : item.container.getHeight());
		return blank;
	}

	@Override
	public boolean hasStableIds() {
		return adapter != null && adapter.hasStableIds();
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
		// The observer is registered with the wrapped adapter too, so that adapter's own change
		// notifications reach the grid directly.
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
