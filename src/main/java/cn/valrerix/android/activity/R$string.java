/*
 * Declares, as public static final int constants, the integer ids of the app's string resources,
 * one field per string name, with no methods and no state that changes. Code refers to a string by
 * its field here, and the platform's resource lookup, such as Resources.getString(int), turns the
 * id into text for the current configuration. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it. These values and the compiled resource table
 * must therefore agree when the app is built, not when it runs.
 */
package cn.valrerix.android.activity;

/**
 * String resource ids.
 */
public final class R$string {

    /**
     * get_push is 2131361920, one above start_locksreen's 2131361919, yet it is declared first.
     * Declaration order carries no meaning in this class, so sorting or regrouping the fields
     * leaves every id unchanged.
     */
    public static final int get_push = 2131361920;

    public static final int start_locksreen = 2131361919;

    public static final int allow_push_wifi = 2131361921;

    public static final int initialize = 2131361922;

    public static final int other = 2131361923;

    public static final int share_lockscreen = 2131361924;

    public static final int give_good_comment = 2131361925;

    public static final int clear = 2131361926;

    public static final int clear_done = 2131361927;

    public static final int about_our = 2131361928;

    /**
     * discuss holds 2131361931, while the two fields after it hold 2131361929 and 2131361930.
     * Guessing an id from the lines around it gives wrong answers, so always read the value next
     * to the name.
     */
    public static final int discuss = 2131361931;

    public static final int question = 2131361929;

    public static final int good_comment = 2131361930;

    public static final int calendar = 2131361932;

    public static final int checkupdate = 2131361934;

    public static final int common_problem = 2131361935;

    public static final int question_text = 2131361933;

    public static final int share_fail = 2131361936;

    public static final int share_cancle = 2131361937;

    public static final int cancle = 2131361938;

    public static final int comfrim = 2131361939;

    public static final int share_qq_content = 2131361940;

    public static final int start_lock = 2131361941;

    public static final int setting_help = 2131361942;

    public static final int setting_first_set = 2131361943;

    public static final int setting_first_set_content = 2131361944;

    /**
     * Another local swap: setting_accessibility is 2131361946, and setting_notification_listener,
     * declared after it, is 2131361945.
     */
    public static final int setting_accessibility = 2131361946;

    public static final int setting_notification_listener = 2131361945;

    public static final int webview_detail = 2131361947;

    public static final int webview_play = 2131361948;

    public static final int setting_play_onkeylock_content = 2131361949;

    public static final int setting_play_onkeylock = 2131361950;

    public static final int wechat = 2131361951;

    public static final int wechat_moment = 2131361952;

    public static final int qq = 2131361953;

    public static final int qzone = 2131361954;

    public static final int contribute = 2131361955;

    public static final int tieba = 2131361956;

    public static final int home = 2131361957;

    /**
     * weibo is 2131361959 and qq_group, declared after it, is 2131361958. Both sit below more's
     * 2131361960, which is declared four lines later.
     */
    public static final int weibo = 2131361959;

    public static final int qq_group = 2131361958;

    /**
     * work_contact is declared first but holds the highest of the three work_ ids. work_name is
     * 2131361961, work_author is 2131361962 and work_contact is 2131361963.
     */
    public static final int work_contact = 2131361963;

    public static final int work_name = 2131361961;

    public static final int work_author = 2131361962;

    public static final int more = 2131361960;

    /**
     * about is 2131361911, which is 53 below about_info's 2131361964. Its value places it between
     * setting (2131361910) and feedback (2131361912), which are declared near the end of the
     * class.
     */
    public static final int about = 2131361911;

    public static final int about_info = 2131361964;

    public static final int try_again = 2131361965;

    public static final int plugin_size_title = 2131361966;

    public static final int plugin_size_low = 2131361967;

    public static final int plugin_size_high = 2131361968;

    public static final int font_show1 = 2131361969;

    public static final int font_show2 = 2131361970;

    public static final int font_size = 2131361971;

    /**
     * guide_title_content is 2131361973 and guide_first_title, declared after it, is 2131361972.
     * The remaining guide_ fields step up by one from 2131361974.
     */
    public static final int guide_title_content = 2131361973;

    public static final int guide_first_title = 2131361972;

