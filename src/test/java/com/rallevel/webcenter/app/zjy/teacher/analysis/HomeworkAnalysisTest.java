/*
 * Checks a homework's analysis screens with the same fixtures as the exam analysis. openAnalysis
 * routes straight to HomeworkBaseActivity on HomeworkInfoFragment with a homework bundle
 * (homeworkId hw01, homeworkTermTimeId t01), selects the options item on it, and waits for
 * isOpenHkAnalysis before HomeworkAnalysisActivity starts. There are five tabs: scores, devices,
 * questions, wrong questions and answer records. Tabs 0–2 and 4 send getHkDataAnalysis with type
 * 1, 2, 3 and 4, while tab 3 uses the wrong-question endpoints. Detail buttons open
 * ContainerActivity screens, and the test checks each screen's first request for hw01 or a student
 * or attempt id.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.HomeworkAnalysisActivity;
import com.rallevel.webcenter.app.zjy.teacher.homework.HomeworkBaseActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.question.QuestionInfoActivity;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Map;

import standin.server.ApiServer;

/** A homework's "统计分析", opened from the submissions screen's menu once the platform allows it. */
public class HomeworkAnalysisTest extends WebCenterTestSupport {

    @Override
    protected String fixtures() {
        return "webcenter/teacher_analysis";
    }

