/*
 * Runs GlobalVariables against Robolectric's real preferences, with an application class whose
 * module setup does nothing. One test stores a full user and checks the token in the preferences
 * file itself, then removes the token and the unnecessary fields and checks that only name and
 * password remain. The other sets a name and password with no user stored and checks that
 * getLocalUserInfo builds a user from them.
 */
package com.seltavex.compentservice.constant.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The signed-in user lives in the app's preferences: what login stores is there for the next
 * start, and logout drops the session but keeps the name for the login form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalVariablesTest.App.class)
public class GlobalVariablesTest {

    /**
     * Empty module hooks keep BaseApplication's start from running any module setup in the test.
     */
    public static class App extends BaseApplication {
        @Override
        public void initModuleApp(Application application) {
        }

        @Override
        public void initModuleData(Application application) {
        }
    }

    /**
     * A user with every field login would set, so the test can tell kept fields from dropped ones.
     */
    private static UserEntity student() {
        UserEntity entity = new UserEntity();
        entity.setUserId("u-42");
        entity.setUserName("stu01");
        entity.setDisplayName("李雷");
        entity.setSchoolId("s-7");
        entity.setNewToken("tok-1");
        entity.setPassword("abc12345");
        return entity;
    }

    @Test
    public void loginIsKeptInPreferencesAndLogoutKeepsOnlyTheName() {
        GlobalVariables.setLoginRole(1);
        GlobalVariables.setRole(1);
        GlobalVariables.setLocalUserInfo(student());

        // What the next start reads: the preferences file itself.
        Context context = RuntimeEnvironment.getApplication();
        // Read straight from the "ykt_global" file under key "token", as a fresh start would read
        // it, not through GlobalVariables.
        assertEquals("tok-1", context.getSharedPreferences("ykt_global", Context.MODE_PRIVATE).getString("token", ""));
        assertEquals(1, GlobalVariables.getLoginRole());
        assertEquals("u-42", Constant.getUserId());
        assertEquals("s-7", GlobalVariables.getSchoolId());
        assertEquals("李雷", GlobalVariables.getLocalUserInfo().getDisplayName());

        // Token first, then the rest; the login role reads -1 and the user id reads empty
        // afterwards.
        GlobalVariables.removeToken();
        GlobalVariables.removeUnnecessary();

        assertTrue(GlobalVariables.getToken().isEmpty());
        assertEquals(-1, GlobalVariables.getLoginRole());
        assertEquals("", GlobalVariables.getUserId());
        UserEntity remembered = GlobalVariables.getLocalUserInfo();
        assertNotNull(remembered);
        // Name and password survive logout so the login form can be refilled.
        assertEquals("stu01", remembered.getUserName());
        assertEquals("abc12345", remembered.getPassword());
    }

    @Test
    public void externalLinkLoginFillsTheStoredUserForTheLoginForm() {
        // SplashActivity's LoginType 0 link: no user stored yet.
        GlobalVariables.setUserName("link-user");
        GlobalVariables.setUserPassword("pw123456");

        // With no stored user, a user object is still returned and carries the name just set.
        UserEntity entity = GlobalVariables.getLocalUserInfo();
        assertEquals("link-user", entity.getUserName());
        assertEquals("pw123456", GlobalVariables.getUserPassword());
    }
}