    public static final int guide_open_window = 2131361974;

    public static final int guide_open_window_content = 2131361975;

    public static final int guide_startself = 2131361976;

    public static final int guide_startself_content = 2131361977;

    public static final int guide_offsystem = 2131361978;

    public static final int guide_offsystem_content = 2131361979;

    public static final int guide_create_lock_shortcut = 2131361980;

    public static final int finish = 2131361981;

    public static final int special_set = 2131361982;

    public static final int please_turn_off_null = 2131361983;

    public static final int turn_off_system_lockscreen = 2131361984;

    public static final int guide_failed = 2131361985;

    /**
     * loading (2131361986), umeng_comm_loading (2131362040) and the other loading id at 2131362284
     * are three separate entries. Choosing one of them selects a different string, whatever the
     * text turns out to be.
     */
    public static final int loading = 2131361986;

    public static final int network_error = 2131361987;

    public static final int page_end = 2131361988;

    public static final int save_to_phone = 2131361989;

    /**
     * share (2131361990) is a different id from button_share (2131361811), share_to (2131361880)
     * and umeng_socialize_share (2131362283), so they are not interchangeable in a lookup.
     */
    public static final int share = 2131361990;

    public static final int paper_hot = 2131361991;

    public static final int paper_2 = 2131361992;

    public static final int paper_famous = 2131361993;

    public static final int paper_beutiful = 2131361994;

    public static final int paper_game = 2131361995;

    public static final int paper_youth = 2131361996;

    public static final int long_click_to_download = 2131361997;

    public static final int download_fail_try_again = 2131361998;

    public static final int wallpaper_save_to_nature = 2131361999;

    public static final int play_title = 2131362000;

    public static final int please_search_and_add = 2131362001;

    public static final int about_thankyou = 2131362002;

    public static final int more_change = 2131362003;

    public static final int open_album = 2131362004;

    public static final int text_image = 2131362005;

    public static final int sticker_hot = 2131362006;

    public static final int sticker_cartoon = 2131362007;

    public static final int sticker_star = 2131362008;

    public static final int sticker_character = 2131362009;

    public static final int sticker_emotion = 2131362010;

    public static final int setting_text_guide_startself_v6 = 2131362011;

    public static final int share_weibo_content = 2131362012;

    public static final int accessibility_title = 2131362013;

    public static final int accessibility_desc = 2131362014;

    /**
     * From here the ids climb by exactly one per declaration. umeng_comm_login is 2131362015, and
     * each following umeng_comm_ field adds one up to umeng_comm_name at 2131362185, giving 171
     * names in a row.
     */
    public static final int umeng_comm_login = 2131362015;

    public static final int umeng_comm_login_statement = 2131362016;

    public static final int umeng_comm_new_post = 2131362017;

    public static final int umeng_comm_edittext_hint = 2131362018;

    public static final int umeng_comm_3rdparty_login = 2131362019;

    public static final int umeng_comm_username = 2131362020;

    public static final int umeng_comm_posted_msg = 2131362021;

    public static final int umeng_comm_followed_topic = 2131362022;

    public static final int umeng_comm_followed_user = 2131362023;

    public static final int umeng_comm_my_fans = 2131362024;

    public static final int umeng_comm_topic_followed = 2131362025;

    public static final int umeng_comm_follow_topic = 2131362026;

    public static final int umeng_comm_search_hint = 2131362027;

    public static final int umeng_comm_search_topic_failed = 2131362028;

    public static final int umeng_comm_search_key = 2131362029;

    public static final int umeng_comm_search_keyword_input = 2131362030;

    public static final int umeng_comm_fetching_topics = 2131362031;

    public static final int umeng_comm_ok = 2131362032;

    public static final int umeng_comm_preview = 2131362033;

    public static final int umeng_comm_friends = 2131362034;

    public static final int umeng_comm_lastes_friends = 2131362035;

    /**
     * This field is separate from pull_to_refresh_tap_label further down, which is 2131362227.
     * Both names end in tap_label but point at different entries, so the text behind one can
     * differ from the other.
     */
    public static final int umeng_comm_pull_to_refresh_tap_label = 2131362036;

    public static final int umeng_comm_user_follow = 2131362037;

    public static final int umeng_comm_cancel_follow = 2131362038;

