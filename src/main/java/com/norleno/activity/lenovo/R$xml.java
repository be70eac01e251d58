package com.norleno.activity.lenovo;

/**
 * XML resource IDs generated from the resource set. They must stay in step with the packaged
 * resources.
 */
public final class R$xml {
    public static final int my_admin = 2131034112;
    public static final int system_notification_config = 2131034113;

    public R$xml() {
    }
}
