/*
 * Drives the student's lesson screen, opened through its route with one lesson in the extras, and
 * checks where each kind of item leads: the classroom control in the title bar and the first three
 * rows of the activity list. Every test signs in as student 1, opens the same lesson and taps one
 * thing. It then reads either the last request the fake server recorded or the next activity the
 * application started. The rows at positions 0, 1 and 2 are expected to be a homework, an exam and
 * a courseware item, in that order.
 */
package com.rallevel.faceteach.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.ClassRoomActivity;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * FT-81 to FT-84: from the student's lesson: classroom control, a homework, an exam and a
 * courseware item.
 */
public class StudentLessonItemsTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/student_more";
    }

    @Before
    public void signInTheStudent() {
        // Runs before every test. The courseware test relies on the signed-in user being stu001.
        signIn(1);
    }

    private MainStuFaceTeachActivity openLesson() {
        Bundle extras = new Bundle();
        // The ids in this JSON are the ones the assertions look for later: lesson1 must reach the
        // classroom intent and class1 the courseware access check.
        extras.putString("BeanStuFaceTeach", "{\"Id\":\"lesson1\",\"title\":\"数据结构 第3周\",\"courseOpenId\":\"course1\",\"openClassId\":\"class1\",\"state\":2}");
        return route("/faceteach/MainStuFaceTeachActivity", extras, MainStuFaceTeachActivity.class);
    }

    /**
     * Walks the view tree depth first and returns the first TextView whose text equals the given
     * string exactly. contentEquals compares against the CharSequence directly. When nothing
     * matches the result is null, and that null is what tap would then receive.
     */
    private static android.view.View anyWithText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = anyWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity on the shadow application removes the intent it returns, so a second
     * call would return the activity started after it. Each test therefore calls this once, after
     * its tap.
     */
    private static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** FT-81: the lesson's title bar shows 课堂管控, which opens the classroom screen with the lesson. */
    @Test
    public void classroomControlOpensTheClassroom() {
        MainStuFaceTeachActivity lesson = openLesson();
        assertTrue(texts(lesson).contains("课堂管控"));
        // The search starts at the decor view rather than the content view, because the control
        // sits in the title bar.
        tap(anyWithText(lesson.getWindow().getDecorView(), "课堂管控"));
        Intent opened = nextFromApp();
        assertEquals(ClassRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("StuFaceTeach").contains("lesson1"));
    }

    /** FT-82: an open homework is checked and opened in the homework screen. */
    @Test
    public void homeworkOpensWhenAllowed() {
        MainStuFaceTeachActivity lesson = openLesson();
        RecyclerView list = lesson.findViewById(R.id.rv_list);
        tap(row(list, 0));
        // Tapping the homework row first asks isCanAnswer whether it may be answered, sending the
        // homework's id and type 1. Only after that check does the homework screen start.
        Map<String, String> asked = server.last("isCanAnswer").form();
        assertEquals("hw1", asked.get("hkOrExamId"));
        assertEquals("1", asked.get("type"));
        Intent opened = nextFromApp();
        assertTrue(opened.getComponent().getClassName(), opened.getComponent().getClassName().endsWith(".MainActivity"));
        // The data type and the homework JSON travel as two separate extras, and both are checked.
        assertEquals(18, opened.getIntExtra("ykt_data_type", 0));
        assertTrue(opened.getStringExtra("ykt_bundle_data").contains("hw1"));
    }

    /** FT-83: an exam asks for the integrity pledge, which can be accepted after five seconds. */
    @Test
    public void examStartsAfterThePledge() {
        MainStuFaceTeachActivity lesson = openLesson();
        RecyclerView list = lesson.findViewById(R.id.rv_list);
        tap(row(list, 1));
        // The exam row sends an authentication check for ex1 before the pledge dialog is shown.
        assertEquals("ex1", server.last("getExamIsAuthenticate").form().get("examId"));

        SweetAlertDialog pledge = sweetDialog();
        assertEquals("考生诚信考试承诺", pledge.getTitleText());
        // The confirm button stays unclickable while the countdown runs. tick(6) goes one past the
        // five seconds named above, after which it becomes clickable.
        assertFalse(pledge.getConfirmButton().isClickable());
        tick(6);
        assertTrue(pledge.getConfirmButton().isClickable());
        later();
        // The button is clicked directly rather than through tap. idle() then runs pending work
        // before the started intent is read.
        pledge.getConfirmButton().performClick();
        idle();
        Intent opened = nextFromApp();
        assertTrue(opened.getComponent().getClassName(), opened.getComponent().getClassName().endsWith("ExamDoActivity"));
        assertTrue(opened.getStringExtra("ykt_bundle_data").contains("ex1"));
    }

    /** FT-84: a courseware item is checked for access and its details fetched for the viewer. */
    @Test
    public void coursewareIsFetchedForTheViewer() {
        MainStuFaceTeachActivity lesson = openLesson();
        RecyclerView list = lesson.findViewById(R.id.rv_list);
        tap(row(list, 2));
        // Access is checked with the lesson's openClassId and the signed-in user, and then
        // getCellInfoByCellId fetches cell1. Only these two requests are checked, not which viewer
        // opens.
        Map<String, String> power = server.last("IsStudyCellPower").form();
        assertEquals("class1", power.get("openClassId"));
        assertEquals("stu001", power.get("userId"));
        assertEquals("cell1", server.last("getCellInfoByCellId").form().get("cellId"));
    }
}
