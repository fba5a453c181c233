/*
 * Exercises the sign-in routes reached from the login screen: account and password, the e-mail
 * code login opened by a long press, the missing-WeChat message, and the WeChat binding screen.
 * Each test opens its screen by route. For the login screen, the test first lets three seconds
 * pass so the welcome fade ends and the form is visible. A successful login is judged by the form
 * the server received and the home activity queued next. The password route is also judged by the
 * role and token stored in GlobalVariables.
 */
package com.rallevel.usercenter.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.login.loginx.LoginXFragment;
import com.rallevel.usercenter.wechat.WeChatLoginActivity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** The login screen that the program's start opens when nobody is signed in. */
public class LoginActivityTest extends UserCenterTestSupport {

    private LoginActivity open() {
        LoginActivity login = route("/user_center/loginActivity", null, LoginActivity.class);
        // the welcome picture fades, then the form fades in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return login;
    }

    /** Ticks the terms box; typing an account unticks it again. */
    private static void acceptTerms(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.accept)).setChecked(true);
    }

    /** UC-01: account and password, terms accepted: the platform signs the teacher in and home opens. */
    @Test
    public void passwordLoginOpensHome() {
        LoginActivity login = open();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
        type(login, R.id.et_account, "teacher01");
        type(login, R.id.et_pwd, "secret1");
        // The box is ticked after the typing above, because typing would clear it.
        acceptTerms(login);

        tap(login, R.id.btn_login);

        Map<String, String> form = awaitRequest("newMobileAPI/MobileLogin/newSignIn").form();
        assertEquals("teacher01", form.get("userName"));
        assertEquals("secret1", form.get("userPwd"));
        // appVersion and sourceType are added by the app itself, not typed. The value 2 is the
        // same sourceType the other user-centre requests send.
        assertEquals("2.8.43", form.get("appVersion"));
        assertEquals("2", form.get("sourceType"));
        assertEquals("com.seltavex.ykt.MainActivity", nextStarted());
        // Role 0 and token-tea come from the server's fixture answer for this account.
        assertEquals(0, GlobalVariables.getRole());
        assertEquals("token-tea", GlobalVariables.getToken());
        assertTrue(login.isFinishing());
    }

    /** Without the terms ticked nothing is sent. */
    @Test
    public void loginWaitsForTheTerms() {
        LoginActivity login = open();
        type(login, R.id.et_account, "teacher01");
        type(login, R.id.et_pwd, "secret1");

        tap(login, R.id.btn_login);

        assertEquals("请先阅读《用户服务协议》和《隐私协议》,并勾选", toast());
        // The recorded request list is empty: the terms check stops the login before any request
        // at all is made.
        assertTrue(server.requests().isEmpty());
    }

    /** UC-02: with the password shown, a long press on Login opens the e-mail code login, which needs a school. */
    @Test
    public void emailCodeLoginFromLongPress() {
        LoginActivity login = open();
        acceptTerms(login);
        // The eye icon first shows the password; the long press below opens the e-mail code screen
        // in that state.
        tap(login, R.id.iv_cipher_eye);
        login.findViewById(R.id.btn_login).performLongClick();
        ContainerActivity screen = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(screen) instanceof LoginXFragment);
        type(screen, R.id.edit_username, "student01");
        type(screen, R.id.edit_email, "student01@example.com");
        type(screen, R.id.verificationCode, "5821");
        tap(screen, R.id.login);
        // This first attempt has every field typed but no school, so it stops with a toast and
        // sends no emailLogin request.
        assertEquals("请选择学校", toast());
        assertNull(server.last("newmobileapi/EmailLogin/emailLogin"));

        // the school search screen answers with the chosen school
        Intent school = new Intent().putExtra("ykt_id", "school01").putExtra("ykt_name", "示范职业学院");
        // This event is what the school search screen posts. Its key, request code and the ykt_id
        // and ykt_name extras are the ones the e-mail screen reads, as the schoolId sent below
        // shows.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_result");
        event.setRequestCode(0x1212);
        event.setObj(school);
        EventBus.getDefault().post(event);
        // Idling runs whatever handling the event posted to the main looper before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        tap(screen, R.id.login);

        Map<String, String> form = awaitRequest("newmobileapi/EmailLogin/emailLogin").form();
        assertEquals("school01", form.get("schoolId"));
        assertEquals("student01", form.get("userName"));
        assertEquals("student01@example.com", form.get("email"));
        assertEquals("5821", form.get("verCode"));
        assertEquals("com.seltavex.ykt.MainActivity", nextStarted());
        // The e-mail route signs in a student, role 1, unlike the teacher of the password route.
        assertEquals(1, GlobalVariables.getRole());
    }

    /** UC-04: no WeChat app on the phone: the WeChat icon says so and signs nobody in. */
    @Test
    public void weChatLoginNeedsTheWeChatApp() {
        LoginActivity login = open();
        acceptTerms(login);

        // The test device has no WeChat app installed, so the icon only shows a toast.
        tap(login, R.id.iv_we_chat);

        assertEquals("您手机尚未安装微信，请安装后再登录", toast());
        assertTrue(server.requests().isEmpty());
    }

    /** UC-04: the binding screen that WeChat's answer opens binds the account and opens home. */
    @Test
    public void weChatBindingScreenBindsTheAccount() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("unionid", "wx-union-1");
        extras.putString("nickname", "小李");
        WeChatLoginActivity wechat = route("/user_center/WeChatLoginActivity", extras, WeChatLoginActivity.class);
        assertTrue(texts(wechat).contains("小李"));

        // The bind icon shows the account form; the account fields typed next are sent along with
        // the WeChat identity from the route's extras.
        tap(wechat, R.id.iv_account_bind);
        type(wechat, R.id.et_account, "teacher01");
        type(wechat, R.id.et_pwd, "secret1");
        tap(wechat, R.id.btn_login);

        Map<String, String> form = awaitRequest("newmobileapi/wachatlogin/bindingWaChat").form();
        assertEquals("teacher01", form.get("userName"));
        assertEquals("secret1", form.get("userPwd"));
        // unionid and nickname from the extras are sent as weChatUnionId and weChatName.
        assertEquals("wx-union-1", form.get("weChatUnionId"));
        assertEquals("小李", form.get("weChatName"));
        assertEquals("com.seltavex.ykt.MainActivity", nextStarted());
    }
}
