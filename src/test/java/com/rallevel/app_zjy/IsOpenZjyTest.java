/*
 * Runs the home fragment against the app_zjy/unopened fixtures, in which the open check reports
 * 职教云 as not opened. The test checks that the silent check on opening leaves GlobalVariables' flag
 * false. It then taps a course entry, which sends a second check and, on its answer, shows the
 * SweetAlertDialog that offers to open 职教云.
 */
package com.rallevel.app_zjy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_zjy.app.main.newTeach.HomeFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A user whose school has not opened 职教云 for him. */
public class IsOpenZjyTest extends ZjyTestSupport {

    /**
     * Replaces ZjyTestSupport's fixture directory, so every request in this class is answered from
     * app_zjy/unopened.
     */
    @Override
    protected String fixtures() {
        return "app_zjy/unopened";
    }

    /** ZJ-02: the silent check leaves the entries locked; tapping one offers to open 职教云. */
    @Test
    public void lockedEntryOffersToOpenZjy() {
        signIn(0);
        // HomeFragment is hosted directly with no arguments, not obtained through ZjyService as in
        // HomePortalTest.
        ContainerActivity screen = container(HomeFragment.class, null);
        awaitRequest("newmobileapi/mobilelogin/isOpenUpZjy");
        idleUntil(() -> texts(screen).contains("机械制图"));
        assertFalse(GlobalVariables.isOpenZjy());

        ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.course_list)).getChildAt(0);
        row.getChildAt(0).performClick();
        // Exactly two open checks are expected: the silent one from opening and the one sent by
        // the tap on the locked entry.
        idleUntil(() -> server.requests().stream().filter(r -> r.path.endsWith("isOpenUpZjy")).count() == 2);
        // The dialog appears only after the second check is answered, so the test waits for it
        // instead of reading the latest dialog at once.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getTitleText().contains("您暂未开通职教云使用权限"));
        assertTrue(dialog.isShowing());
    }
}
