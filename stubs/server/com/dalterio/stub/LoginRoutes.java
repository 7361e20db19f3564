/*
 * Stand-in for the SDK's sign-in service (gamesdk.vendor.example /sdk/v1, sy.vendor.example, the
 * captcha hosts): accounts kept in memory; login with account and password, registration,
 * account lookup, SMS codes (the code sent is kept in sentCodes, as the phone would show it), SMS
 * login, one-click login with the phone's own number, find password (its account lookup comes by
 * way of FloatRoutes, which answers the BindInfo path), the captcha gate (token, init, check of the
 * answer it set), QQ/WeChat login, unfreezing, the activation check and the password state.
 * Every answer is computed from the request. Login replies carry access_token, u_info (encrypted
 * with the app key, the keys LoginResponse reads), app_active, dialog and float_items.
 */
package com.dalterio.stub;

import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.module.captcha.model.proto.CaptchaMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LoginRoutes implements StandInServer.Routes {

    /** A 1x1 PNG: the captcha pictures. */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    public static class Account {
        public String uid;
        public String uname;
        public String vname;
        public String pwd;
        /** The password was chosen by the person (not made up by the server). */
        public boolean pwdSet;
        public String mobile;
        public boolean visitor;
        public boolean frozen;
        /** The reply's u_info.verify_info (anti-addiction state), JSON text. */
        public String verifyInfo = "{}";
        /** The reply's app_active ("" none). */
        public String appActive = "";
        /** The reply's dialog.logined url (null none) and dialog.mobile_bind.state. */
        public String loginedUrl;
        public int mobileBind;
    }

    /** Accounts by vname. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The last code sent to each mobile. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** The number one-click login is offered for on this device (null: not offered). */
    public String localNumber;
    /** Actions whose captcha token request shows a captcha (vcaptcha 1), of captchaType 1 slide / 2 graph. */
    public final Set<String> captchaActions = ConcurrentHashMap.newKeySet();
    public int captchaType = 1;
    /**
     * Logins (password, SMS, third-party) answer 500 until they carry a solved captcha's token; an
     * auto-login is answered 22028 with the captcha's action (auto_login).
     */
    public boolean captchaOnLogin;
    /** The answer of each captcha shown: the slide's gap (fraction of the width) or the graph's text. */
    public final Map<String, String> captchaAnswers = new ConcurrentHashMap<>();
    /** Float menu items of the login replies, JSON text. */
    public String floatItems;

    private final Set<String> passedTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, Account> pendingSms = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextUid = 100001;

    public LoginRoutes() {
        floatItems = new JSONArray()
                .put(item("gf_display", "礼包", "https://sy.vendor.example/sdk/v5/html/gift/gift.html"))
                .put(item("kf_display", "客服", "https://sy.vendor.example/sdk/v5/html/serve/live_chat.html"))
                .put(item("id_display", "账号", ""))
                .put(item("setting_display", "设置", "")).toString();
    }

    /** Registers an account as if the person had. */
    public synchronized Account addAccount(String vname, String pwd) {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.uname = vname;
        a.vname = vname;
        a.pwd = pwd;
        a.pwdSet = true;
        accounts.put(vname, a);
        return a;
    }

    @Override
    public void install(StandInServer server) {
        server.on("/sdk/v1/Login/_do", this::login);
        server.on("/sdk/v1/reg/AccountReg/_do", this::register);
        server.on("/sdk/v1/reg/GetAccount/_do", r -> StandInServer.ok(new JSONObject().put("account", freeName())));
        server.on("/sdk/v1/Mobile/_do", this::sendSms);
        server.on("/sdk/v1/reg/MobileReg/_do", this::smsLogin);
        server.on("/sdk/v1/reg/one-click-reg", this::oneClick);
        server.on("/sdk/v1/userinfo/before-login", r -> localNumber == null
                ? StandInServer.reply(1020, "当前网络不支持本机号码登录", null) : StandInServer.ok(null));
        server.on("/sdk/v1/vcode/CheckMobile/_do", r -> codeRight(r.param("mobile"), r.param("vcode"))
                ? StandInServer.ok(null) : StandInServer.reply(1010, "验证码错误", null));
        server.on("/sdk/v1/Find/_do", this::findPassword);
        server.on("/sdk/v1/third/Login/_do", this::thirdLogin);
        server.on("/sdk/v1/third/CheckEmpty/_do", this::passwordState);
        server.on("/sdk/v1/freeze/UnfreezeUser", this::unfreeze);
        server.on("/sdk/v1/Active/check", this::activeCheck);
        server.on("/sdk/v1/captcha/Token/_do", this::captchaToken);
        server.on("/v1/captcha/sdk/init", this::captchaInit);
        server.on("/v1/captcha/sdk/check", this::captchaCheck);
    }

    private String login(StandInServer.Request r) throws Exception {
        JSONObject info = uInfo(r);
        Account a = accounts.get(info.optString("vname"));
        if (a == null) return StandInServer.reply(1001, "账号不存在", null);
        if (!a.pwd.equals(info.optString("pwd"))) return StandInServer.reply(1002, "账号或密码错误", null);
        if (a.frozen) return frozen(a);
        if (captchaOnLogin && !passedTokens.contains(r.param("capt_token"))) {
            // A saved account's record (an earlier reply's u_info, with its uid) is an auto-login.
            return info.has("uid") ? StandInServer.reply(22028, "登录存在风险，请完成安全验证",
                    new JSONObject().put("action", "auto_login").put("is_captcha_enabled", 1))
                    : StandInServer.reply(500, "登录存在风险，请完成安全验证", null);
        }
        return StandInServer.ok(loginData(a, false));
    }

    private String register(StandInServer.Request r) throws Exception {
        JSONObject info = uInfo(r);
        String vname = info.optString("vname");
        String pwd = info.optString("pwd");
        if (!passedTokens.contains(r.param("capt_token"))) return StandInServer.reply(500, "请完成安全验证", null);
        if (!vname.matches("[A-Za-z][A-Za-z0-9_]{3,19}")) return StandInServer.reply(1004, "账号需为4-20位字母开头的字母、数字或下划线", null);
        if (pwd.length() < 6) return StandInServer.reply(1004, "密码至少6位", null);
        if (accounts.containsKey(vname)) return StandInServer.reply(1005, "该账号已被注册", null);
        return StandInServer.ok(loginData(addAccount(vname, pwd), true));
    }

    private String sendSms(StandInServer.Request r) throws Exception {
        String mobile = r.param("mobile");
        if (!mobile.matches("1\\d{10}")) return StandInServer.reply(1003, "手机号格式不正确", null);
        sentCodes.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
        return StandInServer.reply(200, "验证码已发送", null);
    }

    /** SMS login (a new number is registered); after a 500, again with the captcha token only. */
    private String smsLogin(StandInServer.Request r) throws Exception {
        if (!r.param("capt_token").isEmpty()) {
            Account a = pendingSms.remove(r.param("mobile"));
            if (a == null || !passedTokens.contains(r.param("capt_token"))) {
                return StandInServer.reply(500, "请完成安全验证", null);
            }
            return StandInServer.ok(loginData(a, false));
        }
        String mobile = uInfo(r).optString("vname");
        if (!codeRight(mobile, r.param("vcode"))) return StandInServer.reply(1010, "验证码错误", null);
        sentCodes.remove(mobile);
        boolean isNew = byMobile(mobile) == null;
        Account a = phoneAccount(mobile);
        if (a.frozen) return frozen(a);
        if (captchaOnLogin) {
            pendingSms.put(mobile, a);
            return StandInServer.reply(500, "登录存在风险，请完成安全验证", null);
        }
        return StandInServer.ok(loginData(a, isNew));
    }

    /** One-click login: the carrier's token (vt, "pn." + base64 of the number) or the number itself. */
    private String oneClick(StandInServer.Request r) throws Exception {
        String vt = r.param("vt");
        String mobile = !vt.startsWith("pn.") ? r.param("mobile")
                : new String(Base64.getDecoder().decode(vt.substring(3)), StandardCharsets.UTF_8);
        if (!mobile.matches("1\\d{10}")) return StandInServer.reply(1021, "本机号码认证失败", null);
        boolean isNew = byMobile(mobile) == null;
        Account a = phoneAccount(mobile);
        if (a.frozen) return frozen(a);
        return StandInServer.ok(loginData(a, isNew));
    }

    /** Find password's account lookup (u_info {vname}); FloatRoutes answers BindInfo and hands it here. */
    String findPwdInfo(StandInServer.Request r) throws Exception {
        String name = uInfo(r).optString("vname");
        Account a = accounts.containsKey(name) ? accounts.get(name) : byMobile(name);
        if (a == null) return StandInServer.reply(1001, "账号不存在", null);
        if (a.mobile == null) return StandInServer.reply(1509, "该账号未绑定手机，请联系客服找回", null);
        return StandInServer.ok(new JSONObject().put("mobile", a.mobile));
    }

    private String findPassword(StandInServer.Request r) throws Exception {
        JSONObject info = uInfo(r);
        String mobile = r.param("mobile");
        Account a = accounts.get(info.optString("vname"));
        if (a == null) a = byMobile(info.optString("vname"));
        if (a == null || !mobile.equals(a.mobile)) return StandInServer.reply(1001, "账号不存在", null);
        if (!codeRight(mobile, r.param("vcode"))) return StandInServer.reply(1010, "验证码错误", null);
        if (info.optString("pwd").length() < 6) return StandInServer.reply(1004, "密码至少6位", null);
        sentCodes.remove(mobile);
        a.pwd = info.optString("pwd");
        a.pwdSet = true;
        return StandInServer.reply(200, "密码已重置", null);
    }

    private String thirdLogin(StandInServer.Request r) throws Exception {
        String platform = r.param("platform");
        String code = r.param("code");
        if (code.isEmpty() || !("7".equals(platform) || "4".equals(platform))) {
            return StandInServer.reply(1030, "授权信息无效", null);
        }
        String vname = ("7".equals(platform) ? "qq_" : "wx_") + code;
        boolean isNew = !accounts.containsKey(vname);
        Account a = isNew ? addAccount(vname, randomText(10)) : accounts.get(vname);
        if (isNew) a.pwdSet = false;
        if (a.frozen) return frozen(a);
        if (captchaOnLogin && !passedTokens.contains(r.param("capt_token"))) {
            return StandInServer.reply(500, "登录存在风险，请完成安全验证", null);
        }
        return StandInServer.ok(loginData(a, isNew));
    }

    private String passwordState(StandInServer.Request r) throws Exception {
        Account a = tokens.get(r.param("access_token"));
        if (a == null) return StandInServer.reply(1040, "登录已失效", null);
        return StandInServer.ok(new JSONObject().put("is_empty", !a.pwdSet).put("pwd", a.pwdSet ? "" : a.pwd));
    }

    private String unfreeze(StandInServer.Request r) throws Exception {
        Account a = accounts.get(r.param("vname"));
        if (a == null) return StandInServer.reply(1001, "账号不存在", null);
        a.frozen = false;
        return StandInServer.reply(200, "账号已解冻", null);
    }

    /** The activation check: the app_active code must be one a login reply handed out. */
    private String activeCheck(StandInServer.Request r) throws Exception {
        for (Account a : accounts.values()) {
            if (!a.appActive.isEmpty() && a.appActive.equals(r.param("app_active"))) return StandInServer.ok(null);
        }
        return StandInServer.reply(1060, "激活码无效", null);
    }

    private String captchaToken(StandInServer.Request r) throws Exception {
        String token = "ct" + randomText(12);
        boolean show = captchaActions.contains(r.param("action"));
        if (!show) passedTokens.add(token);
        return StandInServer.ok(new JSONObject().put("vcaptcha", show ? 1 : 0).put("capt_token", token)
                .put("capt_type", captchaType).put("version", "1.0"));
    }

    private String captchaInit(StandInServer.Request r) throws Exception {
        String token = r.param("capt_token");
        if ("1".equals(r.param("capt_type"))) {
            captchaAnswers.put(token, String.valueOf(0.3 + random.nextInt(50) / 100.0));
            return StandInServer.ok(new JSONObject().put("slide_wrap",
                    new JSONObject().put("bg_img", PICTURE).put("cover_img", PICTURE)));
        }
        captchaAnswers.put(token, randomText(4));
        return StandInServer.ok(new JSONObject().put("graph",
                new JSONObject().put("graph_image", PICTURE).put("captcha_input_tips", "请输入图中的4个字符")));
    }

    private String captchaCheck(StandInServer.Request r) throws Exception {
        String token;
        boolean right;
        if ("1".equals(r.param("capt_type"))) {
            CaptchaMessage m = CaptchaMessage.parseFrom(Base64.getDecoder().decode(r.param("data")));
            token = m.getCaptToken();
            String answer = captchaAnswers.get(token);
            right = answer != null && m.getXCompleteWidth() > 0
                    && Math.abs(m.getXOffset() / m.getXCompleteWidth() - Double.parseDouble(answer)) < 0.05;
        } else {
            JSONObject entry = graphEntry(r.param("data"));
            token = entry.optString("capt_token");
            right = entry.optString("entry_data").equalsIgnoreCase(captchaAnswers.get(token));
        }
        if (!right) return StandInServer.reply(1050, "验证失败，请重试", null);
        captchaAnswers.remove(token);
        passedTokens.add(token);
        return StandInServer.ok(null);
    }

    /**
     * The graph check's data: base64 of {ciphertext, ...}; ciphertext is base64 of the 16-character
     * IV followed by the AES (CBC, key = hex MD5 of the app key) of base64 of the entry JSON.
     */
    private static JSONObject graphEntry(String data) throws Exception {
        JSONObject envelope = new JSONObject(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
        String text = new String(Base64.getDecoder().decode(envelope.getString("ciphertext")), StandardCharsets.UTF_8);
        StringBuilder key = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(StandInServer.APP_KEY.getBytes(StandardCharsets.UTF_8))) {
            key.append(String.format("%02x", b));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.toString().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(text.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(text.substring(16)));
        return new JSONObject(new String(Base64.getDecoder().decode(plain), StandardCharsets.UTF_8));
    }

    private JSONObject loginData(Account a, boolean isReg) throws Exception {
        JSONObject info = new JSONObject()
                .put("uid", a.uid)
                .put("uname", a.uname)
                .put("vname", a.vname)
                .put("account_type", a.visitor ? "3" : "1")
                .put("session_key", randomText(16))
                .put("open_id", "op" + a.uid)
                .put("is_reg", String.valueOf(isReg))
                .put("cch_md", new JSONObject().put("cch_id", "100").put("md_id", "1"))
                .put("verify_info", new JSONObject(a.verifyInfo));
        if (!a.pwdSet) info.put("pwd", a.pwd);
        String token = "at" + a.uid + randomText(8);
        tokens.put(token, a);
        JSONObject dialog = new JSONObject().put("mobile_bind", new JSONObject().put("state", a.mobileBind));
        if (a.loginedUrl != null) dialog.put("logined", new JSONObject().put("url", a.loginedUrl).put("state", "1"));
        return new JSONObject()
                .put("access_token", token)
                .put("u_info", CryptoUtils.encrypt(info.toString(), StandInServer.APP_KEY))
                .put("app_active", a.appActive)
                .put("dialog", dialog)
                .put("float_items", new JSONArray(floatItems));
    }

    private String frozen(Account a) throws Exception {
        JSONObject info = new JSONObject().put("vname", a.vname);
        return StandInServer.reply(600010, "该账号已被冻结，解冻后可继续登录",
                new JSONObject().put("u_info", CryptoUtils.encrypt(info.toString(), StandInServer.APP_KEY)));
    }

    private static JSONObject uInfo(StandInServer.Request r) throws Exception {
        String plain = CryptoUtils.decrypt(r.param("u_info"), StandInServer.APP_KEY);
        return plain == null || plain.isEmpty() ? new JSONObject() : new JSONObject(plain);
    }

    private boolean codeRight(String mobile, String code) {
        return !code.isEmpty() && code.equals(sentCodes.get(mobile));
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (mobile.equals(a.mobile)) return a;
        }
        return null;
    }

    /** The account of a mobile, registered with a made-up password on its first login. */
    private synchronized Account phoneAccount(String mobile) {
        Account a = byMobile(mobile);
        if (a == null) {
            a = addAccount(mobile, randomText(10));
            a.pwdSet = false;
            a.mobile = mobile;
        }
        return a;
    }

    private String freeName() {
        String name;
        do {
            name = "rs" + (100000 + random.nextInt(900000));
        } while (accounts.containsKey(name));
        return name;
    }

    private String randomText(int length) {
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static JSONObject item(String name, String show, String url) {
        try {
            return new JSONObject().put("item_name", name).put("show_name", show).put("target_url", url);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
