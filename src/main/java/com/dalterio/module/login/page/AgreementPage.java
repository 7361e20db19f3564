/*
 * Shows the user agreement or privacy policy in a WebView, choosing title and URL from kind: only
 * "privacy_policy" gives the privacy page, and any other value gives the agreement.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.page.base.BasePage;

/**
 * 用户协议 / 隐私政策 (pages agreement and privacy_policy): the web page of the kind
 * ("user_agreement" or "privacy_policy") inside the login dialog.
 */
public class AgreementPage extends BasePage<AgreementPage> {

    private final String kind;
    private WebView webView;

    public AgreementPage(Activity activity, String kind, LoginPageManager manager) {
        super(activity, manager);
        this.kind = kind;
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_agreement";
    }

    @Override
    protected void onInit() {
        boolean privacy = "privacy_policy".equals(kind);
        ((TextView) find("rsdk_login_title")).setText(string(privacy
                ? "rsdk_login_privacy_title" : "rsdk_login_agreement_title"));
        webView = find("rsdk_login_web");
        // The URL is read from WebPageUrls when the page opens, so it reflects that field's value
        // at that moment.
        webView.loadUrl(privacy ? WebPageUrls.privacyPageUrl : WebPageUrls.userAgreementPageUrl);
    }

    @Override
    public void onDestroy() {
        // Frees the WebView when the page goes away; relies on onInit having set webView first.
        webView.destroy();
    }
}
