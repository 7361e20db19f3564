/*
 * Runs SDK start-up: it may show a splash dialog, requests the init configuration over HTTP, and
 * turns the JSON reply into an InitData object that is loaded into the global config holders
 * before readyListener.onReady fires. startInitFlow must run first to block re-entry and show the
 * splash. requestInitData then fetches the data, and each reply goes through handleInitContent,
 * which either passes the raw text straight to handleServerResponse or leaves it for the splash
 * callback. A failed request is retried twice, then the InitCache copy and a bundled asset file
 * are tried. After parsing, control runs checkUpdate, then applyInitDialog, then applyInitData,
 * and failures along the way end in callback.onInitFail.
 */
package com.dalterio.msdk.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalterio.framework.callback.RSHttpCallback;
import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.framework.log.LogHelper;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.framework.utils.TaskExecutor;
import com.dalterio.framework.utils.WebDialogUtils;
import com.dalterio.module.common.SplashDialog;
import com.dalterio.module.common.WebContentDialog;
import com.dalterio.module.data.bean.ActivityConfig;
import com.dalterio.module.data.bean.ActivityConfig.RedBagConfig;
import com.dalterio.module.data.bean.ApiConfig;
import com.dalterio.module.data.bean.CaptchaConfig;
import com.dalterio.module.data.bean.DialogConfig;
import com.dalterio.module.data.bean.FloatLogoConfig;
import com.dalterio.module.data.bean.InitData;
import com.dalterio.module.data.bean.InitDialogConfig;
import com.dalterio.module.data.bean.LogConfig;
import com.dalterio.module.data.bean.LogoutDialogConfig;
import com.dalterio.module.data.bean.PayApiConfig;
import com.dalterio.module.data.bean.SkinConfig;
import com.dalterio.module.data.bean.TopScrollConfig;
import com.dalterio.module.data.bean.UpdateConfig;
import com.dalterio.module.data.bean.UserApiConfig;
import com.dalterio.module.data.bean.WebPageConfig;
import com.dalterio.module.monitor.bean.NetworkConfig;
import com.dalterio.module.model.PayParams;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.update.UpdateDialogHelper;
import com.dalterio.module.update.callback.UpdateDialogListener;
import com.dalterio.msdk.SJoyMsdkCallback;
import com.dalterio.msdk.manager.MsdkManager;
import com.dalterio.msdk.api.HttpApi;
import com.dalterio.msdk.model.MacBean;
import com.dalterio.msdk.model.bean.AppBean;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the per-launch state of one init attempt; initStarted, firstLaunch, splashStartTime and
 * initContent are static, so they are shared by every instance in the process.
 */
public class SdkInitHandle {

    private static final String LOG_TAG = "SdkInitHandle";
    /**
     * Shortest time in milliseconds the splash stays up once a reply arrives; handleInitContent
     * delays the dismissal by whatever is left of it.
     */
    private static final int MIN_SPLASH_MS = 2000;
    /**
     * Number of extra requests after a failure. With 2, the first request plus two retries are
     * sent before the fallbacks are read.
     */
    private static final int MAX_RETRY_TIMES = 2;
    /**
     * Cleared by the first startInitFlow call, so only that first call in the process can show the
     * splash.
     */
    public static boolean firstLaunch = true;
    /**
     * Re-entry guard for startInitFlow. Once true, later calls return false until
     * setInitStarted(false) resets it.
     */
    private static boolean initStarted;
    /**
     * Set when the splash is shown while MsdkManager.resumed is true; handleInitContent measures
     * the splash's time on screen from it.
     */
    public static long splashStartTime;
    private Context context;
    private AppBean appBean;
    private MacBean macBean;
    private SJoyMsdkCallback callback;
    private InitReadyListener readyListener;
    /**
     * Failed requests counted by onRequestFailed for this instance; it is compared against
     * MAX_RETRY_TIMES.
     */
    private int retryCount = 0;
    /**
     * Bound to the main looper, so retries and delayed splash dismissals run on the UI thread
     * whatever thread the HTTP callback used.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 用于缓存开屏时接口返回的初始化数据 */
    private static String initContent = "";

    /**
     * Created lazily by showSplash; stays null when the splash is never shown, and dismissSplash
     * checks for that.
     */
    private SplashDialog splashDialog;

    /**
     * 初始化完成后的回调监听
     */
    public interface InitReadyListener {
        /**
         * Called only at the end of applyInitData, after SdkConfig, WebPageUrls and ServerUrls
         * have been loaded.
         */
        void onReady();
    }

