/*
 * Stand-in for the pay backend (order creation, the cashier page), the channel backend (channel
 * login, agreement, real-name report and binding, channel orders, role create time) and the
 * translation service (Cloud Translation v2). As a billing stand-in every order stays unpaid
 * unless a test calls markPaid. A run asks for a pay error by sending order_ext "error:<code>";
 * a channel login whose cch_uid starts with "ban" is refused with 1900023.
 */
package com.dalterio.stub;

import com.dalterio.framework.utils.CryptoUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayRoutes implements StandInServer.Routes {

    private static final String[] ORDER_FIELDS = {"order_money", "app_order_no", "app_subject", "role_id",
            "role_name", "role_level", "sid", "sname", "access_token"};

    /** Created orders by the game's order number: the request's fields plus order_no and paid. */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final Map<String, Long> roleCreateTimes = new ConcurrentHashMap<>();
    private int logins;

    @Override
    public void install(StandInServer server) {
        server.on("/v2/SjApp/createOrder", req -> createOrder(req, "SJ"));
        server.on("/v2/Channel/createOrder", req -> createOrder(req, "CH"));
        server.on("/v3/html/payHomePage.html", this::payHomePage);
        server.on("/v2/User/login", this::channelLogin);
        server.on("sdk-channel.example", "/sdk/v1/hybrid/agreement", req -> StandInServer.ok(new JSONObject()
                .put("state", 1).put("title", "用户协议")
                .put("agreement_dialog_web_page", "https://sdk-channel.example/protocol?cch_id=" + req.param("cch_id"))));
        server.on("/id/Report/", this::reportIdConfirm);
        server.on("/id/Bind", this::bindRealName);
        server.on("/Role/getCreatetime", this::roleCreateTime);
        server.on("/language/translate/v2", req -> translate(req, "translate"));
        server.on("/language/translate/v2/detect", req -> translate(req, "detect"));
        server.on("/language/translate/v2/languages", req -> translate(req, "languages"));
    }

    /** For tests: the game's order becomes paid, as if the player had paid in the cashier. */
    public void markPaid(String appOrderNo) {
        orders.get(appOrderNo).put("paid", "1");
    }

    public Map<String, String> order(String appOrderNo) {
        return orders.get(appOrderNo);
    }

    private String createOrder(StandInServer.Request req, String prefix) throws Exception {
        for (String field : ORDER_FIELDS) {
            if (req.param(field).isEmpty() || "null".equals(req.param(field))) {
                return StandInServer.reply(400, "缺少参数：" + field, null);
            }
        }
        String ext = req.param("app_ext");
        if (ext.startsWith("error:")) {
            int code = Integer.parseInt(ext.substring(6));
            return StandInServer.reply(code, payErrorMessage(code), null);
        }
        Map<String, String> order = new ConcurrentHashMap<>(req.params);
        order.put("order_no", prefix + req.param("app_id") + "_" + req.param("sid") + "_" + req.param("app_order_no"));
        order.put("paid", "0");
        orders.put(req.param("app_order_no"), order);
        JSONObject trade = new JSONObject().put("order_no", order.get("order_no"))
                .put("app_order_no", req.param("app_order_no")).put("money", req.param("order_money"))
                .put("subject", req.param("app_subject"));
        return StandInServer.ok(new JSONObject().put("trade_data", trade).put("cch_pay_data", req.param("cch_pay_data")));
    }

    private static String payErrorMessage(int code) {
        switch (code) {
            case -5014:
                return "根据国家相关规定，未实名认证的用户无法充值";
            case 5014:
                return "您还未绑定手机号，请先绑定手机号再充值";
            case -5021:
            case -5022:
                return "未满8周岁的用户无法充值";
            case -5023:
            case -5024:
                return "本月充值金额已达上限";
            default:
                return "支付失败，错误码 " + code;
        }
    }

    /** The cashier: the order's fields; a paid order reports success, an unpaid one only closes. */
    private String payHomePage(StandInServer.Request req) {
        Map<String, String> order = null;
        for (Map<String, String> o : orders.values()) {
            if (o.get("order_no").equals(req.param("order_no"))) order = o;
        }
        if (order == null || !order.get("access_token").equals(req.param("access_token"))) {
            return "<html><body><p>订单不存在</p><button onclick=\"RaStarWeb.enClose()\">关闭</button></body></html>";
        }
        boolean paid = "1".equals(order.get("paid"));
        return "<html><body><p>订单 " + order.get("order_no") + "</p><p>" + order.get("app_subject") + " "
                + order.get("order_money") + " 元</p><p>" + (paid ? "已支付" : "待支付") + "</p>"
                + (paid ? "<script>RaStarWeb.payResult('success')</script>" : "")
                + "<button onclick=\"RaStarWeb.enClose()\">关闭</button></body></html>";
    }

    private String channelLogin(StandInServer.Request req) throws Exception {
        JSONObject data = new JSONObject(req.param("cch_login_data").isEmpty() ? "{}" : req.param("cch_login_data"));
        String cchUid = data.optString("cch_uid");
        if (cchUid.isEmpty()) {
            return StandInServer.reply(400, "渠道登录数据为空", null);
        }
        if (cchUid.startsWith("ban")) {
            return StandInServer.reply(1900023, "该账号已被封禁", null);
        }
        String uid = "9" + Math.abs(cchUid.hashCode());
        JSONObject uinfo = new JSONObject().put("uid", uid).put("uname", "cch_" + cchUid).put("vname", cchUid);
        JSONObject answer = new JSONObject()
                .put("access_token", "ctk_" + uid + "_" + (++logins))
                .put("uinfo", CryptoUtils.encrypt(uinfo.toString(), StandInServer.APP_KEY))
                .put("cch_data", new JSONObject().put("cch_uid", cchUid).toString());
        return StandInServer.ok(answer);
    }

    private String reportIdConfirm(StandInServer.Request req) throws Exception {
        if (req.param("access_token").isEmpty()) {
            return StandInServer.reply(401, "未登录", null);
        }
        JSONObject info = new JSONObject(CryptoUtils.decrypt(req.param("u_info"), StandInServer.APP_KEY));
        int age = Integer.parseInt(info.optString("age", "0"));
        return StandInServer.ok(new JSONObject().put("uname", info.optString("uname"))
                .put("id_confirm", info.optString("id_confirm")).put("adult", age >= 18 ? 1 : 0));
    }

    private String bindRealName(StandInServer.Request req) throws Exception {
        if (req.param("access_token").isEmpty() || "null".equals(req.param("access_token"))) {
            return StandInServer.reply(401, "未登录", null);
        }
        JSONObject info = new JSONObject(CryptoUtils.decrypt(req.param("u_info"), StandInServer.APP_KEY));
        String id = info.optString("id_number");
        if (info.optString("real_name").isEmpty() || !id.matches("\\d{17}[\\dXx]")) {
            return StandInServer.reply(400, "身份证号格式错误", null);
        }
        int age = java.time.Year.now().getValue() - Integer.parseInt(id.substring(6, 10));
        return StandInServer.ok(new JSONObject().put("uname", info.optString("uname")).put("id_confirm", "1").put("age", age));
    }

    private String roleCreateTime(StandInServer.Request req) throws Exception {
        if (req.param("sid").isEmpty() || req.param("role_name").isEmpty()) {
            return StandInServer.reply(400, "缺少参数", null);
        }
        String key = req.param("app_id") + "/" + req.param("sid") + "/" + req.param("role_name");
        roleCreateTimes.putIfAbsent(key, System.currentTimeMillis() / 1000);
        return StandInServer.ok(new JSONObject().put("role_name", req.param("role_name")).put("create_time", roleCreateTimes.get(key)));
    }

    /** Translation v2: translatedText is "[target] text"; detection tells Chinese from English. */
    private String translate(StandInServer.Request req, String what) throws Exception {
        if (req.param("key").isEmpty()) {
            // The error body goes out with HTTP status 200, since the server answers every handled
            // request with 200, while the real translation service sends an error status with it.
            return new JSONObject().put("error", new JSONObject().put("code", 400).put("message", "API key not valid.")).toString();
        }
        // Only one q is read, the last one the request carried, while Cloud Translation v2 takes
        // several q values and answers one entry for each.
        String text = req.param("q");
        String detected = text.matches(".*[\\u4e00-\\u9fa5].*") ? "zh-CN" : "en";
        JSONObject data = new JSONObject();
        if ("translate".equals(what)) {
            // detectedSourceLanguage is set even when the request names a source language, whereas
            // the real service gives it only when it detected the language itself.
            data.put("translations", new JSONArray().put(new JSONObject()
                    .put("translatedText", "[" + req.param("target") + "] " + text).put("detectedSourceLanguage", detected)));
        } else if ("detect".equals(what)) {
            // The confidence is always 1 here rather than the service's own estimate.
            data.put("detections", new JSONArray().put(new JSONArray().put(new JSONObject()
                    .put("language", detected).put("confidence", 1))));
        } else {
            boolean zh = req.param("target").startsWith("zh");
            // Only these three languages are listed, not every language the real service supports.
            data.put("languages", new JSONArray()
                    .put(new JSONObject().put("language", "en").put("name", zh ? "英语" : "English"))
                    .put(new JSONObject().put("language", "zh-CN").put("name", zh ? "中文（简体）" : "Chinese (Simplified)"))
                    .put(new JSONObject().put("language", "ja").put("name", zh ? "日语" : "Japanese")));
        }
        return new JSONObject().put("data", data).toString();
    }
}
