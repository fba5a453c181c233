/*
 * Drives the MOOC home and its course lists under Robolectric against the ApiServer. Each test
 * signs in as one user and opens the home through its route, or a course list inside a container.
 * It waits for the request the screen sends, checks that request's form fields and the texts
 * shown, then taps to trigger the next request, toast or started activity. showTab moves the
 * ViewPager and idles the main looper so the tab's fragment has a view before its rows are read.
 * The search-while-paging test holds the requests it triggers, so the test itself decides when
 * their replies arrive.
 */
package com.rallevel.app_mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_mooc.app.course.CourseDetailActivity;
import com.rallevel.app_mooc.app.main.allcourse.AllCourseFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import standin.server.ApiServer;

/** The MOOC home and its course lists, opened by the program's /app_mooc/MoocActivity route. */
public class MoocHomeTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_mooc";
    }

    /**
     * An empty Bundle is passed rather than null, so the home starts with no extras at all.
     */
    private static MoocActivity openHome() {
        return route("/app_mooc/MoocActivity", new Bundle(), MoocActivity.class);
    }

    /** Shows the tab and returns its page. */
    private static View showTab(MoocActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        // Idling lets the pager attach the selected page's fragment and run its first load;
        // without it the view read below can still be missing.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the pager's adapter is a FragmentPagerAdapter; any other adapter type
        // fails here with a ClassCastException.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** MO-01: the home shows the course tabs and the last studied course; 继续学习 opens its last cell. */
    @Test
    public void homeShowsTabsAndResumesTheLastCell() {
        // The test expects user 0 to send userId tea001 in the recent-study request, and to see
        // the 我的授课 tab that user 1 does not.
        signIn(0);
        MoocActivity activity = openHome();
        ApiServer.Request recent = awaitRequest("mooc/mobile/coursestudy/getMyRecentStudyList");
        assertEquals("tea001", recent.form().get("userId"));
        String texts = texts(activity);
        // The whole text is the failure message, so a missing tab shows what was on screen
        // instead.
        assertTrue(texts, texts.contains("我的学习") && texts.contains("我的授课") && texts.contains("所有课程"));

        BGABanner banner = activity.findViewById(R.id.banner_guide_content);
        // The banner's pages appear only after the recent-study reply is bound, so tapping before
        // page 0 exists would find no view.
        idleUntil(() -> banner.getItemView(0) != null);
        tap(banner.getItemView(0), R.id.tv_confirm);

        // The resume tap must ask for the directory of the last studied course at its last cell,
        // co1 and cell9 in the served reply.
        ApiServer.Request open = awaitRequest("mooc/mobile/coursestudy/viewDirectory");
        assertEquals("co1", open.form().get("courseOpenId"));
        assertEquals("cell9", open.form().get("cellId"));
    }

    /** MO-02: a name typed into the course search while the next page is asked for: the name's first page still replaces the list. */
    @Test
    public void allCoursesSearchedWhileAPageLoads() throws Exception {
        // Builds one page of ten rows; for example, i=1 adds no comma and gives co1, and i=2 adds
        // a leading comma and gives co2.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"courseOpenId\":\"co").append(i)
                    .append("\",\"courseName\":\"${courseName}课程").append(i)
                    .append("\",\"mainTeacherName\":\"王老师\",\"status\":\"1\",\"teachingWeek\":3,\"totalTeachingWeek\":16}");
        }
        // totalCount 30 with pageSize 10 leaves pages after the first, so reaching the list's end
        // asks for page 2. The test relies on the server filling ${courseName} and ${page} from
        // each request, which is why the search reply's first row reads 操作课程1.
        serveOnly("mooc/mobile/courseinfo/getMoocCourseList",
                "{\"code\":1,\"list\":[" + rows + "],\"pagination\":{\"pageIndex\":${page},\"pageSize\":10,\"totalCount\":30}}");
        signIn(1);
        // The list fragment runs inside a container with null arguments, without the home around
        // it.
        View list = content(container(AllCourseFragment.class, null));
        awaitRequest("mooc/mobile/courseinfo/getMoocCourseList");
        RecyclerView courses = list.findViewById(R.id.rv_list);
        // Waits until the first page's ten rows are bound, so the row at index 10 below is the
        // list's end.
        idleUntil(() -> ((BaseAdapter<?, ?>) courses.getAdapter()).getData().size() == 10);
        // each request now waits until the test sends it
        List<Runnable> requests = holdRequests();
        ((EditText) list.findViewById(R.id.filter_edit)).setText("操作");
        // the end of the ten courses shown comes into view, which asks for page 2
        row(list, R.id.rv_list, 10);
        // Advancing the looper by 500 ms lets both the search request and the page-2 request be
        // issued while they are held; exactly two are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, requests.size());

        // Once both replies are let through, the list must hold only the search's ten rows. A
        // page-2 reply appended on top would make 20 rows, and one applied last would put a row
        // without 操作 first.
        send(requests);
        assertEquals(10, ((BaseAdapter<?, ?>) courses.getAdapter()).getData().size());
        assertTrue(texts(row(list, R.id.rv_list, 0)).contains("操作课程1"));
    }

    /** MO-02: all courses by name; a course opens its detail as one not joined. */
    @Test
    public void allCoursesSearchByNameAndOpenADetail() {
        signIn(1);
        MoocActivity activity = openHome();
        // User 1 has no 我的授课 tab, so tab index 1 is 所有课程 here, while for user 0 in
        // taughtCoursesOpenAsCreator the same index is the taught list.
        assertFalse(texts(activity).contains("我的授课"));
        View list = showTab(activity, 1);
        ApiServer.Request first = awaitRequest("mooc/mobile/courseinfo/getMoocCourseList");
        // The first load asks for page "1" with no courseName field at all, not an empty one.
        assertEquals("1", first.form().get("page"));
        assertNull(first.form().get("courseName"));

        type(list, R.id.filter_edit, "操作");
        // Waits on the last list request carrying the typed name, so row 0 below comes from the
        // search reply and not from the first page.
        idleUntil(() -> "操作".equals(server.last("mooc/mobile/courseinfo/getMoocCourseList").form().get("courseName")));
        View course = row(list, R.id.rv_list, 0);
        assertTrue(texts(course).contains("王老师-操作系统"));
        assertTrue(texts(course).contains("已经进行3/16周"));

        tap(course);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default true makes a missing extra fail the check, so the detail must be opened
        // explicitly as not joined.
        assertFalse(detail.getBooleanExtra("ykt_course_state", true));
    }

    /** MO-03 and APP-20: my courses; one not open yet only says so. */
    @Test
    public void myCoursesListAndNotOpenCourseStaysClosed() {
        signIn(1);
        MoocActivity activity = openHome();
        ApiServer.Request request = awaitRequest("mooc/mobile/courseinfo/getMyCourseList");
        assertEquals("stu001", request.form().get("userId"));
        View list = showTab(activity, 0);
        assertTrue(texts(row(list, R.id.rv_list, 0)).contains("数据结构"));

        // Row 1 is the course not yet open: tapping it only shows the toast and must start no
        // activity, so the next started intent is null.
        tap(row(list, R.id.rv_list, 1));
        assertEquals("该课程即将开放，敬请期待", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** MO-04: a teacher's own courses, all states at first; one opens as its creator's. */
    @Test
    public void taughtCoursesOpenAsCreator() {
        signIn(0);
        MoocActivity activity = openHome();
        View list = showTab(activity, 1);
        ApiServer.Request request = awaitRequest("mooc/mobile/courseinfo/getMySetCourseList");
        // The first taught-list request sends isFinished "0".
        assertEquals("0", request.form().get("isFinished"));
        View course = row(list, R.id.rv_list, 0);
        assertTrue(texts(course).contains("软件工程"));
        assertTrue(texts(course).contains("45人"));
        assertTrue(texts(course).contains("2024-03-01~2024-07-01"));

        tap(course);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The default false makes a missing extra fail, so the detail must be told it opens as the
        // course's creator.
        assertTrue(detail.getBooleanExtra("ykt_crate_course_state", false));
    }
}
