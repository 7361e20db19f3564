/*
 * Walks the account panel of a logged-in game's float menu through its pages: profile and avatar,
 * password change, phone binding, visitor binding, release of associated accounts and the
 * real-name pages. Each test then checks what the login and float routes stored. Each step taps or
 * types through helpers of the shared base and waits for the server's answer, so the steps must
 * run in order. Visitor binding and account release end in a forced re-login, checked through
 * onLogoutSuccess in results.
 */
package com.dalterio.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.framework.callback.RSCertificationCallback;
import com.dalterio.framework.callback.RSResultCallback;
import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.login.LoginManager;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.stub.FloatRoutes;
import com.dalterio.stub.LoginRoutes;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The account panel's pages, opened from "我的" of a logged-in game, and the game's real-name calls. */
public class AccountPagesTest extends FloatTestBase {

    /**
     * Taps the get-code row, waits until the login routes have recorded an SMS code for this
     * mobile, and returns that code for the test to type.
     */
    private String code(String mobile) {
        tap(row("获取验证码"));
        waitFor("the SMS", () -> login.sentCodes.containsKey(mobile));
        return login.sentCodes.get(mobile);
    }

    /**
     * The content container of the current account page; the avatar steps tap its children by
     * index.
     */
    private ViewGroup rows() {
        return onPage("rsdk_fw_account_content_ll");
    }

