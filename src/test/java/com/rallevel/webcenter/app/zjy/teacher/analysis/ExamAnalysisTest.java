/*
 * Robolectric tests signed in as a teacher open an exam's 统计分析 screen and check each of its four
 * tabs and the detail screens reached from them. openAnalysis goes through the class's exam
 * screen: it selects a menu item, waits for the isOpenExamAnalysis check, and returns the
 * ExamAnalysisActivity that follows. The first three tabs load from getOnlineExamAnalysis with
 * types 1 to 3, which analysisRequest tells apart by their type field. The fourth tab loads wrong
 * questions from its own endpoint. Two tests build their fragment through its newInstance factory
 * alone, to check the arguments reach the request.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.MainActivity;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.ExamAnalysisActivity;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.cutscreen.CSFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device.DeviceDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.preview.question.QuestionInfoActivity;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Map;

/** An exam's "统计分析", opened from the exam's submissions screen once the platform allows it. */
public class ExamAnalysisTest extends WebCenterTestSupport {

    @Override
    protected String fixtures() {
        // Fixture set holding the statistics, student lists and wrong questions asserted below.
        return "webcenter/teacher_analysis";
    }

    private ExamAnalysisActivity openAnalysis() {
        // Account 0 is used here, where the student tests use 1.
        signIn(0);
        Bundle extras = new Bundle();
        // Data type 17 opens the exam's submissions screen, from whose menu the analysis starts.
        extras.putInt("ykt_data_type", 17);
        extras.putString("ykt_bundle_data", "{\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\",\"examId\":\"ex01\","
                + "\"examTermTimeId\":\"et01\",\"title\":\"期中考试\",\"examType\":1}");
        route("/web_center/MainActivity", extras, MainActivity.class);
        ContainerActivity exam = startedActivity(ContainerActivity.class);
        // Selecting the item with id R.id.error through the options panel is how the analysis is
        // requested from the exam screen.
        exam.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.error));
        // The permission check sends the exam's examTermTimeId, et01, under the name examTimeId.
        assertEquals("et01", awaitRequest("newmobileapi/onlineexamreport/isOpenExamAnalysis").form().get("examTimeId"));
        // The analysis screen starts only after the check answers, so the test waits for a queued
        // start before taking it.
        idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startedActivity(ExamAnalysisActivity.class);
    }

    /**
     * Selects the tab, then returns the view of the adapter's fragment at that index; index 0 to 3
     * follow the tab order the tests use.
     */
    private static View tab(ExamAnalysisActivity analysis, int index) {
        ViewPager pager = analysis.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private Map<String, String> analysisRequest(int type) {
        // Several getOnlineExamAnalysis calls can go out, one per tab; this waits for the one
        // whose type field matches, so analysisRequest(2) matches only a form with type "2".
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("getOnlineExamAnalysis") && String.valueOf(type).equals(r.form().get("type"))));
        awaitRequest("newmobileapi/onlineexamreport/getOnlineExamAnalysis");
        // The first matching request is returned; the wait above ensures one exists before get()
        // is called.
        return server.requests().stream().filter(r -> r.path.endsWith("getOnlineExamAnalysis") && String.valueOf(type).equals(r.form().get("type")))
                .findFirst().get().form();
    }

    /** WC-30: the first tab shows the score overview and the pass, good and excellent shares. */
    @Test
    public void scoreStatisticsAreShown() {
        ExamAnalysisActivity analysis = openAnalysis();
        // The first tab asks for type 1 with the exam id from the payload.
        assertEquals("ex01", analysisRequest(1).get("examId"));
        // Waiting on the pass count ensures the figures have been rendered before the rest of the
        // screen is read.
        idleUntil(() -> texts(analysis).contains("及格人数：21"));
        String screen = texts(analysis);
        assertTrue(screen, screen.contains("统计分析"));
        assertTrue(screen, screen.contains("76.5"));
        assertTrue(screen, screen.contains("优秀人数：3"));
    }

    /** WC-31: the overview lists the students who did not hand in and those marked invalid, with the reason. */
    @Test
    public void unsubmittedAndInvalidStudentsAreListed() {
        ExamAnalysisActivity analysis = openAnalysis();
        analysisRequest(1);
        // "data_detail" on the first tab opens the unsubmitted and invalid students in a
        // container.
        click(analysis.getWindow().getDecorView(), R.id.data_detail);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        assertEquals("ex01", awaitRequest("newmobileapi/onlineexamreport/getExamUnpaidStuList").form().get("examId"));
        idleUntil(() -> texts(detail).contains("赵六"));
        assertTrue(texts(detail).contains("数据概览"));

        ViewPager pager = detail.findViewById(R.id.fragment_view_pager);
        // The invalid list sits on the second page and is requested once that page is selected.
        pager.setCurrentItem(1);
        awaitRequest("newmobileapi/onlineexamreport/getExamInvalidStuList");
        View invalid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The reason link on the first invalid row opens a dialog with the reason as its content.
        tap(row(invalid.findViewById(R.id.rv_list), 0).findViewById(R.id.stu_reason));
        SweetAlertDialog dialog = dialog();
        assertEquals("无效理由", dialog.getTitleText());
        assertEquals("切屏次数过多", dialog.getContentText().toString());
    }

    /** WC-32: "成绩详情" lists the students of a score band. */
    @Test
    public void scoreBandStudentsAreListed() {
        ExamAnalysisActivity analysis = openAnalysis();
        analysisRequest(1);
        click(analysis.getWindow().getDecorView(), R.id.grade_detail);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        // The endpoint path is matched as spelled, getStuSocreStatistics.
        assertEquals("ex01", awaitRequest("newmobileapi/onlineexamreport/getStuSocreStatistics").form().get("examId"));
        idleUntil(() -> texts(detail).contains("王小明"));
        assertTrue(texts(detail).contains("100.0"));
    }

    /** WC-33: the second tab shows devices and how many students left the exam screen. */
    @Test
    public void examBehaviourIsAnalysed() {
        ExamAnalysisActivity analysis = openAnalysis();
        // The second tab is selected first; its type 2 request is then awaited.
        View page = tab(analysis, 1);
        analysisRequest(2);
        // "(2)" appears only once the behaviour figures are in, so the 18人 check reads a loaded
        // page.
        idleUntil(() -> texts(page).contains("(2)"));
        assertTrue(texts(page).contains("18人"));
    }

    /** WC-34: the device detail lists each student's device and answer time. */
    @Test
    public void deviceDetailListsTheStudents() {
        ExamAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 1);
        analysisRequest(2);
        click(page, R.id.device_detail);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        assertEquals("ex01", awaitRequest("newmobileapi/onlineexamreport/getStuListByAnswerTime").form().get("examId"));
        idleUntil(() -> texts(detail).contains("王小明"));
        assertTrue(texts(detail).contains("苹果"));
        assertTrue(texts(detail).contains("45"));
    }

    /** The device detail made by its factory asks for the exam it was given. */
    @Test
    public void deviceDetailFromItsFactoryAsksForItsExam() {
        signIn(0);
        // The fragment is hosted with exactly the arguments its factory built, so the request form
        // shows whether those arguments survive.
        container(DeviceDetailFragment.class, DeviceDetailFragment.newInstance("c01", "oc01", "ex01").getArguments());
        Map<String, String> form = awaitRequest("newmobileapi/onlineexamreport/getStuListByAnswerTime").form();
        assertEquals("c01", form.get("courseOpenId"));
        assertEquals("oc01", form.get("openClassId"));
        assertEquals("ex01", form.get("examId"));
    }

    /** WC-35: "切屏分析" ranks the students by how often they left the exam screen. */
    @Test
    public void screenSwitchesAreListed() {
        ExamAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 1);
        analysisRequest(2);
        // "qieping_detail" on the second tab opens the screen-switch list.
        click(page, R.id.qieping_detail);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        assertEquals("ex01", awaitRequest("newmobileapi/onlineexamreport/getCutScreenStuList").form().get("examId"));
        idleUntil(() -> texts(detail).contains("李华"));
        assertTrue(texts(detail).contains("5"));
    }

    /** The screen-switch list made by its factory asks for the exam it was given. */
    @Test
    public void screenSwitchesFromTheFactoryAskForTheirExam() {
        signIn(0);
        container(CSFragment.class, CSFragment.newInstance("c01", "oc01", "ex01").getArguments());
        Map<String, String> form = awaitRequest("newmobileapi/onlineexamreport/getCutScreenStuList").form();
        assertEquals("c01", form.get("courseOpenId"));
        assertEquals("oc01", form.get("openClassId"));
        assertEquals("ex01", form.get("examId"));
    }

    /** WC-36: the third tab shows the question types, difficulty and objective share. */
    @Test
    public void questionStatisticsAreShown() {
        ExamAnalysisActivity analysis = openAnalysis();
        View page = tab(analysis, 2);
        // The third tab requests type 3.
        analysisRequest(3);
        idleUntil(() -> texts(page).contains("单选题："));
        assertTrue(texts(page).contains("单选题：80"));
        assertTrue(texts(page).contains("客观题：80"));
    }

    /** WC-37: the fourth tab lists wrongly answered questions; a tap opens the question. */
    @Test
    public void wrongQuestionsAreListed() {
        ExamAnalysisActivity analysis = openAnalysis();
        // The fourth tab does not use getOnlineExamAnalysis; it has its own wrong-question
        // endpoint, awaited directly.
        View page = tab(analysis, 3);
        Map<String, String> form = awaitRequest("newmobileapi/wrongquestion/newGetWrongQuestionList").form();
        idleUntil(() -> texts(page).contains("1+1=?"));
        // The exam id is sent under hkIdOrExamId.
        assertEquals("ex01", form.get("hkIdOrExamId"));
        tap(row(page.findViewById(R.id.rv_list), 0));
        QuestionInfoActivity question = startedActivity(QuestionInfoActivity.class);
        // The tapped question's data travels to the question screen as a string extra that
        // includes the exam id.
        assertTrue(question.getIntent().getStringExtra("BeanWrongData").contains("ex01"));
    }
}
