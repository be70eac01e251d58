/*
 * Locks the device at once when the app holds device-admin rights. Otherwise it sends the user to
 * the system screen that grants them. It closes itself in every case and shows no layout of its
 * own.
 */
package com.jalrira.sticklocker.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.receiver.LockScreenReceiver;

/**
 * The one-key lock: turns the screen off at once, which brings up the lock screen. It needs the
 * app to be a device administrator; without that it asks for it, and LockScreenReceiver starts
 * this screen again ("from_receiver") once it is granted.
 */
public class LockScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DevicePolicyManager policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // The admin component is the receiver; isAdminActive and the grant request both name this
        // same component.
        ComponentName admin = new ComponentName(this, LockScreenReceiver.class);
        if (policyManager.isAdminActive(admin)) {
            policyManager.lockNow();
        } else if (!getIntent().getBooleanExtra("from_receiver", false)) {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.setting_play_onkeylock_content));
            startActivity(intent);
        }
        // Reached on every branch, so the screen never stays open.
        finish();
    }
}
