package com.norleno.activity.lenovo;

/**
 * Style IDs. The fields are sorted by name, but the IDs follow resource table order. Don't infer
 * one ID from its neighbour; for example, Theme_UMDialog is lower than Theme_UMDefault.
 */
public final class R$style {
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

    public R$style() {
    }
}
