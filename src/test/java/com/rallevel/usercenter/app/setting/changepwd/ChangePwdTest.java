/*
 * Checks the change-password screen after a sign-in: a matching pair of new passwords is sent and
 * saved locally, and a pair that differs is refused.
 */
package com.rallevel.usercenter.app.setting.changepwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.seltavex.compentservice.constant.sp.GlobalVariables;

import org.junit.Test;

import java.util.Map;

/** UC-14: changing the password on /user_center/ChangePwdActivity (Utility xgmm, the weak-password reminder). */
public class ChangePwdTest extends UserCenterTestSupport {

    @Test
    public void passwordIsChanged() {
        // Signs in first because the request carries the signed-in user's id.
        signIn(0);
        ChangePwdActivity screen = route("/user_center/ChangePwdActivity", null, ChangePwdActivity.class);
        type(screen, R.id.et_current_pwd, "old12345");
        type(screen, R.id.et_new_pwd, "newpass88");
        type(screen, R.id.et_re_pwd, "newpass88");
        tap(screen, R.id.btn_confirm);

        Map<String, String> form = awaitRequest("newmobileapi/mobilelogin/editPassword").form();
        assertEquals("tea001", form.get("userId"));
        assertEquals("old12345", form.get("oldPassword"));
        assertEquals("newpass88", form.get("newPassword"));
        // After the server answers, the new password replaces the stored one in the local user
        // info.
        assertEquals("newpass88", GlobalVariables.getLocalUserInfo().getPassword());
        assertTrue(screen.isFinishing());
    }

    /** The two new passwords must agree. */
    @Test
    public void differingNewPasswordsAreRefused() {
        signIn(0);
        ChangePwdActivity screen = route("/user_center/ChangePwdActivity", null, ChangePwdActivity.class);
        type(screen, R.id.et_current_pwd, "old12345");
        type(screen, R.id.et_new_pwd, "newpass88");
        type(screen, R.id.et_re_pwd, "newpass89");
        tap(screen, R.id.btn_confirm);
        // The mismatch is caught on the screen itself, so only a toast is checked and no request
        // is awaited.
        assertEquals("两次输入的新密码不一致", toast());
    }
}
