/*
 * Exercises a teacher's class screens under Robolectric: the bottom-navigation workspace, and
 * fragments hosted alone in a ContainerActivity. myClass builds the one class every test uses
 * (co1, oc1, invite code ABC123). openClass passes it in an Intent to the workspace activity, and
 * classArgs passes it in a Bundle to a standalone fragment. Each test signs in as user 0, waits
 * for the list request and checks its openClassId or courseOpenId. It then acts on a row, button
 * or dialog and checks the follow-up request's form, the opened container fragment or the started
 * Intent. listOf walks up from a row's text to its RecyclerView, so tests need no fixed view
 * depth.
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
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.detail.TeacherClassDetailActivity;
import com.rallevel.app_zjy.app.classes.detail.exam.teacher.ExamListFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.more.guide.GuidanceFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeDetailFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.teacher.AddNoticeFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.teacher.NoticeFragment;
import com.rallevel.app_zjy.app.classes.detail.more.stumananer.StudentManagerFragment;
import com.rallevel.app_zjy.app.classes.detail.more.stumananer.studentdetail.StudentMangerDetailFragment;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.rallevel.app_zjy.widget.InvitationAuditDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** A teacher's class: its workspace, homework, exams, notices, students, invitation code and guide. */
public class ClassWorkspaceTest extends ZjyTestSupport {

    /**
     * A new instance on each call, so a test that changes the class cannot affect another;
     * setIsMyClass(1) marks it as the signed-in teacher's own.
     */
    private static BeanZjyClassBase.BeanZjyClass myClass() {
        BeanZjyClassBase.BeanZjyClass zjyClass = new BeanZjyClassBase.BeanZjyClass();
        zjyClass.setCourseOpenId("co1");
        zjyClass.setmCourseOpenName("机械制图");
        zjyClass.setOpenClassId("oc1");
        zjyClass.setOpenClassName("机电1班");
        zjyClass.setInviteCode("ABC123");
        zjyClass.setIsMyClass(1);
        return zjyClass;
    }

    /** The class workspace as ClassFragment opens it. */
    private static TeacherClassDetailActivity openClass() {
        // Starts the workspace the way ClassFragment does, with the class under its TAG extra;
        // setup() runs it through create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherClassDetailActivity.class);
        intent.putExtra(BeanZjyClassBase.BeanZjyClass.TAG, myClass());
        return Robolectric.buildActivity(TeacherClassDetailActivity.class, intent).setup().get();
    }

