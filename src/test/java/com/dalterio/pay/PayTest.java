/*
 * Runs the game's userPay through order creation, the cashier WebView and the result callback, and
 * checks the refusals and server pay errors that stop a payment. Tests that need a session call
 * login() first, build an order map, and read results through payResult, which removes each result
 * it returns so the next payment's result is found next. Because the cashier page's script cannot
 * run here, runPage fetches the loaded page and calls the bridge method it names. Payments within
 * one test are spaced 350 ms apart to clear the 300 ms repeat-call guard. Switch pay and the
 * UnionPay activity are driven directly.
 */
package com.dalterio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalterio.floatmenu.FloatTestBase;
import com.dalterio.framework.callback.RSActionCallback;
import com.dalterio.module.common.ConfirmDialog;
import com.dalterio.module.common.VerifyDialog;
import com.dalterio.module.floatmenu.SideMenuDialog;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.pay.PayDialog;
import com.dalterio.module.pay.PayManager;
import com.dalterio.module.pay.RSDKPayActivity;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.msdk.manager.MsdkManager;
import com.dalterio.msdk.model.bean.AppBean;
import com.dalterio.stub.PayRoutes;
import com.dalterio.stub.StandInServer;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Pay from the game's userPay: order, cashier and result; refusals; the server's pay errors. */
public class PayTest extends FloatTestBase {

    /**
     * Server routes that hold created orders and can mark them paid; fetched again before each
     * test.
     */
    private PayRoutes pay;

    @Before
    public void startPay() throws Exception {
        // PayManager is a static singleton, and clearing it keeps one test's pay state from
        // reaching the next.
        pay = server.routes(PayRoutes.class);
        set(PayManager.class, null, "instance", null);
    }

    /**
     * Builds the map userPay reads, with every field filled so a test can blank one to check the
     * empty-field refusal. Tests put "error:<code>" in order_ext to make the server answer the
     * order with that pay error.
     */
    private static HashMap<String, String> order(String orderNo, String ext) {
        HashMap<String, String> order = new HashMap<>();
        order.put("money", "6");
        order.put("order_no", orderNo);
        order.put("order_name", "60钻石");
        order.put("order_ext", ext);
        order.put("role_id", "r1");
        order.put("role_name", "勇者");
        order.put("role_level", "10");
        order.put("server_id", "s1");
        order.put("server_name", "一区");
        return order;
    }

    /** The game's first pay result, taken from the results. */
    private String payResult() {
        // Waits for any onPay result, then takes the first one, so two payments in a row are read
        // in the order they arrived.
        waitFor("the pay result", () -> results.stream().anyMatch(r -> r.startsWith("onPay")));
        String result = results.stream().filter(r -> r.startsWith("onPay")).findFirst().get();
        results.remove(result);
        return result;
    }

    private static WebView cashier() {
        // Waits for a showing PayDialog and returns the WebView inside it.
        waitFor("the cashier", () -> showing(PayDialog.class) != null);
        return find(showing(PayDialog.class), WebView.class, null);
    }

    /**
     * Plays the cashier page the WebView loaded (Robolectric runs no page script): fetches it from
     * the stand-in, runs its script's bridge call, else taps its close button.
     */
    private static void runPage(WebView web) throws Exception {
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            // With the \A delimiter, Scanner returns the whole stream as a single token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // Matches an inline call such as <script>RaStarWeb.payResult('success')</script>,
        // capturing the method name and its one quoted argument.
        Matcher script = Pattern.compile("<script>RaStarWeb\\.(\\w+)\\('([^']*)'\\)</script>").matcher(html);
        if (script.find()) {
            callBridge(web, script.group(1), script.group(2));
        } else {
            // A page without such a script must offer the close button; if it doesn't, the
            // assertion prints the page.
            assertTrue(html, html.contains("onclick=\"RaStarWeb.enClose()\""));
            callBridge(web, "enClose");
        }
    }

    @Test
    public void loggedInPayOpensTheCashierForTheOrderUnpaidUntilTheOrderIsPaid() throws Exception {
        // The first order is unpaid, so its page only offers close and the game hears a cancel.
        // The second is marked paid on the server before its page is played, so that page carries
        // the success call.
        login();
        SJoyMSDK.getInstance().userPay(activity, order("A1001", ""));
        WebView web = cashier();
        // The createOrder request carries the game's order number, the amount and the login token.
        StandInServer.Request created = server.requests("/v2/SjApp/createOrder").get(0);
        assertEquals("A1001", created.param("app_order_no"));
        assertEquals("6", created.param("order_money"));
        assertEquals(LoginState.token, created.param("access_token"));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://paycenter.vendor.example/v3/html/payHomePage.html?"));
        // The cashier URL carries the server's own order number for A1001, not the game's.
        assertTrue(url, url.contains("order_no=" + pay.order("A1001").get("order_no")) && url.contains("m_ext=RaStarPay")
                && url.contains("access_token=" + LoginState.token));
        runPage(web);
        assertEquals("onPayFail: 支付取消！", payResult());
        waitFor("the cashier to close", () -> showing(PayDialog.class) == null);

        // 350 ms is past the 300 ms guard, which would otherwise refuse the second order.
        Thread.sleep(350);
        SJoyMSDK.getInstance().userPay(activity, order("A1002", ""));
        web = cashier();
        pay.markPaid("A1002");
        runPage(web);
        assertEquals("onPaySuccess: Bundle[{pay_result=success}]", payResult());
    }

