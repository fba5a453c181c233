/*
 * Tests the analysis of a finished test (state 3), one screen at a time: from the results screen
 * to the statistics screen, then to one question's detail, then to the students who chose each
 * option. Each test opens one fragment in a container, checks the statistics request it sends, and
 * checks the figures or text it renders. The detail screen gets the whole question list as a
 * parcelable list plus a start position, and its next button moves through that list, requesting
 * each question's statistics in turn.
 */
package com.rallevel.faceteach.app.teacher.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsBean;
import com.rallevel.faceteach.app.teacher.test.result.TestResultFragment;
import com.rallevel.faceteach.app.teacher.test.statistics.TestStatisticsFragment;
import com.rallevel.faceteach.app.teacher.test.statistics.detail.TestOptionStatics.TestOptionStaticsFragment;
import com.rallevel.faceteach.app.teacher.test.statistics.detail.TestStatisticsDetailFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/**
 * FT-50: a finished test analysed: score distribution, each question, who chose each option.
 */
public class TestAnalysisTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/test_analysis";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * Besides the id, the test carries activityId and courseOpenId, because the statistics request
     * is checked for the activityId it sends.
     */
    private static BeanTestInfo test() {
        return new Gson().fromJson("{\"classTestId\":\"test9\",\"title\":\"第三章测验\",\"state\":3,"
                + "\"activityId\":\"lesson1\",\"courseOpenId\":\"course1\"}", BeanTestInfo.class);
    }

    /**
     * The statistics screens read the lesson and the test from these two keys.
     */
    private static Bundle testArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putSerializable(BeanTestInfo.TAG, test());
        return bundle;
    }

    /**
     * Only questionId is set on each entry. That is all the detail screen needs to request a
     * question's statistics and to step from q1 to q2.
     */
    private static ArrayList<TestStatisticsBean.DataBean.ClassTestQuestionListBean> bothQuestions() {
        ArrayList<TestStatisticsBean.DataBean.ClassTestQuestionListBean> questions = new ArrayList<>();
        for (String id : new String[]{"q1", "q2"}) {
            TestStatisticsBean.DataBean.ClassTestQuestionListBean question = new TestStatisticsBean.DataBean.ClassTestQuestionListBean();
            question.setQuestionId(id);
            questions.add(question);
        }
        return questions;
    }

    @Test
    public void resultsOpenTheAnalysis() {
        Activity results = container(TestResultFragment.class, testArgs());
        // the results screen's own list is not answered here; its 分析 button is what counts
        tap(withText(results.getWindow().getDecorView(), "分析"));
        assertEquals(TestStatisticsFragment.class.getCanonicalName(), nextScreen(results));
    }

    @Test
    public void distributionAndQuestionsAreShown() {
        // The averages and the total are checked as formatted strings: score 7.5, time "05:30 秒",
        // 3 people.
        Activity analysis = container(TestStatisticsFragment.class, testArgs());

        assertEquals("test9", server.last("classTestStatis").form().get("classTestId"));
        assertEquals("lesson1", server.last("classTestStatis").form().get("activityId"));
        assertEquals("7.5", ((TextView) analysis.findViewById(R.id.statistics_average_score)).getText().toString());
        assertEquals("05:30 秒", ((TextView) analysis.findViewById(R.id.statistics_average_time)).getText().toString());
        assertEquals("3", ((TextView) analysis.findViewById(R.id.statistics_total_people)).getText().toString());
        RecyclerView questions = analysis.findViewById(R.id.rv_questionlist);
        String shown = texts(questions);
        // The match includes the trailing space in "66.67 % ", so it pins the exact percentage
        // format of the first row.
        assertTrue(shown, shown.contains("66.67 % "));
        // The second row's view holder is null until it is laid out, so the list is scrolled and
        // idled first.
        questions.scrollToPosition(1);
        idle();
        assertTrue(texts(questions.findViewHolderForAdapterPosition(1).itemView).contains("0.0 %"));

        tap(questions.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(TestStatisticsDetailFragment.class.getCanonicalName(), nextScreen(analysis));
    }

    @Test
    public void oneQuestionsAnswersAndWhoChoseWhat() {
        Bundle args = testArgs();
        args.putString("questionId", "q1");
        // The key is spelled "postion" and holds a string. Position "0" is shown as 1, and after
        // one tap on next the screen shows 2 and requests q2.
        args.putString("postion", "0");
        args.putParcelableArrayList("listBeans", bothQuestions());
        Activity detail = container(TestStatisticsDetailFragment.class, args);

        assertEquals("q1", server.last("classTestQuestionStatis").form().get("questionId"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_position)).getText().toString());
        String shown = texts(detail.findViewById(R.id.rv_questionlist));
        // The first question's rows show its option text and the option letter with a trailing
        // dot.
        assertTrue(shown, shown.contains("先进后出"));
        assertTrue(shown, shown.contains("B."));

        tap(detail.findViewById(R.id.tv_test_next));
        assertEquals("q2", server.last("classTestQuestionStatis").form().get("questionId"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_position)).getText().toString());

        // The answer-details link is found by its label and opens the per-option student list.
        tap(withText(detail.getWindow().getDecorView(), "答题详情"));
        assertEquals(TestOptionStaticsFragment.class.getCanonicalName(), nextScreen(detail));
    }

    @Test
    public void studentsAreListedPerOption() {
        // This screen reads separate string keys and an int questionType instead of the bundled
        // beans.
        Bundle args = new Bundle();
        args.putString("activityId", "lesson1");
        args.putString("questionId", "q1");
        args.putString("courseOpenId", "course1");
        args.putString("classTestId", "test9");
        args.putInt("questionType", 1);
        Activity options = container(TestOptionStaticsFragment.class, args);

        // The per-option request identifies the test by classTestId.
        assertEquals("test9", server.last("getOptionStuStatis").form().get("classTestId"));
        String shown = texts(options.findViewById(R.id.rv_list));
        // Each option row shows a head count with 人 and the names joined by 、. A "未答" entry and
        // "--" are also shown.
        assertTrue(shown, shown.contains("2人"));
        assertTrue(shown, shown.contains("张三、李四"));
        assertTrue(shown, shown.contains("未答"));
        assertTrue(shown, shown.contains("--"));
    }
}
