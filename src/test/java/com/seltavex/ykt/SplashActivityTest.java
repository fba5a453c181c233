/*
 * Drives SplashActivity through the shared Robolectric base, with the server answering from the
 * "shell" fixtures. The tests check each branch of a start: the first-run terms dialog, agreeing
 * to it or declining it, the version check and its update offer, and where declining that offer
 * leads for a user who is signed out or signed in. Each test builds the splash, then waits on the
 * server's record of the version request and on the next started activity. That way the asserts
 * see the state after the answer has reached the screen.
 */
package com.seltavex.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import com.rallevel.usercenter.app.login.LoginActivity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.ykt.testing.AppTestSupport;
import com.seltavex.ykt.update.UpdateDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The program's start from its launcher screen. */
public class SplashActivityTest extends AppTestSupport {

    @Override
    protected String fixtures() {
        // Every answer in these tests comes from this resources folder, including the version
        // answer that offers 2.0.0.
        return "shell";
    }

    /** APP-02: the first run asks for the privacy terms; agreeing goes on to the version check. */
    @Test
    public void firstRunAsksForTheTermsAndAgreeingChecksTheVersion() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("《隐私政策》"));
        // No request has gone out while the terms dialog waits, so the version check depends on
        // the user agreeing first.
        assertTrue(server.requests().isEmpty());

        click(dialog.getWindow().getDecorView(), R.id.tv_agree);

        // Agreeing sends the version request, whose form carries the installed version code, here
        // "1.0.0", and it also clears the first-run flag.
        assertEquals("1.0.0", awaitRequest("newmobileapi/AppVersion/getAppVersion").form().get("versionCode"));
        assertEquals(false, GlobalVariables.getIsFirstLogin());
    }

    /** APP-02: declining the terms closes the program. */
    @Test
    public void decliningTheTermsCloses() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_cancel);
        assertTrue(splash.get().isFinishing());
        // Declining finishes the splash but leaves the first-run flag set.
        assertTrue(GlobalVariables.getIsFirstLogin());
    }

    /** APP-03: a newer version on the platform opens the update offer. */
    @Test
    public void newerVersionOpensTheUpdateOffer() {
        // With the first-run flag cleared no terms dialog is shown, and the start goes straight to
        // the version check.
        GlobalVariables.setIsFirstLogin(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitRequest("newmobileapi/AppVersion/getAppVersion");
        // The update screen is started only after the answer has been handled on the main looper,
        // so the test peeks until a start is queued; peeking leaves the intent in place for
        // startedActivity.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UpdateDialogActivity update = startedActivity(UpdateDialogActivity.class);
        assertTrue(texts(update).contains("发现新版本 2.0.0"));
        assertTrue(texts(update).contains("修复了已知问题"));
    }

    /** Declines the update that the fixtures offer, so the start goes on. */
    private void declineUpdate() {
        awaitRequest("newmobileapi/AppVersion/getAppVersion");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UpdateDialogActivity update = startedActivity(UpdateDialogActivity.class);
        // Tapping cancel on the update screen is what lets the splash go on to its next screen;
        // callers must build the splash first, since this waits on the request the splash sends.
        click(update.getWindow().getDecorView(), R.id.tv_update_cancel);
    }

    /** APP-01, APP-03: with nobody signed in, declining the update goes to the login route and closes the splash. */
    @Test
    public void signedOutStartGoesToLogin() {
        GlobalVariables.setIsFirstLogin(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        declineUpdate();
        // The splash finishes after it starts the next screen, so once it is finishing,
        // startedActivity can check that the queued intent names LoginActivity.
        idleUntil(splash::isFinishing);
        startedActivity(LoginActivity.class);
    }

    /** APP-01: a version answer without version data goes on to login as well. */
    @Test
    public void versionAnswerWithoutDataGoesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calls the success callback directly with null instead of going through the server, so
        // this branch needs no fixture; the splash finishes at once without an update offer, even
        // with the terms dialog still open.
        splash.getAppVersionSuccess(null);
        assertTrue(splash.isFinishing());
        startedActivity(LoginActivity.class);
    }

    /** APP-01, APP-05: a signed-in user goes to the home screen, whose first tab is the teaching space. */
    @Test
    public void signedInStartGoesHome() {
        // Role 0 stores a teacher with a token, so the start leads to MainActivity rather than to
        // login.
        signIn(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        declineUpdate();
        idleUntil(splash::isFinishing);
        MainActivity home = startedActivity(MainActivity.class);
        // The home pager holds three pages for this user.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.main_viewpager)).getAdapter().getCount());
        // The home screen also asks the server for safe.json; awaitRequest only returns once that
        // request has been answered.
        assertTrue(awaitRequest("safe.json") != null);
    }
}
