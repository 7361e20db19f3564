/*
 * Holds the same find-password logic as FindPwdPresenter, but for a FindPwdPage. sendResetCode
 * requests a findpwd SMS. verifyAccount encodes the name, checks it with AccountApi.checkFindPwd
 * and sets AccountHolder's static flags from the reply. hasMobile and hasId are only ever raised
 * to true, never lowered, so they carry over between checks. Results reach the page through
 * showError, onResetCodeSent and onVerifyPassed.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.floatmenu.data.AccountHolder;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.contract.findpwdverify.FindPwdVerifyContract;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.FindPwdPage;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdVerifyPresenter implements FindPwdVerifyContract {

    /**
     * The page that receives every result. The constructor sets it once.
     */
    private FindPwdPage view;

    public FindPwdVerifyPresenter(FindPwdPage view) {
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
        // Requests the SMS with purpose "findpwd" and null as the last argument, then hands the
        // server's message to the page.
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
        // If the name can't be encoded, a generic error is shown and no request is made.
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
                // Only code 1509 tracks tips_unbind. Every error code still reaches showError.
                if (code == 1509) {
                    EventTracker.track(view.getContext(), "tips_unbind");
                }
                // verified is set for visitor sessions on both paths. Nothing here resets it.
                if (SdkPrefs.isVisitor(view.getContext())) {
                    AccountHolder.verified = true;
                }
                view.showError(error);
            }

            @Override
            public void onSuccessData(HttpResponse result) {
                try {
                    // A missing mobile key leaves an empty string. For example,
                    // {"mobile":"x","id":2} sets both flags and passes "x" to onVerifyPassed.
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
                    // A body that can't be parsed reports an error tagged with bindInfoUrl and
                    // shows a parse error, so onVerifyPassed isn't called.
                    e.printStackTrace();
                    EventTracker.reportError(view.getContext(), ServerUrls.bindInfoUrl);
                    view.showError("data parse error.");
                }
            }
        }, uInfo);
    }
}
