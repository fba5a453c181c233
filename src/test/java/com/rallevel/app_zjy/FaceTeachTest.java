/*
 * Drives the session screens of both roles and checks the form fields each screen posts to the
 * served API paths and the text it shows afterwards. signIn(1) gives the student (stu001) and
 * signIn(0) gives the teacher (tea001). Each test signs in before opening a screen with route or
 * container. It then waits for the expected request with awaitRequest before polling the views
 * with idleUntil. The refused-page check is a helper run once per role, and it rewrites the file
 * the server answers from between requests.
 */
package com.rallevel.app_zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.calendar.Utils;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.AllStuFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachFragment;
import com.rallevel.app_zjy.app.main.today.FaceTeachToDayActivity;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import standin.server.ApiServer;

/** Sessions (课堂教学): the calendars of students and teachers, and all sessions by course and class. */
public class FaceTeachTest extends ZjyTestSupport {

    /**
     * Climbs the parent chain from an item view to the first enclosing RecyclerView, so a caller
     * holding only a row can reach its list.
     */
    private static RecyclerView listOf(View row) {
        View view = row;
        while (!(view instanceof RecyclerView)) view = (View) view.getParent();
        return (RecyclerView) view;
    }

    /** ZJ-35: a student's 今日课堂 marks the days with sessions and lists the day's sessions. */
    @Test
    public void studentCalendarMarksDaysAndListsSessions() {
        // The list request below must carry stuId stu001, which ties signIn(1) to the student
        // account.
        signIn(1);
        ZjyActivity zjy = route("/zjy/ZjyActivity", new Bundle(), ZjyActivity.class);
        clickText(zjy.getWindow().getDecorView(), "今日课堂");
        ApiServer.Request dates = awaitRequest("newmobileapi/faceteach/getFaceTeachDate_new");
        assertEquals("4", dates.form().get("faceTeachType"));
        assertEquals("stu001", awaitRequest("newmobileapi/faceteach/getStuFaceTeachList").form().get("stuId"));
        idleUntil(() -> texts(zjy).contains("第3次课"));
        assertTrue(texts(zjy).contains("A101"));
        // The calendar's mark map is keyed by year-month-day without zero padding, so 5 March 2030
        // is looked up as 2030-3-5.
        assertEquals("0", Utils.loadMarkData().get("2030-3-5"));
    }

    /** ZJ-36: a student's sessions of all courses; picking a course lists that course's sessions. */
    @Test
    public void studentSessionsByCourse() {
        signIn(1);
        Bundle args = new Bundle();
        // The same two arguments are reused unchanged by the refused-page test for both the
        // student and the teacher fragment.
        args.putBoolean("ykt_is_from_class", false);
        args.putString("ykt_fragment_id", "AllFaceTeachListFragment");
        ContainerActivity screen = container(AllStuFaceTeachFragment.class, args);
        awaitRequest("newmobileapi/faceteach/getAllFaceTeachListByStu");
        idleUntil(() -> texts(screen).contains("第3次课"));

        tap(screen.getWindow().getDecorView(), R.id.lay_select_course);
        assertEquals("stu001", awaitRequest("newmobileapi/faceteach/getCourseListByStuId").form().get("stuId"));
        // The course picker's list is looked up inside fl_child_content, so it is not confused
        // with the session list's own rv_list.
        RecyclerView courses = screen.findViewById(R.id.fl_child_content).findViewById(R.id.rv_list);
        idleUntil(() -> texts(courses).contains("机械制图"));
        // The first row is 全部课程, so clicking index 1 picks the first real course, co1.
        assertTrue(texts(courses).startsWith("全部课程"));
        clickItem(courses, 1);
        // Polls every recorded request for one to this path that carries courseOpenId co1. The
        // teacher screen names the same filter courseOpenIds.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("getAllFaceTeachListByStu") && "co1".equals(r.form().get("courseOpenId"))));
        assertTrue(texts(screen).contains("全部班级"));
    }

    /** ZJ-36, ZJ-38: a further page of sessions that the server refuses is asked for again when its row is tapped. */
    @Test
    public void refusedPageOfSessionsIsAskedForAgain() throws Exception {
        signIn(1);
        Bundle args = new Bundle();
        args.putBoolean("ykt_is_from_class", false);
        args.putString("ykt_fragment_id", "AllFaceTeachListFragment");
        refusedPageIsAskedForAgain(AllStuFaceTeachFragment.class, args, "newmobileapi/faceteach/getAllFaceTeachListByStu");
        // Switching to the teacher before the second run makes the refused-page helper exercise
        // the teacher's path with the same arguments.
        signIn(0);
        refusedPageIsAskedForAgain(AllFaceTeachFragment.class, args, "newmobileapi/faceteach/newGetAllFaceActivityByTea");
    }

