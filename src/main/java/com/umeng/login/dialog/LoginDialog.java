/*
 * Runs a full-screen login dialog in two steps: platform authorization through the auth service,
 * then a fetch of that platform's user profile. Button clicks go through onClick. QQ and WeChat
 * pass through startLogin's checks first, while the Sina button authorizes directly.
 * LoginAuthListener receives the authorization result, stores openId here and calls fetchUserInfo.
 * The UserInfoListener it creates builds the user and passes it on.
 */
package com.umeng.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.comm.core.beans.CommUser.Gender;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeConfig;
import com.umeng.login.common.ResContainer;
import com.umeng.login.common.ResContainer.ResType;
import com.umeng.login.controller.UMAuthService;
import com.umeng.login.sso.UMSsoHandler;

/**
 * 登录窗口
 */
public final class LoginDialog extends Dialog implements View.OnClickListener {

    /**
     * Starts empty and is filled by LoginAuthListener once authorization succeeds.
     */
    String openId = "";

    UMAuthService authService;
    private ImageView qqButton, weixinButton;
    /**
     * Gets the final status and user; every call site in these listeners checks it for null first.
     */
    LoginListener listener;
    Context context;

    public LoginDialog(Context context, UMAuthService service, LoginListener loginListener) {
        super(context, android.R.style.Theme_Light);
        this.authService = service;
        this.listener = loginListener;
        this.context = context;
    }

    /**
     * "1" or "男" maps to MALE and "0" or "女" maps to FEMALE. Anything else, such as the "null"
     * string produced for a missing key, falls back to MALE. The argument must be non-null, since
     * the second test calls equals on it.
     */
    Gender parseGender(String gender) {
        Gender genderType = Gender.MALE;
        if ("1".equals(gender) || "男".equals(gender)) { // gender为1或"男"则代表为男性
            genderType = Gender.MALE;
        } else if (gender.equals("0") || "女".equals(gender)) { // 女性
            genderType = Gender.FEMALE;
        }
        return genderType;
    }

    /**
     * 初始化视图, 包括按钮等
     */
    private void initViews() {
        View backBtn = findViewById(ResContainer.getResourceId(getContext(), ResType.ID,
                "login_back_btn"));
        backBtn.setOnClickListener(this);

        // 添加新浪微博
        View sinaBtn = findViewById(ResContainer.getResourceId(getContext(), ResType.ID,
                "sina_platform_btn"));
        sinaBtn.setOnClickListener(this);

        qqButton = (ImageView) findViewById(ResContainer.getResourceId(getContext(), ResType.ID,
                "qq_platform_btn"));
        qqButton.setOnClickListener(this);
        // The QQ icon is swapped in only when an SSO handler is registered for QQ's request code;
        // otherwise the layout's default stays.
        if (SocializeConfig.getSocializeConfig().getSsoHandler(
                SHARE_MEDIA.QQ.getReqCode()) != null) { // 已配置QQ时设置QQ图标
            qqButton.setBackgroundResource(ResContainer.getResourceId(context, ResType.DRAWABLE,
                    "umeng_comm_qq_bt"));
        }

        weixinButton = (ImageView) findViewById(ResContainer.getResourceId(getContext(),
                ResType.ID, "weixin_platform_btn"));
        if (SocializeConfig.getSocializeConfig()
                .getSsoHandler(SHARE_MEDIA.WEIXIN.getReqCode()) != null) {// 已配置微信时设置微信图标
            weixinButton.setImageDrawable(ResFinder.getDrawable("umeng_comm_wechat_bt"));
        }
        weixinButton.setOnClickListener(this);
    }

    /**
     * 执行授权
     */
    private void doOauth(final Context context, SHARE_MEDIA mediaType) {
        // Authorization uses the dialog's stored context, while the parameter goes to
        // LoginAuthListener, which later uses it for the progress dialog and toasts.
        authService.doOauthVerify(this.context, mediaType, new LoginAuthListener(this, context));
    }

    /**
     * 获取用户信息
     * @param context
     * @param mediaType
     * @param listener
     */
    final void fetchUserInfo(Context context, SHARE_MEDIA mediaType,
                              LoginListener listener) {

        // Created here but shown in UserInfoListener.onStart and closed in its onComplete;
        // touching outside does not close it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(ResFinder.getString("umeng_socialize_load_userinfo"));
        progressDialog.setCanceledOnTouchOutside(false);

        authService.getPlatformInfo(context, mediaType, new UserInfoListener(this, progressDialog, context, listener , mediaType));
    }


    /**
     * 开始登录. 平台支持时执行授权, 否则提示不支持
     * @param mediaType
     */
    private void startLogin(SHARE_MEDIA mediaType) {
        UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(
                mediaType.getReqCode());
        // Authorization requires an Activity context; with any other context this is logged and
        // the not-supported toast is shown.
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            Log.e("LoginDialog", "please delivery a Activity object...");
        }

        // Both conditions must hold. For example, WeChat with a handler configured but a dialog
        // built from an application context still shows the toast.
        if (ssoHandler != null && isActivity) {
            doOauth(context, mediaType);
        } else {
            Toast.makeText(getContext(),
                    ResContainer.getString(getContext(), "umeng_comm_not_support"), Toast.LENGTH_SHORT)
                    .show();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ResContainer.getResourceId(getContext(), ResType.ID, "login_back_btn")) {
            dismiss();
        } else if (v.getId() == ResContainer.getResourceId(getContext(), ResType.ID,
                "sina_platform_btn")) { // 新浪微博登录
            // Sina skips startLogin, so it gets neither the handler check nor the Activity check.
            doOauth(context, SHARE_MEDIA.SINA);
        } else if (v.getId() == ResContainer.getResourceId(getContext(), ResType.ID,
                "qq_platform_btn")) {
            // QQ登录
            startLogin(SHARE_MEDIA.QQ);
        } else if (v.getId() == ResContainer.getResourceId(getContext(), ResType.ID,
                "weixin_platform_btn")) {
            // 微信登录
            startLogin(SHARE_MEDIA.WEIXIN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        setContentView(ResContainer.getResourceId(getContext(), ResType.LAYOUT,
                "umeng_comm_login_dialog"));
        // Runs after the layout is set, because it looks up the buttons in that layout.
        initViews();
    }


}
