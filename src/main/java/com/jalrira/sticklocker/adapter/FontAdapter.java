/*
 * Draws a grid of FontBean rows, each with a sample glyph in its own typeface, a title, a check
 * icon and a progress wheel, and tracks which row is checked. selectFont checks the row whose file
 * path matches the font in use. In getView each row gets a new FontClickListener, which either
 * checks a downloaded row or starts its download, and it passes the choice to the handler given
 * here. Loaded typefaces go into an LRU cache keyed by file name or show URL, so redraws do not
 * reread font files.
 */
package com.jalrira.sticklocker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.FontDownloader;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.view.SquareWheelProcessView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Font list adapter. FontBean.isDownloading marks a download in progress and isDownloaded a finished one, as
 * FontDownloadHandler sets them. Item 0 is the default font and item 1 the local en_one.ttf.
 */
public class FontAdapter extends BaseAdapter {
	/**
	 * Receives the font choice from FontClickListener: what 3 for the default font, or what 2 with
	 * the file path in obj.
	 */
	Handler handler;
	@SuppressWarnings("rawtypes")
	private List items = new ArrayList();
	private LayoutInflater inflater;
	Context context;
	/**
	 * Holds up to 40 typefaces; it is created only on API 9 and up and stays null below that.
	 */
	private LruCache<String, Typeface> typefaceCache;

	@SuppressWarnings("rawtypes")
	public FontAdapter(Context context, List items, Handler handler) {
		this.items = items;
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		if (Build.VERSION.SDK_INT >= 9) {
			typefaceCache = new LruCache<String, Typeface>(40);
		}
	}

