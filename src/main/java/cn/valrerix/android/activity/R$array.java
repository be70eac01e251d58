package cn.valrerix.android.activity;

/**
 * Entry numbers do not follow field order. week is 0x7F0B0000, which is entry 0, and month is
 * entry 1.
 */
public final class R$array {
    public static final int month = 2131427329;
    public static final int umeng_comm_feed_titles = 2131427331;
    public static final int umeng_comm_topic_detail_tabs = 2131427330;
    public static final int umeng_fb_contact_key_array = 2131427333;
    public static final int umeng_fb_contact_type_array = 2131427332;
    public static final int umeng_fb_tabs_title = 2131427334;
    public static final int week = 2131427328;

    public R$array() {
    }
}
