/*
 * Static entry point to the data-collection SDK. Most methods forward straight to TrackSdk, some
 * after null or empty checks. OAID work goes through a MittApi that MittApiFactory creates.
 * initActive initializes TrackSdk. When PrefStore has no cached OAID, it first asks MittApi for
 * one, caches a usable result and falls back to caching "0" when retrieval is unsupported. Because
 * of that cache, OAID retrieval in initActive runs until one call finds a non-empty cached value.
 */
package com.dalterio.module.trackcore;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalterio.module.trackcore.bean.RoleParams;
import com.dalterio.module.trackcore.config.PrefStore;
import com.dalterio.module.trackcore.util.MittApiFactory;
import com.dalterio.module.trackcore.msa.MittApi;

/**
 * 数据采集SDK 接口入口 该类将所有用户接口集中管理<br>
 */
public final class RastarTrackHelper {

    private RastarTrackHelper() {

    }

    /**
     * 直接获取oaid
     */
    public static boolean getDeviceOAID(Context context, MittApi.OaidCallback oaidCallback) {
        // Returns MittApi's boolean; initActive treats it as whether OAID retrieval is supported.
        // The OAID itself arrives through oaidCallback.
        return MittApiFactory.getInstance().createMittApi().getDeviceOAID(context, oaidCallback);
    }

    /**
     * 初始化数据采集，未获取过OAID时先尝试获取
     */
    public static void initActive(final Context context, final String appid, final String appchannel, final String mdid, final String appkey, final boolean isDevelop) {
        // Each check throws NullPointerException, even for an empty string, because
        // TextUtils.isEmpty is true for both null and "".
        if (context == null) {
            throw new NullPointerException("Context can not be null!");
        }

        if (TextUtils.isEmpty(appid)) {
            throw new NullPointerException("appid can not be empty!");
        }

        if (TextUtils.isEmpty(appchannel)) {
            throw new NullPointerException("channel can not be empty!");
        }


        if (TextUtils.isEmpty(mdid)) {
            throw new NullPointerException("mdid can not be empty!");
        }

        if (TextUtils.isEmpty(appkey)) {
            throw new NullPointerException("appkey can not be empty!");
        }


        // Any non-empty cached value, including the "0" fallback stored below, ends the method
        // here. For example, on a first run without support, "0" is stored and init runs; on the
        // next run "0" is found, init runs, and retrieval is not tried again.
        String oaid = PrefStore.getDeviceOaid(context);
        //如果已经获取过oaid 直接初始化
        if (!TextUtils.isEmpty(oaid)) {
            TrackSdk.init(context, appid, appchannel, mdid, appkey, isDevelop);
            return;
        }

        // support stays false below Lollipop, when the call throws, or when MittApi returns false.
        boolean support = false;
        //init直接获取oaid
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // If the OAID arrives in this callback, TrackSdk.init runs again from the
                // callback, in addition to the init at the end of this method.
                support = MittApiFactory.getInstance().createMittApi().getDeviceOAID(context, new MittApi.OaidCallback() {
                    @Override
                    public void onOaidResult(String oaid) {

                        try {
                            // A null OAID is turned into "", so the check below saves and
                            // re-initializes only for a non-empty value.
                            if (TextUtils.isEmpty(oaid)) {
                                //如果oaid为空 oaid设置为""
                                oaid = "";
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                            oaid = "";
                        }

                        //oaid不为空 保存并初始化
                        if (!TextUtils.isEmpty(oaid)) {
                            PrefStore.setDeviceOaid(context, oaid);
                            TrackSdk.init(context, appid, appchannel, mdid, appkey, isDevelop);
                        }
                    }
                });
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (!support) {
            //不支持获取oaid 设置oaid为0
            PrefStore.setDeviceOaid(context, "0");
        }

        // Initialization does not wait for the OAID; it runs whether or not retrieval was started.
        TrackSdk.init(context, appid, appchannel, mdid, appkey, isDevelop);
    }

    /**
     * 初始化获取OAID SDK
     */
    public static void initEntry(Context context) {
        MittApiFactory.getInstance().createMittApi().initEntry(context);
    }

    /**
     * 获取OAID
     */
    public static void initObtainOaid(Context context, RastarTrackResult result) {
        // Unlike initActive, null arguments here are ignored silently.
        if (context == null || result == null) {
            return;
        }

        TrackSdk.fetchOaid(context, result);

    }


    /**
     * 跨天事件采集接口
     */
    public static void onEvenDaySpan(String userId, String userName, String ext) {
        TrackSdk.reportTomorrowLogin(userId, userName, ext);
    }

    /**
     * 节点事件采集接口
     */
    public static void onEventNode(String node) {
        TrackSdk.reportSdkDot(node);
    }

    /**
     * Gyro 事件采集接口
     */
    public static void onEventGyro(String xyz) {
        TrackSdk.reportGyro(xyz);
    }

    /**
     * 网络 Ping 事件接口
     */
    public static void onEvenNetworkPing(String userId, float minDelay, float maxDelay, float averageDelay, float delayStd, float packetLossRate, String ext) {
        TrackSdk.reportNetworkSonar(userId, minDelay, maxDelay, averageDelay, delayStd, packetLossRate, ext);
    }


    /**
     * 运行异常事件接口
     */
    public static void onEventRunError(String action, String exceptionInfo) {
        TrackSdk.reportRunError(action, exceptionInfo);
    }

    /**
     * 运行中事件采集接口
     */
    public static void onEventRunning(String action) {
        TrackSdk.reportRunLog(action);
    }

    /**
     * 游戏角色事件采集接口
     */
    public static void onEventGameRole(final RoleParams roleParams, String userId, RastarEventType rastarEventType) {
        // Only roleParams is checked; userId and the event type pass through to TrackSdk as given.
        if (roleParams == null) {
            throw new NullPointerException("RoleParams can not be null!");
        }

        TrackSdk.reportRole(roleParams, userId, rastarEventType);
    }

    /**
     * 角色任务事件采集接口
     */
    public static void onEventRoleTask(final RoleParams roleParams, String userId) {
        TrackSdk.reportRoleTask(roleParams, userId);
    }

    /**
     * 设备初始化事件接口
     */
    public static void onEventInitDevice(final Context context) {
        TrackSdk.cacheDeviceInfo(context, 0);
    }


}
