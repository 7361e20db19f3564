/*
 * Pins framework rules the rest of the SDK depends on, each as a standalone check against the
 * application context. It covers CryptoUtils encryption, the request sign of LocaleUrlResolver,
 * the aliases that SdkPrefs reads and writes under, and lookup of resources by name in
 * ResourceUtils.
 */
package com.dalterio.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.testing.SdkTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

/** Rules the SDK rests on: the cipher, the params sign, stored values under several names, resources by name. */
public class FrameworkRulesTest extends SdkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cryptoRoundTripsOnlyWithTheSameKey() {
        String sealed = CryptoUtils.encrypt("{\"uid\":\"7\",\"name\":\"张三\"}", "key-one");
        // Two encryptions of the same text differ, so the output is not a fixed mapping of the
        // text, yet each decrypts with the same key.
        assertNotEquals(sealed, CryptoUtils.encrypt("{\"uid\":\"7\",\"name\":\"张三\"}", "key-one"));
        assertEquals("{\"uid\":\"7\",\"name\":\"张三\"}", CryptoUtils.decrypt(sealed, "key-one"));
        // Each failure, whether a wrong key, text that is not base64, or null, yields an empty
        // string rather than an exception.
        assertEquals("", CryptoUtils.decrypt(sealed, "key-two"));
        assertEquals("", CryptoUtils.decrypt("not base64 !", "key-one"));
        assertEquals("", CryptoUtils.decrypt((String) null, "key-one"));
        SdkPrefs.setAppKey(context, "app-key");
        // The context overload decrypts with the app key stored in SdkPrefs.
        assertEquals("x", CryptoUtils.decrypt(context, CryptoUtils.encrypt("x", "app-key")));
    }

    @Test
    public void signSortsTrimsSkipsEmptyAndAppendsKey() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("b", " 2 ");
        params.put("a", "1");
        params.put("c", "");
        // For this example: keys sorted as a, b; " 2 " trimmed to 2; the empty c dropped; the key
        // appended after "&", giving the MD5 of "a=1&b=2&KEY" as 32 lowercase hex digits.
        String expected = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("a=1&b=2&KEY".getBytes("UTF-8"))));
        assertEquals(expected, LocaleUrlResolver.sign(params, "KEY"));
        SdkPrefs.setAppId(context, "1001");
        HashMap<String, String> same = LocaleUrlResolver.addCommonParams(context, params);
        // addCommonParams adds to and returns the same map it is given, here putting the stored
        // app id under app_id.
        assertSame(params, same);
        assertEquals("1001", params.get("app_id"));
    }

    @Test
    public void prefsNamesShareOneValue() {
        // Empties the prefs file so the login count reads its default "0".
        context.getSharedPreferences("rsdk_pref", 0).edit().clear().commit();
        assertEquals("0", SdkPrefs.getSdkLoginTimes(context));
        SdkPrefs.setSdkRastar(context, true);
        // Each check reads a value through a different name from the one it was written under.
        assertTrue(SdkPrefs.isOwnChannel(context) && SdkPrefs.isOfficialSdk(context));
        SdkPrefs.setCchId(context, "185");
        assertEquals("185", SdkPrefs.getChannelId(context));
        SdkPrefs.setAppKey(context, "k1");
        assertEquals("k1", SdkPrefs.getCryptoKey(context));
        assertEquals("k1", SdkPrefs.getSecretKey(context));
    }

    @Test
    public void resourcesAreFoundByName() {
        assertNotEquals(0, ResourceUtils.getLayoutId("rsdk_common_message_dialog", context));
        assertEquals(ResourceUtils.getId("rsdk_common_message_content", context),
                ResourceUtils.getViewId("rsdk_common_message_content", context));
        assertNotEquals(0, ResourceUtils.getId("rsdk_common_message_content", context));
        assertEquals("确定", ResourceUtils.getString("rsdk_common_dialog_confirm", context));
        // Unknown names give 0 for the id and an empty string for the text.
        assertEquals(0, ResourceUtils.getStringId("rsdk_no_such_name", context));
        assertEquals("", ResourceUtils.getString("rsdk_no_such_name", context));
    }
}