    public static final int umeng_comm_load_more = 2131362039;

    public static final int umeng_comm_loading = 2131362040;

    public static final int umeng_comm_comment_load_more = 2131362041;

    /**
     * umeng_comm_cancel is one of several cancel-like ids. The others are a_cancel (2131361800),
     * cancle (2131361938), umeng_comm_text_cancel (2131362126) and umeng_socialize_cancel_btn_str
     * (2131362279). Each is its own entry, so swapping one for another in a caller looks up a
     * different string.
     */
    public static final int umeng_comm_cancel = 2131362042;

    public static final int umeng_comm_prev = 2131362043;

    public static final int umeng_comm_camera = 2131362044;

    public static final int umeng_comm_image_overflow = 2131362045;

    public static final int umeng_comm_delete_feed = 2131362046;

    public static final int umeng_comm_this_feed = 2131362047;

    public static final int umeng_comm_post_comment_success = 2131362048;

    public static final int umeng_comm_post_comment_failed = 2131362049;

    public static final int umeng_comm_delete_comment = 2131362050;

    public static final int umeng_comm_delete_photo = 2131362051;

    public static final int umeng_comm_desc = 2131362052;

    public static final int umeng_comm_topic_create_success = 2131362053;

    public static final int umeng_comm_topic_create_failed = 2131362054;

    public static final int umeng_comm_topic_follow_success = 2131362055;

    public static final int umeng_comm_topic_follow_failed = 2131362056;

    public static final int umeng_comm_topic_cancel_success = 2131362057;

    public static final int umeng_comm_topic_cancel_failed = 2131362058;

    public static final int umeng_comm_send_success = 2131362059;

    public static final int umeng_comm_send_ing = 2131362060;

    public static final int umeng_comm_send_failed = 2131362061;

    public static final int umeng_comm_topic_search_no_keyword = 2131362062;

    public static final int umeng_comm_logining = 2131362063;

    public static final int umeng_comm_nickname = 2131362064;

    public static final int umeng_comm_male = 2131362065;

    public static final int umeng_comm_female = 2131362066;

    public static final int umeng_comm_gender = 2131362067;

    public static final int umeng_comm_age = 2131362068;

    public static final int umeng_comm_telephone = 2131362069;

    public static final int umeng_comm_account_setting = 2131362070;

    public static final int umeng_comm_save = 2131362071;

    public static final int umeng_comm_search_friend = 2131362072;

    public static final int umeng_comm_search_location = 2131362073;

    public static final int umeng_comm_user_center = 2131362074;

    public static final int umeng_comm_user_center_no_name = 2131362075;

    public static final int umeng_comm_user_center_no_age = 2131362076;

    public static final int umeng_comm_user_center_no_age_valid = 2131362077;

    public static final int umeng_comm_follow_user_failed = 2131362078;

    public static final int umeng_comm_follow_user_success = 2131362079;

    public static final int umeng_comm_follow_cancel_failed = 2131362080;

    public static final int umeng_comm_follow_cancel_success = 2131362081;

    public static final int umeng_comm_my_friends = 2131362082;

    public static final int umeng_comm_content_invalid = 2131362083;

    public static final int umeng_comm_fetching_loc = 2131362084;

    public static final int umeng_comm_fetching_loc_failed = 2131362085;

    public static final int umeng_comm_load = 2131362086;

    public static final int umeng_comm_zero = 2131362087;

    public static final int umeng_comm_search = 2131362088;

    public static final int umeng_comm_load_complete = 2131362089;

    public static final int umeng_comm_req_failed = 2131362090;

    public static final int umeng_comm_followed_user_failed = 2131362091;

    public static final int umeng_comm_followed_no_user = 2131362092;

    public static final int umeng_comm_update_userinfo_failed = 2131362093;

    public static final int umeng_comm_update_info_success = 2131362094;

    public static final int umeng_comm_login_failed = 2131362095;

    public static final int umeng_comm_no_new_friends = 2131362096;

    public static final int umeng_comm_delete_failed = 2131362097;

    public static final int umeng_comm_delete_success = 2131362098;

    public static final int umeng_comm_setting_user = 2131362099;

    public static final int umeng_comm_update_user_info = 2131362100;

    public static final int umeng_comm_update_user_icon = 2131362101;

