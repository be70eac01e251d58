/*
 * Sends the community SDK's requests over real HTTP and checks what its listeners get back. setUp
 * initialises the SDK for the application, and startServer runs a CommunityServer on the port
 * taken from umeng_comm_server_url, so requests arrive there without any config change. send
 * executes a request through the shared ApacheHttpSender and polls the main looper until the
 * listener holds a Response. The tests cover sign-in, publishing, topics, a comment and a profile
 * update. They also cover a plain JDK server that answers 503 to every path, and a server that has
 * already stopped.
 */
package com.jalrira.sticklocker.community;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.jalrira.sticklocker.R;
import com.sun.net.httpserver.HttpServer;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners.CommListener;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.requests.CommentRequest;
import com.umeng.comm.core.nets.requests.PublishFeedRequest;
import com.umeng.comm.core.nets.requests.TopicsRequest;
import com.umeng.comm.core.nets.requests.UpdateProfileRequest;
import com.umeng.comm.core.nets.requests.UpdateUserRequest;
import com.umeng.comm.core.nets.requests.UserProfileRequest;
import com.umeng.comm.core.nets.transport.ApacheHttpSender;
import com.umeng.comm.server.CommunityServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityRequestsTest {
    private Application app;
    /**
     * One sender serves a whole test, both for the listener-based send and for the direct
     * sendRequest call.
     */
    private final ApacheHttpSender sender = new ApacheHttpSender();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommunityFactory.getCommSDK(app).initSDK(app);
    }

    private CommunityServer startServer() throws Exception {
        // Only the port is taken from the configured URL; the server is started before it is
        // returned, so callers must stop it.
        CommunityServer server = new CommunityServer(Uri.parse(app.getString(R.string.umeng_comm_server_url)).getPort());
        server.start();
        return server;
    }

    /** Sends the request as the app does and waits for its listener on the main thread. */
    private Response send(Function<CommListener, Request> make) throws Exception {
        // A one-element array lets the anonymous listener hand its Response out to this method.
        final Response[] result = new Response[1];
        sender.execute(make.apply(new CommListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(Response response) {
                result[0] = response;
            }
        }));
        // The loop waits for at most 1000 rounds of 10 ms, about ten seconds, and idles the main
        // looper each round so callbacks posted there run. It returns null if no answer comes in
        // time.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void requestsReachServerAndListenersGetParsedAnswers() throws Exception {
        CommunityServer server = startServer();
        try {
            final CommUser user = new CommUser();
            user.id = "weibo-42";
            user.name = "Lin";
            user.source = Source.SINA;
            // The id the server assigns is copied into the signed-in user, and the comment below
            // then uses that user as its creator.
            Response signedIn = send(l -> new UpdateUserRequest(user, l));
            CommConfig.getConfig().loginedUser.id = ((JSONObject) signedIn.result).getString("id");

            File picture = new File(app.getCacheDir(), "picture.png");
            FileOutputStream out = new FileOutputStream(picture);
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            final FeedItem feed = new FeedItem();
            feed.text = "my new lock screen";
            ImageItem image = new ImageItem();
            // The feed's only image is a local file URI to a real 40x30 PNG, and the stored feed
            // is then expected to list exactly one image URL.
            image.originImageUrl = Uri.fromFile(picture).toString();
            feed.imageUrls.add(image);
            Topic topic = new Topic();
            topic.id = "themes";
            feed.topics = Collections.singletonList(topic);
            Response published = send(l -> new PublishFeedRequest(feed, l));
            assertEquals(0, published.errCode);
            JSONObject storedFeed = (JSONObject) published.result;
            assertEquals("my new lock screen", storedFeed.getString("content"));
            assertEquals(1, storedFeed.getJSONArray("image_urls").length());

            // TopicsRequest::new fits Function<CommListener, Request> through its listener
            // constructor. The feed published above under "themes" makes that topic's feed_count
            // 1.
            JSONArray topics = (JSONArray) send(TopicsRequest::new).result;
            assertEquals("themes", topics.getJSONObject(0).getString("id"));
            assertEquals(1, topics.getJSONObject(0).getInt("feed_count"));

            CommentRequest commentRequest = new CommentRequest();
            Comment comment = new Comment();
            comment.feedId = storedFeed.getString("id");
            comment.text = "nice";
            comment.creator = CommConfig.getConfig().loginedUser;
            commentRequest.setComment(comment);
            // sendRequest returns the Response directly, so no listener or polling is needed here.
            assertEquals("nice", ((JSONObject) sender.sendRequest(commentRequest).result).getString("content"));

            user.name = "Lin Lin";
            user.gender = CommUser.Gender.FEMALE;
            JSONObject profile = (JSONObject) send(l -> new UpdateProfileRequest(user, l)).result;
            assertEquals("Lin Lin", profile.getString("name"));
            // The server stores the FEMALE gender as the string "0".
            assertEquals("0", profile.getString("gender"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void errorPagesGiveNoResultAndFreeTheirConnections() throws Exception {
        // A JDK HttpServer takes the same port and answers every path with a 503 HTML page.
        // Sending three requests in a row checks that each failed answer still lets the next
        // request complete with a null result.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Uri.parse(app.getString(R.string.umeng_comm_server_url)).getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<html>busy</html>".getBytes();
            exchange.sendResponseHeaders(503, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            for (int i = 0; i < 3; i++) {
                final String path = "v1/topics/" + i;
                assertNull(send(l -> new Request(Request.HttpType.GET, path, l)).result);
            }
        } finally {
            // stop(0) closes the server at once, without waiting for exchanges to end.
            server.stop(0);
        }
    }

    @Test
    public void requestToStoppedServerGivesConnectionError() throws Exception {
        // Starting and then stopping the server leaves the port with nothing listening, so the
        // request fails to connect. That failure is expected to give errCode -101 and the
        // connection-failed toast.
        startServer().stop();
        Response response = send(l -> new UserProfileRequest("7", l));
        assertEquals(-101, response.errCode);
        assertEquals(app.getString(R.string.umeng_comm_http_conn_failed), ShadowToast.getTextOfLatestToast());
    }
}
