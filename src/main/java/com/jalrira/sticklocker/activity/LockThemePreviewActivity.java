/*
 * onCreate works out whether the theme is already on disk, and refreshView draws it and sets the
 * buttons from the shared fields themePath, themeId and isLocalTheme. onClick sends each button to
 * a dialog, a Volley request, an upload thread or a DownloadTask. Helper classes such as
 * ThemeDownloadCallback, UploadFormCallback and ThemeUploadTask are built with this activity and
 * get the fields left package-private. The order that matters is that themePath and themeId are
 * set before refreshView runs.
 */
package com.jalrira.sticklocker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.DownloadTask;
import com.jalrira.sticklocker.fontstyle.PathHelper;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.MessageDialog;
import com.jalrira.sticklocker.view.PasswordSetupDialog;

import org.json.JSONObject;

import java.io.File;

/**
 * Preview of one theme. A local theme comes with extra "theme_path" (its folder under the theme
 * path): it can be applied, uploaded, deleted, and liked when it came from the server. A server
 * theme comes with the extras of the Featured and Find pages ("id", "name", "author", "preview" and
 * "url", the zip) and is downloaded into the theme path as the folder named after its id, marked
 * ".isCloud". A local theme shows as its config.json describes it, a server theme as its preview
 * picture until it is downloaded.
 */
