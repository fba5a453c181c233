/*
 * Each test signs in against a fixture folder whose newSignIn answer asks for more than a
 * password. It then completes the screen the login opens and checks the request that screen sends.
 * login switches the shared folder field and restarts the server before routing to the login
 * screen, so the chosen answers decide which follow-up appears. The account and password typed at
 * login, teacher01 and old12345, reappear in the follow-up forms.
 */
package com.rallevel.usercenter.app.pwdregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.pwdregister.bindaccount.BindAccountFragment;
import com.rallevel.usercenter.app.pwdregister.bindphone.BindPhoneFragment;
import com.rallevel.usercenter.app.pwdregister.selectusername.SelectUserNameActivity;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** What the login screen opens when the platform's answer asks for more than a password. */
public class LoginFollowUpTest extends UserCenterTestSupport {

    private String folder = "usercenter";

    @Override
    protected String fixtures() {
        return folder;
    }

    private void login(String answers) throws Exception {
        folder = "usercenter/" + answers;
        stopServer();
        startServer();
        LoginActivity login = route("/user_center/loginActivity", null, LoginActivity.class);
        // Advances the main looper's clock by three seconds so tasks the login screen delays have
        // run before typing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        type(login, R.id.et_account, "teacher01");
        type(login, R.id.et_pwd, "old12345");
        ((CheckBox) login.findViewById(R.id.accept)).setChecked(true);
        tap(login, R.id.btn_login);
        // Waiting for the sign-in request means the follow-up screen has been started by the time
        // the test looks for it.
        awaitRequest("newMobileAPI/MobileLogin/newSignIn");
    }

    /** UC-05: code 2 asks for a new password; school, name, new password, phone and SMS code set it. */
    @Test
    public void serverDemandedPasswordIsSet() throws Exception {
        login("login-newpwd");
        ContainerActivity screen = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(screen) instanceof BindAccountFragment);
        assertEquals("您的密码已过期，请设置新密码", sweetDialog().getContentText().toString());
        // The expiry dialog is dismissed so that later taps reach the form beneath it.
        sweetDialog().dismiss();

        // Posting this ykt_result event hands the screen school01 and its name; the schoolId in
        // the form below shows the screen took it.
        MessageEvent school = new MessageEvent();
        school.setKey("ykt_result");
        school.setRequestCode(4626);
        school.setObj(new Intent().putExtra("ykt_id", "school01").putExtra("ykt_name", "示范职业学院"));
        EventBus.getDefault().post(school);
        type(screen, R.id.et_user_name, "李老师");
        type(screen, R.id.et_pwd, "newpass88");
        type(screen, R.id.et_re_pwd, "newpass88");
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_validcode, "246810");
        tap(screen, R.id.tv_reset);

        Map<String, String> form = awaitRequest("newmobileapi/mobilelogin/updatePassword").form();
        assertEquals("school01", form.get("schoolId"));
        // userName and oldPwd are the account and password typed on the login screen, carried into
        // this form.
        assertEquals("teacher01", form.get("userName"));
        assertEquals("李老师", form.get("displayName"));
        assertEquals("old12345", form.get("oldPwd"));
        assertEquals("newpass88", form.get("newPwd"));
        assertEquals("13800000001", form.get("mobile"));
        assertEquals("246810", form.get("smsCode"));
        assertEquals("密码更改成功,可前往登录", toast());
        assertTrue(screen.isFinishing());
    }

    /** UC-06: an account without a mobile number binds one before it may sign in. */
    @Test
    public void accountWithoutPhoneBindsOne() throws Exception {
        login("login-nophone");
        ContainerActivity screen = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(screen) instanceof BindPhoneFragment);

        type(screen, R.id.et_phone, "13800000002");
        type(screen, R.id.et_validcode, "135790");
        tap(screen, R.id.tv_reset);

        Map<String, String> form = awaitRequest("newmobileapi/mobilelogin/updateMobile").form();
        assertEquals("tea001", form.get("userId"));
        assertEquals("13800000002", form.get("mobile"));
        assertEquals("135790", form.get("smsCode"));
        // No country was picked, so the number goes with 86; the country test shows a pick
        // changing this.
        assertEquals("86", form.get("nationality"));
        assertEquals("绑定成功", toast());
        assertTrue(screen.isFinishing());
    }

    /** UC-07: two accounts share the person: the user keeps one username. */
    @Test
    public void duplicateAccountsKeepOneUsername() throws Exception {
        login("login-merge");
        SelectUserNameActivity select = startedActivity(SelectUserNameActivity.class);
        // The merge answer lists t0001 as the second username.
        assertTrue(texts(select).contains("t0001"));

        // Choosing the second button makes t0001 the selectUserName sent below.
        tap(select, R.id.bt_second_username);
        type(select, R.id.et_phone, "13800000003");
        type(select, R.id.et_validcode, "112233");
        tap(select, R.id.bt_username_submit);
        // Submitting asks for confirmation before the request is sent.
        confirmDialog();

        Map<String, String> form = awaitRequest("newmobileapi/mobilelogin/saveSelectUserName").form();
        assertEquals("teacher01", form.get("userName"));
        assertEquals("t0001", form.get("secondUserName"));
        assertEquals("t0001", form.get("selectUserName"));
        // The login password goes along as pwd.
        assertEquals("old12345", form.get("pwd"));
        assertEquals("13800000003", form.get("mobile"));
        assertEquals("112233", form.get("smsCode"));
        assertTrue(select.isFinishing());
    }
}
