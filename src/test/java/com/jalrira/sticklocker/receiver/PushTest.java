/*
 * Covers the push path and its helpers. A broadcast of the CCPushRecevier action with an empty
 * message starts nothing; with text it starts CCService, which posts one notification whose custom
 * view shows that text. The second test checks the JSON that PushMessage builds and edits, and the
 * rows kept by the FeedbackStore singleton.
 */
package com.jalrira.sticklocker.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cocos.CCPushRecevier;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.service.CCService;
import com.tellerio.push.message.FeedbackStore;
import com.tellerio.push.message.PushMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Intent push(String message) {
        // setPackage limits the broadcast to receivers in the app's own package.
        return new Intent(CCPushRecevier.ACTION).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(CCPushRecevier.EXTRA_TYPE, "message").putExtra(CCPushRecevier.EXTRA_MESSAGE, message);
    }

    @Test
    public void pushedMessageIsShownAsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(""));
        // The receiver runs on the main looper, so the looper is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty message starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        app.sendBroadcast(push("New themes are out"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CCService.class.getName(), started.getComponent().getClassName());
        // Runs the started service with flags 0 and start id 1, which is what posts the
        // notification.
        Robolectric.buildService(CCService.class, started).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        // contentView is a RemoteViews, so it is inflated with apply to read its text.
        TextView text = shown.get(0).contentView.apply(app, null).findViewById(R.id.tv_cn_img_message);
        assertEquals("New themes are out", text.getText().toString());
    }

    @Test
    public void payloadAndFeedbackRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject payload = new JSONObject(PushMessage.buildPayload(context, "m1"));
        assertEquals("m1", payload.getString("msgid"));
        assertEquals(context.getString(R.string.APP_ID), payload.getJSONObject("app").getString("appid"));
        assertEquals(1, payload.getJSONObject("gather").getInt("operid"));
        // The ckid is the same in payloads built for two different message ids, so it does not
        // depend on the message.
        assertEquals(new JSONObject(PushMessage.buildPayload(context, "m2")).getString("ckid"), payload.getString("ckid"));
        // With false and a null extra, addOpenInfo records "browser" as gather.openType.
        JSONObject opened = new JSONObject(PushMessage.addOpenInfo(payload.toString(), false, null));
        assertEquals("browser", opened.getJSONObject("gather").getString("openType"));
        // Input that is not JSON comes back unchanged instead of throwing.
        assertEquals("not json", PushMessage.addOpenInfo("not json", true, "x"));

        FeedbackStore store = FeedbackStore.getInstance();
        store.recordFeedback(context, "m1", "received");
        store.recordFeedback(context, "m2", "received");
        assertEquals("received", store.getFeedbackContent(context, "m1"));
        // Recording a feedback does not mark it, so there are no marked rows yet.
        assertNull(store.getMarkedFeedbacks(context));
        store.markFeedback(context, "m2", "opened");
        // A marked row comes back as a flat list of id followed by content.
        assertEquals(Arrays.asList("m2", "opened"), store.getMarkedFeedbacks(context));
        // deleteFeedback returns the number of rows removed; after removing m2, no row is marked
        // and m2 has no content left.
        assertEquals(1, store.deleteFeedback(context, "m2"));
        assertNull(store.getMarkedFeedbacks(context));
        assertNull(store.getFeedbackContent(context, "m2"));
    }
}
