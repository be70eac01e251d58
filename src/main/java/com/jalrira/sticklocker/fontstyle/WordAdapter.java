/*
 * List adapter over WordPickerView's word items. Each row reuses a recycled view through the
 * WordViewHolder stored in its tag. A selected item shows its icon and white text, and any other
 * item shows a hidden icon and grey text.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;

import java.util.ArrayList;

public class WordAdapter extends BaseAdapter {
	final WordPickerView owner;

	private ArrayList<WordItem> items = new ArrayList<WordItem>();
	private LayoutInflater inflater;

	public WordAdapter(WordPickerView owner, Context context,
			ArrayList<WordItem> items) {
		super();
		this.owner = owner;
		// Keeps the caller's own list, so selection changes made in WordPickerView show after
		// notifyDataSetChanged.
		this.items = items;
		this.inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordViewHolder holder;
		// Only a new row is inflated and looked up; a recycled row already carries its holder in
		// its tag.
		if (convertView == null) {
			holder = new WordViewHolder(this);
			convertView = this.inflater.inflate(R.layout.word_item_layout,
					parent, false);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.wordItemIcon);
			holder.label = (TextView) convertView
					.findViewById(R.id.wordItemText);
			convertView.setTag(holder);
		} else {
			holder = (WordViewHolder) convertView.getTag();
		}

		WordItem item = this.items.get(position);
		// Every branch sets both icon and color, because a recycled row may still show the state
		// of the item it held before.
		if (item.isSelected()) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.label.setTextColor(0xFFFFFFFF);
		} else {
			// INVISIBLE keeps the icon's space, so the text does not shift when the selection
			// moves.
			holder.icon.setVisibility(View.INVISIBLE);
			holder.label.setTextColor(0xFFBBBBBB);
		}
		holder.label.setText(item.getWord());
		return convertView;
	}

}
