/*
 * Tests the Me tab as a home screen would host it. The fragment comes from the user-centre service
 * through ServiceFactory and is added to a bare AppCompatActivity, and taps on its entries are
 * followed into the ContainerActivity screens they open. Each test checks the requests sent, the
 * texts, toasts and dialogs shown, and the sign-in state left in GlobalVariables. Answers come
 * from the usercenter fixture folder; a test can switch to a subfolder, which restarts the server
 * so later requests get that folder's answers.
 */
package com.rallevel.usercenter.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.cancellation.CancellationFragment;
import com.rallevel.usercenter.app.cancellation.status.CancellationStatusFragment;
import com.rallevel.usercenter.app.download.MyDownloadFragment;
import com.rallevel.usercenter.app.help.HelpFragment;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.setting.SettingFragment;
import com.rallevel.usercenter.app.weixin.WeiXinFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** The Me tab, as the home screen gets it from the user centre's service, and what it opens. */
public class MineTabTest extends UserCenterTestSupport {

    /**
     * The fixture folder the server answers from. JUnit builds a new test instance for each test
     * method, so a change made by answersFrom lasts only for that test.
     */
    private String folder = "usercenter";

    /**
     * Returns the field rather than a constant, so the folder can change after construction.
     */
    @Override
    protected String fixtures() {
        return folder;
    }

    /**
     * Sets the folder first and then restarts the server, so every later request is answered from
     * usercenter/<sub>. The tests that use it call it before meTab.
     */
    private void answersFrom(String sub) throws Exception {
        folder = "usercenter/" + sub;
        stopServer();
        startServer();
    }

