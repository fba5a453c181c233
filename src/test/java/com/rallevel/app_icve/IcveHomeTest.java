/*
 * Walks the course library from its home route. openHome waits for the index request, then each
 * test reads rows of the home's rv_list, taps a header or row, and checks the container screen
 * that opens. opened takes the activity started last and requires its fragment to be of the given
 * type. The bundle passed to that screen carries the ids it loads by. Requests are checked by
 * their forms, including token, course type, profession and keyword filters.
 */
package com.rallevel.app_icve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rallevel.app_icve.app.maindetail.allcourse.MainAllCourseFragment;
import com.rallevel.app_icve.app.maindetail.course.IcveMyCourseFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.rallevel.app_icve.app.maindetail.profession.IcveProfessionFragment;
import com.rallevel.app_icve.app.maindetail.professiondetail.IcveProfessionMainFragment;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCourseFragment;
import com.rallevel.app_mooc.CourseTestSupport;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import standin.server.ApiServer;

/** The ICVE course library, opened by the program's /app_icve/IcveActivity route. */
public class IcveHomeTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_icve";
    }

    private IcveActivity openHome() {
        IcveActivity activity = route("/app_icve/IcveActivity", new Bundle(), IcveActivity.class);
        awaitRequest("icve/index/index");
        return activity;
    }

    /** The screen that the last tap opened: its fragment must be of the type. */
    static ContainerActivity opened(Class<?> fragment) {
        // The assertion fails the test when the fragment type differs, so a wrong target is caught
        // before its arguments are read.
        ContainerActivity screen = startedActivity(ContainerActivity.class);
        assertEquals(fragment, fragmentOf(screen).getClass());
        return screen;
    }

    /**
     * Searches the view tree depth-first, the view itself first, and returns the first ListView
     * found. It returns null when there is none, for example for a plain view with no children.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** IC-01: the home shows my study, professions, courses and micro-courses; a course opens its detail. */
    @Test
    public void homeListsCoursesAndOpensOne() {
        signIn(1);
        View home = content(openHome());
        // Row 0 is the header holding my study and professions, row 1 is the courses header, row 2
        // is a course, and row 4 holds a micro-course.
        View header = row(home, R.id.rv_list, 0);
        assertTrue(texts(header).contains("我的课程"));
        assertTrue(texts(header).contains("软件技术"));
        assertTrue(texts(row(home, R.id.rv_list, 1)).contains("课程"));
        assertTrue(texts(row(home, R.id.rv_list, 4)).contains("循环语句微课"));
        View course = row(home, R.id.rv_list, 2);
        assertTrue(texts(course).contains("Java程序设计"));

        // Tapping a course opens its detail, with the course id and course type 1 in the container
        // bundle.
        tap(course);

        Bundle args = opened(IcveCourseDetailFragment.class).getIntent().getBundleExtra(ContainerActivity.BUNDLE);
        assertEquals("ic1", args.getString("ykt_id"));
        assertEquals(1, args.getInt("ykt_course_type"));
    }

    /** IC-02: 我的课程 lists the courses the user studies. */
    @Test
    public void myCourses() {
        signIn(1);
        View home = content(openHome());
        // The my-course card sits in the home's first row.
        tap(row(home, R.id.rv_list, 0), R.id.cv_my_course);
        View screen = content(opened(IcveMyCourseFragment.class));
        // The request sends the signed-in user's token with type 1.
        ApiServer.Request request = awaitRequest("icve/course/getMyCouse");
        assertEquals("1", request.form().get("type"));
        assertEquals("stu001", request.form().get("token"));
        assertTrue(texts(screen).contains("我的课程"));
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("Java程序设计"));
    }

    /** IC-03: 查看更多 of the courses lists all courses; a profession filters them. */
    @Test
    public void allCoursesFilteredByProfession() {
        signIn(1);
        View home = content(openHome());
        // The courses header of row 1 opens the all-courses screen. That screen asks for course
        // type 1 and then loads projects and schools for its profession filter.
        tap(row(home, R.id.rv_list, 1), R.id.fl_header);
        View screen = content(opened(MainAllCourseFragment.class));
        assertEquals("1", awaitRequest("icve/course/getAllCourse").form().get("coursetype"));
        awaitRequest("icve/course/getProjectAndSchool");
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("Web前端开发"));

        tap(screen, R.id.sp_profession);
        // The spinner's choices show in a popup. Clicking position 1 picks the profession that the
        // later request sends as projectId p1.
        ListView choices = listIn(popup());
        choices.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The filtered request is not made at once, so the looper is idled until the last
        // getAllCourse request carries projectId p1.
        idleUntil(() -> "p1".equals(server.last("icve/course/getAllCourse").form().get("projectId")));
        assertTrue(texts(screen).contains("软件技术"));
    }

    /** IC-04: the search of one course type, by keyword; a result opens its detail. */
    @Test
    public void searchMicroCourses() {
        signIn(1);
        Bundle args = new Bundle();
        // Type 2 set on the all-courses screen carries over to its search, whose requests send
        // coursetype 2.
        args.putInt("ykt_course_type", 2);
        tap(content(container(MainAllCourseFragment.class, args)), R.id.iv_search);
        View search = content(opened(IcveSearchCourseFragment.class));
        type(search, R.id.filter_edit, "Web");
        // Typing sends no request at once, so the test waits until a getAllCourse request with
        // likes "Web" has arrived. It then awaits that request again before reading the result
        // rows.
        idleUntil(() -> "Web".equals(server.last("icve/course/getAllCourse").form().get("likes")));
        assertEquals("2", server.last("icve/course/getAllCourse").form().get("coursetype"));
        awaitRequest("icve/course/getAllCourse");

        tap(row(search, R.id.rv_list, 0));

        assertEquals("ic3", opened(IcveCourseDetailFragment.class).getIntent()
                .getBundleExtra(ContainerActivity.BUNDLE).getString("ykt_id"));
    }

    /** IC-05: all professions by level; a profession opens its courses. */
    @Test
    public void professionsByLevel() {
        signIn(1);
        View home = content(openHome());
        // Here the fl_header of the home's first row opens the professions, while row 1's header
        // opens all courses.
        tap(row(home, R.id.rv_list, 0), R.id.fl_header);
        View screen = content(opened(IcveProfessionFragment.class));
        awaitRequest("icve/projectmanage/project");
        // Professions are grouped by level: a level title row comes first, then that level's
        // professions.
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("国家级项目"));
        View profession = row(screen, R.id.rv_list, 1);
        assertTrue(texts(profession).contains("软件技术"));
        assertTrue(texts(row(screen, R.id.rv_list, 2)).contains("省级项目"));

        tap(profession);

        assertEquals("p1", opened(IcveProfessionMainFragment.class).getIntent()
                .getBundleExtra(ContainerActivity.BUNDLE).getString("ykt_id"));
    }

    /** IC-06: a profession's courses. */
    @Test
    public void coursesOfAProfession() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("ykt_id", "p1");
        args.putString("ykt_cell_name", "软件技术");
        // Opened straight in a container with a profession id and name, the screen loads that
        // profession's courses of type 1 and shows its name.
        View screen = content(container(IcveProfessionMainFragment.class, args));
        ApiServer.Request request = awaitRequest("icve/course/getAllCourse");
        assertEquals("p1", request.form().get("projectId"));
        assertEquals("1", request.form().get("coursetype"));
        assertTrue(texts(screen).contains("软件技术"));
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("Web前端开发"));
    }
}
