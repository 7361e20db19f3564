/*
 * Exercises HttpRequests against the test server in two ways. post2 uses a JsonHttpCallback that
 * records each hook it receives as a string in heard, while get and post use a plain
 * RSHttpCallback. The server's handler is swapped per case to give a success envelope, an error
 * code, a body that is not JSON, an unknown path or no server at all. Each case is then compared
 * with the exact sequence of hooks.
 */
package com.dalterio.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalterio.framework.callback.RSHttpCallback;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.stub.StandInServer;
import com.dalterio.testing.SdkTest;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The {code,msg,data} envelope through HttpRequests against the stand-in server, and its error paths. */
public class HttpRequestsTest extends SdkTest {

    private static final String URL = "https://sdk-main.example/t/echo";
    private final List<String> heard = new ArrayList<>();

    private JsonHttpCallback recorder(final boolean throwInSuccess) {
        return new JsonHttpCallback() {
            @Override
            public void onResult(HttpResponse response) {
                heard.add("result " + response.code);
            }

            @Override
            public void onSuccessData(HttpResponse response) throws JSONException {
                // When throwInSuccess is set, parsing invalid JSON throws JSONException here
                // before anything is recorded.
                if (throwInSuccess) new JSONObject("not json");
                // Records the name from the raw body and whether data equals content.
                heard.add("data " + new JSONObject(response.body).getString("name") + " " + response.data.equals(response.content));
            }

            @Override
            public void handleError(int code, String msg) {
                // Code 0 is recorded without its message, so the expected string stays fixed
                // whatever text a connection failure carries.
                heard.add("error " + code + (code == 0 ? "" : " " + msg));
            }
        };
    }

    private List<String> call(HashMap<String, String> params, JsonHttpCallback callback) {
        heard.clear();
        HttpRequests.post2(URL, params, callback);
        // The "result" entry comes first, so the wait goes on until a data or error entry follows
        // it.
        waitFor("the reply", () -> !heard.isEmpty() && !heard.get(heard.size() - 1).startsWith("result"));
        return new ArrayList<>(heard);
    }

    @Test
    public void envelopeGoesToSuccessOrErrorAndFailuresToHandleError() throws Exception {
        server.on("/t/echo", req -> "bad".equals(req.param("name"))
                ? StandInServer.reply(1509, "名字不对", null)
                : StandInServer.ok(new JSONObject().put("name", req.param("name"))));
        HashMap<String, String> params = new HashMap<>();
        // A space, an ampersand and non-ASCII text check that the value reaches the server and
        // comes back unchanged.
        params.put("name", "张 三&");
        assertEquals("[result 200, data 张 三& true]", call(params, recorder(false)).toString());
        params.put("name", "bad");
        assertEquals("[result 1509, error 1509 名字不对]", call(params, recorder(false)).toString());
        params.put("name", "ok");
        // The error message, which starts with "data is", is cut off before comparing.
        assertEquals("[result 200, error -1]", call(params, recorder(true)).toString().replaceAll(" data is.*]", "]"));
        server.on("/t/echo", req -> "<html>oops</html>");
        // An HTML body cannot be parsed; only the leading "error -1 " is checked.
        assertTrue(call(params, recorder(false)).get(0).startsWith("error -1 "));
        server.setDown(true);
        // With the server down, handleError gets code 0 and no onResult entry is recorded.
        assertEquals("[error 0]", call(params, recorder(false)).toString());
    }

    @Test
    public void plainCallbackGetsBodyOrStatus() {
        // Echoes the method and the decoded q value, so the space in "a b" must survive encoding.
        server.on("/t/echo", req -> req.method + " " + req.param("q"));
        RSHttpCallback plain = new RSHttpCallback() {
            @Override
            public void onSuccess(String response) {
                heard.add(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                heard.add("fail " + errCode);
            }
        };
        HttpRequests.get(URL, new HashMap<String, String>() {{ put("q", "a b"); }}, plain);
        waitFor("the reply", () -> !heard.isEmpty());
        assertEquals("GET a b", heard.get(0));
        // An unregistered path answers 404, which reaches onFail as the error code.
        HttpRequests.post("https://sdk-main.example/t/none", new HashMap<String, String>(), plain);
        waitFor("the reply", () -> heard.size() == 2);
        assertEquals("fail 404", heard.get(1));
    }
}
