/*
 * Binds a list of themes to grid cells and reuses recycled views through a holder stored as the
 * view tag. For each cell it first asks the shared Volley helper for a bitmap under the preview
 * path. On a miss it decodes the file, scales it, rounds its corners and stores the result under
 * that path. The constructor keeps the passed list itself rather than a copy, so changes to that
 * list appear after notifyDataSetChanged.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.model.ThemeConfig;

import java.util.ArrayList;

/**
 * Grid adapter for themes. Each cell shows the theme's preview image, or a fixed default when no
 * image is available, plus a badge for enabled themes.
 */
public class ThemeAdapter extends BaseAdapter {
    /**
     * Supplies the context used for decoding files, building drawables and reading resources.
     */
    final ThemeFragment fragment;
    private LayoutInflater inflater;
    /**
     * This empty list is replaced by the constructor's argument.
     */
    private ArrayList themes = new ArrayList();

    public ThemeAdapter(ThemeFragment fragment, Context context, ArrayList list) {
        this.fragment = fragment;
        themes = list;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return themes.size();
    }

    public Object getItem(int position) {
        return themes.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list is reordered.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ThemeViewHolder holder;
        // A null view means there is no recycled cell: inflate one and keep its holder as the tag,
        // so later reuse skips the findViewById calls.
        if (view == null) {
            holder = new ThemeViewHolder(this);
            view = inflater.inflate(R.layout.gridview_item_theme, parent, false);
            holder.background = (ImageView) view.findViewById(R.id.theme_imageview);
            holder.badge = (ImageView) view.findViewById(R.id.theme_checked_imageview);
            view.setTag(holder);
        } else {
            holder = (ThemeViewHolder) view.getTag();
        }
        // Position comes from the grid and must be within getCount, otherwise get throws
        // IndexOutOfBoundsException.
        ThemeConfig theme = (ThemeConfig) themes.get(position);
        if (theme.getPreviewPath() != null) {
            // Tries the lookup by preview path first; decoding from file happens only when it returns
            // null.
            Bitmap bitmap = com.android.volley.VolleyHelper.getInstance().getBitmap(theme.getPreviewPath());
            if (bitmap == null) {
                bitmap = BitmapUtils.decodeFileScaled(fragment.context, theme.getPreviewPath());
                if (bitmap != null) {
                    bitmap = BitmapUtils.scaleBitmapXY(bitmap, 0.5F, 0.5F);
                    bitmap = BitmapUtils.toRoundedCorners(bitmap, 6F);
                    // Stores the processed bitmap under the same path used for the lookup above.
                    // The next bind of this path then skips decoding.
                    com.android.volley.VolleyHelper.getInstance().putBitmap(theme.getPreviewPath(), bitmap);
                }
            }
            if (bitmap != null) {
                // View.setBackground exists from API 16; older versions only have the deprecated
                // setBackgroundDrawable, hence the split in every branch.
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.background.setBackground(BitmapUtils.toDrawable(fragment.context, bitmap));
                } else {
                    holder.background.setBackgroundDrawable(BitmapUtils.toDrawable(fragment.context, bitmap));
                }
            } else if (Build.VERSION.SDK_INT >= 16) {
                holder.background.setBackground(fragment.context.getResources().getDrawable(R.drawable.ic_theme_default));
            } else {
                holder.background.setBackgroundDrawable(fragment.context.getResources().getDrawable(R.drawable.ic_theme_default));
            }
        } else if (Build.VERSION.SDK_INT >= 16) {
            holder.background.setBackground(fragment.context.getResources().getDrawable(R.drawable.ic_theme_default));
        } else {
            holder.background.setBackgroundDrawable(fragment.context.getResources().getDrawable(R.drawable.ic_theme_default));
        }
        // The badge is set in both branches on every bind, so a recycled cell never keeps the
        // previous theme's badge state.
        if (theme.isEnabled()) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        return view;
    }
}
