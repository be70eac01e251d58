/*
 * Builds the lock scene from the applied theme's config.json when created and listens on the
 * LockContainer for open and close. Only onOpen finishes the screen; onClose and the back key do
 * nothing.
 */
package com.jalrira.sticklocker.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.SoundUtils;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.model.AppConfig;
import com.jalrira.sticklocker.view.LockContainer;

import java.io.File;

/**
 * The lock screen: the applied theme's lock scene, over the system's lock screen. Unlocking it
 * plays the unlock sound chosen in the settings and closes it.
 */
public class LockerActivity extends BaseActivity implements LifecycleListener {
    private LockContainer lockContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the window show above the keyguard and dismiss a keyguard that is not
        // secure.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        String themePath = LockApplication.getInstance().getConfig().getThemePath();
        lockContainer = new LockContainer(this);
        lockContainer.setInteractive(false);
        lockContainer.setListener(this);
        lockContainer.loadScene(ThemeConfigLoader.load(this, new File(themePath, "config.json").getAbsolutePath()));
        setContentView(lockContainer);
    }

    @Override
    public void onOpen() {
        AppConfig config = LockApplication.getInstance().getConfig();
        if (config.isUnlockSoundEnabled()) {
            // Sound id 0 means no resource was chosen, so the system's own unlock sound file is
            // played instead.
            if (config.getUnlockSoundId() == 0) {
                SoundUtils.playFile(this, "/system/media/audio/ui/Unlock.ogg");
            } else {
                SoundUtils.playResource(this, config.getUnlockSoundId());
            }
        }
        // The screen finishes whether or not a sound played.
        finish();
    }

    @Override
    public void onClose() {
    }

    /**
     * The lock screen is left only by unlocking.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // The container's background is recycled before the screen goes away; the container is not
        // used after this.
        lockContainer.recycleBackground();
        super.onDestroy();
    }
}
