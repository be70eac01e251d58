/*
 * Container for two draggable squares, one aligned to the parent's left and one to its right, both
 * sharing the handler built in each constructor. Nothing is created until setSource(), which
 * stores the frames and then builds the children, sizes them from the saved couple_largen
 * preference and sets their backgrounds from the source frames or bundled defaults. disableDrag()
 * forwards to both children, so setSource() has to run before it.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.model.ImageFrames;

public class CoupleLockView extends RelativeLayout {
    private Handler handler;
    private ImageFrames source;
    private SharedPreferences prefs;
    /**
     * Both defaults are decoded on every setup, even when both frames are present.
     */
    private Bitmap defaultLeftBitmap, defaultRightBitmap;
    CoupleDragViews dragLeft;
    CoupleRightDragView dragRight;
    RelativeLayout.LayoutParams leftParams, rightParams;
    LifecycleListener listener;
    private Context context;

    public CoupleLockView(Context context) {
        super(context);
        handler = new CoupleLockHandler(this);
        this.context = context;
    }

    public CoupleLockView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        handler = new CoupleLockHandler(this);
    }

    public CoupleLockView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        handler = new CoupleLockHandler(this);
        this.context = context;
    }

    private void setupViews() {
        // MODE_MULTI_PROCESS makes this read pick up a value written by another process.
        prefs = context.getSharedPreferences("myprefence", Context.MODE_MULTI_PROCESS);
        // -1 means no saved size and falls back to a 60dp square; any other value is used directly
        // as the side length in pixels.
        int largen = prefs.getInt("couple_largen", -1);
        dragLeft = new CoupleDragViews(context, handler);
        dragRight = new CoupleRightDragView(context, handler);
        // Runs after both children exist because it sets their backgrounds, and it reads source,
        // so setSource must store it first.
        loadBackgrounds();
        if (largen == -1) {
            leftParams = new RelativeLayout.LayoutParams(
                    DensityUtil.dip2px(context, 60.0F),
                    DensityUtil.dip2px(context, 60.0F));
            rightParams = new RelativeLayout.LayoutParams(
                    DensityUtil.dip2px(context, 60.0F),
                    DensityUtil.dip2px(context, 60.0F));
        } else {
            leftParams = new RelativeLayout.LayoutParams(largen,
                    largen);
            rightParams = new RelativeLayout.LayoutParams(largen,
                    largen);
        }
        // For ALIGN_PARENT_* rules RelativeLayout treats any non-zero subject as true, so 1 and 2
        // both simply turn the alignment on.
        leftParams.addRule(ALIGN_PARENT_LEFT, 1);
        addView(dragLeft, leftParams);
        rightParams.addRule(ALIGN_PARENT_RIGHT, 2);
        addView(dragRight, rightParams);
    }

    private void loadBackgrounds() {
        defaultLeftBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_couple_bottom);
        defaultRightBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_couple_bottom2);
        // The array needs at least two entries: index 0 feeds the left view and index 1 the right,
        // and a null entry falls back to the matching default image.
        Bitmap[] frames = source.getFrames();
        if (frames[0] != null) {
            dragLeft.setBackgroundDrawable(new BitmapDrawable(frames[0]));
        } else {
            dragLeft.setBackgroundDrawable(new BitmapDrawable(defaultLeftBitmap));
        }
        if (frames[1] != null) {

            dragRight.setBackgroundDrawable(new BitmapDrawable(frames[1]));
        } else {
            dragRight.setBackgroundDrawable(new BitmapDrawable(defaultRightBitmap));
        }

    }

    public void disableDrag() {
        dragLeft.disable();
        dragRight.disable();
    }

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * @param source
     *            the source to set
     */
    public void setSource(ImageFrames source) {
        // Each call runs setupViews again, creating and adding a new pair of children beside any
        // from earlier calls.
        this.source = source;
        setupViews();
    }

}
