/*
 * Serves stub pages from a ContentServer on a free port and points the app's server host at it. It
 * then opens the web screen and answers the page's alert, confirm and prompt through the
 * WebChromeClient, and checks navigation and sharing. It also checks going back and the long-press
 * picture save. Every dialog answer arrives in the page receiver, which appends it to answers, and
 * settleDialog is called after each show or dismiss so that getLatestDialog returns the dialog now
 * open. stopServer runs after the test whatever its outcome.
 */
package com.jalrira.sticklocker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.server.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
	/** What the page gets back from its dialogs (a cancel is seen through the result's shadow). */
	private final StringBuilder answers = new StringBuilder();
	/**
	 * Each completed dialog appends its boolean result, and for a prompt also ":" and the entered
	 * text, then a space. An alert OK, a confirm OK and a prompt answered "Bob" therefore give
	 * "true true true:Bob ".
	 */
	private final JsResult.ResultReceiver page = new JsResult.ResultReceiver() {
		@Override
		public void onJsResultComplete(JsResult result) {
			answers.append(result.getResult());
			if (result instanceof JsPromptResult) {
				answers.append(':').append(((JsPromptResult) result).getStringResult());
			}
			answers.append(' ');
		}
	};

	@After
	public void stopServer() {
		ContentServer.stop();
	}

	/** Lets the dialogs' show and dismiss animations run. */
	private static Dialog settleDialog() {
		// One second of simulated time on the main looper covers the show and dismiss animations.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void showsAServedPageAndAnswersItsDialogsBackShareAndAPictureSave() throws IOException {
		// Port 0 lets the system pick a free port; start returns the bound port, which becomes
		// part of base.
		String base = "http://127.0.0.1:" + ContentServer.start(0, new File("stubs/server-data")) + "/";
		LockApplication.getInstance().getConfig().setServerHost(base);
		String url = base + "files/welfare/1/page.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
				.putExtra("url", url).putExtra("title", "Daily gift");
		WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.chrome_webView);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(url, shadow.getLastLoadedUrl());
		assertNotNull(shadow.getJavascriptInterface("htmlBridge"));
		WebChromeClient chrome = shadow.getWebChromeClient();

		// An alert has only one answer, so its dialog is expected to hide the cancel button.
		chrome.onJsAlert(web, url, "Hello", new JsResult(page));
		Dialog dialog = settleDialog();
		assertEquals("Hello", ((TextView) dialog.findViewById(R.id.message)).getText());
		assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());

		JsResult ok = new JsResult(page);
		chrome.onJsConfirm(web, url, "Sure?", ok);
		settleDialog().findViewById(R.id.ok).performClick();
		// Settling after each click lets the dismiss finish before the next dialog opens, so the
		// next lookup finds the new dialog.
		settleDialog();
		JsResult cancel = new JsResult(page);
		chrome.onJsConfirm(web, url, "Really?", cancel);
		settleDialog().findViewById(R.id.cancel).performClick();
		settleDialog();
		assertFalse(shadowOf(ok).wasCancelled());
		assertTrue(shadowOf(cancel).wasCancelled());
		chrome.onJsPrompt(web, url, "Name?", "", new JsPromptResult(page));
		dialog = settleDialog();
		((EditText) dialog.findViewById(R.id.password_field)).setText("Bob");
		dialog.findViewById(R.id.btn_done).performClick();
		settleDialog();
		assertEquals("true true true:Bob ", answers.toString());

		// Moving to the second page and then reporting its title means the share text must use the
		// current title and URL, not those the screen was opened with.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, base + "files/welfare/2/page.html");
		chrome.onReceivedTitle(web, "Second");
		activity.findViewById(R.id.button_share).performClick();
		// The started intent is a chooser; the actual share intent is carried in its EXTRA_INTENT
		// extra.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.ch_shared) + "Second:" + base + "files/welfare/2/page.html",
				share.getStringExtra(Intent.EXTRA_TEXT));
		// With history available, the back button is expected to call goBack once on the web view
		// rather than finish the screen.
		shadow.setCanGoBack(true);
		activity.findViewById(R.id.button_back).performClick();
		assertEquals(1, shadow.getGoBackInvocations());

		// External storage is marked mounted and the hit test reports an image at the banner URL.
		// The long press then opens a menu whose tertiary button saves that image into
		// Storage.imageDir.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
				base + "files/welfare/1/banner.png"));
		shadowOf(web).getOnLongClickListener().onLongClick(web);
		settleDialog().findViewById(R.id.tertiary).performClick();
		settleDialog();
		StartApp.settle();
		assertEquals(1, new File(Storage.imageDir).list().length);
	}
}
