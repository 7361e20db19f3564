package com.dalterio.msdk.platform.api;

import android.app.Activity;

import com.dalterio.framework.callback.RSCertificationCallback;
import com.dalterio.framework.callback.RSResultCallback;
import com.dalterio.framework.callback.RSServiceIssueCallback;
import com.dalterio.msdk.interfaces.MsdkInterface;
import com.dalterio.msdk.model.MacBean;
import com.dalterio.msdk.platform.ysdk.ScreenCaptureDrawable;

import java.util.HashMap;

/**
 * A channel's platform: MsdkManager hands every game call on to it once init has loaded the init
 * data. doInit must end in the callback's onInitSuccess or onInitFail.
 */
public interface PlatformCore extends MsdkInterface {

    void setPlatformConfig(MacBean macBean);

    void submitRoleTask(HashMap<String, String> infos);

    void onlineGameRole(Activity activity);

    void setScreenCaptureDrawable(ScreenCaptureDrawable drawable);

    void setServiceIssueListener(RSServiceIssueCallback callback);

    void showCertificationPage(RSResultCallback callback);

    void getVerifyUserInfo(RSCertificationCallback callback);

    void getCertificationInfo(RSResultCallback callback);

    boolean isSupportCertification();

    boolean isSupportCertificationPage();

    boolean isSupportCertificationInfo();
}
