/*
 * One row of the word list: its text and whether it is selected, which WordAdapter shows with an
 * icon and white text.
 */
package com.jalrira.sticklocker.fontstyle;

class WordItem {
	final WordPickerView owner;

	WordItem(WordPickerView owner) {
		this.owner = owner;
	}

	private String word;
	private boolean selected;

	public String getWord() {
		return this.word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return this.selected;
	}
}