    /** The fragment of the home screen's third tab, shown. */
    private static AppCompatActivity meTab(int role) {
        // Role 0 is the teacher and role 1 the student, as the entries each one sees in the tests
        // below show.
        signIn(role);
        // A packaged asset is set as the avatar, so the profile image loads without the network.
        GlobalVariables.setUserAvatar("file:///android_asset/avatar.png");
        // newMineFragment is called with a null argument. commitNow attaches the fragment and
        // creates its view before the looper is idled.
        Fragment mine = ServiceFactory.getInstance().getUserCenterService().newMineFragment(null);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** UC-11: a teacher sees the profile card and the teacher's entries, no messages. */
    @Test
    public void teacherSeesProfileAndEntries() {
        AppCompatActivity home = meTab(0);
        String shown = texts(home);
        assertTrue(shown.contains("姓   名：李老师"));
        assertTrue(shown.contains("用户名：teacher01"));
        assertTrue(shown.contains("学   校：示范职业学院"));
        assertTrue(shown.contains("个人统计"));
        assertTrue(shown.contains("我的微课"));
        // The message entry is GONE for the teacher, while the student test below finds it
        // VISIBLE.
        assertEquals(View.GONE, home.findViewById(R.id.ll_fme_message).getVisibility());
    }

    /** A student has messages, and no statistics, uploads or micro-lessons. */
    @Test
    public void studentSeesMessagesInsteadOfTeachingEntries() {
        AppCompatActivity home = meTab(1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_fme_message).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_fme_personal_statistics).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_mine_microlesson).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_fme_upload).getVisibility());
    }

    /** UC-15 and UC-16: settings ask for the account's status, then the cancellation is requested. */
    @Test
    public void settingsLeadToAccountCancellation() {
        AppCompatActivity home = meTab(0);
        tap(home, R.id.ll_fme_setting);
        ContainerActivity settings = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(settings) instanceof SettingFragment);
        tap(settings, R.id.rl_cancellation);
        // The status answer decides the next screen: the default fixtures lead to the cancellation
        // form, while cancel-pending leads to the status page.
        assertEquals("2", awaitRequest("newmobileapi/RegisteredUser/getUserStatus").form().get("SourceType"));

        ContainerActivity cancel = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(cancel) instanceof CancellationFragment);
        String shown = texts(cancel);
        assertTrue(shown.contains("T2020001"));
        assertTrue(shown.contains("13800000001"));
        type(cancel, R.id.input_valid_code, "424242");
        tap(cancel, R.id.tv_cancellation);
        // The first tap is refused because the reminder checkbox is unchecked. Ticking it lets the
        // second tap reach the confirm dialog.
        assertEquals("请先阅读《注销提醒》", toast());
        ((android.widget.CheckBox) cancel.findViewById(R.id.checkbox)).setChecked(true);
        tap(cancel, R.id.tv_cancellation);
        assertEquals("注销账号后可于7日内取消，注销成功将不能找回!", sweetDialog().getContentText().toString());
        confirmDialog();

        // The code typed earlier is sent as smsCode only after the dialog is confirmed.
        assertEquals("424242", awaitRequest("newmobileapi/RegisteredUser/saveUserLogout").form().get("smsCode"));
        assertEquals("注销申请已提交", toast());
        assertTrue(cancel.isFinishing());
    }

    /** UC-17: a pending cancellation shows the days left and can be withdrawn. */
    @Test
    public void pendingCancellationIsWithdrawn() throws Exception {
        answersFrom("cancel-pending");
        AppCompatActivity home = meTab(0);
        tap(home, R.id.ll_fme_setting);
        ContainerActivity settings = startedActivity(ContainerActivity.class);
        tap(settings, R.id.rl_cancellation);
        awaitRequest("newmobileapi/RegisteredUser/getUserStatus");

        ContainerActivity status = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(status) instanceof CancellationStatusFragment);
        assertTrue(texts(status).contains("您于2024-05-01 10:00注销该账号"));
        assertTrue(texts(status).contains("5"));
        tap(status, R.id.tv_cancellation);

        assertEquals("2", awaitRequest("newmobileapi/RegisteredUser/removeUserLogout").form().get("SourceType"));
        assertEquals("已取消注销", toast());
        assertTrue(status.isFinishing());
    }

    /** UC-18: logging out asks first, tells the platform, clears the sign-in and opens login. */
    @Test
    public void logoutReturnsToLogin() {
        AppCompatActivity home = meTab(0);
        // A password is stored first, so the test can see logout clear it.
        GlobalVariables.setUserPassword("pw123456");
        tap(home, R.id.ll_fme_logout);
        assertEquals("退出登录", sweetDialog().getTitleText());
        confirmDialog();

        assertEquals("tea001", awaitRequest("newmobileapi/mobilelogin/loginOut").form().get("userId"));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // Logout leaves the token and the password as empty strings, not null.
        assertEquals("", GlobalVariables.getToken());
        assertEquals("", GlobalVariables.getUserPassword());
    }

    /** UC-23: help shows the help centre's pages. */
    @Test
    public void helpShowsTheHelpCentre() {
        AppCompatActivity home = meTab(0);
        tap(home, R.id.ll_fme_helping);
        ContainerActivity help = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(help) instanceof HelpFragment);
        assertTrue(texts(help).contains("帮助"));
        WebView page = help.findViewById(R.id.web_view);
        // The WebView's shadow records the last URL loaded, which must be the fragment's HELP_URL.
        assertEquals(HelpFragment.HELP_URL, shadowOf(page).getLastLoadedUrl());
    }

    /** UC-24: my downloads lists the downloads that OkDownload has finished. */
    @Test
    public void downloadsListTheFinishedDownloads() {
        // what a finished micro-lesson download leaves in OkDownload's records
        com.lzy.okgo.model.Progress finished = new com.lzy.okgo.model.Progress();
        // Only the tag, file name and FINISH status are filled in. The record is written before
        // the Me tab opens, so the downloads screen finds it when it reads the records.
        finished.tag = "http://127.0.0.1/microl/uc24.mp4";
        finished.fileName = "数列的极限.mp4";
        finished.status = com.lzy.okgo.model.Progress.FINISH;
        com.lzy.okgo.db.DownloadManager.getInstance().replace(finished);
        AppCompatActivity home = meTab(0);
        tap(home, R.id.ll_fme_download);
        ContainerActivity downloads = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(downloads) instanceof MyDownloadFragment);
        assertTrue(texts(downloads).contains("我的下载"));
        assertTrue(texts(downloads).contains("数列的极限.mp4"));
        assertTrue(texts(downloads).contains("已下载"));
    }

    /** UC-25 and APP-16: personal statistics first asks whether ZJY is opened for the teacher. */
    @Test
    public void statisticsCheckThatZjyIsOpened() {
        AppCompatActivity home = meTab(0);
        // The flag is cleared after the tab opens, so the tap has to ask the platform, and the
        // answer sets the flag back to true.
        GlobalVariables.setIsOpenZjy(false);
        tap(home, R.id.ll_fme_personal_statistics);
        assertEquals("tea001", awaitRequest("newmobileapi/mobilelogin/isOpenUpZjy").form().get("userId"));
        assertTrue(GlobalVariables.isOpenZjy());
    }

    /** UC-26: an unbound account is offered binding, which needs the WeChat app. */
    @Test
    public void bindingWeChatNeedsTheWeChatApp() {
        AppCompatActivity home = meTab(0);
        tap(home, R.id.ll_fme_weixin);
        // The default fixtures answer that the account is unbound, so a binding dialog appears.
        // Confirming it ends in the toast, because no WeChat app is installed on the test device.
        assertEquals("tea001", awaitRequest("newmobileapi/wachatlogin/isBindingWeChat").form().get("userId"));
        assertEquals("绑定微信", sweetDialog().getTitleText());
        confirmDialog();
        assertEquals("您手机尚未安装微信，请安装后再登录", toast());
    }

    /** UC-27: a bound account opens the WeChat page, which unbinds it. */
    @Test
    public void boundWeChatIsUnbound() throws Exception {
        // With the wechat-bound answers, the same tap opens WeiXinFragment instead of the dialog.
        answersFrom("wechat-bound");
        AppCompatActivity home = meTab(0);
        tap(home, R.id.ll_fme_weixin);
        awaitRequest("newmobileapi/wachatlogin/isBindingWeChat");
        ContainerActivity weixin = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(weixin) instanceof WeiXinFragment);
        tap(weixin, R.id.unbinding);
        confirmDialog();

        assertEquals("tea001", awaitRequest("newmobileapi/wachatlogin/unbindWechat").form().get("userId"));
        // Confirming the unbind request finishes the WeChat page.
        assertTrue(weixin.isFinishing());
    }
}
