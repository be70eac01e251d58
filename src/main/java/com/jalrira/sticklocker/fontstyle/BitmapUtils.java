/*
 * Static helpers that decode bitmaps from resources, streams, files and byte arrays. They also
 * resize and round bitmaps, tint or shadow resource images, compose a 3×3 grid from up to nine
 * images, and encode bitmaps to files or PNG bytes. The methods share no state, and
 * createNineGridBitmap builds on scaleBitmapToSize and decodeResource. Most return null or a
 * default image on missing input rather than throwing, but the casts to BitmapDrawable throw for
 * other drawable types.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * 位图操作工具包
 */
public class BitmapUtils {

    /**
     * 获取Bitmap对象
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap decodeResource(Context context, int resId) {
        // Returns null when the resource can't be decoded as a bitmap. context is used only for
        // its resources.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Drawable转Bitmap
     *
     * @param context
     * @param drawable
     * @return ColorDrawable 时返回 null
     */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        // Only ColorDrawable yields null. Every other Drawable is cast to BitmapDrawable, so any
        // other subclass throws ClassCastException here.
        if (!(drawable instanceof ColorDrawable)) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * 输入流转换成为Bitmap
     *
     * @param context
     * @param is
     * @return
     */
    public static Bitmap decodeStream(Context context, InputStream is) {
        // A null stream returns null without touching the decoder. The stream is read here but not
        // closed.
        return is != null ? BitmapFactory.decodeStream(is) : null;
    }

