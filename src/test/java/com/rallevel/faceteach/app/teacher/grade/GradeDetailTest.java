/*
 * Robolectric test that launches StuStatisticsDetailFragment with course, class and student ids
 * and a state of 3. It checks that the state and student id reach the getStuScoreDetail request,
 * and that the list shows a homework title, a percentage and a score. The sign-in happens inside
 * the test, since the class has no setup method.
 */
package com.rallevel.faceteach.app.teacher.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail.StuStatisticsDetailFragment;

import org.junit.Test;

import java.util.Map;

/**
 * FT-75: a student's homework scores, one line each.
 */
public class GradeDetailTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        // This is the fixture set for the class; 第三章作业, 50% and 90 are expected from it.
        return "faceteach/grades_detail";
    }

    @Test
    public void homeworkScoresAreListed() {
        signIn(0);
        Bundle bundle = new Bundle();
        bundle.putString("mCourseOpenId", "course1");
        bundle.putString("mOpenClassId", "class1");
        bundle.putString("stuId", "stu1");
        // The int state comes back as the string "3" in the request form. GradesTest expects this
        // same state when the homework part is opened.
        bundle.putInt("state", 3);
        Activity detail = container(StuStatisticsDetailFragment.class, bundle);

        Map<String, String> asked = server.last("getStuScoreDetail").form();
        assertEquals("3", asked.get("state"));
        assertEquals("stu1", asked.get("stuId"));
        assertTrue(texts(detail).contains("作业详情"));
        // The list's text is reused as the failure message, so a missing entry shows what was
        // rendered.
        String shown = texts(detail.findViewById(R.id.rv_list));
        assertTrue(shown, shown.contains("第三章作业"));
        assertTrue(shown, shown.contains("50%"));
        assertTrue(shown, shown.contains("90"));
    }
}
