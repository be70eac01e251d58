package cn.valrerix.android.activity;

/**
 * Dimension resource IDs have type byte 0x08. For example, main_title_bar_min_height is 2131230720
 * = 0x7F080000, which is entry 0. The entries here run from 0 to 45 and do not follow field order.
 */
public final class R$dimen {
    /**
     * These values are IDs, not sizes. Use getDimensionPixelSize for rounded whole pixels,
     * getDimensionPixelOffset for truncated pixels, or getDimension for a float. Used directly as
     * a pixel count, an ID gives a size above two billion, such as 2131230734 here.
     */
    public static final int about_logo_size = 2131230734;
    public static final int about_logo_size_half = 2131230735;
    public static final int activity_horizontal_margin = 2131230728;
    public static final int activity_vertical_margin = 2131230729;
    public static final int alphabet_size = 2131230763;
    public static final int color_circle_width = 2131230736;
    public static final int controller_min_height = 2131230737;
    public static final int defaultStickerImageWidth = 2131230739;
    public static final int defaultStickerTextSize = 2131230738;
    public static final int default_time_textsize = 2131230741;
    public static final int default_time_textsize_2 = 2131230742;
    public static final int dialog_width = 2131230731;
    public static final int diy_tab_button_font_size = 2131230730;
    public static final int image_item_heght = 2131230753;
    public static final int image_item_padding = 2131230754;
    public static final int image_item_space = 2131230755;
    public static final int lock_patternview_12_height = 2131230733;
    public static final int lock_patternview_width = 2131230732;
    public static final int main_title_bar_font_size = 2131230721;
    public static final int main_title_bar_min_height = 2131230720;
    public static final int min_toast_width = 2131230744;
    public static final int more_button_font_size = 2131230727;
    public static final int plugin_tab_button_font_size = 2131230725;
    public static final int statusbar_textsize = 2131230740;
    public static final int tab_button_font_size = 2131230724;
    public static final int tab_button_padding_drawable = 2131230726;
    public static final int tab_float_button_size = 2131230723;
    public static final int tab_min_height = 2131230722;
    public static final int text_big12_size = 2131230747;
    public static final int text_big13_size = 2131230748;
    public static final int text_big14_size = 2131230749;
    public static final int text_big15_size = 2131230750;
    public static final int text_big16_size = 2131230751;
    public static final int text_big18_size = 2131230752;
    public static final int umeng_fb_item_content_size = 2131230757;
    public static final int umeng_fb_item_height = 2131230756;
    public static final int umeng_fb_item_line_height = 2131230759;
    public static final int umeng_fb_item_time_size = 2131230758;
    public static final int umeng_fb_normal_size = 2131230762;
    public static final int umeng_fb_record_btn_text_size = 2131230761;
    public static final int umeng_fb_spinner_padding_left = 2131230760;
    public static final int umeng_socialize_pad_window_height = 2131230764;
    public static final int umeng_socialize_pad_window_width = 2131230765;
    public static final int upload_dialog_margin_top = 2131230743;
    public static final int word_lock_height = 2131230745;
    public static final int word_lock_width = 2131230746;

    public R$dimen() {
    }
}