public class LockThemePreviewActivity extends BaseActivity implements View.OnClickListener, Handler.Callback,
		Response.Listener<JSONObject> {
	/**
	 * True only when themePath lies under Storage.THEME_PATH; it alone decides whether delete and
	 * upload are shown.
	 */
	boolean isLocalTheme;
	String themePath;
	/**
	 * Set when a download starts, so further taps on the action button start no second
	 * DownloadTask.
	 */
	boolean isDownloading;
	/**
	 * True when the server theme's folder already held config.json at start.
	 */
	boolean isDownloaded;
	boolean isClosed;
	ProgressBar progressBar;
	String downloadDir;
	String downloadZip;
	SharedPreferences prefs;
	/**
	 * 0 means no server id is known, which hides the like button.
	 */
	int themeId;
	/**
	 * Built with this activity as the callback, so its messages arrive in handleMessage on the
	 * thread that built the activity.
	 */
	Handler handler = new Handler(this);
	private String zipUrl;
	private LockContainer themeView;
	/**
	 * The path last loaded into themeView, so refreshView reloads the scene only when themePath
	 * changes.
	 */
	private String shownPath;
	private ImageView previewImage;
	private View infoLayout;
	private TextView nameText;
	private TextView authorText;
	private Button deleteButton;
	private Button likeButton;
	private Button uploadButton;
	private Button actionButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_preview);
		// The "like_<id>" flags read and tested below live in these preferences.
		prefs = getSharedPreferences("myprefence", Context.MODE_MULTI_PROCESS);
		themeView = (LockContainer) findViewById(R.id.diy_tmp);
		// Shown only: the lock is neither edited nor unlocked here.
		themeView.setInteractive(false);
		themeView.setShown(false);
		previewImage = (ImageView) findViewById(R.id.preview_imageview);
		progressBar = (ProgressBar) findViewById(R.id.download_progressbar);
		infoLayout = findViewById(R.id.info_layout);
		nameText = (TextView) findViewById(R.id.theme_name_textview);
		authorText = (TextView) findViewById(R.id.theme_author_textview);
		deleteButton = (Button) findViewById(R.id.diy_delete_image);
		likeButton = (Button) findViewById(R.id.diy_like_image);
		uploadButton = (Button) findViewById(R.id.left_textview);
		actionButton = (Button) findViewById(R.id.right_textview);
		for (View view : new View[] { deleteButton, likeButton, findViewById(R.id.diy_info_image), uploadButton, actionButton }) {
			view.setOnClickListener(this);
		}
		Intent intent = getIntent();
		themePath = intent.getStringExtra("theme_path");
		// No theme_path means a server theme.
		if (themePath == null) {
			themeId = intent.getIntExtra("id", 0);
			zipUrl = intent.getStringExtra("url");
			nameText.setText(intent.getStringExtra("name"));
			authorText.setText(intent.getStringExtra("author"));
			// The folder name is the bare id, which the .isCloud branch below parses back; for id
			// 42 the folder is THEME_PATH + "42" and the zip is zipDir + "42.zip".
			downloadDir = Storage.THEME_PATH + themeId;
			downloadZip = Storage.zipDir + themeId + ".zip";
			// A theme downloaded before is shown from its folder.
			if (new File(downloadDir, "config.json").exists()) {
				// With themePath set, refreshView loads the scene and the action button reads
				// Apply instead of Download.
				themePath = downloadDir;
				isDownloaded = true;
			} else {
				com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), previewImage,
						intent.getStringExtra("preview"), R.drawable.ic_theme_default, R.drawable.ic_theme_default);
			}
		} else {
			nameText.setText(new File(themePath).getName());
			if (new File(themePath, ".isCloud").exists()) {
				// The server's name, author and id stay with it, not in the folder.
				themeId = Integer.parseInt(new File(themePath).getName());
				// A reply goes to onResponse; an error goes to PreviewErrorListener.
				com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET,
						PathHelper.getServerUrl("themes/detail?id=" + themeId), null, this, new PreviewErrorListener(this)));
			}
		}
		// A server theme found downloaded under THEME_PATH counts as local too, so it gets the
		// delete and upload buttons.
		isLocalTheme = themePath != null && isLocalThemePath(themePath);
		refreshView();
	}

	boolean isLocalThemePath(String path) {
		// The trailing "/" keeps THEME_PATH itself from matching. It also stops a sibling folder
		// whose name only starts the same, such as "themesOld" beside "themes", from matching.
		return new File(path).getAbsolutePath().startsWith(new File(Storage.THEME_PATH).getAbsolutePath() + "/");
	}

	/** Shows the theme and the buttons its state allows. */
	void refreshView() {
		// The preview picture is hidden once the real scene is shown.
		if (themePath != null && !themePath.equals(shownPath)) {
			shownPath = themePath;
			themeView.loadScene(ThemeConfigLoader.load(this, new File(themePath, "config.json").getAbsolutePath()));
			previewImage.setVisibility(View.GONE);
		}
		deleteButton.setVisibility(isLocalTheme ? View.VISIBLE : View.GONE);
		uploadButton.setVisibility(isLocalTheme ? View.VISIBLE : View.GONE);
		likeButton.setVisibility(themeId != 0 ? View.VISIBLE : View.GONE);
		likeButton.setText(prefs.getBoolean("like_" + themeId, false) ? R.string.preview_liked : R.string.preview_like);
		// Without themePath the theme is not downloaded yet, so the action is Download.
		actionButton.setText(themePath != null ? R.string.preview_apply : R.string.preview_download);
	}

	@Override
	public void onClick(View view) {
		if (view == deleteButton) {
			MessageDialog dialog = new MessageDialog(this);
			dialog.setMessage(R.string.dialog_tips_delete_lock);
			dialog.setPrimaryButton(R.string.ch_OK, new DeleteThemeClickListener(this, dialog));
			dialog.setSecondaryButton(R.string.ch_cancel, null);
			dialog.show();
		} else if (view == likeButton) {
			// When the flag is already set, the tap does nothing.
			if (!prefs.getBoolean("like_" + themeId, false)) {
				com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, PathHelper.getServerUrl("themes/like?id=" + themeId),
						null, new LikeResponseListener(this), new IgnoreErrorListener(this)));
			}
		} else if (view == uploadButton) {
			// An ".uploaded" marker in the theme folder stops a second upload.
			if (new File(themePath, ".uploaded").exists()) {
				CustomToast.makeText(this, R.string.lock_theme_is_uploaded, Toast.LENGTH_SHORT).show();
				return;
			}
			PasswordSetupDialog dialog = new PasswordSetupDialog(this);
			dialog.setTitleMode(5);
			dialog.setListener(new UploadFormCallback(this, dialog, 5));
			dialog.show();
		} else if (view == actionButton) {
			// A theme on disk is applied; otherwise its zip is downloaded to downloadZip.
			if (themePath != null) {
				applyTheme();
			} else if (!isDownloading) {
				isDownloading = true;
				progressBar.setProgress(0);
				progressBar.setVisibility(View.VISIBLE);
				DownloadTask task = new DownloadTask(mContext, new ThemeDownloadCallback(this));
				task.setUrl(zipUrl);
				task.setPath(downloadZip);
				task.start();
			}
		} else {
			// Only the info button reaches here, since it has no field of its own.
			infoLayout.setVisibility(infoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	/** A lock with a secret goes to its set-up screen, which applies the theme; any other is applied here. */
	private void applyTheme() {
		ThemeConfig config = ThemeConfigLoader.load(this, new File(themePath, "config.json").getAbsolutePath());
		// A config without a lock counts as type 0 and takes the default branch, which applies the
		// theme directly.
		int type = config.getLock() == null ? 0 : config.getLock().getType();
		Class<?> setup;
		switch (type) {
		case 1:
			setup = CreateLoveLockPasswordActivity.class;
			break;
		case 2:
			setup = CreateGesturePasswordActivity.class;
			break;
		case 3:
			setup = CreateGesture12PasswordActivity.class;
			break;
		case 6:
			setup = CreateImagePasswordActivity.class;
			break;
		case 8:
			setup = CreateWordPasswordActivity.class;
			break;
		default:
			// The theme is set with the true flag, then the screen closes.
			LockApplication.getInstance().getConfig().setLockTheme(themePath, true);
			CustomToast.makeText(this, R.string.preview_applied, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// The set-up screen gets the theme path, and this screen stays open beneath it.
		startActivity(new Intent(this, setup).putExtra("theme_path", themePath));
	}

	void uploadTheme(String title, String desc, String tags, int category) {
		CustomToast.makeText(this, R.string.lock_theme_uploading, Toast.LENGTH_SHORT).show();
		// The upload runs on its own thread, off the main thread; the toast is shown first.
		new Thread(new ThemeUploadTask(this, title, desc, tags, category)).start();
	}

	/** The server's details of a downloaded theme. */
	@Override
	public void onResponse(JSONObject response) {
		// A reply without "theme" changes nothing; optString gives an empty string for a missing
		// name or author.
		JSONObject theme = response.optJSONObject("theme");
		if (theme != null) {
			nameText.setText(theme.optString("name"));
			authorText.setText(theme.optString("author"));
		}
	}

	/** 21: the details could not be had. */
	@Override
	public boolean handleMessage(Message msg) {
		// Other message codes are ignored but still reported as handled.
		if (msg.what == 21) {
			CustomToast.makeText(this, R.string.ch_error_happen, Toast.LENGTH_SHORT).show();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		isClosed = true;
		super.onDestroy();
	}
}
