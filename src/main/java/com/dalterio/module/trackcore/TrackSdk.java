/*
 * Game-side tracking calls (run logs, errors, custom nodes, roles, role tasks, gyro readings,
 * next-day logins, network delay stats) are each packed into a protobuf message. That message is
 * base64-encoded into one field of a TrackInfos, then sent through a TrackHttpApi call whose
 * callback applies a shared retry and caching policy. init must run first: it fetches server time,
 * then builds the static basicInfo and device-activation payload that every later report embeds,
 * and each public report method returns early until basicInfo exists. State shared across calls
 * lives in static fields: the context, the pending-event store trackInfoManager, a main-looper
 * handler that drives delayed retries, and the last role submit type. A rejected or failed event
 * is handed to trackInfoManager.addTrackInfo; restoreTrackInfos is invoked on it before each new
 * report.
 */
package com.dalterio.module.trackcore;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.dalterio.module.testcore.RastarTestAbs;
import com.dalterio.module.trackcore.bean.ClientNetworkSonar;
import com.dalterio.module.trackcore.bean.Comm;
import com.dalterio.module.trackcore.bean.DeviceActive;
import com.dalterio.module.trackcore.bean.ExtraDeviceInfo;
import com.dalterio.module.trackcore.bean.GyroOuterClass;
import com.dalterio.module.trackcore.bean.RoleOuterClass;
import com.dalterio.module.trackcore.bean.RoleParams;
import com.dalterio.module.trackcore.bean.RoleTaskOuterClass;
import com.dalterio.module.trackcore.bean.SdkDotOuterClass;
import com.dalterio.module.trackcore.bean.SdkRunErrOuterClass;
import com.dalterio.module.trackcore.bean.SdkRunLogOuterClass;
import com.dalterio.module.trackcore.bean.TomorrowLoginLogClass;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.config.PrefStore;
import com.dalterio.module.trackcore.msa.MittApi;
import com.dalterio.module.trackcore.report.TrackHttpApi;
import com.dalterio.module.trackcore.report.TrackInfoManager;
import com.dalterio.module.trackcore.report.TrackRequest;
import com.dalterio.module.trackcore.util.DeviceIdProvider;
import com.dalterio.module.trackcore.util.DeviceInfo;
import com.dalterio.module.trackcore.util.MittApiFactory;
import com.dalterio.module.trackcore.util.TimeHelper;
import com.dalterio.module.trackcore.util.TrackLogger;
import com.dalterio.open.common.EncodeUtils;
import com.dalterio.open.common.NetworkUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods, so there is one tracking pipeline per process,
 * shared by every caller on whatever thread they use.
 */
public final class TrackSdk {

    /**
     * Set by init before anything else; together with basicInfo it gates every public report
     * method, which log and return while either is null.
     */
    private static Context appContext;
    private static TrackLogger logger;
    /**
     * Assigned only in reportDeviceActive, which runs from init's server-time callback, so reports
     * issued before that callback completes are dropped with a log line. Every payload embeds it
     * and also copies its base64 bytes into TrackInfos.
     */
    private static Comm.BasicInfo basicInfo;
    /**
     * Built alongside basicInfo and kept so cacheDeviceInfo can resend the same activation data
     * later without rebuilding it.
     */
    private static DeviceActive.DeviceActiveV15 deviceActiveInfo;

    /**
     * Store that receives events whose reports are rejected or fail. Report methods create it
     * lazily, but reportDeviceActive always replaces it with a fresh instance bound to the
     * application context.
     */
    private static TrackInfoManager trackInfoManager;
    /**
     * Filled reflectively in collectRole the first time a role is reported; it stays null when
     * that class cannot be loaded, and then role responses are not forwarded anywhere.
     */
    public static RastarTestAbs rastarTest;

    /**
     * Written by reportRole before each send and read when a role response arrives, so the value
     * passed on is whatever the most recent reportRole call set at that moment.
     */
    static String submitType;
    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this class.
     * Delayed retries and the OAID timeout all run on that thread.
     */
    static Handler handler = new Handler();

    /**
     * Not instantiable; every entry point is static.
     */
    private TrackSdk() {
    }