    public static final int umeng_comm_setting_msg = 2131362102;

    public static final int umeng_comm_setting = 2131362103;

    public static final int umeng_comm_setting_logout = 2131362104;

    public static final int umeng_comm_setting_push = 2131362105;

    public static final int umeng_comm_feed_detail = 2131362106;

    public static final int umeng_comm_parse_image_failed = 2131362107;

    public static final int umeng_comm_reply = 2131362108;

    public static final int umeng_comm_colon = 2131362109;

    public static final int umeng_comm_load_topic_failed = 2131362110;

    public static final int umeng_comm_not_have_more = 2131362111;

    public static final int umeng_comm_not_choose_image = 2131362112;

    public static final int umeng_comm_last_image = 2131362113;

    public static final int umeng_comm_first_image = 2131362114;

    public static final int umeng_comm_no_content = 2131362115;

    public static final int umeng_comm_load_userinfo_failed = 2131362116;

    public static final int umeng_comm_load_delete_failed = 2131362117;

    public static final int umeng_comm_load_delete_success = 2131362118;

    public static final int umeng_comm_liked = 2131362119;

    public static final int umeng_comm_like_failed = 2131362120;

    public static final int umeng_comm_like_success = 2131362121;

    public static final int umeng_comm_cancel_like_success = 2131362122;

    public static final int umeng_comm_cancel_like_failed = 2131362123;

    public static final int umeng_comm_load_failed = 2131362124;

    public static final int umeng_comm_text_confirm = 2131362125;

    public static final int umeng_comm_text_cancel = 2131362126;

    public static final int umeng_comm_text_load_more_db = 2131362127;

    public static final int umeng_comm_text_load_over = 2131362128;

    public static final int umeng_comm_text_my_location = 2131362129;

    public static final int umeng_comm_text_dont_show_location = 2131362130;

    public static final int umeng_comm_delete_feed_tips = 2131362131;

    public static final int umeng_comm_report_feed_tips = 2131362132;

    public static final int umeng_comm_text_spammer_success = 2131362133;

    public static final int umeng_comm_text_spammered = 2131362134;

    public static final int umeng_comm_text_spammer_failed = 2131362135;

    public static final int umeng_comm_text_login_modul = 2131362136;

    public static final int umeng_comm_feed_deleted = 2131362137;

    public static final int umeng_comm_data_empty = 2131362138;

    public static final int umeng_comm_logout_failed = 2131362139;

    public static final int umeng_comm_topic_no_desc = 2131362140;

    public static final int umeng_comm_data_failed = 2131362141;

    public static final int umeng_comm_overflow_tips = 2131362142;

    public static final int umeng_comm_http_conn_failed = 2131362143;

    public static final int umeng_comm_http_time_out = 2131362144;

    public static final int umeng_comm_write_sth = 2131362145;

    public static final int umeng_comm_no_topic = 2131362146;

    public static final int umeng_comm_login_user_invalid = 2131362147;

    public static final int umeng_comm_user_name_tips = 2131362148;

    public static final int umeng_comm_user_name_feed_invalid = 2131362149;

    public static final int umeng_comm_not_network = 2131362150;

    public static final int umeng_comm_no_push = 2131362151;

    public static final int umeng_comm_username_sensitive = 2131362152;

    public static final int umeng_comm_login_username_sensitive = 2131362153;

    public static final int umeng_comm_user_unusable = 2131362154;

    public static final int umeng_comm_origin_feed_delete = 2131362155;

    public static final int umeng_comm_duplicate_name = 2131362156;

    public static final int umeng_comm_before_save = 2131362157;

    public static final int umeng_comm_save_pic_success = 2131362158;

    public static final int umeng_comm_save_pic_failed = 2131362159;

    public static final int umeng_comm_feeds_num = 2131362160;

    public static final int umeng_comm_fans_num = 2131362161;

    public static final int umeng_comm_skip = 2131362162;

    public static final int umeng_comm_recommend_user = 2131362163;

    public static final int umeng_comm_recommend_friends = 2131362164;

    public static final int umeng_comm_recommend_topic = 2131362165;

    public static final int umeng_comm_topic_tip_male = 2131362166;

    public static final int umeng_comm_topic_tip_female = 2131362167;

