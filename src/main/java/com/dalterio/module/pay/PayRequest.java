/*
 * Builds the order-creation form from a PayInfo plus the login token, SDK version, device id and
 * app version, adds the common locale parameters, and posts it to the order URL; the caller's
 * JsonHttpCallback receives the reply.
 */
package com.dalterio.module.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.device.DeviceIdManager;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.open.common.AppUtils;
import com.dalterio.sdk.bean.PayInfo;

import java.util.HashMap;

/**
 * 创建订单：游戏订单字段转为服务端字段名，带上登录 token 与公共参数
 */
public class PayRequest {

    public static void requestOrder(Activity activity, PayInfo info, JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_money", info.money);
        params.put("app_order_no", info.orderNo);
        params.put("app_subject", info.orderName);
        params.put("app_ext", info.orderExt);
        params.put("role_id", info.roleId);
        params.put("role_name", info.roleName);
        params.put("role_level", info.roleLevel);
        params.put("sid", info.serverId);
        params.put("sname", info.serverName);
        // The token is read from LoginState at the moment the request is built.
        params.put("access_token", LoginState.token);
        params.put("sdk_ver", SdkPrefs.getSdkVersion(activity));
        params.put("os", "android");
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(activity));
        params.put("app_ver", AppUtils.getAppVersionName(activity));
        // prepare_id is sent only when non-empty; the PayInfo fields above are put as given, even
        // when null.
        if (!TextUtils.isEmpty(info.prepareId)) {
            params.put("prepare_id", info.prepareId);
        }
        // The common parameters are added into the same map after the order fields.
        LocaleUrlResolver.addCommonParams(activity, params);
        HttpRequests.post2(ServerUrls.createSjOrderUrl, params, callback);
    }
}
