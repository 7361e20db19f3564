/*
 * Keeps pending tracking records in memory keyed by their time string, saves the whole set as one
 * encrypted JSON file, and sends each record to an endpoint chosen by its event type. File work
 * runs as queued tasks, each on a new thread, with only one running at a time. Each task must
 * clear taskRunning and call startNextTask when it ends, or the queue stops. Adding or removing a
 * record changes the map under its lock and queues a full rewrite; the report callbacks call
 * removeTrackInfo when the server accepts or discards a record.
 */
package com.dalterio.module.trackcore.report;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.bean.ClientNetworkSonar;
import com.dalterio.module.trackcore.bean.DeviceActive;
import com.dalterio.module.trackcore.bean.RoleOuterClass;
import com.dalterio.module.trackcore.bean.SdkDotOuterClass;
import com.dalterio.module.trackcore.bean.SdkRunErrOuterClass;
import com.dalterio.module.trackcore.bean.SdkRunLogOuterClass;
import com.dalterio.module.trackcore.bean.TomorrowLoginLogClass;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.util.CipherUtils;
import com.dalterio.module.trackcore.util.TrackLogger;
import com.dalterio.open.common.EncodeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过队列串行上报所有的tracInfo
 */
public final class TrackInfoManager implements Handler.Callback {

    /**
     * Directory under the app's files directory that holds the saved file.
     */
    private static final String TRACK_DIR_NAME = "rastar_track";

    /**
     * Name of the saved file. It is also passed as the second argument to CipherUtils on both
     * encrypt and decrypt, so the two calls must stay matched.
     */
    private static final String CONFIG_FILE_NAME = "track.config";
    /**
     * Holds the application context rather than the one passed in, so the passed activity or
     * service is not kept alive. Callbacks read it for their retries.
     */
    Context appContext;
    /**
     * Tasks wait here in order. The queue's monitor also guards the check-and-start in
     * startNextTask.
     */
    private final LinkedBlockingQueue<Runnable> pendingTasks = new LinkedBlockingQueue<Runnable>();

    /**
     * Pending records keyed by time. A second record with an existing time is ignored, not
     * replaced. Every access in this class holds the map's own lock.
     */
    private final HashMap<String, TrackInfos> trackInfoMap = new HashMap<>();

    /**
     * Set when a task's thread is started and stays true until that task resets it at its end.
     */
    private boolean taskRunning = false;

    public TrackInfoManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Starts at most one queued task, on a fresh thread. It returns at once if a task is already
     * running or the queue is empty, and each finished task calls it again to move on.
     */
    private void startNextTask() {
        synchronized (pendingTasks) {
            if (taskRunning) {
                return;
            }
            if (pendingTasks.isEmpty()) {
                return;
            }
            taskRunning = true;
            Runnable nextTask = pendingTasks.poll();
            Thread thread = new Thread(nextTask);
            thread.start();
        }
    }

