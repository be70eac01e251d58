package com.norleno.activity.lenovo;

public final class R {

    public static final class anim {
        public static final int activity_in = 2130968576;
        public static final int activity_out = 2130968577;
        public static final int fade_in_fast = 2130968578;
        public static final int fade_out = 2130968579;
        public static final int fade_out_fast = 2130968580;
        public static final int in_from_bottom = 2130968581;
        public static final int in_from_left = 2130968582;
        public static final int in_from_right = 2130968583;
        public static final int in_from_top = 2130968584;
        public static final int interpolator_cycle = 2130968585;
        public static final int out_to_bottom = 2130968586;
        public static final int out_to_left = 2130968587;
        public static final int out_to_right = 2130968588;
        public static final int out_to_top = 2130968589;
        public static final int shake_x = 2130968590;
        public static final int umeng_comm_image_browser_in = 2130968591;
        public static final int umeng_comm_image_browser_out = 2130968592;
        public static final int umeng_fb_audio_play_anim = 2130968593;
        public static final int umeng_fb_dialog_enter_anim = 2130968594;
        public static final int umeng_fb_dialog_exit_anim = 2130968595;
        public static final int umeng_socialize_fade_in = 2130968596;
        public static final int umeng_socialize_fade_out = 2130968597;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968598;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968599;
    }

    public static final class array {
        public static final int month = 2131427329;
        public static final int week = 2131427328;
        public static final int umeng_comm_topic_detail_tabs = 2131427330;
        public static final int umeng_comm_feed_titles = 2131427331;
        public static final int umeng_fb_contact_type_array = 2131427332;
        public static final int umeng_fb_contact_key_array = 2131427333;
        public static final int umeng_fb_tabs_title = 2131427334;
    }

    public static final class attr {
        public static final int roundWidth = 2130771968;
        public static final int roundHeight = 2130771969;
        public static final int style = 2130771970;
        public static final int fadeEnabled = 2130771971;
        public static final int outlineEnabled = 2130771972;
        public static final int outlineColor = 2130771973;
        public static final int BreatheColor = 2130771974;
        public static final int circleColor = 2130771975;
        public static final int gravity = 2130771976;
        public static final int gridViewStyle = 2130771977;
        public static final int listSelector = 2130771978;
        public static final int drawSelectorOnTop = 2130771979;
        public static final int stackFromBottom = 2130771980;
        public static final int scrollingCache = 2130771981;
        public static final int transcriptMode = 2130771982;
        public static final int cacheColorHint = 2130771983;
        public static final int smoothScrollbar = 2130771984;
        public static final int scrollDirectionPortrait = 2130771985;
        public static final int scrollDirectionLandscape = 2130771986;
        public static final int twoway_horizontalSpacing = 2130771987;
        public static final int twoway_verticalSpacing = 2130771988;
        public static final int stretchMode = 2130771989;
        public static final int columnWidth = 2130771990;
        public static final int rowHeight = 2130771991;
        public static final int numColumns = 2130771992;
        public static final int numRows = 2130771993;
        public static final int borderWidth = 2130771994;
        public static final int offBorderColor = 2130771995;
        public static final int offColor = 2130771996;
        public static final int onColor = 2130771997;
        public static final int spotColor = 2130771998;
        public static final int animate = 2130771999;
        public static final int horizontalSpacing = 2130772000;
        public static final int verticalSpacing = 2130772001;
        public static final int orientation = 2130772002;
        public static final int debugDraw = 2130772003;
        public static final int layout_newLine = 2130772004;
        public static final int layout_horizontalSpacing = 2130772005;
        public static final int layout_verticalSpacing = 2130772006;
        public static final int src = 2130772007;
        public static final int editable = 2130772008;
        public static final int frameColor = 2130772009;
        public static final int frameWidth = 2130772010;
        public static final int framePadding = 2130772011;
        public static final int degree = 2130772012;
        public static final int scale = 2130772013;
        public static final int controlDrawable = 2130772014;
        public static final int controlLocation = 2130772015;
        public static final int circleRadius = 2130772016;
        public static final int circleMarginTop = 2130772017;
        public static final int circleMargin = 2130772018;
    }

