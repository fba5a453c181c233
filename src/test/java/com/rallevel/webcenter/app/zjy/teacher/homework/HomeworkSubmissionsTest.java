/*
 * Drives the teacher's screens for one homework, or in the last test an exam, end to end. Each
 * test signs in with role 0 and opens HomeworkBaseActivity through route() with extras built by
 * homework(). It then waits for the expected request on the support class's server with
 * awaitRequest() and idles until the screen shows the data that came back. The tests click rows,
 * dialogs and popups, and assert both the form fields the app posted and the texts on screen.
 * Waiting for a request before reading the screen is the order every test keeps, because the lists
 * fill only after their load returns.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.other.CorrectingHomeworkActivity;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.rallevel.webcenter.WebCenterTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.ApiServer;

/**
 * The teacher's side of one ZJY homework, opened from the class's homework list through
 * HomeworkBaseActivity: submissions, grading, returning, group tasks, preview and time settings.
 */
public class HomeworkSubmissionsTest extends WebCenterTestSupport {

    /**
     * Formats homeworkType first and ztWay second, so open(..., 4, 5) yields
     * "homeworkType":4,"ztWay":5. The pairs used below follow the tests' own comments: (1,1) is
     * online homework, (2,1) is score-only, (4,1) is attachment, (4,3) supports batch review and
     * (4,5) is a group task.
     */
    private static final String HOMEWORK = "{\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\",\"homeworkId\":\"hw01\","
            + "\"homeworkTermTimeId\":\"t01\",\"title\":\"第一次作业\",\"homeworkType\":%d,\"ztWay\":%d}";

    /**
     * Names the fixture path that the support class asks for; the ids such as hs01 and s01, the
     * student 王小明 and the scores asserted below depend on it.
     */
    @Override
    protected String fixtures() {
        return "webcenter/teacher_homework";
    }

    /**
     * The fragment id selects which of the activity's screens is shown. The homework goes in as
     * JSON under its bean's key. The open class id is passed again beside the JSON's openClassId,
     * with the same value "oc01".
     */
    private static Bundle homework(String fragment, int type, int ztWay) {
        Bundle extras = new Bundle();
        extras.putString("ykt_fragment_id", fragment);
        extras.putString("BeanZjyHomeworkBase$BeanHomework", String.format(HOMEWORK, type, ztWay));
        extras.putString("ykt_open_class_id", "oc01");
        return extras;
    }

    /**
     * Routes by path as the app's own navigation would, and returns the started activity cast to
     * HomeworkBaseActivity.
     */
    private static HomeworkBaseActivity open(String fragment, int type, int ztWay) {
        return route("/web_center/HomeworkBaseActivity", homework(fragment, type, ztWay), HomeworkBaseActivity.class);
    }

    /** WC-01: the submissions open on the ungraded tab, which lists the students from getReadStuList. */
    @Test
    public void submissionsListTheUngradedStudents() {
        // Role 0 is the teacher sign-in; WC-03 later checks its id, tea001, in the teaId field.
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 1, 1);

        // The request is captured before idling so its form can be checked after the list has
        // drawn.
        ApiServer.Request request = awaitRequest("newmobileapi/homework/getReadStuList");
        idleUntil(() -> texts(activity).contains("王小明"));

