/*
 * Opens the ZJY profile screen through its router path with an isOpenUpZjy answer in the extras,
 * then fills the typed fields and checks the form sent to teaPerfectUserInfo. That form mixes
 * three sources: the bean's staff number and mobile, the signed-in teacher's id and name, and the
 * typed e-mail and QQ. The second test opens the screen with no answer at all.
 */
package com.rallevel.usercenter.app.openzjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyBean;

import org.junit.Test;

import java.util.Map;

/**
 * UC-32: a teacher completes the profile that opening ZJY needs: the teaching space opens
 * /user_center/OpenZjyActivity with the isOpenUpZjy answer.
 */
public class OpenZjyTest extends UserCenterTestSupport {

    @Test
    public void teacherProfileIsCompleted() {
        signIn(0);
        IsOpenZjyBean answer = new IsOpenZjyBean();
        answer.setIsNeedPerfect(1);
        answer.setEmployeeNumber("T2020001");
        answer.setUserMobile("13800000001");
        Bundle extras = new Bundle();
        // The bean travels as a Parcelable under IsOpenZjyBean.TAG, which supplies the staff
        // number and mobile shown and sent.
        extras.putParcelable(IsOpenZjyBean.TAG, answer);
        OpenZjyActivity screen = route("/user_center/OpenZjyActivity", extras, OpenZjyActivity.class);
        String shown = texts(screen);
        assertTrue(shown.contains("开通职教云"));
        assertTrue(shown.contains("李老师"));
        assertTrue(shown.contains("13800000001"));

        type(screen, R.id.tv_email, "li@example.com");
        type(screen, R.id.tv_qq, "10001");
        tap(screen, R.id.btn_confirm);

        Map<String, String> form = awaitRequest("newmobileapi/registereduser/teaPerfectUserInfo").form();
        assertEquals("T2020001", form.get("employeeNumber"));
        assertEquals("tea001", form.get("userId"));
        assertEquals("李老师", form.get("disPlayName"));
        assertEquals("13800000001", form.get("mobile"));
        assertEquals("li@example.com", form.get("email"));
        assertEquals("10001", form.get("userQQ"));
        // After the answer to the request arrives, the screen closes itself.
        assertTrue(screen.isFinishing());
    }

    /** Without a staff number nothing is sent. */
    @Test
    public void staffNumberIsRequired() {
        signIn(0);
        // Null extras leave no staff number, so confirming must stop at the prompt toast.
        OpenZjyActivity screen = route("/user_center/OpenZjyActivity", null, OpenZjyActivity.class);
        tap(screen, R.id.btn_confirm);
        assertEquals("请输入工号", toast());
    }
}