    @Test
    public void withDebugTheOrderShowsFirstItsCancelFailsAndItsConfirmPays() throws Exception {
        login();
        Field manager = SJoyMSDK.class.getDeclaredField("manager");
        manager.setAccessible(true);
        Field config = MsdkManager.class.getDeclaredField("appConfig");
        config.setAccessible(true);
        ((AppBean) config.get(manager.get(SJoyMSDK.getInstance()))).setDebug(true);
        SJoyMSDK.getInstance().userPay(activity, order("A1001", ""));
        waitFor("the order", () -> shown("rsdk_common_message_content") != null);
        String shownOrder = ((TextView) shown("rsdk_common_message_content")).getText().toString();
        assertTrue(shownOrder, shownOrder.contains("订单单号：A1001"));
        tap("rsdk_common_message_cancel");
        // Cancelling that dialog fails the payment with pay_cancel; confirm leads on to the
        // cashier.
        assertEquals("onPayFail: pay_cancel", payResult());

        Thread.sleep(350);
        SJoyMSDK.getInstance().userPay(activity, order("A1002", ""));
        tap("rsdk_common_message_confirm");
        cashier();
        // A1002 is the first createOrder request, so the cancelled A1001 never created an order.
        assertEquals("A1002", server.requests("/v2/SjApp/createOrder").get(0).param("app_order_no"));
    }

    @Test
    public void payIsRefusedLoggedOutWithAnEmptyFieldAndTwiceWithin300ms() throws Exception {
        SJoyMSDK.getInstance().userPay(activity, order("A1001", ""));
        // Logged out, the payment is refused before any other check.
        assertEquals("onPayFail: 支付失败，用户未登录！", payResult());

        login();
        HashMap<String, String> noRole = order("A1001", "");
        noRole.put("role_name", "");
        SJoyMSDK.getInstance().userPay(activity, noRole);
        // The two calls run back to back. The guard's refusal of the second is recorded before the
        // empty-field refusal of the first, and neither one creates an order.
        SJoyMSDK.getInstance().userPay(activity, order("A1002", ""));
        assertEquals("onPayFail: pay fail. api call fast.", payResult());
        assertEquals("onPayFail: 支付参数为空", payResult());
        assertTrue(server.requests("/v2/SjApp/createOrder").isEmpty());
    }

    @Test
    public void theServersPayErrorsShowTheirDialogsAndFail() throws Exception {
        login();
        // -5022 fails at once and leaves a message dialog that its confirm closes.
        SJoyMSDK.getInstance().userPay(activity, order("A1001", "error:-5022"));
        assertEquals("onPayFail: 未满8周岁的用户无法充值", payResult());
        assertEquals("未满8周岁的用户无法充值", ((TextView) shown("rsdk_common_message_content")).getText().toString());
        tap("rsdk_common_message_confirm");
        assertNull(showing(ConfirmDialog.class));

        Thread.sleep(350);
        // -5014 shows a notice; its confirm fails the payment and opens the VerifyDialog.
        SJoyMSDK.getInstance().userPay(activity, order("A1002", "error:-5014"));
        waitFor("the notice", () -> shown("rsdk_common_message_confirm") != null);
        assertEquals("去认证", ((TextView) shown("rsdk_common_message_confirm")).getText().toString());
        tap("rsdk_common_message_confirm");
        assertTrue(payResult().startsWith("onPayFail: 根据国家相关规定"));
        assertTrue(showing(VerifyDialog.class) != null);
        // Submitting empty fields gives a toast and keeps the dialog open; once both are filled,
        // submitting closes it.
        tap("rsdk_common_verify_submit_btn");
        assertEquals("姓名和身份证号不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) shown("rsdk_common_verify_name_et")).setText("张三");
        ((TextView) shown("rsdk_common_verify_id_et")).setText("110101199001011234");
        tap("rsdk_common_verify_submit_btn");
        waitFor("the verification", () -> showing(VerifyDialog.class) == null);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());

        Thread.sleep(350);
        // 5014, without the minus sign, shows a notice with a cancel button; its confirm fails the
        // payment and opens the side menu at its phone binding item.
        SJoyMSDK.getInstance().userPay(activity, order("A1003", "error:5014"));
        waitFor("the notice", () -> shown("rsdk_common_message_cancel") != null);
        assertEquals("去绑定", ((TextView) shown("rsdk_common_message_confirm")).getText().toString());
        tap("rsdk_common_message_confirm");
        assertEquals("onPayFail: 您还未绑定手机号，请先绑定手机号再充值", payResult());
        waitFor("the phone binding", () -> showing(SideMenuDialog.class) != null
                && find(showing(SideMenuDialog.class), TextView.class, "绑定手机") != null);
    }

