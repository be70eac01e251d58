/*
 * Runs the app under Robolectric from a plain main method and holds helpers that other tests
 * share. main runs only the start test through JUnitCore, prints any failure traces and exits with
 * 0 or 1. start launches the launcher activity and prints its view tree. launch, serve,
 * relayWithoutLength, settle and describe are static so other tests can call them directly. serve
 * writes the config's server host, and launch reads it, so a host that a test set earlier is kept.
 */
package com.jalrira.sticklocker;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.server.ContentServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as a device would, under Robolectric. The manifest's Application is
 * created, its launcher activity is started, and what the screen shows is printed.
 * Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		// Running through JUnitCore lets @RunWith build the Robolectric environment before start
		// runs. Request.method limits the run to that one test.
		Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
		for (org.junit.runner.notification.Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The exit status follows the result, 0 on success and 1 on any failure, so a calling
		// script can tell them apart.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		Activity activity = launch();
		System.out.println("Screen of " + activity.getClass().getName() + ":");
		System.out.print(describe(activity.getWindow().getDecorView()));
	}

	/**
	 * Starts the manifest's launcher activity, as the home screen does, and lets its first work
	 * settle. Unless the server host was set already, the content server's replacement is started
	 * first (see {@link #serve()}).
	 */
	public static Activity launch() {
		// If the config still holds the first built-in host, nothing has pointed it elsewhere, and
		// only then is the local server started.
		if (LockApplication.getInstance().getConfig().getServerHost().equals(Storage.SERVER_HOSTS[0])) {
			serve();
		}
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The launch intent comes from the package manager, which resolves the manifest's launcher
		// activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		try {
			Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup takes the activity through create, start and resume. settle then lets the work
			// posted by its background threads run.
			Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Starts the content server's replacement on a free port and points the app's server host at
	 * it. It serves the data folder named by the system property content.data (stubs/server-data
	 * when the property isn't given); an empty content.data starts none.
	 */
	public static void serve() {
		String data = System.getProperty("content.data", "stubs/server-data");
		if (data.isEmpty()) {
			return;
		}
		try {
			// Port 0 asks for any free port. The port that start returns is the one written into
			// the host URL.
			int port = ContentServer.start(0, new File(data));
			LockApplication.getInstance().getConfig().setServerHost("http://127.0.0.1:" + port + "/");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A relay that answers as the content server's replacement on port does, but without a
	 * Content-Length: the body ends where the connection closes. Close it when done.
	 */
	public static ServerSocket relayWithoutLength(int port) throws IOException {
		// The relay listens on a free loopback port with a backlog of 50.
		ServerSocket relay = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			// When the socket is closed, the blocked accept throws. The catch ignores that, and
			// the loop condition then ends the thread.
			while (!relay.isClosed()) {
				try (Socket client = relay.accept(); Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
					InputStream in = client.getInputStream();
					ByteArrayOutputStream head = new ByteArrayOutputStream();
					int b;
					// The request is read byte by byte up to the blank line that ends the headers.
					// Only that head is forwarded, so a request body is not relayed.
					while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n") && (b = in.read()) >= 0) {
						head.write(b);
					}
					server.getOutputStream().write(head.toByteArray());
					// readAllBytes returns only when the server closes its side, so the whole
					// answer is buffered before anything goes to the client.
					String answer = new String(server.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
					// ISO-8859-1 maps every byte to one char and back, so a binary body survives
					// the string round trip. Only the first Content-Length line is removed.
					client.getOutputStream().write(answer.replaceFirst("Content-Length: \\d+\r\n", "").getBytes(StandardCharsets.ISO_8859_1));
				} catch (IOException e) {
					// closed when done
				}
			}
		});
		// As a daemon, the relay thread cannot keep the JVM alive after the tests end.
		thread.setDaemon(true);
		thread.start();
		return relay;
	}

	/** Runs the main looper while background threads post to it, for about a second. */
	public static void settle() {
		// Twenty rounds of idling plus a 50 ms sleep give background threads about a second to
		// post work. The final idle runs whatever arrived during the last sleep.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early without a final idle.
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One line per shown view: its type, id, text and state, indented by depth. */
	public static String describe(View root) {
		StringBuilder out = new StringBuilder();
		describe(root, 0, out);
		return out.toString();
	}

	private static void describe(View view, int depth, StringBuilder out) {
		// A view that is not visible is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		for (int i = 0; i < depth; i++) {
			out.append("  ");
		}
		out.append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			try {
				// The id is shown by its resource entry name. An id with no resource entry is
				// printed as a number instead.
				out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (Resources.NotFoundException e) {
				out.append(" #").append(view.getId());
			}
		}
		// Text is shown only when it is not empty, so plain views stay on one short line.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
			out.append(" [checked]");
		}
		out.append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), depth + 1, out);
			}
		}
	}
}
