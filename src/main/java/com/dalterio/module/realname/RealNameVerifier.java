/*
 * Fetches and submits real-name identity data through RealNameApi and reports results to a
 * RealNameResultListener. startVerify parses the fetched JSON into a RealNameInfo whose filled
 * fields depend on the id_confirm value, and submitRealName forwards the entered fields to the
 * submit request. Failures from fetching report code 0 with a null message, while submit failures
 * pass the server's retcode and retmsg, or a fixed message when the request cannot be built.
 * cancel and release do nothing.
 */
package com.dalterio.module.realname;

import android.app.Activity;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.module.floatwindow.contract.realname.RealNameCallbackContract;
import com.dalterio.module.floatwindow.contract.realname.RealNameResultListener;
import com.dalterio.module.floatwindow.bean.RealNameInfo;
import com.dalterio.module.floatwindow.data.RealNameApi;
import com.dalterio.module.track.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameVerifier implements RealNameCallbackContract {

    private Activity activity;
    private RealNameResultListener callback;

    public RealNameVerifier(Activity activity, RealNameResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void startVerify() {
        // The outer catch handles a JSONException thrown while the fetch request itself is being
        // built.
        try {
            RealNameApi.requestRealNameInfo(activity, new JsonHttpCallback() {
                @Override
                public void onSuccessData(HttpResponse response) {
                    try {
                        RealNameInfo info = new RealNameInfo();
                        JSONObject dataJson = new JSONObject(response.content);
                        // A missing id_confirm leaves idConfirm null, and then top-level real_name
                        // and id_number are read. A value of "1" also reads age, and "2" reads the
                        // names from the nested zxb_id_info object instead. Any other value yields
                        // an info object with only idConfirm set.
                        if (dataJson.has("id_confirm")) {
                            info.idConfirm = dataJson.getString("id_confirm");
                        }
                        if (info.idConfirm == null) {
                            if (dataJson.has("real_name")) {
                                info.realName = dataJson.getString("real_name");
                            }
                            if (dataJson.has("id_number")) {
                                info.idNumber = dataJson.getString("id_number");
                            }
                        } else {
                            if (info.idConfirm.equals("1")) {
                                if (dataJson.has("real_name")) {
                                    info.realName = dataJson.getString("real_name");
                                }
                                if (dataJson.has("id_number")) {
                                    info.idNumber = dataJson.getString("id_number");
                                }
                                if (dataJson.has("age")) {
                                    info.age = dataJson.getString("age");
                                }
                            } else if (info.idConfirm.equals("2")) {
                                JSONObject zxbJson = JsonUtils.getJsonObject(dataJson, "zxb_id_info");
                                RealNameInfo.ZxbIdInfo zxbIdInfo = info.zxbIdInfo = new RealNameInfo.ZxbIdInfo();
                                if (zxbJson.has("id_number")) {
                                    zxbIdInfo.idNumber = zxbJson.getString("id_number");
                                }
                                if (zxbJson.has("real_name")) {
                                    zxbIdInfo.realName = zxbJson.getString("real_name");
                                }
                            }
                        }
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventTracker.reportError(activity, ServerUrls.idConfirmUrl);
                        callback.onFailure(0, null);
                    }
                }

                @Override
                public void handleError(int retcode, String retmsg) {
                    // The server's retcode and retmsg are dropped here; the listener always gets
                    // code 0 and null.
                    callback.onFailure(0, null);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(0, null);
        }
    }

    /**
     * Sends the five fields in one submit request; the listener gets response.data on success or
     * the server's error code and message.
     */
    private void submitToServer(String realName,
                                String idNumber,
                                String gender,
                                String nation,
                                String age) {
        try {
            RealNameApi.submit(activity,
                    realName, idNumber, gender, nation, age,
                    new JsonHttpCallback() {
                        @Override
                        public void onSuccessData(HttpResponse response) {
                            callback.onSuccess(response.data);
                        }

                        @Override
                        public void handleError(int retcode, String retmsg) {
                            callback.onFailure(retcode, retmsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            // Reports a fixed local message with code 0 when the submit request cannot be built.
            callback.onFailure(0, "实名认证数据组装异常！");
        }
    }


    @Override
    public void cancel() {

    }

    @Override
    public void release() {

    }


    @Override
    public void submitRealName(String realName, String idNumber, String gender, String nation, String age) {
        submitToServer(realName, idNumber, gender, nation, age);
    }
}