    public static final int umeng_comm_find = 2131362168;

    public static final int umeng_comm_recommend = 2131362169;

    public static final int umeng_comm_other = 2131362170;

    public static final int umeng_comm_no_recommend_user = 2131362171;

    public static final int umeng_comm_no_follow_unfollow_myself = 2131362172;

    public static final int umeng_comm_topic_has_deleted = 2131362173;

    public static final int umeng_comm_relation_user = 2131362174;

    public static final int umeng_comm_all_msg = 2131362175;

    public static final int umeng_comm_all = 2131362176;

    public static final int umeng_comm_no_search_user = 2131362177;

    public static final int umeng_comm_no_search_feed = 2131362178;

    public static final int umeng_comm_no_recommend_topic = 2131362179;

    public static final int umeng_comm_search_content = 2131362180;

    public static final int umeng_comm_invalid_token = 2131362181;

    public static final int umeng_comm_search_view_hint = 2131362182;

    public static final int umeng_comm_dots = 2131362183;

    public static final int umeng_comm_content_short_tips = 2131362184;

    public static final int umeng_comm_name = 2131362185;

    /**
     * The umeng_fb_ fields continue the one-step run with no gap after umeng_comm_name's
     * 2131362185. They start at 2131362186 here and end at umeng_fb_questions_anwser's 2131362223,
     * 38 ids in declaration order.
     */
    public static final int umeng_fb_contact_info_hint = 2131362186;

    public static final int umeng_fb_back = 2131362187;

    public static final int umeng_fb_title = 2131362188;

    public static final int umeng_fb_write_contact_title = 2131362189;

    public static final int umeng_fb_change_contact_title = 2131362190;

    public static final int umeng_fb_contact_info = 2131362191;

    public static final int umeng_fb_send = 2131362192;

    public static final int umeng_fb_reply_content_default = 2131362193;

    public static final int umeng_fb_notification_ticker_text = 2131362194;

    public static final int umeng_fb_notification_content_formatter_single_msg = 2131362195;

    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131362196;

    public static final int umeng_fb_feedback = 2131362197;

    public static final int umeng_fb_contact_save = 2131362198;

    public static final int umeng_fb_time_right_now = 2131362199;

    public static final int umeng_fb_time_minutes_ago = 2131362200;

    public static final int umeng_fb_time_this_year_format = 2131362201;

    public static final int umeng_fb_time_pre_year_format = 2131362202;

    public static final int umeng_fb_contact_qq = 2131362203;

    public static final int umeng_fb_contact_email = 2131362204;

    public static final int umeng_fb_contact_phone = 2131362205;

    public static final int umeng_fb_contact_other = 2131362206;

    public static final int umeng_fb_send_fail = 2131362207;

    public static final int umeng_fb_sending = 2131362208;

    public static final int umeng_fb_contact_key_qq = 2131362209;

    public static final int umeng_fb_contact_key_email = 2131362210;

    public static final int umeng_fb_contact_key_phone = 2131362211;

    public static final int umeng_fb_contact_key_other = 2131362212;

    public static final int umeng_fb_press_speech = 2131362213;

    public static final int umeng_fb_release_send = 2131362214;

    public static final int umeng_fb_release_cancel = 2131362215;

    public static final int umeng_fb_slide_up_cancel = 2131362216;

    public static final int umeng_fb_record_time_short = 2131362217;

    public static final int umeng_fb_count_down = 2131362218;

    public static final int umeng_fb_record_fail = 2131362219;

    public static final int umeng_fb_no_record_permission = 2131362220;

    public static final int umeng_fb_please_select_picture = 2131362221;

    public static final int umeng_fb_questions_question = 2131362222;

    public static final int umeng_fb_questions_anwser = 2131362223;

    /**
     * The four pull_to_refresh_ ids take 2131362224 to 2131362227. They fill the slots between the
     * end of the umeng_fb_ run and the first umeng_socialize_ id, 2131362228, on the field right
     * after them.
     */
    public static final int pull_to_refresh_pull_label = 2131362224;

    public static final int pull_to_refresh_release_label = 2131362225;

    public static final int pull_to_refresh_refreshing_label = 2131362226;

    public static final int pull_to_refresh_tap_label = 2131362227;

