/*
 * Base class for the user centre's Robolectric tests. It points the shared test support at the
 * usercenter fixtures and adds helpers that drive screens the way a user would. Before each test
 * it clears the fast-click guard's stored time, and every tap first moves the main looper's clock
 * past that guard, so a test's taps are never dropped. The other helpers read what the program
 * showed: the latest toast, the latest SweetAlertDialog, and the next started activity.
 */
package com.rallevel.usercenter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.ykt.testing.AppTestSupport;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The user centre's tests: the stand-in server answers from src/test/resources/usercenter (or a
 * folder under it), taps are a second apart (the screens drop taps that follow within a second).
 */
public abstract class UserCenterTestSupport extends AppTestSupport {

    @Override
    protected String fixtures() {
        return "usercenter";
    }

    /**
     * The screens' fast-click guard keeps the last tap's time in a static field, which outlives a
     * test while the clock starts again with the next one.
     */
    @Before
    public void forgetLastTap() throws Exception {
        // getDeclaredField finds the field whatever its access, and setAccessible lets the
        // reflective write through. The null receiver works only because the field is static.
        java.lang.reflect.Field last = CommonUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Lets a second pass, then taps the view with the id under the root. */
    protected static void tap(View root, int id) {
        // 1100 ms is 100 ms past the one-second guard, so the tap always counts as a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(root, id);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull("no view with that id", view);
        view.setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static SweetAlertDialog sweetDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // If the latest dialog is not a SweetAlertDialog, the cast throws ClassCastException and
        // the test fails.
        return (SweetAlertDialog) dialog;
    }

    /** Confirms the latest SweetAlertDialog as the user would. */
    protected static void confirmDialog() {
        sweetDialog().getConfirmButton().performClick();
        // Idling runs what the confirm listener posted to the main thread before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity the program started, which stays queued for startedActivity. */
    protected static String nextStarted() {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The intent is only peeked, so it stays queued for startedActivity to take later.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName();
    }
}
