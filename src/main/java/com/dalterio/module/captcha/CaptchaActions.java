/*
 * Holds the action strings and Bundle keys shared by the captcha code, and routes a captcha-token
 * reply. requestCaptcha asks CaptchaRequest for a token. If the reply demands verification, it
 * opens the slide or graph view and hands that view the caller's listener. Otherwise it passes the
 * reply straight to the listener. Cancel and failure are forwarded unchanged.
 */
package com.dalterio.module.captcha;

import android.content.Context;
import android.os.Bundle;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.module.captcha.api.CaptchaRequest;
import com.dalterio.module.captcha.view.GraphCaptchaView;
import com.dalterio.module.captcha.view.SlideCaptchaView;
import com.dalterio.module.login.page.AccountRegPage;
import com.dalterio.module.login.page.LocalNumberLoginView;

/**
 * @Summary 验证码操作类型
 */
public class CaptchaActions {
    //Visitors
    public static final String REG_VISITOR = "reg_visitor";

    //Register
    public static final String REG_ACCOUNT = "reg_account";
    public static final String EMPTY_REG_ACTION = "";
    // Public
    public static final String EMPTY_SMS_ACTION = "";
    public static final String SMS_REG = "sms_reg";
    public static final String SMS_FIND_PWD = "sms_find_pwd";
    public static final String SMS_CHANGE_BIND = "sms_change_bind";
    public static final String SMS_UPDATE_PWD = "";
    public static final String SMS_CONFIRM = "sms_confirm";
    public static final String SMS_BIND = "sms_bind";
    public static final String SMS_UNBIND = "sms_unbind";
    public static final String SMS_VERIFY = "sms_verify";

    //Login
    public static final String SMS_LOGIN = "sms_login";
    public static final String ONE_CLICK_LOGIN = "one_click_login";
    public static final String ACCOUNT_LOGIN = "account_login";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String BIND_LOGIN = "bind_login";

    /**
     * These values are compared with the capt_type field of the token reply, and they are also
     * sent as capt_type by the init and check requests.
     */
    public static final int CAPT_TYPE_SLIDE = 1;
    public static final int CAPT_TYPE_GRAPH = 2;//图形验证码
    /**
     * CaptchaRequest uses these names both to read the server's JSON fields and as keys in the
     * Bundles it passes to listeners.
     */
    public static final String ACTION_KEY = "action";
    public static final String CAPT_TYPE_KEY = "capt_type";
    public static final String CAPT_TOKEN_KEY = "capt_token";
    public static final String VCAPTCHA_KEY = "vcaptcha";


    /**
     * listener may be null, because every branch checks it before calling. action must not be
     * null, because the challenge branch calls action.equals on it.
     */
    public static void requestCaptcha(Context context, String action, String uinfo, CaptchaListener listener) {
        CaptchaRequest.requestCaptchaToken(context, action, uinfo, new CaptchaListener() {
            @Override
            public void onSuccess(Bundle data) {
                int vcaptcha = data.getInt(CaptchaActions.VCAPTCHA_KEY);
                String captToken = data.getString(CaptchaActions.CAPT_TOKEN_KEY);
                int captType = data.getInt(CAPT_TYPE_KEY);
                // Only a vcaptcha of 1 shows a challenge. Any other value, such as 0, skips the UI
                // and gives the listener the raw bundle of vcaptcha, capt_token and capt_type.
                // With vcaptcha 1 but a capt_type other than 1 or 2, no view opens and this branch
                // never calls the listener.
                if (1 == vcaptcha) {
                    if (CaptchaActions.CAPT_TYPE_SLIDE == captType) {
                        SlideCaptchaView.show(context, action, uinfo, captType, captToken, listener);
                    } else if (CaptchaActions.CAPT_TYPE_GRAPH == captType) {
                        GraphCaptchaView.show(context, action, uinfo, captType, captToken, listener);
                    }

                    // Only the auto-login action also shows a short toast, built from the string
                    // resource named here, on top of the captcha view.
                    if (action.equals(AUTO_LOGIN)) {
                        ToastUtils.showShort(context, context.getString(ResourceUtils.getStringResourceId(
                                "rsdk_user_auto_login_tips_captcha", context)));
                    }

                    // Once a challenge is shown, the static captchaPending flag is reset on the
                    // registration page or the number-login view. Other actions touch no flag.
                    switch (action) {
                        case REG_ACCOUNT:
                            AccountRegPage.captchaPending = false;
                            break;
                        case SMS_LOGIN:
                            LocalNumberLoginView.captchaPending = false;
                            break;
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }
        });
    }
}
