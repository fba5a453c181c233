/*
 * Robolectric tests drive a student through a homework: the attempts list, the record of an
 * answered attempt, doing and submitting an online homework, and evaluating a classmate. Most
 * tests call signIn(1) and route to a screen with extras built around ONLINE. They then await each
 * server call with awaitRequest, check its form, and read the rendered text with texts.
 * openOnlineHomework is shared by the two submission tests: it goes from the attempts list to the
 * homework page, and its tests then talk to that page through its script bridge (callFromPage) and
 * through the activity's dialogs.
 */
package com.rallevel.webcenter.app.zjy.student.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.MainActivity;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.student.homework.comment.GroupCommentActivity;
import com.rallevel.webcenter.app.zjy.student.homework.normal.DoHomeworkFragment;
import com.rallevel.webcenter.app.zjy.student.preview.NewHomeworkRecordActivity;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.server.ApiServer;

/** The student's side of a ZJY homework: attempts, doing, reviewing and evaluating classmates. */
public class StudentHomeworkTest extends WebCenterTestSupport {

    /**
     * Payload under ykt_bundle_data; hw01, oc01 and t01 are the values the request assertions
     * expect.
     */
    static final String ONLINE = "{\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\",\"homeworkId\":\"hw01\","
            + "\"homeworkTermTimeId\":\"t01\",\"title\":\"第一次作业\",\"homeworkType\":1,\"ztWay\":1}";

    @Override
    protected String fixtures() {
        // Fixture set whose responses supply the names, scores, dates and dialog texts asserted
        // below.
        return "webcenter/student_homework";
    }

    /** WC-44: the homework list's type 18 opens the student's attempts; "查看" on a graded one opens its record. */
    @Test
    public void attemptsListTheStudentsRecords() {
        signIn(1);
        Bundle extras = new Bundle();
        // Data type 18 makes MainActivity open the student's attempts list in a ContainerActivity
        // instead of showing itself.
        extras.putInt("ykt_data_type", 18);
        extras.putString("ykt_bundle_data", ONLINE);
        route("/web_center/MainActivity", extras, MainActivity.class);
        ContainerActivity list = startedActivity(ContainerActivity.class);

        ApiServer.Request request = awaitRequest("newmobileapi/homework/getHomeworkStuRecord");
        // Waiting for the graded label ensures the list has rendered the response before its
        // request and text are read.
        idleUntil(() -> texts(list).contains("批阅状态：已批"));

        assertEquals("oc01", request.form().get("openClassId"));
        assertEquals("hw01", request.form().get("homeworkId"));
        assertEquals("stu001", request.form().get("stuId"));
        assertEquals("t01", request.form().get("homeworkTermTimeId"));
        // The screen text is read once, and all following checks run against that copy.
        String screen = texts(list);
        assertTrue(screen, screen.contains("第一次作业"));
        assertTrue(screen, screen.contains("提交时间：2021-03-01 10:00"));
        assertTrue(screen, screen.contains("得分：90"));
        // The fixture holds both a graded and a draft attempt, so both labels must appear.
        assertTrue(screen, screen.contains("批阅状态：草稿"));
        assertTrue(screen, screen.contains("做作业"));

        RecyclerView rows = list.findViewById(R.id.rv_list);
        // "查看" on the first row, the graded attempt, opens its record with that attempt's id.
        click(rows.getChildAt(0), R.id.check);
        NewHomeworkRecordActivity record = startedActivity(NewHomeworkRecordActivity.class);
        assertEquals("hs01", record.getIntent().getStringExtra("ykt_homework_stu_id"));
    }

    /**
     * WC-49: an answered online homework whose record the platform still writes says so and offers to leave; the
     * record of a consulted homework shows on its page.
     */
    @Test
    public void recordStillSyncingSaysSo() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putString("ykt_homework_id", "hw01");
        extras.putString("ykt_course_open_id", "c01");
        extras.putString("ykt_open_class_id", "oc01");
        extras.putString("ykt_homework_stu_id", "hs01");
        // Opened without the consult flag, the record hits the platform's "still syncing" answer
        // and shows a dialog instead of the paper.
        NewHomeworkRecordActivity activity = route("/web_center/NewHomeworkRecordActivity", extras, NewHomeworkRecordActivity.class);

