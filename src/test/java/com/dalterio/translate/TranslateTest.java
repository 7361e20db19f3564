/*
 * Calls translate, detectLanguage and checkSupportLanguage through SJoyMSDK and reads the
 * listener's answers, which record writes as text into heard. A translate before initGame makes no
 * /language request; after init the translate request's key parameter is the one from init data.
 * Emptying SdkConfig.translationKey gives the key error, and a server set down gives some failure.
 */
package com.dalterio.translate;

import static org.junit.Assert.assertEquals;

import com.dalterio.framework.config.SdkConfig;
import com.dalterio.module.googletranslate.GoogleTranslateListener;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.SJoyMSDK;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** translate, detectLanguage and checkSupportLanguage from the game, once init is done. */
public class TranslateTest extends MsdkTestBase {

    private final List<String> heard = new ArrayList<>();
    private final GoogleTranslateListener listener = record(GoogleTranslateListener.class, heard);

    /**
     * Waits until an answer is recorded and removes the oldest, so each assertion reads answers in
     * the order they came.
     */
    private String next() {
        waitFor("the translation service", () -> !heard.isEmpty());
        return heard.remove(0);
    }

    @Test
    public void translateDetectAndCheckSupportUseTheInitDataKey() {
        SJoyMSDK.getInstance().translate("你好", "zh-CN", "en", listener);
        initGame();
        assertEquals(0, server.requests("/language").size());

        SJoyMSDK.getInstance().translate("你好", "zh-CN", "en", listener);
        assertEquals("onSuccess: [en] 你好", next());
        assertEquals("standin-translation-key", server.requests("/language/translate/v2").get(0).param("key"));
        SJoyMSDK.getInstance().detectLanguage("good morning", listener);
        assertEquals("onSuccess: en", next());
        SJoyMSDK.getInstance().checkSupportLanguage("ja", "zh-CN", listener);
        assertEquals("onSuccess: 日语", next());
        SJoyMSDK.getInstance().checkSupportLanguage("xx", "en", listener);
        assertEquals("onFailed: language not supported", next());

        // Set directly after init, so the next translate is sent without a valid key.
        SdkConfig.translationKey = "";
        SJoyMSDK.getInstance().translate("hello", "", "fr", listener);
        assertEquals("onFailed: API key not valid.", next());
        server.setDown(true);
        SJoyMSDK.getInstance().detectLanguage("hello", listener);
        assertEquals(true, next().startsWith("onFailed: "));
    }
}