    public static final int umeng_socialize_network_break_alert = 2131362228;

    public static final int umeng_socialize_comment = 2131362229;

    public static final int umeng_socialize_comment_detail = 2131362230;

    public static final int umeng_socialize_back = 2131362231;

    public static final int umeng_socialize_near_At = 2131362232;

    public static final int umeng_socialize_friends = 2131362233;

    public static final int umeng_socialize_send = 2131362234;

    public static final int umeng_socialize_tip_blacklist = 2131362235;

    public static final int umeng_socialize_tip_loginfailed = 2131362236;

    public static final int umeng_socialize_msg_sec = 2131362237;

    public static final int umeng_socialize_msg_min = 2131362238;

    public static final int umeng_socialize_msg_hor = 2131362239;

    public static final int umeng_socialize_ucenter_login_title_guide = 2131362240;

    public static final int umeng_socialize_ucenter_login_title_platform = 2131362241;

    public static final int umeng_socialize_share_content = 2131362242;

    public static final int umeng_socialize_login_qq = 2131362243;

    public static final int umeng_socialize_login = 2131362244;

    public static final int umeng_socialize_text_choose_account = 2131362245;

    public static final int umeng_socialize_text_authorize = 2131362246;

    public static final int umeng_socialize_text_unauthorize = 2131362247;

    public static final int umeng_socialize_text_ucenter = 2131362248;

    public static final int umeng_socialize_text_login_fail = 2131362249;

    public static final int umeng_socialize_text_comment_hint = 2131362250;

    public static final int umeng_socialize_text_friend_list = 2131362251;

    public static final int umeng_socialize_text_visitor = 2131362252;

    public static final int umeng_socialize_text_tencent_no_connection = 2131362253;

    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131362254;

    public static final int umeng_socialize_text_tencent_version_no_match = 2131362255;

    public static final int umeng_socialize_text_tencent_no_install = 2131362256;

    public static final int umeng_socialize_text_waitting = 2131362257;

    public static final int umeng_socialize_text_waitting_weixin = 2131362258;

    public static final int umeng_socialize_text_waitting_weixin_circle = 2131362259;

    public static final int umeng_socialize_text_waitting_yixin = 2131362260;

    public static final int umeng_socialize_text_waitting_yixin_circle = 2131362261;

    public static final int umeng_socialize_text_waitting_qq = 2131362262;

    public static final int umeng_socialize_text_waitting_qzone = 2131362263;

    public static final int umeng_socialize_text_waitting_redirect = 2131362264;

    public static final int umeng_socialize_text_waitting_message = 2131362265;

    public static final int umeng_socialize_text_loading_message = 2131362266;

    public static final int umeng_socialize_text_tencent_key = 2131362267;

    public static final int umeng_socialize_text_sina_key = 2131362268;

    public static final int umeng_socialize_text_qq_key = 2131362269;

    public static final int umeng_socialize_text_qq_zone_key = 2131362270;

    public static final int umeng_socialize_text_renren_key = 2131362271;

    public static final int umeng_socialize_text_douban_key = 2131362272;

    public static final int umeng_socialize_text_weixin_key = 2131362273;

    public static final int umeng_socialize_text_weixin_circle_key = 2131362274;

    public static final int umeng_socialize_text_add_custom_platform = 2131362275;

    /**
     * This id's prefix differs from its neighbours, but its value, 2131362276, falls in the same
     * one-step run. It sits between umeng_socialize_text_add_custom_platform (2131362275) and
     * umeng_socialize_text_waitting_share (2131362277).
     */
    public static final int umeng_example_home_btn_plus = 2131362276;

    public static final int umeng_socialize_text_waitting_share = 2131362277;

    public static final int umeng_socialize_content_hint = 2131362278;

    public static final int umeng_socialize_cancel_btn_str = 2131362279;

    public static final int umeng_socialize_send_btn_str = 2131362280;

    public static final int umeng_socialize_img_des = 2131362281;

    public static final int umeng_socialize_fetch_info_failed = 2131362282;

    public static final int umeng_socialize_share = 2131362283;

    public static final int com_facebook_loading = 2131362284;

