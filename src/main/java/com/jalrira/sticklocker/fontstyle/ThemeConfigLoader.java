/*
 * Parses the JSON in three parts: the background and colour, an optional lock that readLock builds
 * as one ThemeBase subclass chosen by type, and a stickers array where readSticker makes a model
 * class by name and fills its public fields by reflection. Picture names are resolved against the
 * config file's folder, and an empty name gives null. A JSONException stops parsing where it
 * occurs, and whatever was read before it stays in the returned config.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalrira.sticklocker.model.AnimationFrames;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.ImageFrames;
import com.jalrira.sticklocker.model.LayoutItem;
import com.jalrira.sticklocker.model.LockPattern12Item;
import com.jalrira.sticklocker.model.PreviewFrames;
import com.jalrira.sticklocker.model.ThemeBase;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.model.WordPasswordItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Reads a theme folder's config.json into a ThemeConfig. The file looks like
 * <pre>
 * {"background": "wallpaper.jpg", "color": -16729362,
 *  "lock": {"type": 2, "left": 90, "top": 700, "width": 540, "height": 540,
 *           "images": ["cell.png"], "line_color": -1, "line_show": true},
 *  "stickers": [{"type": "time", "positionX": 40, "positionY": 120}]}
 * </pre>
 * background is a picture in the folder (the ThemeConfig's backgroundPath); color is used without
 * one.
 * lock.type: 1 love, 2 nine dots, 3 twelve dots, 4 couple, 5 slide, 6 picture, 7 free, 8 word.
 * lock.left, top, width and height place the lock (in px); without them it gets a default place.
 * lock.images names the pictures of the lock's keys or cells, in order; "" keeps the default one.
 * The slide lock has slider_x, slider_y, target_x and target_y; the word lock words, style and
 * scale. A sticker's type names its model (STICKERS); its other keys are the model's public
 * fields, and a Bitmap field names a picture in the folder.
 */
public class ThemeConfigLoader {
    /**
     * Pairs of JSON type and simple class name under com.jalrira.sticklocker.model, searched in
     * order; the first match wins.
     */
    public static final String[][] STICKERS = {{"image", "ImageItem2"}, {"word", "WordStickerItem"},
            {"time", "StickerConfig"}, {"timer", "StickerStyle"}, {"weather", "WeatherStickerItem"},
            {"statusbar", "OpacityStyle"}, {"battery", "ItemStyle"}, {"phone", "ScaleStyle"},
            {"sms", "SizeStyle"}, {"dayword", "TextStyle"}, {"hollow", "HollowWordsItem"}};

