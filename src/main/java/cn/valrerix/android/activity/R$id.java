/*
 * Names a large set of int constants that other classes use as identifiers, referring to them as
 * R$id.bg_imageview and so on. Every field is a public static final int set from an integer
 * literal, and the only other member is an empty constructor, so the class keeps no state, runs no
 * code and needs nothing created or called before a value is read. Each field is a constant
 * variable, so the Java compiler copies its number into any class that uses it. A value changed
 * here reaches those classes only when they are recompiled too. The numbers mean nothing in this
 * class beyond being attached to their names.
 */
package cn.valrerix.android.activity;

/**
 * Declared final, so no subclass can add fields or hide one of these names behind another value.
 * Every member is read through the class name. Each field is a compile-time constant, so a switch
 * statement may use these fields as case labels.
 */
public final class R$id
{
	/**
	 * The values in the table all lie a little above 2.13 billion, for example 2131296260 here.
	 * That is positive and below Integer.MAX_VALUE (2147483647), but far above the 32767 limit of
	 * a short. Code that keeps these values must hold them in an int or a long, because a
	 * narrowing cast drops the high bits and produces a different number.
	 */
	public static final int accordion = 2131296260;
	/**
	 * Names that share a prefix often sit on adjacent numbers, as activity_editwallpaper_ll_crop,
	 * _effect and _save do with 2131296323, 2131296324 and 2131296325. The listing runs by name
	 * rather than by value, so the next line, activity_miuidetail at 2131296359, jumps ahead by
	 * 34.
	 */
	public static final int activity_editwallpaper_ll_crop = 2131296323;
	public static final int activity_editwallpaper_ll_effect = 2131296324;
	public static final int activity_editwallpaper_ll_save = 2131296325;
	public static final int activity_miuidetail = 2131296359;
	public static final int activity_miuidetail_tv = 2131296360;
	public static final int activity_paper_preview_phone = 2131296406;
	public static final int activity_paper_preview_play = 2131296407;
	public static final int activity_paper_preview_share = 2131296408;
	/**
	 * A shared prefix does not promise nearby values. ad_imageview is 2131296307, while the
	 * ad_item_ names occupy 2131296550 to 2131296555. Within that run the listing order (download,
	 * icon, layout, name, size, title) differs from the value order: layout 550, icon 551, name
	 * 552, size 553, download 554, title 555.
	 */
	public static final int ad_imageview = 2131296307;
	public static final int ad_item_download = 2131296554;
	public static final int ad_item_icon = 2131296551;
	public static final int ad_item_layout = 2131296550;
	public static final int ad_item_name = 2131296552;
	public static final int ad_item_size = 2131296553;
	public static final int ad_item_title = 2131296555;
	public static final int alpha_seekbar = 2131296549;
	/**
	 * Names mix camelCase, as in alwaysScroll and columnWidth, with underscore style, as in
	 * auto_fit. Java identifiers are case-sensitive, so a reference must match the spelling here
	 * exactly. alwaysScroll (2131296284) and auto_fit (2131296293) are separate constants even
	 * though they are listed next to each other.
	 */
	public static final int alwaysScroll = 2131296284;
	public static final int auto_fit = 2131296293;
	public static final int banner_image = 2131296417;
	public static final int banner_layout = 2131296414;
	public static final int banner_left = 2131296415;
	public static final int banner_share = 2131296418;
	public static final int banner_title = 2131296416;
	public static final int bg_imageview = 2131296328;
	public static final int body = 2131296327;
	public static final int boon_banner_layout = 2131296558;
	public static final int boon_item_layout0 = 2131296556;
	/**
	 * bottom (2131296272) and bottom_layout (2131296256) are different constants. The short plain
	 * names bottom, center, center_horizontal, center_vertical, clip_horizontal, clip_vertical,
	 * fill, fill_horizontal, fill_vertical, left, right and top hold the consecutive values
	 * 2131296272 to 2131296283. They share one namespace with the longer names, so a reference to
	 * left or top yields only this int.
	 */
	public static final int bottom = 2131296272;
	public static final int bottom_layout = 2131296256;
	/**
	 * The button_ names back, home, qq, wechat, weibo and tieba take 2131296299 to 2131296304 in
	 * that value order. button_tieba is listed before button_wechat, so the order in this class
	 * says nothing about numeric order. button_in_album (2131296399) and button_ok (2131296497)
	 * lie well outside that run.
	 */
	public static final int button_back = 2131296299;
	public static final int button_home = 2131296300;
	public static final int button_in_album = 2131296399;
	public static final int button_ok = 2131296497;
	public static final int button_qq = 2131296301;
	public static final int button_textview = 2131296471;
	public static final int button_tieba = 2131296304;
	public static final int button_wechat = 2131296302;
	public static final int button_weibo = 2131296303;
	public static final int button_zhanwei_view = 2131296475;
	/**
	 * The canvas_line_ constants run togglebutton 2131296329, white 330, blue 331 and yellow 332.
	 * Stepping from one value to the next by adding one visits them in that numeric order, not in
	 * the blue, togglebutton, white, yellow order in which they are listed.
	 */
	public static final int canvas_line_blue_imageview = 2131296331;
	public static final int canvas_line_togglebutton = 2131296329;
	public static final int canvas_line_white_imageview = 2131296330;
	public static final int canvas_line_yellow_imageview = 2131296332;
	public static final int center = 2131296273;
	public static final int center_horizontal = 2131296274;
	public static final int center_imageview = 2131296348;
	public static final int center_vertical = 2131296275;
	public static final int choose_sound_radiogroup = 2131296446;
	public static final int choose_sticker_horizontal_list = 2131296421;
	/**
	 * The numeric suffix on choose_wallpaper_button1 to choose_wallpaper_button5 does not follow
	 * their values: they are 2131296436, 2131296440, 2131296442, 2131296438 and 2131296444, so
	 * button4 sits between button1 and button2 numerically. An index such as 3 has to be mapped to
	 * its constant by name, for example through an array or a switch, because a base plus an
	 * offset gives the wrong field.
	 */
	public static final int choose_wallpaper_button1 = 2131296436;
	public static final int choose_wallpaper_button2 = 2131296440;
	public static final int choose_wallpaper_button3 = 2131296442;
	public static final int choose_wallpaper_button4 = 2131296438;
	public static final int choose_wallpaper_button5 = 2131296444;
	public static final int choose_word_listview = 2131296577;
	public static final int chrome_webView = 2131296306;
	public static final int clip_horizontal = 2131296276;
	public static final int clip_vertical = 2131296277;
	public static final int cn_img_logo = 2131296939;
	public static final int color_down_textview = 2131296607;
	public static final int color_setting_view = 2131296605;
	public static final int color_up_textview = 2131296606;
	public static final int colorpicker_layout = 2131296579;
	public static final int columnWidth = 2131296289;
	public static final int container = 2131296707;
	public static final int content = 2131296480;
	public static final int controller_container_layout = 2131296320;
	public static final int controller_container_layout_2 = 2131296309;
	/**
	 * accordion, cubein, cubeout, fliphorizontal, flipvertical, rotatedown, rotateup, stack,
	 * standard, tablet, zoomin and zoomout fill the twelve consecutive values 2131296260 to
	 * 2131296271. The alphabetical listing scatters them from the top of the class to its very
	 * end.
	 */
	public static final int cubein = 2131296261;
	public static final int cubeout = 2131296262;
	/**
	 * dialog_button_cancel and dialog_button_ok are neighbours at 2131296455 and 2131296456, while
	 * dialog_button_green is 2131296492. dialog_edit_text (2131296472) has an underscore between
	 * edit and text, unlike edittext (2131296496) and the other names ending in _edittext, so each
	 * spelling is its own constant.
	 */
	public static final int dialog_button_cancel = 2131296455;
	public static final int dialog_button_green = 2131296492;
	public static final int dialog_button_ok = 2131296456;
	public static final int dialog_edit_text = 2131296472;
	/**
	 * A second run of short names follows the run that ends with top at 2131296283. It goes from
	 * alwaysScroll at 2131296284 through disabled, normal, horizontal, vertical, columnWidth,
	 * none, spacingWidth, spacingWidthUniform and auto_fit, then left_bottom, left_top,
	 * right_bottom and right_top at 2131296297.
	 */
	public static final int disabled = 2131296285;
	public static final int diy_cancel_image = 2131296318;
	public static final int diy_controller = 2131296317;
	public static final int diy_delete_image = 2131296339;
	public static final int diy_info_image = 2131296341;
	public static final int diy_like_image = 2131296340;
	public static final int diy_ok_image = 2131296319;
	/**
	 * diy_tab is 2131296257, well apart from the names built on it. diy_tab_wallpaper,
	 * diy_tab_word, diy_tab_plugin, diy_tab_plugin_textview, diy_tab_sticker, diy_tab_locker and
	 * diy_tab_locker_textview take 2131296310 to 2131296316 in that order. Each _textview name
	 * sits one above its tab, giving the pairs 312/313 and 315/316 in the last three digits.
	 */
	public static final int diy_tab = 2131296257;
	public static final int diy_tab_locker = 2131296315;
	public static final int diy_tab_locker_textview = 2131296316;
	public static final int diy_tab_plugin = 2131296312;
	public static final int diy_tab_plugin_textview = 2131296313;
	public static final int diy_tab_sticker = 2131296314;
	public static final int diy_tab_wallpaper = 2131296310;
	public static final int diy_tab_word = 2131296311;
	public static final int diy_tmp = 2131296338;
	/**
	 * Each diy_wallpaper_tv_n is one above choose_wallpaper_button with the same n, for example
	 * 2131296437 against 2131296436 for 1, and 2131296439 against 2131296438 for 4. The pairing
	 * holds for all five numbers, but nothing in the class enforces it. It is a property of these
	 * literals and can break if a value changes.
	 */
	public static final int diy_wallpaper_tv_1 = 2131296437;
	public static final int diy_wallpaper_tv_2 = 2131296441;
	public static final int diy_wallpaper_tv_3 = 2131296443;
	public static final int diy_wallpaper_tv_4 = 2131296439;
	public static final int diy_wallpaper_tv_5 = 2131296445;
	public static final int down_edittext = 2131296473;
	public static final int download_progressbar = 2131296346;
	public static final int edit_crop_image = 2131296321;
	public static final int edit_text_author = 2131296467;
	public static final int edit_text_contact = 2131296468;
	public static final int edit_text_name = 2131296466;
	public static final int edittext = 2131296496;
	public static final int edittext_layout = 2131296926;
	public static final int effect_gridview = 2131296322;
	public static final int effect_imageview = 2131296528;
	public static final int effect_textview = 2131296529;
	/**
	 * fb_reply_item_view_line (2131296873) and fb_reply_item_view_tag (2131296872) differ from
	 * umeng_fb_reply_item_view_line (2131296866) and umeng_fb_reply_item_view_tag (2131296865)
	 * only by prefix. Picking the wrong one compiles without complaint and yields a different
	 * number, so check the prefix when editing references.
	 */
	public static final int fb_reply_item_view_line = 2131296873;
	public static final int fb_reply_item_view_tag = 2131296872;
	public static final int feature_favorite_linearLayout = 2131296532;
	public static final int featured_gridview = 2131296498;
	public static final int feed_type_img_btn = 2131296678;
	public static final int fill = 2131296278;
	public static final int fill_horizontal = 2131296279;
	public static final int fill_vertical = 2131296280;
	public static final int fliphorizontal = 2131296263;
	public static final int flipvertical = 2131296264;
	public static final int font_down_textview = 2131296599;
	public static final int font_setting_view = 2131296573;
	public static final int font_up_textview = 2131296598;
	public static final int footer_loading = 2131296565;
	public static final int footer_loading_view = 2131296506;
	public static final int footer_textview = 2131296505;
	public static final int forard_text_tv = 2131296686;
	public static final int forward_image_gv_layout = 2131296685;
	public static final int gesturepwd_unlock_textview = 2131296576;
	public static final int gravity_bottom_imageview = 2131296631;
	public static final int gravity_center_imageview = 2131296628;
	public static final int gravity_layout = 2131296626;
	public static final int gravity_left_imageview = 2131296627;
	public static final int gravity_right_imageview = 2131296629;
	public static final int gravity_top_imageview = 2131296630;
	public static final int gridview_item_featrued_favorite = 2131296533;
	public static final int gridview_item_featrued_thumbnail = 2131296531;
	public static final int gridview_item_featured_banner = 2131296534;
	public static final int gridview_item_wallpaper_imageview = 2131296545;
	public static final int gridview_item_wallpaper_layout = 2131296544;
	public static final int gridview_item_wallpaper_textview = 2131296546;
	public static final int gridview_paper_detail_iv = 2131296537;
	/**
	 * The guide_ names come as circle and rl pairs one apart. window is 2131296386/387, start is
	 * 388/389, boot is 391/392 with guide_boot_layout just before at 390, and system is 393/394.
	 * guide_icon is 385, and guide_btn_finish and guide_btn_unfinish close the run at 395 and 396.
	 */
	public static final int guide_boot_layout = 2131296390;
	public static final int guide_btn_finish = 2131296395;
	public static final int guide_btn_unfinish = 2131296396;
	public static final int guide_circle_boot = 2131296391;
	public static final int guide_circle_start = 2131296388;
	public static final int guide_circle_system = 2131296393;
	public static final int guide_circle_window = 2131296386;
	public static final int guide_icon = 2131296385;
	public static final int guide_rl_boot = 2131296392;
	public static final int guide_rl_start = 2131296389;
	public static final int guide_rl_system = 2131296394;
	public static final int guide_rl_window = 2131296387;
	/**
	 * gv_shape (2131296616) and shape_gridview (2131296334) are separate constants with unrelated
	 * values. So are gv_text_font (2131296586) and font_setting_view (2131296573). Names that read
	 * alike cannot be swapped without changing the number a caller receives.
	 */
	public static final int gv_shape = 2131296616;
	public static final int gv_text_font = 2131296586;
	public static final int horizontal = 2131296287;
	public static final int iconImageEditView = 2131296333;
	public static final int image_view_banner = 2131296559;
	public static final int indicator = 2131296820;
	public static final int info_layout = 2131296342;
	public static final int itemlayout = 2131296581;
	public static final int jazzy_key = 2131296259;
	public static final int jazzy_pager = 2131296500;
	public static final int lab_qq = 2131296755;
	public static final int lab_weixin = 2131296754;
	public static final int left = 2131296281;
	public static final int left_bottom = 2131296294;
	public static final int left_button_layout = 2131296409;
	public static final int left_textview = 2131296347;
	public static final int left_top = 2131296295;
	public static final int light_setting_view = 2131296608;
	public static final int load_error_layout = 2131296566;
	public static final int load_layout = 2131296563;
	public static final int load_progress_layout = 2131296564;
	public static final int load_textview = 2131296504;
	public static final int loading_layout = 2131296502;
	public static final int loadview = 2131296503;
	public static final int lock_sound_summary_textview = 2131296364;
	public static final int lockcontainer = 2131296308;
	public static final int locker_gridview = 2131296419;
	public static final int locker_imageview = 2131296535;
	public static final int locker_preview_button_layout = 2131296345;
	public static final int locker_textview = 2131296536;
	public static final int login_action_bar = 2131296745;
	public static final int login_back_btn = 2131296746;
	public static final int login_tv = 2131296747;
	public static final int loveslock_create_text = 2131296574;
	public static final int main_root_layout = 2131296570;
	/**
	 * main_tab_bar is 2131296350. The tab names follow as group 351, featured 352, diy 353, center
	 * 354, wallpaper 355, more 356 and find 358. viewPager, listed near the end of the class,
	 * takes 357 between more and find.
	 */
	public static final int main_tab_bar = 2131296350;
	public static final int main_tab_center = 2131296354;
	public static final int main_tab_diy = 2131296353;
	public static final int main_tab_featured = 2131296352;
	public static final int main_tab_find = 2131296358;
	public static final int main_tab_group = 2131296351;
	public static final int main_tab_more = 2131296356;
	public static final int main_tab_wallpaper = 2131296355;
	public static final int main_title_bar = 2131296398;
	public static final int message = 2131296491;
	/**
	 * In the more_ group, each name with an _image partner sits one below that partner: activities
	 * 2131296515/516, community 511/512, competition 521/522, person 517/518, recommended 519/520
	 * and tutorial 513/514. more_setting, more_help, more_feedback and more_about have no partner
	 * and take 507 to 510, so the sixteen names cover 507 to 522.
	 */
	public static final int more_about = 2131296510;
	public static final int more_activities = 2131296515;
	public static final int more_activities_image = 2131296516;
	public static final int more_community = 2131296511;
	public static final int more_community_image = 2131296512;
	public static final int more_competition = 2131296521;
	public static final int more_competition_image = 2131296522;
	public static final int more_feedback = 2131296509;
	public static final int more_help = 2131296508;
	public static final int more_person = 2131296517;
	public static final int more_person_image = 2131296518;
	public static final int more_recommended = 2131296519;
	public static final int more_recommended_image = 2131296520;
	public static final int more_setting = 2131296507;
	public static final int more_tools_listview = 2131296305;
	public static final int more_tutorial = 2131296513;
	public static final int more_tutorial_image = 2131296514;
	public static final int msg_comment_btn = 2131296688;
	public static final int myTimer_title = 2131296481;
	public static final int nine_pattern_lockerview = 2131296567;
	public static final int none = 2131296290;
	public static final int normal = 2131296286;
	public static final int offset_setting_view = 2131296613;
	public static final int paper_preview_buttom = 2131296405;
	public static final int paper_preview_diy = 2131296410;
	public static final int paper_preview_set = 2131296412;
	public static final int paper_tab_bar = 2131296571;
	public static final int passwordIndView = 2131296575;
	public static final int plug_text_listview = 2131296624;
	public static final int plugin_edittext = 2131296623;
	public static final int plugin_gridview = 2131296420;
	public static final int plugin_size_text_layout = 2131296625;
	public static final int plugin_tab_bar = 2131296587;
	public static final int plugin_tab_color = 2131296592;
	public static final int plugin_tab_content = 2131296618;
	public static final int plugin_tab_font = 2131296588;
	public static final int plugin_tab_light = 2131296594;
	public static final int plugin_tab_offset = 2131296596;
	public static final int plugin_tab_shape = 2131296898;
	public static final int plugin_tab_size = 2131296590;
	public static final int portrait_layout = 2131296821;
	public static final int post_prev_images_gridview = 2131296795;
	public static final int preview_imageview = 2131296337;
	/**
	 * The product_dialog_show_ names fill 2131296942 to 2131296958, starting with rl_view at 942.
	 * The top, center and bottom triples (fl bar, img, img cancel) follow at 943-945, 946-948 and
	 * 949-951. Then come lv_fill_screen 952, img_fill_cancel 953, img_logo 954, tv_name 955,
	 * img_adv 956, tv_detail 957 and img_down 958.
	 */
	public static final int product_dialog_show_fl_bottom_bar = 2131296949;
	public static final int product_dialog_show_fl_center_bar = 2131296946;
	public static final int product_dialog_show_fl_top_bar = 2131296943;
	public static final int product_dialog_show_img_adv = 2131296956;
	public static final int product_dialog_show_img_bottom = 2131296950;
	public static final int product_dialog_show_img_bottom_cancel = 2131296951;
	public static final int product_dialog_show_img_center = 2131296947;
	public static final int product_dialog_show_img_center_cancel = 2131296948;
	public static final int product_dialog_show_img_down = 2131296958;
	public static final int product_dialog_show_img_fill_cancel = 2131296953;
	public static final int product_dialog_show_img_logo = 2131296954;
	public static final int product_dialog_show_img_top = 2131296944;
	public static final int product_dialog_show_img_top_cancel = 2131296945;
	public static final int product_dialog_show_lv_fill_screen = 2131296952;
	public static final int product_dialog_show_rl_view = 2131296942;
	public static final int product_dialog_show_tv_detail = 2131296957;
	public static final int product_dialog_show_tv_name = 2131296955;
	public static final int progress_bar_parent = 2131296888;
	public static final int progressbar_notification = 2131296569;
	public static final int pull_to_refresh_load_progress = 2131296741;
	public static final int pull_to_refresh_loadmore_text = 2131296742;
	public static final int qq_platform_btn = 2131296753;
	/**
	 * Unlike choose_wallpaper_button1 to 5, the suffixes of radiobutton_lock1 to lock5 and
	 * radiobutton_shuidi1 to shuidi5 do follow their values, 2131296449 to 453 and 2131296457 to
	 * 461. radiobutton_null 447 and radiobutton_system 448 open the run. radiobutton_iphone 454
	 * and the two dialog buttons at 455 and 456 sit between the numbered sets, and boli, baojian,
	 * dingdong and kaimen end the run at 462 to 465.
	 */
	public static final int radiobutton_baojian = 2131296463;
	public static final int radiobutton_boli = 2131296462;
	public static final int radiobutton_dingdong = 2131296464;
	public static final int radiobutton_iphone = 2131296454;
	public static final int radiobutton_kaimen = 2131296465;
	public static final int radiobutton_lock1 = 2131296449;
	public static final int radiobutton_lock2 = 2131296450;
	public static final int radiobutton_lock3 = 2131296451;
	public static final int radiobutton_lock4 = 2131296452;
	public static final int radiobutton_lock5 = 2131296453;
	public static final int radiobutton_null = 2131296447;
	public static final int radiobutton_shuidi1 = 2131296457;
	public static final int radiobutton_shuidi2 = 2131296458;
	public static final int radiobutton_shuidi3 = 2131296459;
	public static final int radiobutton_shuidi4 = 2131296460;
	public static final int radiobutton_shuidi5 = 2131296461;
	public static final int radiobutton_system = 2131296448;
	public static final int resource_imageview = 2131296541;
	public static final int resource_layout = 2131296540;
	public static final int resource_textview = 2131296539;
	public static final int right = 2131296282;
	public static final int right_bottom = 2131296296;
	public static final int right_button_layout = 2131296411;
	public static final int right_textview = 2131296349;
	public static final int right_top = 2131296297;
	public static final int root_layout = 2131296298;
	public static final int rotate_btn = 2131296336;
	public static final int rotatedown = 2131296265;
	public static final int rotateup = 2131296266;
	/**
	 * The sb_plugin_ constants are separate from the plain seekbar names. sb_plugin_size is
	 * 2131296603 while size_seekbar is 2131296548, and sb_plugin_alpha is 2131296604 while
	 * alpha_seekbar is 2131296549.
	 */
	public static final int sb_plugin_alpha = 2131296604;
	public static final int sb_plugin_color = 2131296580;
	public static final int sb_plugin_light = 2131296612;
	public static final int sb_plugin_offset = 2131296614;
	public static final int sb_plugin_size = 2131296603;
	public static final int search_action_bar = 2131296658;
	public static final int search_back_btn = 2131296659;
	public static final int search_lastes_btn = 2131296663;
	public static final int search_more_img_view = 2131296802;
	public static final int search_ok_btn = 2131296661;
	public static final int search_tv = 2131296660;
	public static final int select_imageview = 2131296530;
	public static final int selected_imageview = 2131296562;
	/**
	 * Most setting_toggle_ names sit one below a matching setting_checkbox_ name: enable
	 * 2131296361/362, vibrate 367/368, statusbar 369/370, accessibility 376/377 and notification
	 * 378/379. setting_toggle_lock_sound (363) and setting_toggle_unlock_sound (365) are instead
	 * followed by lock_sound_summary_textview (364) and unlock_sound_summary_textview (366), which
	 * are listed far away under l and u.
	 */
	public static final int setting_check_update = 2131296383;
	public static final int setting_checkbox_accessibility = 2131296377;
	public static final int setting_checkbox_enable = 2131296362;
	public static final int setting_checkbox_notification = 2131296379;
	public static final int setting_checkbox_statusbar = 2131296370;
	public static final int setting_checkbox_vibrate = 2131296368;
	public static final int setting_clear = 2131296381;
	public static final int setting_create_lock_shortcut = 2131296372;
	public static final int setting_disable_system_screenlock = 2131296380;
	public static final int setting_enable_auto_startup = 2131296374;
	public static final int setting_enable_auto_startup_text = 2131296375;
	public static final int setting_enable_window_manager = 2131296373;
	public static final int setting_gray_2 = 2131296371;
	public static final int setting_rate_us = 2131296382;
	public static final int setting_toggle_accessibility = 2131296376;
	public static final int setting_toggle_enable = 2131296361;
	public static final int setting_toggle_lock_sound = 2131296363;
	public static final int setting_toggle_notification = 2131296378;
	public static final int setting_toggle_statusbar = 2131296369;
	public static final int setting_toggle_unlock_sound = 2131296365;
	public static final int setting_toggle_vibrate = 2131296367;
	public static final int setting_version = 2131296384;
	public static final int shadow_color_layout = 2131296615;
	public static final int shadowcolor_down_textview = 2131296610;
	public static final int shadowcolor_up_textview = 2131296609;
	public static final int shadowpicker_layout = 2131296611;
	public static final int shape_btn = 2131296335;
	public static final int shape_gridview = 2131296334;
	public static final int shape_imageview = 2131296538;
	public static final int shape_scale_seekbar = 2131296617;
	public static final int shape_setting_view = 2131296900;
	/**
	 * share_to_wechat_friend, share_to_wechat_moment, share_to_qq_friend and share_to_weibo take
	 * 2131296476 to 479 in that order. share_to_cloud and share_to_competition are 494 and 495,
	 * right after upload_button at 493.
	 */
	public static final int share_to_cloud = 2131296494;
	public static final int share_to_competition = 2131296495;
	public static final int share_to_qq_friend = 2131296478;
	public static final int share_to_wechat_friend = 2131296476;
	public static final int share_to_wechat_moment = 2131296477;
	public static final int share_to_weibo = 2131296479;
	public static final int sina_platform_btn = 2131296757;
	public static final int size_down_textview = 2131296602;
	public static final int size_seekbar = 2131296548;
	public static final int size_setting_view = 2131296600;
	public static final int size_up_textview = 2131296601;
	public static final int spacingWidth = 2131296291;
	public static final int spacingWidthUniform = 2131296292;
	public static final int splash_layout = 2131296632;
	public static final int splash_logo = 2131296635;
	public static final int splash_root_layout = 2131296633;
	public static final int splash_starting_logo = 2131296636;
	public static final int splash_white = 2131296634;
	public static final int stack = 2131296267;
	public static final int standard = 2131296268;
	public static final int status_linear = 2131296621;
	public static final int status_setting_view = 2131296620;
	public static final int status_text = 2131296622;
	/**
	 * sticker_group_n takes 2131296423 + 2 × (n − 1), and sticker_group_textview_n the value one
	 * above it. For n = 3 that gives 2131296427 and 2131296428, matching the fields.
	 * sticker_tab_layout at 422 precedes the run and time_gridview at 433 follows it, so the five
	 * pairs fill 423 to 432 with nothing else mixed in.
	 */
	public static final int sticker_group_1 = 2131296423;
	public static final int sticker_group_2 = 2131296425;
	public static final int sticker_group_3 = 2131296427;
	public static final int sticker_group_4 = 2131296429;
	public static final int sticker_group_5 = 2131296431;
	public static final int sticker_group_textview_1 = 2131296424;
	public static final int sticker_group_textview_2 = 2131296426;
	public static final int sticker_group_textview_3 = 2131296428;
	public static final int sticker_group_textview_4 = 2131296430;
	public static final int sticker_group_textview_5 = 2131296432;
	public static final int sticker_imageview = 2131296524;
	public static final int sticker_tab_layout = 2131296422;
	public static final int sticker_textview = 2131296525;
	public static final int swp_progress = 2131296582;
	/**
	 * Each tab_*_layout is one above its plugin_tab_ partner: font 2131296588/589, size 590/591,
	 * color 592/593, light 594/595, offset 596/597, content 618/619 and shape 898/899.
	 * plugin_tab_bar at 587 opens the first of those runs.
	 */
	public static final int tab_color_layout = 2131296593;
	public static final int tab_content_layout = 2131296619;
	public static final int tab_font_layout = 2131296589;
	public static final int tab_light_layout = 2131296595;
	public static final int tab_offset_layout = 2131296597;
	public static final int tab_shape_layout = 2131296899;
	public static final int tab_size_layout = 2131296591;
	public static final int tablet = 2131296269;
	public static final int tag_id = 2131296258;
	public static final int textImageEditView = 2131296397;
	public static final int textView1 = 2131296756;
	public static final int text_color_layout = 2131296578;
	public static final int text_view_back = 2131296401;
	public static final int text_view_title = 2131296402;
	public static final int text_view_title_item0 = 2131296557;
	public static final int textivew_notification = 2131296568;
	public static final int textview_layout = 2131296901;
	public static final int theme_author_textview = 2131296344;
	public static final int theme_checked_imageview = 2131296543;
	public static final int theme_gridview = 2131296523;
	public static final int theme_imageview = 2131296542;
	public static final int theme_name_textview = 2131296343;
	/**
	 * The timer names in value order are myTimer_title 2131296481, timer_title 482, timer_year
	 * 483, timer_mouth 484, timer_day 485, timer_hour 486, timer_minutes 487, timer_am_pm 488,
	 * timer_cancel 489 and timer_sure 490. Their alphabetical listing differs from that sequence.
	 */
	public static final int time_gridview = 2131296433;
	public static final int timer_am_pm = 2131296488;
	public static final int timer_cancel = 2131296489;
	public static final int timer_day = 2131296485;
	public static final int timer_hour = 2131296486;
	public static final int timer_minutes = 2131296487;
	public static final int timer_mouth = 2131296484;
	public static final int timer_sure = 2131296490;
	public static final int timer_title = 2131296482;
	public static final int timer_year = 2131296483;
	public static final int tips_textview = 2131296469;
	public static final int toast_simple_message = 2131296637;
	public static final int top = 2131296283;
	public static final int topic_action_bar = 2131296716;
	/**
	 * cn_img_logo 2131296939, tv_cn_img_title 940 and tv_cn_img_message 941 come straight after
	 * word_edittext_c at 938. They lead into the product_dialog_show_ run that starts at 942.
	 */
	public static final int tv_cn_img_message = 2131296941;
	public static final int tv_cn_img_title = 2131296940;
	public static final int tv_font_show = 2131296583;
	public static final int tv_font_show_2 = 2131296584;
	public static final int tv_font_size = 2131296585;
	/**
	 * The umeng_comm_ constants range from values such as 2131296638 for umeng_comm_user_icon up
	 * to 2131296847 for umeng_comm_user_info_fragment_container. Names with other prefixes are
	 * interleaved among them, such as msg_comment_btn at 688 and topic_action_bar at 716. Their
	 * alphabetical listing gives no hint of their numeric order.
	 */
	public static final int umeng_comm_active_user_gender = 2131296651;
	public static final int umeng_comm_active_user_icon = 2131296647;
	public static final int umeng_comm_active_user_layout = 2131296649;
	public static final int umeng_comm_active_user_listview = 2131296654;
	public static final int umeng_comm_active_user_msg = 2131296652;
	public static final int umeng_comm_active_user_name = 2131296650;
	public static final int umeng_comm_active_user_togglebutton = 2131296648;
	public static final int umeng_comm_add_image_btn = 2131296789;
	public static final int umeng_comm_at_friend_btn = 2131296792;
	public static final int umeng_comm_at_friend_listview = 2131296664;
	public static final int umeng_comm_back = 2131296827;
	public static final int umeng_comm_back_btn = 2131296717;
	public static final int umeng_comm_camera_icon = 2131296639;
	public static final int umeng_comm_clip_back = 2131296765;
	public static final int umeng_comm_clip_layout = 2131296767;
	public static final int umeng_comm_clip_save = 2131296766;
	public static final int umeng_comm_clip_title = 2131296764;
	public static final int umeng_comm_comment_btn = 2131296646;
	public static final int umeng_comm_comment_edittext = 2131296668;
	public static final int umeng_comm_comment_line = 2131296666;
	public static final int umeng_comm_comment_send_button = 2131296667;
	public static final int umeng_comm_comments_listview = 2131296758;
	public static final int umeng_comm_commnet_edit_layout = 2131296699;
	public static final int umeng_comm_current_pos = 2131296739;
	public static final int umeng_comm_detail_commnet_edit_layout = 2131296673;
	public static final int umeng_comm_detail_root = 2131296675;
	public static final int umeng_comm_dialog_btn = 2131296680;
	public static final int umeng_comm_dialog_content = 2131296744;
	public static final int umeng_comm_divide_id = 2131296722;
	public static final int umeng_comm_divide_line_1 = 2131296692;
	public static final int umeng_comm_divider = 2131296760;
	public static final int umeng_comm_empty = 2131296669;
	public static final int umeng_comm_fans_count_tv = 2131296845;
	public static final int umeng_comm_feed_container = 2131296676;
	public static final int umeng_comm_feed_detail_root = 2131296670;
	public static final int umeng_comm_feed_empty = 2131296804;
	public static final int umeng_comm_feed_listview = 2131296697;
	public static final int umeng_comm_feed_loading = 2131296677;
	public static final int umeng_comm_feed_title_layout = 2131296671;
	public static final int umeng_comm_feed_title_line = 2131296672;
	public static final int umeng_comm_feeds_frag_id = 2131296723;
	public static final int umeng_comm_feeds_frmg_divider = 2131296720;
	public static final int umeng_comm_find_baset = 2131296700;
	public static final int umeng_comm_find_title = 2131296701;
	public static final int umeng_comm_follow_user_count_tv = 2131296842;
	public static final int umeng_comm_follow_user_layout = 2131296841;
	public static final int umeng_comm_followed_user_tv = 2131296843;
	public static final int umeng_comm_forward_btn = 2131296645;
	public static final int umeng_comm_forward_img = 2131296776;
	public static final int umeng_comm_forward_layout = 2131296775;
	public static final int umeng_comm_forward_text = 2131296777;
	public static final int umeng_comm_friend_id = 2131296721;
	public static final int umeng_comm_friend_listview = 2131296665;
	public static final int umeng_comm_friend_name = 2131296656;
	public static final int umeng_comm_friend_picture = 2131296655;
	public static final int umeng_comm_friends = 2131296702;
	public static final int umeng_comm_friends_level = 2131296724;
	public static final int umeng_comm_friends_progressbar = 2131296737;
	public static final int umeng_comm_gender = 2131296642;
	public static final int umeng_comm_gender_textview = 2131296643;
	public static final int umeng_comm_gender_textview_femal = 2131296726;
	public static final int umeng_comm_gender_textview_male = 2131296725;
	public static final int umeng_comm_guide_container = 2131296727;
	public static final int umeng_comm_image_browser_divider = 2131296729;
	public static final int umeng_comm_image_browser_gridview = 2131296728;
	public static final int umeng_comm_image_cancel = 2131296731;
	public static final int umeng_comm_image_confirm = 2131296732;
	public static final int umeng_comm_image_delete = 2131296734;
	public static final int umeng_comm_image_header = 2131296730;
	public static final int umeng_comm_image_selected = 2131296733;
	public static final int umeng_comm_info_layout = 2131296837;
	public static final int umeng_comm_layout = 2131296708;
	public static final int umeng_comm_like_btn = 2131296644;
	public static final int umeng_comm_like_count_tv = 2131296690;
	public static final int umeng_comm_like_layout = 2131296689;
	public static final int umeng_comm_like_tv = 2131296691;
	public static final int umeng_comm_listview = 2131296740;
	public static final int umeng_comm_load_more = 2131296761;
	public static final int umeng_comm_loadding_pb = 2131296743;
	public static final int umeng_comm_loc_layout = 2131296790;
	public static final int umeng_comm_location_text = 2131296782;
	public static final int umeng_comm_login_line = 2131296748;
	public static final int umeng_comm_login_tv_hint = 2131296751;
	public static final int umeng_comm_logout = 2131296811;
	public static final int umeng_comm_main_container = 2131296696;
	public static final int umeng_comm_msg_comment_content = 2131296763;
	public static final int umeng_comm_msg_comment_header = 2131296762;
	public static final int umeng_comm_msg_comment_loadmore = 2131296759;
	public static final int umeng_comm_msg_comment_normal_stub = 2131296693;
	public static final int umeng_comm_msg_divider = 2131296810;
	public static final int umeng_comm_msg_gridview = 2131296735;
	public static final int umeng_comm_msg_images_gv_viewstub = 2131296687;
	public static final int umeng_comm_msg_location = 2131296683;
	public static final int umeng_comm_msg_location_text = 2131296684;
	public static final int umeng_comm_msg_normal_listview = 2131296694;
	public static final int umeng_comm_msg_setting = 2131296809;
	public static final int umeng_comm_msg_text = 2131296682;
	public static final int umeng_comm_msg_time_tv = 2131296695;
	public static final int umeng_comm_msg_user_name = 2131296681;
	public static final int umeng_comm_my_fans_layout = 2131296844;
	public static final int umeng_comm_my_fans_tv = 2131296846;
	public static final int umeng_comm_new_post_btn = 2131296698;
	public static final int umeng_comm_nickname_edt = 2131296641;
	public static final int umeng_comm_other_info = 2131296657;
	public static final int umeng_comm_pick_photo_layout = 2131296788;
	public static final int umeng_comm_pick_topic_btn = 2131296785;
	public static final int umeng_comm_platform_layout = 2131296750;
	public static final int umeng_comm_post_action_bar = 2131296769;
	public static final int umeng_comm_post_back_btn = 2131296770;
	public static final int umeng_comm_post_loc_icon = 2131296781;
	public static final int umeng_comm_post_loc_progressbar = 2131296780;
	public static final int umeng_comm_post_msg_edittext = 2131296773;
	public static final int umeng_comm_post_ok_btn = 2131296772;
	public static final int umeng_comm_post_tv = 2131296771;
	public static final int umeng_comm_posted_count_tv = 2131296839;
	public static final int umeng_comm_posted_layout = 2131296838;
	public static final int umeng_comm_posted_msg_tv = 2131296840;
	public static final int umeng_comm_prev_images_gv = 2131296774;
	public static final int umeng_comm_progress_viewstub = 2131296736;
	public static final int umeng_comm_push_layout = 2131296796;
	public static final int umeng_comm_push_setting_text = 2131296797;
	public static final int umeng_comm_recommend_user_title = 2131296799;
	public static final int umeng_comm_relative_user = 2131296800;
	public static final int umeng_comm_relative_user_recyclerView = 2131296801;
	public static final int umeng_comm_save_bt = 2131296816;
	public static final int umeng_comm_save_img_tv = 2131296738;
	public static final int umeng_comm_scroll_view = 2131296674;
	public static final int umeng_comm_search_edittext = 2131296662;
	public static final int umeng_comm_segment_view = 2131296719;
	public static final int umeng_comm_sel_checkbox = 2131296806;
	public static final int umeng_comm_sel_imageview = 2131296805;
	public static final int umeng_comm_select_layout = 2131296793;
	public static final int umeng_comm_select_location_btn = 2131296791;
	public static final int umeng_comm_setting_back = 2131296814;
	public static final int umeng_comm_setting_content = 2131296812;
	public static final int umeng_comm_setting_recommend = 2131296706;
	public static final int umeng_comm_setting_title = 2131296815;
	public static final int umeng_comm_statement_tv = 2131296749;
	public static final int umeng_comm_swipe_layout = 2131296653;
	public static final int umeng_comm_take_photo_btn = 2131296787;
	public static final int umeng_comm_take_photo_layout = 2131296786;
	public static final int umeng_comm_title_back_btn = 2131296817;
	public static final int umeng_comm_title_bar_root = 2131296813;
	public static final int umeng_comm_title_setting_btn = 2131296819;
	public static final int umeng_comm_title_tv = 2131296818;
	public static final int umeng_comm_topic_desc_tv = 2131296710;
	public static final int umeng_comm_topic_edittext = 2131296829;
	public static final int umeng_comm_topic_edittext_layout = 2131296826;
	public static final int umeng_comm_topic_edittext_root_layout = 2131296825;
	public static final int umeng_comm_topic_layout = 2131296784;
	public static final int umeng_comm_topic_listview = 2131296824;
	public static final int umeng_comm_topic_lv_layout = 2131296830;
	public static final int umeng_comm_topic_recommend = 2131296704;
	public static final int umeng_comm_topic_refersh = 2131296823;
	public static final int umeng_comm_topic_search = 2131296828;
	public static final int umeng_comm_topic_tip = 2131296794;
	public static final int umeng_comm_topic_toggle_btn = 2131296822;
	public static final int umeng_comm_topic_togglebutton = 2131296711;
	public static final int umeng_comm_topic_tv = 2131296709;
	public static final int umeng_comm_user_divider = 2131296808;
	public static final int umeng_comm_user_empty = 2131296803;
	public static final int umeng_comm_user_follow = 2131296835;
	public static final int umeng_comm_user_follow_topics = 2131296836;
	public static final int umeng_comm_user_gender = 2131296834;
	public static final int umeng_comm_user_gridview = 2131296713;
	public static final int umeng_comm_user_header = 2131296832;
	public static final int umeng_comm_user_icon = 2131296638;
	public static final int umeng_comm_user_info_btn = 2131296718;
	public static final int umeng_comm_user_info_fragment_container = 2131296847;
	public static final int umeng_comm_user_info_layout = 2131296831;
	public static final int umeng_comm_user_name = 2131296715;
	public static final int umeng_comm_user_name_tv = 2131296833;
	public static final int umeng_comm_user_nickname = 2131296640;
	public static final int umeng_comm_user_picture = 2131296714;
	public static final int umeng_comm_user_recommend = 2131296703;
	public static final int umeng_comm_user_setting = 2131296807;
	public static final int umeng_comm_user_swipe_layout = 2131296712;
	public static final int umeng_comm_usercenter_recommend = 2131296705;
	public static final int umeng_common_switch_button = 2131296798;
	public static final int umeng_community_bottom = 2131296778;
	public static final int umeng_community_loc_layout = 2131296779;
	public static final int umeng_community_post_tab_bar = 2131296783;
	/**
	 * Every umeng_fb_ value lies between 2131296848 (umeng_fb_container) and 2131296884
	 * (umeng_fb_welcome_info). fb_reply_item_view_tag and fb_reply_item_view_line, which lack the
	 * prefix, take 872 and 873 inside that span.
	 */
	public static final int umeng_fb_action_collapse = 2131296856;
	public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131296854;
	public static final int umeng_fb_audio_dialog_count_down_tv = 2131296852;
	public static final int umeng_fb_audio_dialog_count_tv = 2131296853;
	public static final int umeng_fb_audio_dialog_layout = 2131296851;
	public static final int umeng_fb_contact_spinner = 2131296867;
	public static final int umeng_fb_contact_title = 2131296855;
	public static final int umeng_fb_container = 2131296848;
	public static final int umeng_fb_conversation_header = 2131296858;
	public static final int umeng_fb_help_pager = 2131296850;
	public static final int umeng_fb_help_tabs = 2131296849;
	public static final int umeng_fb_image_detail_imageview = 2131296863;
	public static final int umeng_fb_input_layout = 2131296864;
	public static final int umeng_fb_keyboard_tag_btn = 2131296874;
	public static final int umeng_fb_plus_btn = 2131296871;
	public static final int umeng_fb_question = 2131296862;
	public static final int umeng_fb_record_btn = 2131296875;
	public static final int umeng_fb_record_tag_btn = 2131296870;
	public static final int umeng_fb_reply_audio_duration = 2131296879;
	public static final int umeng_fb_reply_audio_layout = 2131296877;
	public static final int umeng_fb_reply_audio_play_anim = 2131296878;
	public static final int umeng_fb_reply_content = 2131296882;
	public static final int umeng_fb_reply_content_layout = 2131296876;
	public static final int umeng_fb_reply_date = 2131296880;
	public static final int umeng_fb_reply_image = 2131296883;
	public static final int umeng_fb_reply_item_view_line = 2131296866;
	public static final int umeng_fb_reply_item_view_tag = 2131296865;
	public static final int umeng_fb_reply_list = 2131296861;
	public static final int umeng_fb_resend = 2131296881;
	public static final int umeng_fb_send_btn = 2131296868;
	public static final int umeng_fb_send_content = 2131296869;
	public static final int umeng_fb_send_layout = 2131296859;
	public static final int umeng_fb_spinnerTarget = 2131296857;
	public static final int umeng_fb_swipe_container = 2131296860;
	public static final int umeng_fb_welcome_info = 2131296884;
	/**
	 * umeng_socialize_titlebar at 2131296885 starts a run that ends with
	 * umeng_socialize_title_bar_rightBt_progress at 895. The run comes directly after
	 * umeng_fb_welcome_info at 884 and has progress_bar_parent at 888 inside it.
	 * umeng_socialize_share_root is 2131296768, far from the rest of its prefix.
	 */
	public static final int umeng_socialize_follow = 2131296886;
	public static final int umeng_socialize_follow_check = 2131296887;
	public static final int umeng_socialize_share_root = 2131296768;
	public static final int umeng_socialize_title_bar_leftBt = 2131296889;
	public static final int umeng_socialize_title_bar_middleTv = 2131296890;
	public static final int umeng_socialize_title_bar_middle_tab = 2131296891;
	public static final int umeng_socialize_title_bar_rightBt = 2131296894;
	public static final int umeng_socialize_title_bar_rightBt_progress = 2131296895;
	public static final int umeng_socialize_title_middle_left = 2131296892;
	public static final int umeng_socialize_title_middle_right = 2131296893;
	public static final int umeng_socialize_titlebar = 2131296885;
	public static final int unlock_sound_summary_textview = 2131296366;
	public static final int up_edittext = 2131296474;
	public static final int upload = 2131296470;
	public static final int upload_button = 2131296493;
	public static final int user_portrait_img_btn = 2131296679;
	public static final int vertical = 2131296288;
	public static final int viewPager = 2131296357;
	public static final int viewpager_layout = 2131296499;
	public static final int viewpager_textview = 2131296501;
	public static final int wallpaper_detail_gridview = 2131296403;
	public static final int wallpaper_diy_hs = 2131296434;
	public static final int wallpaper_gridview = 2131296400;
	public static final int wallpaper_image = 2131296404;
	public static final int wallpaper_imageview = 2131296526;
	public static final int wallpaper_paper_gv = 2131296896;
	public static final int wallpaper_tab_bar = 2131296435;
	public static final int wallpaper_textview = 2131296527;
	public static final int wallpaper_zone_gv = 2131296572;
	/**
	 * webView (2131296326) and chrome_webView (2131296306) are separate constants twenty apart.
	 * webView sits right after activity_editwallpaper_ll_save at 325 and before body at 327.
	 */
	public static final int webView = 2131296326;
	public static final int weixin_platform_btn = 2131296752;
	public static final int welfare_list = 2131296413;
	public static final int window_dp_image_view = 2131296897;
	/**
	 * word_edittext_1 to word_edittext_9, then _a, _b and _c, take the twelve consecutive values
	 * 2131296927 to 2131296938, right after edittext_layout at 926. The letter suffixes continue
	 * the digit sequence as the tenth to twelfth entries.
	 */
	public static final int word_edittext_1 = 2131296927;
	public static final int word_edittext_2 = 2131296928;
	public static final int word_edittext_3 = 2131296929;
	public static final int word_edittext_4 = 2131296930;
	public static final int word_edittext_5 = 2131296931;
	public static final int word_edittext_6 = 2131296932;
	public static final int word_edittext_7 = 2131296933;
	public static final int word_edittext_8 = 2131296934;
	public static final int word_edittext_9 = 2131296935;
	public static final int word_edittext_a = 2131296936;
	public static final int word_edittext_b = 2131296937;
	public static final int word_edittext_c = 2131296938;
	/**
	 * word_imageview_n and word_textview_n alternate. The imageview for each suffix has an even
	 * value and its textview follows it, from word_imageview_1 at 2131296902 and word_textview_1
	 * at 903 to word_imageview_c at 924 and word_textview_c at 925. For suffix a the pair is 920
	 * and 921.
	 */
	public static final int word_imageview_1 = 2131296902;
	public static final int word_imageview_2 = 2131296904;
	public static final int word_imageview_3 = 2131296906;
	public static final int word_imageview_4 = 2131296908;
	public static final int word_imageview_5 = 2131296910;
	public static final int word_imageview_6 = 2131296912;
	public static final int word_imageview_7 = 2131296914;
	public static final int word_imageview_8 = 2131296916;
	public static final int word_imageview_9 = 2131296918;
	public static final int word_imageview_a = 2131296920;
	public static final int word_imageview_b = 2131296922;
	public static final int word_imageview_c = 2131296924;
	/**
	 * word_textview without a suffix is 2131296561, outside the 903 to 925 run of the suffixed
	 * names. It sits between zhanview_view at 560 and selected_imageview at 562.
	 */
	public static final int word_textview = 2131296561;
	public static final int word_textview_1 = 2131296903;
	public static final int word_textview_2 = 2131296905;
	public static final int word_textview_3 = 2131296907;
	public static final int word_textview_4 = 2131296909;
	public static final int word_textview_5 = 2131296911;
	public static final int word_textview_6 = 2131296913;
	public static final int word_textview_7 = 2131296915;
	public static final int word_textview_8 = 2131296917;
	public static final int word_textview_9 = 2131296919;
	public static final int word_textview_a = 2131296921;
	public static final int word_textview_b = 2131296923;
	public static final int word_textview_c = 2131296925;
	/**
	 * zhanview_view (2131296560), zhanwei_view (2131296547) and button_zhanwei_view (2131296475)
	 * are three distinct constants whose names differ by one letter or by a prefix. Each reference
	 * resolves to its own number, and a misspelling that matches another of them still compiles.
	 */
	public static final int zhanview_view = 2131296560;
	public static final int zhanwei_view = 2131296547;
	public static final int zoomin = 2131296270;
	public static final int zoomout = 2131296271;

	/**
	 * The public constructor has an empty body, and no field depends on an instance. Creating an
	 * R$id object gives nothing that R$id.name does not already give, and the class declares no
	 * other constructor.
	 */
	public R$id()
	{
	}
}