    /**
     * Fills the map from the saved file. An empty file, an empty decrypt result or malformed JSON
     * returns without touching the map.
     */
    private void loadFromStorage() {
        File configFile = getConfigFile();
        if (!configFile.exists()) {
            return;
        }
        BufferedReader br = null;
        String strJson = "";
        try {
            br = new BufferedReader(new FileReader(getConfigFile()));
            String line;
            // Lines are joined with no separator, so the stored text must not depend on line
            // breaks.
            while ((line = br.readLine()) != null) {
                strJson += line;
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A read that fails before any line is read also leaves strJson empty and ends here.
        if (strJson.equals("")) {
            return;
        }
        try {
            // The whole file text is decrypted as one string, using the same second argument that
            // writeConfigFile uses when encrypting.
            String decryInfo = CipherUtils.decrypt(strJson, CONFIG_FILE_NAME);
            if (TextUtils.isEmpty(decryInfo)) {
                return;
            }
            JSONObject json = new JSONObject(decryInfo);
            synchronized (trackInfoMap) {
                // The file contents are put over the map by time key, so entries held only in
                // memory (added since the last save) are kept.
                trackInfoMap.putAll(parseTrackInfos(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs as a queued task, so loading cannot overlap a save task. Afterwards every record in
     * memory, whether loaded or added earlier, is reported again.
     */
    public void restoreTrackInfos() {
        postTask(new Runnable() {
            @Override
            public void run() {
                try {
                    loadFromStorage();
                    // Reporting walks a copy, so the loop does not hold the map lock while it
                    // sends, and removals made by callbacks cannot disturb the iteration.
                    List<TrackInfos> trackInfos = snapshotTrackInfos();
                    TrackLogger.log("read storage trackInfo size:" + trackInfos.size());
                    if (trackInfos.size() != 0) {
                        for (TrackInfos info : trackInfos) {
                            reportTrackInfo(info);
                        }
                    }
                } finally {
                    // The reset sits in finally so that a failing load or report still frees the
                    // queue for the next task.
                    taskRunning = false;
                    startNextTask();
                }
            }
        });
    }

    /**
     * Copies the values under the lock so callers can iterate without holding it.
     */
    private List<TrackInfos> snapshotTrackInfos() {
        synchronized (trackInfoMap) {
            return new ArrayList<>(trackInfoMap.values());
        }
    }

    /**
     * Builds the rastar_track path under the app's files directory and creates the directory when
     * it is absent.
     */
    private String getTrackDirPath() {
        File trackDir = new File(appContext.getFilesDir() + File.separator + TRACK_DIR_NAME);
        try {
            if (!trackDir.exists() && !trackDir.isFile()) {
                trackDir.mkdirs();
            }
            return trackDir.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null is ignored. A record whose time is already a key is not added, but a save is queued
     * either way.
     */
    public void addTrackInfo(TrackInfos trackInfo) {
        if (trackInfo == null) {
            return;
        }
        synchronized (trackInfoMap) {
            if (!trackInfoMap.containsKey(trackInfo.getTime())) {
                trackInfoMap.put(trackInfo.getTime(), trackInfo);
                TrackLogger.log("input TrackInfo");
            }
            //再将内存中的trackInfo批量更新到缓存中
            saveConfigAsync();
        }
    }

    /**
     * Queues a task that copies the map and writes the copy, so the slow file write does not block
     * callers that add or remove records.
     */
    private void saveConfigAsync() {
        postTask(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, TrackInfos> map;
                    synchronized (trackInfoMap) {
                        // The copy gives the write one consistent state even if records change
                        // while it runs.
                        map = new HashMap<>(trackInfoMap);
                    }
                    TrackLogger.log("storage trackInfo size:" + map.size());
                    writeConfigFile(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These lines sit outside the try, so even after a failed write the flag is
                // cleared and the next task starts.
                taskRunning = false;
                startNextTask();
            }
        });
    }

    /**
     * Applies the same rule as addTrackInfo to each element, but queues one save for the whole
     * batch instead of one per record.
     */
    public void addTrackInfos(Collection<TrackInfos> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        synchronized (trackInfoMap) {
            for (TrackInfos trackInfo : list) {
                String key = trackInfo.getTime();
                if (!trackInfoMap.containsKey(key)) {
                    trackInfoMap.put(key, trackInfo);
                }
            }
            //再将内存中的trackInfo批量更新到缓存中
            saveConfigAsync();
        }
    }

    /**
     * Picks the endpoint and reply callback by trackEvent. Each branch first tries to decode the
     * payload for a log line; a decode failure only skips the log, never the send. A null
     * trackEvent makes the switch throw NullPointerException, and an event that matches no case
     * sends nothing and stays stored.
     */
    public void reportTrackInfo(final TrackInfos trackInfos) {
        if (trackInfos == null) {
            return;
        }
        switch (trackInfos.getTrackEvent()) {
            case "active":
                try {
                    //激活sdk发出的日志
                    TrackLogger.log("init collect:" + DeviceActive.DeviceActiveV15.parseFrom(EncodeUtils.base64Decode(trackInfos.getDeviceActiveInfoStr())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Activation records go through reportInitCollect; their callback then removes the
                // record or retries it once.
                TrackHttpApi.reportInitCollect(appContext, trackInfos, new DeviceActiveReportCallback(this, trackInfos));
                break;
            case "role":
                try {
                    //角色相关日志
                    TrackLogger.log("role report:" + RoleOuterClass.Role.parseFrom(EncodeUtils.base64Decode(trackInfos.getRoleInfoStr())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stored gyro and role-task entries are sent the same way, without the log line.
            case "gyroChange":
            case "roleTask":
                TrackHttpApi.reportRole(appContext, trackInfos, new RoleReportCallback(this, trackInfos));
                break;
            case "sdkDot":
                try {
                    //状态节点发出的日志
                    TrackLogger.log("node collect:" + SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(trackInfos.getSdkDotInfoStr())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TrackHttpApi.reportSdkDot(appContext, trackInfos, new SdkDotReportCallback(this, trackInfos));
                break;
            case "sdkRuning":
                try {
                    //运行日志接口：需要采集的运行日志
                    TrackLogger.log("Running collect:" + SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(trackInfos.getSdkRunLogInfoStr())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TrackHttpApi.reportRunLog(appContext, trackInfos, new RunLogReportCallback(this, trackInfos));
                break;
            case "sdkRunError":
                try {
                    //运行错误日志接口，反馈错误信息
                    TrackLogger.log("Runrror collect:" + SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(trackInfos.getSdkRunErrInfoStr())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TrackHttpApi.reportRunErr(appContext, trackInfos, new RunErrReportCallback(this, trackInfos));
                break;
            case "tomorrow_login":
                try {
                    //sdk 次日留存
                    TrackLogger.log("Tomorrow login collect:" + TomorrowLoginLogClass.TomorrowLgoinLog.parseFrom(EncodeUtils.base64Decode(trackInfos.getSdkTomorrowLoginLogStr())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TrackHttpApi.reportTomorrowLogin(appContext, trackInfos, new TomorrowLoginReportCallback(this, trackInfos));
                break;
            case "network_sonar":
                try {
                    //网络状态声纳
                    TrackLogger.log("ClientNetworkSonar collect:" + ClientNetworkSonar.ClientNetWorkSonar.parseFrom(EncodeUtils.base64Decode(trackInfos.getSdkClientNetworkSonarStr())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sonar records get an inline callback with no retry. It removes the record on
                // code 200, on any other code and on onFail; only a body that fails to parse
                // leaves the record stored.
                TrackHttpApi.reportNetworkSonar(appContext, trackInfos, new RastarTrackHttpCallback() {
                    @Override
                    public void onSuccess(String message) throws JSONException {
                        try {
                            JSONObject data = new JSONObject(message);
                            if (data.has("code") && data.getInt("code") == 200) {
                                //响应成功
                                removeTrackInfo(trackInfos);
                                TrackLogger.log("ClientNetworkSonar collect: report success!");

                            } else {
                                //直接清除非正常响应成功的数据
                                removeTrackInfo(trackInfos);
                                TrackLogger.log("ClientNetworkSonar report onFail-->" + "删除数据");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        removeTrackInfo(trackInfos);
                        TrackLogger.log("ClientNetworkSonar report onFail-->code:" + code
                                + " errorMsg:" + errorMsg + "删除数据");
                    }
                });
                break;
        }
    }

    /**
     * Creates an empty file when none exists, which is why loadFromStorage finds the file present
     * and then exits on empty content.
     */
    private File getConfigFile() {
        File configFile = new File(getTrackDirPath() + File.separator + CONFIG_FILE_NAME);
        try {
            if (!configFile.exists()) {
                configFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configFile;
    }

    /**
     * Removes by time key, and queues a save even when that key was absent.
     */
    public void removeTrackInfo(TrackInfos trackInfo) {
        if (trackInfo == null) {
            return;
        }
        synchronized (trackInfoMap) {
            trackInfoMap.remove(trackInfo.getTime());
            TrackLogger.log("delete trackInfo");
            saveConfigAsync();
        }
    }

    private TrackInfos getTrackInfo(String time) {
        synchronized (trackInfoMap) {
            return trackInfoMap.get(time);
        }
    }

    /**
     * Adds the task and tries to start it. If another task is running, this one waits until that
     * task calls startNextTask.
     */
    private void postTask(Runnable task) {
        if (task == null) {
            return;
        }
        synchronized (pendingTasks) {
            try {
                pendingTasks.put(task);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        startNextTask();
    }

    /**
     * Serialises the map as one JSON object keyed by time, for example a role record as
     * {"<time>":{"trackEvent":"role","roleInfoStr":...,"time":...}}, with each value holding only
     * its non-empty fields. A null or empty map gives "", and a single null value also makes the
     * whole result "".
     */
    private String toJsonString(HashMap<String, TrackInfos> trackInfos) {
        if (trackInfos == null || trackInfos.isEmpty()) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            Set<String> keys = trackInfos.keySet();
            for (String key : keys) {
                TrackInfos data = trackInfos.get(key);
                if (data == null) {
                    return "";
                }
                JSONObject trackInfosJson = new JSONObject();
                if (!TextUtils.isEmpty(data.getTrackEvent())) {
                    trackInfosJson.put("trackEvent", data.getTrackEvent());
                }
                if (!TextUtils.isEmpty(data.getGyroInfoStr())) {
                    trackInfosJson.put("gyroInfoStr", data.getGyroInfoStr());
                }
                if (!TextUtils.isEmpty(data.getBasicInfoStr())) {
                    trackInfosJson.put("basicInfoStr", data.getBasicInfoStr());
                }
                if (!TextUtils.isEmpty(data.getDeviceActiveInfoStr())) {
                    trackInfosJson.put("deviceActiveInfoStr", data.getDeviceActiveInfoStr());
                }
                if (!TextUtils.isEmpty(data.getRoleInfoStr())) {
                    trackInfosJson.put("roleInfoStr", data.getRoleInfoStr());
                }
                if (!TextUtils.isEmpty(data.getSdkDotInfoStr())) {
                    trackInfosJson.put("sdkDotInfoStr", data.getSdkDotInfoStr());
                }
                if (!TextUtils.isEmpty(data.getSdkRunErrInfoStr())) {
                    trackInfosJson.put("sdkRunErrInfoStr", data.getSdkRunErrInfoStr());
                }
                if (!TextUtils.isEmpty(data.getSdkRunLogInfoStr())) {
                    trackInfosJson.put("sdkRunLogInfoStr", data.getSdkRunLogInfoStr());
                }
                if (!TextUtils.isEmpty(data.getTime())) {
                    trackInfosJson.put("time", data.getTime());
                }
                if (!TextUtils.isEmpty(data.getSdkRoleTaskStr())) {
                    trackInfosJson.put("sdkRoleTaskStr", data.getSdkRoleTaskStr());
                }
                if (!TextUtils.isEmpty(data.getSdkTomorrowLoginLogStr())) {
                    trackInfosJson.put("sdkTomorrowLoginLogStr", data.getSdkTomorrowLoginLogStr());
                }
                if (!TextUtils.isEmpty(data.getSdkClientNetworkSonarStr())) {
                    trackInfosJson.put("sdkClientNetworkSonarStr", data.getSdkClientNetworkSonarStr());
                }
                jsonObject.put(key, trackInfosJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Reverses toJsonString: any field absent from the JSON stays unset on the record. An
     * exception on one entry stops the loop and returns the entries built so far.
     */
    private Map<String, TrackInfos> parseTrackInfos(JSONObject jsonObject) {
        Iterator<String> keys = jsonObject.keys();
        HashMap<String, TrackInfos> trackInfos = new HashMap<>();
        try {
            while (keys.hasNext()) {
                TrackInfos trackInfo = new TrackInfos();
                String key = keys.next();
                // The outer key, not the inner time field, becomes the map key.
                JSONObject trackInfoJson = jsonObject.getJSONObject(key);
                if (trackInfoJson.has("trackEvent")) {
                    trackInfo.setTrackEvent(trackInfoJson.getString("trackEvent"));
                }
                if (trackInfoJson.has("gyroInfoStr")) {
                    trackInfo.setGyroInfoStr(trackInfoJson.getString("gyroInfoStr"));
                }
                if (trackInfoJson.has("basicInfoStr")) {
                    trackInfo.setBasicInfoStr(trackInfoJson.getString("basicInfoStr"));
                }
                if (trackInfoJson.has("deviceActiveInfoStr")) {
                    trackInfo.setDeviceActiveInfoStr(trackInfoJson.getString("deviceActiveInfoStr"));
                }
                if (trackInfoJson.has("roleInfoStr")) {
                    trackInfo.setRoleInfoStr(trackInfoJson.getString("roleInfoStr"));
                }
                if (trackInfoJson.has("sdkDotInfoStr")) {
                    trackInfo.setSdkDotInfoStr(trackInfoJson.getString("sdkDotInfoStr"));
                }
                if (trackInfoJson.has("sdkRunErrInfoStr")) {
                    trackInfo.setSdkRunErrInfoStr(trackInfoJson.getString("sdkRunErrInfoStr"));
                }
                if (trackInfoJson.has("sdkRunLogInfoStr")) {
                    trackInfo.setSdkRunLogInfoStr(trackInfoJson.getString("sdkRunLogInfoStr"));
                }
                if (trackInfoJson.has("time")) {
                    trackInfo.setTime(trackInfoJson.getString("time"));
                }
                if (trackInfoJson.has("sdkRoleTaskStr")) {
                    trackInfo.setSdkRoleTaskStr(trackInfoJson.getString("sdkRoleTaskStr"));
                }
                if (trackInfoJson.has("sdkTomorrowLoginLogStr")) {
                    trackInfo.setSdkTomorrowLoginLogStr(trackInfoJson.getString("sdkTomorrowLoginLogStr"));
                }
                if (trackInfoJson.has("sdkClientNetworkSonarStr")) {
                    trackInfo.setSdkClientNetworkSonarStr(trackInfoJson.getString("sdkClientNetworkSonarStr"));
                }
                trackInfos.put(key, trackInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trackInfos;
    }

    /**
     * Rewrites the file in full with append set to false, so after a successful write the file
     * matches the map passed in. Errors are only printed.
     */
    private void writeConfigFile(HashMap<String, TrackInfos> track) {
        try {
            String strJson = toJsonString(track);
            String encryInfo = CipherUtils.encrypt(strJson, CONFIG_FILE_NAME);
            // getConfigFile creates the file when it is missing, so this check normally passes.
            File file = getConfigFile();
            if (file.exists()) {
                FileWriter fw = new FileWriter(file.getAbsolutePath(), false);
                try {
                    fw.write(encryInfo);
                } finally {
                    fw.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false, which leaves any message to the Handler's own handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
