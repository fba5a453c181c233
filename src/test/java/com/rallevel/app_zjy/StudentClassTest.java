/*
 * Robolectric tests of a student's class screens, run as the student account that signIn(1)
 * selects, whose id stu001 shows up in the checked requests. Each test builds a screen, drives it
 * with taps and typed text, and then checks one or more of these: the form fields of the requests
 * it sends to ApiServer, the texts and toasts it shows, or the fragment named by the next
 * container start. Most screens come from openClass, which opens the class co1/oc1; the rest are
 * started by route, container or Robolectric directly. Every tap first lets two seconds of looper
 * time pass, because the screens drop taps that come too fast. A list row can only be found once
 * its response is drawn, so each test waits for a row's text with idleUntil before looking the row
 * up.
 */
package com.rallevel.app_zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.app.classes.detail.StudentClassDetailActivity;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.AllStuFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeDetailFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.student.NoticeActivity;
import com.rallevel.app_zjy.app.main.newTeach.stu.tyic.TxTyicActivity;
import com.rallevel.app_zjy.app.main.student.barrage.BarrageFragment;
import com.rallevel.app_zjy.app.main.student.invitationcode.InvitationCodeFragment;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** A student's class: its workspace, courseware, homework, exams and notices; joining, barrage and live lessons. */
public class StudentClassTest extends ZjyTestSupport {

