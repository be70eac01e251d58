/*
 * Hosts a lock-screen scene as a full-screen RelativeLayout made of a background image or colour,
 * any number of sticker views built from BaseStyle models, and at most one lock view built from a
 * ThemeBase model. loadScene sets the background, adds each sticker through addSticker and then
 * adds the lock through addLockItem; the same two methods also serve later edits. Stickers are
 * kept in two parallel lists, models in items and views in itemViews, while lockItem and lockView
 * hold the single lock and lockTipView holds its indicator or message view. Child views report
 * back through the listener interfaces this class implements: taps select a sticker and hide the
 * others' controls, deletes drop both views and models, and style callbacks rebuild the lock from
 * its changed model. The interactive, shown and controllerView settings are read when a child is
 * built, so they must be set before the children are added to take effect.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.BitmapCache;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.PreviewUpdater;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ConfigViewListener;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.AnimationFrames;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.BaseStyle;
import com.jalrira.sticklocker.model.HollowWordsItem;
import com.jalrira.sticklocker.model.ImageFrames;
import com.jalrira.sticklocker.model.ImageItem2;
import com.jalrira.sticklocker.model.ItemStyle;
import com.jalrira.sticklocker.model.LayoutItem;
import com.jalrira.sticklocker.model.LockPattern12Item;
import com.jalrira.sticklocker.model.OpacityStyle;
import com.jalrira.sticklocker.model.PreviewFrames;
import com.jalrira.sticklocker.model.ScaleStyle;
import com.jalrira.sticklocker.model.SizeStyle;
import com.jalrira.sticklocker.model.StickerConfig;
import com.jalrira.sticklocker.model.StickerStyle;
import com.jalrira.sticklocker.model.TextStyle;
import com.jalrira.sticklocker.model.ThemeBase;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.model.WeatherStickerItem;
import com.jalrira.sticklocker.model.WordPasswordItem;
import com.jalrira.sticklocker.model.WordStickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

/**
 * Implements the child callback interfaces itself and passes this to each sticker and lock view,
 * so every selection, layout change, delete and style update from a child ends up in the methods
 * below.
 */
