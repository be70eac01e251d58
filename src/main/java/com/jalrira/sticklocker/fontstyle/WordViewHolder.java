/*
 * Holds one word row's icon and label, so recycled rows skip findViewById.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.ImageView;
import android.widget.TextView;

class WordViewHolder {
	final WordAdapter owner;

	WordViewHolder(WordAdapter owner) {
		this.owner = owner;
	}

	public ImageView icon;
	public TextView label;
}
