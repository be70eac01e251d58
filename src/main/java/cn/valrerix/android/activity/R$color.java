package cn.valrerix.android.activity;

/**
 * Color resource IDs have type byte 0x07. For example, black is 2131165184 = 0x7F070000, which is
 * entry 0, and white is entry 1.
 */
public final class R$color {
    public static final int about_button_text_color = 2131165226;
    public static final int about_text_line = 2131165207;
    public static final int banner_bg = 2131165232;
    /**
     * Each value is a resource ID, not an ARGB color. Passed straight to setTextColor(int) or
     * Paint.setColor, it draws an unrelated color. Resolve it first with Resources.getColor or
     * ContextCompat.getColor, or with getColorStateList for selector colors. Two fields holding
     * the same number would resolve to the same resource.
     */
    public static final int black = 2131165184;
    public static final int blue = 2131165233;
    public static final int colorpicker_bg = 2131165231;
    public static final int dialog_message_color = 2131165219;
    public static final int diy_tab_background_color = 2131165205;
    public static final int diy_text_gray = 2131165224;
    public static final int edit_buttom_first_bg = 2131165230;
    public static final int edit_buttom_secondary_bg = 2131165229;
    public static final int green = 2131165221;
    public static final int green_pressed = 2131165222;
    public static final int grey = 2131165186;
    public static final int guide_little_text = 2131165220;
    public static final int item_pressed_color = 2131165234;
    public static final int main_background_color = 2131165199;
    public static final int main_tab_background_color = 2131165201;
    public static final int main_tab_text_color = 2131165202;
    public static final int main_title_bar_color = 2131165200;
    public static final int more_background_overlay = 2131165204;
    public static final int paper_preview_textcolor = 2131165225;
    public static final int play_gray = 2131165187;
    public static final int primary_textcolor = 2131165217;
    /**
     * radio_button_selected_color is entry 83 (2131165267 - 2131165184) and
     * radio_button_unselected_color is entry 84, away from their alphabetical neighbours. A
     * field's position says nothing about its entry number.
     */
    public static final int radio_button_selected_color = 2131165267;
    public static final int radio_button_unselected_color = 2131165268;
    public static final int red = 2131165197;
    public static final int red_pressed = 2131165198;
    public static final int secondary_textcolor = 2131165218;
    public static final int seekbar_background = 2131165215;
    public static final int seekbar_progress = 2131165216;
    public static final int setting_gray_textbackground = 2131165210;
    public static final int setting_line_gray = 2131165209;
    public static final int setting_little_annotation = 2131165214;
    public static final int setting_little_text = 2131165213;
    public static final int setting_text_background = 2131165212;
    public static final int setting_text_gray = 2131165208;
    public static final int setting_text_little = 2131165211;
    /**
     * The trans_ colors are separate entries 4 through 12. Any percentage in a name lives in the
     * resource value, never in these numbers.
     */
    public static final int trans_35_black = 2131165190;
    public static final int trans_35_white = 2131165196;
    public static final int trans_50_white = 2131165195;
    public static final int trans_75_black = 2131165193;
    public static final int trans_75_white = 2131165194;
    public static final int trans_90_black = 2131165191;
    public static final int trans_90_white = 2131165192;
    public static final int trans_black = 2131165189;
    public static final int trans_white = 2131165188;
    public static final int translucent = 2131165203;
    public static final int transparent = 2131165206;
    public static final int umeng_comm_clip_image_paint = 2131165266;
    public static final int umeng_comm_color_group = 2131165236;
    public static final int umeng_comm_comments_bg = 2131165235;
    public static final int umeng_comm_divider = 2131165239;
    public static final int umeng_comm_edit_bg = 2131165246;
    public static final int umeng_comm_feed_layout_bg_color = 2131165258;
    public static final int umeng_comm_grid_divider_line = 2131165247;
    public static final int umeng_comm_linked_text = 2131165248;
    public static final int umeng_comm_list_item_bgcolor = 2131165238;
    public static final int umeng_comm_list_item_textcolor = 2131165237;
    public static final int umeng_comm_loction_text_color = 2131165257;
    public static final int umeng_comm_lv_header_color1 = 2131165262;
    public static final int umeng_comm_lv_header_color2 = 2131165263;
    public static final int umeng_comm_lv_header_color3 = 2131165264;
    public static final int umeng_comm_lv_header_color4 = 2131165265;
    public static final int umeng_comm_radio_stroke_color = 2131165269;
    public static final int umeng_comm_seach_bg_color = 2131165270;
    public static final int umeng_comm_setting_center_title_color = 2131165256;
    public static final int umeng_comm_skip_text_color = 2131165260;
    public static final int umeng_comm_text_color_origin = 2131165249;
    public static final int umeng_comm_text_default_color = 2131165253;
    public static final int umeng_comm_text_friends_list = 2131165242;
    public static final int umeng_comm_text_seach_color = 2131165254;
    public static final int umeng_comm_text_share_content = 2131165243;
    public static final int umeng_comm_text_time = 2131165240;
    public static final int umeng_comm_text_title = 2131165241;
    public static final int umeng_comm_text_topic_light_color = 2131165250;
    public static final int umeng_comm_text_ucenter = 2131165245;
    public static final int umeng_comm_text_user_topic_light_color = 2131165251;
    public static final int umeng_comm_toogle_color = 2131165292;
    public static final int umeng_comm_topic_tip_bg = 2131165261;
    public static final int umeng_comm_ucenter_bg = 2131165244;
    public static final int umeng_comm_user_center_title_color = 2131165255;
    public static final int umeng_comm_white_color = 2131165259;
    public static final int umeng_comm_wrapper_text_color = 2131165252;
    public static final int umeng_fb_audo_dialog_bg = 2131165276;
    public static final int umeng_fb_background = 2131165278;
    public static final int umeng_fb_color_btn_normal = 2131165228;
    public static final int umeng_fb_color_btn_pressed = 2131165227;
    public static final int umeng_fb_gray = 2131165272;
    public static final int umeng_fb_lightblue = 2131165271;
    public static final int umeng_fb_line = 2131165273;
    public static final int umeng_fb_secondary_text_light = 2131165274;
    public static final int umeng_fb_tab_bg_pressed = 2131165277;
    public static final int umeng_fb_white = 2131165275;
    public static final int umeng_socialize_color_group = 2131165280;
    public static final int umeng_socialize_comments_bg = 2131165279;
    public static final int umeng_socialize_divider = 2131165283;
    public static final int umeng_socialize_edit_bg = 2131165290;
    public static final int umeng_socialize_grid_divider_line = 2131165291;
    public static final int umeng_socialize_list_item_bgcolor = 2131165282;
    public static final int umeng_socialize_list_item_textcolor = 2131165281;
    public static final int umeng_socialize_text_friends_list = 2131165286;
    public static final int umeng_socialize_text_share_content = 2131165287;
    public static final int umeng_socialize_text_time = 2131165284;
    public static final int umeng_socialize_text_title = 2131165285;
    public static final int umeng_socialize_text_ucenter = 2131165289;
    public static final int umeng_socialize_ucenter_bg = 2131165288;
    public static final int wallpaper_list_title = 2131165223;
    public static final int white = 2131165185;
    /**
     * This is the highest color entry here: 2131165293 - 2131165184 = 109 = 0x6D, giving
     * 0x7F07006D. A new color needs an entry not already used in this list.
     */
    public static final int white_50_transparent = 2131165293;

    public R$color() {
    }
}
