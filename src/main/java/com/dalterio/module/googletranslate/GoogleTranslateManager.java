/*
 * Sends three kinds of GET request to the Cloud Translation endpoint: translate, detect and
 * languages. Each public method fills its own parameters and passes a Reader that pulls one string
 * out of the reply's "data" object. All three go through request, which adds the API key and
 * parses the reply. An "error" object, a null from the Reader or any parse exception becomes
 * onFailed, and a non-null string becomes onSuccess.
 */
package com.dalterio.module.googletranslate;

import com.dalterio.framework.callback.RSHttpCallback;
import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.http.HttpRequests;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Google 翻译（Cloud Translation v2）：翻译、检测语言、检查语言支持，key 为初始化数据的
 * translation_key
 */
public class GoogleTranslateManager {

    private static final String TRANSLATE_URL = "https://translation.googleapis.com/language/translate/v2";

    private static GoogleTranslateManager instance;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized GoogleTranslateManager getInstance() {
        if (instance == null) {
            instance = new GoogleTranslateManager();
        }
        return instance;
    }

    public void googleTranslate(String text, String srcLang, String dstLang, final GoogleTranslateListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("q", text);
        // A null or empty srcLang leaves out "source", which lets the service detect the source
        // language itself.
        if (srcLang != null && !srcLang.isEmpty()) {
            params.put("source", srcLang);
        }
        params.put("target", dstLang);
        // "text" asks for plain text rather than HTML in the reply.
        params.put("format", "text");
        request(TRANSLATE_URL, params, listener, new Reader() {
            @Override
            public String read(JSONObject data) throws Exception {
                // Only the first translation is read, matching the single q sent. A missing key
                // throws and ends up in onFailed.
                return data.getJSONArray("translations").getJSONObject(0).getString("translatedText");
            }
        });
    }

    public void googleDetectLanguage(String text, final GoogleTranslateListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("q", text);
        request(TRANSLATE_URL + "/detect", params, listener, new Reader() {
            @Override
            public String read(JSONObject data) throws Exception {
                // detections holds one array per input. The first candidate of the first input is
                // taken.
                return data.getJSONArray("detections").getJSONArray(0).getJSONObject(0).getString("language");
            }
        });
    }

    /**
     * Answers the name of lang (in the language tag) when the service supports it, else fails.
     */
    public void googleCheckSupportLanguage(final String lang, String tag, final GoogleTranslateListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // tag is the language the names are written in; lang is the code being looked up.
        params.put("target", tag);
        request(TRANSLATE_URL + "/languages", params, listener, new Reader() {
            @Override
            public String read(JSONObject data) throws Exception {
                JSONArray languages = data.getJSONArray("languages");
                for (int i = 0; i < languages.length(); i++) {
                    JSONObject language = languages.getJSONObject(i);
                    // The comparison ignores case, so "ZH-CN" matches an entry "zh-CN".
                    if (language.getString("language").equalsIgnoreCase(lang)) {
                        // If the entry has no name, the code itself is answered.
                        return language.optString("name", lang);
                    }
                }
                // A null return means the language is unsupported; request reports it as "language
                // not supported".
                return null;
            }
        });
    }

    private interface Reader {
        /**
         * Declared to throw any exception, so a reader can call the throwing JSON getters and
         * leave failures to request's catch.
         */
        String read(JSONObject data) throws Exception;
    }

    private void request(String url, HashMap<String, String> params, final GoogleTranslateListener listener, final Reader reader) {
        // The key is added to the caller's map here, so every call carries it.
        params.put("key", SdkConfig.translationKey);
        HttpRequests.get(url, params, new RSHttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The error check comes first because an error reply has no "data" object.
                    // optString gives "" when the error carries no message.
                    if (json.has("error")) {
                        listener.onFailed(json.getJSONObject("error").optString("message"));
                        return;
                    }
                    String result = reader.read(json.getJSONObject("data"));
                    if (result == null) {
                        listener.onFailed("language not supported");
                    } else {
                        listener.onSuccess(result);
                    }
                } catch (Exception e) {
                    listener.onFailed("translate data parse exception: " + e.getMessage());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Transport failures pass only the message; the code is dropped.
                listener.onFailed(msg);
            }
        });
    }
}
