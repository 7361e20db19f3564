package com.dalterio.module.floatwindow;

import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.login.data.LoginState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the user-info check after login: the side bar's "我的" shows the normal icon once the
 * profile is complete, and the ball is shown again either way.
 */
public class UserInfoCallback extends JsonHttpCallback {
    private FloatManager manager;
    private boolean release;

    public UserInfoCallback(FloatManager manager, boolean release) {
        this.manager = manager;
        this.release = release;
    }

    @Override
    public void onSuccessData(HttpResponse response) throws JSONException {
        JSONObject info = new JSONObject(response.body);
        LoginState.showNormalIcon = manager.isValidUserInfo(info.optString("uid"), info.optString("uname"),
                info.optString("nickname"), info.optString("mobile"), info.optString("id_number"));
        manager.postShowBall(release);
    }

    @Override
    public void handleError(int code, String message) {
        manager.postShowBall(release);
    }
}
