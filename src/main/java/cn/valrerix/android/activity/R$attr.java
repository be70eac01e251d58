package cn.valrerix.android.activity;

/**
 * Attribute IDs have type byte 0x01. For example, roundWidth is 2130771968 = 0x7F010000, which is
 * entry 0, and the entries run to 50. The 0x7F package byte keeps these apart from platform
 * attributes, which start with 0x01. So gravity, orientation and style here are not the android:
 * attributes of the same names.
 */
public final class R$attr {
    /**
     * Entry numbers follow neither field order nor letter case. BreatheColor sorts first but is
     * entry 6 (0x7F010006).
     */
    public static final int BreatheColor = 2130771974;
    public static final int animate = 2130771999;
    public static final int borderWidth = 2130771994;
    public static final int cacheColorHint = 2130771983;
    public static final int circleColor = 2130771975;
    public static final int circleMargin = 2130772018;
    public static final int circleMarginTop = 2130772017;
    public static final int circleRadius = 2130772016;
    public static final int columnWidth = 2130771990;
    public static final int controlDrawable = 2130772014;
    public static final int controlLocation = 2130772015;
    public static final int debugDraw = 2130772003;
    public static final int degree = 2130772012;
    public static final int drawSelectorOnTop = 2130771979;
    public static final int editable = 2130772008;
    public static final int fadeEnabled = 2130771971;
    public static final int frameColor = 2130772009;
    public static final int framePadding = 2130772011;
    public static final int frameWidth = 2130772010;
    /**
     * Lookups such as obtainStyledAttributes match attributes by this number, not by name.
     */
    public static final int gravity = 2130771976;
    public static final int gridViewStyle = 2130771977;
    public static final int horizontalSpacing = 2130772000;
    public static final int layout_horizontalSpacing = 2130772005;
    public static final int layout_newLine = 2130772004;
    public static final int layout_verticalSpacing = 2130772006;
    public static final int listSelector = 2130771978;
    public static final int numColumns = 2130771992;
    public static final int numRows = 2130771993;
    public static final int offBorderColor = 2130771995;
    public static final int offColor = 2130771996;
    public static final int onColor = 2130771997;
    public static final int orientation = 2130772002;
    public static final int outlineColor = 2130771973;
    public static final int outlineEnabled = 2130771972;
    public static final int roundHeight = 2130771969;
    public static final int roundWidth = 2130771968;
    public static final int rowHeight = 2130771991;
    public static final int scale = 2130772013;
    public static final int scrollDirectionLandscape = 2130771986;
    public static final int scrollDirectionPortrait = 2130771985;
    public static final int scrollingCache = 2130771981;
    public static final int smoothScrollbar = 2130771984;
    public static final int spotColor = 2130771998;
    public static final int src = 2130772007;
    public static final int stackFromBottom = 2130771980;
    public static final int stretchMode = 2130771989;
    public static final int style = 2130771970;
    public static final int transcriptMode = 2130771982;
    public static final int twoway_horizontalSpacing = 2130771987;
    public static final int twoway_verticalSpacing = 2130771988;
    public static final int verticalSpacing = 2130772001;

    public R$attr() {
    }
}
