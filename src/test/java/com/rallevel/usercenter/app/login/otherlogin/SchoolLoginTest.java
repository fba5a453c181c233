/*
 * Follows a school-identity login end to end. The login screen's school entry opens the list of
 * authorised schools, and the second row opens that school's own login screen. There a student's
 * account and password are sent as one JSON data field, after which home is queued. The chain
 * rests on fixture ids: the second row carries auth02, whose info names school02.
 */
package com.rallevel.usercenter.app.login.otherlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.login.otherlogin.school.LoginSchoolActivity;

import org.junit.Test;

import java.time.Duration;

/** UC-03: signing in with a school's own identity. */
public class SchoolLoginTest extends UserCenterTestSupport {

    @Test
    public void schoolIdentityLoginOpensHome() {
        LoginActivity login = route("/user_center/loginActivity", null, LoginActivity.class);
        // Three seconds let the welcome picture fade and the form appear before the school entry
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((CheckBox) login.findViewById(R.id.accept)).setChecked(true);
        tap(login, R.id.rl_school);

        LoginSchoolActivity schools = startedActivity(LoginSchoolActivity.class);
        assertEquals("2", awaitRequest("newMobileAPI/SchoolAuthLogin/getAuthSchoolList").form().get("sourceType"));
        RecyclerView list = schools.findViewById(R.id.rv_list);
        // The school list fills only after getAuthSchoolList answers, so the test polls until both
        // rows exist.
        idleUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(schools).contains("北方交通学院"));
        list.getChildAt(1).performClick();

        OtherLoginActivity school = startedActivity(OtherLoginActivity.class);
        assertEquals("auth02", awaitRequest("newMobileAPI/SchoolAuthLogin/getSchoolAuthInfo").form().get("Id"));
        assertTrue(texts(school).contains("北方交通学院"));
        // role_stu picks the student role, which the request carries as userType 1.
        tap(school, R.id.role_stu);
        type(school, R.id.et_account, "bf2020");
        type(school, R.id.et_pwd, "pass2020");
        tap(school, R.id.login);

        // Unlike the password login, this route packs its fields into a JSON string under data.
        JsonObject data = JsonParser.parseString(
                awaitRequest("newMobileAPI/SchoolAuthLogin/schoolUserLogin").form().get("data")).getAsJsonObject();
        assertEquals("school02", data.get("schoolId").getAsString());
        assertEquals("bf2020", data.get("userName").getAsString());
        assertEquals("pass2020", data.get("userPwd").getAsString());
        assertEquals(1, data.get("userType").getAsInt());
        assertEquals("com.seltavex.ykt.MainActivity", nextStarted());
    }
}
