/*
 * Keeps the chosen style in its fields and redraws the theme's lock after every change through
 * previewUpdater, always passing picture path, scale, colour, glow and size together. The picture
 * grid fills in two steps: message 102 to workHandler at the end of onCreate leads to the server
 * list, or its cached copy, reaching handleImageList. handleImageList posts the item list as
 * message 1 to messageHandler, where the adapter is updated. OK returns all fields as result
 * extras and closes the screen.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.model.NamedValue;
import com.jalrira.sticklocker.model.ThemeBase;
import com.jalrira.sticklocker.model.WordPasswordItem;
import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.ColorPickerSeekBar;
import com.jalrira.sticklocker.view.LockContainer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The lock-style screen of the DIY editor, on the theme folder "theme_path": the picture of the
 * lock's keys (none, a built-in one or one of the server's pictures), its colour, its glow colour
 * and its scale in the key, the lock's size and the word lock's word size. Every change shows at
 * once on the theme's lock below (the preview); OK hands the style back to the editor.
 */
public class LockStyleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int NO_PICTURE = R.drawable.lock_style_none;
    private static final int[] PICTURES = { R.drawable.pattern_indicator_selected, R.drawable.slide_thumb_active,
            R.drawable.bg_couple_bottom2 };
    /**
     * ARGB colours as signed ints, -1 being opaque white and -16777216 opaque black; index 0 is
     * the starting colorValue. Each entry becomes one circle, whose view id is its index plus one.
     */
    private static final int[] COLORS = { -1, -16777216, -10827533, -1152207, -922266, -14034515, -21760 };
    /** The first glow, transparent, is none. */
    private static final int[] GLOWS = { 0, -1, -16777216, -10827533, -1152207, -14034515, -21760 };
    Context context;
    PreviewUpdater previewUpdater;
    /** The chosen picture's file; null for none. */
    String currentImagePath;
    float scaleFactor = 1;
    int colorValue = COLORS[0];
    int alphaValue = GLOWS[0];
    /**
     * The lock's width in px, taken from the loaded lock and changed by the size bar.
     */
    int sizeValue;
    /**
     * ColorCircle views in the order of COLORS and GLOWS, so a circle's view id minus one is its
     * index here.
     */
    ArrayList colorCircles = new ArrayList();
    ArrayList alphaCircles = new ArrayList();
    /** The screen's handler (ImageListMessageHandler); the list is fetched on workHandler. */
    Handler messageHandler = new Handler(new ImageListMessageHandler(this));
    Handler workHandler = new Handler(new DelayedActionHandler(this));
    ImageListAdapter imageListAdapter;
    float wordSizeScale = 1;
    /** The word lock's words; null keeps them. */
    String wordText;
    int wordStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_style);
        context = this;
        LockContainer preview = (LockContainer) findViewById(R.id.lock_style_preview);
        preview.setInteractive(false);
        preview.setShown(false);
        // The theme folder comes from the intent extra theme_path; an unreadable config gives
        // ThemeConfigLoader's default theme.
        preview.loadScene(ThemeConfigLoader.load(this,
                new File(getIntent().getStringExtra("theme_path"), "config.json").getPath()));
        // The preview view itself serves as previewUpdater, so every updatePreview call redraws
        // this same lock.
        previewUpdater = preview;
        ThemeBase lock = preview.getLockItem();
        sizeValue = lock.getWidth();
        // Only the word lock carries a style and word scale; other locks keep wordStyle 0 and
        // wordSizeScale 1.
        if (lock instanceof WordPasswordItem) {
            wordStyle = ((WordPasswordItem) lock).getStyle();
            wordSizeScale = ((WordPasswordItem) lock).getScale();
        }
        imageListAdapter = new ImageListAdapter(this, this);
        GridView pictures = (GridView) findViewById(R.id.gv_shape);
        pictures.setAdapter(imageListAdapter);
        pictures.setOnItemClickListener(this);
        createCircles((LinearLayout) findViewById(R.id.text_color_layout), COLORS, "color", colorCircles);
        createCircles((LinearLayout) findViewById(R.id.lock_style_glow_layout), GLOWS, "alpha", alphaCircles);
        ((ColorPickerSeekBar) findViewById(R.id.sb_plugin_color)).setSeekBarListener(new ColorSeekBarListener(this));
        ((ColorPickerSeekBar) findViewById(R.id.sb_plugin_alpha)).setSeekBarListener(new AlphaSeekBarListener(this));
        SeekBar scale = (SeekBar) findViewById(R.id.shape_scale_seekbar);
        // Progress 100 matches the starting scaleFactor of 1.
        scale.setProgress(100);
        scale.setOnSeekBarChangeListener(new ScaleSeekBarListener(this));
        SeekBar size = (SeekBar) findViewById(R.id.sb_plugin_size);
        // The size bar runs from 0 to the screen width in px; SeekBar clamps a wider lock width to
        // that maximum.
        size.setMax(getResources().getDisplayMetrics().widthPixels);
        size.setProgress(sizeValue);
        size.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
        SeekBar wordSize = (SeekBar) findViewById(R.id.lock_style_word_size);
        // A word scale of 1.3 shows as progress 130.
        wordSize.setProgress((int) (wordSizeScale * 100));
        wordSize.setOnSeekBarChangeListener(new WordSizeSeekBarListener(this));
        findViewById(R.id.lock_style_ok).setOnClickListener(this);
        // Sent last so the adapter and the grid exist before the picture list can arrive.
        workHandler.sendEmptyMessage(102);
    }

    private void createCircles(LinearLayout row, int[] colors, String tag, ArrayList circles) {
        // Circles are 28dp wide, with half a circle's gap to the right of each.
        int size = DensityUtil.dip2px(this, 28);
        for (int i = 0; i < colors.length; i++) {
            ColorCircle circle = new ColorCircle(this);
            circle.setColor(colors[i], i == 0);
            // The tag names the row; the id is the 1-based index in it.
            circle.setTag(tag);
            circle.setId(i + 1);
            circle.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 2;
            row.addView(circle, params);
            circles.add(circle);
        }
    }

    /**
     * The same URL keys both the request and the cache lookup in onLoadFailed, so the cached copy
     * found there belongs to refreshContent's request.
     */
    private String listUrl() {
        return PathHelper.getServerUrl("wallpapers");
    }

    /** Asks the server for its pictures (the wallpaper categories' pictures). */
    void refreshContent() {
        // A GET with no body; the answer goes to JsonResponseListener and a failure to
        // ErrorResponseListener.
        com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(listUrl(), null, new JsonResponseListener(this),
                new ErrorResponseListener(this)));
    }

    /** Without the server: the pictures of its last answer, or the built-in ones alone. */
    void onLoadFailed() {
        JSONObject cached = com.android.volley.VolleyHelper.getInstance().getCachedJson(listUrl());
        // An empty object has no categories, leaving only the four built-in items.
        handleImageList(cached != null ? cached : new JSONObject());
    }

    /**
     * The grid's list, handed to messageHandler as message 1: "none" first, then the built-in
     * pictures (NamedValue drawables), then the server's (FontBean, their icons fetched by url).
     */
    void handleImageList(JSONObject json) {
        ArrayList items = new ArrayList();
        // The four built-in items always come first, so position 0 is always none and server
        // pictures start at index 4.
        for (int picture : new int[] { NO_PICTURE, PICTURES[0], PICTURES[1], PICTURES[2] }) {
            NamedValue value = new NamedValue();
            value.setId(picture);
            items.add(value);
        }
        JSONArray categories = json.optJSONArray("categories");
        // A missing categories array skips the loop; a missing title or thumbnail becomes the
        // empty string through optString.
        for (int i = 0; categories != null && i < categories.length(); i++) {
            FontBean picture = new FontBean();
            picture.setName(categories.optJSONObject(i).optString("title"));
            picture.setShowUrl(categories.optJSONObject(i).optString("thumbnail"));
            items.add(picture);
        }
        // The adapter is changed only while handling message 1, not here.
        messageHandler.sendMessage(messageHandler.obtainMessage(1, items));
    }

    /** A picture of the grid: none (message 3), or its file (message 2). */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = imageListAdapter.getItem(position);
        if (position == 0) {
            messageHandler.sendEmptyMessage(3);
        } else if (item instanceof FontBean) {
            // The path is where FontDownloader caches this picture's thumbnail; message 2 redraws
            // only if that file exists.
            messageHandler.sendMessage(messageHandler.obtainMessage(2,
                    FontDownloader.cachePathFor(((FontBean) item).getShowUrl())));
        } else {
            // A built-in drawable is decoded and written to Storage.cacheDir as
            // lock_style_<id>.png on each tap, so every choice reaches the preview and the result
            // as a file path; Storage.init must have run first.
            File file = new File(Storage.cacheDir, "lock_style_" + ((NamedValue) item).getId() + ".png");
            BitmapUtils.saveBitmap(file, BitmapUtils.decodeResource(this, ((NamedValue) item).getId()), false);
            messageHandler.sendMessage(messageHandler.obtainMessage(2, file.getPath()));
        }
    }

    /** A colour or glow circle, or OK. */
    @Override
    public void onClick(View view) {
        // Only the circles and the OK button have this listener, so any view without a circle tag
        // is OK.
        if ("color".equals(view.getTag()) || "alpha".equals(view.getTag())) {
            boolean color = "color".equals(view.getTag());
            ArrayList circles = color ? colorCircles : alphaCircles;
            if (color) {
                // The circle with id 3 in the color row picks COLORS[2].
                colorValue = COLORS[view.getId() - 1];
            } else {
                alphaValue = GLOWS[view.getId() - 1];
            }
            // Only the tapped circle of that row stays checked.
            for (int i = 0; i < circles.size(); i++) {
                ((ColorCircle) circles.get(i)).setChecked(i == view.getId() - 1);
            }
            previewUpdater.updatePreview(currentImagePath, scaleFactor, colorValue, alphaValue, sizeValue);
        } else {
            // image_path is null when no picture was chosen; the other extras carry the current
            // field values.
            setResult(RESULT_OK, new Intent().putExtra("image_path", currentImagePath).putExtra("scale", scaleFactor)
                    .putExtra("color", colorValue).putExtra("alpha", alphaValue).putExtra("size", sizeValue)
                    .putExtra("word_text", wordText).putExtra("word_style", wordStyle)
                    .putExtra("word_scale", wordSizeScale));
            finish();
        }
    }
}
