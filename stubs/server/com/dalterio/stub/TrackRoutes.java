/*
 * Stand-in for the tracking backend: server time (gamesdk.tracker.example), the data-collect
 * endpoint (data-collect.sdk.example), which decodes each report's protobuf message with the
 * SDK's own generated classes and keeps what arrived, and the report endpoints of the game's
 * chat, role level-up and rename (collect.vendor.example) and of the online ping
 * (api-sdk-ws.vendor.example). A test makes the collect endpoint answer another code for the
 * next n reports with refuse(code, n); it then takes reports again. answerServerTime(body) makes
 * the server-time endpoint answer that body instead of the time.
 */
package com.dalterio.stub;

import com.dalterio.module.trackcore.bean.ClientNetworkSonar;
import com.dalterio.module.trackcore.bean.Comm;
import com.dalterio.module.trackcore.bean.DeviceActive;
import com.dalterio.module.trackcore.bean.GyroOuterClass;
import com.dalterio.module.trackcore.bean.RoleOuterClass;
import com.dalterio.module.trackcore.bean.RoleTaskOuterClass;
import com.dalterio.module.trackcore.bean.SdkDotOuterClass;
import com.dalterio.module.trackcore.bean.SdkRunErrOuterClass;
import com.dalterio.module.trackcore.bean.SdkRunLogOuterClass;
import com.dalterio.module.trackcore.bean.TomorrowLoginLogClass;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrackRoutes implements StandInServer.Routes {

    /**
     * One report the collect endpoint took: its event name and the decoded message's fields by
     * their .proto names, as text (enums by name, the basic info as "basic.app_id" etc.).
     */
    public static final class Report {
        public final String event;
        public final Map<String, String> fields = new LinkedHashMap<>();

        Report(String event, Message message) {
            this.event = event;
            put("", message);
        }

        private void put(String prefix, Message message) {
            for (Descriptors.FieldDescriptor field : message.getDescriptorForType().getFields()) {
                Object value = message.getField(field);
                if (value instanceof Message) {
                    put(prefix + field.getName() + ".", (Message) value);
                } else {
                    fields.put(prefix + field.getName(), value instanceof Descriptors.EnumValueDescriptor
                            ? ((Descriptors.EnumValueDescriptor) value).getName() : String.valueOf(value));
                }
            }
        }

        public String get(String field) {
            return fields.get(field);
        }
    }

    public final List<Report> reports = new ArrayList<>();
    public final List<Map<String, String>> chats = new ArrayList<>();
    public final List<Map<String, String>> roleActions = new ArrayList<>();
    public final List<Map<String, String>> pings = new ArrayList<>();
    /** Set by a run that shows the reports (the example's start): one line per report taken. */
    public volatile boolean print;
    private int refuseCode;
    private int refuseLeft;
    private volatile String serverTimeBody;

    public synchronized void refuse(int code, int times) {
        refuseCode = code;
        refuseLeft = times;
    }

    public void answerServerTime(String body) {
        serverTimeBody = body;
    }

    /** The reports of one event name that have arrived so far. */
    public synchronized List<Report> reports(String event) {
        List<Report> found = new ArrayList<>();
        for (Report r : reports) {
            if (r.event.equals(event)) found.add(r);
        }
        return found;
    }

    @Override
    public void install(StandInServer server) {
        server.on("gamesdk.tracker.example", "/sdk/v1/hybrid/servertime", req -> serverTimeBody != null ? serverTimeBody
                : StandInServer.ok(new JSONObject().put("service_time_ms", System.currentTimeMillis())));
        server.on("/v1/event-data/do", this::collect);
        server.on("/v2/Chat/cl", req -> keep(chats, req));
        server.on("/v2/Game/roleActionCl", req -> keep(roleActions, req));
        server.on("/api/v1/ping", req -> {
            keep(pings, req);
            return StandInServer.ok(new JSONObject().put("type", req.param("type")));
        });
    }

    private synchronized String keep(List<Map<String, String>> into, StandInServer.Request req) {
        if (req.param("uid").isEmpty() || req.param("device_id").isEmpty()) {
            return StandInServer.reply(400, "uid and device_id are required", null);
        }
        into.add(new LinkedHashMap<>(req.params));
        if (print) System.out.println(("[stand-in track] " + req.path + " " + req.param("action")).trim());
        return StandInServer.ok(null);
    }

    private synchronized String collect(StandInServer.Request req) throws Exception {
        if (refuseLeft > 0) {
            refuseLeft--;
            return StandInServer.reply(refuseCode, "refused as the test asked", null);
        }
        String event = req.param("trackEvent");
        Comm.BasicInfo basic = Comm.BasicInfo.parseFrom(decode(req, "basicInfoStr"));
        Message message;
        switch (event) {
            case "active":
            case "cacheDeviceInfo":
                message = DeviceActive.DeviceActiveV15.parseFrom(decode(req, "deviceActiveInfoStr"));
                break;
            case "role":
                message = RoleOuterClass.Role.parseFrom(decode(req, "roleInfoStr"));
                break;
            case "roleTask":
                message = RoleTaskOuterClass.RoleTask.parseFrom(decode(req, "sdkRoleTaskStr"));
                break;
            case "sdkDot":
                message = SdkDotOuterClass.SdkDot.parseFrom(decode(req, "sdkDotInfoStr"));
                break;
            case "sdkRuning":
                message = SdkRunLogOuterClass.SdkRunLog.parseFrom(decode(req, "sdkRunLogInfoStr"));
                break;
            case "sdkRunError":
                message = SdkRunErrOuterClass.SdkRunErr.parseFrom(decode(req, "sdkRunErrInfoStr"));
                break;
            case "gyroChange":
                message = GyroOuterClass.Gyro.parseFrom(decode(req, "gyroInfoStr"));
                break;
            case "tomorrow_login":
                message = TomorrowLoginLogClass.TomorrowLgoinLog.parseFrom(decode(req, "sdkTomorrowLoginLogStr"));
                break;
            case "network_sonar":
                message = ClientNetworkSonar.ClientNetWorkSonar.parseFrom(decode(req, "sdkClientNetworkSonarStr"));
                break;
            default:
                return StandInServer.reply(400, "unknown trackEvent " + event, null);
        }
        if (basic.getAppId() == 0 || basic.getDeviceId().isEmpty()) {
            return StandInServer.reply(400, "basic info without app or device", null);
        }
        Report report = new Report(event, message);
        reports.add(report);
        if (print) System.out.println(("[stand-in track] " + event + " " + report.fields.getOrDefault("action", "")).trim());
        return StandInServer.ok(null);
    }

    private static byte[] decode(StandInServer.Request req, String field) {
        return Base64.getDecoder().decode(req.param(field));
    }
}