    public SdkInitHandle(Context context, AppBean appBean, MacBean macBean,
                         SJoyMsdkCallback callback, InitReadyListener readyListener) {
        this.context = context;
        this.appBean = appBean;
        this.macBean = macBean;
        this.callback = callback;
        this.readyListener = readyListener;
    }

    /**
     * Lets callers reset the static guard so a later startInitFlow call can run the flow again.
     */
    public static void setInitStarted(boolean started) {
        initStarted = started;
    }

    private boolean shouldShowSplash() {
        // False when macBean is null; any non-zero getShowSplash value turns the splash on.
        return macBean != null && macBean.getShowSplash() != 0;
    }

    // --- Splash dialog management ---

    private void showSplash() {
        // Returns without creating a dialog when splash is off, so splashDialog stays null.
        if (!shouldShowSplash()) return;

        if (splashDialog == null) {
            // When the splash finishes, the cached static initContent is handed on for processing.
            // This is how a reply that handleInitContent held back gets processed.
            splashDialog = new SplashDialog(context, new SplashDialog.SplashDialogListener() {
                @Override
                public void onSplashFinished() {
                    handleServerResponse(initContent);
                }
            });
        }

        // An exception from show() is only logged, and the init flow continues without a visible
        // splash.
        try {
            if (!splashDialog.isShowing()) {
                splashDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log(LOG_TAG, e.toString());
        }

        // The start time is only recorded when the manager reports resumed. Otherwise it keeps its
        // old value, which starts at 0, so elapsed in handleInitContent is large and the splash is
        // dismissed at once.
        if (MsdkManager.resumed) {
            splashStartTime = System.currentTimeMillis();
        }
    }

    private void dismissSplash() {
        // Does nothing when no splash was created or it is already hidden, so it can be called
        // from several paths.
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.dismiss();
        }
    }

    // --- Init flow ---

    /**
     * 启动初始化流程：检查 AppBean，展示开屏
     */
    public boolean startInitFlow(boolean needSplash) {
        // Only the first call runs. A repeat call returns false before logging or calling back.
        if (initStarted) return false;
        // Set before the appBean check, so a failed attempt also blocks later calls.
        initStarted = true;

        logInit("dealInitFlow do. appKey --> " + SdkPrefs.getAppKey(context));

        // Without an AppBean the flow stops here: onInitFail is called and false is returned, and
        // requestInitData is not meant to follow.
        if (appBean == null) {
            logInit("dealInitFlow, init fail. --> 初始化失败，请检查sjoys_app.ini相关配置！");
            callback.onInitFail("初始化失败，请检查sjoys_app.ini相关配置！");
            return false;
        }

        // The splash appears only when the caller asks for it and this is the first call in the
        // process. firstLaunch is then cleared either way.
        if (needSplash && firstLaunch) {
            showSplash();
        }
        firstLaunch = false;
        return true;
    }

