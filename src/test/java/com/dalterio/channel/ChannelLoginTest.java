/*
 * Exercises a channel login end to end: HttpApi.channelLogin posts the channel's data,
 * LoginHandler turns the response into an RSCLoginCallback outcome, and the test checks the
 * session that was stored. It then drives the other channel HTTP calls against the test server.
 * Every callback appends one string to heard, and next waits for the first entry and removes it,
 * so the assertions consume outcomes in the order they arrived.
 */
package com.dalterio.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.dalterio.framework.callback.RSCLoginCallback;
import com.dalterio.framework.callback.RSHttpCallback;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.api.HttpApi;
import com.dalterio.msdk.init.LoginHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A channel's login through HttpApi.channelLogin and LoginHandler (the README's example), and HttpApi's other channel calls. */
public class ChannelLoginTest extends MsdkTestBase {

    /**
     * Outcomes are removed one at a time by next, so an entry a step leaves behind would be read
     * by the following assertion.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * The Bundle from the last successful login, kept for the token, uid and cch_data checks.
     */
    private Bundle session;

    @Before
    public void startGame() {
        initGame();
    }

    private final RSCLoginCallback loginCallback = new RSCLoginCallback() {
        @Override
        public void onSuccess(Bundle bundle) {
            session = bundle;
            heard.add("onSuccess");
        }

        @Override
        public void onFail(String msg) {
            heard.add("onFail: " + msg);
        }

        @Override
        public void onSwitchPlatform() {
            heard.add("onSwitchPlatform");
        }
    };

    /** The README's caller: the channel's login data to the SDK's channel login, then LoginHandler. */
    private void channelLogin(String cchLoginData) {
        HttpApi.channelLogin(activity, cchLoginData, new RSHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Only an HTTP success reaches LoginHandler, and loginCallback records its
                // verdict, success or refusal; an HTTP failure is recorded as "http" plus the
                // code.
                LoginHandler.handleLoginResult(activity, response, loginCallback);
            }

            @Override
            public void onFail(int code, String msg) {
                heard.add("http " + code);
            }
        });
    }

    private String next() {
        // Waits through waitFor until an entry exists, so each call returns exactly one outcome.
        waitFor("an answer", () -> !heard.isEmpty());
        return heard.remove(0);
    }

    /**
     * Records the raw response body for the calls whose JSON the test parses itself.
     */
    private final RSHttpCallback raw = new RSHttpCallback() {
        @Override
        public void onSuccess(String response) {
            heard.add(response);
        }

        @Override
        public void onFail(int code, String msg) {
            heard.add("http " + code);
        }
    };

    @Test
    public void channelLoginStoresTheSessionAndA1900023RefusalShowsItsNoticeFirst() throws Exception {
        channelLogin("{\"cch_uid\":\"10086\",\"cch_token\":\"t0k\"}");
        assertEquals("onSuccess", next());
        // The session token must match the token saved in preferences and in LoginState, and the
        // stored username is the channel uid with a cch_ prefix.
        assertTrue(session.getString("token").startsWith("ctk_"));
        assertEquals(session.getString("token"), SdkPrefs.getToken(activity));
        assertEquals(session.getString("token"), LoginState.token);
        assertEquals(session.getString("uid"), LoginState.userId);
        assertEquals("cch_10086", SdkPrefs.getUsername(activity));
        // The returned cch_data keeps only the uid, while the request sent to /v2/User/login
        // carries the original data under cch_login_data.
        assertEquals("{\"cch_uid\":\"10086\"}", session.getString("cch_data"));
        assertEquals("10086", new JSONObject(server.requests("/v2/User/login").get(0).param("cch_login_data")).getString("cch_uid"));

        channelLogin("{\"cch_uid\":\"ban01\"}");
        // A refused login first shows a notice saying the account is banned and holds the callback
        // back until confirm is tapped, which is why heard is still empty here.
        waitFor("the notice", () -> shown("rsdk_common_message_confirm") != null);
        assertEquals("该账号已被封禁", ((TextView) shown("rsdk_common_message_content")).getText().toString());
        assertTrue(heard.isEmpty());
        tap("rsdk_common_message_confirm");
        assertEquals("onFail: 该账号已被封禁", next());

        // Empty login data is refused with the message that the channel login data is empty.
        channelLogin("{}");
        assertEquals("onFail: 渠道登录数据为空", next());
    }

    @Test
    public void theOtherChannelCallsAreAnsweredFromTheirRequests() throws Exception {
        channelLogin("{\"cch_uid\":\"10086\"}");
        assertEquals("onSuccess", next());

        HttpApi.getChannelAgreement(activity, raw);
        // Each HttpApi call below records one raw response, read back in call order.
        assertEquals(1, new JSONObject(next()).getJSONObject("data").getInt("state"));

        HttpApi.reportIdConfirm(activity, "1", "20", raw);
        JSONObject report = new JSONObject(next()).getJSONObject("data");
        assertEquals("cch_10086", report.getString("uname"));
        assertEquals(1, report.getInt("adult"));

        HashMap<String, String> order = new HashMap<>();
        order.put("money", "6");
        order.put("order_no", "A1");
        order.put("order_name", "60钻石");
        order.put("role_id", "r1");
        order.put("role_level", "10");
        order.put("server_id", "s1");
        order.put("server_name", "一区");
        HttpApi.createOrder(activity, order, "cch-pay", raw);
        // The first order lacks role_name and the server names that key in msg; once it is added,
        // the order goes through.
        assertEquals("缺少参数：role_name", new JSONObject(next()).getString("msg"));
        order.put("role_name", "勇者");
        HttpApi.createOrder(activity, order, "cch-pay", raw);
        JSONObject created = new JSONObject(next()).getJSONObject("data");
        // The server's order number is built from a prefix, the server id s1 and the game's order
        // A1, and the channel pay data comes back unchanged.
        assertEquals("CH1001_s1_A1", created.getJSONObject("trade_data").getString("order_no"));
        assertEquals("cch-pay", created.getString("cch_pay_data"));

        HttpApi.getRoleCreateTime(activity, "s1", "勇者", raw);
        assertTrue(new JSONObject(next()).getJSONObject("data").getLong("create_time") > 0);

        // JsonHttpCallback splits the outcomes: on success the data is recorded, and on error the
        // code and message.
        JsonHttpCallback bind = new JsonHttpCallback() {
            @Override
            public void onSuccessData(HttpResponse response) {
                heard.add(response.data);
            }

            @Override
            public void handleError(int code, String msg) {
                heard.add(code + " " + msg);
            }
        };
        HttpApi.bindRealName(activity, "cch_10086", "张三", "1101011990", "", "", "", bind);
        // The ten-digit id number is refused with code 400 as malformed; the eighteen-digit one is
        // accepted with id_confirm 1.
        assertEquals("400 身份证号格式错误", next());
        HttpApi.bindRealName(activity, "cch_10086", "张三", "110101199001011234", "", "", "", bind);
        assertEquals("1", new JSONObject(next()).getString("id_confirm"));
    }
}
