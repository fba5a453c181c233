/*
 * Robolectric tests of three after-class review screens, each launched as a fragment in a
 * container with the same lesson arguments. The performance list is sorted by student number and
 * one student is scored. A rating is scored and then opened. Self-summaries are opened one at a
 * time and then scored together through selection mode. Every score is checked through the last
 * request's form fields, with lesson1 as the activityId.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.evaluation.EvaluationFragment;
import com.rallevel.faceteach.app.teacher.evaluation.detail.StuEvaluationDetailActivity;
import com.rallevel.faceteach.app.teacher.preformance.StuPerformanceFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

import java.util.Map;

/**
 * FT-66 to FT-68: after class the teacher scores the students' performance, their ratings of the
 * class and their self-summaries.
 */
public class ClassReviewTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        // This is the fixture set for the class; the names 张三 and 李四, stu1, stu2 and the texts
        // checked below are expected from it.
        return "faceteach/review";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * The same bundle serves all three fragments, so the toolbar title is 学生表现 even on the rating
     * and summary screens.
     */
    private static Bundle lessonArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putString("ToolbarTitle", "学生表现");
        return bundle;
    }

    /** FT-66: the class's performance is sorted by student number and a student is given a score. */
    @Test
    public void performanceIsSortedAndScored() {
        Activity performance = container(StuPerformanceFragment.class, lessonArgs());
        assertEquals("lesson1", server.last("getStuPerformance").form().get("activityId"));
        RecyclerView list = performance.findViewById(R.id.lv_stu_performance);
        assertEquals("李四", ((TextView) row(list, 0).findViewById(R.id.tv_stu_name)).getText().toString());
        // The second row's score is compared as the exact displayed string 7.0(6.0).
        assertEquals("7.0(6.0)", ((TextView) row(list, 1).findViewById(R.id.tv_stu_score)).getText().toString());

        // The header starts as "学号 ↑", with a space. After the first tap it reads "学号↓" and 李四
        // stays on top. After a second tap it reads "学号↑" and 张三 moves to the top, so exact
        // strings are compared.
        tap(withText(performance.getWindow().getDecorView(), "学号 ↑"));
        assertEquals("学号↓", ((TextView) performance.findViewById(R.id.tv_stuId)).getText().toString());
        assertEquals("李四", ((TextView) row(list, 0).findViewById(R.id.tv_stu_name)).getText().toString());
        tap(performance.findViewById(R.id.tv_stuId));
        assertEquals("学号↑", ((TextView) performance.findViewById(R.id.tv_stuId)).getText().toString());
        assertEquals("张三", ((TextView) row(list, 0).findViewById(R.id.tv_stu_name)).getText().toString());

        // After the second sort 张三 is row 0, so tapping it scores stu1; openClassId class1 comes
        // from the lesson bean.
        tap(row(list, 0));
        giveScore("3");
        Map<String, String> sent = server.last("saveFaceTeachStuScore").form();
        assertEquals("stu1", sent.get("stuId"));
        assertEquals("3", sent.get("score"));
        assertEquals("class1", sent.get("openClassId"));
    }

    /** FT-67: the students' ratings are listed; one is scored and one opened to read. */
    @Test
    public void ratingsAreScoredAndRead() {
        Activity ratings = container(TeaEvaluationFragment.class, lessonArgs());
        assertEquals("lesson1", server.last("getEvaluationStatistics").form().get("activityId"));
        RecyclerView list = ratings.findViewById(R.id.rv_list);
        // the rating chart heads the list
        View first = row(list, 1);
        assertTrue(texts(first).contains("讲得清楚"));

        tap(first.findViewById(R.id.tv_score));
        giveScore("5");
        Map<String, String> sent = server.last("saveEvaluationStuScore").form();
        assertEquals("lesson1", sent.get("activityId"));
        assertEquals("5", sent.get("score"));
        // The sent value is also the failure message. Only its containing stu1 is checked, not its
        // exact shape.
        assertTrue(sent.get("evaluationStuData"), sent.get("evaluationStuData").contains("stu1"));

        later();
        // The same rating row that was scored is now tapped as a whole, and it must open
        // EvaluationFragment.
        tap(row(list, 1));
        assertEquals(EvaluationFragment.class.getCanonicalName(), nextScreen(ratings));
    }

    /** FT-68: self-summaries are scored in a batch, and one opens in full. */
    @Test
    public void summariesAreScoredTogetherAndOpened() throws Exception {
        Activity summaries = container(StuEvaluationFragment.class, lessonArgs());
        assertEquals("lesson1", server.last("getStuSelfEvaluationList").form().get("activityId"));
        RecyclerView list = summaries.findViewById(R.id.rv_list);

        // A plain tap opens the detail screen, which fetches the summary by user id and shows its
        // text in tv_message.
        tap(row(list, 0));
        Activity detail = startedFrom(summaries);
        assertTrue(detail instanceof StuEvaluationDetailActivity);
        Map<String, String> asked = server.last("getFaceTeachSelfEvaluation").form();
        assertEquals("stu1", asked.get("userId"));
        assertEquals("本节课掌握了栈", ((TextView) detail.findViewById(R.id.tv_message)).getText().toString());

        // A long press switches the list into selection mode, which shows ll_selected_confirm.
        // Select-all and batch score are tapped only after that.
        row(list, 0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, summaries.findViewById(R.id.ll_selected_confirm).getVisibility());
        tap(summaries.findViewById(R.id.select_all));
        tap(summaries.findViewById(R.id.tv_batch_score));
        giveScore("2");
        Map<String, String> sent = server.last("saveEvaluationStuScore").form();
        assertEquals("2", sent.get("score"));
        // evaluationStuData is a JSON array. Select-all over the two summaries gives two entries,
        // and the second is stu2.
        JSONArray students = new JSONArray(sent.get("evaluationStuData"));
        assertEquals(2, students.length());
        assertEquals("stu2", students.getJSONObject(1).getString("stuId"));
    }
}
