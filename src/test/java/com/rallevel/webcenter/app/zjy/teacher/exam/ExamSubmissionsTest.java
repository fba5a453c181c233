/*
 * Robolectric tests signed in as a teacher check one exam's list of ungraded students and what can
 * be done from it: scoring, grading on a page, sending back and making an invalid answer valid
 * again. openExam routes to MainActivity with data type 17 and EXAM filled with the given
 * examType, waits for getReadStuList, and returns the list once the first fixture name shows. The
 * later steps act on rows through rowOf and check the request each action sends. The last test
 * opens the paper preview directly instead.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.MainActivity;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.teacher.exam.other.CorrectingExamActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.exam.ExamPreviewActivity;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Map;

/** The teacher's side of one ZJY exam, opened from the class's exam list (/web_center/MainActivity type 17). */
public class ExamSubmissionsTest extends WebCenterTestSupport {

    /**
     * %d is filled by String.format with examType; in these tests 2 makes the row action a score
     * dialog and 1 makes a row tap open the grading page.
     */
    private static final String EXAM = "{\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\",\"examId\":\"ex01\","
            + "\"examTermTimeId\":\"et01\",\"title\":\"期中考试\",\"examType\":%d}";

    @Override
    protected String fixtures() {
        // Fixture set with the ungraded students, the graded paper and the server's refusal of a
        // question score.
        return "webcenter/teacher_exam";
    }

    private ContainerActivity openExam(int examType) {
        signIn(0);
        Bundle extras = new Bundle();
        extras.putInt("ykt_data_type", 17);
        extras.putString("ykt_bundle_data", String.format(EXAM, examType));
        route("/web_center/MainActivity", extras, MainActivity.class);
        ContainerActivity exam = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/onlineExam/getReadStuList");
        // Waiting for 李华 makes sure both fixture rows are shown before a test taps one.
        idleUntil(() -> texts(exam).contains("李华"));
        return exam;
    }

    private static View rowOf(ContainerActivity exam, int index) {
        // Row 0 is es01 and row 1 is es02, the student with the invalid answer, as the later forms
        // show.
        return row(exam.findViewById(R.id.rv_list), index);
    }

    /** WC-24: the exam's ungraded students, with the identity video and an invalid answer's reason. */
    @Test
    public void submissionsListTheStudents() {
        ContainerActivity exam = openExam(1);
        // server.last reads the already recorded request without waiting, which is enough because
        // openExam has waited for it.
        Map<String, String> form = server.last("newmobileapi/onlineExam/getReadStuList").form();
        assertEquals("ex01", form.get("examId"));
        // state 1 is the value this list is expected to request.
        assertEquals("1", form.get("state"));
        String screen = texts(exam);
        assertTrue(screen, screen.contains("期中考试"));
        assertTrue(screen, screen.contains("王小明"));
        assertTrue(screen, screen.contains("查看视频"));
        assertTrue(screen, screen.contains("退回"));

        // The reason is shown in place on the second row, not in a dialog.
        tap(rowOf(exam, 1).findViewById(R.id.show_reason));
        assertTrue(texts(exam).contains("切屏次数过多"));
    }

    /** WC-25: a score-only exam is scored in a dialog on the row. */
    @Test
    public void scoreOnlyExamIsScoredInADialog() {
        ContainerActivity exam = openExam(2);
        tap(rowOf(exam, 0).findViewById(R.id.tv_action));
        SweetAlertDialog dialog = dialog();
        assertEquals("请输入分数", dialog.getTitleText());
        // -5 is below the allowed 0 to 100 range, so confirming must only show a toast.
        dialog.getEditText().setText("-5");
        confirm(dialog);
        assertEquals("请输入0~100以内的分数", ShadowToast.getTextOfLatestToast());
        // No marking request may have been sent for the refused score.
        assertNull(server.last("markingStuExam"));

        // The dialog object from the refused attempt is confirmed again with a valid score.
        dialog.getEditText().setText("78");
        confirm(dialog);
        Map<String, String> form = awaitRequest("newmobileapi/onlineExam/markingStuExam").form();
        assertEquals("es01", form.get("examStuId"));
        // 78 typed in is sent as "78.0", so the server receives the score as a decimal number.
        assertEquals("78.0", form.get("getScore"));
        assertEquals("tea001", form.get("teaId"));
    }

    /** WC-26: an online exam opens its grading page; 提交 records the grading of the student. */
    @Test
    public void onlineExamIsGradedOnItsPage() throws Throwable {
        ContainerActivity exam = openExam(1);
        tap(rowOf(exam, 0));
        CorrectingExamActivity grading = startedActivity(CorrectingExamActivity.class);
        Map<String, String> preview = awaitRequest("newmobileapi/onlineExam/getStuExamPreviewNew").form();
        assertEquals("es01", preview.get("examStuId"));
        idleUntil(() -> grading.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        // The grading page must also define getAutoQuesScore, which the student pages do not.
        assertPageDefines(grading.mX5WebView.getUrl(), "lastQues", "nextQues", "getAutoQuesScore", "uploadSuccess");
        // On this page filePicker is called with no arguments, where the student pages pass 0.
        callFromPage((WebView) grading.mX5WebView.getView(), "filePicker");
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof ChooseActionPopWindow && picker.isShowing());
        picker.dismiss();
        BeanUploadedValue upload = new BeanUploadedValue();
        upload.setTitle("it's 100%41.png");
        grading.uploadSuccess(upload, 0, 1);
        // The same title reaches this page verbatim; the fifth field is "null" here, where the
        // homework page receives an empty field.
        assertEquals("null;null;0;it's 100%41.png;null;", uploadSuccessReceived((WebView) grading.mX5WebView.getView(), "correctingExam.html"));

        pause();
        click(grading.getWindow().getDecorView(), R.id.tv_submit);
        Map<String, String> form = awaitRequest("newmobileapi/onlineExam/markingStuExam").form();
        assertEquals("es01", form.get("examStuId"));
        // No question was scored on the page, so the submitted total is 0.0.
        assertEquals("0.0", form.get("getScore"));
    }

