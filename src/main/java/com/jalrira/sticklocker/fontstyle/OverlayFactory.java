/*
 * Builds a horizontal row of 56dp picture buttons, each tagged with its drawable id. A tap decodes
 * that drawable, stores the bitmap in the shared Volley image cache, then hands the cache key to
 * the ImageLoadCallback, which must be set before the first tap. The key carries lockType, so each
 * lock type stores its pictures under its own keys.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;

/**
 * The edit panel of a lock view: a row of pictures; a tapped one is put in the image cache and
 * handed to the lock view, which places it in its selected cell.
 */
public class OverlayFactory implements View.OnClickListener {
    private static final int[] PICTURES = {R.drawable.pattern_indicator_selected, R.drawable.preview_thumb_default,
            R.drawable.bg_couple_bottom, R.drawable.bg_couple_bottom2, R.drawable.slide_thumb_normal,
            R.drawable.slide_thumb_active, R.drawable.thumbnail_placeholder};
    private final Context context;
    private final int lockType;
    private ImageLoadCallback callback;

    public OverlayFactory(Context context, int lockType) {
        this.context = context;
        this.lockType = lockType;
    }

    public void setImageLoadCallback(ImageLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call builds a new row and scroll view.
     */
    public View getView() {
        LinearLayout row = new LinearLayout(context);
        int size = DensityUtil.dip2px(context, 56);
        for (int picture : PICTURES) {
            ImageView item = new ImageView(context);
            item.setImageResource(picture);
            item.setTag(picture);
            item.setOnClickListener(this);
            row.addView(item, new LinearLayout.LayoutParams(size, size));
        }
        HorizontalScrollView panel = new HorizontalScrollView(context);
        panel.addView(row);
        return panel;
    }

    @Override
    public void onClick(View view) {
        String url = "lock" + lockType + "://" + view.getTag();
        Bitmap bitmap = BitmapUtils.decodeResource(context, (Integer) view.getTag());
        com.android.volley.VolleyHelper.getInstance().putBitmap(url, bitmap);
        // Called after the put, so a lookup by this key finds the bitmap.
        callback.loadImage(url);
    }
}
