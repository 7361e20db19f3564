/*
 * Backs the find-password page. sendResetCode asks AccountApi.sendSmsCode for a findpwd SMS.
 * verifyAccount encodes the name, calls AccountApi.checkFindPwd and records what the reply holds
 * in AccountHolder's static flags. hasMobile and hasId are only ever set to true here, so they
 * keep true from an earlier check even if a later reply lacks those keys. The view hears results
 * through showError, onResetCodeSent and onVerifyPassed.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.floatmenu.data.AccountHolder;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.contract.findpwd.FindPwdContract;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.FindPwdView;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdPresenter implements FindPwdContract {

    /**
     * The page that receives every result. It is set once by the constructor.
     */
    private FindPwdView view;

    public FindPwdPresenter(FindPwdView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void sendResetCode(String phone) {
        // The purpose string is "findpwd", and the final argument is null. On success the view
        // shows the server's message.
        AccountApi.sendSmsCode(view.getContext(), new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                view.showError(error);
            }

            @Override
            public void onSuccessData(HttpResponse result) {
                view.onResetCodeSent(result.message);
            }
        }, phone, "findpwd", null);
    }

    @Override
    public void verifyAccount(String name) {
        // If encoding the name fails, the view shows a generic error and checkFindPwd is never
        // called.
        String uInfo = "";
        try {
            uInfo =  AccountStore.encodeVname(view.getContext(), name);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError("make request error.");
            return;
        }

        AccountApi.checkFindPwd(view.getContext(), new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                // 1509 only adds a tips_unbind tracking event. The error is still shown like any
                // other.
                if (code == 1509) {
                    EventTracker.track(view.getContext(), "tips_unbind");
                }
                // verified is set for visitor sessions on both error and success, and is never
                // cleared here.
                if (SdkPrefs.isVisitor(view.getContext())) {
                    AccountHolder.verified = true;
                }
                view.showError(error);
            }

            @Override
            public void onSuccessData(HttpResponse result) {
                try {
                    // A body without a mobile key passes an empty string on. For example, {"id":1}
                    // sets only hasId and calls onVerifyPassed("").
                    JSONObject object = new JSONObject(result.body);
                    String mobile = "";
                    if (object.has("mobile")) {
                        mobile = object.getString("mobile");
                        AccountHolder.hasMobile = true;
                    }
                    if (object.has("id")) {
                        AccountHolder.hasId = true;
                    }
                    if (SdkPrefs.isVisitor(view.getContext())) {
                        AccountHolder.verified = true;
                    }
                    view.onVerifyPassed(mobile);
                } catch (JSONException e) {
                    // If the body can't be parsed as a JSON object, an error is reported with
                    // bindInfoUrl, and the view shows a parse error in place of onVerifyPassed.
                    e.printStackTrace();
                    EventTracker.reportError(view.getContext(), ServerUrls.bindInfoUrl);
                    view.showError("data parse error.");
                }
            }
        }, uInfo);
    }
}