    /** WC-26: a question's score from the grading page is saved, and the server's refusal is shown. */
    @Test
    public void questionScoreFromThePageIsSaved() throws Exception {
        ContainerActivity exam = openExam(1);
        tap(rowOf(exam, 0));
        CorrectingExamActivity grading = startedActivity(CorrectingExamActivity.class);
        awaitRequest("newmobileapi/onlineExam/getStuExamPreviewNew");
        // The bridge registered under the name "stu" is fetched from the shadow web view, then
        // called as the page would call it.
        Object bridge = shadowOf(find(grading.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("stu");
        // The method is looked up by its exact parameter types; setAccessible lets the call go
        // through whatever access the bridge class and method declare.
        Method save = bridge.getClass().getDeclaredMethod("saveStuExamScore", String.class, float.class, String.class, String.class);
        save.setAccessible(true);
        // A page calls its bridge on a thread of the web view's own, not on the main thread.
        Thread page = new Thread(() -> {
            try {
                save.invoke(bridge, "pq1", 5f, "", "");
            } catch (ReflectiveOperationException e) {
                // The Runnable cannot throw checked reflection exceptions, so they are rethrown as
                // an AssertionError.
                throw new AssertionError(e);
            }
        });
        page.start();
        // Joining makes sure the bridge call has run before the request is awaited.
        page.join();
        assertEquals("pq1", awaitRequest("newmobileapi/onlineExam/saveStuExamQuestionScore").form().get("paperStuQuestionId"));
        // The refusal toast is shown later on the main thread, so the test waits for it instead of
        // reading it at once.
        idleUntil(() -> "分数超出本题满分".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WC-27: the row's "退回" sends the exam back after a confirmation, and the list reloads. */
    @Test
    public void examIsSentBack() {
        ContainerActivity exam = openExam(1);
        tap(rowOf(exam, 0).findViewById(R.id.tv_action));
        SweetAlertDialog dialog = dialog();
        // The "退回" action confirms first; nothing is sent before confirm.
        assertEquals("您正在退回该考试，确定还是取消？", dialog.getContentText().toString());
        confirm(dialog);
        Map<String, String> form = awaitRequest("newmobileapi/onlineExam/rejectExam").form();
        assertEquals("es01", form.get("examStuId"));
        assertEquals("tea001", form.get("teaId"));
        // openExam already made one list request, so a count of two or more shows the list
        // reloaded after the send-back.
        idleUntil(() -> server.requests().stream().filter(r -> r.path.endsWith("onlineExam/getReadStuList")).count() >= 2);
    }

    /** WC-28: an invalidated answer is made valid again from the student's avatar. */
    @Test
    public void invalidAnswerIsMadeValid() {
        ContainerActivity exam = openExam(1);
        // The avatar of the invalid student's row, es02, opens the make-valid question.
        tap(rowOf(exam, 1).findViewById(R.id.avatar_frame));
        SweetAlertDialog dialog = dialog();
        assertEquals("是否将学生状态设置为有效作答", dialog.getTitleText());
        confirm(dialog);
        Map<String, String> form = awaitRequest("newmobileapi/superviseonlineexam/setExamValid").form();
        assertEquals("es02", form.get("examStuId"));
        // state 1 is sent to mark the answer valid.
        assertEquals("1", form.get("state"));
    }

    /** WC-29: the exam preview loads the paper by its id and shows the paging bar, with the page that pages. */
    @Test
    public void examPaperIsPreviewed() {
        signIn(0);
        Bundle extras = new Bundle();
        // The preview takes the exam id and title as plain extras, not the JSON payload.
        extras.putString("ykt_id", "ex01");
        extras.putString("ykt_name", "期中考试");
        ExamPreviewActivity preview = route("/web_center/ExamPreviewActivity", extras, ExamPreviewActivity.class);
        Map<String, String> form = awaitRequest("newmobileapi/onlineExam/previewOnlineExam").form();
        assertEquals("ex01", form.get("examId"));
        String screen = texts(preview);
        assertTrue(screen, screen.contains("期中考试"));
        assertTrue(screen, screen.contains("上一题"));
        assertTrue(screen, screen.contains("下一题"));
        // The preview's X5 web view is the first child of web_view; getView() gives the Android
        // WebView that Robolectric can shadow.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) ((ViewGroup) preview.findViewById(R.id.web_view)).getChildAt(0)).getView();
        // The page's URL is set only once loading starts, so the check below waits for it.
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertPageDefines(page, "lastQues", "nextQues");
    }
}