    /**
     * 发起初始化网络请求
     */
    public void requestInitData() {
        // Each success is processed first, and the raw reply text is then saved by InitCache on a
        // background executor. The copy is saved whatever code the body carries, and
        // onRequestFailed can read it back later.
        HttpApi.requestInit(context, new RSHttpCallback() {
            @Override
            public void onSuccess(final String content) {
                SdkInitHandle.this.handleInitContent(content);
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        InitCache.getInstance().cacheInitData(context, content);
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The error code and message are not passed on; onRequestFailed only counts the
                // failure and chooses between a retry and the fallbacks.
                onRequestFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 根据开屏状态处理初始化内容（等待开屏最小时长或直接处理）
     */
    private void handleInitContent(String content) {
        // Stored in the static field so the splash listener can read it later, once the splash is
        // gone.
        initContent = content;

        // The reply is held back only when the splash is enabled and actually showing. If it is
        // enabled but was never shown (needSplash false, or not the first launch), the code falls
        // through and the reply is handled at once.
        if (shouldShowSplash()) {
            if (splashDialog != null && splashDialog.isShowing()) {
                // Example: a reply 1200 ms after the splash appeared gives elapsed 1200, so
                // dismissal is posted 800 ms later. At exactly 2000 the test is not greater, so
                // the post has a delay of 0.
                long elapsed = System.currentTimeMillis() - splashStartTime;
                if (elapsed > MIN_SPLASH_MS) {
                    dismissSplash();
                } else {
                    mainHandler.postDelayed(new Runnable() {
                        public void run() {
                            dismissSplash();
                        }
                    }, MIN_SPLASH_MS - elapsed);
                }
                // Returns without processing; the splash's onSplashFinished callback is what then
                // calls handleServerResponse with initContent.
                return;
            }
        }

        handleServerResponse(initContent);
    }

    // --- Server response handling ---

    private void handleServerResponse(String content) {
        // Covers null and "" content. The failure is reported right away, with no retry.
        if (TextUtils.isEmpty(content)) {
            logInit("sdk init fail. http content is null.");
            callback.onInitFail("http exception. http content is null.");
            return;
        }

        try {
            // The reply must carry "code", "data" and "msg". A missing key or wrong type throws
            // JSONException, which the catch below reports as a parse failure.
            JSONObject jsonObject = new JSONObject(content);
            int code = jsonObject.getInt("code");
            String dataContent = jsonObject.getString("data");
            String message = jsonObject.getString("msg");

            // Only code 200 counts as success; any other code reports the server message and stops
            // the flow.
            if (code != 200) {
                logInit("sdk init fail code -->" + code + " . server error, msg --> " + message);
                callback.onInitFail("sdk init fail code -->" + code + " . server error, msg --> " + message);
                return;
            }

            InitData initData = parseInitConfig(dataContent);

            // A loginFlag of 1 sets the SDK test pref. Anything else, including a null InitData
            // from an empty "data", clears it.
            if (initData != null && initData.getLoginFlag() == 1) {
                SdkPrefs.setSdkTest(context, true);
            } else {
                SdkPrefs.setSdkTest(context, false);
            }

            // A null initData reaches checkUpdate too, where reading its update config throws
            // inside that method's try and ends in onInitFail.
            checkUpdate(initData);
        } catch (JSONException e) {
            e.printStackTrace();
            logInit("sdk init fail. data parse exception --> " + e.toString());
            EventTracker.reportError(context, "https://api.example/sdk/v1/init");
            callback.onInitFail("sdk init fail. data parse exception --> " + e.toString());
        }
    }

    private void onRequestFailed(int errorCode, String errorMsg) {
        // Example: first failure makes the count 1 and retries, second makes it 2 and retries,
        // third makes it 3, which is more than 2, so the fallbacks are used.
        retryCount++;
        if (retryCount <= MAX_RETRY_TIMES) {
            logInit("sdk init fail. do retry, retryTimes --> " + retryCount);
            // The retry waits one second and reuses this instance, so retryCount keeps counting
            // across attempts.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SdkInitHandle.this.requestInitData();
                }
            }, 1000);
        } else {
            // The InitCache copy comes first. The packaged asset under rsdk is read only if that
            // copy is empty.
            String cachedData = InitCache.getInstance().getCachedInitData(context);
            if (TextUtils.isEmpty(cachedData)) {
                cachedData = SdkUtils.readAssetFile(context, "rsdk" + File.separator + "rsdk_init_data.txt");
            }
            if (!TextUtils.isEmpty(cachedData)) {
                // Fallback text goes through handleInitContent, so the splash timing and the full
                // response parsing apply just as for a live reply.
                handleInitContent(cachedData);
            } else {
                logInit("sdk init fail. errorMsg --> can not read local init data.");
                callback.onInitFail("can not read local init data.");
            }
        }
    }

    private void logInit(String message) {
        LogHelper.log(LOG_TAG, message);
    }

    // --- Init data parsing ---

    private InitData parseInitConfig(String content) throws JSONException {
        // Empty "data" yields null rather than an empty InitData; handleServerResponse and
        // checkUpdate then take their null paths.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        InitData initData = new InitData();

        // Only this top-level parse can throw JSONException here. The nested sections below are
        // all read through JsonUtils helpers.
        JSONObject contentObj = new JSONObject(content);

        // Web page config
        JSONObject webPageObj = JsonUtils.getJsonObject(contentObj, "web_page");
        WebPageConfig webPageConfig = new WebPageConfig();
        webPageConfig.setUcenter(JsonUtils.getString(webPageObj, "ucenter"));
        webPageConfig.setGfDisplay(JsonUtils.getString(webPageObj, "gf_display"));
        webPageConfig.setUserAgreement(JsonUtils.getString(webPageObj, "user_agreement"));
        webPageConfig.setPrivateProtocol(JsonUtils.getString(webPageObj, "private_protocal"));
        webPageConfig.setFindPwd(JsonUtils.getString(webPageObj, "find_pwd"));
        webPageConfig.setKf(JsonUtils.getString(webPageObj, "kf"));
        webPageConfig.setKfDisplay(JsonUtils.getString(webPageObj, "kf_display"));
        webPageConfig.setOldKf(JsonUtils.getString(webPageObj, "old_kf"));
        webPageConfig.setVisitorPermanent(JsonUtils.getString(webPageObj, "visitor_permanent"));
        webPageConfig.setHelp(JsonUtils.getString(webPageObj, "help"));
        webPageConfig.setLtDisplay(JsonUtils.getString(webPageObj, "lt_display"));
        webPageConfig.setStrategy(JsonUtils.getString(webPageObj, "strategy"));
        webPageConfig.setMsgDisplay(JsonUtils.getString(webPageObj, "msg_display"));
        webPageConfig.setGameCenter(JsonUtils.getString(webPageObj, "game_center"));
        webPageConfig.setUserConfirm(JsonUtils.getString(webPageObj, "user_confirm"));
        webPageConfig.setH5sdk(JsonUtils.getString(webPageObj, "h5sdk"));
        webPageConfig.setPay(JsonUtils.getString(webPageObj, "pay"));
        String vip = JsonUtils.getString(webPageObj, "vip");
        webPageConfig.setVip((!TextUtils.isEmpty(vip) && vip.startsWith("http")) ? vip : "");
        webPageConfig.setSdkClientProtocol(JsonUtils.getString(webPageObj, "sdk_client_protocol"));
        webPageConfig.setLogoutAccountPage(JsonUtils.getString(webPageObj, "logout_account_page"));

        // API config
        JSONObject apiObj = JsonUtils.getJsonObject(contentObj, "api");
        ApiConfig apiConfig = new ApiConfig();
        LogConfig logConfig = new LogConfig();
        UserApiConfig userApiConfig = new UserApiConfig();
        PayApiConfig payApiConfig = new PayApiConfig();
        CaptchaConfig captchaConfig = new CaptchaConfig();
        PayParams payParams = new PayParams();

        JSONObject logObj = JsonUtils.getJsonObject(apiObj, "log");
        logConfig.setDevice(JsonUtils.getString(logObj, "device"));
        logConfig.setRole(JsonUtils.getString(logObj, "role"));
        logConfig.setLogin(JsonUtils.getString(logObj, "login"));
        logConfig.setRunLog(JsonUtils.getString(logObj, "run_log"));
        logConfig.setRunEx(JsonUtils.getString(logObj, "run_ex"));
        logConfig.setNodeLog(JsonUtils.getString(logObj, "node_log"));

        JSONObject userObj = JsonUtils.getJsonObject(apiObj, "user");
        userApiConfig.setLogin(JsonUtils.getString(userObj, "login"));
        userApiConfig.setCchLogin(JsonUtils.getString(userObj, "cch_login"));
        userApiConfig.setAccountReg(JsonUtils.getString(userObj, "account_reg"));
        userApiConfig.setMobileReg(JsonUtils.getString(userObj, "mobile_reg"));
        userApiConfig.setGetUser(JsonUtils.getString(userObj, "get_user"));
        userApiConfig.setGetUname(JsonUtils.getString(userObj, "get_uname"));
        userApiConfig.setMobileVcode(JsonUtils.getString(userObj, "mobile_vcode"));
        userApiConfig.setCheckMobile(JsonUtils.getString(userObj, "check_mobile"));
        userApiConfig.setEmailVcode(JsonUtils.getString(userObj, "email_vcode"));
        userApiConfig.setUserSms(JsonUtils.getString(userObj, "user_sms"));
        userApiConfig.setRoleCreTime(JsonUtils.getString(userObj, "role_cre_time"));
        userApiConfig.setPushMsg(JsonUtils.getString(userObj, "push_msg"));
        userApiConfig.setCheckActive(JsonUtils.getString(userObj, "check_active"));
        userApiConfig.setDoActive(JsonUtils.getString(userObj, "do_active"));
        userApiConfig.setServiceTime(JsonUtils.getString(userObj, "service_time"));
        userApiConfig.setEncodeSTime(JsonUtils.getString(userObj, "encode_s_time"));
        userApiConfig.setConfirmInfo(JsonUtils.getString(userObj, "confirm_info"));
        userApiConfig.setBindId(JsonUtils.getString(userObj, "bind_id"));
        userApiConfig.setBindMobile(JsonUtils.getString(userObj, "bind_mobile"));
        userApiConfig.setChangeMobile(JsonUtils.getString(userObj, "change_mobile"));
        userApiConfig.setBindEmail(JsonUtils.getString(userObj, "bind_email"));
        userApiConfig.setChangeEmail(JsonUtils.getString(userObj, "change_email"));
        userApiConfig.setGetBindInfo(JsonUtils.getString(userObj, "get_bind_info"));
        userApiConfig.setFindPwd(JsonUtils.getString(userObj, "find_pwd"));
        userApiConfig.setAvatarList(JsonUtils.getString(userObj, "avatar_list"));
        userApiConfig.setUpAvatar(JsonUtils.getString(userObj, "up_avatar"));
        userApiConfig.setUpNickname(JsonUtils.getString(userObj, "up_nickname"));
        userApiConfig.setGetUserInfoByUid(JsonUtils.getString(userObj, "get_user_info_by_uid"));
        userApiConfig.setGetExtraInfo(JsonUtils.getString(userObj, "get_extra_info"));
        userApiConfig.setVipInfo(JsonUtils.getString(userObj, "vip_info"));
        userApiConfig.setScoreLog(JsonUtils.getString(userObj, "score_log"));
        userApiConfig.setSignIn(JsonUtils.getString(userObj, "sign_in"));
        userApiConfig.setIsSign(JsonUtils.getString(userObj, "is_sign"));
        userApiConfig.setVisToMob(JsonUtils.getString(userObj, "vis_to_mob"));
        userApiConfig.setVisToAcc(JsonUtils.getString(userObj, "vis_to_acc"));
        userApiConfig.setUpPwd(JsonUtils.getString(userObj, "up_pwd"));
        userApiConfig.setChPwd(JsonUtils.getString(userObj, "ch_pwd"));
        userApiConfig.setUpSex(JsonUtils.getString(userObj, "up_sex"));
        userApiConfig.setUpBir(JsonUtils.getString(userObj, "up_bir"));
        userApiConfig.setUpArea(JsonUtils.getString(userObj, "up_area"));
        userApiConfig.setChVcode(JsonUtils.getString(userObj, "ch_vcode"));
        userApiConfig.setWebsocket(JsonUtils.getString(userObj, "websocket"));
        userApiConfig.setWsConnect(JsonUtils.getString(userObj, "ws_connect"));
        userApiConfig.setWsToken(JsonUtils.getString(userObj, "ws_token"));
        userApiConfig.setIdentifyReport(JsonUtils.getString(userObj, "identify_report"));
        userApiConfig.setQueryBind(JsonUtils.getString(userObj, "query_bind"));
        userApiConfig.setThirdLogin(JsonUtils.getString(userObj, "third_login"));
        userApiConfig.setThirdBind(JsonUtils.getString(userObj, "third_bind"));
        userApiConfig.setThirdUnbind(JsonUtils.getString(userObj, "third_unbind"));
        userApiConfig.setCheckEmptyPwd(JsonUtils.getString(userObj, "check_empty_pwd"));
        userApiConfig.setThirdBindInfo(JsonUtils.getString(userObj, "third_bind_info"));
        userApiConfig.setIdDeviceCheck(JsonUtils.getString(userObj, "id_device_check"));
        userApiConfig.setIdVerify(JsonUtils.getString(userObj, "id_verify"));
        userApiConfig.setIdBlacklistCheck(JsonUtils.getString(userObj, "id_blacklist_check"));
        userApiConfig.setUnderageTips(JsonUtils.getString(userObj, "underage_tips"));
        userApiConfig.setZxbVerifyCheck(JsonUtils.getString(userObj, "zxb_verify_check"));
        userApiConfig.setOneClickLogin(JsonUtils.getString(userObj, "one_click_login"));
        userApiConfig.setSmsLogin(JsonUtils.getString(userObj, "sms_login"));
        userApiConfig.setToken(JsonUtils.getString(userObj, "token"));
        userApiConfig.setBeforeLogin(JsonUtils.getString(userObj, "before_login"));
        userApiConfig.setIsMobileValid(JsonUtils.getString(userObj, "is_mobile_valid"));
        userApiConfig.setCheckRegState(JsonUtils.getString(userObj, "check_reg_state"));

        JSONObject payObj = JsonUtils.getJsonObject(apiObj, "pay");
        payApiConfig.setPaycenter(JsonUtils.getString(payObj, "paycenter"));
        payApiConfig.setCreateOrder(JsonUtils.getString(payObj, "create_order"));
        payApiConfig.setCchCreateOrder(JsonUtils.getString(payObj, "cch_create_order"));
        payApiConfig.setBsPayNotify(JsonUtils.getString(payObj, "bs_pay_notify"));

        JSONObject captchaObj = JsonUtils.getJsonObject(apiObj, "captcha");
        captchaConfig.setCaptInit(JsonUtils.getString(captchaObj, "capt_init"));
        captchaConfig.setCaptCheck(JsonUtils.getString(captchaObj, "capt_check"));
        captchaConfig.setCaptToken(JsonUtils.getString(captchaObj, "capt_token"));

        JSONObject freezeObj = JsonUtils.getJsonObject(apiObj, "freeze");
        payParams.setUnfreezeAccountUrl(JsonUtils.getString(freezeObj, "unfreeze_account"));
        payParams.setFreezeAccountUrl(JsonUtils.getString(freezeObj, "freeze_account"));
        payParams.setCheckAccountStateUrl(JsonUtils.getString(freezeObj, "check_account_state"));

        // The five sub-configs are built separately and attached here as one ApiConfig, which
        // ServerUrls.loadRemoteConfig reads later.
        apiConfig.setLogConfig(logConfig);
        apiConfig.setUserApiConfig(userApiConfig);
        apiConfig.setPayApiConfig(payApiConfig);
        apiConfig.setCaptchaConfig(captchaConfig);
        apiConfig.setPayParams(payParams);

        // Top scroll
        String deviceId = JsonUtils.getString(contentObj, "device");
        JSONObject topScrollObj = JsonUtils.getJsonObject(contentObj, "top_scroll");
        TopScrollConfig topScrollConfig = new TopScrollConfig();
        topScrollConfig.setTitle(JsonUtils.getString(topScrollObj, "title"));
        topScrollConfig.setUrl(JsonUtils.getString(topScrollObj, "url"));

        // Skin config
        JSONObject skinObj = JsonUtils.getJsonObject(contentObj, "skin");
        JSONObject floatLogoObj = JsonUtils.getJsonObject(skinObj, "float_logo");
        SkinConfig skinConfig = new SkinConfig();
        FloatLogoConfig floatLogoConfig = new FloatLogoConfig();
        floatLogoConfig.setRightIcon(JsonUtils.getString(floatLogoObj, "right_icon"));
        floatLogoConfig.setLeftIcon(JsonUtils.getString(floatLogoObj, "left_icon"));
        floatLogoConfig.setFullIcon(JsonUtils.getString(floatLogoObj, "full_icon"));
        floatLogoConfig.setDisplay(JsonUtils.getInt(floatLogoObj, "display"));
        skinConfig.setFloatLogo(floatLogoConfig);

        // Dialog config
        DialogConfig dialogConfig = new DialogConfig();
        JSONObject dialogObj = JsonUtils.getJsonObject(contentObj, "dialog");
        JSONObject logoutDialogObj = JsonUtils.getJsonObject(dialogObj, "logout");

        LogoutDialogConfig logoutDialogConfig = new LogoutDialogConfig();
        logoutDialogConfig.setDisplayType(JsonUtils.getString(logoutDialogObj, "display_type"));
        logoutDialogConfig.setImg(JsonUtils.getString(logoutDialogObj, "img"));
        logoutDialogConfig.setUrl(JsonUtils.getString(logoutDialogObj, "url"));

        JSONObject tag1Obj = JsonUtils.getJsonObject(logoutDialogObj, "tag_1");
        LogoutDialogConfig.Tag1 tag1 = new LogoutDialogConfig.Tag1();
        tag1.setDisplayName(JsonUtils.getString(tag1Obj, "display_name"));
        tag1.setIconUrl(JsonUtils.getString(tag1Obj, "icon_url"));
        tag1.setTargetUrl(JsonUtils.getString(tag1Obj, "target_url"));

        JSONObject tag2Obj = JsonUtils.getJsonObject(logoutDialogObj, "tag_2");
        LogoutDialogConfig.Tag2 tag2 = new LogoutDialogConfig.Tag2();
        tag2.setDisplayName(JsonUtils.getString(tag2Obj, "display_name"));
        tag2.setIconUrl(JsonUtils.getString(tag2Obj, "icon_url"));
        tag2.setTargetUrl(JsonUtils.getString(tag2Obj, "target_url"));

        JSONObject tag3Obj = JsonUtils.getJsonObject(logoutDialogObj, "tag_3");
        LogoutDialogConfig.Tag3 tag3 = new LogoutDialogConfig.Tag3();
        tag3.setDisplayName(JsonUtils.getString(tag3Obj, "display_name"));
        tag3.setIconUrl(JsonUtils.getString(tag3Obj, "icon_url"));
        tag3.setTargetUrl(JsonUtils.getString(tag3Obj, "target_url"));

        logoutDialogConfig.setTag1(tag1);
        logoutDialogConfig.setTag2(tag2);
        logoutDialogConfig.setTag3(tag3);

        // Logout dialog entries are three fixed slots (tag_1..3 and app_game_1..3), each with its
        // own class, so a fourth entry in the JSON is ignored.
        LogoutDialogConfig.AppGame1 game1Config = new LogoutDialogConfig.AppGame1();
        LogoutDialogConfig.AppGame2 game2Config = new LogoutDialogConfig.AppGame2();
        LogoutDialogConfig.AppGame3 game3Config = new LogoutDialogConfig.AppGame3();
        JSONObject game1Obj = JsonUtils.getJsonObject(logoutDialogObj, "app_game_1");
        JSONObject game2Obj = JsonUtils.getJsonObject(logoutDialogObj, "app_game_2");
        JSONObject game3Obj = JsonUtils.getJsonObject(logoutDialogObj, "app_game_3");
        game1Config.setAppId(JsonUtils.getString(game1Obj, "app_id"));
        game1Config.setAppName(JsonUtils.getString(game1Obj, "app_name"));
        game1Config.setCategoryName(JsonUtils.getString(game1Obj, "category_name"));
        game1Config.setAppIcon(JsonUtils.getString(game1Obj, "app_icon"));
        game1Config.setDowUrl(JsonUtils.getString(game1Obj, "dow_url"));
        game2Config.setAppId(JsonUtils.getString(game2Obj, "app_id"));
        game2Config.setAppName(JsonUtils.getString(game2Obj, "app_name"));
        game2Config.setCategoryName(JsonUtils.getString(game2Obj, "category_name"));
        game2Config.setAppIcon(JsonUtils.getString(game2Obj, "app_icon"));
        game2Config.setDowUrl(JsonUtils.getString(game2Obj, "dow_url"));
        game3Config.setAppId(JsonUtils.getString(game3Obj, "app_id"));
        game3Config.setAppName(JsonUtils.getString(game3Obj, "app_name"));
        game3Config.setCategoryName(JsonUtils.getString(game3Obj, "category_name"));
        game3Config.setAppIcon(JsonUtils.getString(game3Obj, "app_icon"));
        game3Config.setDowUrl(JsonUtils.getString(game3Obj, "dow_url"));

        logoutDialogConfig.setAppGame1(game1Config);
        logoutDialogConfig.setAppGame2(game2Config);
        logoutDialogConfig.setAppGame3(game3Config);

        InitDialogConfig initDialogConfig = new InitDialogConfig();
        JSONObject initDialogObj = JsonUtils.getJsonObject(dialogObj, "init");
        // state and url of the init dialog are read by applyInitDialog; a non-empty pair makes it
        // show a web dialog.
        initDialogConfig.setState(JsonUtils.getString(initDialogObj, "state"));
        initDialogConfig.setUrl(JsonUtils.getString(initDialogObj, "url"));

        dialogConfig.setInitDialog(initDialogConfig);
        dialogConfig.setLogoutDialog(logoutDialogConfig);

        // Update config
        JSONObject updateObj = JsonUtils.getJsonObject(contentObj, "update");
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setDesc(JsonUtils.getString(updateObj, "desc"));
        updateConfig.setState(JsonUtils.getString(updateObj, "state"));
        updateConfig.setUpdateUrl(JsonUtils.getString(updateObj, "update_url"));

        // Activity config
        JSONObject activityObj = JsonUtils.getJsonObject(contentObj, "activity");
        ActivityConfig activityConfig = new ActivityConfig();
        RedBagConfig redBagConfig = new RedBagConfig();
        JSONObject redBagObj = JsonUtils.getJsonObject(activityObj, "redbag");
        redBagConfig.setEnterUrl(JsonUtils.getString(redBagObj, "enter_url"));
        redBagConfig.setFullIcon(JsonUtils.getString(redBagObj, "full_icon"));
        redBagConfig.setLeftIcon(JsonUtils.getString(redBagObj, "left_icon"));
        redBagConfig.setRightIcon(JsonUtils.getString(redBagObj, "right_icon"));
        redBagConfig.setVerifyUrl(JsonUtils.getString(redBagObj, "verify_url"));
        activityConfig.setRedBag(redBagConfig);

        // Network config
        JSONObject networkConfigObj = JsonUtils.getJsonObject(contentObj, "network_config");
        NetworkConfig networkConfig = new NetworkConfig();
        // Monitoring is enabled only if the section exists and has detection_interval. The other
        // four fields are read only in that case, and setEnabled(false) marks a missing section.
        if (networkConfigObj != null && networkConfigObj.has("detection_interval")) {
            networkConfig.setDetectionInterval(JsonUtils.getInt(networkConfigObj, "detection_interval"));
            networkConfig.setInfoPacketSend(JsonUtils.getInt(networkConfigObj, "info_packet_send"));
            networkConfig.setPacketInterval(JsonUtils.getInt(networkConfigObj, "packet_interval"));
            networkConfig.setTimeoutMs(JsonUtils.getInt(networkConfigObj, "timeout_ms"));
            networkConfig.setDetectionTarget(JsonUtils.getString(networkConfigObj, "detection_target"));
            networkConfig.setEnabled(true);
        } else {
            networkConfig.setEnabled(false);
        }

        initData.setNetworkConfig(networkConfig);
        initData.setApiConfig(apiConfig);
        initData.setWebPageConfig(webPageConfig);
        initData.setDevice(deviceId);
        initData.setTopScrollConfig(topScrollConfig);
        initData.setDialogConfig(dialogConfig);
        initData.setSkinConfig(skinConfig);
        initData.setUpdateConfig(updateConfig);
        initData.setH5PicUrl(JsonUtils.getString(contentObj, "h5_pic_url"));
        initData.setOneClickAuthConfig(JsonUtils.getString(contentObj, "one_click_auth_config"));
        initData.setAllowHost(JsonUtils.getString(contentObj, "allow_host"));
        initData.setTranslationKey(JsonUtils.getString(contentObj, "translation_key"));
        initData.setActivityConfig(activityConfig);
        // Every section object is always created, even when its JSON is missing, so later getters
        // such as getDialogConfig().getInitDialog() return a non-null object for parsed data.
        initData.setTestDevice(JsonUtils.getInt(contentObj, "is_test_device"));

        return initData;
    }

    // --- Post-init helpers ---

    private void checkUpdate(final InitData initData) {
        // One catch covers the update check and also the synchronous calls into applyInitDialog
        // and applyInitData, so an exception there, including a null initData, becomes onInitFail.
        try {
            UpdateConfig updateConfig = initData.getUpdateConfig();

            if (updateConfig != null) {
                String state = updateConfig.getState();
                String desc = updateConfig.getDesc();
                final String url = updateConfig.getUpdateUrl();

                // The update dialog needs both an update URL and a live network connection.
                // Otherwise the flow goes straight to the init dialog.
                if (!TextUtils.isEmpty(url) && SdkUtils.isNetworkConnected(context)) {
                    // A state of exactly "1" means a forced update; any other value, including
                    // null, gives an optional one.
                    boolean forceUpdate = "1".equals(state);
                    UpdateDialogHelper.showUpdateDialog(
                            context, forceUpdate, url, desc,
                            new UpdateDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Only confirming the update dialog continues the init flow;
                                    // the return below skips the direct call, so without
                                    // confirmation applyInitDialog never runs.
                                    applyInitDialog(initData);
                                }
                            });
                    return;
                }
            }

            applyInitDialog(initData);
        } catch (Exception e) {
            e.printStackTrace();
            logInit("sdk init fail. update data parse exception --> " + e.toString());
            EventTracker.reportError(context, "https://api.example/sdk/v1/init");
            callback.onInitFail("sdk init fail. update data parse exception --> " + e.toString());
        }
    }

    private void applyInitDialog(final InitData initData) {
        DialogConfig dialogConfig = initData.getDialogConfig();
        if (dialogConfig != null) {
            // getInitDialog is not null-checked; InitData from parseInitConfig always has one set.
            String state = dialogConfig.getInitDialog().getState();
            String url = dialogConfig.getInitDialog().getUrl();

            // Both state and url must be non-empty. A state of "1" makes the web dialog
            // cancelable, and any other non-empty value does not.
            if (state != null && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(url)) {
                boolean cancelable = "1".equals(state);
                WebDialogUtils.showLinkDialogWithCallback(context, cancelable, url, new WebContentDialog.Callback() {
                    @Override
                    public void onClose() {
                    }
                });
            }
        }
        // Runs right after the dialog is shown; it does not wait for onClose, whose body is empty.
        applyInitData(initData);
    }

    private void applyInitData(InitData initData) {
        try {
            // The encrypted flag is decrypted and parsed as JSON, and its "id" decides the
            // new-login pref. Any exception here, such as a null flag, a failed decryption or bad
            // JSON, is only printed and leaves the pref unchanged.
            String encrypt = initData.getEncryptedFlag();
            String content = CryptoUtils.decrypt(context, encrypt);
            JSONObject jsonObject = new JSONObject(content);
            String id = JsonUtils.getString(jsonObject, "id");
            if ("JkRxRKO1".equals(id)) {
                SdkPrefs.setNewLogin(context, true);
            } else {
                SdkPrefs.setNewLogin(context, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Order matters: the SDK config, page URLs and server URLs are loaded before the
            // splash closes and onReady fires, so the listener sees the new values. A failure in
            // any step skips onReady and reports onInitFail.
            SdkConfig.loadConfig(initData, context);
            WebPageUrls.loadPageUrls(initData.getWebPageConfig());
            ServerUrls.loadRemoteConfig(initData.getApiConfig());
            dismissSplash();
            readyListener.onReady();
        } catch (Exception e) {
            logInit("sdk init fail. api data parse exception --> " + e.toString());
            EventTracker.reportError(context, "https://api.example/sdk/v1/init");
            callback.onInitFail("sdk init fail. api data parse exception --> " + e.toString());
        }
    }
}
