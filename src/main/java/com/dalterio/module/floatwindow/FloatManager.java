/*
 * Owns the floating ball for one activity and the side-menu dialog it opens. A ball click either
 * opens the panel requested by FloatBall's static flags or shows the general dialog. The
 * show*Panel methods set a UserPage pending flag before building a fresh dialog. The dialog, its
 * recorded orientation and the enabled switch are static, so all FloatManager instances share one
 * dialog; releaseDialog drops it and clears SideMenuDialog's cache. showBall, tryShowBall and
 * postShowBall gate the ball on the same login, mode and enabled checks, and requestUserInfo fills
 * AccountHolder from the user-info response.
 */
package com.dalterio.module.floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.view.dialog.SlideEnter.SlideLeftEnter;
import com.dalterio.framework.view.dialog.SlideExit.SlideLeftExit;
import com.dalterio.module.floatmenu.data.AccountHolder;
import com.dalterio.module.floatmenu.data.ClickFlags;
import com.dalterio.module.floatmenu.data.DialogFlags;
import com.dalterio.module.floatmenu.data.DisplayFlags;
import com.dalterio.module.floatmenu.data.GiftHolder;
import com.dalterio.module.floatwindow.data.RealNameApi;
import com.dalterio.module.floatmenu.FloatBall;
import com.dalterio.module.floatmenu.SideMenuDialog;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.floatmenu.page.account.SafeBindPage;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.track.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatManager {

    private static final String TAG = "FWManager";
    public static int originalOrientation;
    Activity activity;
    private FloatBall ball;
    /**
     * One dialog for all instances; null means the next show call creates one.
     */
    private static SideMenuDialog dialog = null;
    /**
     * Changed through setEnabled. When false, showBall, tryShowBall and postShowBall do not show
     * the ball, but a ball already visible is not hidden.
     */
    private static boolean enabled = true;

    /**
     * Last configuration orientation seen; showOrUpdateDialog compares it with the current one to
     * decide whether to rebuild the dialog.
     */
    private static int orientation = Configuration.ORIENTATION_PORTRAIT;
    private FloatBall.BallListener ballListener = new FloatBall.BallListener() {
        @Override
        public void onBallClick() {
            EventTracker.track(activity, "ball_button");

            // The pending panel is chosen in a fixed order: service, then forum, then message.
            // Only the first set flag is honored, and its notice flags are cleared before the
            // panel opens. If panelPending is set but no type flag is, nothing opens.
            if (FloatBall.panelPending) {
                if (FloatBall.serviceFlag) {
                    DialogFlags.serviceNotice = false;
                    DisplayFlags.showNotice = false;
                    showServicePanel();
                } else if (FloatBall.forumFlag) {
                    DialogFlags.giftNotice = false;
                    GiftHolder.showNotice = false;
                    showForumPanel();
                } else if (FloatBall.msgFlag) {
                    DialogFlags.messageNotice = false;
                    ClickFlags.showNotice = false;
                    showMsgPanel();
                }
            } else {
                showOrUpdateDialog();
            }

            // Every request flag is cleared after each click, whichever branch ran, so a request
            // is used at most once. useAltPanel is cleared only after showServicePanel has read
            // it.
            FloatBall.msgFlag = false;
            FloatBall.forumFlag = false;
            FloatBall.serviceFlag = false;
            FloatBall.useAltPanel = false;
            FloatBall.panelPending = false;
        }
    };

    public FloatManager(Activity activity) {
        this.activity = activity;
        // originalOrientation keeps the requested orientation, while orientation keeps the actual
        // configuration, for example ORIENTATION_LANDSCAPE on a turned device.
        originalOrientation = activity.getRequestedOrientation();
        orientation =activity.getResources().getConfiguration().orientation;
        ball = new FloatBall(activity, ballListener);
    }

    private void showOrUpdateDialog(){
        //调整显示切换横竖
        if(dialog != null && LoginState.loggedIn) {
            releaseDialog();
        }
        if (activity != null) {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            if (orientation != activity.getResources().getConfiguration().orientation){
                orientation = activity.getResources().getConfiguration().orientation;
                releaseDialog();
                dialog = new SideMenuDialog(activity)
                        .showAnim(new SlideLeftEnter())
                        .dismissAnim(new SlideLeftExit());
            } else if(dialog == null){
                dialog = new SideMenuDialog(activity)
                        .showAnim(new SlideLeftEnter())
                        .dismissAnim(new SlideLeftExit());
            }
            dialog.show();
        }
    }

    public void onPause() {
        hideBall();
    }

    public void onResume() {
        showBall();
    }

    public void onOrientationChanged() {
        if (ball != null) {
            // The ball is recreated only when its savedOrientation differs from the current
            // configuration; showBall then reapplies its usual checks.
            if (ball.savedOrientation != activity.getResources().getConfiguration().orientation) {
                hideBall();
                showBall();
            }
        }
    }

    public void destroy() {
        // The dialog is released before the ball is destroyed. Afterwards ball is null, so
        // hideBall, showBall and onOrientationChanged do nothing.
        releaseDialog();
        ball.destroy();
        ball = null;
        dialog = null;
    }

    public void showPhoneBindPanel() {
        // The flag is set before showOrUpdateDialog runs, and that method may reuse the existing
        // dialog rather than build a new one.
        UserPage.pendingPhoneBind = true;
        showOrUpdateDialog();
    }

    public void showAccountBindPanel() {
        UserPage.pendingAccountBind = true;
        showOrUpdateDialog();
    }

    public void showMsgPanel() {
        // Any existing dialog is released first, so the dialog shown is always built after the
        // pending flag is set.
        UserPage.pendingMsgPage = true;
        if (dialog != null) {
            releaseDialog();
        }
        if (activity != null) {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = new SideMenuDialog(activity)
                    .showAnim(new SlideLeftEnter())
                    .dismissAnim(new SlideLeftExit());
            dialog.show();
        }
    }

    public void showServicePanel() {
        // useAltPanel is read here, before the click handler clears it, and picks which one of the
        // two pending flags is set.
        if (FloatBall.useAltPanel) {
            UserPage.pendingGfPage = true;
        } else {
            UserPage.pendingKfPage = true;
        }

        if (dialog != null) {
            releaseDialog();
        }
        if (activity != null) {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = new SideMenuDialog(activity)
                    .showAnim(new SlideLeftEnter())
                    .dismissAnim(new SlideLeftExit());
            dialog.show();
        }
    }

    public void showForumPanel() {
        UserPage.pendingLtPage = true;
        if (dialog != null) {
            releaseDialog();
        }
        if (activity != null) {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = new SideMenuDialog(activity)
                    .showAnim(new SlideLeftEnter())
                    .dismissAnim(new SlideLeftExit());
            dialog.show();
        }
    }

    public void tryShowBall() {
        // Shows the ball only when login succeeded and is not pending, the manager is enabled,
        // SdkConfig.loginMode is "1" and the ball still exists. Unlike showBall, it calls
        // showIfNeeded.
        if (LoginManager.getInstance().getLoginSucceeded() && enabled && SdkConfig.loginMode.equals("1") && !LoginManager.getInstance().getLoginPending() && ball != null) {
            ball.showIfNeeded();
        }
    }

    public void openSafeBind(){
        if (activity != null) {
            // Acts only while the dialog is on screen. bindType is set before switching to the
            // "user" panel, and the cast assumes switchPanel made a UserPage the current panel.
            if(dialog != null && dialog.isShowing()){
                SafeBindPage.bindType = "phone";
                dialog.switchPanel("user", "user", null);
                ((UserPage)SideMenuDialog.currentPanel).showPage("safe_bind");
            }
        }
    }
    public void openIdPanel(){
        if (activity != null) {
            if(dialog != null && dialog.isShowing()){
                dialog.switchPanel("user", "user", null);
                ((UserPage)SideMenuDialog.currentPanel).showPage("id");
            }
        }
    }

    public void openVisitorBind() {
        if (activity != null) {
            if(dialog != null && dialog.isShowing()){
                dialog.switchPanel("user", "user", null);
                ((UserPage)SideMenuDialog.currentPanel).showPage("visitor_bind_phone");
            }
        }
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Unlike releaseDialog, this does not call SideMenuDialog.clearCache().
     */
    public static void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void showBall() {
        if (LoginManager.getInstance().getLoginSucceeded() && enabled && SdkConfig.loginMode.equals("1") && !LoginManager.getInstance().getLoginPending() && ball != null) {
            ball.show();
        }
    }

    public void hideBall() {
        if (ball != null) {
            ball.hide();
        }
    }

    public static void releaseDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        SideMenuDialog.clearCache();
    }

    public void requestUserInfo(final boolean release) {
        try {
            // Calls fetchUserInfo and then checkRealName, each with its own callback; the second
            // receives this manager and the release flag. The JSONException caught below comes
            // from these two calls, not from the callbacks.
            RealNameApi.fetchUserInfo(activity, new JsonHttpCallback() {
                @Override
                public void onSuccessData(HttpResponse response) {
                    try {
                        JSONObject json = new JSONObject(response.body);
                        String mobile = "";
                        String id = "";
                        // A key counts as present even when its value is empty. Example:
                        // {"mobile":"","id":"42"} sets hasMobile and hasId but leaves verified
                        // unchanged. These flags are only ever set to true here.
                        if (json.has("mobile")) {
                            mobile = json.getString("mobile");
                            AccountHolder.hasMobile = true;
                        }
                        if (json.has("id")) {
                            id = json.getString("id");
                            AccountHolder.hasId = true;
                        }
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(id)) {
                            AccountHolder.verified = true;
                        }

                        // Visitors are marked verified whatever the response held, and handleError
                        // does the same.
                        if (SdkPrefs.isVisitor(activity)) {
                            AccountHolder.verified = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventTracker.trackFailure(activity, ServerUrls.bindInfoUrl);
                    }
                }

                @Override
                public void handleError(int errorCode, String errorMessage) {
                    if (SdkPrefs.isVisitor(activity)) {
                        AccountHolder.verified = true;
                    }
                }
            });
            RealNameApi.checkRealName(activity, new UserInfoCallback(this, release));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void postShowBall(final boolean release) {
        // Runs on the main thread after 500 ms. When release is true the dialog is dropped before
        // the ball is shown, under the same checks as showBall.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (release) {
                    releaseDialog();
                }
                if (LoginManager.getInstance().getLoginSucceeded() && enabled && SdkConfig.loginMode.equals("1") && !LoginManager.getInstance().getLoginPending() && ball != null) {
                    ball.show();
                }
            }
        }, 500);
    }

    public static void setEnabled(boolean enabled) {
        FloatManager.enabled = enabled;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while the dialog is showing and are otherwise dropped.
        if (dialog != null && dialog.isShowing()) {
            dialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True only when all five values are non-empty, userId is not "0", and none of the other four
     * equals the fixed string literal. Example: userId "0" gives false even when every other field
     * is filled.
     */
    final boolean isValidUserInfo(String userId, String username, String nickname, String phone, String idCard) {
        return !TextUtils.isEmpty(userId) && !userId.equals("0")
                && !TextUtils.isEmpty(username) && !username.equals("未设置")
                && !TextUtils.isEmpty(nickname) && !nickname.equals("未设置")
                && !TextUtils.isEmpty(phone) && !phone.equals("未设置")
                && !TextUtils.isEmpty(idCard) && !idCard.equals("未设置");
    }
}