        assertEquals("hw01", request.form().get("homeWorkId"));
        // State "1" is the ungraded tab, the pager's first page; WC-06 shows the graded page
        // asking with "2".
        assertEquals("1", request.form().get("state"));
        String screen = texts(activity);
        assertTrue(screen, screen.contains("第一次作业"));
        assertTrue(screen, screen.contains("未批"));
        assertTrue(screen, screen.contains("2021001"));
        assertTrue(screen, screen.contains("退回"));
    }

    /** WC-02: a group task lists its groups; opening a group shows each member's score and evaluations. */
    @Test
    public void groupTaskListsTheGroupsAndTheirMembers() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 4, 5);

        ApiServer.Request request = awaitRequest("newmobileapi/homework/getReadGroupHKList");
        idleUntil(() -> texts(activity).contains("小组名称：第一组"));
        // hkTimeId carries the template's homeworkTermTimeId "t01", so the group list is fetched
        // per term time and not per homework id.
        assertEquals("1", request.form().get("state"));
        assertEquals("t01", request.form().get("hkTimeId"));

        // Clicking a group row shows its members in the same list; no new activity is started.
        firstRow(activity, R.id.rv_list).performClick();
        // The score is drawn as a decimal, so a whole score of 80 appears as "80.0".
        idleUntil(() -> texts(activity).contains("王小明 得分：80.0"));
        String screen = texts(activity);
        assertTrue(screen, screen.contains("共2赞"));
        assertTrue(screen, screen.contains("评价1"));
    }

    /** WC-03: a score-only homework is scored in a dialog on the row; the list then reloads. */
    @Test
    public void scoreOnlyHomeworkIsScoredInADialog() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 2, 1);
        awaitRequest("newmobileapi/homework/getReadStuList");
        // "打分" appears only once the score-only rows have loaded, so waiting on it also orders the
        // 已批 check after the load.
        idleUntil(() -> texts(activity).contains("打分"));
        assertTrue(texts(activity).contains("已批"));

        // On a score-only homework, the row's tv_action opens a SweetAlertDialog for the score; in
        // WC-09 the same id on an online homework opens the return screen instead.
        firstRow(activity, R.id.rv_list).findViewById(R.id.tv_action).performClick();
        SweetAlertDialog dialog = dialog();
        dialog.getEditText().setText("120");
        // 120 is outside 0 to 100, so the dialog only shows a toast and posts nothing, which
        // server.last() returning null confirms.
        confirm(dialog);
        assertEquals("请输入0~100以内的分数", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("markingStuHomework"));

        dialog.getEditText().setText("85");
        // The same dialog is confirmed again. It stays usable after the rejected score.
        confirm(dialog);
        Map<String, String> form = awaitRequest("newmobileapi/homework/markingStuHomework").form();
        // The typed 85 is posted as "85.0", so the input passes through a decimal number before it
        // is sent.
        assertEquals("85.0", form.get("getScore"));
        assertEquals("hs01", form.get("homeworkStuId"));
        assertEquals("tea001", form.get("teaId"));
        // At least two getReadStuList requests mean the first load plus the reload that follows a
        // successful mark.
        idleUntil(() -> server.requests().stream().filter(r -> r.path.endsWith("getReadStuList")).count() >= 2);
    }

    /** WC-04: a long press starts batch review; all ticked students get one score. */
    @Test
    public void batchReviewGivesTheTickedStudentsOneScore() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 4, 3);
        awaitRequest("newmobileapi/homework/getReadStuList");

        firstRow(activity, R.id.rv_list).performLongClick();
        // The long-press popup is posted to the main looper and would not exist yet without this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(texts(popup.getContentView()).contains("全选"));
        // Ticking 全选 selects every loaded row; the list holds only hs01, which gives the single id
        // asserted below.
        click(popup.getContentView(), R.id.cb_select_all);
        click(popup.getContentView(), R.id.tv_review);
        SweetAlertDialog dialog = dialog();
        dialog.getEditText().setText("90");
        confirm(dialog);

        Map<String, String> form = awaitRequest("newmobileapi/homework/readStusFileHomework").form();
        // Each selected id is followed by a comma, so one student gives "hs01," and two would give
        // "hs01,hs02,".
        assertEquals("hs01,", form.get("homeworkStuIds"));
        assertEquals("90.0", form.get("getScore"));
    }

    /** WC-05: an ungraded online homework opens the grading page of the student; 提交 records the grading. */
    @Test
    public void onlineHomeworkIsGradedOnItsPage() throws Throwable {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 1, 1);
        awaitRequest("newmobileapi/homework/getReadStuList");

        firstRow(activity, R.id.rv_list).performClick();
        CorrectingHomeworkActivity grading = startedActivity(CorrectingHomeworkActivity.class);
        Map<String, String> preview = awaitRequest("newmobileapi/homework/getNewStuHomeworkPreview").form();
        assertEquals("hs01", preview.get("homeworkStuId"));
        idleUntil(() -> grading.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        assertTrue(texts(grading).contains("退回"));
        // The grading page must define these JavaScript functions, because the native side calls
        // into the page by these names.
        assertPageDefines(grading.mX5WebView.getUrl(), "lastQues", "nextQues", "getAutoQuesScore", "uploadSuccess");
        // The page calling filePicker must bring up the ChooseActionPopWindow, checked right
        // below.
        callFromPage((WebView) grading.mX5WebView.getView(), "filePicker");
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof ChooseActionPopWindow && picker.isShowing());
        // Dismissed so that the popup found later as the latest one is not this picker.
        picker.dismiss();

        // An out-of-range score left a type 4 message; the page's answer to 提交 then finds every score given.
        WebView page = (WebView) grading.mX5WebView.getView();
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // The JsResult's listener does nothing, since the test only needs the alert text to reach
        // the activity.
        chrome.onJsAlert(page, null, "{\"type\":4,\"flag\":false,\"content\":\"分数应在0到10之间\"}", new JsResult(r -> { }));
        // 提交 is clicked between the two messages. The type 1 answer after it is what leads to the
        // mark being posted, with the earlier type 4 message still on record.
        click(grading.getWindow().getDecorView(), R.id.tv_submit);
        chrome.onJsAlert(page, null, "{\"type\":1,\"flag\":true,\"content\":\"已全部评分\"}", new JsResult(r -> { }));
        Map<String, String> form = awaitRequest("newmobileapi/homework/markingStuHomework").form();
        assertEquals("hs01", form.get("homeworkStuId"));
        // The posted score is "0.0" for this fixture's answer, in the same decimal form as WC-03.
        assertEquals("0.0", form.get("getScore"));
    }

    /** WC-06: on the graded tab a student opens the list of his attempts. */
    @Test
    public void gradedStudentOpensHisAttempts() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 1, 1);
        awaitRequest("newmobileapi/homework/getReadStuList");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 1 is the graded tab; switching to it triggers its own load with state "2", which
        // the next wait looks for.
        pager.setCurrentItem(1);
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("getReadStuList") && "2".equals(r.form().get("state"))));
        idleUntil(() -> texts(activity).contains("王小明"));

        // The list is taken from page 1's fragment view, because a lookup of rv_list on the
        // activity could return the first page's list.
        View graded = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        row(graded.findViewById(R.id.rv_list), 0).performClick();
        ContainerActivity attempts = startedActivity(ContainerActivity.class);
        Map<String, String> form = awaitRequest("newmobileapi/homework/getHomeworkStuRecord").form();
        // "得分：88" is the text waited on so that the record list has drawn before the other texts
        // are checked.
        idleUntil(() -> texts(attempts).contains("得分：88"));

        assertEquals("s01", form.get("stuId"));
        assertTrue(texts(attempts).contains("答题记录"));
        assertTrue(texts(attempts).contains("批阅状态：已批"));
    }

    /** WC-07: an attachment homework is reviewed with a score and a comment. */
    @Test
    public void attachmentHomeworkIsReviewed() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 4, 1);
        awaitRequest("newmobileapi/homework/getReadStuList");

        firstRow(activity, R.id.rv_list).performClick();
        ContainerActivity review = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/homework/getStuFileHomeworkPreview");
        idleUntil(() -> texts(review).contains("王小明的作答.pdf"));
        assertTrue(texts(review).contains("我的答案见附件"));
        assertTrue(texts(review).contains("题目.docx"));

        ((EditText) review.findViewById(R.id.et_score)).setText("101");
        click(review.getWindow().getDecorView(), R.id.tv_review);
        assertEquals("输入分数不能大于总分", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_score)).setText(".");
        click(review.getWindow().getDecorView(), R.id.tv_review);
        assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());

        ((EditText) review.findViewById(R.id.et_score)).setText("95");
        ((EditText) review.findViewById(R.id.et_content)).setText("完成得很好");
        // A valid score and comment still need the confirm dialog before readFileHomework is sent.
        click(review.getWindow().getDecorView(), R.id.tv_review);
        confirm(dialog());
        Map<String, String> form = awaitRequest("newmobileapi/homework/readFileHomework").form();
        assertEquals("hs01", form.get("homeworkStuId"));
        // Here the score is posted as typed, "95", unlike the "85.0" of the score dialog in WC-03.
        assertEquals("95", form.get("getScore"));
        assertEquals("完成得很好", form.get("commentary"));
    }

    /** WC-08: a group's submission is reviewed from its "批阅" button with a comment. */
    @Test
    public void groupSubmissionIsReviewed() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 4, 5);
        awaitRequest("newmobileapi/homework/getReadGroupHKList");

        // tv_setting is the group row's 批阅 button; clicking the row itself, as in WC-02, only
        // lists the members.
        firstRow(activity, R.id.rv_list).findViewById(R.id.tv_setting).performClick();
        ContainerActivity review = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/homework/getFileGroupHKPreview");
        idleUntil(() -> texts(review).contains("王小明:方案.pptx"));
        // The member list is awaited before the comment is typed, because the member score popup
        // used below depends on it.
        awaitRequest("newmobileapi/homework/getClassGroupMember");

        ((EditText) review.findViewById(R.id.et_comment)).setText("分工合理");
        click(review.getWindow().getDecorView(), R.id.tv_review);
        // Review with a comment posts it for the whole group, keyed by the group task group id
        // "gt01".
        Map<String, String> form = awaitRequest("newmobileapi/homework/setAllStuRemarkByGroupHK").form();
        assertEquals("gt01", form.get("groupTaskGroupId"));
        assertEquals("分工合理", form.get("commentary"));

        // The score popup is shown after the comment post returns, so the looper must run before
        // it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow scores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) scores.getContentView().findViewById(R.id.ed_all_group_score)).setText("8.5");
        // Setting the text alone triggers this toast, with no click, and no group-wide score is
        // posted.
        assertEquals("请输入0到100分之间的分数", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("setAllStuScoreByGroupHK"));

        // scoring the one member still without a score is the group's last entry
        android.view.ViewGroup members = scores.getContentView().findViewById(R.id.rv_list);
        ((EditText) members.getChildAt(1).findViewById(R.id.ed_stu_score)).setText("9");
        // Typing a member's score posts it at once. isLast "1" tells the server this was the
        // group's final missing score.
        Map<String, String> score = awaitRequest("newmobileapi/homework/setOneStuScoreByGroupHK").form();
        assertEquals("s02", score.get("stuId"));
        assertEquals("9", score.get("getScore"));
        assertEquals("1", score.get("isLast"));
    }

    /** WC-09: the row's "退回" opens the return screen, which sends the reason and closes. */
    @Test
    public void returningSendsTheReason() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 1, 1);
        awaitRequest("newmobileapi/homework/getReadStuList");

        firstRow(activity, R.id.rv_list).findViewById(R.id.tv_action).performClick();
        ContainerActivity ret = startedActivity(ContainerActivity.class);
        assertTrue(texts(ret).contains("正在退回 王小明 的 第一次作业"));
        ((EditText) ret.findViewById(R.id.edittext)).setText("第二题没有作答");
        click(ret.getWindow().getDecorView(), R.id.tv_return);
        confirm(dialog());

        Map<String, String> form = awaitRequest("newmobileapi/homework/rejectHomework").form();
        // Only the values are checked, so the test does not depend on the field names
        // rejectHomework uses.
        assertTrue(form.toString(), form.containsValue("hs01"));
        assertTrue(form.toString(), form.containsValue("第二题没有作答"));
        // The return screen finishes itself after a successful post; the success toast is checked
        // after that.
        idleUntil(ret::isFinishing);
        assertEquals("退回成功", ShadowToast.getTextOfLatestToast());
    }

    /** WC-10: a group member's "评价" shows the comments the member received. */
    @Test
    public void memberEvaluationsAreListed() {
        signIn(0);
        HomeworkBaseActivity activity = open("HomeworkInfoFragment", 4, 5);
        awaitRequest("newmobileapi/homework/getReadGroupHKList");
        firstRow(activity, R.id.rv_list).performClick();
        idleUntil(() -> texts(activity).contains("评价1"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.getChildAt(1).findViewById(R.id.comment).performClick();

        ContainerActivity comments = startedActivity(ContainerActivity.class);
        // Evaluations are paged from 1, so the first request must carry page "1".
        Map<String, String> form = awaitRequest("newmobileapi/HomeworkEvaluate/getEvaContentListByStu").form();
        idleUntil(() -> texts(comments).contains("分工清楚，写得很好"));
        assertEquals("s01", form.get("stuId"));
        assertEquals("1", form.get("page"));
        assertTrue(texts(comments).contains("评价详情"));
        assertTrue(texts(comments).contains("李华"));

        RecyclerView evaluations = comments.findViewById(R.id.rv_list);
        // Scrolling to the last loaded item makes the list ask for the next page, which the
        // following request's page "2" confirms.
        evaluations.scrollToPosition(evaluations.getAdapter().getItemCount() - 1);
        assertEquals("2", awaitRequest("newmobileapi/HomeworkEvaluate/getEvaContentListByStu").form().get("page"));
    }

    /** WC-11: the preview of an attachment homework lists its files and reference answers. */
    @Test
    public void attachmentPreviewListsFilesAndAnswers() {
        signIn(0);
        // The fragment id alone switches this activity to the preview screen; the homework extras
        // are the same as in the other tests.
        HomeworkBaseActivity activity = open("PreviewFragment", 4, 1);
        Map<String, String> form = awaitRequest("newmobileapi/homework/previewHomework").form();
        idleUntil(() -> texts(activity).contains("参考答案.docx"));
        assertEquals("hw01", form.get("homeworkId"));
        assertTrue(texts(activity).contains("总分：100"));
        assertTrue(texts(activity).contains("题目.docx"));
    }

    /** WC-13: the homework's time window is loaded and saved back. */
    @Test
    public void homeworkTimeWindowIsSaved() {
        signIn(0);
        HomeworkBaseActivity activity = open("SaveTimeInfoFragment", 1, 1);
        awaitRequest("newmobileapi/homework/getHomeworkTimeInfo");
        // The loaded time is awaited on screen so that save sends the values that came back, not
        // empty fields.
        idleUntil(() -> texts(activity).contains("2021-03-08 08:00"));

        click(activity.getWindow().getDecorView(), R.id.tv_save);
        Map<String, String> form = awaitRequest("newmobileapi/homework/saveHomeworkTimeInfo").form();
        // The time info is saved as one JSON string in the data field, with capitalised keys such
        // as StuEndDate and HomeWorkId.
        assertTrue(form.get("data"), form.get("data").contains("\"StuEndDate\":\"2021-03-08 08:00\""));
        assertTrue(form.get("data"), form.get("data").contains("\"HomeWorkId\":\"hw01\""));
        // isEvaluation "0" is sent along with the data.
        assertEquals("0", form.get("isEvaluation"));
    }

    /** WC-14: the same screen sets an exam's time window. */
    @Test
    public void examTimeWindowIsSaved() {
        signIn(0);
        // The extras are built by hand because homework() always adds the homework JSON; here the
        // exam's JSON goes under its own key.
        Bundle extras = new Bundle();
        extras.putString("ykt_fragment_id", "SaveTimeInfoFragment");
        extras.putString("BeanExamBase.BeanExam", "{\"examId\":\"ex01\",\"title\":\"期中考试\",\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\"}");
        extras.putString("ykt_open_class_id", "oc01");
        HomeworkBaseActivity activity = route("/web_center/HomeworkBaseActivity", extras, HomeworkBaseActivity.class);
        // With an exam in the extras, the same fragment loads and saves through the onlineExam
        // endpoints and not the homework ones.
        Map<String, String> request = awaitRequest("newmobileapi/onlineExam/getExamTimeInfo").form();
        idleUntil(() -> texts(activity).contains("2021-04-01 11:00"));
        assertEquals("ex01", request.get("examId"));
        assertTrue(texts(activity).contains("期中考试"));

        click(activity.getWindow().getDecorView(), R.id.tv_save);
        String data = awaitRequest("newmobileapi/onlineExam/saveExamTimeInfo").form().get("data");
        // The start date saved is 09:00, while the wait was for 11:00 on screen; both come from
        // the loaded exam time info.
        assertTrue(data, data.contains("\"StuStartDate\":\"2021-04-01 09:00\""));
        assertTrue(data, data.contains("\"ExamId\":\"ex01\""));
    }
}
