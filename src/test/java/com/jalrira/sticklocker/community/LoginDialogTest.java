/*
 * Tests the sign-in dialog that the login service shows. The first test checks that the QQ button
 * only shows a not-supported toast, and that the Sina button signs in with code 200, a SINA user
 * with a "sina_" id, and a closed dialog. The second test overrides getPlatformInfo in a
 * LoginServiceImpl to return a profile with no gender, and checks that sign-in still yields a
 * user. Both tests initialise the SDK on a blank activity first, and collect the listener's
 * answers in one-element arrays.
 */
package com.jalrira.sticklocker.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.jalrira.sticklocker.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.login.bean.RequestType;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.controller.UMLoginServiceFactory;
import com.umeng.login.controller.impl.LoginServiceImpl;
import com.umeng.login.controller.listener.SocializeListeners.UMDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    @Test
    public void sinaSignInCompletesAndUnconfiguredQqIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityFactory.getCommSDK(activity).initSDK(activity);
        final int[] status = {0};
        final CommUser[] user = {null};
        UMLoginServiceFactory.getLoginService().login(activity, new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int code, CommUser signedIn) {
                status[0] = code;
                user[0] = signedIn;
            }
        });
        // The login call shows the dialog at once, so the latest dialog is the one with the
        // platform buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();

        // QQ is refused before any sign-in begins, so the user stays null until the Sina button is
        // tapped.
        dialog.findViewById(R.id.qq_platform_btn).performClick();
        assertEquals(activity.getString(R.string.umeng_comm_not_support), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.sina_platform_btn).performClick();
        // The Sina sign-in answers off the main thread, so this waits at most 500 rounds of 10 ms
        // and idles the main looper each round.
        for (int i = 0; i < 500 && user[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(200, status[0]);
        assertEquals(Source.SINA, user[0].source);
        assertTrue(user[0].id.startsWith("sina_"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void profileWithoutGenderStillSignsIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityFactory.getCommSDK(activity).initSDK(activity);
        final CommUser[] user = {null};
        // The override answers straight away with only uid and screen_name, calling onStart and
        // then onComplete with 200. Because it answers on the calling thread, a single looper idle
        // after the tap is enough.
        new LoginServiceImpl(new SocializeEntity("profile", RequestType.LOGIN)) {
            @Override
            public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
                Map<String, Object> profile = new HashMap<String, Object>();
                profile.put("uid", "7");
                profile.put("screen_name", "Lin");
                listener.onStart();
                listener.onComplete(200, profile);
            }
        }.login(activity, new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int code, CommUser signedIn) {
                user[0] = signedIn;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.sina_platform_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lin", user[0].name);
        // With no gender in the profile, the signed-in user is expected to default to MALE.
        assertEquals(CommUser.Gender.MALE, user[0].gender);
    }
}
