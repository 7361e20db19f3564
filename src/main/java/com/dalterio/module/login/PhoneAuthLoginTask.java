package com.dalterio.module.login;

import android.app.Activity;

import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.framework.utils.ResourceUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Sets up the carrier's one-click login page before its token is asked for: the page shows the
 * SDK's user agreement and privacy policy beside the carrier's.
 */
public class PhoneAuthLoginTask {

    private final PhoneNumberAuthHelper authHelper;
    private final Activity activity;

    public PhoneAuthLoginTask(PhoneNumberAuthHelper authHelper, Activity activity) {
        this.authHelper = authHelper;
        this.activity = activity;
    }

    public void execute() {
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne(activity.getString(ResourceUtils.getStringId("rsdk_login_agreement_title", activity)),
                        WebPageUrls.userAgreementPageUrl)
                .setAppPrivacyTwo(activity.getString(ResourceUtils.getStringId("rsdk_login_privacy_title", activity)),
                        WebPageUrls.privacyPageUrl)
                .create());
    }
}
