/*
 * Opens the student's lesson through the same route the course lists use and checks the activity
 * list it loads, plus the one-tap sign-in in its first row. The lesson's Id and state go to
 * getStuFaceActivityList, whose reply fills rv_list. Tapping the running sign-in calls
 * isJoinActivities; a new activity then saves the sign-in with saveStuSignNew, shows the result
 * and notifies the teacher. Each test signs in as student 1 first.
 */
package com.rallevel.faceteach.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.sign.signresult.SignResultFragment;

import org.junit.Before;
import org.junit.Test;

/**
 * The student's lesson, opened from its route as the course lists open it.
 */
public class StudentLessonTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/student_lesson";
    }

    @Before
    public void signInTheStudent() {
        signIn(1);
    }

    private MainStuFaceTeachActivity openLesson() {
        Bundle extras = new Bundle();
        // The Id and state reappear in the list request as activityId and classState, which the
        // first test asserts.
        extras.putString("BeanStuFaceTeach", "{\"Id\":\"lesson1\",\"title\":\"数据结构 第3周\",\"courseOpenId\":\"course1\",\"openClassId\":\"class1\",\"state\":2}");
        return route("/faceteach/MainStuFaceTeachActivity", extras, MainStuFaceTeachActivity.class);
    }

    /** FT-79: a running lesson opens on its in-class phase and lists that phase's activities. */
    @Test
    public void lessonShowsTheRunningPhasesActivities() {
        MainStuFaceTeachActivity lesson = openLesson();

        // Only the list's texts are read, so text elsewhere on the screen cannot satisfy the
        // contains checks below.
        String shown = texts(lesson.findViewById(R.id.rv_list));
        assertTrue(shown, shown.contains("第一次签到"));
        assertTrue(shown.contains("进行中"));
        assertTrue(shown.contains("课程满意度"));
        assertEquals("lesson1", server.last("getStuFaceActivityList").form().get("activityId"));
        assertEquals("2", server.last("getStuFaceActivityList").form().get("classState"));
    }

    /** FT-14: tapping a running one-tap sign-in signs the student in and notifies the teacher. */
    @Test
    public void tappingARunningOneTapSignInSignsTheStudentIn() throws Exception {
        MainStuFaceTeachActivity lesson = openLesson();
        RecyclerView list = lesson.findViewById(R.id.rv_list);
        // Position 0 must be the running one-tap sign-in. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, and that null would fail here.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("1", server.last("isJoinActivities").form().get("type"));

        // The sign-in continues in a new activity started from the lesson and hosting
        // SignResultFragment. The save and the teacher notification are checked only after it has
        // started.
        Activity sign = startedFrom(lesson);
        assertTrue(screen(sign) instanceof SignResultFragment);
        assertEquals("sign1", server.last("saveStuSignNew").form().get("signId"));
        assertEquals("stu001", server.last("saveStuSignNew").form().get("stuId"));
        assertEquals("签到成功", ((TextView) sign.findViewById(R.id.tv_sign_result)).getText().toString());
        assertEquals("tea1", server.last("pushActivityToTea").form().get("creatorId"));
    }
}
