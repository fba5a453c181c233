/*
 * Walks the forgotten-password flow for a phone number that has several accounts, through its
 * start, same-name and end screens. Each screen is the activity that the step before it started,
 * and each tap is checked against the form of the request it sends. Values typed on the first
 * screen, the mobile number and the verification code, must reach the last request unchanged.
 */
package com.rallevel.usercenter.app.repassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.repassword.ResetPasswordEnd.ResetPasswordEndFragment;
import com.rallevel.usercenter.app.repassword.ResetPasswordSameName.ResetPasswordSameNameFragment;
import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** UC-10: a forgotten password, for a number that several accounts share. */
public class ResetPasswordTest extends UserCenterTestSupport {

    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = route("/user_center/loginActivity", null, LoginActivity.class);
        // Lets delayed work on the login screen finish before the forgot link is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(login, R.id.tv_forget);

        ContainerActivity start = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(start) instanceof ResetPasswordStartFragment);
        type(start, R.id.et_phone, "13800000005");
        type(start, R.id.random_code, "7777");
        type(start, R.id.et_validcode, "975310");
        // Sends the number and the code; the toast about several linked accounts is what leads to
        // the same-name screen instead of straight to the end screen.
        tap(start, R.id.next_text);
        Map<String, String> fill = awaitRequest("newmobileapi/mobilelogin/checkFillcodeInfo").form();
        assertEquals("13800000005", fill.get("mobile"));
        assertEquals("975310", fill.get("verifyCode"));
        assertEquals("该手机号关联了多个账号", toast());

        ContainerActivity same = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(same) instanceof ResetPasswordSameNameFragment);
        type(same, R.id.display_name_same, "李老师");
        type(same, R.id.user_name_same, "teacher01");
        tap(same, R.id.next_text);
        // The same-name check pairs the earlier mobile number with the display name that was just
        // typed.
        Map<String, String> who = awaitRequest("newmobileapi/mobilelogin/checkSameMobileUser").form();
        assertEquals("13800000005", who.get("mobile"));
        assertEquals("李老师", who.get("displayName"));

        ContainerActivity end = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(end) instanceof ResetPasswordEndFragment);
        type(end, R.id.et_new_password, "fresh2024");
        type(end, R.id.et_confirm_password, "fresh2024");
        tap(end, R.id.sumbit_new_password);
        // userId is never typed in this flow, so it reaches the final form from an earlier answer;
        // userName is the one typed on the same-name screen.
        Map<String, String> form = awaitRequest("newmobileapi/mobilelogin/checkNewPassword").form();
        assertEquals("tea001", form.get("userId"));
        assertEquals("fresh2024", form.get("pwd"));
        assertEquals("teacher01", form.get("userName"));
        assertEquals("13800000005", form.get("mobile"));
        // The verification code from the first screen is sent again with the new password.
        assertEquals("975310", form.get("verifyCode"));
        assertEquals("密码重置成功！", toast());
        // A success toast is shown, and the end screen finishes itself.
        assertTrue(end.isFinishing());
    }
}