    /**
     * Unlike the exam flow, the menu selection goes to the submissions activity itself rather than
     * to a container started from MainActivity.
     */
    private HomeworkAnalysisActivity openAnalysis() {
        signIn(0);
        Bundle extras = new Bundle();
        extras.putString("ykt_fragment_id", "HomeworkInfoFragment");
        extras.putString("BeanZjyHomeworkBase$BeanHomework", "{\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\","
                + "\"homeworkId\":\"hw01\",\"homeworkTermTimeId\":\"t01\",\"title\":\"第一次作业\",\"homeworkType\":1}");
        HomeworkBaseActivity submissions = route("/web_center/HomeworkBaseActivity", extras, HomeworkBaseActivity.class);
        submissions.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.error));
        // The homework's term time id, t01, is sent as hkTimeId.
        assertEquals("t01", awaitRequest("newmobileapi/homeworkreport/isOpenHkAnalysis").form().get("hkTimeId"));
        // This polls until an activity start is queued, since the analysis screen opens only after
        // the isOpenHkAnalysis reply is handled.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startedActivity(HomeworkAnalysisActivity.class);
    }

    /** The tab's page, once shown. */
    private static View tab(HomeworkAnalysisActivity analysis, int index) {
        // The pager id here is viewPager, which differs in case from the exam analysis screen's
        // viewpager; the two ids are not interchangeable.
        ViewPager pager = analysis.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * This works like the exam helper but for getHkDataAnalysis. It waits for a request whose form
     * type matches the argument and returns the first such form, so a type-2 lookup ignores the
     * earlier type-1 request.
     */
    private Map<String, String> analysisRequest(int type) {
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("getHkDataAnalysis") && String.valueOf(type).equals(r.form().get("type"))));
        awaitRequest("newmobileapi/homeworkreport/getHkDataAnalysis");
        return server.requests().stream().filter(r -> r.path.endsWith("getHkDataAnalysis") && String.valueOf(type).equals(r.form().get("type")))
                .findFirst().get().form();
    }

    /** WC-15: the first tab shows the score overview and the pass, good and excellent shares. */
    @Test
    public void scoreStatisticsAreShown() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        Map<String, String> form = analysisRequest(1);
        // The analysis request names the homework as homeworkId, in camel case.
        assertEquals("hw01", form.get("homeworkId"));
        // Waiting for the pass count ensures the figures are drawn before the screen text is
        // captured once and checked.
        idleUntil(() -> texts(analysis).contains("及格人数：20"));
        String screen = texts(analysis);
        assertTrue(screen, screen.contains("统计分析"));
        assertTrue(screen, screen.contains("82.5"));
        assertTrue(screen, screen.contains("良好人数：12"));
        assertTrue(screen, screen.contains("优秀人数：5"));
    }

    /** WC-16: "查看详情" lists the students who have not submitted. */
    @Test
    public void unsubmittedStudentsAreListed() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        analysisRequest(1);
        // The "查看详情" button, id data_detail, sits on the first tab and is found through the decor
        // view.
        click(analysis.getWindow().getDecorView(), R.id.data_detail);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        Map<String, String> form = awaitRequest("newmobileapi/homeworkreport/getHkUnpaidStuList").form();
        idleUntil(() -> texts(detail).contains("赵六"));
        assertEquals("hw01", form.get("homeworkId"));
        // The unsubmitted student's number from the reply must appear alongside the name.
        assertTrue(texts(detail).contains("2021009"));
    }

    /** WC-17: "成绩详情" lists the students of a score band. */
    @Test
    public void scoreBandStudentsAreListed() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        analysisRequest(1);
        click(analysis.getWindow().getDecorView(), R.id.grade_detail);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/homeworkreport/getStuSocreStatByHk");
        idleUntil(() -> texts(detail).contains("王小明"));
        // The score-band list shows scores with one decimal place, as in "95.0".
        assertTrue(texts(detail).contains("95.0"));

        // Tapping R.id.five chooses another score band, which sends getStuSocreStatByHk again. The
        // wait counts at least two such requests before reading the newest form.
        click(detail.getWindow().getDecorView(), R.id.five);
        idleUntil(() -> server.requests().stream().filter(r -> r.path.endsWith("getStuSocreStatByHk")).count() >= 2);
        assertEquals("hw01", server.last("getStuSocreStatByHk").form().get("homeworkId"));
    }

    /** WC-18: the second tab shows which devices the students answered on. */
    @Test
    public void devicesAreAnalysed() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 1);
        analysisRequest(2);
        // Any "人" only shows that some count has been drawn; the exact "10人" and "50" are checked
        // afterwards.
        idleUntil(() -> texts(page).contains("人"));
        String screen = texts(page);
        assertTrue(screen, screen.contains("10人"));
        assertTrue(screen, screen.contains("50"));
    }

    /** WC-19: the device detail lists each student's device and answer time. */
    @Test
    public void deviceDetailListsTheStudents() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 1);
        analysisRequest(2);
        click(page, R.id.device_detail);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        // Device details come from getHkStuListByAnswerTime, keyed by the homework id.
        Map<String, String> form = awaitRequest("newmobileapi/homeworkreport/getHkStuListByAnswerTime").form();
        idleUntil(() -> texts(detail).contains("王小明"));
        assertEquals("hw01", form.get("homeworkId"));
        assertTrue(texts(detail).contains("安卓"));
        assertTrue(texts(detail).contains("12"));
    }

    /** WC-20: the third tab shows the question types, difficulty and subjective share. */
    @Test
    public void questionStatisticsAreShown() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 2);
        // The question page loads type 3 of the analysis.
        analysisRequest(3);
        idleUntil(() -> texts(page).contains("单选题："));
        String screen = texts(page);
        assertTrue(screen, screen.contains("单选题：60"));
        assertTrue(screen, screen.contains("3题"));
        assertTrue(screen, screen.contains("主观题：40"));
        // "多选题：0%" shows that a question type with no questions is still listed, with a zero
        // share.
        assertTrue(screen, screen.contains("多选题：0%"));
    }

    /** WC-21: the fourth tab lists wrongly answered questions; a tap opens the question. */
    @Test
    public void wrongQuestionsAreListed() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 3);
        Map<String, String> form = awaitRequest("newmobileapi/wrongquestion/newGetWrongQuestionList").form();
        // The knowledge list is awaited as well as the wrong questions, before the row is expanded
        // and its text checked.
        awaitRequest("newmobileapi/wrongquestion/getKnowledgeList");
        idleUntil(() -> texts(page).contains("1+1=?"));
        assertEquals("hw01", form.get("hkIdOrExamId"));
        View row = row(page.findViewById(R.id.rv_list), 0);
        // Tapping show expands the row, which puts the question type and knowledge point text into
        // the row's views.
        tap(row.findViewById(R.id.show));
        assertTrue(texts(row).contains("单选题"));
        assertTrue(texts(row).contains("加法"));

        tap(row);
        QuestionInfoActivity question = startedActivity(QuestionInfoActivity.class);
        // The question is passed as a JSON string under WrongQuesBean, a different extra key from
        // the exam's BeanWrongData.
        assertTrue(question.getIntent().getStringExtra("WrongQuesBean").contains("\"questionId\":\"q1\""));
    }

    /** WC-22: the fifth tab lists every student's state and score; a tap opens his attempts. */
    @Test
    public void answerRecordsAreListed() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 4);
        // The answer-record tab loads type 4 of the analysis.
        analysisRequest(4);
        idleUntil(() -> texts(page).contains("王小明"));
        assertTrue(texts(page).contains("已批"));

        tap(row(page.findViewById(R.id.rv_list), 0));
        ContainerActivity attempts = startedActivity(ContainerActivity.class);
        Map<String, String> form = awaitRequest("newmobileapi/homework/getHomeworkStuRecord").form();
        idleUntil(() -> texts(attempts).contains("得分：95"));
        // The attempts list is fetched by the student's id, s01, taken from the tapped row.
        assertEquals("s01", form.get("stuId"));
    }

    /** WC-23: from those attempts an attempt opens its answers question by question. */
    @Test
    public void attemptIsShownQuestionByQuestion() {
        HomeworkAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 4);
        analysisRequest(4);
        tap(row(page.findViewById(R.id.rv_list), 0));
        ContainerActivity attempts = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/homework/getHomeworkStuRecord");
        // The pause separates the attempts reply from the row lookup, so that row 0 of the
        // attempts list is there to tap.
        pause();
        tap(row(attempts.findViewById(R.id.rv_list), 0));

        ContainerActivity record = startedActivity(ContainerActivity.class);
        ApiServer.Request request = awaitRequest("newmobileapi/homeworkreport/getStuHkQueDetails");
        idleUntil(() -> texts(record).contains("第一题"));
        // The question-by-question view is keyed by the chosen attempt's homeworkStuId, hs01.
        assertEquals("hs01", request.form().get("homeworkStuId"));
        assertTrue(texts(record).contains("5/5"));
        assertTrue(texts(record).contains("作答记录"));
    }
}
