/*
 * Builds its screen in code: a RelativeLayout with the theme's wallpaper or colour, and a
 * WordPasswordLockView at the lock's left and top. A tip with a four-dot indicator sits 150 px
 * above the lock. The word view takes the taps and reports each stage to onStageChanged. That
 * method updates the tip and, on Done, saves through PasswordStorage, applies the theme and closes
 * the screen.
 */
package com.jalrira.sticklocker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.BitmapCache;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.model.WordPasswordItem;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.PasswordIndView;
import com.jalrira.sticklocker.view.PasswordStage;
import com.jalrira.sticklocker.view.PasswordStageListener;
import com.jalrira.sticklocker.view.PasswordStorage;
import com.jalrira.sticklocker.view.WordPasswordLockView;

import java.io.File;

/**
 * Sets the word password of the theme in extra "theme_path": the password is tapped on the
 * theme's word keys twice, then saved, and the theme is applied.
 */
public class CreateWordPasswordActivity extends BaseActivity implements PasswordStageListener {
    private String themePath;
    private TextView tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themePath = getIntent().getStringExtra("theme_path");
        ThemeConfig theme = ThemeConfigLoader.load(this, new File(themePath, "config.json").getAbsolutePath());
        // There is no layout file: the panel becomes the content view once it is filled.
        RelativeLayout panel = new RelativeLayout(this);
        // The wallpaper is used only when its path is set and the file still exists.
        if (!TextUtils.isEmpty(theme.getBackgroundPath()) && new File(theme.getBackgroundPath()).exists()) {
            panel.setBackground(BitmapUtils.toDrawable(this, BitmapCache.getInstance().decodeScaled(theme.getBackgroundPath())));
        } else {
            panel.setBackgroundColor(theme.getColor());
        }
        // Throws ClassCastException if the theme's lock is not a word password.
        WordPasswordItem item = (WordPasswordItem) theme.getLock();

        View tip = LayoutInflater.from(this).inflate(R.layout.password_layout, null);
        PasswordIndView indicator = (PasswordIndView) tip.findViewById(R.id.passwordIndView);
        indicator.setMaxCount(4);
        // The indicator starts empty before the word view is given it.
        indicator.reset();
        tipView = (TextView) tip.findViewById(R.id.loveslock_create_text);
        RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // For example, a lock top of 500 puts the tip at 350.
        tipParams.topMargin = item.getTop() - 150;
        panel.addView(tip, tipParams);

        WordPasswordLockView wordView = (WordPasswordLockView) LayoutInflater.from(this)
                .inflate(R.layout.wordpassword_locker_layout, null);
        wordView.setItem(item);
        wordView.setIndicator(indicator);
        wordView.setStageListener(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed where the theme puts its lock, in pixels from the panel's top left.
        params.leftMargin = item.getLeft();
        params.topMargin = item.getTop();
        panel.addView(wordView, params);
        setContentView(panel);
        // tipView is assigned above, so this first call can show the opening tip; the empty string
        // means no password yet.
        onStageChanged(PasswordStage.First, "");
    }

    /**
     * A wrong confirmation asks for the confirmation again.
     */
    @Override
    public void onStageChanged(PasswordStage stage, String password) {
        if (stage == PasswordStage.First) {
            tipView.setText(R.string.lovelocker_password_setting_string);
        } else if (stage == PasswordStage.Done) {
            // Stored as the view hands it over; then the theme at themePath becomes the lock theme
            // and the screen closes.
            new PasswordStorage(this).savePassword(password);
            CustomToast.makeText(this, R.string.password_create_succsed, Toast.LENGTH_SHORT).show();
            LockApplication.getInstance().getConfig().setLockTheme(themePath, true);
            finish();
        } else {
            // Any stage other than First and Done is the confirming round.
            tipView.setText(R.string.lovelocker_need_to_confirm);
        }
    }
}