    /**
     * 读取一个缩放比例的图片
     *
     * @param path
     * @return
     */
    public static Bitmap decodeFileScaled(Context context, String path) {
        // A missing file returns null before any options are built.
        File file = new File(path);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, so a 1000x750 result
            // takes about 1.5 MB.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // The sample size comes from the size BitmapCache.directorySize reports for the path,
            // not from the pixel dimensions. Above 5 MiB it asks for 5, which the decoder rounds
            // down to a power of two, so 4000x3000 decodes as 1000x750. Above 1 MiB it asks for 2.
            options.inPurgeable = true;
            options.inInputShareable = true;
            // Set from the file's size below, so scale stays 1 only for files of 1 MiB or less.
            int scale = 1;
            if (BitmapCache.directorySize(new File(path)) > 5 * 1024 * 1024) {
                scale = 5;
            } else if (BitmapCache.directorySize(new File(path)) > 1024 * 1024) {
                scale = 2;
            } else {
                scale = 1;
            }
            options.inSampleSize = scale;
            // This must be false before decodeFile, otherwise the call returns null and only fills
            // in the bounds.
            options.inJustDecodeBounds = false;
            // Returns null if the file exists but is not a decodable image.
            return BitmapFactory.decodeFile(path, options);
        } else {
            return null;
        }
    }

    /**
     * 从文件中读取Bitmap
     *
     * @param context
     * @param path
     * @param options
     * @return
     */
    public static Bitmap decodeFileWithOptions(Context context, String path, BitmapFactory.Options options) {
        // Returns null for a missing file. options pass straight to the decoder, so the caller's
        // inSampleSize and inJustDecodeBounds apply.
        return new File(path).exists() ? BitmapFactory.decodeFile(path, options) : null;
    }

    /**
     * 传入一个Bitmap List 合成一个 Bitmap
     *
     * @param list
     */
    public static Bitmap createNineGridBitmap(Context context, ArrayList<Bitmap> list) {
        // A null list returns null. An empty list falls through every branch and also returns null
        // at the end.
        if (list == null) {
            return null;
        }
        // The width of the default display fixes the size of the whole grid.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Holds the scaled cell images in cell order, with index i drawn at (x[i], y[i]).
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        // Top-left corners of the cells, indexed row by row: cell i sits in column i % 3 and row i
        // / 3.
        int[] x = new int[9];
        int[] y = new int[9];

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The height is also taken from widthPixels, so the result is a square half the screen
        // width wide.
        int width = metrics.widthPixels / 2;
        int height = metrics.widthPixels / 2;

        // Four 5 px gaps take 20 px and the rest splits into three cells. For example, width 540
        // gives w 173 and columns at 5, 183 and 361.
        int w = (width - 20) / 3;

        ArrayList<Bitmap> tmpList = new ArrayList<Bitmap>();
        // With more than nine entries the caller's list is replaced by nine distinct random picks.
        if (list.size() > 9) {
            ArrayList<Integer> numList = new ArrayList<Integer>();
            do {
                // Each pass draws a fresh index and skips repeats, so the loop runs until nine
                // distinct indices from 0 to size-1 are found. The order of the picks becomes the
                // cell order.
                Random random = new Random();
                int num = random.nextInt(list.size());
                if (!numList.contains(num)) {
                    // 不随机相同的元素
                    numList.add(num);
                }
            } while (numList.size() != 9);

            for (int i = 0; i < numList.size(); i++) {
                tmpList.add(list.get(numList.get(i)));
            }
            // The caller's list is changed in place, so after the call it holds only the nine
            // picked bitmaps.
            list.clear();
            list.addAll(tmpList);
        }

        // With two images, the second fills the centre cell (index 4) and the first fills the
        // other eight.
        if (list.size() == 2) {
            // This placement loop is repeated in all three branches. With w 173 on a 540 px grid,
            // the bottom-right cell ends at 361 + 173 = 534, leaving 6 px on the right: the 5 px
            // gap plus the 1 px lost when 520 / 3 is truncated.
            for (int i = 0; i < 9; i++) {
                int column = i % 3;
                int row = i / 3;
                if (column == 0) {
                    x[i] = 5;
                }
                if (row == 0) {
                    y[i] = 5;
                }
                if (column == 1) {
                    x[i] = 5 + w + 5;
                }
                if (row == 1) {
                    y[i] = 5 + w + 5;
                }
                if (column == 2) {
                    x[i] = 5 + w + 5 + w + 5;
                }
                if (row == 2) {
                    y[i] = 5 + w + 5 + w + 5;
                }
                if (i == 4) {
                    // Every cell gets its own scaled copy, so the first image is scaled eight
                    // times.
                    bitmaps.add(scaleBitmapToSize(list.get(1), w, w));
                } else {
                    bitmaps.add(scaleBitmapToSize(list.get(0), w, w));
                }
            }
        } else if (list.size() >= 9) {
            // After the random pick above, any list that reaches here holds exactly nine images,
            // so each cell takes the image at the same index.
            for (int i = 0; i < 9; i++) {
                int column = i % 3;
                int row = i / 3;
                if (column == 0) {
                    x[i] = 5;
                }
                if (row == 0) {
                    y[i] = 5;
                }
                if (column == 1) {
                    x[i] = 5 + w + 5;
                }
                if (row == 1) {
                    y[i] = 5 + w + 5;
                }
                if (column == 2) {
                    x[i] = 5 + w + 5 + w + 5;
                }
                if (row == 2) {
                    y[i] = 5 + w + 5 + w + 5;
                }
                bitmaps.add(scaleBitmapToSize(list.get(i), w, w));
            }

        } else if (list.size() != 0) {
            // One image, or three to eight, fill the cells in order, and the remaining cells get
            // the bundled default picture. For example, five images leave cells 5 to 8 to the
            // default.
            for (int i = 0; i < 9; i++) {
                int column = i % 3;
                int row = i / 3;
                if (column == 0) {
                    x[i] = 5;
                }
                if (row == 0) {
                    y[i] = 5;
                }
                if (column == 1) {
                    x[i] = 5 + w + 5;
                }
                if (row == 1) {
                    y[i] = 5 + w + 5;
                }
                if (column == 2) {
                    x[i] = 5 + w + 5 + w + 5;
                }
                if (row == 2) {
                    y[i] = 5 + w + 5 + w + 5;
                }
                if (i < list.size()) {
                    bitmaps.add(scaleBitmapToSize(list.get(i), w, w));
                } else {
                    // 空位使用默认图片填充
                    bitmaps.add(decodeResource(context, 2130838080));
                }
            }
        }

        Bitmap bitmap = null;
        // The grid is drawn only when all nine cells were prepared.
        if (bitmaps.size() == 9) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap starts fully transparent, and the 5 px gaps between cells
            // stay transparent in the result.
            canvas.drawColor(Color.TRANSPARENT);
            for (int i = 0; i < bitmaps.size(); i++) {
                canvas.drawBitmap(bitmaps.get(i), x[i], y[i], paint);
            }
            // The save and restore pair leaves the canvas state as it was. Drawing has already
            // finished by this point.
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * 读取byte[]
     *
     * @param context
     * @param data
     * @return
     */
    public static Bitmap decodeByteArray(Context context, byte[] data) {
        // Null or empty data returns the platform default app icon instead of null.
        if (data == null) {
            return BitmapFactory.decodeResource(context.getResources(), android.R.drawable.sym_def_app_icon);
        } else if (data.length == 0) {
            return BitmapFactory.decodeResource(context.getResources(), android.R.drawable.sym_def_app_icon);
        }
        // Returns null if the bytes are not a decodable image. Only missing or empty data gets the
        // default icon.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 获取圆角位图的方法
     *
     * @param bitmap 需要转化成圆角的位图
     * @param pixels 圆角的度数，数值越大，圆角越大
     * @return 处理后的圆角位图
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The output is always ARGB_8888 so the cut corners can hold transparency, whatever the
        // input's config.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The canvas is cleared to transparent so the area outside the rounded rectangle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        // pixels is used as both the x and the y corner radius. For a 100x100 bitmap, a radius of
        // 50 gives a circle.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps the source pixels only where the white rounded rectangle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Using the same rect as source and destination draws the bitmap at its own size, with no
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 把bitmap画成原图的x,y倍<br/>
     *
     * @param scaleX     x缩放比率
     * @param scaleY     y缩放比率
     * @return
     */
    public static Bitmap scaleBitmapXY(Bitmap bitmap, float scaleX, float scaleY) {

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // The factors multiply each side independently. For example, 100x50 with 2 and 0.5 gives
        // 200x25.
        matrix.postScale(scaleX, scaleY);

        // The true filter flag applies bilinear filtering when the matrix scales the image.
        return Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);

    }

    /**
     * 把Bitmap转换成指定大小
     *
     * @param bitmap  原图
     * @param width   目标宽
     * @param height  目标高
     * @return
     */
    public static Bitmap scaleBitmapToSize(Bitmap bitmap, int width, int height) {

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        // A zero dimension would divide by zero below, so the input is returned unchanged.
        if (srcWidth == 0 || srcHeight == 0) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        // The aspect ratio is not kept: 200x100 scaled to 173x173 uses factors 0.865 and 1.73.
        float scaleWidth = ((float) width / srcWidth);
        float scaleHeight = ((float) height / srcHeight);
        matrix.postScale(scaleWidth, scaleHeight);

        // When width and height equal the source size, the matrix is the identity, and
        // createBitmap may then return the source bitmap itself.
        return Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);

    }

    /**
     * 调整资源图片颜色
     *
     * @param context
     * @param resId
     * @param color
     * @return
     */
    public static Drawable tintResourceDrawable(Context context, int resId, int color) {
        // The decoded bitmap only supplies the size and the base pixels. Copying it as ARGB_8888
        // makes it mutable so a Canvas can draw onto it.
        Bitmap original = BitmapFactory.decodeResource(context.getResources(), resId);
        // A resource that isn't a decodable bitmap, such as a vector or shape drawable, returns
        // null.
        if (original == null) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        int bmpW = original.getWidth();
        int bmpH = original.getHeight();

        // The copy already holds the untinted pixels, so the tinted drawing lands on top of them
        // rather than on a clear canvas.
        Bitmap tinted = original.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(tinted);
        canvas.translate(0, 0);
        if (drawable != null) {
            // MULTIPLY darkens the drawn copy by the colour on top of the original pixels.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
            // The bounds match the decoded bitmap, so the drawable fills the copy exactly even if
            // its intrinsic size differs.
            drawable.setBounds(0, 0, bmpW, bmpH);
            // mutate() keeps the colour filter out of the shared drawable state that other users
            // of the same resource would see.
            drawable.mutate().setColorFilter(colorFilter);
            drawable.draw(canvas);
        }
        return new BitmapDrawable(context.getResources(), tinted);
    }

    /**
     * Bitmap转Drawable
     *
     * @param context
     * @param bitmap
     * @return
     */
    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        // A null bitmap is wrapped too, giving a drawable with no content.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 保存Bitmap至文件
     *
     * @param file
     * @param bitmap
     * @param jpeg   <br/>true:JPG<br />false:PNG
     */
    public static void saveBitmap(File file, Bitmap bitmap, boolean jpeg) {
        try {
            // The file is created or truncated. Its parent folder must already exist; otherwise
            // FileNotFoundException is thrown and only logged.
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG is written at quality 85. PNG ignores the quality value. Failures are only
            // printed, and the caller gets no signal.
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, jpeg ? 85 : 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将Bitmap转换成PNG格式字节流
     *
     * @param bitmap
     * @return
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect, and the result keeps any
        // transparency.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 将Drawable转换成PNG字节流
     *
     * @param drawable
     * @return
     */
    public static byte[] drawableToPngBytes(Drawable drawable) {
        // This throws ClassCastException for any drawable that is not a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 给资源图片添加阴影，四周各留出10像素
     *
     * @param context
     * @param resId
     * @param color 阴影颜色
     * @return
     */
    public static Drawable createShadowDrawable(Context context, int resId, int color) {
        // resId must name a decodable bitmap. Otherwise decodeResource returns null and
        // bitmap.getWidth() below throws NullPointerException.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // The 20 px extra gives 10 px per side, which matches the shadow radius of 10 at zero
        // offset so the shadow is not clipped.
        Bitmap shadowed = Bitmap.createBitmap(bitmap.getWidth() + 20, bitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadowed);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shadow takes its colour, including its alpha, from color, so a fully transparent
        // colour gives no visible shadow.
        paint.setShadowLayer(10, 0, 0, color);
        // Drawing at 10, 10 centres the image: a 100x80 resource sits in a 120x100 canvas with 10
        // px on every side for the shadow.
        canvas.drawBitmap(bitmap, 10, 10, paint);
        return new BitmapDrawable(context.getResources(), shadowed);
    }


    /**
     * 读取byte[]
     *
     * @param context
     * @param data
     * @return
     */
    public static Drawable decodeByteArrayToDrawable(Context context, byte[] data) {
        // Unlike decodeByteArray, null or empty data returns null here rather than a default icon.
        if (data == null) {
            return null;
        } else if (data.length == 0) {
            return null;
        }
        // Bytes that don't decode give a null bitmap, which is still wrapped, so the result is a
        // BitmapDrawable with nothing to draw rather than null.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

}
