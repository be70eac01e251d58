package cn.valrerix.android.activity;

/**
 * Animation resource IDs use the 0xPPTTEEEE layout: package byte, type byte, entry index. Here the
 * type is 0x04. For example, activity_in is 2130968576 = 0x7F040000, which is package 0x7F, type
 * 0x04, entry 0. The entries run with no gaps to 23.
 */
public final class R$anim {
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

    public R$anim() {
    }
}
