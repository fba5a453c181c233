/*
 * Drives an ICVE course screen under Robolectric. Each test signs in, opens the course through its
 * route with course ic1 and type 1, and waits for the chapter request. It then works one tab of
 * the course's pager and checks two things: the text on screen and the form fields the server
 * recorded. openCourse sets the order every test relies on: route first, then the chapter request,
 * then any tab or button. tab switches pages and drains the main looper before it reads a page's
 * view.
 */
package com.rallevel.app_icve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rallevel.app_icve.app.main.IcveJumpActivity;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.DoIcveExamActivity;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework.DoHomeworkFragment;
import com.rallevel.app_mooc.CourseTestSupport;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** An ICVE course, opened by the program's /app_icve/IcveJumpActivity route, as a scanned course code does. */
public class IcveCourseTest extends CourseTestSupport {

    /**
     * IcveStudyTest returns the same name, so both ICVE test classes share one fixture set.
     */
    @Override
    protected String fixtures() {
        return "app_icve";
    }

    private IcveJumpActivity openCourse() {
        Bundle extras = new Bundle();
        // These two values come back as the courseId and type form fields of the chapter request,
        // which joinACourse checks.
        extras.putString("ykt_id", "ic1");
        extras.putInt("ykt_course_type", 1);
        IcveJumpActivity activity = route("/app_icve/IcveJumpActivity", extras, IcveJumpActivity.class);
        // Waiting here means callers only get the activity once its chapter request has been seen,
        // so nothing reads the screen before that.
        awaitRequest("icve/course/courseChapter");
        return activity;
    }

    /** The page of the course's tab. */
    private static View tab(IcveJumpActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        // Running the main looper lets the pager finish switching pages, so the page's fragment
        // can create its view.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Fragment.getView is null until the fragment has created its view, which is why the
        // looper was idled first.
        return page.getView();
    }

    /** IC-07: a course not joined offers 加入学习; joining hides it. */
    @Test
    public void joinACourse() {
        signIn(1);
        IcveJumpActivity activity = openCourse();
        // Recorded requests keep their form fields, so the chapter request can be checked after
        // the fact.
        ApiServer.Request chapter = server.last("icve/course/courseChapter");
        assertEquals("ic1", chapter.form().get("courseId"));
        assertEquals("1", chapter.form().get("type"));
        String texts = texts(activity);
        // The whole screen text is passed as the message, so a failure shows what was actually on
        // screen.
        assertTrue(texts, texts.contains("Java程序设计") && texts.contains("目录") && texts.contains("作业") && texts.contains("考试"));

        tap(activity.findViewById(R.id.tv_join));

        // Joining sends the same course id the route was opened with, ic1, before the button is
        // hidden and the toast appears.
        assertEquals("ic1", awaitRequest("icve/course/joinStudy").form().get("courseId"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_join).getVisibility());
        assertEquals("加入成功", toast());
    }

    /** IC-08: the directory opens a unit's chapters and resources; not joined, a resource stays closed. */
    @Test
    public void directoryOfACourseNotJoined() {
        signIn(1);
        IcveJumpActivity activity = openCourse();
        View directory = tab(activity, 0);
        View unit = row(directory, R.id.rv_list, 0);
        assertTrue(texts(unit).contains("第一单元 入门"));
        // Tapping a unit's module area asks courseInfoNew for that unit; the first unit's section
        // id is s1.
        tap(unit, R.id.fl_module);
        ApiServer.Request chapters = awaitRequest("icve/course/courseInfoNew");
        assertEquals("s1", chapters.form().get("sectionId"));
        // The unit's chapter is inserted directly beneath it at row 1, and tapping that chapter
        // inserts its resource at row 2.
        assertTrue(texts(row(directory, R.id.rv_list, 1)).contains("1.1 环境搭建"));
        tap(row(directory, R.id.rv_list, 1), R.id.fl_topic);
        View resource = row(directory, R.id.rv_list, 2);
        assertTrue(texts(resource).contains("安装JDK"));
        assertTrue(texts(resource).contains("视频"));

        tap(resource, R.id.fl_cell);

        assertEquals("您尚未参与该课程的学习！", toast());
        // server.last gives null when no such request was recorded, so this proves no video was
        // fetched for a course not joined.
        assertEquals(null, server.last("icve/course/getVideo"));
    }

    /** IC-08: two units tapped before the first one's chapters arrive; each unit opens onto its own. */
    @Test
    public void directoryUnitsTappedTogether() {
        signIn(1);
        IcveJumpActivity activity = openCourse();
        View directory = tab(activity, 0);
        View first = row(directory, R.id.rv_list, 0);
        View second = row(directory, R.id.rv_list, 1);
        // both taps before either answer reaches the screen
        first.findViewById(R.id.fl_module).performClick();
        second.findViewById(R.id.fl_module).performClick();
        // Counts only answered courseInfoNew requests, so the wait ends once both units' answers
        // are in.
        idleUntil(() -> server.requests().stream()
                .filter(r -> r.path.endsWith("icve/course/courseInfoNew") && r.answered).count() == 2);
        awaitRequest("icve/course/courseInfoNew");

        // Expected order: unit one at 0, its chapter at 1, unit two at 2, its chapter at 3. The
        // two chapters share a title, so the check is that each sits under the unit that asked.
        assertTrue(texts(row(directory, R.id.rv_list, 0)).contains("第一单元 入门"));
        assertTrue(texts(row(directory, R.id.rv_list, 1)).contains("1.1 环境搭建"));
        assertTrue(texts(row(directory, R.id.rv_list, 2)).contains("第二单元 进阶"));
        assertTrue(texts(row(directory, R.id.rv_list, 3)).contains("1.1 环境搭建"));
    }

    /** IC-11: the course's homework; one in progress and not handed in opens for answering. */
    @Test
    public void homeworkListOpensAnOpenHomework() {
        signIn(1);
        IcveJumpActivity activity = openCourse();
        View list = tab(activity, 1);
        // Switching to tab 1 is what asks for the homework list of course ic1.
        assertEquals("ic1", awaitRequest("icve/assignment/getAssignmentList").form().get("courseId"));
        View homework = row(list, R.id.rv_list, 0);
        String texts = texts(homework);
        assertTrue(texts, texts.contains("第一次作业") && texts.contains("进行中") && texts.contains("未提交"));

        tap(homework);

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoHomeworkFragment.class.getCanonicalName(), open.getStringExtra(ContainerActivity.FRAGMENT));
        // Homework opens as a fragment inside ContainerActivity. The fragment's class name and an
        // assignmentId of a1 travel as extras.
        assertEquals("a1", open.getBundleExtra(ContainerActivity.BUNDLE).getString("assignmentId"));
    }

    /** IC-15: the course's exams; one in progress and not taken opens for answering. */
    @Test
    public void examListOpensAnOpenExam() {
        signIn(1);
        IcveJumpActivity activity = openCourse();
        View list = tab(activity, 2);
        assertEquals("ic1", awaitRequest("icve/exam/getExamList").form().get("courseId"));
        View exam = row(list, R.id.rv_list, 0);
        assertTrue(texts(exam).contains("期末考试"));

        tap(exam);

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Unlike homework, an exam opens its own activity, with examId e1 as a plain string extra.
        assertEquals(DoIcveExamActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("e1", open.getStringExtra("examId"));
    }
}
