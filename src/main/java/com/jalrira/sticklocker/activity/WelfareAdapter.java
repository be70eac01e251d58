/*
 * List adapter that shows banner rows for the welfare screen and opens a web view for the tapped
 * one. Each item is a map whose BANNER entry holds a ThemeInfo supplying the image path, title and
 * preview URL. Rows reuse a view holder kept as the view's tag, and the same ThemeInfo is set as
 * the tag of the clickable content and action views so onClick can read it back. An empty list
 * still yields one placeholder row.
 */
package com.jalrira.sticklocker.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.ThemeInfo;

import java.util.ArrayList;
import java.util.Map;

public class WelfareAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	final WelfareActivity activity;
	/**
	 * getItems returns this same list, not a copy.
	 */
	private ArrayList items;
	private Context context;

	public WelfareAdapter(WelfareActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		items = new ArrayList(1);
		inflater = LayoutInflater.from(context);
	}

	public ArrayList getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// An empty list reports one row so a placeholder with the default wallpaper is shown; 0
		// items give 1, 3 items give 3.
		return items.size() == 0 ? 1 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for the placeholder row; with items, an out-of-range position makes
		// ArrayList throw.
		return items.size() == 0 ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WelfareViewHolder viewHolder = null;
		// A new row is inflated and wired only when no recycled view is given; clicks on both the
		// content and action views come back to this adapter.
		if (convertView == null) {
			viewHolder = new WelfareViewHolder(this);
			convertView = inflater.inflate(R.layout.activity_welfare_list, parent, false);

			viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
			viewHolder.title = (TextView) convertView.findViewById(R.id.titleView);
			viewHolder.divider = convertView.findViewById(R.id.divider);

			viewHolder.actionView = convertView.findViewById(R.id.actionView);
			viewHolder.contentView = convertView.findViewById(R.id.content_view);
			viewHolder.contentView.setOnClickListener(this);
			viewHolder.actionView.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (WelfareViewHolder) convertView.getTag();
		}
		// Reset to the default wallpaper first, since a recycled row may still show an earlier
		// banner.
		viewHolder.image.setBackgroundResource(R.drawable.lock_default_wallpaper);

		if (items.size() != 0) {
			Map item = (Map) getItem(position);
			// Rows without a BANNER key only get the default image.
			if (item.containsKey("BANNER")) {
				ThemeInfo banner = (ThemeInfo) item.get("BANNER");
				viewHolder.contentView.setTag(banner);

				// Loads the banner image sized to the activity's imageWidth and imageHeight, with
				// the default wallpaper as both placeholder and error image.
				com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), viewHolder.image, banner.getPath(),
						R.drawable.lock_default_wallpaper, R.drawable.lock_default_wallpaper, activity.imageWidth,
						activity.imageHeight);

                viewHolder.actionView.setTag(banner);

                viewHolder.title.setText(banner.getName());
			}

			// The divider shows only under the last row; with 3 items only position 2 shows it.
			if (position == items.size() - 1) {
				viewHolder.divider.setVisibility(View.VISIBLE);
			} else {
				viewHolder.divider.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both views share one branch; the tag holds the ThemeInfo set in getView, and a null tag,
		// as on the placeholder row, does nothing.
		case R.id.content_view:
        case R.id.actionView:
            ThemeInfo banner = (ThemeInfo) v.getTag();
            if (banner != null) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("url", banner.getPreviewPath());
                intent.putExtra("title", banner.getName());
                context.startActivity(intent);
            }
			break;
		default:
			break;
		}
	}
}