public class LockContainer extends RelativeLayout
        implements ViewClickListener, ConfigViewListener, ThemeViewListener, ChildViewListener, PreviewUpdater {

    /**
     * Sticker models in the order they were added. Each entry sits at the same index as its view
     * in itemViews, because addSticker appends to both lists together and onDelete removes from
     * both. Raw type: entries are BaseStyle instances and are cast where read.
     */
    private ArrayList items = new ArrayList();
    /**
     * Views for the models in items, in the same order. selectSticker uses a view's index here to
     * tell a sticker tap from any other tap, and refreshStickers walks this list to hide every
     * sticker's controls.
     */
    private ArrayList itemViews = new ArrayList();
    /**
     * Read when each child is built, where it becomes the child's editable or touch flag; when
     * false, addLockItem also wires the live listener and adds the indicator or message view.
     * onTouchEvent consumes touches only while it is true.
     */
    private boolean interactive = true; // 是否可交互 默认可交互
    /**
     * Panel host handed to every child at build time. It is emptied by selectSticker,
     * refreshStickers and both onDelete methods, and onTouchEvent treats a non-empty panel as an
     * open control panel.
     */
    private ControllerContainerView controllerView;
    /**
     * Second panel host: it is only emptied and checked for children here and is never passed to a
     * child view.
     */
    private ControllerContainerView2 controllerView2;
    /**
     * Passed to the lock view when it is built; false turns off input or drag on the lock through
     * each lock type's own method.
     */
    private boolean shown = true;
    /**
     * Model of the current lock, or null after onDelete(ThemeBase) or after a null lock is loaded.
     * updatePreview and updateWordStyle change it in place and then rebuild the view from it.
     */
    private ThemeBase lockItem;
    private LifecycleListener listener;
    /**
     * Told onFinish when an interactive tap ends with no panel open.
     */
    private OnFinishListener touchListener;
    /**
     * The single status bar sticker model; while it is non-null, addSticker ignores any further
     * OpacityStyle.
     */
    private OpacityStyle statusbarItem;
    /**
     * The five colours randomBackgroundColor picks from; its nextInt bound matches this length.
     */
    private int[] presetColors = {0XFF9679E3, 0XFF5AC8F3, 0XFFF46758, 0XFFB2EB74, 0XFF55DFBD};
    /**
     * Last colour applied by loadScene or randomBackgroundColor. Loading an image background
     * leaves it unchanged.
     */
    private int backgroundColor;
    /**
     * Set by adds made in edit mode and by both deletes; it is cleared only through setChanged.
     */
    private boolean changed = false;
    /**
     * Kept for LayoutInflater and for constructing the sticker views.
     */
    private Context context;
    /**
     * Current lock view. It is one of the classes checked in selectSticker, refreshStickers and
     * applyBitmap, or, on the live screen, a CoupleLockView, SlideLockView or FreeLockerView.
     */
    private View lockView;
    /**
     * The indicator or message view shown above the live lock view.
     */
    private View lockTipView;

    /**
     * Each constructor only records the context; children are added later by loadScene, addSticker
     * and addLockItem.
     */
    public LockContainer(Context context) {
        super(context);
        this.context = context;
    }

    public LockContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LockContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Gives the tapped view its controls and hides everyone else's. The panel is emptied first so
     * the old selection's tools disappear. indexOf returns -1 when the tapped view is not in
     * itemViews, as happens for the lock view; then every sticker is deselected and the lock
     * view's controls are shown. When a sticker is tapped, the lock view's controls are hidden
     * instead.
     */
    private void selectSticker(View selectedView) {
        if (controllerView != null) {
            controllerView.removeAllViews();
        }
        // Example: with three stickers and the second one tapped, the index is 1, so views 0 and 2
        // hide their controls and view 1 shows them.
        int selectedIndex = itemViews.indexOf(selectedView);
        for (int i = 0; i < itemViews.size(); i++) {
            View view = (View) itemViews.get(i);
            if (selectedIndex != i) {
                // Each sticker class has its own method name for the same show/hide switch;
                // TimeStickerView uses setInteractive and TimerStickerView uses setEditable. A
                // view of any other class is left as it is.
                if (view instanceof ImageStickerView) {
                    ((ImageStickerView) view).setShowControls(false);
                } else if (view instanceof WordStickerView) {
                    ((WordStickerView) view).setShowControls(false);
                } else if (view instanceof TimeStickerView) {
                    ((TimeStickerView) view).setInteractive(false);
                } else if (view instanceof WeatherStickerView) {
                    ((WeatherStickerView) view).setShowControls(false);
                } else if (view instanceof TimerStickerView) {
                    ((TimerStickerView) view).setEditable(false);
                } else if (view instanceof StatusbarStickerView) {
                    ((StatusbarStickerView) view).setControlsVisible(false);
                } else if (view instanceof BatteryStickerView) {
                    ((BatteryStickerView) view).setShowHandles(false);
                } else if (view instanceof PhoneStickerView) {
                    ((PhoneStickerView) view).setMenuEnabled(false);
                } else if (view instanceof SMSStickerView) {
                    ((SMSStickerView) view).setSelectable(false);
                } else if (view instanceof DayWordView) {
                    ((DayWordView) view).setShowTools(false);
                } else if (view instanceof HollowWordsView) {
                    ((HollowWordsView) view).setShowControls(false);
                }
            } else {
                if (selectedView instanceof ImageStickerView) {
                    ((ImageStickerView) selectedView).setShowControls(true);
                } else if (selectedView instanceof WordStickerView) {
                    ((WordStickerView) selectedView).setShowControls(true);
                } else if (selectedView instanceof TimeStickerView) {
                    ((TimeStickerView) selectedView).setInteractive(true);
                } else if (selectedView instanceof WeatherStickerView) {
                    ((WeatherStickerView) selectedView).setShowControls(true);
                } else if (selectedView instanceof TimerStickerView) {
                    ((TimerStickerView) selectedView).setEditable(true);
                } else if (selectedView instanceof StatusbarStickerView) {
                    ((StatusbarStickerView) selectedView).setControlsVisible(true);
                } else if (selectedView instanceof BatteryStickerView) {
                    ((BatteryStickerView) selectedView).setShowHandles(true);
                } else if (selectedView instanceof PhoneStickerView) {
                    ((PhoneStickerView) selectedView).setMenuEnabled(true);
                } else if (selectedView instanceof SMSStickerView) {
                    ((SMSStickerView) selectedView).setSelectable(true);
                } else if (selectedView instanceof DayWordView) {
                    ((DayWordView) selectedView).setShowTools(true);
                } else if (selectedView instanceof HollowWordsView) {
                    ((HollowWordsView) selectedView).setShowControls(true);
                }
            }
        }
        if (lockView != null) {
            // A negative index means the click came from a view outside itemViews, and that is
            // treated here as selecting the lock.
            if (selectedIndex < 0) {
                if (lockView instanceof LoveLockView) {
                    ((LoveLockView) lockView).setShowControls(true);
                } else if (lockView instanceof LockPatternView) {
                    ((LockPatternView) lockView).setShowIndicator(true);
                } else if (lockView instanceof LockPatternView_12) {
                    ((LockPatternView_12) lockView).setOverlayEnabled(true);
                } else if (lockView instanceof CoupleContainerView) {
                    ((CoupleContainerView) lockView).setShowControls(true);
                } else if (lockView instanceof SlideContainerView) {
                    ((SlideContainerView) lockView).setShowControls(true);
                } else if (lockView instanceof ImagePasswordLockView) {
                    ((ImagePasswordLockView) lockView).setIndicatorVisible(true);
                } else if (lockView instanceof WordPasswordLockView) {
                    ((WordPasswordLockView) lockView).setShowControls(true);
                }
            } else {
                if (lockView instanceof LoveLockView) {
                    ((LoveLockView) lockView).setShowControls(false);
                } else if (lockView instanceof LockPatternView) {
                    ((LockPatternView) lockView).setShowIndicator(false);
                } else if (lockView instanceof LockPatternView_12) {
                    ((LockPatternView_12) lockView).setOverlayEnabled(false);
                } else if (lockView instanceof CoupleContainerView) {
                    ((CoupleContainerView) lockView).setShowControls(false);
                } else if (lockView instanceof SlideContainerView) {
                    ((SlideContainerView) lockView).setShowControls(false);
                } else if (lockView instanceof ImagePasswordLockView) {
                    ((ImagePasswordLockView) lockView).setIndicatorVisible(false);
                } else if (lockView instanceof WordPasswordLockView) {
                    ((WordPasswordLockView) lockView).setShowControls(false);
                }
            }
        }
    }

    /**
     * Image decoded by loadScene for the background; it is held only so that recycleBackground can
     * free it.
     */
    private Bitmap backgroundBitmap = null;

    /**
     * 释放bitmap
     */
    public void recycleBackground() {
        // The isRecycled check avoids recycling twice, and the field is nulled so a second call
        // does nothing.
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            backgroundBitmap = null;
        }
    }

    /**
     * 按当前解锁类型把图片交给对应的解锁视图
     */
    public void applyBitmap(Bitmap bitmap) {
        // The lock type is read from the global config rather than from lockView, so the bitmap is
        // applied only when both agree, for example type 2 with a LockPatternView. A mismatch, a
        // type other than 1 to 6, or a null lockView leaves everything unchanged.
        if (lockView != null) {
            switch (LockApplication.getInstance().getConfig().getLockType()) {
                case 1:
                    if (lockView instanceof LoveLockView)
                        ((LoveLockView) lockView).setBackgroundImage(bitmap);
                    break;
                case 2:
                    if (lockView instanceof LockPatternView)
                        ((LockPatternView) lockView).setBackgroundImage(bitmap);
                    break;
                // Types 3 and 6 hand the picture to setSelectedBitmap; the other types use
                // setBackgroundImage.
                case 3:
                    if (lockView instanceof LockPatternView_12)
                        ((LockPatternView_12) lockView).setSelectedBitmap(bitmap);
                    break;
                case 4:
                    if (lockView instanceof CoupleContainerView)
                        ((CoupleContainerView) lockView).setBackgroundImage(bitmap);
                    break;
                case 5:
                    if (lockView instanceof SlideContainerView)
                        ((SlideContainerView) lockView).setBackgroundImage(bitmap);
                    break;
                case 6:
                    if (lockView instanceof ImagePasswordLockView)
                        ((ImagePasswordLockView) lockView).setSelectedBitmap(bitmap);
                    break;
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        // Every child's click callback arrives here, so the tapped view becomes the selection.
        selectSticker(view);
    }

    @Override
    public void updateChildLayout(View view, RelativeLayout.LayoutParams lp) {
        // Children pass new layout params here when they are moved or resized, and the container
        // applies them to that child.
        updateViewLayout(view, lp);
    }

    public void setListener(LifecycleListener listener) {
        // Handed to the live lock views built after this call; a lock that is already added keeps
        // the listener it was built with.
        this.listener = listener;
    }

    @Override
    public void onDelete(ThemeBase sticker, View stickerView) {
        // Lock deletion removes only the lock view. Both references are dropped, so getLockItem
        // then returns null and later refreshes skip the lock.
        changed = true;
        removeView(stickerView);
        lockItem = null;
        lockView = null;
        controllerView.removeAllViews();
    }

    /**
     * Replaces the lock. It removes the old lock and tip views, then builds a view for themeBase
     * according to its model class, wiring this container as the child's listeners and
     * controllerView as its panel. editMode only decides whether the new lock starts with its
     * controls shown and whether changed is set. interactive decides whether the editable version
     * is built or the live version with listener and indicator. A null themeBase only clears the
     * old lock.
     */
    public void addLockItem(ThemeBase themeBase, boolean editMode) {
        if (editMode)
            changed = true;
        lockItem = themeBase;
        // The previous lock view and its indicator or message view are removed.
        if (lockView != null) {
            removeView(lockView);
        }
        removeView(lockTipView);
        lockTipView = null;
        // The instanceof checks run in this order and the first match wins. The type 7 (free
        // lock) case is reached only when none of the model types match; a theme without a lock
        // adds none.
        if (lockItem instanceof PreviewFrames) {
            PreviewFrames item = (PreviewFrames) lockItem;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // The item's left and top are the lock's margins in every branch below.
            lp.leftMargin = item.getLeft();
            lp.topMargin = item.getTop();
            // Inflated with a null parent, so the view's placement comes from lp. The local
            // lockView shadows the field, which is set at the end of the branch through
            // this.lockView.
            LoveLockView lockView = (LoveLockView) LayoutInflater.from(context).inflate(
                    R.layout.love_locker_layout, null);
            lockView.setEditable(interactive);
            lockView.setLockLayoutParams(lp);
            lockView.setChildViewListener(this);
            lockView.setConfigViewListener(this);
            lockView.setViewClickListener(this);
            lockView.setControllerView(controllerView);
            lockView.setShowControls(editMode);
            lockView.setShown(shown);
            lockView.setEditMode(interactive);
            lockView.setItem(item);
            lockView.reloadBitmap();
            // On the live screen only, adds a password indicator with four slots and an empty
            // count plus the enter-password text, and gives the lock both the indicator and the
            // lifecycle listener.
            if (!interactive) {
                View v = LayoutInflater.from(context).inflate(R.layout.password_layout, null);
                PasswordIndView indicator = (PasswordIndView) v.findViewById(R.id.passwordIndView);
                indicator.reset();
                indicator.setMaxCount(4);
                indicator.setInputCount(0);
                TextView messageTxt = (TextView) v.findViewById(R.id.loveslock_create_text);
                messageTxt.setText(R.string.lovelocker_input_pass);
                lockView.setIndicator(indicator);
                lockView.setListener(listener);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Places the indicator/message view 150 px above the lock view's top. For example,
                // getTop() = 600 gives a top margin of 450. A value under 150 gives a negative
                // margin.
                rlp.topMargin = item.getTop() - 150;
                // The tip view is added before the lock view, so where they overlap the lock view
                // is drawn over it.
                addView(v, rlp);
                lockTipView = v;
            }
            addView(lockView, lp);
            this.lockView = lockView;
        } else if (lockItem instanceof BackgroundItem) {
            BackgroundItem item = (BackgroundItem) lockItem;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = item.getLeft();
            lp.topMargin = item.getTop();
            LockPatternView lockView = (LockPatternView) LayoutInflater.from(context).inflate(
                    R.layout.nine_pattern_locker_layout, null);
            // LockPatternView's setters have different names from LoveLockView's but follow the
            // same pattern: edit flag, layout params, this as its listeners, the panel host, and
            // controls shown according to editMode.
            lockView.setEditMode(interactive);
            lockView.setLayoutParams(lp);
            lockView.setOnLayoutChangeListener(this);
            lockView.setOnTapListener(this);
            lockView.setOnEditModeListener(this);
            lockView.setContainer(controllerView);
            lockView.setShowIndicator(editMode);
            if (!shown)
                lockView.disableInput();
            lockView.setConfig(item);
            lockView.reloadBitmap();
            if (!interactive) {
                // For the pattern locks the tip is a single message TextView, handed to the lock
                // through setMessageView together with the listener.
                View v = LayoutInflater.from(context).inflate(R.layout.pattern_locker_textview, null);
                TextView messageTxt = (TextView) v.findViewById(R.id.gesturepwd_unlock_textview);
                lockView.setMessageView(messageTxt);
                lockView.setOnPatternCompleteListener(listener);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The message view sits 50 px above the pattern view. For example, getTop() =
                // 400 gives 350.
                rlp.topMargin = item.getTop() - 50;
                addView(v, rlp);
                lockTipView = v;
            }
            addView(lockView, lp);
            this.lockView = lockView;
        } else if (lockItem instanceof LockPattern12Item) {
            LockPattern12Item item = (LockPattern12Item) lockItem;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = item.getLeft();
            lp.topMargin = item.getTop();
            LockPatternView_12 lockView = (LockPatternView_12) LayoutInflater.from(context).inflate(
                    R.layout.twelve_pattern_locker_layout, null);
            lockView.setEditMode(interactive);
            lockView.setPositionParams(lp);
            lockView.setLayoutListener(this);
            lockView.setClickListener(this);
            lockView.setEditListener(this);
            lockView.setContainerLayout(controllerView);
            lockView.setOverlayEnabled(editMode);
            if (!shown)
                lockView.disableTouch();
            lockView.setSettings(item);
            // The edit view loads the error bitmaps and the live view loads the normal ones; which
            // set is loaded depends only on interactive.
            if (interactive)
                lockView.reloadErrorBitmaps();
            else {
                lockView.reloadNormalBitmaps();
            }
            if (!interactive) {
                View v = LayoutInflater.from(context).inflate(R.layout.pattern_locker_textview, null);
                TextView messageTxt = (TextView) v.findViewById(R.id.gesturepwd_unlock_textview);
                lockView.setMessageView(messageTxt);
                lockView.setOnPatternCompleteListener(listener);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp.topMargin = item.getTop() - 50;
                addView(v, rlp);
                lockTipView = v;
            }
            addView(lockView, lp);
            this.lockView = lockView;
        } else if (lockItem instanceof ImageFrames) {
            ImageFrames item = (ImageFrames) lockItem;
            // This lock ignores the item's left. The edit view is narrower than the screen by
            // dip2px(context, 20), dip2px(context, 90) high and offset by dip2px(context, 15); the
            // live view fills the parent's width less dip2px(context, 10) on each side.
            if (interactive) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        LockApplication.getInstance().getConfig().getScreenWidth() - DensityUtil.dip2px(context, 20),
                        DensityUtil.dip2px(context, 90));
                lp.leftMargin = DensityUtil.dip2px(context, 15);
                lp.topMargin = item.getTop();
                CoupleContainerView lockRoot = (CoupleContainerView) LayoutInflater.from(context).inflate(
                        R.layout.couple_setting_lock_view, null);
                lockRoot.setLockLayoutParams(lp);
                lockRoot.setChildViewListener(this);
                lockRoot.setConfigViewListener(this);
                lockRoot.setViewClickListener(this);
                // Edit mode is fixed to true here, since this branch runs only when interactive is
                // true.
                lockRoot.setEditMode(true);
                lockRoot.setControllerView(controllerView);
                lockRoot.setShowControls(editMode);
                lockRoot.setItem(item);
                addView(lockRoot, lp);
                lockView = lockRoot;
            } else {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and natural height.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
                lp.topMargin = item.getTop();
                lp.leftMargin = DensityUtil.dip2px(context, 10);
                lp.rightMargin = DensityUtil.dip2px(context, 10);
                CoupleLockView lockView = (CoupleLockView) LayoutInflater.from(context).inflate(
                        R.layout.couple_lock_view, null);
                // The live version has no panel, selection or controls, only the lifecycle
                // listener and the item.
                lockView.setListener(listener);
                lockView.setSource(item);
                addView(lockView, lp);
                if (!shown)
                    lockView.disableDrag();
                this.lockView = lockView;
            }
        } else if (lockItem instanceof LayoutItem) {
            LayoutItem item = (LayoutItem) lockItem;
            // Both versions are squares with the screen width as each side, placed at the item's
            // top; the left margin stays 0.
            if (interactive) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        LockApplication.getInstance().getConfig().getScreenWidth(),
                        LockApplication.getInstance().getConfig().getScreenWidth());
                lp.topMargin = item.getTop();
                SlideContainerView lockRoot = (SlideContainerView) LayoutInflater.from(context).inflate(
                        R.layout.slide_setting_lock_view, null);
                lockRoot.setChildViewListener(this);
                lockRoot.setLockLayoutParams(lp);
                lockRoot.setConfigViewListener(this);
                lockRoot.setViewClickListener(this);
                lockRoot.setEditMode(true);
                lockRoot.setControllerView(controllerView);
                lockRoot.setShowControls(editMode);
                lockRoot.setItem(item);
                addView(lockRoot, lp);
                lockView = lockRoot;
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        LockApplication.getInstance().getConfig().getScreenWidth(),
                        LockApplication.getInstance().getConfig().getScreenWidth());
                lp.topMargin = item.getTop();
                SlideLockView lockRoot = (SlideLockView) LayoutInflater.from(context).inflate(
                        R.layout.slide_lock_view, null);
                lockRoot.setListener(listener);
                lockRoot.setItem(item);
                addView(lockRoot, lp);
                if (!shown)
                    lockRoot.disableDrag();
                lockView = lockRoot;
            }
        } else if (lockItem instanceof AnimationFrames) {
            AnimationFrames item = (AnimationFrames) lockItem;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = item.getLeft();
            lp.topMargin = item.getTop();
            ImagePasswordLockView lockView = (ImagePasswordLockView) LayoutInflater.from(context).inflate(
                    R.layout.imagepassword_locker_layout, null);
            // Same layout and tip view as the PreviewFrames branch, set through
            // ImagePasswordLockView's own setter names; shown goes directly to setTouchEnabled
            // rather than disabling input only when false.
            lockView.setFrameVisible(interactive);
            lockView.setParams(lp);
            lockView.setChildListener(this);
            lockView.setConfigListener(this);
            lockView.setViewClickListener(this);
            lockView.setContainer(controllerView);
            lockView.setIndicatorVisible(editMode);
            lockView.setTouchEnabled(shown);
            lockView.setOverlayEnabled(interactive);
            lockView.setFrames(item);
            lockView.refreshBitmaps();
            if (!interactive) {
                View v = LayoutInflater.from(context).inflate(R.layout.password_layout, null);
                PasswordIndView indicator = (PasswordIndView) v.findViewById(R.id.passwordIndView);
                indicator.reset();
                indicator.setMaxCount(4);
                indicator.setInputCount(0);
                TextView messageTxt = (TextView) v.findViewById(R.id.loveslock_create_text);
                messageTxt.setText(R.string.lovelocker_input_pass);
                lockView.setPasswordIndicator(indicator);
                lockView.setLifecycleListener(listener);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp.topMargin = item.getTop() - 150;
                addView(v, rlp);
                lockTipView = v;
            }
            addView(lockView, lp);
            this.lockView = lockView;
        } else if (lockItem instanceof WordPasswordItem) {
            // Built like the PreviewFrames lock but with no bitmap reload step; the words, style
            // and scale set by updateWordStyle reach the view through setItem.
            WordPasswordItem item = (WordPasswordItem) lockItem;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = item.getLeft();
            lp.topMargin = item.getTop();
            WordPasswordLockView lockView = (WordPasswordLockView) LayoutInflater.from(context).inflate(
                    R.layout.wordpassword_locker_layout, null);
            lockView.setLockLayoutParams(lp);
            lockView.setChildViewListener(this);
            lockView.setConfigViewListener(this);
            lockView.setViewClickListener(this);
            lockView.setControllerView(controllerView);
            lockView.setShowControls(editMode);
            lockView.setShown(shown);
            lockView.setEditMode(interactive);
            lockView.setItem(item);
            if (!interactive) {
                View v = LayoutInflater.from(context).inflate(R.layout.password_layout, null);
                PasswordIndView indicator = (PasswordIndView) v.findViewById(R.id.passwordIndView);
                indicator.reset();
                indicator.setMaxCount(4);
                indicator.setInputCount(0);
                TextView messageTxt = (TextView) v.findViewById(R.id.loveslock_create_text);
                messageTxt.setText(R.string.lovelocker_input_pass);
                lockView.setIndicator(indicator);
                lockView.setListener(listener);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp.topMargin = item.getTop() - 150;
                addView(v, rlp);
                lockTipView = v;
            }
            addView(lockView, lp);
            this.lockView = lockView;
        } else if (themeBase != null && 7 == themeBase.getType()) {
            // In edit mode type 7 adds nothing, so lockView stays null. The live FreeLockerView is
            // added with default layout params.
            if (!interactive) {
                FreeLockerView freeLockerView = new FreeLockerView(context);
                freeLockerView.setListener(listener);
                addView(freeLockerView);
                lockView = freeLockerView;
            }
        }
    }

    @Override
    public void onDelete(BaseStyle sticker, View stickerView) {
        // Sticker deletion removes the view and both list entries, which keeps items and itemViews
        // parallel; clearing statusbarItem lets a new status bar sticker be added.
        changed = true;
        removeView(stickerView);
        items.remove(sticker);
        itemViews.remove(stickerView);
        controllerView.removeAllViews();
        if (sticker instanceof OpacityStyle)
            statusbarItem = null;
    }

    /**
     * Adds one sticker view for the model's class and records the model and the view together in
     * items and itemViews. Each branch places the view at the model's positionX and positionY
     * margins, wires this container as its listeners and controllerView as its panel, shows
     * controls when editMode is true and passes interactive as its editable or touch flag. The
     * checks run top to bottom and the first match wins; a model of none of these classes adds
     * nothing, though changed is still set in edit mode.
     */
    public void addSticker(BaseStyle item, boolean editMode) {
        if (editMode)
            changed = true;

        // Hides the controls of every existing sticker and of the lock and empties both panels
        // first, so a sticker added with editMode true is the only one showing controls.
        refreshStickers(true);
        if (item instanceof ImageItem2) {
            ImageItem2 image = (ImageItem2) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = image.positionX;
            lp.topMargin = image.positionY;
            // Only image stickers get a fixed size from the model; all the other stickers wrap
            // their content.
            lp.width = image.width;
            lp.height = image.height;
            ImageStickerView stickerView = new ImageStickerView(context);
            stickerView.setStickerLayoutParams(lp);
            stickerView.setChildViewListener(this);
            stickerView.setThemeViewListener(this);
            stickerView.setViewClickListener(this);
            stickerView.setControllerView(controllerView);
            stickerView.setShowControls(editMode);
            stickerView.setEditable(interactive);
            stickerView.setItem(image);
            addView(stickerView, lp);
            items.add(image);
            itemViews.add(stickerView);
        } else if (item instanceof WordStickerItem) {
            WordStickerItem wordParams = (WordStickerItem) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = wordParams.positionX;
            lp.topMargin = wordParams.positionY;
            WordStickerView stickerView = new WordStickerView(context);
            stickerView.setStickerLayoutParams(lp);
            stickerView.setLayoutCallback(this);
            stickerView.setCallback(this);
            stickerView.setMoveCallback(this);
            stickerView.setContainer(controllerView);
            stickerView.setShowControls(editMode);
            stickerView.setEditable(interactive);
            stickerView.setSettings(wordParams);
            addView(stickerView, lp);
            items.add(wordParams);
            itemViews.add(stickerView);
        } else if (item instanceof StickerConfig) {
            StickerConfig timeItem = (StickerConfig) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = timeItem.positionX;
            lp.topMargin = timeItem.positionY;
            TimeStickerView stickerView = new TimeStickerView(context);
            stickerView.setWindowLayoutParams(lp);
            stickerView.setLayoutListener(this);
            stickerView.setDropListener(this);
            stickerView.setMoveListener(this);
            stickerView.setParentLayout(controllerView);
            // TimeStickerView receives editMode through setInteractive, the same method
            // selectSticker uses to show or hide its controls, and receives interactive through
            // setEditable.
            stickerView.setInteractive(editMode);
            stickerView.setEditable(interactive);
            stickerView.applyConfig(timeItem);
            addView(stickerView, lp);
            items.add(timeItem);
            itemViews.add(stickerView);
        } else if (item instanceof StickerStyle) {
            StickerStyle timerConfig = (StickerStyle) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = timerConfig.positionX;
            lp.topMargin = timerConfig.positionY;
            TimerStickerView stickerView = new TimerStickerView(context);
            stickerView.setPositionParams(lp);
            stickerView.setLayoutListener(this);
            stickerView.setDeleteListener(this);
            stickerView.setClickListener(this);
            stickerView.setParentLayout(controllerView);
            // TimerStickerView likewise receives editMode through setEditable, its show/hide
            // method in selectSticker, and receives interactive through setBorderVisible.
            stickerView.setEditable(editMode);
            stickerView.setBorderVisible(interactive);
            stickerView.setStyle(timerConfig);
            addView(stickerView, lp);
            items.add(timerConfig);
            itemViews.add(stickerView);
        } else if (item instanceof WeatherStickerItem) {
            WeatherStickerItem params = (WeatherStickerItem) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = params.positionX;
            lp.topMargin = params.positionY;
            WeatherStickerView stickerView = new WeatherStickerView(context);
            stickerView.setStickerLayoutParams(lp);
            stickerView.setChildViewListener(this);
            stickerView.setThemeViewListener(this);
            stickerView.setViewClickListener(this);
            stickerView.setControllerView(controllerView);
            stickerView.setShowControls(editMode);
            stickerView.setEditable(interactive);
            stickerView.setItem(params);
            addView(stickerView, lp);
            items.add(params);
            itemViews.add(stickerView);
        } else if (item instanceof OpacityStyle) {
            // Only one status bar sticker is kept. A second OpacityStyle is ignored until onDelete
            // clears statusbarItem. statusbarItem is set even when the view is not added below, so
            // later ones stay ignored in that case too.
            if (statusbarItem == null) {
                OpacityStyle params = (OpacityStyle) item;
                statusbarItem = params;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = params.positionX;
                lp.topMargin = params.positionY;
                StatusbarStickerView stickerView = new StatusbarStickerView(context);
                stickerView.setStickerLayoutParams(lp);
                stickerView.setMoveListener(this);
                stickerView.setClickListener(this);
                stickerView.setReleaseListener(this);
                stickerView.setParentLayout(controllerView);
                stickerView.setControlsVisible(editMode);
                stickerView.setTouchEnabled(interactive);
                stickerView.setConfig(params);
                // On the live screen this sticker is kept only when the config says the system
                // status bar is not shown; in edit mode it is always kept.
                if (interactive || !LockApplication.getInstance().getConfig().isSystemStatusbarShown()) {
                    addView(stickerView, lp);
                    items.add(params);
                    itemViews.add(stickerView);
                }
            }
        } else if (item instanceof ItemStyle) {
            ItemStyle params = (ItemStyle) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = params.positionX;
            lp.topMargin = params.positionY;
            BatteryStickerView stickerView = new BatteryStickerView(context);
            stickerView.setRelativeParams(lp);
            stickerView.setLayoutListener(this);
            stickerView.setDeleteListener(this);
            stickerView.setClickListener(this);
            stickerView.setParentLayout(controllerView);
            stickerView.setShowHandles(editMode);
            stickerView.setInteractive(interactive);
            stickerView.setConfig(params);
            addView(stickerView, lp);
            items.add(params);
            itemViews.add(stickerView);
        } else if (item instanceof ScaleStyle) {
            ScaleStyle params = (ScaleStyle) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = params.positionX;
            lp.topMargin = params.positionY;
            PhoneStickerView stickerView = new PhoneStickerView(context);
            stickerView.setStickerLayoutParams(lp);
            stickerView.setLayoutListener(this);
            stickerView.setDeleteListener(this);
            stickerView.setSelectListener(this);
            stickerView.setParentLayout(controllerView);
            stickerView.setMenuEnabled(editMode);
            stickerView.setTouchEnabled(interactive);
            stickerView.bindSticker(params);
            addView(stickerView, lp);
            items.add(params);
            itemViews.add(stickerView);
        } else if (item instanceof SizeStyle) {
            SizeStyle params = (SizeStyle) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = params.positionX;
            lp.topMargin = params.positionY;
            SMSStickerView stickerView = new SMSStickerView(context);
            stickerView.setStickerParams(lp);
            stickerView.setLayoutListener(this);
            stickerView.setRemoveListener(this);
            stickerView.setClickListener(this);
            stickerView.setParentLayout(controllerView);
            stickerView.setSelectable(editMode);
            stickerView.setEditable(interactive);
            stickerView.setStickerData(params);
            addView(stickerView, lp);
            items.add(params);
            itemViews.add(stickerView);
        } else if (item instanceof TextStyle) {
            TextStyle params = (TextStyle) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = params.positionX;
            lp.topMargin = params.positionY;
            DayWordView stickerView = new DayWordView(context);
            stickerView.setWordLayoutParams(lp);
            stickerView.setLayoutListener(this);
            stickerView.setEditListener(this);
            stickerView.setTapListener(this);
            stickerView.setContainer(controllerView);
            stickerView.setShowTools(editMode);
            stickerView.setInteractive(interactive);
            stickerView.setConfig(params);
            addView(stickerView, lp);
            items.add(params);
            itemViews.add(stickerView);
        } else if (item instanceof HollowWordsItem) {
            HollowWordsItem image = (HollowWordsItem) item;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = image.positionX;
            lp.topMargin = image.positionY;
            HollowWordsView stickerView = new HollowWordsView(context);
            stickerView.setStickerLayoutParams(lp);
            stickerView.setChildViewListener(this);
            stickerView.setThemeViewListener(this);
            stickerView.setViewClickListener(this);
            stickerView.setControllerView(controllerView);
            stickerView.setShowControls(editMode);
            stickerView.setEditable(interactive);
            stickerView.setItem(image);
            addView(stickerView, lp);
            items.add(image);
            itemViews.add(stickerView);
        }
    }

    /**
     * Builds a whole scene: background first, then every sticker with editMode false, then the
     * lock, so nothing starts with its controls shown and the load itself does not set changed.
     * Stickers are added in list order, so later ones are drawn over earlier ones. A null or empty
     * sticker list adds no stickers, and a null lock just clears any existing lock.
     */
    public void loadScene(ThemeConfig scene) {
        // getBackgroundPath() is used as a path to an image file. The preset color is used when it
        // is empty or the file does not exist.
        if (!TextUtils.isEmpty(scene.getBackgroundPath()) && new File(scene.getBackgroundPath()).exists()) {
            // The decoded bitmap is kept in backgroundBitmap so that recycleBackground can release
            // it later.
            backgroundBitmap = BitmapCache.getInstance().decodeScaled(scene.getBackgroundPath());
            Drawable d = BitmapUtils.toDrawable(context, backgroundBitmap);
            // setBackground exists from API 16; older versions use setBackgroundDrawable with the
            // same drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                setBackground(d);
            } else {
                setBackgroundDrawable(d);
            }
        } else {
            backgroundColor = scene.getColor();
            setBackgroundColor(backgroundColor);
        }
        ArrayList stickers = scene.getStickers();
        if (stickers != null && stickers.size() > 0) {
            Iterator iterator = stickers.iterator();
            while (iterator.hasNext()) {
                addSticker((BaseStyle) iterator.next(), false);
            }
        }
        addLockItem(scene.getLock(), false);
    }

    public void setControllerView2(ControllerContainerView2 controllerLayout) {
        controllerView2 = controllerLayout;
    }

    /**
     * Must be set before stickers or the lock are added, because each child receives
     * controllerView when it is built.
     */
    public void setControllerView(ControllerContainerView controllerLayout) {
        controllerView = controllerLayout;
    }

    public void setTouchListener(OnFinishListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Deselects everything by hiding the controls of every sticker and of the lock, using the same
     * per-class methods as selectSticker with false. With clearPanels true both panel hosts are
     * also emptied; with false the panels keep their content.
     */
    public void refreshStickers(boolean clearPanels) {
        if (clearPanels) {
            if (controllerView != null) {
                controllerView.removeAllViews();
            }
            if (controllerView2 != null) {
                controllerView2.removeAllViews();
            }
        }
        for (View v : (ArrayList<View>) itemViews) {
            if (v instanceof ImageStickerView) {
                ((ImageStickerView) v).setShowControls(false);
            } else if (v instanceof WordStickerView) {
                ((WordStickerView) v).setShowControls(false);
            } else if (v instanceof TimeStickerView) {
                ((TimeStickerView) v).setInteractive(false);
            } else if (v instanceof WeatherStickerView) {
                ((WeatherStickerView) v).setShowControls(false);
            } else if (v instanceof TimerStickerView) {
                ((TimerStickerView) v).setEditable(false);
            } else if (v instanceof StatusbarStickerView) {
                ((StatusbarStickerView) v).setControlsVisible(false);
            } else if (v instanceof BatteryStickerView) {
                ((BatteryStickerView) v).setShowHandles(false);
            } else if (v instanceof PhoneStickerView) {
                ((PhoneStickerView) v).setMenuEnabled(false);
            } else if (v instanceof SMSStickerView) {
                ((SMSStickerView) v).setSelectable(false);
            } else if (v instanceof DayWordView) {
                ((DayWordView) v).setShowTools(false);
            } else if (v instanceof HollowWordsView) {
                ((HollowWordsView) v).setShowControls(false);
            }
        }

        if (lockView != null) {
            if (lockView instanceof LoveLockView) {
                ((LoveLockView) lockView).setShowControls(false);
            } else if (lockView instanceof LockPatternView) {
                ((LockPatternView) lockView).setShowIndicator(false);
            } else if (lockView instanceof LockPatternView_12) {
                ((LockPatternView_12) lockView).setOverlayEnabled(false);
            } else if (lockView instanceof CoupleContainerView) {
                ((CoupleContainerView) lockView).setShowControls(false);
            } else if (lockView instanceof SlideContainerView) {
                ((SlideContainerView) lockView).setShowControls(false);
            } else if (lockView instanceof ImagePasswordLockView) {
                ((ImagePasswordLockView) lockView).setIndicatorVisible(false);
            } else if (lockView instanceof WordPasswordLockView) {
                ((WordPasswordLockView) lockView).setShowControls(false);
            }
        }
    }

    public void randomBackgroundColor() {
        // nextInt(5) yields 0 to 4, one index for each entry of presetColors; for example, 2 picks
        // the third colour. The picked colour replaces any image background.
        int index = new Random().nextInt(5);
        backgroundColor = presetColors[index];
        setBackgroundColor(backgroundColor);
    }

    /**
     * Affects only children built after this call, since existing ones keep the flag they were
     * given. onTouchEvent reads it on every event.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public ArrayList getStickers() {
        // Returns the list itself, not a copy; any change the caller makes changes the container's
        // list, which then no longer matches itemViews.
        return items;
    }

    public void setShown(boolean shown) {
        // Like interactive, this is read only when the lock view is built.
        this.shown = shown;
    }

    public ThemeBase getLockItem() {
        return lockItem;
    }

    public void setChanged(boolean changed) {
        // The only way to clear the changed flag.
        this.changed = changed;
    }

    /**
     * Renders the container into a bitmap through the view drawing cache with a transparent cache
     * background, then restores the cache flag and background colour the view had before the call.
     */
    public Bitmap captureBitmap() {
        boolean old = willNotCacheDrawing();
        setWillNotCacheDrawing(false);
        int originalColor = getDrawingCacheBackgroundColor();
        setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // A cache that may have been built with a non-transparent background is thrown away, so
        // the new cache is drawn with transparency.
        if (originalColor != 0) {
            destroyDrawingCache();
        }
        buildDrawingCache();
        Bitmap cacheBitmap = getDrawingCache();
        // Null when the drawing cache could not be built. The caller must handle it; the flag and
        // color are restored first, as below.
        if (cacheBitmap == null) {
            setWillNotCacheDrawing(old);
            setDrawingCacheBackgroundColor(originalColor);
            return null;
        }
        // The bitmap is created from the cache before destroyDrawingCache runs, while the cache is
        // still valid.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        destroyDrawingCache();
        setWillNotCacheDrawing(old);
        setDrawingCacheBackgroundColor(originalColor);
        return bitmap;
    }

    public int getBackgroundColor() {
        // This is not the view's background: when an image background is in use, it still holds
        // the last colour that was set.
        return backgroundColor;
    }

    /**
     * The pictures of a lock's keys or cells, in the order config.json lists them: the 9-dot lock
     * has one for all its cells (a copy), a lock without pictures none.
     */
    public static Bitmap[] getLockPictures(ThemeBase lock) {
        if (lock instanceof BackgroundItem) {
            // Wrapped in a new one-element array, so writing into the result does not change the
            // item; updatePreview therefore calls setImage for this class.
            return new Bitmap[]{((BackgroundItem) lock).getImage()};
        } else if (lock instanceof LockPattern12Item) {
            return ((LockPattern12Item) lock).getBitmaps();
        } else if (lock instanceof PreviewFrames) {
            return ((PreviewFrames) lock).getFrames();
        } else if (lock instanceof ImageFrames) {
            return ((ImageFrames) lock).getFrames();
        } else if (lock instanceof LayoutItem) {
            return ((LayoutItem) lock).getFrames();
        } else if (lock instanceof AnimationFrames) {
            return ((AnimationFrames) lock).getFrames();
        }
        // Any other lock class, and null, gives an empty array.
        return new Bitmap[0];
    }

    /**
     * A lock style (the lock-style screen's preview, then the DIY scene taking it): every key or
     * cell of the lock gets the picture at imagePath (none: the lock's own pictures), drawn at
     * scale of the key, tinted with color and glowing in the colour alpha (transparent: no glow);
     * size is the lock's width in px, kept centred, its height in proportion.
     */
    @Override
    public void updatePreview(String imagePath, float scale, int color, int alpha, int size) {
        // A word lock has no pictures to restyle, and with no lock there is nothing to rebuild.
        if (lockItem == null || lockItem instanceof WordPasswordItem) {
            return;
        }
        // decodeFile gives null when the file cannot be decoded, so an unreadable path behaves
        // like a null one: key stays null, and null is what gets written into the lock's pictures.
        Bitmap picture = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        Bitmap key = null;
        if (picture != null) {
            // Draws the picture centred in a 120 px square key, with its side equal to 10/12 of
            // the key times scale. With scale 1, half is 50 and the picture fills 10 to 110 on
            // each axis; with scale 0.5, half is 25 and it fills 35 to 85. With scales above 1.2
            // the picture goes past the edges and is cut off.
            int side = 120;
            float half = side * 5 / 12f * scale;
            key = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            // MULTIPLY tints the picture's pixels by color; the shadow layer, with a 10 px radius
            // in the colour alpha, forms the glow around its shape.
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            paint.setShadowLayer(side / 12f, 0, 0, alpha);
            new Canvas(key).drawBitmap(picture, null,
                    new RectF(side / 2f - half, side / 2f - half, side / 2f + half, side / 2f + half), paint);
        }
        if (lockItem instanceof BackgroundItem) {
            ((BackgroundItem) lockItem).setImage(key);
        } else {
            // Every other lock gets key in each slot of the array getLockPictures returns; an
            // empty array changes nothing.
            Arrays.fill(getLockPictures(lockItem), key);
        }
        // Resizes the lock around its centre, and is skipped when size or width is 0 or less,
        // which keeps the division safe. Example: width 600, height 400, left 60 and size 480 give
        // left 60 + 120 / 2 = 120, height 400 * 480 / 600 = 320 and width 480. Integer division
        // rounds both results down.
        if (size > 0 && lockItem.getWidth() > 0) {
            lockItem.setLeft(lockItem.getLeft() + (lockItem.getWidth() - size) / 2);
            lockItem.setHeight(lockItem.getHeight() * size / lockItem.getWidth());
            lockItem.setWidth(size);
        }
        // Rebuilds the lock view from the changed model with editMode false, so this does not set
        // changed.
        addLockItem(lockItem, false);
    }

    /**
     * A word lock style: its twelve words (text, separated by commas; null keeps them), their
     * typeface style and their size scale.
     */
    @Override
    public void updateWordStyle(String text, int style, float scale) {
        // Only a word lock takes these values; any other lock, or no lock, is ignored.
        if (lockItem instanceof WordPasswordItem) {
            WordPasswordItem item = (WordPasswordItem) lockItem;
            if (text != null) {
                // Example: "a,b,c" copies three words into slots 0 to 2 while slots 3 to 11 keep
                // their words; a text with more than twelve words copies only the first twelve. An
                // empty text gives no words and changes none.
                String[] words = TextUtils.split(text, ",");
                System.arraycopy(words, 0, item.getWords(), 0, Math.min(words.length, 12));
            }
            item.setStyle(style);
            item.setScale(scale);
            addLockItem(item, false);
        }
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children as usual; the container's own size is then
        // replaced by the configured screen size, whatever the parent allowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(LockApplication.getInstance().getConfig().getScreenWidth(),
                LockApplication.getInstance().getConfig().getScreenHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While interactive, every event is consumed, ACTION_DOWN included, which is what lets the
        // later ACTION_UP reach this method.
        if (interactive) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // 点击空白处：没有控制面板打开时通知外部
                    if (touchListener != null) {
                        // A tap counts as finishing only when neither panel shows anything; when a
                        // panel is open, the tap just closes it through refreshStickers below.
                        boolean hasChildViews = false;
                        if (controllerView != null && controllerView.getChildCount() > 0) {
                            hasChildViews = true;
                        } else if (controllerView2 != null && controllerView2.getChildCount() > 0) {
                            hasChildViews = true;
                        }
                        if (!hasChildViews)
                            touchListener.onFinish();
                    }
                    // Runs on every ACTION_UP that reaches this point, whether or not onFinish was
                    // called, and deselects all children.
                    refreshStickers(true);
                    break;
                default:
                    break;
            }
            return true;
        } else {
            // On the live screen the default RelativeLayout handling decides whether the event is
            // consumed.
            return super.onTouchEvent(event);
        }
    }

}