        ApiServer.Request request = awaitRequest("newmobileapi/homework/stuGetHkPreview");
        // The dialog appears only after the preview response is handled, so the test waits for it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals("hs01", request.form().get("homeworkStuId"));
        assertEquals("stu001", request.form().get("stuId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("作答记录正在同步中"));

        // The same Bundle is reused with only the consult flag added, so the second screen differs
        // from the first by that flag alone.
        extras.putBoolean("ykt_hw_isconsult", true);
        NewHomeworkRecordActivity consult = route("/web_center/NewHomeworkRecordActivity", extras, NewHomeworkRecordActivity.class);
        // The consulted record uses a different endpoint, whose path has a capital H, and sends
        // the homework id instead of the attempt id.
        assertEquals("hw01", awaitRequest("newmobileapi/Homework/getStuPreviewFromExamEnd").form().get("homeworkId"));
        idleUntil(() -> consult.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertPageDefines(consult.mX5WebView.getUrl(), "lastQues", "nextQues");
    }

    /** WC-45: "做作业" opens the online homework; 提交 asks about unanswered questions and sends the answers. */
    @Test
    public void onlineHomeworkIsDoneAndSubmitted() throws Throwable {
        ContainerActivity homework = openOnlineHomework();
        // The preview call loads the paper for this homework and student.
        Map<String, String> preview = awaitRequest("newmobileapi/homework/getPreview").form();
        assertEquals("hw01", preview.get("homeworkId"));
        assertEquals("stu001", preview.get("stuId"));
        assertTrue(texts(homework).contains("提交"));
        DoHomeworkFragment page = (DoHomeworkFragment) fragmentOf(homework);
        // The URL is null until the page has been loaded, and assertPageDefines needs it.
        idleUntil(() -> page.mX5WebView.getUrl() != null);
        assertPageDefines(page.mX5WebView.getUrl(), "lastQues", "nextQues", "autoSubmitQues", "movePage", "uploadSuccess");
        callFromPage((WebView) page.mX5WebView.getView(), "filePicker", 0);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof ChooseActionPopWindow && picker.isShowing());
        picker.dismiss();
        // The page gets the uploaded file's title as it is, quotes and '%' included.
        BeanUploadedValue upload = new BeanUploadedValue();
        upload.setTitle("it's 100%41.png");
        // Called directly as the upload callback would call it, with 0 and 1 passed as its two int
        // arguments.
        page.uploadSuccess(upload, 0, 1);
        // The page receives semicolon-joined fields, and the title arrives exactly as set: the
        // quote is kept and %41 stays as written rather than being read as an escape.
        assertEquals("null;null;0;it's 100%41.png;;", uploadSuccessReceived((WebView) page.mX5WebView.getView(), "homework.html"));

        pause();
        click(homework.getWindow().getDecorView(), R.id.tv_submit);
        // Advances the main looper 300 ms so that work the submit click posts with a delay runs
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SweetAlertDialog dialog = dialog();
        // No question was answered, so submitting asks first.
        assertEquals("存在题目未作答,是否提交?", dialog.getContentText().toString());
        confirm(dialog);
        Map<String, String> form = awaitRequest("api/newmobileapi/homework/newStuSubmitHomework").form();
        assertEquals("hw01", form.get("homeworkId"));
        // isDraft 0 marks a final submission rather than a saved draft.
        assertEquals("0", form.get("isDraft"));
        assertEquals("u1", form.get("uniqueId"));
    }

    /** WC-45: an answer given while the network is down is kept (the user is told) and goes with the submission. */
    @Test
    public void answerGivenOfflineIsSubmitted() throws Throwable {
        ContainerActivity homework = openOnlineHomework();
        awaitRequest("newmobileapi/homework/getPreview");
        DoHomeworkFragment page = (DoHomeworkFragment) fragmentOf(homework);
        idleUntil(() -> page.mX5WebView.getUrl() != null);

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The current network info is kept in online before being cleared, so it can be put back
        // after the offline answer.
        shadowOf(network).setActiveNetworkInfo(null);
        // Arguments are passed as the page sends them for one answer; "收获很多" is the text later
        // looked for in the submission.
        callFromPage((WebView) page.mX5WebView.getView(), "submitQuestion", "q1", 10d, 0, "u1_0_0", 6, "收获很多", "", "", 0f);
        // The toast tells the user about the network, while the answer itself must still be kept.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(online);

        pause();
        click(homework.getWindow().getDecorView(), R.id.tv_submit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SweetAlertDialog dialog = dialog();
        // With an answer now held, the plain confirmation shows instead of the
        // unanswered-questions warning.
        assertEquals("确认提交作业吗？", dialog.getContentText().toString());
        confirm(dialog);
        // The answer given offline must travel in the data field of the final submission.
        assertTrue(awaitRequest("api/newmobileapi/homework/newStuSubmitHomework").form().get("data").contains("收获很多"));
    }

    /** Opens the online homework's record as the student and taps "做作业"; returns the homework's screen. */
    private ContainerActivity openOnlineHomework() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putInt("ykt_data_type", 18);
        extras.putString("ykt_bundle_data", ONLINE);
        route("/web_center/MainActivity", extras, MainActivity.class);
        ContainerActivity list = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/homework/getHomeworkStuRecord");
        // The "做作业" button becomes visible only once the attempts response has been handled, so
        // clicking earlier would miss it.
        idleUntil(() -> list.findViewById(R.id.tv_do_homework).getVisibility() == View.VISIBLE);
        click(list.getWindow().getDecorView(), R.id.tv_do_homework);
        // The homework page is a second ContainerActivity, started on top of the list.
        return startedActivity(ContainerActivity.class);
    }

    /** WC-50: classmates to evaluate are listed; a classmate's work is opened and praised. */
    @Test
    public void classmateIsPraised() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putString("ykt_bundle_data", ONLINE);
        GroupCommentActivity classmates = route("/web_center/GroupCommentActivity", extras, GroupCommentActivity.class);
        // The classmate list asks for the first page of the homework's classmates.
        Map<String, String> form = awaitRequest("newmobileapi/HomeworkEvaluate/getEvaClassmateStu").form();
        // The form is taken right after the request, but the text checks wait until the list has
        // rendered.
        idleUntil(() -> texts(classmates).contains("李华"));
        assertEquals("hw01", form.get("homeworkId"));
        assertEquals("1", form.get("page"));
        assertTrue(texts(classmates).contains("共2赞"));
        assertTrue(texts(classmates).contains("评价1"));

        // The first classmate row opens that student's work in a new container activity.
        tap(firstRow(classmates, R.id.rv_list));
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/HomeworkEvaluate/getGroupStuFileList");
        awaitRequest("newmobileapi/HomeworkEvaluate/getEvaContentListByStu");
        // The detail makes two calls, files and evaluations, and both must be answered before the
        // evaluation text can show.
        idleUntil(() -> texts(detail).contains("很有条理"));
        assertTrue(texts(detail).contains("互动详情"));

        pause();
        // Tapping the praise area sends the praise for the classmate shown.
        click(detail.getWindow().getDecorView(), R.id.rl_praise);
        Map<String, String> praise = awaitRequest("newmobileapi/HomeworkEvaluate/spotPraiseByClassStu").form();
        // s02 is the classmate opened from the first row, and type 1 is the value the praise must
        // carry.
        assertEquals("s02", praise.get("stuId"));
        assertEquals("1", praise.get("type"));
    }
}
