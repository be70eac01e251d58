/*
 * Word picker screen. It loads the words from a bundled asset, lists them with the target word
 * selected, and shows the chosen word in an editable field. Tapping a row copies its word into the
 * field and moves the single selection there. Confirming hides the keyboard and hands the field's
 * text to the listener, or shows a prompt when the field is empty.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.CustomToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WordPickerView implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Context context;
	private View rootView;
	private ListView wordList;
	/**
	 * Shared with WordAdapter, which draws each item's selected flag.
	 */
	private ArrayList<WordItem> words = new ArrayList<WordItem>();
	private EditText searchInput;
	private Button confirmButton;
	/**
	 * Must be set before confirm is pressed, since onClick calls it.
	 */
	private WordSelectListener listener;

	/**
	 * target is the word to preselect; an empty or null target selects the first word instead.
	 */
	public WordPickerView(Context context, String target) {
		this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(
                R.layout.edit_font_picker_layout, null);
		this.wordList = (ListView) this.rootView.findViewById(R.id.wordList);
		this.wordList.setOnItemClickListener(this);
		this.searchInput = (EditText) this.rootView
				.findViewById(R.id.searchInput);
		this.confirmButton = (Button) this.rootView
				.findViewById(R.id.confirmButton);
		this.confirmButton.setOnClickListener(this);
		this.loadWords(target);
	}

	/**
	 * Load Words from assets file named &quot;words&quot;
	 */
	private void loadWords(String target) {
		try {
			InputStream is = this.context.getAssets().open("words");
			// Reads the whole asset into memory in 4096-byte chunks so that it can be decoded at
			// once as UTF-8.
			byte[] buffer = new byte[4096];
			int n = 0;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			while ((n = is.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			is.close();

			// Each line becomes one item. Every line equal to target is selected, so duplicates of
			// it are all selected and a null target selects none.
			String[] parts = out.toString("UTF-8").split("\n");
			for (String line : parts) {
				WordItem item = new WordItem(this);
				item.setWord(line);
				if (item.getWord().equals(target)) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
				this.words.add(item);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		WordAdapter adapter = new WordAdapter(this, this.context, this.words);
		this.wordList.setAdapter(adapter);
		// A non-empty target fills the field even when no line matched it; otherwise the first
		// word is selected and shown.
		if (!TextUtils.isEmpty(target)) {
			this.searchInput.setText(target);
		} else {
			this.words.get(0).setSelected(true);
			adapter.notifyDataSetChanged();
			this.searchInput.setText(this.words.get(0).getWord());
		}
	}

	public View getRootView() {
		return this.rootView;
	}

	public void setListener(WordSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Sends the field's text, which the user may have edited away from any list row.
		String value = this.searchInput.getText().toString();
		// An empty field only shows a prompt, so the listener never receives empty text.
		if (!TextUtils.isEmpty(value)) {
            InputMethodManager imm = (InputMethodManager) this.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
			this.listener.onWordSelected(value);
		} else {
			CustomToast
					.makeText(this.context, R.string.please_input_your_word,
							Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Copies the tapped word into the field, then selects only that row and clears every other
		// one.
		WordItem item = this.words.get(position);
		this.searchInput.setText(item.getWord());
		for (int i = 0; i < this.words.size(); i++) {
			WordItem row = this.words.get(i);
			if (i == position) {
				row.setSelected(true);
			} else {
				row.setSelected(false);
			}
			((WordAdapter) parent.getAdapter()).notifyDataSetChanged();
		}
	}
}