    private static Bundle classArgs() {
        Bundle args = new Bundle();
        // Standalone fragments read the same class from their arguments, so it is put as a
        // Parcelable under the same TAG.
        args.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, myClass());
        return args;
    }

    private static void select(TeacherClassDetailActivity detail, int item) {
        pause();
        ((BottomNavigationView) detail.findViewById(R.id.main_nav_view)).setSelectedItemId(item);
        // Idles after the selection so the chosen page's fragment is attached and its first
        // request issued before the test reads texts or awaits requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Climbs from a row's view to the nearest enclosing RecyclerView. The row must be inside one;
     * otherwise the walk reaches a parent that is not a View and fails.
     */
    private static RecyclerView listOf(View row) {
        View view = row;
        while (!(view instanceof RecyclerView)) view = (View) view.getParent();
        return (RecyclerView) view;
    }

    /** ZJ-23: the workspace's tabs; on 课堂教学 "全部" opens all of the class's sessions. */
    @Test
    public void workspaceTabsAndAllSessions() {
        signIn(0);
        TeacherClassDetailActivity detail = openClass();
        assertTrue(texts(detail).contains("课件"));
        select(detail, R.id.face_teach);
        assertTrue(texts(detail).contains("课堂教学"));
        // "全部" opens the sessions in a new ContainerActivity; its fragment is checked first, then
        // its Intent is taken to read the arguments Bundle.
        clickText(detail.getWindow().getDecorView(), "全部");
        assertEquals(AllFaceTeachFragment.class.getCanonicalName(), nextContainerFragment());
        Intent all = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class id reaches the sessions screen inside the container's BUNDLE extra as
        // ykt_open_class_id.
        assertEquals("oc1", all.getBundleExtra(ContainerActivity.BUNDLE).getString("ykt_open_class_id"));
    }

    /** ZJ-24: the class's homework with its read, unread and unsubmitted counts. */
    @Test
    public void classHomeworkList() {
        signIn(0);
        TeacherClassDetailActivity detail = openClass();
        select(detail, R.id.homework);
        ApiServer.Request request = awaitRequest("newmobileapi/homework/getHomeworkList_new");
        assertEquals("oc1", request.form().get("openClassId"));
        // The list binds after the reply, so the test waits for the first homework's title before
        // checking its type label and time range.
        idleUntil(() -> texts(detail).contains("第一次作业"));
        assertTrue(texts(detail).contains("登分作业"));
        assertTrue(texts(detail).contains("2030-03-01 08:00~2030-03-08 08:00"));

        // two letters typed before the first one's answer: both answers are a first page, the homework shows once
        RecyclerView list = listOf(withText(detail.getWindow().getDecorView(), "第一次作业"));
        // Two letters are typed before the first reply arrives. If both first-page replies were
        // appended, the single matching homework would appear twice, so the size after both
        // replies must be 1.
        typeTwice(searchAbove(list), "第", "第一", "newmobileapi/homework/getHomeworkList_new", 3);
        assertEquals(1, ((BaseAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** ZJ-25: the class's exams, opened from the "more" menu. */
    @Test
    public void classExamListFromTheMoreMenu() {
        signIn(0);
        TeacherClassDetailActivity detail = openClass();
        select(detail, R.id.more);
        // The exam list is opened from the "more" page and runs in its own container, so its texts
        // are read from that container, not from the workspace.
        tap(detail.getWindow().getDecorView(), R.id.ll_exam);
        assertEquals(ExamListFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity exams = nextContainer();
        assertEquals("oc1", awaitRequest("newmobileapi/onlineExam/getExamList_new").form().get("openClassId"));
        idleUntil(() -> texts(exams).contains("期中考试"));

        // two letters typed before the first one's answer: both answers are a first page, each exam shows once
        RecyclerView list = listOf(withText(exams.getWindow().getDecorView(), "期中考试"));
        // The count before searching is the baseline; both searches' first pages must leave the
        // same number of rows, with no exam repeated.
        int shown = ((BaseAdapter<?, ?>) list.getAdapter()).getData().size();
        typeTwice(exams.findViewById(R.id.filter_edit), "期", "期中", "newmobileapi/onlineExam/getExamList_new", 3);
        assertEquals(shown, ((BaseAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** ZJ-26: the class's notices open their detail; delete sends the notice's id. */
    @Test
    public void noticesOpenAndDelete() {
        signIn(0);
        // The notices fragment is hosted directly with classArgs, without the workspace.
        ContainerActivity notices = container(NoticeFragment.class, classArgs());
        assertEquals("oc1", awaitRequest("newMobileAPI/Announcement/getClassAnnouncementList_new").form().get("openClassId"));
        idleUntil(() -> texts(notices).contains("停课通知"));
        RecyclerView list = listOf(withText(notices.getWindow().getDecorView(), "停课通知"));

        // Clicking row 0 opens the notice's detail container, whose text must include the notice's
        // content.
        clickItem(list, 0);
        assertEquals(NoticeDetailFragment.class.getCanonicalName(), nextContainerFragment());
        assertTrue(texts(nextContainer()).contains("周五停课一次"));

        // Delete is reached through a long-click popup; the request must carry the notice's id n1
        // under the field name Id.
        row(list, 0).performLongClick();
        clickText(popup(), "删除");
        assertEquals("n1", awaitRequest("newmobileapi/Announcement/delClassAnnouncement").form().get("Id"));
    }

    /** ZJ-27: a notice needs a title and a content and is posted after confirming. */
    @Test
    public void noticeIsPosted() {
        signIn(0);
        ContainerActivity notices = container(NoticeFragment.class, classArgs());
        clickText(notices.getWindow().getDecorView(), "新增");
        assertEquals(AddNoticeFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity add = nextContainer();
        View root = add.getWindow().getDecorView();
        // Submitting with an empty title must stop at the title toast, before any confirmation
        // dialog is shown.
        tap(root, R.id.tv_submit);
        assertEquals("请填写公告的标题！", toast());

        ((EditText) add.findViewById(R.id.ed_title)).setText("实训安排");
        ((EditText) add.findViewById(R.id.et_content)).setText("下周一实训");
        tap(root, R.id.tv_submit);
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        // The notice is sent as one JSON string in the data field, so it is parsed to check its
        // Title and OpenClassId keys.
        JsonObject data = JsonParser.parseString(awaitRequest("newmobileapi/Announcement/addClassAnnouncement").form().get("data")).getAsJsonObject();
        assertEquals("实训安排", data.get("Title").getAsString());
        assertEquals("oc1", data.get("OpenClassId").getAsString());
    }

    /** ZJ-28: the class's students; a row's delete removes the student from the class. */
    @Test
    public void studentsListAndRemove() {
        signIn(0);
        ContainerActivity students = container(StudentManagerFragment.class, classArgs());
        assertEquals("oc1", awaitRequest("newmobileapi/assistTeacher/getClassMemberList").form().get("openClassId"));
        idleUntil(() -> texts(students).contains("张同学"));
        RecyclerView list = listOf(withText(students.getWindow().getDecorView(), "张同学"));

        // The delete button inside row 0 sends the row's courseClassStuId, cs1, which differs from
        // the student's own user id.
        clickInItem(list, 0, R.id.delete);
        ApiServer.Request delete = awaitRequest("newmobileapi/assistteacher/delClassStuData");
        assertEquals("cs1", delete.form().get("courseClassStuId"));
    }

    /** ZJ-29: a student's detail; resetting the password asks first, then sends the student. */
    @Test
    public void studentPasswordIsReset() {
        signIn(0);
        ContainerActivity students = container(StudentManagerFragment.class, classArgs());
        idleUntil(() -> texts(students).contains("张同学"));
        clickInItem(listOf(withText(students.getWindow().getDecorView(), "张同学")), 0, R.id.ll_student_item);
        assertEquals(StudentMangerDetailFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity detail = nextContainer();
        assertTrue(texts(detail).contains("13800000000"));

        // Reset first shows a confirmation with the exact question text; only its confirm button
        // sends the request, with the student's id in stuIds.
        tap(detail.getWindow().getDecorView(), R.id.ll_reset_pwd);
        SweetAlertDialog confirm = (SweetAlertDialog) dialog();
        assertEquals("您确定要重置该学生的密码吗？", confirm.getContentText().toString());
        confirm.getConfirmButton().performClick();
        ApiServer.Request reset = awaitRequest("newmobileapi/assistTeacher/resetStuPassword");
        assertEquals("stu001", reset.form().get("stuIds"));
    }

    /** ZJ-30: the teacher's "more" menu: the class's code dialog and the student management. */
    @Test
    public void moreMenuShowsTheInvitationCode() {
        signIn(0);
        TeacherClassDetailActivity detail = openClass();
        select(detail, R.id.more);
        assertTrue(texts(detail).contains("学生管理"));
        tap(detail.getWindow().getDecorView(), R.id.ll_class_qrcode);
        // The class-code entry opens an InvitationAuditDialog that shows the invite code set in
        // myClass.
        InvitationAuditDialog code = (InvitationAuditDialog) dialog();
        assertTrue(texts(code.getWindow().getDecorView()).contains("ABC123"));

        tap(detail.getWindow().getDecorView(), R.id.ll_student_manage);
        assertEquals(StudentManagerFragment.class.getCanonicalName(), nextContainerFragment());
    }

    /** ZJ-32: the course guide shows its cover and offers the download; a copy already in the file cache opens from there. */
    @Test
    public void courseGuideLoads() throws Exception {
        signIn(0);
        Bundle args = new Bundle();
        // The guide fragment reads the course id under ykt_course_open_id, not from a class
        // object.
        args.putString("ykt_course_open_id", "co1");
        ContainerActivity guide = container(GuidanceFragment.class, args);
        assertEquals("co1", awaitRequest("newmobileapi/assistTeacher/getCourseNavigation").form().get("courseOpenId"));
        assertTrue(texts(guide).contains("课程导学"));
        assertTrue(texts(guide).contains("下载"));
        // The cover is loaded after the navigation reply; its view's tag becoming "ssykt/doc1" is
        // what the test waits for.
        idleUntil(() -> "ssykt/doc1".equals(guide.findViewById(R.id.img).getTag()));

        // with the guide already in the file cache, "下载" opens that copy (FileProvider keeps the folders of the JVM's first test)
        java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((java.util.Map<?, ?>) folders.get(null)).clear();
        // An empty file at the guide's cache name in Ykt/fileCache is enough for "下载" to take the
        // open-from-cache path rather than a download.
        java.io.File cached = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Ykt/fileCache/课程导学.pdf");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        // Points the app's file cache at the folder just created, so the guide is looked up there.
        com.seltavex.libraryframework.utils.Cache_Url.FILE_CACHE = cached.getParent();
        clickText(guide.getWindow().getDecorView(), "下载");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The data Uri is the failure message, so a wrong path shows what was built; the Uri's
        // path must end with the cached file's folder and name.
        assertTrue(String.valueOf(open.getData()), open.getData().getPath().endsWith("/Ykt/fileCache/课程导学.pdf"));
    }
}
