/*
 * Parses the server's login reply, stores the logged-in user, and ends the login for the caller by
 * failing, switching platform or succeeding. The reply's data object holds an access token and an
 * encrypted uinfo block. Once uinfo is decrypted, uid, uname, vname and the token are written both
 * to SdkPrefs and to the static LoginState fields. The optional device, dialog, cch_data and
 * app_active entries then steer the follow-up steps, and success is reported only when
 * AppActiveHelper.checkActive calls back. A parse or decryption exception outside the inner try
 * blocks ends in onFail with the exception text, plus an error event tagged with the channel login
 * URL.
 */
package com.dalterio.msdk.init;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalterio.framework.callback.RSCLoginCallback;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.framework.utils.WebDialogUtils;
import com.dalterio.module.common.NoticeDialog;
import com.dalterio.module.common.WebContentDialog;
import com.dalterio.module.common.active.AppActiveHelper;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.SJoyMSDK;

import org.json.JSONObject;

public class LoginHandler {

    /**
     * context is cast to Activity when the server returns code 1900023, so in that case it must be
     * an Activity.
     */
    public static void handleLoginResult(final Context context, String result, final RSCLoginCallback callback) {
        // A null or empty reply fails at once, without tracking any event.
        if (TextUtils.isEmpty(result)) {
            callback.onFail("server data is null.");
            return;
        }
        try {
            JSONObject response = new JSONObject(result);
            int code = response.getInt("code");
            final String msg = response.getString("msg");
            // Any code other than 200 fails with the server's msg. For 1900023 a dialog is shown
            // first, and onFail runs only when the user confirms it.
            if (code != 200) {
                if (code == 1900023) {
                    WebDialogUtils.showActivityDialog((Activity) context, code, msg, new NoticeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            callback.onFail(msg);
                        }
                    });
                    return;
                } else {
                    callback.onFail(msg);
                    return;
                }
            }
            // The success event is tracked before data is parsed, so it is recorded even when a
            // later step throws.
            EventTracker.trackEvent(context, "login_success");
            String data = response.getString("data");
            JSONObject dataJson = new JSONObject(data);
            String accessToken = dataJson.getString("access_token");
            String userInfo = dataJson.getString("uinfo");
            // Missing optional fields become "", which the isEmpty checks below treat as absent.
            String cchData = dataJson.has("cch_data") ? dataJson.getString("cch_data") : "";
            String device = dataJson.has("device") ? dataJson.getString("device") : "";
            String dialog = dataJson.has("dialog") ? dataJson.getString("dialog") : "";
            String appActive = dataJson.has("app_active") ? dataJson.getString("app_active") : "";
            // getString throws when uid, uname or vname is missing, which sends control to the
            // outer catch.
            String decryptedUserInfo = CryptoUtils.decrypt(context, userInfo);
            JSONObject userInfoJson = new JSONObject(decryptedUserInfo);
            String uid = userInfoJson.getString("uid");
            String uname = userInfoJson.getString("uname");
            String vname = userInfoJson.getString("vname");
            // Catches an empty uid or token that is present in the reply; nothing has been stored
            // yet at this point.
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(accessToken)) {
                callback.onFail("服务端返回登录数据异常！");
                return;
            }
            SdkPrefs.setUserId(context, uid);
            SdkPrefs.setUsername(context, uname);
            SdkPrefs.setUserVname(context, vname);
            SdkPrefs.setToken(context, accessToken);
            LoginState.clear();
            LoginState.userId = uid;
            LoginState.username = uname;
            LoginState.vname = vname;
            LoginState.token = accessToken;
            // userInfo is the still-encrypted uinfo string from the reply, not the decrypted JSON.
            LoginState.userInfo = userInfo;
            // When the decrypted device JSON has an id equal to the fixed value, the SDK sets the
            // new-login flag, calls userLogin again and returns onSwitchPlatform instead of
            // onSuccess. Any other id clears the flag. If decryption or parsing throws, the flag
            // keeps its old value and login continues.
            if (!TextUtils.isEmpty(device)) {
                try {
                    if ("JkRxRKO1".equals(JsonUtils.optString(new JSONObject(CryptoUtils.decrypt(context, device)), "id"))) {
                        SdkPrefs.setNewLogin(context, true);
                        SJoyMSDK.getInstance().userLogin(context);
                        callback.onSwitchPlatform();
                        return;
                    }
                    SdkPrefs.setNewLogin(context, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the logined entry of dialog is used. Its state of "1" becomes true for the link
            // dialog, and the empty onClose means success does not wait for the dialog to close.
            if (!TextUtils.isEmpty(dialog)) {
                try {
                    JSONObject dialogJson = new JSONObject(dialog);
                    if (dialogJson.has("logined")) {
                        JSONObject loginedJson = dialogJson.getJSONObject("logined");
                        if (loginedJson != null) {
                            String url = JsonUtils.optString(loginedJson, "url");
                            WebDialogUtils.showLinkDialogWithCallback(context, "1".equals(JsonUtils.optString(loginedJson, "state")), url, new WebContentDialog.Callback() {
                                @Override
                                public void onClose() {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // token and uid are read back from SdkPrefs, which hold the values written above, and
            // data is the whole raw data string. cch_data is added only when it is non-empty.
            final Bundle bundle = new Bundle();
            bundle.putString("token", SdkPrefs.getToken(context));
            bundle.putString("uid", SdkPrefs.getUserId(context));
            bundle.putString("data", data);
            if (!TextUtils.isEmpty(cchData)) {
                bundle.putString("cch_data", cchData);
            }
            // onSuccess runs only when AppActiveHelper calls onComplete, and appActive may be ""
            // here.
            AppActiveHelper.checkActive(context, appActive, new AppActiveHelper.Callback() {
                @Override
                public void onComplete() {
                    callback.onSuccess(bundle);
                }
            });
        } catch (Exception e) {
            // Failures after the code check land here. For example, a reply with code 200 but no
            // data key makes getString throw, and the caller gets "login exception --> " followed
            // by the exception text.
            e.printStackTrace();
            EventTracker.trackError(context, ServerUrls.channelLoginUrl);
            callback.onFail("login exception --> " + e.toString());
        }
    }
}