    /**
     * 收集网络延迟上报信息
     */
    static void collectNetworkSonar(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {

        // The payload is decoded back only to log it, so a decoding failure just prints a stack
        // trace and the report still goes out.
        try {
            ClientNetworkSonar.ClientNetWorkSonar clientNetWorkSonar = ClientNetworkSonar.ClientNetWorkSonar.parseFrom(EncodeUtils.base64Decode(infos.getSdkClientNetworkSonarStr()));
            TrackLogger.log("ClientNetworkSonar collect:" + clientNetWorkSonar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Response handling for the first attempt. A transport failure gets one immediate second
        // attempt. A parsed reply is dispatched on its code field: 200 is logged, 11000 schedules
        // a delayed retry, 202 is ignored, and any other code is cached. This request ignores
        // cacheOnRetry and never calls cacheDeviceInfo.
        TrackHttpApi.reportNetworkSonar(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Re-logs the payload so the second attempt shows up in the log just like the
                // first.
                try {
                    ClientNetworkSonar.ClientNetWorkSonar clientNetWorkSonar = ClientNetworkSonar.ClientNetWorkSonar.parseFrom(EncodeUtils.base64Decode(infos.getSdkClientNetworkSonarStr()));
                    TrackLogger.log("ClientNetworkSonar collect:" + clientNetWorkSonar);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Second attempt after a transport failure: it has no delayed retry path, so the
                // event is either confirmed or handed to the manager.
                TrackHttpApi.reportNetworkSonar(context, infos, new RastarTrackHttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Two consecutive transport failures put the event into the manager's
                        // cache.
                        manager.addTrackInfo(infos);
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            // Only code 200 counts here; 11000, 202 or a missing code all cache
                            // the event, unlike the first-attempt handler.
                            if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                                TrackLogger.log("ClientNetworkSonar: report success!");
                            } else {
                                manager.addTrackInfo(infos);
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON is only logged; the event is neither
                            // retried nor cached.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // A reply with no code field matches none of the branches below and is
                    // silently accepted.
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        TrackLogger.log("ClientNetworkSonar: report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        TrackLogger.log("ClientNetworkSonar: report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        // Waits 1000 ms before re-entering collectNetworkSonar with the same
                        // TrackInfos object, so every attempt sends identical data.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // From the initial 60: attempts carry 60, 59, … 1; when the
                                // attempt with 1 gets 11000 again, nextRetryTime is 0 and the
                                // event is cached instead, so at most 60 attempts about a second
                                // apart.
                                int nextRetryTime = retryTime - 1;
                                if (nextRetryTime > 0)
                                    collectNetworkSonar(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);

                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        // Any code other than 200, 11000 and 202 caches the event; 202 falls
                        // through with no log and no caching.
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 收集陀螺仪上报信息
     */
    private static void collectGyro(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {
        // Logs the decoded xyz string only; the decoded message is not used for the request.
        try {
            GyroOuterClass.Gyro gyro = GyroOuterClass.Gyro.parseFrom(EncodeUtils.base64Decode(infos.getGyroInfoStr()));
            TrackLogger.log("Gyro collect:" + gyro.getXyz());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike most collectors, this one's onFail does nothing, and its onSuccess decodes the
        // payload again in the 200 and 11000 branches to put the xyz value in the log line.
        TrackHttpApi.reportGyro(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        GyroOuterClass.Gyro gyro = GyroOuterClass.Gyro.parseFrom(EncodeUtils.base64Decode(infos.getGyroInfoStr()));
                        TrackLogger.log("Gyro:" + gyro.getXyz() + " report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        GyroOuterClass.Gyro gyro = GyroOuterClass.Gyro.parseFrom(EncodeUtils.base64Decode(infos.getGyroInfoStr()));
                        TrackLogger.log("Gyro:" + gyro.getXyz() + " report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        // Only the first attempt in a chain has cacheOnRetry true, because the
                        // retry below passes false; so cacheDeviceInfo is triggered at most once
                        // per gyro event, with a budget of 5.
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // The check is >= 0, so from 60 the attempts carry 60 down to 0.
                                // When the attempt with 0 receives 11000, nextRetryTime is -1 and
                                // the chain ends without reaching the manager.
                                if (nextRetryTime >= 0) {
                                    collectGyro(context, infos, manager, false, nextRetryTime);
                                }
                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        // A reply whose code is neither 200, 11000 nor 202 stores the event with
                        // the manager.
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 收集设备信息上报
     */
    static void collectInitInfo(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {
        // Decodes the activation payload only for the log; parse errors do not stop the request.
        try {
            DeviceActive.DeviceActiveV15 result = DeviceActive.DeviceActiveV15.parseFrom(EncodeUtils.base64Decode(infos.getDeviceActiveInfoStr()));
            TrackLogger.log("init collect:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the device-activation event built by reportDeviceActive or by a later retry; the
        // retry and caching rules match the other collectors.
        TrackHttpApi.reportInitCollect(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                try {
                    DeviceActive.DeviceActiveV15 result = DeviceActive.DeviceActiveV15.parseFrom(EncodeUtils.base64Decode(infos.getDeviceActiveInfoStr()));
                    TrackLogger.log("init collect:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // One immediate resend after a transport failure; its own failure or any non-200
                // reply caches the event.
                TrackHttpApi.reportInitCollect(context, infos, new RastarTrackHttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        manager.addTrackInfo(infos);
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            // In this second-chance handler, 11000 is treated like any other
                            // non-200 code and cached instead of retried.
                            if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                                TrackLogger.log("init collect report success!");
                            } else {
                                manager.addTrackInfo(infos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // First-attempt dispatch: 200 is done, 11000 retries after a delay, 202 and a
                    // missing code are dropped, everything else is cached.
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        TrackLogger.log("init collect report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        TrackLogger.log("init collect report resultCode:11000. Need to report again!  retryTime:" + retryTime);

                        // cacheOnRetry is true only on the call from reportDeviceActive. So the
                        // first 11000 also sends the stored activation data via cacheDeviceInfo,
                        // and the later delayed retries pass false and skip it.
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // With 60 at start, a run of 11000 replies gives attempts numbered
                                // 60 to 1, one second apart; the reply to attempt 1 hands the
                                // event to the manager.
                                if (nextRetryTime > 0)
                                    collectInitInfo(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);

                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        // Codes outside 200, 11000 and 202 go straight to the cache.
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 收集自定义打点上报
     */
    static void collectSdkDot(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {
        // Logs the whole decoded node message before sending.
        try {
            SdkDotOuterClass.SdkDot result = SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
            TrackLogger.log("node collect:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The success branches decode the payload a second time to include the node value in their
        // log lines.
        TrackHttpApi.reportSdkDot(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                try {
                    SdkDotOuterClass.SdkDot result = SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
                    TrackLogger.log("node collect:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TrackHttpApi.reportSdkDot(context, infos, new RastarTrackHttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        manager.addTrackInfo(infos);
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                                // Success after the immediate resend logs the node name taken from
                                // the decoded payload. A decode failure here lands in the catch
                                // block and is only printed, so the event counts as sent.
                                SdkDotOuterClass.SdkDot result = SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
                                TrackLogger.log("node:" + result.getNode() + " report success");
                            } else {
                                manager.addTrackInfo(infos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        SdkDotOuterClass.SdkDot result = SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
                        TrackLogger.log("node:" + result.getNode() + " report success");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        SdkDotOuterClass.SdkDot result = SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(infos.getSdkDotInfoStr()));
                        TrackLogger.log("node:" + result.getNode() + "report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        // First 11000 in a chain also resends the cached device info with 5 tries;
                        // retries inside the chain pass false, so this happens only once.
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // nextRetryTime counts down from 59; the attempt that would use 0
                                // is replaced by caching the node event.
                                if (nextRetryTime > 0)
                                    collectSdkDot(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);
                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 收集角色上报信息
     */
    static void collectRole(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {
        // Logging-only decode of the role payload before the request.
        try {
            RoleOuterClass.Role result = RoleOuterClass.Role.parseFrom(EncodeUtils.base64Decode(infos.getRoleInfoStr()));
            TrackLogger.log("role report:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads the named test class once by reflection and calls its no-argument constructor,
        // setAccessible allowing a non-public one. Each listed failure is only printed, leaving
        // rastarTest null, and the role report still goes out.
        try {
            if (rastarTest == null) {
                Class<?> clazz = Class.forName("com.dalterio.module.test.RastarTestCore");//clazz是类对象
                Constructor<?> cons = clazz.getDeclaredConstructor();
                cons.setAccessible(true);//暴力反射，使用私有构造函数
                rastarTest = (RastarTestAbs) cons.newInstance();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // Role responses follow the shared policy, and are additionally forwarded to rastarTest on
        // the first-attempt success path.
        TrackHttpApi.reportRole(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                try {
                    RoleOuterClass.Role result = RoleOuterClass.Role.parseFrom(EncodeUtils.base64Decode(infos.getRoleInfoStr()));
                    TrackLogger.log("role report:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Second try after a transport failure: any failure or non-200 reply ends in the
                // manager's cache.
                TrackHttpApi.reportRole(context, infos, new RastarTrackHttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        manager.addTrackInfo(infos);
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                                TrackLogger.log("role report success!");
                            } else {
                                manager.addTrackInfo(infos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The raw response is forwarded before JSON parsing, so the test hook receives
                    // it even when it is not valid JSON or carries an error code.
                    if (rastarTest != null) {
                        rastarTest.notifyRoleResultChange(submitType, response);
                    }
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        TrackLogger.log("role report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        TrackLogger.log("role report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        // Triggers one cacheDeviceInfo run (5 tries) per role chain, because
                        // delayed retries pass false.
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // Counts down from the retry budget; with 60 this allows up to 60
                                // attempts before the role event is cached.
                                if (nextRetryTime > 0)
                                    collectRole(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);
                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        // Codes other than 200, 11000 and 202 cache the role event immediately.
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 收集角色任务上报信息
     */
    static void collectRoleTask(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {
        // Decodes the role-task payload only to log it.
        try {
            RoleTaskOuterClass.RoleTask result = RoleTaskOuterClass.RoleTask.parseFrom(EncodeUtils.base64Decode(infos.getSdkRoleTaskStr()));
            TrackLogger.log("roleTask report:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Here onFail is empty, so transport failures neither resend nor cache. Only the 11000
        // branch retries, and only unexpected codes are cached.
        TrackHttpApi.reportRoleTask(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        TrackLogger.log("roleTask report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        TrackLogger.log("roleTask report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        // First 11000 triggers a single cached-device resend; retries inside the
                        // chain pass false.
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // Retries until nextRetryTime hits 0, at which point the task
                                // event goes to the manager instead of another attempt.
                                if (nextRetryTime > 0)
                                    collectRoleTask(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);
                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 收集运行错误信息
     */
    static void collectRunErr(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {
        // Decodes the error payload for logging before sending.
        try {
            SdkRunErrOuterClass.SdkRunErr result = SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
            TrackLogger.log("Runrror collect:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TrackHttpApi.reportRunErr(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                try {
                    SdkRunErrOuterClass.SdkRunErr result = SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
                    TrackLogger.log("Runrror collect:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Immediate resend after transport failure; its success path decodes the payload
                // again to log the action.
                TrackHttpApi.reportRunErr(context, infos, new RastarTrackHttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        manager.addTrackInfo(infos);
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            if (responseObj.has("code") && responseObj.getInt("code") == 200) {

                                // If this decode throws, the catch prints it and the event is not
                                // cached, even though the server replied 200.
                                SdkRunErrOuterClass.SdkRunErr result = SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
                                TrackLogger.log("Runrror:" + result.getAction() + " report success!");
                            } else {
                                manager.addTrackInfo(infos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        SdkRunErrOuterClass.SdkRunErr result = SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
                        TrackLogger.log("Runrror:" + result.getAction() + " report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        // The action from the decoded payload is included in the retry log line.
                        SdkRunErrOuterClass.SdkRunErr result = SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr()));
                        TrackLogger.log("Runrror:" + result.getAction() + " report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        // The first 11000 in the chain resends device info with a budget of 5; the
                        // chain's retries pass false.
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // Budget of 60 means at most 60 attempts one second apart before
                                // the error event is cached.
                                if (nextRetryTime > 0)
                                    collectRunErr(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);
                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 收集运行日志
     */
    static void collectRunLog(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {
        // Decodes the run-log payload to log it.
        try {
            SdkRunLogOuterClass.SdkRunLog result = SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
            TrackLogger.log("Running collect:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TrackHttpApi.reportRunLog(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                try {
                    SdkRunLogOuterClass.SdkRunLog result = SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
                    TrackLogger.log("Running collect:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // One immediate resend after a transport failure; a second failure or any non-200
                // reply caches the event.
                TrackHttpApi.reportRunLog(context, infos, new RastarTrackHttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        manager.addTrackInfo(infos);
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                                // Success after the resend logs the action read back from the
                                // payload.
                                SdkRunLogOuterClass.SdkRunLog result = SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
                                TrackLogger.log("Running log:" + result.getAction() + " report success!");
                            } else {
                                manager.addTrackInfo(infos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        SdkRunLogOuterClass.SdkRunLog result = SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
                        TrackLogger.log("Running log:" + result.getAction() + " report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        // On 11000 the action is decoded for the log, and the chain continues
                        // after 1000 ms.
                        SdkRunLogOuterClass.SdkRunLog result = SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr()));
                        TrackLogger.log("Running log:" + result.getAction() + " report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // Each delayed call decrements the budget; the call that would
                                // carry 0 caches the run-log event instead.
                                if (nextRetryTime > 0)
                                    collectRunLog(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);
                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 收集次日登录信息
     */
    static void collectTomorrowLogin(final Context context, final TrackInfos infos, final TrackInfoManager manager, final boolean cacheOnRetry, final int retryTime) {

        // Decodes the next-day login payload for the log; failures are printed and the request
        // still goes out.
        try {
            TomorrowLoginLogClass.TomorrowLgoinLog infoLog = TomorrowLoginLogClass.TomorrowLgoinLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkTomorrowLoginLogStr()));
            TrackLogger.log("TomorrowLoginLog collect:" + infoLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackHttpApi.reportTomorrowLogin(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                try {
                    TomorrowLoginLogClass.TomorrowLgoinLog infoLog = TomorrowLoginLogClass.TomorrowLgoinLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkTomorrowLoginLogStr()));
                    TrackLogger.log("TomorrowLoginLog collect:" + infoLog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Resend after transport failure; only a 200 reply avoids caching.
                TrackHttpApi.reportTomorrowLogin(context, infos, new RastarTrackHttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        manager.addTrackInfo(infos);
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                                TrackLogger.log("TomorrowLoginLog: report success!");
                            } else {
                                manager.addTrackInfo(infos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        TrackLogger.log("TomorrowLoginLog: report success!");
                    } else if (responseObj.has("code") && responseObj.getInt("code") == 11000) {
                        TrackLogger.log("TomorrowLoginLog: report resultCode:11000. Need to report again!  retryTime:" + retryTime);
                        // cacheOnRetry from reportTomorrowLogin is true, so the first 11000
                        // resends device info with 5 tries.
                        if (cacheOnRetry)
                            cacheDeviceInfo(context, 5);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int nextRetryTime = retryTime - 1;
                                // Counting down from 60, the 60th consecutive 11000 reply caches
                                // the event.
                                if (nextRetryTime > 0)
                                    collectTomorrowLogin(context, infos, manager, false, nextRetryTime);
                                else
                                    manager.addTrackInfo(infos);
                            }
                        }, 1000);
                    } else if (responseObj.has("code") && responseObj.getInt("code") != 202) {
                        manager.addTrackInfo(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 游戏上报
     */
    public static void reportRunLog(String action) {
        TrackInfos infos;
        // Requires a completed init: basicInfo exists only after the server-time request has
        // returned and reportDeviceActive has run.
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }

        // The run ID comes from PrefStore, where reportDeviceActive stored it, so run logs and run
        // errors from one activation share the same ID.
        SdkRunLogOuterClass.SdkRunLog sdkRunLog = SdkRunLogOuterClass.SdkRunLog.newBuilder().setBasic(basicInfo)
                .setRunId(PrefStore.getSdkRunId(appContext))
                .setAction(action)
                .build();
        // Of TrackInfos' nine payload fields, only the run-log field carries base64 protobuf
        // bytes; the other eight are set explicitly to empty strings.
        infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        // The trackEvent string labels which payload field is filled in this TrackInfos.
        infos.setTrackEvent("sdkRuning");
        // Event time is the value TimeHelper returns, stored as a decimal string.
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr(EncodeUtils.base64Encode2String(sdkRunLog.toByteArray()));
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr("");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");

        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        // restoreTrackInfos is called on the manager before every new report.
        trackInfoManager.restoreTrackInfos();

        // First attempt of a chain: cacheOnRetry true and a budget of 60 retries.
        collectRunLog(appContext, infos, trackInfoManager, true, 60);
    }


    /**
     * 设备激活上报
     */
    private static void reportDeviceActive(Context appContext, String appId, String cchId, String mdId) {

        // Creates a new run ID for this activation by hashing the device ID concatenated with the
        // current server time, via DeviceInfo.md5Hex, and storing the result in PrefStore.
        PrefStore.setSdkRunId(appContext, DeviceInfo.md5Hex(DeviceIdProvider.getInstance().getDeviceId(appContext) + TimeHelper.getServerTime()));

        // The three IDs are trimmed and parsed as ints; a blank or non-numeric value throws
        // NumberFormatException out of the server-time callback, and basicInfo then stays unset.
        basicInfo = Comm.BasicInfo.newBuilder().setAppId(Integer.parseInt(appId.trim()))
                .setCchId(Integer.parseInt(cchId.trim()))
                .setMdId(Integer.parseInt(mdId.trim()))
                .setDeviceId(DeviceIdProvider.getInstance().getDeviceId(appContext))
                .build();
        // The proxy flag is 1 when NetworkUtils reports a Wi-Fi proxy, otherwise 0, and is stored
        // as a string.
        int isOpenProxy = 0;
        if (NetworkUtils.isWifiProxy()) {
            isOpenProxy = 1;
        }
        // Host and port fall back to empty strings when NetworkUtils returns nothing; a
        // JSONException is only printed, leaving whatever keys were already put.
        JSONObject proxyObject = new JSONObject();
        try {
            proxyObject.put("isConnectProxy", isOpenProxy + "");
            proxyObject.put("host", TextUtils.isEmpty(NetworkUtils.getProxyHost()) ? "" : NetworkUtils.getProxyHost());
            proxyObject.put("port", TextUtils.isEmpty(NetworkUtils.getProxyPort()) ? "" : NetworkUtils.getProxyPort());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // VPN use and the proxy JSON text travel in an extra device-info message nested in the
        // activation payload.
        ExtraDeviceInfo.AppleDeviceInfo appleDeviceInfo = ExtraDeviceInfo.AppleDeviceInfo.newBuilder()
                .setIsOpenVpn(NetworkUtils.isUsingVPN(appContext) ? Comm.YesOrNo.YES : Comm.YesOrNo.NO)
                .setCurrentProxyStatus(proxyObject.toString())
                .build();

        // Collects identifiers, hardware, OS, app, locale and carrier values into the activation
        // message. The OAID comes from PrefStore, so it is present only if fetchOaid stored one
        // earlier.
        deviceActiveInfo = DeviceActive.DeviceActiveV15.newBuilder().setBasic(basicInfo)
                .setAdnetId("0")
                .setAndroidId(DeviceIdProvider.getInstance().getAndroidIdValue(appContext))
                .setOaid(PrefStore.getDeviceOaid(appContext))
                .setMac(DeviceIdProvider.getInstance().getMacAddressId(appContext))
                .setImei(DeviceIdProvider.getInstance().getImei(appContext))
                .setPackageName(DeviceInfo.getAppPackageName(appContext))
                .setDeviceBrand(DeviceInfo.getBrand())
                .setDeviceModel(DeviceInfo.getModel())
                .setOsValue(DeviceInfo.getVersionFlag())
                .setOsVer(DeviceInfo.getOsVersion())
                .setSdkVer(DeviceInfo.getSdkVersion())
                .setWpi(DeviceInfo.getScreenWidth(appContext))
                .setHpi(DeviceInfo.getScreenHeight(appContext))
                .setMemtotal(DeviceInfo.getTotalMemory())
                .setCpuArchitecture(DeviceInfo.getCpuAbi())
                .setNet(DeviceInfo.getNetworkTypeName(appContext))
                .setAppVer(DeviceInfo.getAppVersionName(appContext))
                .setAppVersionCode(DeviceInfo.getAppVersionCode(appContext))
                .setTimeZone(DeviceInfo.getTimeZoneId())
                .setLanguage(DeviceInfo.getSystemLocale() + "")
                .setDisk(DeviceInfo.getReservedLong())
                .setCarrierInfo(DeviceInfo.getSimOperatorName(appContext))
                .setCountryCode(DeviceInfo.getCountryCode(appContext))
                .setAppleDeviceInfo(appleDeviceInfo)
                .build();

        // Activation event: only the device-active field is filled; the rest are empty strings.
        TrackInfos infos = new TrackInfos();
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr(EncodeUtils.base64Encode2String(deviceActiveInfo.toByteArray()));
        infos.setGyroInfoStr("");
        infos.setTrackEvent("active");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");

        // Unlike the other entry points, this always creates a new manager, replacing any instance
        // made lazily before.
        trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();

        // Starts the activation chain with cacheOnRetry true and a budget of 60.
        collectInitInfo(appContext, infos, trackInfoManager, true, 60);
    }


    /**
     * 单独获取OAID
     * result 回调方法
     */
    public static void fetchOaid(final Context context, final RastarTrackResult result) {
        // A stored non-empty OAID answers the request at once, without asking the provider again.
        if (!TextUtils.isEmpty(PrefStore.getDeviceOaid(context))) {
            if (result != null) {
                result.onResult();
            }
            return;
        }
        // Stays false unless the provider call runs and reports it started; any Throwable from it
        // is printed and leaves it false.
        boolean init = false;
        // The provider is only queried on API level 21 and above; older devices skip straight to
        // the immediate callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                init = MittApiFactory.getInstance().createMittApi().getDeviceOAID(context, new MittApi.OaidCallback() {
                    @Override
                    public void onOaidResult(String oaid) {
                        try {
                            // Null or empty results are normalized to "", which the next check
                            // then refuses to store.
                            if (TextUtils.isEmpty(oaid)) {
                                oaid = "";
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            oaid = "";
                        }
                        // Only a non-empty OAID is persisted, so a later fetchOaid call
                        // short-circuits only after a real value arrived.
                        if (!TextUtils.isEmpty(oaid)) {
                            PrefStore.setDeviceOaid(context, oaid);
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // When the provider was not started, the caller is notified immediately.
        if (!init) {
            if (result != null) {
                result.onResult();
            }
            return;
        }
        // When the provider did start, the caller is notified after 500 ms whether or not the OAID
        // has arrived by then; a late value is still stored when it comes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    result.onResult();
                }
            }
        }, 500);
    }


    /**
     * 初始化上报
     */
    public static void init(final Context context, String appId, String cchId, String mdId, String appKey, boolean isDebug) {
        // Stores the context used by all later reports; passing an application context avoids
        // holding an activity.
        appContext = context;
        PrefStore.setAppKey(context, appKey);
        // The logger is built once, so the debug flag from the first init call sticks for later
        // calls.
        if (logger == null)
            logger = new TrackLogger.Builder().setDebug(isDebug).build();

        // Fetches server time first; every outcome of this request ends in reportDeviceActive, so
        // activation is never skipped.
        TrackRequest.request("https://gamesdk.tracker.example/sdk/v1/hybrid/servertime", new HashMap<String, String>(), null, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A transport failure still activates, using whatever time TimeHelper currently
                // holds.
                reportDeviceActive(context, appId, cchId, mdId);
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // On 200 the server time is stored before activation, so the run ID and event
                    // times use it. A non-200 code, a reply that does not parse or a transport
                    // failure still activates without updating the server time.
                    if (responseObj.optInt("code") == 200) {
                        // The data field is a JSON string that is parsed a second time; a missing
                        // data or service_time_ms key throws JSONException and lands in the catch
                        // below.
                        JSONObject dataObj = new JSONObject(responseObj.getString("data"));
                        long serviceTime = dataObj.getLong("service_time_ms");
                        TimeHelper.setServerTime(serviceTime);
                        reportDeviceActive(context, appId, cchId, mdId);
                    } else {
                        reportDeviceActive(context, appId, cchId, mdId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed replies still lead to activation.
                    reportDeviceActive(context, appId, cchId, mdId);
                }
            }
        });
    }


    /**
     * 角色上报
     */
    public static void reportRole(RoleParams roleParams, String userId, RastarEventType eventType) {
        // Silently ignored with a log line until init has finished activation.
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }

        // Action codes sent in the role message: 0 enter game, 1 create, 2 level up, 3 update; any
        // other event type keeps 0 and skips validation.
        int action = 0;
        // Stored before validation, so a rejected call still changes the submit type later
        // forwarded with role responses.
        submitType = eventType.getSubmitType();
        switch (eventType) {
            case ENTER_GAME: {//进入游戏
                // Entering the game requires every role field, including party name and VIP, to be
                // non-empty.
                if (TextUtils.isEmpty(roleParams.getRoleId()) || TextUtils.isEmpty(roleParams.getRoleName()) || TextUtils.isEmpty(roleParams.getRoleLevel()) || TextUtils.isEmpty(roleParams.getServerId()) || TextUtils.isEmpty(roleParams.getServerName())
                        || TextUtils.isEmpty(roleParams.getVip()) || TextUtils.isEmpty(roleParams.getPartyName()) || TextUtils.isEmpty(String.valueOf(roleParams.getCreateTime()))) {
                    TrackLogger.log("RoleParams 参数不完整");
                    return;
                }
                action = 0;
            }
            break;

            case ROLE_CREATE: {
                if (TextUtils.isEmpty(roleParams.getRoleId()) || TextUtils.isEmpty(roleParams.getRoleName()) || TextUtils.isEmpty(roleParams.getRoleLevel()) || TextUtils.isEmpty(roleParams.getServerId()) || TextUtils.isEmpty(roleParams.getServerName())
                        || TextUtils.isEmpty(roleParams.getVip()) || TextUtils.isEmpty(roleParams.getPartyName()) || TextUtils.isEmpty(String.valueOf(roleParams.getCreateTime()))) {
                    TrackLogger.log("RoleParams 参数不完整");
                    return;
                }
                action = 1;
            }
            break;

            case ROLE_LEVELUP: {
                // Level-up additionally checks levelUpTime alongside the fields required for enter
                // and create.
                if (TextUtils.isEmpty(roleParams.getRoleId()) || TextUtils.isEmpty(roleParams.getRoleName()) || TextUtils.isEmpty(roleParams.getRoleLevel()) || TextUtils.isEmpty(roleParams.getServerId()) || TextUtils.isEmpty(roleParams.getServerName())
                        || TextUtils.isEmpty(roleParams.getVip()) || TextUtils.isEmpty(roleParams.getPartyName()) || TextUtils.isEmpty(String.valueOf(roleParams.getCreateTime())) || TextUtils.isEmpty(String.valueOf(roleParams.getLevelUpTime()))) {
                    TrackLogger.log("RoleParams 参数不完整");
                    return;
                }
                action = 2;
            }
            break;

            case ROLE_UPDATE: {
                // Update skips the time fields and checks the remaining seven.
                if (TextUtils.isEmpty(roleParams.getRoleId()) || TextUtils.isEmpty(roleParams.getRoleName()) || TextUtils.isEmpty(roleParams.getRoleLevel()) || TextUtils.isEmpty(roleParams.getServerId()) || TextUtils.isEmpty(roleParams.getServerName())
                        || TextUtils.isEmpty(roleParams.getVip()) || TextUtils.isEmpty(roleParams.getPartyName())) {
                    TrackLogger.log("RoleParams 参数不完整");
                    return;
                }
                action = 3;
            }
            break;

            // Unrecognized event types pass through with action 0 and no field checks.
            default:
                break;
        }

        // sendRole relies on this manager being set, since it passes the field directly to
        // collectRole.
        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();

        // Vip, roleLevel and userId are parsed as ints in sendRole, so non-numeric values throw
        // NumberFormatException back to this caller.
        sendRole(roleParams, userId, action);
    }


    /**
     * 自定义打点上报
     */
    public static void reportSdkDot(String node) {
        // Requires completed activation, like every other public report.
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }


        // A node message holds only basicInfo and the node string; a run ID is not included.
        SdkDotOuterClass.SdkDot sdkDot = SdkDotOuterClass.SdkDot.newBuilder().setBasic(basicInfo).setNode(node).build();

        TrackInfos infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setTrackEvent("sdkDot");
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr(EncodeUtils.base64Encode2String(sdkDot.toByteArray()));
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr("");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");
        // Lazily creates the store if activation has not, then restores pending events before
        // sending.
        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();

        // Starts the node chain with cacheOnRetry true and a budget of 60.
        collectSdkDot(appContext, infos, trackInfoManager, true, 60);
    }


    /**
     * 上报游戏报错
     *
     * @param action        错误标识
     * @param exceptionInfo 发生异常
     */
    public static void reportRunError(String action, String exceptionInfo) {
        // Error reports are dropped with a log line until activation has completed.
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }
        // Carries the stored run ID so errors can be matched with run logs from the same
        // activation.
        SdkRunErrOuterClass.SdkRunErr sdkRunErr = SdkRunErrOuterClass.SdkRunErr.newBuilder().setBasic(basicInfo)
                .setRunId(PrefStore.getSdkRunId(appContext))
                .setAction(action)
                .setErrMsg(exceptionInfo)
                .build();
        TrackInfos infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setTrackEvent("sdkRunError");
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr(EncodeUtils.base64Encode2String(sdkRunErr.toByteArray()));
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr("");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");

        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();
        // Starts the error chain with cacheOnRetry true and 60 retries.
        collectRunErr(appContext, infos, trackInfoManager, true, 60);
    }


    /**
     * 陀螺仪上上报
     */
    public static void reportGyro(String xyz) {
        TrackInfos infos;
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }
        // The xyz reading is sent as the caller's string, unparsed.
        GyroOuterClass.Gyro gyro = GyroOuterClass.Gyro.newBuilder().setBasic(basicInfo)
                .setXyz(xyz)
                .build();
        infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setTrackEvent("gyroChange");
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr(EncodeUtils.base64Encode2String(gyro.toByteArray()));
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");

        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();
        // Gyro chains use >= 0 when counting down, so from 60 they allow one more attempt than the
        // other collectors.
        collectGyro(appContext, infos, trackInfoManager, true, 60);
    }


    /**
     * 角色任务上报
     */
    public static void reportRoleTask(RoleParams roleParams, String userId) {
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }

        // An empty userId is rejected here before Integer.parseInt would fail on it.
        if (TextUtils.isEmpty(userId)) {
            TrackLogger.log("userId can not be null");
            return;
        }
        // Task reports need the base role fields plus task parent ID, task ID and task name; VIP
        // and party are not checked.
        if (TextUtils.isEmpty(roleParams.getRoleId()) || TextUtils.isEmpty(roleParams.getRoleName()) || TextUtils.isEmpty(roleParams.getRoleLevel()) || TextUtils.isEmpty(roleParams.getServerId()) || TextUtils.isEmpty(roleParams.getServerName())
                || TextUtils.isEmpty(roleParams.getTaskParentId()) || TextUtils.isEmpty(roleParams.getTaskId()) || TextUtils.isEmpty(roleParams.getTaskName())) {
            TrackLogger.log("RoleParams 参数不完整");
            return;
        }

        // userId is parsed as int and roleLevel as long; non-numeric text throws
        // NumberFormatException to the caller.
        RoleTaskOuterClass.RoleTask roleTask = RoleTaskOuterClass.RoleTask.newBuilder().setBasic(basicInfo)
                .setUid(Integer.parseInt(userId))
                .setRoleName(roleParams.getRoleName())
                .setRoleId(roleParams.getRoleId())
                .setRoleLevel(Long.parseLong(roleParams.getRoleLevel()))
                .setServerName(roleParams.getServerName())
                .setServerId(roleParams.getServerId())
                .setTaskParentId(roleParams.getTaskParentId())
                .setTaskId(roleParams.getTaskId())
                .setTaskName(roleParams.getTaskName())
                .setCoastTime(roleParams.getCoastTime())
                .setRealServerId(roleParams.getRealServerId())
                .setRealServerName(roleParams.getRealServerName())
                .build();

        TrackInfos infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setTrackEvent("roleTask");
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr("");
        infos.setSdkRoleTaskStr(EncodeUtils.base64Encode2String(roleTask.toByteArray()));
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");

        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();

        // Starts the task chain with cacheOnRetry true and a budget of 60.
        collectRoleTask(appContext, infos, trackInfoManager, true, 60);
    }


    /**
     * 游戏 次日登录信息上报接口
     *
     * @param userId   用户id
     * @param userName 用户名
     * @param ext      预留字段
     */
    public static void reportTomorrowLogin(String userId, String userName, String ext) {
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }
        // userId is parsed as int with no emptiness check, so null, empty or non-numeric IDs throw
        // NumberFormatException.
        TomorrowLoginLogClass.TomorrowLgoinLog tomorrowLgoinLog = TomorrowLoginLogClass.TomorrowLgoinLog.newBuilder().setBasic(basicInfo).setUid(Integer.parseInt(userId)).setUname(userName).setExt(ext).build();
        TrackInfos infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setTrackEvent("tomorrow_login");
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr("");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr(EncodeUtils.base64Encode2String(tomorrowLgoinLog.toByteArray()));
        infos.setSdkClientNetworkSonarStr("");

        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();

        // Starts the next-day login chain with cacheOnRetry true and 60 retries.
        collectTomorrowLogin(appContext, infos, trackInfoManager, true, 60);

    }


    /**
     * 网络延迟上报
     */
    public static void reportNetworkSonar(String userId, float minDelay, float maxDelay, float averageDelay, float delayStd, float packetLossRate, String ext) {
        if (appContext == null || basicInfo == null) {
            TrackLogger.log("please init sdk first...");
            return;
        }
        // VPN state and network type are read at report time and stored with the caller's delay
        // figures; isVpn is 1 or 0.
        ClientNetworkSonar.ClientNetWorkSonar netWorkSonar = ClientNetworkSonar.ClientNetWorkSonar.newBuilder()
                .setBasic(basicInfo)
                .setUid(Integer.parseInt(userId))
                .setDeviceBrand(DeviceInfo.getBrand())
                .setDeviceModel(DeviceInfo.getModel())
                .setIsVpn(NetworkUtils.isUsingVPN(appContext) ? 1 : 0)
                .setNetwork(DeviceInfo.getNetworkTypeName(appContext))
                .setMinDelay(minDelay)
                .setMaxDelay(maxDelay)
                .setAverageDelay(averageDelay)
                .setDelayStd(delayStd)
                .setPacketLossRate(packetLossRate)
                .setExt(ext)
                .build();
        TrackInfos infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setTrackEvent("network_sonar");
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr("");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr(EncodeUtils.base64Encode2String(netWorkSonar.toByteArray()));

        if (trackInfoManager == null)
            trackInfoManager = new TrackInfoManager(appContext);
        trackInfoManager.restoreTrackInfos();

        // Starts the delay chain; collectNetworkSonar receives cacheOnRetry but does not use it.
        collectNetworkSonar(appContext, infos, trackInfoManager, true, 60);
    }


    /**
     * 发送角色信息
     */
    private static void sendRole(RoleParams roleParams, String userId, int action) {

        // Builds the role message from parameters already validated by reportRole; the parse calls
        // here are the only numeric checks on uid, VIP and level.
        RoleOuterClass.Role role = RoleOuterClass.Role.newBuilder().setBasic(basicInfo)
                .setUid(Integer.parseInt(userId))
                .setActionValue(action)
                .setRoleName(roleParams.getRoleName())
                .setRoleId(roleParams.getRoleId())
                .setServerName(roleParams.getServerName())
                .setServerId(roleParams.getServerId())
                .setPartyName(roleParams.getPartyName())
                .setVipLevel(Integer.parseInt(roleParams.getVip()))
                .setRoleLevel(Integer.parseInt(roleParams.getRoleLevel()))
                .setCreateTime(roleParams.getCreateTime())
                .setRealServerId(roleParams.getRealServerId())
                .setRealServerName(roleParams.getRealServerName())
                .build();
        // Role event: only the role field is non-empty in this TrackInfos.
        TrackInfos infos = new TrackInfos();
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setTrackEvent("role");
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr(EncodeUtils.base64Encode2String(role.toByteArray()));
        infos.setDeviceActiveInfoStr("");
        infos.setGyroInfoStr("");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");

        // Uses trackInfoManager, which reportRole has just created if it was missing and restored.
        collectRole(appContext, infos, trackInfoManager, true, 60);
    }

    /**
     * 缓存设备信息上报，失败时按次数重试
     */
    public static void cacheDeviceInfo(final Context context, final int retryTime) {
        TrackInfos infos;
        // Needs both activation messages; before reportDeviceActive has run this does nothing.
        if (basicInfo == null || deviceActiveInfo == null) {
            return;
        }

        // Resends the activation data stored at init, stamped with the current time and its own
        // event name.
        infos = new TrackInfos();
        infos.setTime("" + TimeHelper.getServerTime());
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr(EncodeUtils.base64Encode2String(deviceActiveInfo.toByteArray()));
        infos.setGyroInfoStr("");
        infos.setTrackEvent("cacheDeviceInfo");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");

        // Decodes the activation payload only for logging.
        try {
            DeviceActive.DeviceActiveV15 result = DeviceActive.DeviceActiveV15.parseFrom(EncodeUtils.base64Decode(infos.getDeviceActiveInfoStr()));
            TrackLogger.log("device report collect:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TrackHttpApi.reportDeviceInfo(context, infos, new RastarTrackHttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Transport failures are logged and end the chain; no retry or caching happens
                // here.
                TrackLogger.log("device report onFail-->code:" + errorCode + " errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.has("code") && responseObj.getInt("code") == 200) {
                        TrackLogger.log("device report success!");
                    } else {
                        // Any non-200 reply, including a missing code, leads to another immediate
                        // attempt. Starting at 5, calls run with 5, 4, 3, 2, 1, 0 and -1, and the
                        // -1 call sends but does not call again: up to seven requests, no delay
                        // between them.
                        int nextRetryTime = retryTime - 1;
                        if (retryTime >= 0) {
                            TrackLogger.log("device report fail! 重复次数：" + nextRetryTime);
                            cacheDeviceInfo(context, nextRetryTime);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
