/*
 * Implements PlatformCore for the own channel by forwarding each platform call to a login, pay,
 * exit, real-name or tracking component and turning their callbacks into calls on the game's
 * SJoyMsdkCallback. doInit must run first: it stores the Activity and the game callback that later
 * methods read, so any call before it meets null fields. The login, account and lifecycle methods
 * share one lazily built FloatManager, which is destroyed and nulled on logout or destroy and
 * rebuilt on its next use. SdkCore itself is a lazily created singleton.
 */
package com.dalterio.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalterio.framework.callback.RSActionCallback;
import com.dalterio.framework.callback.RSCertificationCallback;
import com.dalterio.framework.callback.RSResultCallback;
import com.dalterio.framework.callback.RSServiceIssueCallback;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.utils.WebDialogUtils;
import com.dalterio.module.callback.ExitCallback;
import com.dalterio.module.common.ExitDialog;
import com.dalterio.module.common.VerifyDialog;
import com.dalterio.module.floatwindow.FloatManager;
import com.dalterio.module.floatwindow.bean.RealNameInfo;
import com.dalterio.module.floatwindow.contract.realname.RealNameResultListener;
import com.dalterio.module.floatmenu.data.AccountHolder;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.pay.PayManager;
import com.dalterio.module.realname.RealNameVerifier;
import com.dalterio.module.report.PingReporter;
import com.dalterio.module.trackcore.RastarEventType;
import com.dalterio.module.trackcore.RastarTrackHelper;
import com.dalterio.module.trackcore.bean.RoleParams;
import com.dalterio.msdk.SJoyMsdkCallback;
import com.dalterio.msdk.model.MacBean;
import com.dalterio.msdk.platform.api.PlatformCore;
import com.dalterio.msdk.platform.ysdk.ScreenCaptureDrawable;
import com.dalterio.sdk.bean.PayInfo;

import java.util.HashMap;

/**
 * The own channel's platform: its login dialog (LoginManager), pay (PayManager), float menu
 * (FloatManager, from login to logout), real-name pages (RealNameVerifier) and role reports.
 */
public class SdkCore implements PlatformCore {

    /**
     * Created on the first getInstance call; the synchronized accessor keeps two threads from
     * building two instances.
     */
    private static SdkCore instance;
    /**
     * Cast from the context given to doInit; the real-name dialogs, the preference reads and the
     * float menu all use it.
     */
    private Activity activity;
    private SJoyMsdkCallback callback;
    /**
     * Null until floatManager() first needs it, and null again after notifyLoginFinished or
     * onDestroy; the lifecycle forwards skip it while it is null.
     */
    private FloatManager floatManager;

    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    @Override
    public void setPlatformConfig(MacBean macBean) {
        // The own channel reads no MacBean switch.
    }