    /**
     * This umeng_comm_ field is declared apart from the others and holds 2131362285. That is
     * outside the 2131362015 to 2131362185 range of the main umeng_comm_ block, so a field's
     * prefix does not tell you its range.
     */
    public static final int umeng_comm_not_support = 2131362285;

    public static final int umeng_socialize_3rdparty_login = 2131362286;

    public static final int umeng_socialize_login_statement = 2131362287;

    public static final int umeng_socialize_load_userinfo = 2131362288;

    /**
     * APP_ID is a string resource id like its neighbours despite its upper-case name. The int
     * 2131362289 only selects an entry, and the text comes from the resource lookup.
     */
    public static final int APP_ID = 2131362289;

    /**
     * At 2131362290, APP_CHANNEL holds the largest value in the class. That is 16121357 below
     * Integer.MAX_VALUE (2147483647), so every id here stays a positive int.
     */
    public static final int APP_CHANNEL = 2131362290;

    /**
     * The a_ fields and toast_locker_not_add take the ten consecutive values 2131361792 to
     * 2131361801, the lowest ids in the class. The declarations from here to the end mostly ascend
     * by one, apart from the local swaps noted below.
     */
    public static final int a_install = 2131361792;
    public static final int a_uninstall = 2131361793;
    public static final int a_next = 2131361794;
    public static final int a_force_stop = 2131361795;
    public static final int a_force_stop1 = 2131361796;
    public static final int a_open = 2131361797;
    public static final int a_done = 2131361798;
    public static final int a_ok = 2131361799;
    public static final int a_cancel = 2131361800;
    public static final int toast_locker_not_add = 2131361801;

    public static final int lockpattern_recording_intro_header = 2131361802;

    public static final int lockpattern_recording_incorrect_too_short = 2131361803;

    public static final int lockpattern_need_to_confirm = 2131361804;

    public static final int lockpattern_need_to_unlock_wrong = 2131361805;

    public static final int lockpattern_recording_inprogress = 2131361806;

    public static final int lovelocker_password_setting_string = 2131361807;

    public static final int lovelocker_need_to_confirm = 2131361808;

    public static final int password_create_succsed = 2131361809;

    public static final int lovelocker_input_pass = 2131361810;

    /**
     * button_share through button_diy take 2131361811 to 2131361815. After them, button_rotate is
     * 2131361818 and button_shape is 2131361817. The skipped 2131361816 belongs to
     * no_locker_theme_tips, declared after both.
     */
    public static final int button_share = 2131361811;
    public static final int button_upload = 2131361812;
    public static final int button_competition = 2131361813;
    public static final int button_reset_pass = 2131361814;
    public static final int button_diy = 2131361815;
    public static final int button_rotate = 2131361818;
    public static final int button_shape = 2131361817;

    public static final int custom_lock_image_title = 2131361819;

    /**
     * no_locker_theme_tips holds 2131361816, the value that sits between button_diy and
     * button_shape. custom_lock_image_title, declared just above it, is 2131361819, so value and
     * position differ here as well.
     */
    public static final int no_locker_theme_tips = 2131361816;

    public static final int setup_password_tips = 2131361820;

    public static final int locker_saving_tips = 2131361821;

    public static final int trans_perent_0 = 2131361822;

    public static final int trans_perent_100 = 2131361823;

    public static final int hour = 2131361824;

    public static final int minute = 2131361825;

    public static final int second = 2131361826;

    public static final int day = 2131361827;

    public static final int hint_theme_name = 2131361828;

    public static final int hint_author_name = 2131361829;

    public static final int hint_author_contact = 2131361830;

    public static final int theme_name = 2131361831;

    public static final int theme_author = 2131361832;


    public static final int sdcard_not_mounted = 2131361833;

    public static final int sdcard_not_mounted_2 = 2131361834;

    public static final int tips_choose_operation = 2131361835;

    public static final int dialog_save_wallpaper = 2131361836;

    public static final int dialog_diy_wallpaper = 2131361837;

    public static final int app_start_download = 2131361838;

    public static final int app_is_downloading = 2131361839;

    public static final int dialog_tips_lock_not_save = 2131361840;

    public static final int dialog_tips_delete_lock = 2131361841;


    public static final int dialog_button_giveup = 2131361842;

    public static final int dialog_button_continue_diy = 2131361843;

    public static final int resource_not_found = 2131361844;