    /**
     * Opens the class detail screen for course open id co1 and open class id oc1, passing the
     * course bean under its TAG. Requests the screen sends while opening, such as the invite-code
     * request with oc1, are already on their way when this returns.
     */
    private static StudentClassDetailActivity openClass() {
        BeanStuCourseBase.BeanStuCourse course = new BeanStuCourseBase.BeanStuCourse();
        course.setCourseOpenId("co1");
        course.setOpenClassId("oc1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentClassDetailActivity.class);
        intent.putExtra(BeanStuCourseBase.BeanStuCourse.TAG, course);
        // setup() creates, starts and resumes the activity, so the tabs and their first requests
        // exist before the test touches them.
        return Robolectric.buildActivity(StudentClassDetailActivity.class, intent).setup().get();
    }

    /**
     * Switches the bottom navigation to the tab with the given menu id. It waits two seconds first
     * so the switch is not dropped as a fast click, and idles the main looper afterwards so the
     * tab's fragment is shown and its requests are sent.
     */
    private static void select(StudentClassDetailActivity detail, int item) {
        pause();
        ((BottomNavigationView) detail.findViewById(R.id.main_nav_view)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the list that holds a row by walking up the view's parents. The view must sit inside a
     * RecyclerView, because the loop has no other place to stop.
     */
    private static RecyclerView listOf(View row) {
        View view = row;
        while (!(view instanceof RecyclerView)) view = (View) view.getParent();
        return (RecyclerView) view;
    }

    /** ZJ-39: the student's class workspace; on 课堂教学 "全部" opens the class's sessions. */
    @Test
    public void workspaceOpensAllSessions() {
        signIn(1);
        StudentClassDetailActivity detail = openClass();
        // The workspace opens with the 课件 tab showing, before any tab is selected.
        assertTrue(texts(detail).contains("课件"));
        select(detail, R.id.face_teach);
        clickText(detail.getWindow().getDecorView(), "全部");
        // Tapping 全部 starts a container screen; nextContainerFragment reads the fragment class
        // from that intent without taking it off the started queue.
        assertEquals(AllStuFaceTeachFragment.class.getCanonicalName(), nextContainerFragment());
    }

    /** ZJ-40: the student's courseware: a cell is opened only after the platform allows it. */
    @Test
    public void coursewareAsksBeforeOpeningACell() {
        signIn(1);
        StudentClassDetailActivity detail = openClass();
        // The module list is asked for as soon as the class opens, with the signed-in student's
        // id.
        assertEquals("stu001", awaitRequest("newmobileapi/assistTeacher/getModuleListByClassId").form().get("stuId"));
        idleUntil(() -> texts(detail).contains("第一单元 制图基础"));
        // Modules, topics and cells share one list. Opening module 0 inserts its topic at position
        // 1, and opening that topic inserts its cell at position 2, so each step waits for the new
        // row's text before the next click.
        RecyclerView list = listOf(withText(detail.getWindow().getDecorView(), "第一单元 制图基础"));
        clickInItem(list, 0, R.id.fl_module);
        awaitRequest("newmobileapi/assistTeacher/getTopicListByModuleId");
        idleUntil(() -> texts(detail).contains("1.1 投影原理"));
        clickInItem(list, 1, R.id.fl_topic);
        awaitRequest("newmobileapi/assistTeacher/getCellListByTopicId");
        idleUntil(() -> texts(detail).contains("三视图讲解"));
        clickInItem(list, 2, R.id.fl_cell);
        // Tapping the cell does not open it at once. The canOpenCell request for module m1, marked
        // as the first module, is awaited before the cell-info request for c1.
        ApiServer.Request check = awaitRequest("newmobileapi/assistTeacher/canOpenCell");
        assertEquals("m1", check.form().get("moduleId"));
        assertEquals("1", check.form().get("isFirstModule"));
        assertEquals("c1", awaitRequest("newmobileapi/assistTeacher/getCellInfoByCellId").form().get("cellId"));
    }

    /** ZJ-41: the student's homework of the class. */
    @Test
    public void homeworkList() {
        signIn(1);
        StudentClassDetailActivity detail = openClass();
        select(detail, R.id.homework);
        // The homework tab's list request must carry stuId stu001; the wait matches on both the
        // path and the form value.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("homework/getHomeworkList_new") && "stu001".equals(r.form().get("stuId"))));
        idleUntil(() -> texts(detail).contains("第一次作业"));

        // two letters typed before the first one's answer: both answers are a first page, the homework shows once
        RecyclerView list = listOf(withText(detail.getWindow().getDecorView(), "第一次作业"));
        // Types 第 and then 第一 into the page's search box before the first search is answered, with
        // the list's request path so the helper can match the two answers.
        typeTwice(searchAbove(list), "第", "第一", "homework/getHomeworkList_new", 3);
        // Both answers are a first page, so the second one replaces the rows instead of adding to
        // them, and the single matching homework is listed once.
        assertEquals(1, ((BaseAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** ZJ-42: the student's exams: a grading exam needs no answers; an open one is checked before it starts. */
    @Test
    public void examListChecksBeforeStarting() {
        signIn(1);
        StudentClassDetailActivity detail = openClass();
        select(detail, R.id.exam);
        idleUntil(() -> texts(detail).contains("期中考试"));
        RecyclerView list = listOf(withText(detail.getWindow().getDecorView(), "期中考试"));
        // two letters typed before the first one's answer: both answers are a first page, each exam shows once
        typeTwice(searchAbove(list), "期", "期中", "onlineExam/getExamList_new", 3);
        // Two exams match 期中 and each is listed once after both answers come in.
        assertEquals(2, ((BaseAdapter<?, ?>) list.getAdapter()).getData().size());
        clickItem(list, 0);
        // Row 0 is a grading exam: tapping it only shows this toast and starts nothing.
        assertEquals("登分考试无需作答", toast());
        clickItem(list, 1);
        // Row 1 is an open exam: tapping it first sends the authentication check for exam e2 and
        // this student.
        ApiServer.Request check = awaitRequest("newmobileapi/onlineExam/getExamIsAuthenticate");
        assertEquals("e2", check.form().get("examId"));
        assertEquals("stu001", check.form().get("stuId"));
    }

    /** ZJ-31: a student's class without its code asks for it, and the code dialog shows it. */
    @Test
    public void invitationCodeIsFetchedAndShown() {
        signIn(1);
        StudentClassDetailActivity detail = openClass();
        // Opening the class fetches its invite code, using the open class id oc1 that openClass
        // put in the course bean.
        assertEquals("oc1", awaitRequest("newmobileapi/student/getOpenClassInviteCode").form().get("openClassId"));
        select(detail, R.id.more);
        tap(detail.getWindow().getDecorView(), R.id.ll_class_qrcode);
        // The QR-code row opens a dialog that shows the code XYZ789 taken from the fetched answer.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("XYZ789"));
    }

    /** ZJ-43: the class's notices for the student; opening one marks it read. */
    @Test
    public void noticeIsMarkedRead() {
        signIn(1);
        StudentClassDetailActivity detail = openClass();
        select(detail, R.id.more);
        tap(detail.getWindow().getDecorView(), R.id.ll_notice);
        // The notices row starts NoticeActivity; startedActivity creates and shows it so its list
        // request goes out.
        NoticeActivity notices = startedActivity(NoticeActivity.class);
        awaitRequest("newMobileAPI/Announcement/getClassAnnouncementList_new");
        idleUntil(() -> texts(notices).contains("停课通知"));
        clickItem(notices.findViewById(R.id.rv_list), 0);
        // Tapping notice n1 sends lookClassAnnouncement with its id, which marks it read.
        assertEquals("n1", awaitRequest("newmobileapi/Announcement/lookClassAnnouncement").form().get("announcementId"));
        // The detail screen is started later than the tap, so the test waits until the next
        // container start names NoticeDetailFragment.
        idleUntil(() -> NoticeDetailFragment.class.getCanonicalName().equals(nextContainerFragment()));
    }

    /** ZJ-44: a code of digits opens its barrage room; any other code joins a class. */
    @Test
    public void codeJoinsAClassOrABarrageRoom() {
        signIn(1);
        Bundle extras = new Bundle();
        // The fragment id extra tells ZjyActivity which page to show; here it is the
        // invitation-code page with its code box and confirm button.
        extras.putString("ykt_fragment_id", InvitationCodeFragment.TAG);
        ZjyActivity zjy = route("/zjy/ZjyActivity", extras, ZjyActivity.class);
        EditText code = zjy.findViewById(R.id.invitation_code);

        // A code with letters goes to joinOpenClassByCode under the key InviteCode, and success
        // shows 加入成功.
        code.setText("AB12CD");
        tap(zjy.getWindow().getDecorView(), R.id.confirm);
        assertEquals("AB12CD", awaitRequest("newmobileapi/student/joinOpenClassByCode").form().get("InviteCode"));
        assertEquals("加入成功", toast());

        // The same box is reused. A code of only digits goes to getRoomIdByCode instead, and the
        // barrage page is opened once the room id arrives.
        code.setText("123456");
        tap(zjy.getWindow().getDecorView(), R.id.confirm);
        assertEquals("123456", awaitRequest("newmobileapi/barragebyapp/getRoomIdByCode").form().get("roomCode"));
        idleUntil(() -> BarrageFragment.class.getCanonicalName().equals(nextContainerFragment()));
    }

    /** ZJ-45: the student's barrage messages; a message with a line break is refused, a plain one is sent. */
    @Test
    public void barrageMessageIsSent() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("barrageRoomId", "room1");
        // The barrage page is shown for room room1, and its existing messages are loaded from
        // getStuBarrage.
        ContainerActivity screen = container(BarrageFragment.class, args);
        awaitRequest("newmobileapi/barragebyapp/getStuBarrage");
        idleUntil(() -> texts(screen).contains("老师讲得好"));
        EditText text = screen.findViewById(R.id.barraytext);

        // Text with a line break is refused with a toast when send is tapped.
        text.setText("第一行\n第二行");
        tap(screen.getWindow().getDecorView(), R.id.send);
        assertEquals("当前输入内容不规范,请重新输入", toast());

        // A plain message is posted to saveBarrage as a JSON string in the data field.
        text.setText("听懂了");
        tap(screen.getWindow().getDecorView(), R.id.send);
        JsonObject data = JsonParser.parseString(awaitRequest("newmobileapi/barragebyapp/saveBarrage").form().get("data")).getAsJsonObject();
        assertEquals("听懂了", data.get("Content").getAsString());
        // The room id in the sent JSON comes from the barrageRoomId argument.
        assertEquals("room1", data.get("BarrageRoomId").getAsString());
    }

    /** ZJ-46: a push notice of type 2 opens the class's notices. */
    @Test
    public void pushNoticeOpensTheNotices() {
        signIn(1);
        Bundle extras = new Bundle();
        // A push payload of type 2 carries the course and class of the notices to show.
        extras.putString("ykt_bundle_data", "{\"type\":2,\"courseOpenId\":\"co1\",\"openClassId\":\"oc1\"}");
        route("/zjy/StuCheckDetailActivity", extras, StuCheckDetailActivity.class);
        NoticeActivity notices = startedActivity(NoticeActivity.class);
        // The notice list is requested for the class oc1 named in the push payload.
        assertEquals("oc1", awaitRequest("newMobileAPI/Announcement/getClassAnnouncementList_new").form().get("openClassId"));
    }

    /** ZJ-47: live lessons of the day; a lesson not yet begun says so. */
    @Test
    public void liveLessonNotStarted() {
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxTyicActivity.class);
        intent.putExtra("ykt_course_open_id", "co1");
        // The live-lesson screen gets the course open id from the intent extra and lists that
        // course's lessons of the day.
        TxTyicActivity lessons = Robolectric.buildActivity(TxTyicActivity.class, intent).setup().get();
        assertEquals("co1", awaitRequest("newmobileapi/openliteapi/getStuClassTeach").form().get("courseOpenId"));
        idleUntil(() -> texts(lessons).contains("直播：三视图"));
        clickItem(lessons.findViewById(R.id.rv_list), 0);
        // The first lesson has not begun, so tapping it only shows 未开始.
        assertEquals("未开始", toast());
    }
}