    @Test
    public void mainPageShowsProfileAvatarAndNicknameChangesAndOpensPay() throws Exception {
        login.accounts.get("player01").mobile = "13800000000";
        login();
        tap(ball());
        // The header shows the bound phone and that no real-name verification has been done, using
        // the phone set on the account before login.
        row("已绑定手机 13800000000  未实名认证");
        tap(row("个人资料"));
        tap(row("昵称："));
        tap(row("保存"));
        // Saving an empty nickname is refused with a toast before a valid nickname is typed.
        toast("昵称不能为空");
        type("请输入昵称", "小明");
        tap(row("保存"));
        row("昵称：小明");

        // Tapping the first row loads three avatars; picking the second stores its URL in the
        // identity and later shows a bitmap on the first side item.
        tap(rows().getChildAt(0));
        waitFor("the avatars", () -> rows().getChildCount() == 3);
        tap(rows().getChildAt(1));
        row("昵称：小明");
        assertEquals("https://tsource.vendor.example/avatar/2.png", routes.identity("player01").avatar);
        ImageView my = sideItem(0).findViewById(id("rsdk_fw_soi_icon_img"));
        waitFor("the avatar on 我的", () -> my.getDrawable() instanceof BitmapDrawable);

        tap(onPage("rsdk_fw_header_back_rl"));
        tap(row("小明"));
        assertEquals("修改昵称", title());
        tap(onPage("rsdk_fw_header_back_rl"));
        tap(row("充值"));
        // The pay row opens the pay page URL with the access token appended as a query parameter.
        assertTrue(loadedUrl().startsWith(WebPageUrls.payPageUrl + "?access_token=at"));
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() throws Exception {
        login();
        tap(ball());
        tap(row("修改密码"));
        type("原密码", "wrong1");
        type("新密码（至少6位）", "secret2");
        tap(row("确定"));
        // A wrong old password is refused; with the right one the page returns to account security
        // and the account's password becomes the new one.
        toast("原密码错误");
        type("原密码", "secret1");
        tap(row("确定"));
        row("账号安全");
        assertEquals("secret2", login.accounts.get("player01").pwd);
        // finishLogin ends the current session so loginAgain has to use the changed password, and
        // its first result must be a success.
        LoginManager.getInstance().finishLogin();
        loginAgain();
        assertTrue(results.toString(), results.get(0).contains("Success: "));
    }

    @Test
    public void safePhoneIsBoundThenChangedWithThePassword() throws Exception {
        login();
        tap(ball());
        tap(row("账号安全"));
        tap(row("绑定手机"));
        type("请输入手机号", "13800000001");
        String code = code("13800000001");
        // A wrong code is refused first, then the code captured from the SMS binds the phone.
        type("请输入验证码", "000000");
        tap(row("确定"));
        toast("验证码错误");
        type("请输入验证码", code);
        tap(row("确定"));

        tap(row("已绑定手机 13800000001"));
        assertEquals("更换绑定手机", title());
        type("请输入手机号", "13800000002");
        type("请输入验证码", code("13800000002"));
        // Changing the bound phone needs a code for the new number and the login password, and a
        // wrong password is refused.
        type("登录密码", "wrong1");
        tap(row("确定"));
        toast("密码错误");
        type("登录密码", "secret1");
        tap(row("确定"));
        row("已绑定手机 13800000002");
        assertEquals("13800000002", login.accounts.get("player01").mobile);
    }

    @Test
    public void visitorBindsANewPhoneAndLogsInAgain() throws Exception {
        login.accounts.get("player01").mobile = "13900000000";
        LoginRoutes.Account guest = login.addAccount("guest01", "g1pass");
        guest.visitor = true;
        login("guest01", "g1pass");
        tap(ball());
        tap(row("游客绑定"));
        tap(row("绑定手机"));
        type("请输入手机号", "13900000000");
        tap(row("下一步"));
        // An already registered number gets a notice that the visitor progress will merge into
        // that account; going back to an unregistered number leads to setting a password instead.
        row("该手机号已注册，绑定后游客进度并入该手机账号");
        tap(onPage("rsdk_fw_header_back_rl"));
        type("请输入手机号", "13900000001");
        tap(row("下一步"));
        row("该手机号未注册，设置密码后绑定为正式账号");
        type("请输入验证码", code("13900000001"));
        type("设置密码（至少6位）", "phone1");
        tap(row("绑定"));
        tap(row("重新登录"));
        assertTrue(results.contains("onLogoutSuccess"));
        // After binding, the same guest account is stored under the new number with the new
        // password.
        assertEquals(guest, login.accounts.get("13900000001"));
        assertEquals("phone1", guest.pwd);
    }

    @Test
    public void visitorBindsANewAccountAndLogsInAgain() throws Exception {
        LoginRoutes.Account guest = login.addAccount("guest02", "g2pass");
        guest.visitor = true;
        login("guest02", "g2pass");
        tap(ball());
        tap(row("游客绑定"));
        tap(row("绑定账号"));
        type("请输入账号", "hero01");
        tap(row("下一步"));
        row("账号hero01可用，设置密码后绑定");
        // A three-character password is refused because it has fewer than six characters.
        type("设置密码（至少6位）", "123");
        tap(row("绑定"));
        toast("密码至少6位");
        type("设置密码（至少6位）", "hero99");
        tap(row("绑定"));
        tap("rsdk_common_message_confirm");
        assertTrue(results.contains("onLogoutSuccess"));
        // The guest account is now stored under the chosen name and is no longer a visitor.
        assertEquals(guest, login.accounts.get("hero01"));
        assertFalse(guest.visitor);
    }

    @Test
    public void associatedAccountsAreReleasedSettingAPasswordFirstThenWithItAndLogInAgain() throws Exception {
        // The account starts with no password and two associated third-party ids, so the first
        // release has to set a password.
        login.accounts.get("player01").pwdSet = false;
        routes.identity("player01").thirds.add("4");
        routes.identity("player01").thirds.add("7");
        login();
        tap(ball());
        tap(row("账号安全"));
        tap(row("关联账号"));
        tap(row("微信 解除关联"));
        row("该账号未设置密码，请先设置登录密码");
        type("设置密码（至少6位）", "new1");
        tap(row("解除关联"));
        toast("密码至少6位");
        type("设置密码（至少6位）", "newpass1");
        tap(row("解除关联"));
        // Releasing WeChat while no password exists stores the new password and reports success;
        // the second release, QQ, then asks for that password.
        row("解除关联成功，请重新登录游戏");
        assertEquals("newpass1", login.accounts.get("player01").pwd);

        tap(onPage("rsdk_fw_header_back_rl"));
        tap(row("账号安全"));
        tap(row("关联账号"));
        tap(row("QQ 解除关联"));
        row("解除关联后请使用账号和密码登录");
        type("登录密码", "wrong1");
        tap(row("解除关联"));
        toast("密码错误");
        type("登录密码", "newpass1");
        tap(row("解除关联"));
        tap(row("重新登录"));
        assertTrue(results.contains("onLogoutSuccess"));
        // After both releases and the forced re-login, no associated ids remain.
        assertTrue(routes.identity("player01").thirds.isEmpty());
    }

    @Test
    public void certificationPageSubmitsWhatTheGameThenReads() throws Exception {
        // Certification page support reads false before login and true after it.
        assertFalse(SJoyMSDK.getInstance().isCertificationPageSupported());
        login();
        assertTrue(SJoyMSDK.getInstance().isCertificationPageSupported());
        assertTrue(SJoyMSDK.getInstance().isCertificationInfoSupported());
        List<String> heard = new ArrayList<>();
        SJoyMSDK.getInstance().showCertificationPage(record(RSResultCallback.class, heard));
        waitFor("the form", () -> shown("rsdk_common_verify_name_et") != null);
        ((TextView) shown("rsdk_common_verify_name_et")).setText("张三");
        ((TextView) shown("rsdk_common_verify_id_et")).setText("110101199001011234");
        tap("rsdk_common_verify_submit_btn");
        // The page's result arrives after the form closes and carries the submitted name;
        // getVerifyUserInfo then reads the same identity, id number included, as the second entry.
        waitFor("the page's result", () -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).contains("real_name=张三"));
        SJoyMSDK.getInstance().getVerifyUserInfo(record(RSCertificationCallback.class, heard));
        waitFor("the info", () -> heard.size() == 2);
        assertTrue(heard.get(1), heard.get(1).startsWith("onSuccess") && heard.get(1).contains("id_number=110101199001011234"));
    }

    @Test
    public void identityVerifiedElsewhereIsReadFromItsZxbInfo() throws Exception {
        FloatRoutes.Identity id = routes.identity("player01");
        // With zxb set on the identity, the info read reports id_confirm=2, and the id page shows
        // the stored name and number.
        id.zxb = true;
        id.realName = "李四";
        id.idNumber = "110101198001011234";
        login();
        List<String> heard = new ArrayList<>();
        SJoyMSDK.getInstance().getCertificationInfo(record(RSResultCallback.class, heard));
        waitFor("the info", () -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("onSuccess") && heard.get(0).contains("id_confirm=2"));
        tap(ball());
        tap(row("实名认证"));
        waitFor("the id page", () -> String.valueOf(this.<TextView>onPage("rsdk_fw_id_state_tv").getText())
                .equals("已实名： 李四 110101198001011234"));
    }
}
