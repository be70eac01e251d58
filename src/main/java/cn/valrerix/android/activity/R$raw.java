package cn.valrerix.android.activity;

/**
 * Raw resource IDs have type byte 0x06 and are used with openRawResource, MediaPlayer.create or
 * SoundPool.load. For example, daemon is 2131099648 = 0x7F060000, which is entry 0. The entries
 * run in field order to 15.
 */
public final class R$raw {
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

    public R$raw() {
    }
}
