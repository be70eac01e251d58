package cn.valrerix.android.activity;

/**
 * Layout resource IDs have type byte 0x03 and are passed to setContentView or
 * LayoutInflater.inflate. For example, activity_about is 2130903040 = 0x7F030000, which is entry
 * 0. An ID with no matching entry in the packaged resource table makes the lookup throw
 * Resources.NotFoundException. 0, the conventional "no resource" value, never appears in these
 * classes.
 */
public final class R$layout {
    /**
     * Every field in these classes is a compile-time constant, so javac copies its value into each
     * class that reads it. A class compiled against other values keeps the old numbers until it is
     * recompiled, so keep these values in step with the packaged resources. From here to
     * wordpassword_locker_layout, the entries 0 to 174 rise in field order with no gaps, so entry
     * = value - 2130903040. For example, splash is 2130903130 - 2130903040 = 90.
     */
    public static final int activity_about = 2130903040;
    public static final int activity_ad_list = 2130903041;
    public static final int activity_chrome = 2130903042;
    public static final int activity_dialog_push = 2130903043;
    public static final int activity_diy = 2130903044;
    public static final int activity_editpaper = 2130903045;
    public static final int activity_fake = 2130903046;
    public static final int activity_gesturepassword_12_create_password = 2130903047;
    public static final int activity_gesturepassword_create = 2130903048;
    public static final int activity_icon_image_edit = 2130903049;
    public static final int activity_lock_preview = 2130903050;
    public static final int activity_lovelock_create_password = 2130903051;
    public static final int activity_main = 2130903052;
    public static final int activity_miuidetail = 2130903053;
    public static final int activity_passwordlock_create_password = 2130903054;
    public static final int activity_setting = 2130903055;
    public static final int activity_setting_guide = 2130903056;
    public static final int activity_text_image_edit = 2130903057;
    public static final int activity_wallpaper_group = 2130903058;
    public static final int activity_wallpaper_list = 2130903059;
    public static final int activity_wallpaper_preview = 2130903060;
    public static final int activity_welfare = 2130903061;
    public static final int activity_wordpasswordlock_create_password = 2130903062;
    public static final int banner_layout = 2130903063;
    public static final int choose_locker_layout = 2130903064;
    public static final int choose_plugin_layout = 2130903065;
    public static final int choose_sticker_resource_layout = 2130903066;
    public static final int choose_time_layout = 2130903067;
    public static final int choose_wallpaper_layout = 2130903068;
    public static final int couple_lock_view = 2130903069;
    public static final int couple_setting_lock_view = 2130903070;
    /**
     * custom_notification is entry 175 (0x7F0300AF), out of alphabetical place. Together with
     * gglm_main_view and product_dialog_show, it comes after the last in-order entry, so the
     * field-order rule above does not hold for these three.
     */
    public static final int custom_notification = 2130903215;
    public static final int dialog_choose_lock_sound_layout = 2130903071;
    public static final int dialog_choose_unlock_sound_layout = 2130903072;
    public static final int dialog_contribute_layout = 2130903073;
    public static final int dialog_edittext_layout = 2130903074;
    public static final int dialog_hollowwords_layout = 2130903075;
    public static final int dialog_share_layout = 2130903076;
    public static final int dialog_timer_layout = 2130903077;
    public static final int dialog_tips_layout = 2130903078;
    public static final int dialog_upload_failed_layout = 2130903079;
    public static final int dialog_upload_layout = 2130903080;
    public static final int dialog_upload_secceed_layout = 2130903081;
    public static final int edittext_layout = 2130903082;
    public static final int fragment_featured = 2130903083;
    public static final int fragment_find_theme = 2130903084;
    public static final int fragment_foot_refresh_layout = 2130903085;
    public static final int fragment_more = 2130903086;
    public static final int fragment_theme = 2130903087;
    public static final int fragment_wallpaper = 2130903088;
    /**
     * This is entry 176 (0x7F0300B0), out of its alphabetical place.
     */
    public static final int gglm_main_view = 2130903216;
    public static final int gridview_item_choose_sticker = 2130903089;
    public static final int gridview_item_choose_wallpaper = 2130903090;
    public static final int gridview_item_effect = 2130903091;
    public static final int gridview_item_featured = 2130903092;
    public static final int gridview_item_featured_title = 2130903093;
    public static final int gridview_item_locker = 2130903094;
    public static final int gridview_item_paper_detail = 2130903095;
    public static final int gridview_item_shape = 2130903096;
    public static final int gridview_item_sticker_resource = 2130903097;
    public static final int gridview_item_theme = 2130903098;
    public static final int gridview_item_wallpaper = 2130903099;
    public static final int image_sticker_edit_layout = 2130903100;
    public static final int imagepassword_locker_layout = 2130903101;
    public static final int listview_ad_item_layout = 2130903102;
    public static final int listview_item_boon = 2130903103;
    public static final int listview_item_words = 2130903104;
    public static final int loading_layout = 2130903105;
    public static final int love_locker_layout = 2130903106;
    public static final int nine_pattern_locker_layout = 2130903107;
    public static final int notification_layout = 2130903108;
    public static final int paper_setting_layout = 2130903109;
    public static final int password_layout = 2130903110;
    public static final int pattern_locker_textview = 2130903111;
    public static final int plugin_choose_word_layout = 2130903112;
    public static final int plugin_color_view = 2130903113;
    public static final int plugin_font_gridview_item = 2130903114;
    public static final int plugin_font_view = 2130903115;
    public static final int plugin_hollowwords_layout = 2130903116;
    public static final int plugin_light_view = 2130903117;
    public static final int plugin_phone_sms_layout = 2130903118;
    public static final int plugin_setting_layout = 2130903119;
    public static final int plugin_shape_gridview_item = 2130903120;
    public static final int plugin_shape_view = 2130903121;
    public static final int plugin_size_view = 2130903122;
    public static final int plugin_status_layout = 2130903123;
    public static final int plugin_status_view = 2130903124;
    public static final int plugin_text_layout = 2130903125;
    public static final int plugin_textedit_layout = 2130903126;
    public static final int plugin_textsize_view = 2130903127;
    /**
     * This is entry 177 (0x7F0300B1), the highest layout entry here and out of its alphabetical
     * place.
     */
    public static final int product_dialog_show = 2130903217;
    public static final int slide_lock_view = 2130903128;
    public static final int slide_setting_lock_view = 2130903129;
    public static final int splash = 2130903130;
    public static final int text_setting_layout = 2130903131;
    public static final int toast_simple = 2130903132;
    public static final int twelve_pattern_locker_layout = 2130903133;
    public static final int umeng_comm_account_setting = 2130903134;
    public static final int umeng_comm_action_layout = 2130903135;
    public static final int umeng_comm_active_user_item = 2130903136;
    public static final int umeng_comm_active_user_layout = 2130903137;
    public static final int umeng_comm_at_friend_lv_item = 2130903138;
    public static final int umeng_comm_at_friends_layout = 2130903139;
    public static final int umeng_comm_comment_layout = 2130903140;
    public static final int umeng_comm_community_frag_layout = 2130903141;
    public static final int umeng_comm_divide_line = 2130903142;
    public static final int umeng_comm_empty_view = 2130903143;
    public static final int umeng_comm_feed_detail = 2130903144;
    public static final int umeng_comm_feed_lv_item = 2130903145;
    public static final int umeng_comm_feeds_activity = 2130903146;
    public static final int umeng_comm_feeds_follow = 2130903147;
    public static final int umeng_comm_feeds_frgm_layout = 2130903148;
    public static final int umeng_comm_find_layout = 2130903149;
    public static final int umeng_comm_followed_topic_lv_item = 2130903150;
    public static final int umeng_comm_followed_user_layout = 2130903151;
    public static final int umeng_comm_followed_user_lv_item = 2130903152;
    public static final int umeng_comm_fragment_title = 2130903153;
    public static final int umeng_comm_friends_frag = 2130903154;
    public static final int umeng_comm_friends_item = 2130903155;
    public static final int umeng_comm_gender_select = 2130903156;
    public static final int umeng_comm_guide_activity = 2130903157;
    public static final int umeng_comm_image_browser = 2130903158;
    public static final int umeng_comm_image_selected_item = 2130903159;
    public static final int umeng_comm_images_gv = 2130903160;
    public static final int umeng_comm_img_browser_layout = 2130903161;
    public static final int umeng_comm_listview = 2130903162;
    public static final int umeng_comm_listview_footer = 2130903163;
    public static final int umeng_comm_loadding_dialog = 2130903164;
    public static final int umeng_comm_login_dialog = 2130903165;
    public static final int umeng_comm_msg_comment = 2130903166;
    public static final int umeng_comm_msg_comment_footer = 2130903167;
    public static final int umeng_comm_msg_comment_item = 2130903168;
    public static final int umeng_comm_no_data = 2130903169;
    public static final int umeng_comm_pic_clip = 2130903170;
    public static final int umeng_comm_post_feed_layout = 2130903171;
    public static final int umeng_comm_post_image_prev = 2130903172;
    public static final int umeng_comm_progressbar = 2130903173;
    public static final int umeng_comm_push_setting = 2130903174;
    public static final int umeng_comm_radio_button_item = 2130903175;
    public static final int umeng_comm_recommend_user_layout = 2130903176;
    public static final int umeng_comm_relative_user_gallery_item = 2130903177;
    public static final int umeng_comm_search = 2130903178;
    public static final int umeng_comm_search_activity = 2130903179;
    public static final int umeng_comm_search_header_view = 2130903180;
    public static final int umeng_comm_select_images_gv_item = 2130903181;
    public static final int umeng_comm_setting = 2130903182;
    public static final int umeng_comm_setting_activity = 2130903183;
    public static final int umeng_comm_setting_title_bar = 2130903184;
    public static final int umeng_comm_title_layout = 2130903185;
    public static final int umeng_comm_topic_detail_layout = 2130903186;
    public static final int umeng_comm_topic_info = 2130903187;
    public static final int umeng_comm_topic_recommend = 2130903188;
    public static final int umeng_comm_topic_search = 2130903189;
    public static final int umeng_comm_topic_search_title_bar = 2130903190;
    public static final int umeng_comm_topic_select = 2130903191;
    public static final int umeng_comm_user_info_layout = 2130903192;
    public static final int umeng_fb_activity_conversation = 2130903193;
    public static final int umeng_fb_activity_help = 2130903194;
    public static final int umeng_fb_audio_dialog = 2130903195;
    public static final int umeng_fb_contact = 2130903196;
    public static final int umeng_fb_contact_spinner = 2130903197;
    public static final int umeng_fb_fragment = 2130903198;
    public static final int umeng_fb_fragment_question = 2130903199;
    public static final int umeng_fb_image_dialog = 2130903200;
    public static final int umeng_fb_input_contact = 2130903201;
    public static final int umeng_fb_input_conversation = 2130903202;
    public static final int umeng_fb_input_conversation_audio = 2130903203;
    public static final int umeng_fb_reply_item_audio = 2130903204;
    public static final int umeng_fb_reply_item_image = 2130903205;
    public static final int umeng_fb_reply_item_text = 2130903206;
    public static final int umeng_fb_welcome_item = 2130903207;
    public static final int umeng_socialize_oauth_dialog = 2130903208;
    public static final int umeng_socialize_titile_bar = 2130903209;
    public static final int viewpager_item_theme = 2130903210;
    public static final int wallpaper_paper_view = 2130903211;
    public static final int window_dp = 2130903212;
    public static final int wordlock_setting_layout = 2130903213;
    public static final int wordpassword_locker_layout = 2130903214;

    public R$layout() {
    }
}
