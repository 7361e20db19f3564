/*
 * Checks the tracking module on its own, without SJoyMSDK, against TrackRoutes on the
 * StandInServer. Before each test, activate calls EventTracker.init, waits for its OAID callback,
 * calls trackAppInfo and waits for the single activation report. Tests then send events through
 * EventTracker and RastarTrackHelper and read the recorded reports or raw requests. routes.refuse
 * makes the collect endpoint answer the next sends with a given code, which drives the cache file
 * rastar_track/track.config, read back with CipherUtils.decrypt under the name "track.config".
 */
package com.dalterio.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalterio.module.track.EventTracker;
import com.dalterio.module.trackcore.RastarEventType;
import com.dalterio.module.trackcore.RastarTrackHelper;
import com.dalterio.module.trackcore.bean.RoleParams;
import com.dalterio.module.trackcore.config.PrefStore;
import com.dalterio.module.trackcore.util.CipherUtils;
import com.dalterio.stub.StandInServer;
import com.dalterio.stub.TrackRoutes;
import com.dalterio.testing.SdkTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Tracking: activation, the SDK's own events, role reports and the encrypted cache of refused reports. */
public class TrackTest extends SdkTest {

    private Context context;
    private TrackRoutes routes;

    @Before
    public void activate() {
        context = RuntimeEnvironment.getApplication();
        routes = server.routes(TrackRoutes.class);
        // As MsdkManager.onTrackFinished: the OAID step, then activation.
        final boolean[] oaidDone = {false};
        EventTracker.init(context, () -> oaidDone[0] = true);
        waitFor("OAID step", () -> oaidDone[0]);
        EventTracker.trackAppInfo(context, "1001", "100", "3", StandInServer.APP_KEY, true);
        waitFor("active report", () -> routes.reports("active").size() == 1);
    }

    @Test
    public void activationSendsDeviceWithOaidAfterServerTime() {
        // Exactly one server-time request, made before the active report was sent.
        assertEquals(1, server.requests("/sdk/v1/hybrid/servertime").size());
        TrackRoutes.Report active = routes.reports("active").get(0);
        assertEquals("1001", active.get("basic.app_id"));
        assertEquals("100", active.get("basic.cch_id"));
        assertEquals("3", active.get("basic.md_id"));
        assertFalse(active.get("basic.device_id").isEmpty());
        String oaid = PrefStore.getDeviceOaid(context);
        // 36 is the length of a hyphenated UUID string, which is the form MdidSdkHelper gives; the
        // stored OAID must also be the one sent.
        assertEquals(36, oaid.length());
        assertEquals(oaid, active.get("oaid"));
        assertEquals(context.getPackageName(), active.get("package_name"));
    }

    @Test
    public void sdkEventsArriveAsTheirMessages() {
        EventTracker.track(context, "login");
        EventTracker.trackClick(context, "ball_button");
        EventTracker.track(context, "error_init", "init failed");
        EventTracker.reportError(context, "https://api.example/sdk/v1/init");
        EventTracker.trackEvent("42", "e1", "open", "click", "menu", "ui", "");
        RastarTrackHelper.onEventGyro("0.1,0.2,9.8");
        RastarTrackHelper.onEvenNetworkPing("42", 10f, 90f, 30f, 5f, 0.5f, "ext");
        RastarTrackHelper.onEvenDaySpan("42", "player", "d2");
        waitFor("all events", () -> routes.reports.size() == 9);

        // values sorts its result, so arrival order does not matter; reportError arrives as
        // sdkRunError with action api_error and the URL as err_msg.
        assertEquals("[ball_button, login]", values("sdkRuning", "action").toString());
        assertEquals("[api_error, error_init]", values("sdkRunError", "action").toString());
        assertEquals("[https://api.example/sdk/v1/init, init failed]", values("sdkRunError", "err_msg").toString());
        String node = routes.reports("sdkDot").get(0).get("node");
        assertTrue(node, node.contains("\"event_id\":\"e1\"") && node.contains("\"user_id\":\"42\""));
        assertEquals("0.1,0.2,9.8", routes.reports("gyroChange").get(0).get("xyz"));
        assertEquals("42", routes.reports("network_sonar").get(0).get("uid"));
        // average_delay is the third float argument, 30f, sent as "30.0".
        assertEquals("30.0", routes.reports("network_sonar").get(0).get("average_delay"));
        assertEquals("player", routes.reports("tomorrow_login").get(0).get("uname"));
    }

