package com.rallevel.usercenter.app.register.judgeschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.register.register.RegisterFragment;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** UC-08: registering a teacher account from the login screen. */
public class RegisterTest extends UserCenterTestSupport {

    @Test
    public void teacherRegistersAndReturnsToLogin() {
        LoginActivity login = route("/user_center/loginActivity", null, LoginActivity.class);
        // Advances the main looper by three seconds so that work the login screen has delayed runs
        // before the checkbox and the register link are touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((CheckBox) login.findViewById(R.id.accept)).setChecked(true);
        // The terms checkbox is ticked first, which is the state in which the register link opens
        // the identity screen.
        tap(login, R.id.tv_register);

        // The identity screen is a ContainerActivity, and the JudgeSchoolFragment inside it is
        // read back so that its wheel and title can be used directly.
        ContainerActivity judge = startedActivity(ContainerActivity.class);
        JudgeSchoolFragment identity = (JudgeSchoolFragment) fragmentOf(judge);
        // Opening the screen loads the provinces first, then asks for the cities of the first
        // province, which the assertion checks.
        awaitRequest("newmobileapi/registereduser/getProvince");
        assertEquals("北京市", awaitRequest("newmobileapi/registereduser/getCity").form().get("province"));

        // identity: the wheel's first entry, 教师
        tap(judge, R.id.tv_select_role);
        // Lets the picker dialog lay out before its title and wheel are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("选择身份类型", identity.titleView.getText().toString());
        // Selects the wheel's first entry and confirms it through the dialog's own button, as a
        // tap would.
        identity.wheelView.setCurrentItem(0);
        identity.wheelView.getRootView().findViewById(R.id.confirm).performClick();
        assertTrue(texts(judge).contains("教师"));

        // the school search screen answers with the chosen school
        MessageEvent school = new MessageEvent();
        // The key and the request code set the event apart from other bus messages, and the Intent
        // carries the school's id and name as the search screen would return them.
        school.setKey("ykt_result");
        school.setRequestCode(0x1212);
        school.setObj(new Intent().putExtra("ykt_id", "school01").putExtra("ykt_name", "示范职业学院"));
        EventBus.getDefault().post(school);
        // Choosing a school sends its id at once, before the number and name are typed.
        assertEquals("school01", awaitRequest("newmobileapi/registereduser/selectSchool").form().get("schoolId"));
        type(judge, R.id.et_stuId, "T2020001");
        type(judge, R.id.et_user_name, "李老师");
        tap(judge, R.id.bu_next_step);

        // The next-step tap first checks the typed staff number, with the same type value that the
        // final form carries, and only then opens the account screen.
        Map<String, String> check = awaitRequest("newmobileapi/registereduser/checkUserNum").form();
        assertEquals("T2020001", check.get("userNum"));
        assertEquals("2", check.get("type"));
        ContainerActivity register = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(register) instanceof RegisterFragment);
        type(register, R.id.et_user_id, "teacher01x");
        type(register, R.id.et_pwd, "abc12345");
        type(register, R.id.et_re_pwd, "abc12345");
        type(register, R.id.et_emil, "teacher01x@example.com");
        type(register, R.id.et_phone, "13800000004");
        type(register, R.id.random_code, "8888");
        type(register, R.id.et_validcode, "666666");
        ((CheckBox) register.findViewById(R.id.cb_service_detail)).setChecked(true);
        tap(register, R.id.tv_register);

        Map<String, String> form = awaitRequest("newmobileapi/registereduser/registeredUser").form();
        assertEquals("school01", form.get("schoolId"));
        assertEquals("teacher01x", form.get("userName"));
        assertEquals("T2020001", form.get("employeeNumber"));
        assertEquals("李老师", form.get("disPlayName"));
        // Neither sex nor nationality is typed anywhere in this flow, so these two values come
        // from the form's defaults.
        assertEquals("男", form.get("sex"));
        assertEquals("abc12345", form.get("pwd"));
        assertEquals("13800000004", form.get("mobile"));
        assertEquals("666666", form.get("smsCode"));
        assertEquals("2", form.get("type"));
        assertEquals("teacher01x@example.com", form.get("email"));
        assertEquals("86", form.get("nationality"));
        // On success a toast is shown and the login activity is started again.
        assertEquals("注册成功", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
