/*
 * Backs a list of downloadable apps, drawing each AppInfo row with its name, size, status, icon
 * and an action button. The ArrayList passed in is used as is: addItems appends to it, and
 * markInstalled and clearDownloading change flags on the first row whose package name matches,
 * then redraw. Each bound row gets a new AppButtonClickListener that reads the button label set in
 * getView, so that label is the state the click acts on.
 */
package com.jalrira.sticklocker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.AppInfo;

import java.util.ArrayList;

public class AppAdapter extends BaseAdapter {
	private ArrayList items;
	Context context;

	public AppAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}

	public ArrayList getItems() {
		return items;
	}

	public void markInstalled(String packageName) {
		for (int i = 0; i < items.size(); i++) {
			AppInfo appInfo = (AppInfo) items.get(i);
			if (appInfo.getPackageName().equals(packageName)) {
				appInfo.setInstalled(true);
				appInfo.setDownloading(false);
				notifyDataSetChanged();
				break;
			}
		}
	}

	public void addItems(ArrayList itemSet) {
		items.addAll(itemSet);
		notifyDataSetChanged();
	}

	public void clearDownloading(String packageName) {
		for (int i = 0; i < items.size(); i++) {
			AppInfo appInfo = (AppInfo) items.get(i);
			if (appInfo.getPackageName().equals(packageName)) {
				appInfo.setDownloading(false);
				notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public int getCount() {
		// When the list is empty it still reports five rows; getView then returns inflated layouts
		// without filling them, so five blank rows show until items arrive.
		return (items.size() > 0 ? items.size() : 5);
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
		AppViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.listview_ad_item_layout, null);

			holder = new AppViewHolder(this);
			holder.name = (TextView) view.findViewById(R.id.app_name);
			holder.icon = (ImageView) view.findViewById(R.id.app_image);
			holder.size = (TextView) view.findViewById(R.id.app_size);
			holder.status = (TextView) view.findViewById(R.id.app_status);
			holder.button = (Button) view.findViewById(R.id.app_button);
			view.setTag(holder);
		} else {
			holder = (AppViewHolder) view.getTag();
		}

		if (items.size() > 0) {
			final AppInfo app = (AppInfo) items.get(position);
			holder.name.setText(app.getName());
			holder.size.setText(app.getSize());
			holder.status.setText(app.getStatus());

			// Installed takes priority over downloading, so a row with both flags set shows the
			// launch label. AppButtonClickListener compares these labels as text, so changing one
			// means changing both.
			if (app.isInstalled()) {
				holder.button.setText("启动");
			} else if (app.isDownloading()) {
				holder.button.setText("下载中");
			} else {
				holder.button.setText(app.getActionText());
			}
			com.android.volley.VolleyHelper.getInstance().loadImage(
					com.android.volley.VolleyHelper.getInstance().getRequestQueue(), holder.icon,
					app.getIconUrl(), R.drawable.ic_default_app,
					R.drawable.ic_default_app);
			holder.button.setOnClickListener(new AppButtonClickListener(this,
					holder, app));
		}
		return view;
	}
}