    /**
     * An unreadable file gives a theme with only the default colour and no lock.
     */
    public static ThemeConfig load(Context context, String configJsonPath) {
        ThemeConfig config = new ThemeConfig();
        File dir = new File(configJsonPath).getParentFile();
        // Set before parsing, so the list exists even when the file can't be read.
        config.setStickers(new ArrayList());
        try {
            JSONObject json = new JSONObject(FileUtils.readText(new File(configJsonPath)));
            // optString gives "" for a missing key, so no background path is set and the colour is
            // used.
            if (!TextUtils.isEmpty(json.optString("background"))) {
                config.setBackgroundPath(new File(dir, json.optString("background")).getAbsolutePath());
            }
            // A missing color keeps ThemeConfig's default.
            config.setColor(json.optInt("color", config.getColor()));
            if (json.has("lock")) {
                // A lock that isn't a JSON object throws, which also skips the stickers.
                config.setLock(readLock(context, json.getJSONObject("lock"), dir));
            }
            JSONArray stickers = json.optJSONArray("stickers");
            for (int i = 0; stickers != null && i < stickers.length(); i++) {
                // A non-object entry throws and ends the loop; entries already read are kept.
                Object sticker = readSticker(stickers.getJSONObject(i), dir);
                if (sticker != null) {
                    config.getStickers().add(sticker);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    public static ThemeBase readLock(Context context, JSONObject lock, File dir) {
        // A missing type reads as 0 and gives a plain ThemeBase.
        int type = lock.optInt("type");
        Bitmap[] images = new Bitmap[12];
        JSONArray names = lock.optJSONArray("images");
        // At most 12 names are read; later ones are ignored and unnamed slots stay null.
        for (int i = 0; names != null && i < names.length() && i < images.length; i++) {
            images[i] = readImage(dir, names.optString(i));
        }
        ThemeBase base;
        if (type == 1) {
            PreviewFrames love = new PreviewFrames();
            // The love lock takes the first 10 pictures; the couple and slide locks likewise take
            // the first 2.
            love.setFrames(Arrays.copyOf(images, 10));
            base = love;
        } else if (type == 2) {
            BackgroundItem nine = new BackgroundItem();
            nine.setImage(images[0]);
            // Without line_color the model's own colour stays; line_show defaults to true.
            nine.setColor(lock.optInt("line_color", nine.getColor()));
            nine.setLineShow(lock.optBoolean("line_show", true));
            base = nine;
        } else if (type == 3) {
            LockPattern12Item twelve = new LockPattern12Item();
            // Copies into the model's own array, which must hold at least 12 entries.
            System.arraycopy(images, 0, twelve.getBitmaps(), 0, 12);
            twelve.setColor(lock.optInt("line_color", twelve.getColor()));
            twelve.setLineShow(lock.optBoolean("line_show", true));
            base = twelve;
        } else if (type == 4) {
            ImageFrames couple = new ImageFrames();
            couple.setFrames(Arrays.copyOf(images, 2));
            base = couple;
        } else if (type == 5) {
            LayoutItem slide = new LayoutItem();
            slide.setFrames(Arrays.copyOf(images, 2));
            slide.setSliderX(lock.optInt("slider_x"));
            slide.setSliderY(lock.optInt("slider_y"));
            slide.setTargetX(lock.optInt("target_x"));
            slide.setTargetY(lock.optInt("target_y"));
            base = slide;
        } else if (type == 6) {
            AnimationFrames picture = new AnimationFrames();
            // The picture lock keeps all 12 slots, nulls included.
            picture.setFrames(images);
            base = picture;
        } else if (type == 8) {
            WordPasswordItem word = new WordPasswordItem();
            JSONArray words = lock.optJSONArray("words");
            // At most 12 words are written into the model's own array; missing positions keep
            // their values.
            for (int i = 0; words != null && i < words.length() && i < 12; i++) {
                word.getWords()[i] = words.optString(i);
            }
            word.setStyle(lock.optInt("style"));
            word.setScale((float) lock.optDouble("scale", 1));
            base = word;
        } else {
            base = new ThemeBase();
        }
        // Without a place of its own the lock is three quarters of the screen wide, centred, near
        // the bottom; the 9-dot grid is square, the others 3 keys wide and 4 high.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        base.setType(type);
        // Width is set first because the default height, left and top are derived from it. On a
        // 1080x1920 screen with no place given: width 810, height 1080 (810 for type 2), left 135,
        // top 1920 - 1080 - 192 = 648.
        base.setWidth(lock.optInt("width", screenWidth * 3 / 4));
        // A given width with no height still sets the height: width 540 gives 540 for the nine-dot
        // grid and 720 otherwise.
        base.setHeight(lock.optInt("height", type == 2 ? base.getWidth() : base.getWidth() * 4 / 3));
        base.setLeft(lock.optInt("left", (screenWidth - base.getWidth()) / 2));
        base.setTop(lock.optInt("top", screenHeight - base.getHeight() - screenHeight / 10));
        return base;
    }

    /**
     * A sticker of a type whose model is not in the app is left out.
     */
    private static Object readSticker(JSONObject json, File dir) throws JSONException {
        for (String[] sticker : STICKERS) {
            // A missing type is "" and matches no entry, so the sticker is dropped.
            if (sticker[0].equals(json.optString("type"))) {
                try {
                    // The class needs a public no-argument constructor; any reflective failure,
                    // including one while setting a field below, drops the whole sticker.
                    Object item = Class.forName("com.jalrira.sticklocker.model." + sticker[1]).newInstance();
                    Iterator keys = json.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Field field;
                        try {
                            if ("type".equals(key)) {
                                // type only selects the class.
                                continue;
                            }
                            // getField finds only public fields, inherited ones included; keys
                            // with no such field are skipped.
                            field = item.getClass().getField(key);
                        } catch (NoSuchFieldException e) {
                            continue;
                        }
                        // Fields of any other type are left as the constructor set them.
                        Class type = field.getType();
                        if (type == int.class) {
                            // A value that can't be read as the field's type makes the get call
                            // throw JSONException, which leaves readSticker and ends load's
                            // sticker loop.
                            field.setInt(item, json.getInt(key));
                        } else if (type == long.class) {
                            field.setLong(item, json.getLong(key));
                        } else if (type == float.class) {
                            // Read as a double and narrowed to float.
                            field.setFloat(item, (float) json.getDouble(key));
                        } else if (type == boolean.class) {
                            field.setBoolean(item, json.getBoolean(key));
                        } else if (type == String.class) {
                            field.set(item, json.getString(key));
                        } else if (type == Bitmap.class) {
                            field.set(item, readImage(dir, json.getString(key)));
                        }
                    }
                    return item;
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static Bitmap readImage(File dir, String name) {
        // BitmapFactory.decodeFile gives null for a missing or unreadable file.
        return TextUtils.isEmpty(name) ? null : BitmapFactory.decodeFile(new File(dir, name).getPath());
    }
}