	/**
	 * Empties the list in place, so the list object the adapter was given is emptied too; a null
	 * list is left alone.
	 */
	public void clear() {
		if (items != null) {
			items.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * An empty fontPath checks only the default item 0. Otherwise item 0 is unchecked, and any
	 * other item is checked only if its local file path equals fontPath. Rows without a download
	 * URL map to en_one.ttf in the font folder. If nothing matches, every item ends up unchecked.
	 */
	public void selectFont(final String fontPath) {
		if (TextUtils.isEmpty(fontPath)) {
			if (items != null && items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					FontBean fontBean = (FontBean) items.get(i);
					if (i == 0) {
						fontBean.setChecked(true);
					} else {
						fontBean.setChecked(false);
					}
				}
			}
			notifyDataSetChanged();
		} else {
			if (items != null && items.size() > 0) {
				FontBean first = (FontBean) items.get(0);
				first.setChecked(false);
				for (int i = 1; i < items.size(); i++) {
					FontBean fontBean = (FontBean) items.get(i);
					if (TextUtils.isEmpty(fontBean.getDownloadUrl())) {
						String fontLocation = Storage.fontDir + "en_one.ttf";
						if (fontPath.equals(fontLocation)) {
							fontBean.setChecked(true);
						} else {
							fontBean.setChecked(false);
						}
					} else {
						// Downloaded fonts are matched by the cache path FontDownloader derives
						// from the download URL, the same path FontClickListener sends to the
						// handler when such a row is chosen.
						String filePath = FontDownloader.cachePathFor(fontBean
								.getDownloadUrl());
						if (fontPath.equals(filePath)) {
							fontBean.setChecked(true);
						} else {
							fontBean.setChecked(false);
						}
					}
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Swaps in a new list without a redraw; the caller must call notifyDataSetChanged afterwards
	 * for the grid to show it.
	 */
	public void setItems(List fontSet) {
		items = fontSet;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		FontViewHolder holder;
		if (view == null) {
			holder = new FontViewHolder(this);
			view = inflater.inflate(R.layout.plugin_font_gridview_item, parent, false);
			holder.iconView = (ImageView) view.findViewById(R.id.item_font_downloaded);
			holder.symbolView = (TextView) view.findViewById(R.id.item_font_symbol);
			holder.symbolSubView = (TextView) view.findViewById(R.id.item_font_subsymbol);
			holder.titleView = (TextView) view.findViewById(R.id.item_font_title);
			holder.progressView = (SquareWheelProcessView) view.findViewById(R.id.item_font_progress);
			view.setTag(holder);
		} else {
			holder = (FontViewHolder) view.getTag();
		}
		final FontBean font = (FontBean) items.get(position);
		holder.titleView.setText(font.getSizeLabel());
		// Even rows show the single glyph 文 and odd rows show an upper and lower Latin pair, so
		// row 0 gets 文 and row 1 gets A with a.
		if (position % 2 == 0) {
			holder.symbolView.setText("文");
			holder.symbolSubView.setVisibility(View.GONE);
		} else {
			holder.symbolView.setText("A");
			holder.symbolSubView.setVisibility(View.VISIBLE);
			holder.symbolSubView.setText("a");
		}
		// Three display states: a downloading row shows the title and an unfinished wheel. A
		// downloaded row shows a finished wheel, with the check icon only when checked. Any other
		// row shows the title with no icon.
		if (font.isDownloading()) {
			holder.iconView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.progressView.setFinished(false);
		} else if (font.isDownloaded()) {
			if (font.isChecked()) {
				holder.iconView.setVisibility(View.VISIBLE);
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.iconView.setVisibility(View.GONE);
				holder.titleView.setVisibility(View.VISIBLE);
			}
			holder.progressView.setFinished(true);
			// Downloaded rows other than row 0 hide the title whether checked or not, so only row
			// 0 can show its title once downloaded.
			if (position != 0) {
				holder.titleView.setVisibility(View.GONE);
			}
		} else {
			holder.iconView.setVisibility(View.GONE);
			holder.progressView.setFinished(false);
			holder.titleView.setVisibility(View.VISIBLE);
		}
		// Row 0 uses the bold system font, row 1 the local en_one.ttf, and other rows the file
		// cached for their show URL. A missing file or a failed load falls back to bold.
		if (position == 0) {
			holder.symbolView.setTypeface(Typeface.DEFAULT_BOLD);
		} else if (position == 1) {
			Typeface typeFace = null;
			File fontFile = new File(Storage.fontDir + "en_one.ttf");
			if (fontFile.exists()) {
				if (typefaceCache != null) {
					typeFace = typefaceCache.get("en_one.ttf");
				}
				if (typeFace == null) {
					try {
						typeFace = Typeface.createFromFile(Storage.fontDir
								+ "en_one.ttf");
						typefaceCache.put("en_one.ttf", typeFace);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (typeFace != null) {
					holder.symbolView.setTypeface(typeFace);
					holder.symbolSubView.setTypeface(typeFace);
				} else {
					holder.symbolView.setTypeface(Typeface.DEFAULT_BOLD);
					holder.symbolSubView.setTypeface(Typeface.DEFAULT_BOLD);
				}
			} else {
				holder.symbolView.setTypeface(Typeface.DEFAULT_BOLD);
				holder.symbolSubView.setTypeface(Typeface.DEFAULT_BOLD);
			}
		} else {
			// Preview glyphs use the file for the show URL, while download and selection go by the
			// download URL, so a row's preview file and its selectable file can differ.
			String fontLocation = FontDownloader
					.cachePathFor(font.getShowUrl());
			Typeface typeFace = null;
			File fontFile = new File(fontLocation);
			if (fontFile.exists()) {
				if (typefaceCache != null) {
					typeFace = typefaceCache.get(font.getShowUrl());
				}
				if (typeFace == null) {
					try {
						typeFace = Typeface.createFromFile(fontLocation);
						typefaceCache.put(font.getShowUrl(), typeFace);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (typeFace != null) {
					holder.symbolView.setTypeface(typeFace);
					holder.symbolSubView.setTypeface(typeFace);
				} else {
					holder.symbolView.setTypeface(Typeface.DEFAULT_BOLD);
					holder.symbolSubView.setTypeface(Typeface.DEFAULT_BOLD);
				}
			} else {
				holder.symbolView.setTypeface(Typeface.DEFAULT_BOLD);
				holder.symbolSubView.setTypeface(Typeface.DEFAULT_BOLD);
			}
		}
		// Progress is set on every bind, because a recycled view would otherwise keep the wheel
		// value of the row it last showed.
		holder.progressView.setProgress(font.getProgress());
		// A new listener on each bind ties the click to this row's bean, position and holder.
		view.setOnClickListener(new FontClickListener(this, font, position, holder));
		return view;
	}
}
