/*
 * Opens the password reset fragment in a container, stores a session cookie as if the captcha
 * image had set it, types phone and captcha answer, and taps the send button. Then it checks the
 * posted form, that the cookie header carries the captcha's session, the toast, the disabled
 * button and that no SMS cookie was kept.
 */
package com.seltavex.compentservice.commonInterface.smscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.utils.CookieSp;

import org.junit.Test;

import java.util.Map;

import standin.server.ApiServer;

/** APP-11: the password reset screen asks for an SMS code with the captcha's answer and session. */
public class SmsCodeTest extends UserCenterTestSupport {

    @Override
    protected String fixtures() {
        return "compentservice/sms";
    }

    @Test
    public void codeIsSentWithTheCaptchaSession() {
        ContainerActivity reset = container(ResetPasswordStartFragment.class, null);
        // the session that the captcha picture opened
        CookieSp.createFile();
        CookieSp.put("SESSION=captcha01");
        type(reset, R.id.et_phone, "13800000006");
        type(reset, R.id.random_code, "4321");
        tap(reset, R.id.tv_get_valid_code);

        ApiServer.Request request = awaitRequest("newmobileapi/RegisteredUser/checkCodeAndSendMessage");
        Map<String, String> form = request.form();
        assertEquals("4321", form.get("verifyCode"));
        assertEquals("13800000006", form.get("mobile"));
        // Nationality 86 is sent though never typed, so it comes from the screen's default.
        assertEquals("86", form.get("nationality"));
        assertEquals("SESSION=captcha01", request.headers.get("cookie"));
        assertEquals("验证码已发送，请注意查收", toast());
        // After a successful send the button stays disabled, so the code cannot be requested again
        // at once.
        assertFalse(reset.findViewById(R.id.tv_get_valid_code).isEnabled());
        // The SMS cookie in GlobalVariables stays empty, since the request relied on the captcha
        // session instead.
        assertTrue(GlobalVariables.getSmsCookie().isEmpty());
    }
}