    /** Opens the screen on pages of ten sessions, has the server refuse page 2, then taps its row. */
    private void refusedPageIsAskedForAgain(Class<? extends Fragment> screenType, Bundle args, String path) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            // Id and title keep a literal ${page} placeholder. The assertions expect 第1页1 on row 0
            // and 第2页1 on row 10, so the served text must differ by the requested page.
            rows.append(i > 1 ? "," : "").append("{\"Id\":\"f${page}").append(i).append("\",\"title\":\"第${page}页").append(i)
                    .append("\",\"teachDate\":\"2030-03-05\",\"startTime\":\"2030-03-05 08:00:00\"}");
        }
        // code 1 with ten rows makes a full first page. The adapter then holds more than ten
        // items, and position 10 is the extra row that later triggers and retries page 2.
        String page = "{\"code\":1,\"dataList\":[" + rows + "]}";
        File sessions = serveOnly("zjy/" + path, page);
        ContainerActivity screen = container(screenType, args);
        awaitRequest(path);
        RecyclerView list = screen.findViewById(R.id.fl_child_content).findViewById(R.id.rv_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 10);
        assertTrue(texts(row(list, 0)).contains("第1页1"));
        // each request now waits until the test sends it; the end of the first page asks for page 2
        List<Runnable> requests = holdRequests();
        // Bringing position 10 into view is what makes the list ask for page 2, and that request
        // is caught in requests.
        list.scrollToPosition(10);
        // The served answer is swapped for a refusal (code 0) before the held request is released,
        // so page 2 fails.
        Files.write(sessions.toPath(), "{\"code\":0,\"msg\":\"请稍后再试\"}".getBytes(StandardCharsets.UTF_8));
        row(list, 10);
        pause();
        send(requests);

        // Restoring the full page lets the retried request succeed.
        Files.write(sessions.toPath(), page.getBytes(StandardCharsets.UTF_8));
        // Tapping the row left after the refusal should queue exactly one new request, which the
        // size check confirms before it is sent.
        row(list, 10).performClick();
        row(list, 10);
        pause();
        assertEquals("the page is asked for again", 1, requests.size());
        send(requests);
        // The retry asks for page 2 again rather than restarting from page 1.
        assertEquals("2", server.last(path).form().get("page"));
        assertTrue(texts(row(list, 10)).contains("第2页1"));
        // Clears the RxJava plugin hooks so nothing installed during this run carries into the
        // next run or later tests.
        RxJavaPlugins.reset();
    }

    /** ZJ-37: the teacher's 今日课堂 lists the day's sessions; a long press deletes one after confirming. */
    @Test
    public void teacherTodayDeletesASession() {
        signIn(0);
        FaceTeachToDayActivity today = route("/zjy/FaceTeachToDayActivity", new Bundle(), FaceTeachToDayActivity.class);
        assertEquals("tea001", awaitRequest("newmobileapi/faceteach/newGetFaceActivityList").form().get("userId"));
        awaitRequest("newmobileapi/faceteach/getFaceTeachDate_new");
        idleUntil(() -> texts(today).contains("第3次课"));
        assertTrue(texts(today).contains("今日课堂"));

        // A long press on the first session opens a popup, and its 删除 entry leads to a
        // confirmation dialog. Only confirming sends delFaceTeach with that session's id, f1.
        row(today.findViewById(R.id.rv_list), 0).performLongClick();
        clickText(popup(), "删除");
        SweetAlertDialog confirm = (SweetAlertDialog) dialog();
        assertEquals("确定删除？", confirm.getContentText().toString());
        confirm.getConfirmButton().performClick();
        assertEquals("f1", awaitRequest("newmobileapi/faceteach/delFaceTeach").form().get("activityId"));
    }

    /** ZJ-38: all of the teacher's sessions; picking a course asks for that course's sessions only. */
    @Test
    public void teacherSessionsByCourse() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_fragment_id", "AllFaceTeachListFragment");
        ContainerActivity screen = container(AllFaceTeachFragment.class, args);
        awaitRequest("newmobileapi/faceteach/newGetAllFaceActivityByTea");
        idleUntil(() -> texts(screen).contains("第3次课"));
        // 月历 appears only on the teacher's list and is checked as a sign that the teacher screen
        // was built.
        assertTrue(texts(screen).contains("月历"));

        tap(screen.getWindow().getDecorView(), R.id.lay_select_course);
        assertEquals("tea001", awaitRequest("newmobileapi/faceteach/getFaceCourseList").form().get("userId"));
        RecyclerView courses = screen.findViewById(R.id.fl_child_content).findViewById(R.id.rv_list);
        idleUntil(() -> texts(courses).contains("机械制图"));
        assertTrue(texts(courses).startsWith("全部课程"));
        clickItem(courses, 1);
        // Unlike the student screen, the teacher screen sends the chosen course as courseOpenIds.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("newGetAllFaceActivityByTea") && "co1".equals(r.form().get("courseOpenIds"))));
    }
}