    public static final class color {
        public static final int black = 2131165184;
        public static final int white = 2131165185;
        public static final int grey = 2131165186;
        public static final int play_gray = 2131165187;
        public static final int trans_white = 2131165188;
        public static final int trans_black = 2131165189;
        public static final int trans_35_black = 2131165190;
        public static final int trans_90_black = 2131165191;
        public static final int trans_90_white = 2131165192;
        public static final int trans_75_black = 2131165193;
        public static final int trans_75_white = 2131165194;
        public static final int trans_50_white = 2131165195;
        public static final int trans_35_white = 2131165196;
        public static final int red = 2131165197;
        public static final int red_pressed = 2131165198;
        public static final int main_background_color = 2131165199;
        public static final int main_title_bar_color = 2131165200;
        public static final int main_tab_background_color = 2131165201;
        public static final int main_tab_text_color = 2131165202;
        public static final int translucent = 2131165203;
        public static final int more_background_overlay = 2131165204;
        public static final int diy_tab_background_color = 2131165205;
        public static final int transparent = 2131165206;
        public static final int about_text_line = 2131165207;
        public static final int setting_text_gray = 2131165208;
        public static final int setting_line_gray = 2131165209;
        public static final int setting_gray_textbackground = 2131165210;
        public static final int setting_text_little = 2131165211;
        public static final int setting_text_background = 2131165212;
        public static final int setting_little_text = 2131165213;
        public static final int setting_little_annotation = 2131165214;
        public static final int seekbar_background = 2131165215;
        public static final int seekbar_progress = 2131165216;
        public static final int primary_textcolor = 2131165217;
        public static final int secondary_textcolor = 2131165218;
        public static final int dialog_message_color = 2131165219;
        public static final int guide_little_text = 2131165220;
        public static final int green = 2131165221;
        public static final int green_pressed = 2131165222;
        public static final int wallpaper_list_title = 2131165223;
        public static final int diy_text_gray = 2131165224;
        public static final int paper_preview_textcolor = 2131165225;
        public static final int about_button_text_color = 2131165226;
        public static final int umeng_fb_color_btn_pressed = 2131165227;
        public static final int umeng_fb_color_btn_normal = 2131165228;
        public static final int edit_buttom_secondary_bg = 2131165229;
        public static final int edit_buttom_first_bg = 2131165230;
        public static final int colorpicker_bg = 2131165231;
        public static final int banner_bg = 2131165232;
        public static final int blue = 2131165233;
        public static final int item_pressed_color = 2131165234;
        public static final int umeng_comm_comments_bg = 2131165235;
        public static final int umeng_comm_color_group = 2131165236;
        public static final int umeng_comm_list_item_textcolor = 2131165237;
        public static final int umeng_comm_list_item_bgcolor = 2131165238;
        public static final int umeng_comm_divider = 2131165239;
        public static final int umeng_comm_text_time = 2131165240;
        public static final int umeng_comm_text_title = 2131165241;
        public static final int umeng_comm_text_friends_list = 2131165242;
        public static final int umeng_comm_text_share_content = 2131165243;
        public static final int umeng_comm_ucenter_bg = 2131165244;
        public static final int umeng_comm_text_ucenter = 2131165245;
        public static final int umeng_comm_edit_bg = 2131165246;
        public static final int umeng_comm_grid_divider_line = 2131165247;
        public static final int umeng_comm_linked_text = 2131165248;
        public static final int umeng_comm_text_color_origin = 2131165249;
        public static final int umeng_comm_text_topic_light_color = 2131165250;
        public static final int umeng_comm_text_user_topic_light_color = 2131165251;
        public static final int umeng_comm_wrapper_text_color = 2131165252;
        public static final int umeng_comm_text_default_color = 2131165253;
        public static final int umeng_comm_text_seach_color = 2131165254;
        public static final int umeng_comm_user_center_title_color = 2131165255;
        public static final int umeng_comm_setting_center_title_color = 2131165256;
        public static final int umeng_comm_loction_text_color = 2131165257;
        public static final int umeng_comm_feed_layout_bg_color = 2131165258;
        public static final int umeng_comm_white_color = 2131165259;
        public static final int umeng_comm_skip_text_color = 2131165260;
        public static final int umeng_comm_topic_tip_bg = 2131165261;
        public static final int umeng_comm_lv_header_color1 = 2131165262;
        public static final int umeng_comm_lv_header_color2 = 2131165263;
        public static final int umeng_comm_lv_header_color3 = 2131165264;
        public static final int umeng_comm_lv_header_color4 = 2131165265;
        public static final int umeng_comm_clip_image_paint = 2131165266;
        public static final int radio_button_selected_color = 2131165267;
        public static final int radio_button_unselected_color = 2131165268;
        public static final int umeng_comm_radio_stroke_color = 2131165269;
        public static final int umeng_comm_seach_bg_color = 2131165270;
        public static final int umeng_fb_lightblue = 2131165271;
        public static final int umeng_fb_gray = 2131165272;
        public static final int umeng_fb_line = 2131165273;
        public static final int umeng_fb_secondary_text_light = 2131165274;
        public static final int umeng_fb_white = 2131165275;
        public static final int umeng_fb_audo_dialog_bg = 2131165276;
        public static final int umeng_fb_tab_bg_pressed = 2131165277;
        public static final int umeng_fb_background = 2131165278;
        public static final int umeng_socialize_comments_bg = 2131165279;
        public static final int umeng_socialize_color_group = 2131165280;
        public static final int umeng_socialize_list_item_textcolor = 2131165281;
        public static final int umeng_socialize_list_item_bgcolor = 2131165282;
        public static final int umeng_socialize_divider = 2131165283;
        public static final int umeng_socialize_text_time = 2131165284;
        public static final int umeng_socialize_text_title = 2131165285;
        public static final int umeng_socialize_text_friends_list = 2131165286;
        public static final int umeng_socialize_text_share_content = 2131165287;
        public static final int umeng_socialize_ucenter_bg = 2131165288;
        public static final int umeng_socialize_text_ucenter = 2131165289;
        public static final int umeng_socialize_edit_bg = 2131165290;
        public static final int umeng_socialize_grid_divider_line = 2131165291;
        public static final int umeng_comm_toogle_color = 2131165292;
        public static final int white_50_transparent = 2131165293;
    }

