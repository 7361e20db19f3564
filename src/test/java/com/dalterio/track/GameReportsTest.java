/*
 * Runs the game's role, chat and online-ping calls through SJoyMSDK after a real init and login,
 * and checks what TrackRoutes on the StandInServer receives. Before each test, initAndLogin clears
 * the reporter singletons, calls initGame, waits for the one activation report and then fills in
 * and submits the login form. Login is only tried once activation is in. Answers and delayed steps
 * arrive through the main looper, so every check first polls with waitFor.
 */
package com.dalterio.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.module.report.PingReporter;
import com.dalterio.module.report.chat.ChatReporter;
import com.dalterio.module.report.role.LevelUpReporter;
import com.dalterio.module.report.role.RoleNameReporter;
import com.dalterio.stub.TrackRoutes;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** The game's role, chat and online reports after init and a login, each from its SJoyMSDK call. */
public class GameReportsTest extends MsdkTestBase {

    private TrackRoutes routes;

    @Before
    public void initAndLogin() throws Exception {
        // Each of these four classes keeps a static "instance" field; setting it to null means a
        // reporter built in an earlier test is not carried into this one.
        for (Class<?> reporter : new Class<?>[]{PingReporter.class, ChatReporter.class, LevelUpReporter.class, RoleNameReporter.class}) {
            set(reporter, null, "instance", null);
        }
        routes = server.routes(TrackRoutes.class);
        initGame();
        // The single "active" report marks init's tracking as done; only then is the login
        // started.
        waitFor("the active report", () -> routes.reports("active").size() == 1);
        SJoyMSDK.getInstance().userLogin(activity);
        // The form's views are found by id name once shown; account and password are set before
        // the submit tap.
        tap("rsdk_login_to_register");
        type("rsdk_login_account", "player01");
        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");
        waitFor("the login", () -> results.stream().anyMatch(r -> r.startsWith("onLoginSuccess")));
    }

    /**
     * Polls until the view is on screen, because the login screen appears only after main-looper
     * work; the cast means an id naming a non-EditText view throws ClassCastException.
     */
    private static void type(String idName, String text) {
        waitFor(idName, () -> shown(idName) != null);
        ((EditText) shown(idName)).setText(text);
    }

    /** A role as the game hands it over, with the task fields submitRoleTask adds. */
    static HashMap<String, String> role(String level) {
        HashMap<String, String> map = new HashMap<>();
        map.put("roleId", "r-7");
        map.put("roleName", "勇者");
        map.put("roleLevel", level);
        map.put("serverId", "s1");
        map.put("serverName", "一区");
        map.put("vip", "3");
        map.put("partyName", "公会");
        map.put("timeCreate", "1700000000");
        map.put("timeLevelUp", "1700003600");
        map.put("taskParentId", "main");
        map.put("taskId", "t-9");
        map.put("taskName", "第一章");
        map.put("coastTime", "120");
        return map;
    }

    @Test
    public void roleReportsReachTheCollectServerAndTheReporters() {
        SJoyMSDK.getInstance().roleCreate(role("1"));
        SJoyMSDK.getInstance().roleEnterGame(role("1"));
        SJoyMSDK.getInstance().roleUpgrade(role("2"));
        SJoyMSDK.getInstance().roleUpdate(role("2"));
        SJoyMSDK.getInstance().submitRoleTask(role("2"));
        // Five calls give four "role" reports and one "roleTask" report, plus two roleActions
        // entries, the level_up and rename checked below; waiting on all three counts keeps the
        // assertions from reading a half-filled list.
        waitFor("role reports", () -> routes.reports("role").size() == 4 && routes.reports("roleTask").size() == 1
                && routes.roleActions.size() == 2);

        Map<String, String> actions = new HashMap<>();
        // Keyed by action, so a repeated action would overwrite; the TreeMap sorts the keys,
        // making the string independent of arrival order, e.g. both UPDATE and UPLEVEL carry the
        // upgraded level "2".
        for (TrackRoutes.Report r : routes.reports("role")) actions.put(r.get("action"), r.get("role_level"));
        assertEquals("{CREATE=1, ENTER=1, UPDATE=2, UPLEVEL=2}", new TreeMap<>(actions).toString());
        TrackRoutes.Report create = routes.reports("role").get(0);
        // The map keys come out renamed in the report: roleName as role_name, serverName as
        // server_name, timeCreate as create_time.
        assertEquals("勇者", create.get("role_name"));
        assertEquals("一区", create.get("server_name"));
        assertEquals("1700000000", create.get("create_time"));
        assertEquals("t-9", routes.reports("roleTask").get(0).get("task_id"));
        Map<String, String> levelUp = routes.roleActions.stream().filter(a -> "level_up".equals(a.get("action"))).findFirst().get();
        assertEquals("1700003600", levelUp.get("timeLevelUp"));
        assertTrue(routes.roleActions.stream().anyMatch(a -> "rename".equals(a.get("action")) && "勇者".equals(a.get("roleName"))));
    }

    @Test
    public void chatWithAllSevenFieldsIsReportedAndWithOneMissingDropped() {
        HashMap<String, String> chat = new HashMap<>();
        chat.put("where", "world");
        chat.put("guild_id", "g1");
        chat.put("message", "你好");
        chat.put("role_level", "5");
        chat.put("vip", "1");
        chat.put("pay", "30");
        chat.put("chat_timestamp", "1700000100");
        HashMap<String, String> partial = new HashMap<>(chat);
        // The partial map lacks guild_id and is sent first with the message "dropped"; only the
        // full map's "你好" arrives, and the request count of one shows no request was made for the
        // partial one.
        partial.remove("guild_id");
        partial.put("message", "dropped");
        SJoyMSDK.getInstance().submitChatData(partial);
        SJoyMSDK.getInstance().submitChatData(chat);
        waitFor("chat report", () -> routes.chats.size() == 1);
        assertEquals("你好", routes.chats.get(0).get("message"));
        assertEquals("g1", routes.chats.get(0).get("guild_id"));
        assertEquals(1, server.requests("/v2/Chat/cl").size());
    }

    @Test
    public void onlineRolePingsWithTheForegroundStateUntilLogout() {
        // onResume first, so the first ping carries type "1"; after onStop, sixty seconds of
        // looper time bring the next ping with type "2".
        SJoyMSDK.getInstance().onResume();
        SJoyMSDK.getInstance().reportOnlineGameRole(activity);
        waitFor("first ping", () -> routes.pings.size() == 1);
        assertEquals("1", routes.pings.get(0).get("type"));
        SJoyMSDK.getInstance().onStop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor("background ping", () -> routes.pings.size() == 2);
        assertEquals("2", routes.pings.get(1).get("type"));
        SJoyMSDK.getInstance().logoutRoleOnline();
        waitFor("logout", () -> routes.pings.size() == 3);
        assertEquals("logout", routes.pings.get(2).get("action"));
        // Two more minutes after logout add no request, so the logout ping is the last: three in
        // all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(3, server.requests("/api/v1/ping").size());
    }
}
