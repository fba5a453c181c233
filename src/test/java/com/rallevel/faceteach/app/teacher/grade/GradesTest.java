/*
 * Robolectric tests of the grade screens. Two of them are opened by route, and one is opened as a
 * fragment in a container. The class list is filtered, sorted by final score and opens a student.
 * The student's breakdown shows weighted parts and opens each part's detail screen with a state
 * value. The study detail shows learning time, score, attendance and performance. Started screens
 * are not followed; their Intents are read from a queue and checked for fragment name, extras or
 * bundle values.
 */
package com.rallevel.faceteach.app.teacher.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OnOfflineFragment;
import com.rallevel.faceteach.app.teacher.grade.statistics.StatisticsActivity;
import com.rallevel.faceteach.app.teacher.grade.stustatistics.StuStatisticsActivity;
import com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail.StuStatisticsDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * FT-72 to FT-74: the class's grades, one student's breakdown, and the courseware and class
 * activity details.
 */
public class GradesTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        // This is the fixture set for the class; the weights, names and scores asserted below are
        // expected from it.
        return "faceteach/grades";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * A new Bundle is built on each call, so adding stuId in one test never leaks into another.
     */
    private static Bundle classExtras() {
        Bundle extras = new Bundle();
        extras.putString("ykt_course_open_id", "course1");
        extras.putString("ykt_open_class_id", "class1");
        return extras;
    }

    /** FT-72: the class list shows the weights, is searched and sorted, and opens a student. */
    @Test
    public void classGradesAreSearchedSortedAndOpened() {
        StatisticsActivity grades = route("/faceteach/StatisticsActivity", classExtras(), StatisticsActivity.class);
        Map<String, String> asked = server.last("getClassStuScoreList").form();
        assertEquals("course1", asked.get("courseOpenId"));
        assertEquals("class1", asked.get("openClassId"));
        // The label joins the part name and its weight, shown as a percent with one decimal:
        // 课件学习20.0%.
        assertEquals("课件学习20.0%", ((TextView) grades.findViewById(R.id.online)).getText().toString());
        RecyclerView list = grades.findViewById(R.id.lv_statistics);
        assertTrue(texts(row(list, 0)).contains("李四"));

        ((EditText) grades.findViewById(R.id.filter_edit)).setText("01");
        // The filter runs on the text change; idle() lets the list settle before the count is
        // read. Filtering by "01" leaves only 张三.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("张三"));

        assertTrue(texts(grades.findViewById(R.id.stu_num)).contains("学号 ↑"));
        // Sorting is expected to cover the whole class again: the first tap on 最终分 puts 李四 on top
        // although the filter had left only 张三. The second tap flips the arrow to ↓ and puts 张三
        // first.
        tap(grades.findViewById(R.id.final_score));
        assertEquals("最终分 ↑", ((TextView) grades.findViewById(R.id.final_score)).getText().toString());
        assertTrue(texts(row(list, 0)).contains("李四"));
        later();
        tap(grades.findViewById(R.id.final_score));
        assertEquals("最终分 ↓", ((TextView) grades.findViewById(R.id.final_score)).getText().toString());
        assertTrue(texts(row(list, 0)).contains("张三"));

        tap(row(list, 0));
        // The student screen is not launched. Its Intent is read from the application queue and
        // must carry stuId stu1.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StuStatisticsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("stu1", opened.getStringExtra("stuId"));
    }

    /** FT-73: one student's weighted parts add up to the grade; the parts open their details. */
    @Test
    public void studentBreakdownIsWeighted() {
        Bundle extras = classExtras();
        extras.putString("stuId", "stu1");
        StuStatisticsActivity student = route("/faceteach/StuStatisticsActivity", extras, StuStatisticsActivity.class);
        assertEquals("stu1", server.last("getStuScore").form().get("stuId"));
        // The weighted parts and the total are compared as displayed strings: 19.0, 25.5 and 87.5.
        // The final score 最终分：88.0 is shown apart from them.
        assertEquals("19.0", ((TextView) student.findViewById(R.id.radio_online)).getText().toString());
        assertEquals("25.5", ((TextView) student.findViewById(R.id.radio_exam)).getText().toString());
        assertEquals("87.5", ((TextView) student.findViewById(R.id.radio_score)).getText().toString());
        assertEquals("最终分：88.0", ((TextView) student.findViewById(R.id.final_score)).getText().toString());

        tap(student.findViewById(R.id.online));
        assertEquals(OnOfflineFragment.class.getCanonicalName(), nextScreen(student));
        // The online part's Intent is taken off the activity's queue here, so the next read
        // returns the homework Intent and not this one.
        shadowOf(student).getNextStartedActivity();
        later();
        tap(student.findViewById(R.id.homework));
        Intent homework = shadowOf(student).getNextStartedActivity();
        assertEquals(StuStatisticsDetailFragment.class.getCanonicalName(),
                homework.getStringExtra(com.seltavex.libraryframework.base.ContainerActivity.FRAGMENT));
        // The homework part opens StuStatisticsDetailFragment with state 3 in its bundle, the
        // value GradeDetailTest launches with.
        assertEquals(3, homework.getBundleExtra(com.seltavex.libraryframework.base.ContainerActivity.BUNDLE).getInt("state"));
    }

    /** FT-74: courseware study and class activities, one after the other. */
    @Test
    public void studyAndActivityDetailsAreShown() {
        Bundle bundle = new Bundle();
        // This fragment reads courseOpenId and openClassId without the ykt_ prefix that
        // classExtras uses.
        bundle.putString("courseOpenId", "course1");
        bundle.putString("openClassId", "class1");
        bundle.putString("stuId", "stu1");
        Activity detail = container(OnOfflineFragment.class, bundle);
        // The study detail asks for state "2", unlike the homework detail's 3.
        assertEquals("2", server.last("getStuScoreDetail").form().get("state"));
        assertEquals("3小时20分", ((TextView) detail.findViewById(R.id.learning_time)).getText().toString());
        assertEquals("95.0", ((TextView) detail.findViewById(R.id.score)).getText().toString());
        assertEquals("9/10", ((TextView) detail.findViewById(R.id.sign)).getText().toString());
        // Time, score, attendance and performance are compared as exact strings, such as 3小时20分
        // and 9/10.
        assertEquals("18.5", ((TextView) detail.findViewById(R.id.perforScore)).getText().toString());
    }
}