    @Test
    public void aRoleWithAFieldMissingIsNotSent() {
        HashMap<String, String> partial = GameReportsTest.role("12");
        partial.remove("partyName");
        RastarTrackHelper.onEventGameRole(new RoleParams(partial), "42", RastarEventType.ENTER_GAME);
        // The later event arriving shows the role call has been handled, so zero role reports
        // means it was not sent, not that it is still pending.
        EventTracker.track(context, "after");
        waitFor("later event", () -> routes.reports("sdkRuning").size() == 1);
        assertEquals(0, routes.reports("role").size());
    }

    @Test
    public void refusedReportIsCachedEncryptedAndSentWithTheNextReport() {
        // The next collect send is answered 500, so the roleTask report is kept in the cache file
        // instead.
        routes.refuse(500, 1);
        RastarTrackHelper.onEventRoleTask(role(), "42");
        File cache = new File(context.getFilesDir(), "rastar_track/track.config");
        waitFor("cache file", () -> cache.length() > 0);
        String stored = cacheText(cache);
        // The raw file must not contain the event name in plain text; only after decrypting does
        // the entry show trackEvent and sdkRoleTaskStr.
        assertFalse(stored.contains("roleTask"));
        String json = CipherUtils.decrypt(stored, "track.config");
        assertTrue(json, json.contains("\"trackEvent\":\"roleTask\"") && json.contains("sdkRoleTaskStr"));
        assertTrue(routes.reports("roleTask").isEmpty());

        // Another report triggers the send of the cached one; afterwards the file decrypts to an
        // empty text.
        EventTracker.track(context, "next");
        waitFor("cached task sent", () -> routes.reports("roleTask").size() == 1);
        assertEquals("t-9", routes.reports("roleTask").get(0).get("task_id"));
        waitFor("cache emptied", () -> "".equals(CipherUtils.decrypt(cacheText(cache), "track.config")));
    }

    /** The collect answer's code: 202 drops the report, 11000 sends it again a second later. */
    @Test
    public void collectCodesDropOrResend() {
        // 202 for the next send: the wait for two collect requests covers the activation report
        // and "dropped", and "dropped" never shows up later in sdkRuning.
        routes.refuse(202, 1);
        EventTracker.track(context, "dropped");
        waitFor("refused send", () -> server.requests("/v1/event-data/do").size() == 2);
        routes.refuse(11000, 1);
        EventTracker.track(context, "again");
        waitFor("resent event", () -> routes.reports("sdkRuning").size() == 1);
        assertEquals("again", routes.reports("sdkRuning").get(0).get("action"));
        // The first 11000 of a chain also sends the device info again.
        waitFor("device info", () -> routes.reports("cacheDeviceInfo").size() == 1);
        File cache = new File(context.getFilesDir(), "rastar_track/track.config");
        // Once resent, the event must not also remain in the cache.
        assertTrue(cache.length() == 0 || !CipherUtils.decrypt(cacheText(cache), "track.config").contains("sdkRuning"));
    }

    /** A gyro answered 11000 is sent again a second later, not at once, and 61 times at most. */
    @Test
    public void gyroAnswered11000IsResentASecondLaterAndNotForever() throws Exception {
        // Enough 11000 answers for every send of the test.
        routes.refuse(11000, 1000);
        RastarTrackHelper.onEventGyro("0.1,0.2,9.8");
        waitFor("first gyro", () -> gyroSends() == 1);
        // Real time passes and the looper runs without its clock moving on, yet the count stays at
        // one, so the resend waits on the looper clock rather than going out at once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(1, gyroSends());
        // waitFor moves the clock on 100 ms a turn; 61 is the first send plus 60 resends, and
        // three more seconds add none.
        waitFor("last gyro", () -> gyroSends() == 61);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(300);
        assertEquals(61, gyroSends());
    }