    public static final class dimen {
        public static final int main_title_bar_min_height = 2131230720;
        public static final int main_title_bar_font_size = 2131230721;
        public static final int tab_min_height = 2131230722;
        public static final int tab_float_button_size = 2131230723;
        public static final int tab_button_font_size = 2131230724;
        public static final int plugin_tab_button_font_size = 2131230725;
        public static final int tab_button_padding_drawable = 2131230726;
        public static final int more_button_font_size = 2131230727;
        public static final int activity_horizontal_margin = 2131230728;
        public static final int activity_vertical_margin = 2131230729;
        public static final int diy_tab_button_font_size = 2131230730;
        public static final int dialog_width = 2131230731;
        public static final int lock_patternview_width = 2131230732;
        public static final int lock_patternview_12_height = 2131230733;
        public static final int about_logo_size = 2131230734;
        public static final int about_logo_size_half = 2131230735;
        public static final int color_circle_width = 2131230736;
        public static final int controller_min_height = 2131230737;
        public static final int defaultStickerTextSize = 2131230738;
        public static final int defaultStickerImageWidth = 2131230739;
        public static final int statusbar_textsize = 2131230740;
        public static final int default_time_textsize = 2131230741;
        public static final int default_time_textsize_2 = 2131230742;
        public static final int upload_dialog_margin_top = 2131230743;
        public static final int min_toast_width = 2131230744;
        public static final int word_lock_height = 2131230745;
        public static final int word_lock_width = 2131230746;
        public static final int text_big12_size = 2131230747;
        public static final int text_big13_size = 2131230748;
        public static final int text_big14_size = 2131230749;
        public static final int text_big15_size = 2131230750;
        public static final int text_big16_size = 2131230751;
        public static final int text_big18_size = 2131230752;
        public static final int image_item_heght = 2131230753;
        public static final int image_item_padding = 2131230754;
        public static final int image_item_space = 2131230755;
        public static final int umeng_fb_item_height = 2131230756;
        public static final int umeng_fb_item_content_size = 2131230757;
        public static final int umeng_fb_item_time_size = 2131230758;
        public static final int umeng_fb_item_line_height = 2131230759;
        public static final int umeng_fb_spinner_padding_left = 2131230760;
        public static final int umeng_fb_record_btn_text_size = 2131230761;
        public static final int umeng_fb_normal_size = 2131230762;
        public static final int alphabet_size = 2131230763;
        public static final int umeng_socialize_pad_window_height = 2131230764;
        public static final int umeng_socialize_pad_window_width = 2131230765;
    }

