/*
 * Stand-in for the SDK's start-up endpoints: the HEAD probe (gamesdk.helix.example), the freeze
 * service's account check (server time), the user agreement with its page, and init. The init
 * data is the SDK's bundled copy (src/main/assets/rsdk/rsdk_init_data.txt) plus what depends on
 * the request: the device id sent back encrypted with the app key, and whether the device is a
 * test device. Tests may add an update, an init link dialog or a network_config, or refuse requests.
 */
package com.dalterio.stub;

import com.dalterio.framework.utils.CryptoUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class InitRoutes implements StandInServer.Routes {

    private static final String AGREEMENT_PAGE = "https://sdk-main.example/sdk/v1/hybrid/agreement_page";
    public static final String INIT_NOTICE_PAGE = "https://sdk-main.example/sdk/v1/hybrid/init_notice";

    /**
     * How many agreement requests are refused (connection closed) before one is answered; the
     * client's own resend of a refused request (within 200 ms) is refused with it.
     */
    public int agreementRefusals;
    private long refusedAt;
    /** How many init requests are refused (connection closed) before one is answered. */
    public int initRefusals;
    /** How many init requests are answered with a server error (code 500) before one succeeds. */
    public int initErrors;
    /** Device ids (device_id) answered as test devices. */
    public final Set<String> testDevices = new HashSet<>();
    /** The init data's "update" as JSON text ({desc, state, update_url}); null: none. */
    public String update;
    /** The init data's "dialog.init" as JSON text ({state, url}); null: none. */
    public String initDialog;
    /** The init data's "network_config" as JSON text; null: none. */
    public String networkConfig;

    @Override
    public void install(StandInServer server) {
        server.on("gamesdk.helix.example", "/", req -> "");
        server.on("/sdk/v1/freeze/CheckFreezeState", req ->
                StandInServer.ok(new JSONObject().put("state", 0).put("service_time_ms", System.currentTimeMillis())));
        server.on("/sdk/v1/hybrid/agreement", this::agreement);
        server.on("/sdk/v1/hybrid/agreement_page", req -> page("用户协议与隐私政策",
                "欢迎来到游戏（app_id " + req.param("app_id") + "）。请阅读并同意用户协议与隐私政策。"));
        server.on("/sdk/v1/init", this::init);
        server.on("/sdk/v1/hybrid/init_notice", req -> page("公告", "欢迎回来！"));
    }

    private String agreement(StandInServer.Request req) throws Exception {
        if (agreementRefusals > 0 || System.currentTimeMillis() - refusedAt < 200) {
            agreementRefusals = Math.max(0, agreementRefusals - 1);
            refusedAt = System.currentTimeMillis();
            throw new IOException("stand-in: agreement request refused as the test asked");
        }
        return StandInServer.ok(new JSONObject().put("state", 1)
                .put("title", "用户协议与隐私政策")
                .put("agreement_dialog_web_page", AGREEMENT_PAGE + "?app_id=" + req.param("app_id")));
    }

    private String init(StandInServer.Request req) throws Exception {
        if (initRefusals > 0) {
            initRefusals--;
            throw new IOException("stand-in: init request refused as the test asked");
        }
        if (initErrors > 0) {
            initErrors--;
            return StandInServer.reply(500, "server busy", null);
        }
        JSONObject body = new JSONObject(new String(Files.readAllBytes(
                Paths.get("src/main/assets/rsdk/rsdk_init_data.txt")), StandardCharsets.UTF_8));
        JSONObject data = body.getJSONObject("data");
        String deviceId = req.param("device_id");
        data.put("device", CryptoUtils.encrypt(new JSONObject().put("id", deviceId).toString(), StandInServer.APP_KEY));
        data.put("is_test_device", testDevices.contains(deviceId) ? 1 : 0);
        if (update != null) {
            data.put("update", new JSONObject(update));
        }
        if (initDialog != null) {
            data.put("dialog", new JSONObject().put("init", new JSONObject(initDialog)));
        }
        if (networkConfig != null) {
            data.put("network_config", new JSONObject(networkConfig));
        }
        return body.toString();
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }
}
