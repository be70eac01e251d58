package com.norleno.activity.lenovo;

public final class R$styleable {
    /**
     * Each int[] lists attribute IDs for obtainStyledAttributes. Each companion int is an index
     * into that array, not an ID. For example, FlowLayout_orientation = 2 selects 2130772002 from
     * FlowLayout.
     */
    public static final int[] BreatheView = new int[]{2130771974};
    public static final int BreatheView_BreatheColor = 0;
    public static final int[] CircleView = new int[]{2130771975};
    public static final int CircleView_circleColor = 0;
    public static final int[] FlowLayout = new int[]{2130772000, 2130772001, 2130772002, 2130772003};
    /**
     * Child layout attributes have their own array, so these three indices point into
     * FlowLayout_LayoutParams and not into FlowLayout.
     */
    public static final int[] FlowLayout_LayoutParams = new int[]{2130772004, 2130772005, 2130772006};
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    public static final int FlowLayout_LayoutParams_layout_newLine = 0;
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
    public static final int FlowLayout_debugDraw = 3;
    public static final int FlowLayout_horizontalSpacing = 0;
    public static final int FlowLayout_orientation = 2;
    public static final int FlowLayout_verticalSpacing = 1;
    public static final int[] JazzyViewPager = new int[]{2130771970, 2130771971, 2130771972, 2130771973};
    public static final int JazzyViewPager_fadeEnabled = 1;
    public static final int JazzyViewPager_outlineColor = 3;
    public static final int JazzyViewPager_outlineEnabled = 2;
    public static final int JazzyViewPager_style = 0;
    public static final int[] RoundAngleImageView = new int[]{2130771968, 2130771969};
    public static final int RoundAngleImageView_roundHeight = 1;
    public static final int RoundAngleImageView_roundWidth = 0;
    public static final int[] SingleTouchView = new int[]{2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015};
    public static final int SingleTouchView_controlDrawable = 7;
    public static final int SingleTouchView_controlLocation = 8;
    public static final int SingleTouchView_degree = 5;
    public static final int SingleTouchView_editable = 1;
    public static final int SingleTouchView_frameColor = 2;
    public static final int SingleTouchView_framePadding = 4;
    public static final int SingleTouchView_frameWidth = 3;
    public static final int SingleTouchView_scale = 6;
    public static final int SingleTouchView_src = 0;
    public static final int[] SlidingTextView = new int[]{2130772016, 2130772017, 2130772018};
    public static final int SlidingTextView_circleMargin = 2;
    public static final int SlidingTextView_circleMarginTop = 1;
    public static final int SlidingTextView_circleRadius = 0;
    public static final int[] ToggleButton = new int[]{2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999};
    public static final int ToggleButton_animate = 5;
    public static final int ToggleButton_borderWidth = 0;
    public static final int ToggleButton_offBorderColor = 1;
    public static final int ToggleButton_offColor = 2;
    public static final int ToggleButton_onColor = 3;
    public static final int ToggleButton_spotColor = 4;
    public static final int[] TwoWayAbsListView = new int[]{2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
    public static final int TwoWayAbsListView_cacheColorHint = 5;
    public static final int TwoWayAbsListView_drawSelectorOnTop = 1;
    public static final int TwoWayAbsListView_listSelector = 0;
    public static final int TwoWayAbsListView_scrollDirectionLandscape = 8;
    public static final int TwoWayAbsListView_scrollDirectionPortrait = 7;
    public static final int TwoWayAbsListView_scrollingCache = 3;
    public static final int TwoWayAbsListView_smoothScrollbar = 6;
    public static final int TwoWayAbsListView_stackFromBottom = 2;
    public static final int TwoWayAbsListView_transcriptMode = 4;
    /**
     * Indices follow array order, not name order. Index 0 (gravity) is 2130771976, which sits
     * outside the run used by the rest of this array. Adding or removing an attribute shifts every
     * later index.
     */
    public static final int[] TwoWayGridView = new int[]{2130771976, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993};
    public static final int TwoWayGridView_columnWidth = 4;
    public static final int TwoWayGridView_gravity = 0;
    public static final int TwoWayGridView_numColumns = 6;
    public static final int TwoWayGridView_numRows = 7;
    public static final int TwoWayGridView_rowHeight = 5;
    public static final int TwoWayGridView_stretchMode = 3;
    public static final int TwoWayGridView_twoway_horizontalSpacing = 1;
    public static final int TwoWayGridView_twoway_verticalSpacing = 2;

    public R$styleable() {
    }
}
