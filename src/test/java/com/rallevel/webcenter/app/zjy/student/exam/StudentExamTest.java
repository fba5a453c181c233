/*
 * Robolectric tests drive a student through one exam: the identity check before it, the watched
 * exam itself, and the result screen. Each test calls signIn(1), opens a screen through route or
 * Robolectric with the EXAM payload under ykt_bundle_data, and then waits with awaitRequest for
 * the calls that screen makes. It checks their form fields and the text the responses produce. The
 * last test seeds the local ZjyExamModel store before opening the exam, so the answer sheet starts
 * from saved answers.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinono.widget.webview.X5WebView;
import com.rallevel.webcenter.ControlEvent;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.student.exam.bean.SerializableMap;
import com.rallevel.webcenter.app.zjy.student.exam.camera.NewCameraFragment;
import com.rallevel.webcenter.app.zjy.student.exam.preventcheat.PreventCheatActivity;
import com.rallevel.webcenter.app.zjy.student.exam.record.ExamRecordActivity;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.base.TopBar;
import com.seltavex.libraryframework.db.ZjyExamModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The student's side of a ZJY online exam: the identity check, taking the exam under watch, the result. */
public class StudentExamTest extends WebCenterTestSupport {

    /**
     * Payload every test passes as ykt_bundle_data; its c01, oc01 and ex01 are the exact values
     * later assertions expect in request forms, so changing one means changing those assertions
     * too.
     */
    private static final String EXAM = "{\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\",\"examId\":\"ex01\","
            + "\"title\":\"期中考试\",\"ztWay\":2}";

    @Override
    protected String fixtures() {
        // Fixture set whose responses these tests read, such as the paper with its countdown and
        // the result with its title.
        return "webcenter/student_exam";
    }

    /**
     * A new Bundle on each call, so no test can change the extras another test receives.
     */
    private static Bundle exam() {
        Bundle extras = new Bundle();
        extras.putString("ykt_bundle_data", EXAM);
        return extras;
    }