    public static final int lock_undownload = 2131361845;

    public static final int anonymous = 2131361846;

    public static final int delete = 2131361847;

    public static final int download_succsed = 2131361848;

    public static final int download_faild = 2131361849;

    public static final int download_start = 2131361850;

    public static final int download_progress = 2131361851;

    public static final int pic_url_error = 2131361852;

    public static final int pic_download_error = 2131361853;

    public static final int saving = 2131361854;

    public static final int page_end_text = 2131361855;

    public static final int wallpaper_setting_succsed = 2131361856;

    public static final int wallpaper_setting_faild = 2131361857;

    public static final int wallpaper_setting = 2131361858;

    public static final int check_update_faild = 2131361859;

    public static final int click_input_word = 2131361860;


    public static final int word_not_null = 2131361861;

    public static final int default_font = 2131361862;

    /**
     * hollow_words_not_null is 2131361864, but theme_name_not_null, declared after it, is
     * 2131361863. The two ids are swapped relative to their lines, while default_font above them
     * is 2131361862.
     */
    public static final int hollow_words_not_null = 2131361864;

    public static final int theme_name_not_null = 2131361863;

    public static final int cut = 2131361865;


    public static final int rotate = 2131361866;


    public static final int alpha = 2131361867;


    public static final int blur = 2131361868;


    public static final int visable_path_color = 2131361869;

    public static final int path_color = 2131361870;


    public static final int open_diy = 2131361871;


    public static final int setup_wallpaper = 2131361872;


    public static final int hint_search_city = 2131361873;


    public static final int complete = 2131361874;


    public static final int down_word = 2131361875;


    public static final int up_word = 2131361876;


    public static final int set_upword_margin = 2131361877;


    public static final int click_input_text = 2131361878;


    public static final int upload_to_cloud = 2131361879;


    public static final int share_to = 2131361880;


    public static final int lock_title = 2131361881;


    public static final int lock_description = 2131361882;


    public static final int shortcut_create_succsed = 2131361883;


    public static final int shortcut_exist = 2131361884;


    public static final int lock_theme_is_uploaded = 2131361885;


    public static final int lock_theme_uploading = 2131361886;


    public static final int in_album = 2131361887;


    public static final int upload_tips_1 = 2131361888;


    public static final int upload_tips_2 = 2131361889;


    public static final int app_name = 2131361890;


    public static final int main_tab_featured = 2131361891;


    public static final int main_tab_diy = 2131361892;


    public static final int main_tab_wallpaper = 2131361893;


    public static final int main_tab_play = 2131361894;


    public static final int main_tab_more = 2131361895;


    public static final int plugin_tab_font = 2131361896;


    public static final int plugin_tab_size = 2131361897;


    public static final int plugin_tab_color = 2131361898;

    public static final int plugin_tab_light = 2131361899;


    public static final int plugin_tab_content = 2131361900;


    public static final int plugin_tab_offset = 2131361901;


    public static final int plugin_tab_shape = 2131361902;


    public static final int diy_tab_wallpaper = 2131361903;


    public static final int diy_tab_word = 2131361904;


    public static final int diy_tab_plugin = 2131361905;


    public static final int diy_tab_sticker = 2131361906;


    public static final int diy_tab_locker = 2131361907;


    public static final int exit_tip = 2131361908;


    public static final int copied_tip = 2131361909;


    /**
     * setting (2131361910) is a separate entry from umeng_comm_setting (2131362103). The gap at
     * 2131361911 between setting and feedback is filled by about, declared near the top.
     */
    public static final int setting = 2131361910;


    /**
     * feedback is 2131361912, one above about's 2131361911. It is a separate entry from
     * umeng_fb_feedback at 2131362197.
     */
    public static final int feedback = 2131361912;


    public static final int help = 2131361913;


    public static final int copyright_message = 2131361914;


    public static final int setting_lock_sound = 2131361915;


    public static final int setting_unlock_sound = 2131361916;


    public static final int setting_unlock_vibrate = 2131361917;


    /**
     * The last declaration holds 2131361918, one below start_locksreen's 2131361919 near the top.
     * The ascending block that begins at a_install therefore continues into the first fields of
     * the class.
     */
    public static final int setting_unlock_statusbar = 2131361918;

}