    /** A server-time reply whose data does not parse, or that is not JSON, still activates. */
    @Test
    public void serverTimeReplyThatDoesNotParseStillActivates() {
        // A successful wrapper whose data is not a parseable time, then a reply that is not JSON;
        // each trackAppInfo must still give one more active report, two and then three.
        routes.answerServerTime(StandInServer.ok("busy"));
        EventTracker.trackAppInfo(context, "1001", "100", "3", StandInServer.APP_KEY, true);
        waitFor("active after bad data", () -> routes.reports("active").size() == 2);
        routes.answerServerTime("<html>busy</html>");
        EventTracker.trackAppInfo(context, "1001", "100", "3", StandInServer.APP_KEY, true);
        waitFor("active after a page", () -> routes.reports("active").size() == 3);
    }

    /** A stored entry without an event name does not stop the saves that follow its restore. */
    @Test
    public void storedEntryWithoutEventNameDoesNotStopLaterSaves() throws Exception {
        File cache = new File(context.getFilesDir(), "rastar_track/track.config");
        cache.getParentFile().mkdirs();
        // The stored entry is written already encrypted, the way the module writes it, but has no
        // trackEvent field.
        Files.write(cache.toPath(), CipherUtils.encrypt("{\"1\":{\"time\":\"1\"}}", "track.config").getBytes(StandardCharsets.UTF_8));
        routes.refuse(500, 1);
        EventTracker.track(context, "kept");
        waitFor("refused report saved", () -> CipherUtils.decrypt(cacheText(cache), "track.config").contains("sdkRuning"));
    }

    /**
     * A report refused while a restore waits behind a save is kept through that restore. The
     * restore and the save run on their own threads, so this takes a few rounds.
     */
    @Test
    public void reportRefusedWhileARestoreWaitsIsKept() throws Exception {
        // Five rounds, because the threads' order differs between runs and one round may miss the
        // interleaving.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            int sent = server.requests("/v1/event-data/do").size();
            // Two refusals, one each for a and b; sent is the request count before them.
            routes.refuse(500, 2);
            EventTracker.track(context, "a" + i);
            // Entries are keyed by their time.
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            EventTracker.track(context, "b" + i);
            while (server.requests("/v1/event-data/do").size() < sent + 2) Thread.sleep(5);
            Thread.sleep(200);
            // a's refusal is stored and its save starts; the gyro's restore waits behind that
            // save; b's refusal is stored before the restore runs.
            shadowOf(Looper.getMainLooper()).runOneTask();
            RastarTrackHelper.onEventGyro("0.1,0.2,9.8");
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The c event triggers the sending of the cached entries; both a and b must then
            // arrive.
            EventTracker.track(context, "c" + i);
            List<String> refused = Arrays.asList("a" + i, "b" + i);
            waitFor("both refused reports", () -> values("sdkRuning", "action").containsAll(refused));
        }
    }

    /**
     * Collects one field from every recorded report of an event and sorts it, so assertions
     * compare against a fixed order.
     */
    private List<String> values(String event, String field) {
        List<String> found = new ArrayList<>();
        for (TrackRoutes.Report r : routes.reports(event)) found.add(r.get(field));
        Collections.sort(found);
        return found;
    }

    /**
     * Counts raw requests to the collect endpoint by their trackEvent parameter, so refused sends
     * are counted too.
     */
    private int gyroSends() {
        int n = 0;
        for (StandInServer.Request r : server.requests("/v1/event-data/do")) {
            if ("gyroChange".equals(r.param("trackEvent"))) n++;
        }
        return n;
    }

    private static RoleParams role() {
        return new RoleParams(GameReportsTest.role("12"));
    }

    /**
     * A missing or unreadable file gives "", so polling conditions can run before the first save.
     */
    private static String cacheText(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