    /** WC-40: the identity check shows a four-digit code; recording hands that code to the camera screen. */
    @Test
    public void identityCheckHandsItsCodeToTheCamera() {
        // The signed-in student is the one whose id, stu001, the forms below must carry as stuId
        // and userId.
        signIn(1);
        // Camera, audio and storage permissions are granted before the check screen opens, so it
        // starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreventCheatActivity check = route("/web_center/PreventCheatActivity", exam(), PreventCheatActivity.class);
        // Calling toString() on the first digit makes the whole + chain string concatenation;
        // digits 3, 0, 7 and 1 give "3071", the value later expected in the camera's arguments.
        String code = ((TextView) check.findViewById(R.id.randomCode1)).getText().toString()
                + ((TextView) check.findViewById(R.id.randomCode2)).getText()
                + ((TextView) check.findViewById(R.id.randomCode3)).getText()
                + ((TextView) check.findViewById(R.id.randomCode4)).getText();
        // The code itself is the failure message, and \d{4} accepts exactly four digits with
        // nothing else, so an empty or partial code fails.
        assertTrue(code, code.matches("\\d{4}"));

        // Recording both finishes the check screen and starts the camera container, which the next
        // lines check in that order.
        click(check.getWindow().getDecorView(), R.id.luzhi);
        assertTrue(check.isFinishing());
        ContainerActivity camera = startedActivity(ContainerActivity.class);
        assertEquals(NewCameraFragment.class.getCanonicalName(), camera.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        // The key is read as PrevenCheatCode, spelled as the screen writes it; a different
        // spelling would come back null.
        assertEquals(code, fragmentOf(camera).getArguments().getString("PrevenCheatCode"));
        assertTrue(fragmentOf(camera).getArguments().getString("ykt_bundle_data").contains("ex01"));
    }

    /** WC-40: the identity check is shown once after the device is turned. */
    @Test
    public void identityCheckIsShownOnceAfterTurning() {
        signIn(1);
        // Built through an ActivityController rather than route because only the controller offers
        // recreate().
        ActivityController<PreventCheatActivity> check = Robolectric.buildActivity(PreventCheatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreventCheatActivity.class).putExtras(exam())).setup();
        // recreate() runs the teardown and rebuild of a device turn; the count below then catches
        // a check fragment added again on top of the restored one.
        check.recreate();
        assertEquals(1, check.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.frame_prevent_cheat).count());
    }

    /** WC-41: the exam loads its paper and counts down; leaving the program and coming back is reported. */
    @Test
    public void examIsTakenUnderWatch() throws Throwable {
        signIn(1);
        // The proctoring channel (MQTT) is not part of this test: its service does not bind.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), ExamMqttServer.class));
        ExamDoActivity exam = route("/web_center/ExamDoActivity", exam(), ExamDoActivity.class);
        // The paper request must carry the exam from the payload and the signed-in student.
        Map<String, String> form = awaitRequest("newmobileapi/onlineExam/getNewExamPreviewNew").form();
        assertEquals("ex01", form.get("examId"));
        assertEquals("stu001", form.get("stuId"));
        // Awaited only to know the token call went out; its form is not checked.
        awaitRequest("newmobileapi/superviseonlineexam/getMqttTokenByExam");
        // The bottom bar is shown once the paper has loaded, so the text checks below see the
        // loaded screen.
        idleUntil(() -> exam.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        // (?s) lets . cross line breaks, so a mm:ss countdown such as 59:58 anywhere in the
        // collected text passes.
        assertTrue(texts(exam), texts(exam).matches("(?s).*\\d\\d:\\d\\d.*"));
        assertTrue(texts(exam).contains("答题卡"));
        // The page loaded into the web view must define each of these script functions the screen
        // relies on.
        assertPageDefines(exam.mX5WebView.getUrl(), "lastQues", "nextQues", "autoSubmitQues", "movePage", "addStuAnswer",
                "uploadSuccess");
        // Calls the page bridge's filePicker with 0, as the page would; the chooser popup should
        // open in response.
        callFromPage((WebView) exam.mX5WebView.getView(), "filePicker", 0);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof ChooseActionPopWindow && picker.isShowing());
        picker.dismiss();
        // isSubmit on a paper with nothing answered must raise the unanswered-questions dialog
        // instead of submitting.
        callFromPage((WebView) exam.mX5WebView.getView(), "isSubmit", 0);
        Dialog unanswered = ShadowDialog.getLatestDialog();
        assertTrue(unanswered.isShowing() && texts(unanswered.getWindow().getDecorView()).contains("当前有题目未作答"));
        unanswered.dismiss();

        // Leaving is simulated by posting on the default EventBus; the exam screen must be
        // registered there for the cutting-screen report to go out.
        EventBus.getDefault().post(new ControlEvent(ControlEvent.APP_LEAVE));
        // The leave report identifies the student as userId, where the paper request used stuId.
        Map<String, String> leave = awaitRequest("newmobileapi/superviseonlineexam/saveStuCuttingScreen").form();
        assertEquals("ex01", leave.get("examId"));
        assertEquals("stu001", leave.get("userId"));
        // Coming back is reported by a separate call, which carries openClassId.
        EventBus.getDefault().post(new ControlEvent(ControlEvent.APP_BACK));
        assertEquals("oc01", awaitRequest("newmobileapi/superviseonlineexam/saveStuCutintoScreen").form().get("openClassId"));
    }

    /** WC-41: back in the exam, a sub-question left unanswered does not take its sibling's saved answer. */
    @Test
    public void unansweredSubQuestionStaysEmpty() {
        signIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), ExamMqttServer.class));
        // The key joins the exam id, the student id, the question and the sub-question with
        // underscores; only s1 gets a saved answer, so the test shows whether s2 wrongly picks it
        // up.
        ZjyExamModel saved = new ZjyExamModel();
        saved.setKey("ex01_stu001_q2_s1");
        saved.setContent("A");
        saved.save();
        ExamDoActivity exam = route("/web_center/ExamDoActivity", exam(), ExamDoActivity.class);
        awaitRequest("newmobileapi/superviseonlineexam/getMqttTokenByExam");
        // The top bar's right button opens the answer sheet in a container activity.
        tap(find(exam.getWindow().getDecorView(), TopBar.class).getRightButton());
        // Waits until a start is queued, since the sheet opens only after the exam screen has its
        // data.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Bundle sheet = startedActivity(ContainerActivity.class).getIntent().getBundleExtra(ContainerActivity.BUNDLE);
        // The sheet's answers arrive as a SerializableMap keyed by sub-question id, each value a
        // JSON fragment.
        Map<String, String> answers = ((SerializableMap) sheet.getSerializable(SerializableMap.TAG)).getMap();
        assertTrue(answers.get("s1"), answers.get("s1").contains("\"stuAnswer\":\"A\""));
        // s2 must hold an empty stuAnswer; seeing "A" here would mean s1's saved answer leaked to
        // its sibling.
        assertTrue(answers.get("s2"), answers.get("s2").contains("\"stuAnswer\":\"\""));
    }

    /** WC-42: the result screen loads the student's answered paper and offers the wrong-question analysis. */
    @Test
    public void resultIsShown() {
        signIn(1);
        ExamRecordActivity record = route("/web_center/ExamRecordActivity", exam(), ExamRecordActivity.class);
        // The result screen asks for the student's answered paper by exam id.
        Map<String, String> form = awaitRequest("newmobileapi/onlineExam/getStuExamPreviewNew").form();
        assertEquals("ex01", form.get("examId"));
        idleUntil(() -> record.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertTrue(texts(record).contains("期中考试"));
        assertTrue(texts(record).contains("错题分析"));
        // The X5WebView is added at run time as the first child of the web_view container.
        X5WebView page = (X5WebView) ((ViewGroup) record.findViewById(R.id.web_view)).getChildAt(0);
        // Only the paging functions are required on the result page, unlike the exam page.
        assertPageDefines(page.getUrl(), "lastQues", "nextQues");
    }
}
