/*
 * Covers the lock service and one-key lock through broadcasts and activities. CoreService reacts
 * to screen-off only once a theme is applied. Applying one stores a path under the app's files
 * folder and starts the service, and the next screen-off starts an ACTION_LOCKER intent that
 * resolves to LockerActivity. Boot completion sets RESTART in "myprefence" and starts the service.
 * LockScreenActivity first asks for device admin and finishes; after the admin is enabled, the
 * receiver starts it again with from_receiver and it locks the keyguard.
 */
package com.jalrira.sticklocker.service;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.activity.LockScreenActivity;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.AppConfig;
import com.jalrira.sticklocker.receiver.LockScreenReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final AppConfig config = LockApplication.getInstance().getConfig();

    @Test
    public void theAppliedThemeLocksTheScreenWhenItGoesOff() {
        // Only create is run, which must be enough for the service to react to screen-off
        // broadcasts.
        Robolectric.buildService(CoreService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // With no theme applied, screen-off starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        File theme = new File(Storage.THEME_PATH, "rose");
        // No mkdirs comes first, so writeText is relied on to create the "rose" folder.
        FileUtils.writeText(new File(theme, "config.json").getPath(), "{\"lock\": {\"type\": 7}}");
        config.setLockTheme(theme.getPath(), false);
        StartApp.settle();
        assertTrue(config.isEnabled());
        // The stored theme path points into the app's files folder under the same name, not at the
        // source folder.
        assertEquals(new File(app.getFilesDir(), "rose").getPath(), config.getThemePath());
        assertEquals(CoreService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockHandler.ACTION_LOCKER, lock.getAction());
        // The lock intent carries only an action, so resolving it through the package manager
        // shows that the manifest maps it to LockerActivity.
        assertEquals("com.jalrira.sticklocker.activity.LockerActivity",
                app.getPackageManager().resolveActivity(lock, 0).activityInfo.name);
    }

    @Test
    public void bootRestartsTheService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("myprefence", Context.MODE_PRIVATE).getBoolean("RESTART", false));
        assertEquals(CoreService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void oneKeyLockAsksForAdminThenLocksTheScreen() {
        Activity first = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // With no active admin, the first start asks for ACTION_ADD_DEVICE_ADMIN and finishes.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(first).getNextStartedActivity().getAction());
        assertTrue(first.isFinishing());

        ComponentName admin = new ComponentName(app, LockScreenReceiver.class);
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        // The admin is made active and onEnabled is called directly, as the system would call it
        // after the user grants admin.
        new LockScreenReceiver().onEnabled(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("from_receiver", false));
        Robolectric.buildActivity(LockScreenActivity.class, started).setup();
        // The relaunch, now holding admin, must leave the keyguard locked.
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }
}