    @Test
    public void switchPayOpensTheCallersPageWithItsParameters() throws Exception {
        final List<String> calls = new ArrayList<>();
        RSActionCallback callback = record(RSActionCallback.class, calls);
        // The data is parsed as JSON before anything is shown, so malformed data fails at once and
        // opens no dialog.
        PayManager.launchSwitchPay(activity, "https://pay.vendor.example/sdk_web/html/pay/pay.html", "{oops", callback);
        assertEquals("onFailed: server pay data parse exception!", calls.get(0));
        assertNull(showing(PayDialog.class));

        PayManager.launchSwitchPay(activity, "https://pay.vendor.example/sdk_web/html/pay/pay.html",
                "{\"goods\":\"月卡 30\",\"price\":\"30\"}", callback);
        WebView web = cashier();
        String url = shadowOf(web).getLastLoadedUrl();
        // Valid data is URL-encoded into the caller's page URL; the space in the goods value
        // becomes +.
        assertTrue(url, url.startsWith("https://pay.vendor.example/sdk_web/html/pay/pay.html?") && url.contains("price=30")
                && url.contains("goods=%E6%9C%88%E5%8D%A1+30") && url.contains("m_ext=SwitchPay"));
        // A failed payResult is reported at once while the page stays open. enClose then closes it
        // without a second report, so calls stays at two.
        callBridge(web, "payResult", "fail");
        waitFor("the result", () -> calls.size() == 2);
        assertEquals("onFailed: 支付失败！", calls.get(1));
        callBridge(web, "enClose");
        waitFor("the cashier to close", () -> showing(PayDialog.class) == null);
        assertEquals(2, calls.size());
    }

    private List<String> unionPay(Intent extras) {
        List<String> calls = new ArrayList<>();
        // The callback is a static field, so each run installs a fresh recorder before the
        // activity starts.
        RSDKPayActivity.callback = record(RSActionCallback.class, calls);
        Intent intent = new Intent(activity, RSDKPayActivity.class).putExtras(extras);
        ActivityController<RSDKPayActivity> controller = Robolectric.buildActivity(RSDKPayActivity.class, intent).setup();
        waitFor("the UnionPay answer", () -> !calls.isEmpty());
        // The activity must finish itself once it has answered.
        assertTrue(controller.get().isFinishing());
        return calls;
    }

    @Test
    public void unionPayAnswersUnpaidUnlessPaidAndRefusesMissingDataWithOrWithoutAPaySource() {
        Intent extras = new Intent().putExtra("payType", "upopPay").putExtra("payData", "tn2024")
                .putExtra("pay_source", "game_pay");
        // UPPayAssistEx answers cancel unless answerNext sets the next answer first.
        assertEquals("[onCancel: 银联支付取消！]", unionPay(extras).toString());
        UPPayAssistEx.answerNext("success");
        assertEquals("[onSuccess: Bundle[{}]]", unionPay(extras).toString());

        List<String> calls = new ArrayList<>();
        RSDKPayActivity.callback = record(RSActionCallback.class, calls);
        // Missing payData together with a pay source fails with the parameter error.
        Robolectric.buildActivity(RSDKPayActivity.class, new Intent(activity, RSDKPayActivity.class)
                .putExtra("payType", "upopPay").putExtra("pay_source", "game_pay")).setup();
        assertEquals("[onFailed: 支付参数不正确！]", calls.toString());

        // without the optional pay source, nothing is reported to the game, and nothing crashes
        calls.clear();
        Robolectric.buildActivity(RSDKPayActivity.class, new Intent(activity, RSDKPayActivity.class)
                .putExtra("payType", "upopPay")).setup();
        RSDKPayActivity paying = Robolectric.buildActivity(RSDKPayActivity.class, new Intent(activity, RSDKPayActivity.class)
                .putExtra("payType", "upopPay").putExtra("payData", "tn2024")).setup().get();
        // isFinishing shows that the UnionPay answer was handled even though no callback fired.
        waitFor("the UnionPay answer", paying::isFinishing);
        assertEquals("[]", calls.toString());
    }
}