    @Override
    public void doInit(Context context, String appKey, SJoyMsdkCallback callback) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.callback = callback;
        LoginManager.getInstance().initPhoneAuth(activity);
        // Init success is reported right after phone auth is set up, with no asynchronous step
        // between them.
        callback.onInitSuccess();
    }

    @Override
    public void userLogin(Context context) {
        // Success, failure and cancel map onto two game callbacks: a cancel reaches the game as a
        // login failure with the same message.
        LoginManager.getInstance().startLogin((Activity) context, new RSActionCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                // The float menu is set up before the game hears of the login, so it requests user
                // info and may show its ball as soon as the session exists.
                showFloatMenu();
                callback.onLoginSuccess(bundle);
            }

            @Override
            public void onFailed(String msg) {
                callback.onLoginFail(msg);
            }

            @Override
            public void onCancel(String msg) {
                callback.onLoginFail(msg);
            }
        });
    }

    @Override
    public void userSwitch(Context context) {
        // Switching follows the same shape as login: success shows the float menu again, and
        // failure and cancel both become onUserSwitchFail.
        LoginManager.getInstance().startSwitchAccount((Activity) context, new RSActionCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                showFloatMenu();
                callback.onUserSwitchSuccess(bundle);
            }

            @Override
            public void onFailed(String msg) {
                callback.onUserSwitchFail(msg);
            }

            @Override
            public void onCancel(String msg) {
                callback.onUserSwitchFail(msg);
            }
        });
    }

    @Override
    public void userPay(Context context, HashMap<String, String> infos) {
        // The game's key map is copied into a PayInfo by key name; a missing key leaves its field
        // null, since HashMap.get returns null for it.
        PayManager.getInstance().pay((Activity) context, new PayInfo(infos), new RSActionCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                callback.onPaySuccess(bundle);
            }

            @Override
            public void onFailed(String msg) {
                callback.onPayFail(msg);
            }

            @Override
            public void onCancel(String msg) {
                callback.onPayFail(msg);
            }
        });
    }

    @Override
    public void doExitGame(Context context) {
        // Confirming the exit dialog reports onExitGameSuccess and cancelling reports
        // onExitGameFail; the game decides what to do after either.
        new ExitDialog(context, new ExitCallback.Listener() {
            @Override
            public void onConfirm() {
                callback.onExitGameSuccess();
            }

            @Override
            public void onCancel() {
                callback.onExitGameFail();
            }
        }).dimEnabled(true).show();
    }

    /**
     * The player accepted the phone-binding prompt after login: open the binding page.
     */
    public void notifyLogin() {
        // Goes through the lazy accessor, so the binding panel opens even when no float menu
        // exists yet.
        floatManager().showAccountBindPanel();
    }

    /**
     * The player must log in again (after real-name verification, an account bind or deletion):
     * close the login dialogs and the float menu, and tell the game it is logged out.
     */
    public void notifyLoginFinished() {
        // The dialogs are dismissed and the float menu destroyed before onLogoutSuccess, so the
        // game hears of the logout only after the SDK's own windows are gone.
        LoginManager.getInstance().dismissDialogs();
        if (floatManager != null) {
            floatManager.destroy();
            // Nulled so that the next floatManager() call builds a fresh manager instead of
            // reusing a destroyed one.
            floatManager = null;
        }
        callback.onLogoutSuccess();
    }

    /**
     * A pay refused for want of a bound phone: forget the stored verification and open phone
     * binding.
     */
    public void clearVerifyState() {
        // Both static AccountHolder flags are cleared before a panel opens, so the account counts
        // as having neither a phone nor a verification from here on.
        AccountHolder.hasMobile = false;
        AccountHolder.verified = false;
        // Visitor accounts get the phone-binding panel, and all other accounts get the
        // account-binding panel.
        if (SdkPrefs.isVisitor(activity)) {
            floatManager().showPhoneBindPanel();
        } else {
            floatManager().showAccountBindPanel();
        }
    }

    /**
     * Builds the manager on first use with the Activity stored by doInit; after destroy the field
     * is null again, so the next call builds a new one.
     */
    private FloatManager floatManager() {
        if (floatManager == null) {
            floatManager = new FloatManager(activity);
        }
        return floatManager;
    }

    private void showFloatMenu() {
        // floatManager() has already assigned the field here, so the direct field read on the next
        // line is non-null.
        floatManager().requestUserInfo(false);
        floatManager.tryShowBall();
    }

    @Override
    public void roleCreate(HashMap<String, String> infos) {
        // Each role event pairs the role fields parsed from the game's map with the user id read
        // from preferences; the four role methods differ only in the event type.
        RastarTrackHelper.onEventGameRole(new RoleParams(infos), SdkPrefs.getUserId(activity), RastarEventType.ROLE_CREATE);
    }

    @Override
    public void roleEnterGame(HashMap<String, String> infos) {
        RastarTrackHelper.onEventGameRole(new RoleParams(infos), SdkPrefs.getUserId(activity), RastarEventType.ENTER_GAME);
    }

    @Override
    public void roleUpdate(HashMap<String, String> infos) {
        RastarTrackHelper.onEventGameRole(new RoleParams(infos), SdkPrefs.getUserId(activity), RastarEventType.ROLE_UPDATE);
    }

    @Override
    public void roleUpgrade(HashMap<String, String> infos) {
        RastarTrackHelper.onEventGameRole(new RoleParams(infos), SdkPrefs.getUserId(activity), RastarEventType.ROLE_LEVELUP);
    }

    @Override
    public void submitRoleTask(HashMap<String, String> infos) {
        RastarTrackHelper.onEventRoleTask(new RoleParams(infos), SdkPrefs.getUserId(activity));
    }

    @Override
    public void onlineGameRole(Activity activity) {
        // Starts PingReporter with the Activity passed to this method, not the one stored by
        // doInit.
        PingReporter.getInstance().start(activity);
    }

    @Override
    public void openSdkCustomerService(Context context) {
        // The context argument is not used; the service panel opens on the float menu built for
        // the stored Activity.
        floatManager().showServicePanel();
    }

    @Override
    public void openSdkWebPage(Context context, String targetUrl, String type) {
        WebDialogUtils.openTypedResolvedWebPage(context, targetUrl, type);
    }

    // The own channel has no use for the four hand-on calls below: none of its code reads extends
    // info or calls, a screen capture or a service-issue listener (the trackcore Role message knows
    // only create, enter, update and level-up).
    @Override
    public void submitExtendsInfo(String type, HashMap<String, String> infos) {
    }

    @Override
    public void callExtendsAPI(Bundle bundle) {
    }

    @Override
    public void setScreenCaptureDrawable(ScreenCaptureDrawable drawable) {
    }

    @Override
    public void setServiceIssueListener(RSServiceIssueCallback callback) {
    }

    /**
     * All three certification queries answer true, so the game may use the certification page and
     * info calls below.
     */
    @Override
    public boolean isSupportCertification() {
        return true;
    }

    @Override
    public boolean isSupportCertificationPage() {
        return true;
    }

    @Override
    public boolean isSupportCertificationInfo() {
        return true;
    }

    /**
     * Opens the real-name form; when it closes, the callback hears the stored identity.
     */
    @Override
    public void showCertificationPage(final RSResultCallback resultCallback) {
        // When the form is dismissed, the stored identity is fetched through getCertificationInfo,
        // so the callback hears what was saved rather than what was typed.
        new VerifyDialog(activity, true, new VerifyDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                getCertificationInfo(resultCallback);
            }
        }).dimEnabled(true).show();
    }

    @Override
    public void getCertificationInfo(final RSResultCallback resultCallback) {
        // Only the RealNameInfo success reaches the game, as a Bundle under four keys; e.g. the
        // tests read id_confirm=2 for an identity verified elsewhere, and failures pass their code
        // and message through.
        new RealNameVerifier(activity, new RealNameResultListener() {
            @Override
            public void onSuccess(RealNameInfo info) {
                Bundle bundle = new Bundle();
                bundle.putString("id_confirm", info.idConfirm);
                bundle.putString("real_name", info.realName);
                bundle.putString("id_number", info.idNumber);
                bundle.putString("age", info.age);
                resultCallback.onSuccess(bundle);
            }

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int code, String message) {
                resultCallback.onFail(code, message);
            }
        }).startVerify();
    }

    @Override
    public void getVerifyUserInfo(final RSCertificationCallback certificationCallback) {
        // Adapts RSResultCallback to RSCertificationCallback, so both real-name reads share one
        // request path.
        getCertificationInfo(new RSResultCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                certificationCallback.onSuccess(bundle);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                certificationCallback.onFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
        // Lifecycle events reach the float menu only while one exists; none of these forwards
        // creates it.
        if (floatManager != null) {
            floatManager.onResume();
        }
    }

    @Override
    public void onPause() {
        if (floatManager != null) {
            floatManager.onPause();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Destroying drops the menu, so a later floatManager() call builds a new one.
        if (floatManager != null) {
            floatManager.destroy();
            floatManager = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (floatManager != null) {
            floatManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (floatManager != null) {
            // A configuration change reaches the float menu only as an orientation change.
            floatManager.onOrientationChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
