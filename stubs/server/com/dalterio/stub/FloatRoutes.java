/*
 * Stand-in for the float menu's endpoints: the ball's news (push messages), an account's bind info and user
 * info, the real-name lookup and submission, the account pages' changes (avatar, nickname,
 * password, safe phone, a visitor's binding of a phone or account, release of associated
 * third-party accounts), and the web pages the menu items open. The account is the one of
 * LoginRoutes with the request's u_info uname; its identity is kept here in memory, so a change is
 * what the next read returns. SMS codes are LoginRoutes' sentCodes.
 */
package com.dalterio.stub;

import com.dalterio.framework.utils.CryptoUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Year;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FloatRoutes implements StandInServer.Routes {

    /** What the float menu adds to an account of LoginRoutes: its identity and profile. */
    public static class Identity {
        public String realName = "";
        public String idNumber = "";
        public String nickname = "";
        public String avatar = "";
        /** Identity verified elsewhere: the lookup answers id_confirm "2" with zxb_id_info. */
        public boolean zxb;
        /** Associated third-party platforms: "7" QQ, "4" WeChat. */
        public final Set<String> thirds = new TreeSet<>();
    }

    static final String AVATARS = "https://tsource.vendor.example/avatar/";

    /** The ball's tips: 1 marks the service, gift or news item; panel names the page to open next. */
    public int service, gift, news, liveChat;
    public String panel = "";
    /** By the account's uname. */
    private final Map<String, Identity> identities = new HashMap<>();
    /** Password checks' f_tokens, by the account's uname. */
    private final Map<String, String> fTokens = new HashMap<>();
    private StandInServer server;

    @Override
    public void install(StandInServer server) {
        this.server = server;
        server.on("/v2/Push/getMsg", req -> StandInServer.ok(new JSONObject().put("service", service)
                .put("gift", gift).put("news", news).put("live_chat", liveChat).put("panel", panel)));
        server.on("/sdk/v1/BindInfo/_do", this::bindInfo);
        server.on("/sdk/v1/userinfo/userinfo-by-uid", this::userInfoByUid);
        server.on("/sdk/v1/IdConfirm/_do", this::idConfirm);
        server.on("/sdk/v1/bind/Id/_do", this::bindId);
        server.on("/sdk/v1/avatar/avatar-list", r -> StandInServer.ok(new JSONObject().put("list",
                new JSONArray().put(AVATARS + "1.png").put(AVATARS + "2.png").put(AVATARS + "3.png"))));
        for (int i = 1; i <= 3; i++) server.on("/avatar/" + i + ".png", r -> "PNG");
        server.on("/sdk/v1/avatar/avatar-update", r -> change(r, (info, account, identity) -> {
            if (!info.optString("avatar").startsWith(AVATARS)) return StandInServer.reply(1101, "头像不存在", null);
            identity.avatar = info.optString("avatar");
            return null;
        }));
        server.on("/sdk/v1/userinfo/nickname-update", r -> change(r, (info, account, identity) -> {
            if (info.optString("nickname").trim().isEmpty()) return StandInServer.reply(1102, "昵称不能为空", null);
            identity.nickname = info.optString("nickname");
            return null;
        }));
        server.on("/sdk/v1/pwd/Check/_do", r -> change(r, (info, account, identity) -> {
            if (!account.pwd.equals(info.optString("pwd"))) return StandInServer.reply(1002, "密码错误", null);
            fTokens.put(account.uname, "ft" + System.nanoTime());
            return StandInServer.ok(new JSONObject().put("f_token", fTokens.get(account.uname)));
        }));
        server.on("/sdk/v1/pwd/Change/_do", r -> change(r, (info, account, identity) -> {
            if (!account.pwd.equals(info.optString("pwd"))) return StandInServer.reply(1002, "原密码错误", null);
            return setPwd(account, info.optString("new_pwd"));
        }));
        server.on("/sdk/v1/bind/Mobile/_do", r -> change(r, (info, account, identity) -> bindMobile(info, account)));
        server.on("/sdk/v1/bind/Mobile/change", r -> change(r, (info, account, identity) ->
                info.optString("f_token").equals(fTokens.get(account.uname)) ? bindMobile(info, account)
                        : StandInServer.reply(1003, "请先验证登录密码", null)));
        server.on("/sdk/v2/bind/QueryBind/_do", r -> change(r, (info, account, identity) -> StandInServer.ok(new JSONObject()
                .put("is_reg", login().accounts.containsKey(info.optString("vname")) || byMobile(info.optString("mobile")) != null))));
        server.on("/sdk/v1/per/Mobile2Per/_do", r -> change(r, this::mobileToPer));
        server.on("/sdk/v1/per/Visitor2Per/_do", r -> change(r, this::visitorToPer));
        server.on("/sdk/v1/third/BindInfo/_do", r -> change(r, (info, account, identity) -> {
            JSONArray list = new JSONArray();
            for (String platform : identity.thirds) list.put(new JSONObject().put("platform", platform).put("name", "7".equals(platform) ? "QQ" : "微信"));
            return StandInServer.ok(new JSONObject().put("list", list));
        }));
        server.on("/sdk/v1/third/UnBind/_do", r -> change(r, (info, account, identity) -> {
            if (!identity.thirds.contains(info.optString("platform"))) return StandInServer.reply(1104, "未关联该账号", null);
            if (account.pwdSet && !account.pwd.equals(info.optString("pwd"))) return StandInServer.reply(1002, "密码错误", null);
            String refused = account.pwdSet ? null : setPwd(account, info.optString("pwd"));
            if (refused == null) identity.thirds.remove(info.optString("platform"));
            return refused;
        }));
        page(server, "/sdk/v5/html/gift/gift.html", "礼包");
        page(server, "/sdk/v5/html/news/news.html", "新闻");
        page(server, "/sdk/v5/html/serve/live_chat.html", "在线客服");
        page(server, "/sdk/v5/html/agreement/user_agreement.html", "用户协议");
        page(server, "/sdk/v5/html/agreement/private.html", "隐私政策");
        page(server, "/chinaSdk/service/html/sersdk/k_service.html", "儿童游戏服务协议");
        page(server, "/chinaSdk/service/html/sersdk/k_issue.html", "常见问题");
        page(server, "/forum.php", "论坛");
        page(server, "/sdk_web/html/pay/pay.html", "充值");
    }

    /** An account's identity; one that logged in with QQ or WeChat has that platform associated. */
    public Identity identity(String uname) {
        Identity identity = identities.get(uname);
        if (identity == null) {
            identity = new Identity();
            if (uname.startsWith("qq_")) identity.thirds.add("7");
            if (uname.startsWith("wx_")) identity.thirds.add("4");
            identities.put(uname, identity);
        }
        return identity;
    }

    /** A change of the request's account: the refusal the rule answers, or ok when it answers null. */
    interface Change {
        String apply(JSONObject info, LoginRoutes.Account account, Identity identity) throws Exception;
    }

    private String change(StandInServer.Request req, Change rule) throws Exception {
        JSONObject info = userInfo(req);
        String answer = rule.apply(info, account(info), identity(info.optString("uname")));
        return answer == null ? StandInServer.ok(null) : answer;
    }

    private LoginRoutes login() {
        return server.routes(LoginRoutes.class);
    }

    private LoginRoutes.Account byMobile(String mobile) {
        for (LoginRoutes.Account account : login().accounts.values()) {
            if (mobile.equals(account.mobile)) return account;
        }
        return null;
    }

    private static String setPwd(LoginRoutes.Account account, String pwd) {
        if (pwd.length() < 6) return StandInServer.reply(1004, "密码至少6位", null);
        account.pwd = pwd;
        account.pwdSet = true;
        return null;
    }

    /** The SMS code the mobile was sent, used up if right; else the refusal. */
    private String code(JSONObject info) {
        String mobile = info.optString("mobile");
        if (info.optString("vcode").isEmpty() || !info.optString("vcode").equals(login().sentCodes.get(mobile))) {
            return StandInServer.reply(1010, "验证码错误", null);
        }
        login().sentCodes.remove(mobile);
        return null;
    }

    private String bindMobile(JSONObject info, LoginRoutes.Account account) throws Exception {
        String mobile = info.optString("mobile");
        if (byMobile(mobile) != null) return StandInServer.reply(1105, "该手机号已绑定其他账号", null);
        String refused = code(info);
        if (refused == null) account.mobile = mobile;
        return refused;
    }

    /** A visitor binds a phone: a registered one takes the visitor in, a new one becomes its account. */
    private String mobileToPer(JSONObject info, LoginRoutes.Account visitor, Identity identity) throws Exception {
        if (!visitor.visitor) return StandInServer.reply(1106, "仅游客账号可绑定", null);
        String mobile = info.optString("mobile");
        boolean registered = byMobile(mobile) != null;
        String refused = registered ? null : setPwd(new LoginRoutes.Account(), info.optString("pwd"));
        if (refused == null) refused = code(info);
        if (refused != null) return refused;
        login().accounts.remove(visitor.vname);
        if (!registered) {
            toPersonal(visitor, mobile, info.optString("pwd"));
            visitor.mobile = mobile;
        }
        return null;
    }

    /** A visitor binds an account: a registered one (its password) takes the visitor in, a new name becomes its account. */
    private String visitorToPer(JSONObject info, LoginRoutes.Account visitor, Identity identity) throws Exception {
        if (!visitor.visitor) return StandInServer.reply(1106, "仅游客账号可绑定", null);
        String vname = info.optString("vname");
        LoginRoutes.Account existing = login().accounts.get(vname);
        if (existing != null && !existing.pwd.equals(info.optString("pwd"))) return StandInServer.reply(1002, "密码错误", null);
        if (existing == null && !vname.matches("[A-Za-z][A-Za-z0-9_]{3,19}")) {
            return StandInServer.reply(1004, "账号需为4-20位字母开头的字母、数字或下划线", null);
        }
        String refused = existing == null ? setPwd(new LoginRoutes.Account(), info.optString("pwd")) : null;
        if (refused != null) return refused;
        login().accounts.remove(visitor.vname);
        if (existing == null) toPersonal(visitor, vname, info.optString("pwd"));
        return null;
    }

    private void toPersonal(LoginRoutes.Account visitor, String vname, String pwd) {
        visitor.vname = vname;
        visitor.visitor = false;
        setPwd(visitor, pwd);
        login().accounts.put(vname, visitor);
    }

    private static JSONObject userInfo(StandInServer.Request req) throws Exception {
        return new JSONObject(CryptoUtils.decrypt(req.param("u_info"), StandInServer.APP_KEY));
    }

    /** The login account of the request's u_info uname (an empty one if LoginRoutes has none). */
    private LoginRoutes.Account account(JSONObject info) {
        for (LoginRoutes.Account account : login().accounts.values()) {
            if (account.uname.equals(info.optString("uname"))) return account;
        }
        return new LoginRoutes.Account();
    }

    private String bindInfo(StandInServer.Request req) throws Exception {
        JSONObject info = userInfo(req);
        if (info.has("vname")) return server.routes(LoginRoutes.class).findPwdInfo(req);
        LoginRoutes.Account account = account(info);
        Identity identity = identity(info.optString("uname"));
        JSONObject data = new JSONObject();
        if (account.mobile != null && !account.mobile.isEmpty()) data.put("mobile", account.mobile);
        if (!identity.idNumber.isEmpty()) data.put("id", identity.idNumber);
        return StandInServer.ok(data);
    }

    private String userInfoByUid(StandInServer.Request req) throws Exception {
        JSONObject info = userInfo(req);
        LoginRoutes.Account account = account(info);
        Identity identity = identity(info.optString("uname"));
        return StandInServer.ok(new JSONObject().put("uid", account.uid).put("uname", info.optString("uname"))
                .put("nickname", identity.nickname).put("mobile", account.mobile)
                .put("id_number", identity.idNumber).put("avatar", identity.avatar));
    }

    private String idConfirm(StandInServer.Request req) throws Exception {
        Identity identity = identity(userInfo(req).optString("uname"));
        JSONObject data = new JSONObject();
        if (identity.zxb) {
            data.put("id_confirm", "2").put("zxb_id_info", new JSONObject().put("real_name", identity.realName)
                    .put("id_number", identity.idNumber));
        } else if (!identity.idNumber.isEmpty()) {
            data.put("id_confirm", "1").put("real_name", identity.realName).put("id_number", identity.idNumber)
                    .put("age", String.valueOf(Year.now().getValue() - Integer.parseInt(identity.idNumber.substring(6, 10))));
        }
        return StandInServer.ok(data);
    }

    /** A name and an 18-character id number (birth year at 7-10) are taken; anything else is refused. */
    private String bindId(StandInServer.Request req) throws Exception {
        JSONObject info = userInfo(req);
        String name = info.optString("real_name");
        String number = info.optString("id_number");
        if (name.isEmpty() || !number.matches("\\d{17}[\\dXx]")) {
            return StandInServer.reply(1301, "身份信息不正确", null);
        }
        Identity identity = identity(info.optString("uname"));
        identity.realName = name;
        identity.idNumber = number;
        return StandInServer.ok(new JSONObject().put("id_confirm", "1"));
    }

    private static void page(StandInServer server, String path, String title) {
        server.on(path, req -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3></body></html>");
    }
}
