/*
 * Drives the scanner opened with different ykt_status values and checks each outcome. Status 4
 * returns a scanned class code's invite code as the activity result. Status 3 joins the scanned
 * class by its open class id. Status 0 offers 加入班级, whose invite-code page joins by the typed
 * code. Codes reach the scanner through ScanCodes as a single camera frame.
 */
package com.rallevel.screencenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rallevel.screencenter.app.joinclass.JoinOpenClassFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/** The scanner (/screen_center/ScreenMainActivity, "scan"). */
public class ScanNewFragmentTest extends ScanTestSupport {

    /** SC-01: registration opens the scanner with status 4; a class code gives back its invite code. */
    @Test
    public void classCodeGivesItsInviteCodeBack() throws Exception {
        signIn(1);
        ScreenMainActivity scanner = openScanner(4);

        // The code's JSON carries both fields. With status 4, its inviteCode comes back under
        // ykt_status in the result intent.
        showCode(scanner, "{\"inviteCode\":\"8K2Q7\",\"openClassId\":\"oc01\"}");
        idleUntil(scanner::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("8K2Q7", shadowOf(scanner).getResultIntent().getStringExtra("ykt_status"));
    }

    /** SC-02: a student scans a class code and joins the class by its open class id. */
    @Test
    public void studentJoinsTheScannedClass() throws Exception {
        signIn(1);
        // The scan-to-join path runs with this flag on. stuId stu001 is the account that signIn(1)
        // signs in.
        GlobalVariables.setIsOpenZjy(true);
        ScreenMainActivity scanner = openScanner(3);

        showCode(scanner, "{\"inviteCode\":\"8K2Q7\",\"openClassId\":\"oc01\"}");
        ApiServer.Request request = awaitRequest("newmobileapi/student/stuJoinOpenClassByScan");

        assertEquals("oc01", request.form().get("openClassId"));
        assertEquals("stu001", request.form().get("stuId"));
        assertEquals("2", request.form().get("sourceType"));
        assertEquals("加入班级成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }

    /** SC-03: 加入班级 opens the invite-code page; the typed code joins and the page closes. */
    @Test
    public void typedInviteCodeJoinsTheClass() {
        signIn(1);
        ScreenMainActivity scanner = openScanner(0);
        click(scanner.getWindow().getDecorView(), R.id.ll_join_class);
        // The join page is started by the scanner, so its intent comes from the scanner's shadow
        // and is built by hand.
        Intent intent = shadowOf(scanner).getNextStartedActivity();
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Waits until the container's first fragment is the join page before touching its fields.
        idleUntil(() -> page.getSupportFragmentManager().getFragments().get(0) instanceof JoinOpenClassFragment);
        assertTrue(texts(page).contains("输入邀请码"));

        ((android.widget.EditText) page.findViewById(R.id.et_class_code)).setText("8K2Q7");
        click(page.getWindow().getDecorView(), R.id.tv_submit);
        ApiServer.Request request = awaitRequest("newmobileapi/student/joinOpenClassByCode");

        // The typed code goes as InviteCode, with the student's id beside it.
        assertEquals("8K2Q7", request.form().get("InviteCode"));
        assertEquals("stu001", request.form().get("stuId"));
        assertEquals("已成功加入班级", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