    public static final class layout {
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
        public static final int custom_notification = 2130903215;
        public static final int gglm_main_view = 2130903216;
        public static final int product_dialog_show = 2130903217;
    }

    /**
     * Raw resource IDs generated from the resource set. Each value must match the packaged resource
     * table, so edits made by hand here break the lookup.
     */
    public static final class raw {
        public static final int daemon = 2131099648;
        public static final int lock_1 = 2131099649;
        public static final int lock_2 = 2131099650;
        public static final int lock_3 = 2131099651;
        public static final int lock_4 = 2131099652;
        public static final int lock_5 = 2131099653;
        public static final int lock_iphone = 2131099654;
        public static final int unlock_baojian = 2131099655;
        public static final int unlock_boli = 2131099656;
        public static final int unlock_dingdong = 2131099657;
        public static final int unlock_kaimen = 2131099658;
        public static final int unlock_shuidi1 = 2131099659;
        public static final int unlock_shuidi2 = 2131099660;
        public static final int unlock_shuidi3 = 2131099661;
        public static final int unlock_shuidi4 = 2131099662;
        public static final int unlock_shuidi5 = 2131099663;

        public raw() {
        }
    }

    /**
     * Style IDs. The fields are sorted by name, but the IDs follow resource table order. Don't infer
     * one ID from its neighbour; for example, Theme_UMDialog is lower than Theme_UMDefault.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131492864;
        public static final int AppTheme = 2131492865;
        public static final int CustomCheckboxTheme = 2131492869;
        public static final int FakeTheme = 2131492867;
        public static final int NoAnimation = 2131492868;
        public static final int PickerDialogStyle = 2131492870;
        public static final int Theme_UMDefault = 2131492890;
        public static final int Theme_UMDialog = 2131492889;
        public static final int TranslucentTheme = 2131492866;
        public static final int TransparentDialogTheme = 2131492873;
        public static final int UmengCheckboxStyle = 2131492876;
        public static final int customDialog = 2131492877;
        public static final int iStyleGreenButton = 2131492895;
        public static final int idialog = 2131492896;
        public static final int main_tab_button = 2131492871;
        public static final int myTransparent = 2131492894;
        public static final int sticker_resource_tab_style = 2131492872;
        public static final int umeng_comm_dialog_fullscreen = 2131492874;
        public static final int umeng_comm_dialog_wrap_content = 2131492875;
        public static final int umeng_comm_image_browser = 2131492878;
        public static final int umeng_comm_segment_radioButton = 2131492879;
        public static final int umeng_dialog_fullscreen = 2131492887;
        public static final int umeng_fb_image_dialog_anim = 2131492881;
        public static final int umeng_fb_speech_dialog_style = 2131492880;
        public static final int umeng_socialize_action_bar_item_im = 2131492883;
        public static final int umeng_socialize_action_bar_item_tv = 2131492884;
        public static final int umeng_socialize_action_bar_itemlayout = 2131492882;
        public static final int umeng_socialize_dialog_anim_fade = 2131492888;
        public static final int umeng_socialize_dialog_animations = 2131492885;
        public static final int umeng_socialize_divider = 2131492891;
        public static final int umeng_socialize_edit_padding = 2131492893;
        public static final int umeng_socialize_list_item = 2131492892;
        public static final int umeng_socialize_popup_dialog = 2131492886;

        public style() {
        }
    }

    public static final class styleable {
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

        public styleable() {
        }
    }

    /**
     * XML resource IDs generated from the resource set. They must stay in step with the packaged
     * resources.
     */
    public static final class xml {
        public static final int my_admin = 2131034112;
        public static final int system_notification_config = 2131034113;

        public xml() {
        }
    }
}
