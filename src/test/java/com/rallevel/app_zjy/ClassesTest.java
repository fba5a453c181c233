/*
 * Covers a course's class management under Robolectric: the course screen with its class list and
 * content tab, the new-class form, the teaching team with its teacher picker, and the school
 * picker. openCourse hosts the course screen in a container with course co1. Each test signs in as
 * user 0, awaits the screen's request, checks the form it sent, then acts through rows, dialogs or
 * popups and checks the next request, container fragment, toast or activity result. The
 * picker-paging test holds the requests it triggers, so the test decides when their replies
 * arrive.
 */
package com.rallevel.app_zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.app.classes.addclsses.BeanTeacherBase;
import com.rallevel.app_zjy.app.classes.addclsses.SelectTeaFragment;
import com.rallevel.app_zjy.app.classes.create.CreateClassFragment;
import com.rallevel.app_zjy.app.classes.create.choose.TeachTeamFragment;
import com.rallevel.app_zjy.app.classes.detail.TeacherClassDetailActivity;
import com.rallevel.app_zjy.app.classes.mainlist.MainClassFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.AddHomeworkFragment;
import com.rallevel.app_zjy.widget.searchschool.SearchSchoolActivity;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.ApiServer;

/** A course's classes: the course screen, the class list, creating a class and its teaching team. */
public class ClassesTest extends ZjyTestSupport {

    /**
     * Course id, name and courseSystemType 0 are the arguments the course screen is given in every
     * test here.
     */
    private ContainerActivity openCourse() {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        args.putString("ykt_course_open_name", "机械制图");
        args.putInt("ykt_courseSystemType", 0);
        return container(MainClassFragment.class, args);
    }

    /** ZJ-08: the course screen shows its classes; the main teacher adds a class, or a homework on the content tab. */
    @Test
    public void courseScreenAddsAClassOrAHomework() {
        signIn(0);
        ContainerActivity screen = openCourse();
        View root = screen.getWindow().getDecorView();
        assertEquals("co1", awaitRequest("newmobileapi/assistTeacher/getCourseClassList").form().get("courseOpenId"));
        // "新增" appears once the class list is bound, so the test waits on it before reading the
        // course name and the 课程内容 tab.
        idleUntil(() -> texts(screen).contains("新增"));
        assertTrue(texts(screen).contains("机械制图"));
        assertTrue(texts(screen).contains("课程内容"));

        clickText(root, "新增");
        assertEquals(CreateClassFragment.class.getCanonicalName(), nextContainerFragment());
        // The new-class screen must receive the course id in its arguments; get(0) takes the
        // container's first fragment.
        assertEquals("co1", nextContainer().getSupportFragmentManager().getFragments().get(0).getArguments().getString("ykt_course_open_id"));

        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(root, "作业");
        clickText(root, "新增");
        assertEquals(AddHomeworkFragment.class.getCanonicalName(), nextContainerFragment());
    }

    /** ZJ-09: the ongoing classes; the teacher's own class opens, another's offers editing; delete sends the class. */
    @Test
    public void classListOpensEditsAndDeletes() {
        signIn(0);
        ContainerActivity screen = openCourse();
        ApiServer.Request request = awaitRequest("newmobileapi/assistTeacher/getCourseClassList");
        idleUntil(() -> texts(screen).contains("机电2班"));
        // A newline separates the label from the code, so the label and ABC123 must be in one
        // text.
        assertTrue(texts(screen).contains("班级邀请码\nABC123"));
        // Four getParent hops lead from the class name's text to the list; a change in the row
        // layout's depth breaks this cast.
        RecyclerView list = (RecyclerView) withText(screen.getWindow().getDecorView(), "机电1班").getParent().getParent().getParent().getParent();

        // Row 0 is the signed-in teacher's own class and opens the workspace activity directly.
        clickItem(list, 0);
        TeacherClassDetailActivity detail = startedActivity(TeacherClassDetailActivity.class);
        assertTrue(texts(detail).contains("课件"));

        // Row 1 belongs to another teacher: it offers editing through a dialog, and confirming
        // opens the new-class form.
        clickItem(list, 1);
        SweetAlertDialog offer = (SweetAlertDialog) dialog();
        assertEquals("该班级的授课教师并非您本人，是否进行修改", offer.getContentText().toString());
        offer.getConfirmButton().performClick();
        assertEquals(CreateClassFragment.class.getCanonicalName(), nextContainerFragment());
        // Takes the form's started Intent off Robolectric's queue, so it cannot be mistaken for an
        // activity started later.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // Delete is reached through a long-click popup on row 0 and sends that class's
        // openClassId.
        row(list, 0).performLongClick();
        clickText(popup(), "删除");
        ApiServer.Request delete = awaitRequest("newmobileapi/designTeacher/deleteOpenClass");
        assertEquals("oc1", delete.form().get("openClassId"));
    }

    /** ZJ-10: a new class of this school needs a name and a term; it is saved with the teacher as its team. */
    @Test
    public void newClassIsSaved() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        ContainerActivity screen = container(CreateClassFragment.class, args);
        View root = screen.getWindow().getDecorView();
        // The form loads its terms first; the term dialog below lists the reply's rows.
        awaitRequest("newmobileapi/designTeacher/getTermList");
        assertTrue(texts(screen).contains("新增班级"));

        // Confirming with the name empty must stop at the name toast before any save is sent.
        tap(root, R.id.tv_confirm);
        assertEquals("班级名称不能为空！", toast());

        tap(root, R.id.tv_class_mode);
        // Choosing 本校班级 in the mode dialog is what makes the save send openClassType "1".
        clickText(dialog().getWindow().getDecorView(), "本校班级");
        ((EditText) screen.findViewById(R.id.tv_class_name)).setText("机电3班");
        tap(root, R.id.tv_term_type);
        RecyclerView terms = dialog().getWindow().getDecorView().findViewById(R.id.lv_course);
        // Picking the dialog's first term fills the term field with that term's name and makes the
        // save send termId t1.
        clickItem(terms, 0);
        assertEquals("2024春", ((TextView) screen.findViewById(R.id.tv_term_type)).getText().toString());

        tap(root, R.id.tv_confirm);
        ApiServer.Request save = awaitRequest("newmobileapi/designTeacher/saveOpenClassInfo_new");
        assertEquals("机电3班", save.form().get("openClassName"));
        assertEquals("1", save.form().get("openClassType"));
        assertEquals("t1", save.form().get("termId"));
        // The team is sent as a JSON array string; with no teacher added, its first entry is the
        // signed-in teacher, tea001.
        JsonArray team = JsonParser.parseString(save.form().get("assistTeaData")).getAsJsonArray();
        assertEquals("tea001", team.get(0).getAsJsonObject().get("AssistTeacherId").getAsString());
        assertEquals("保存成功", toast());
    }

    /** ZJ-11: the teaching team screen adds teachers picked from the school's list. */
    @Test
    public void teachingTeamAddsAPickedTeacher() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_school_id", "school01");
        args.putString("ykt_status", "0x1001");
        // An empty team list starts the counter at 0/10.
        args.putParcelableArrayList("team", new ArrayList<BeanTeacherBase.BeanTeacher>());
        ContainerActivity team = container(TeachTeamFragment.class, args);
        assertTrue(texts(team).contains("0/10"));

        tap(team.getWindow().getDecorView(), R.id.add_teacher);
        assertEquals(SelectTeaFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity pick = nextContainer();
        assertEquals("school01", awaitRequest("newmobileapi/designTeacher/getSchoolTeacherList").form().get("schoolId"));
        idleUntil(() -> texts(pick).contains("王老师"));
        // Picks row 1 of the school's teacher list, then confirms the choice.
        clickItem(pick.findViewById(R.id.rv_list), 1);
        tap(pick.getWindow().getDecorView(), R.id.confirm);

        // After confirming, the team screen shows the picked teacher and the counter at 1/10.
        assertTrue(texts(team).contains("王老师"));
        assertTrue(texts(team).contains("1/10"));
    }

    /** ZJ-11: a name typed into the teacher picker while its next page is asked for: the name's first page still replaces the list. */
    @Test
    public void teacherPickerSearchedWhileAPageLoads() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Ten teachers per page; for example, i=3 gives teaId t3 with the name ${teacher}老师3.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"teaId\":\"t").append(i)
                    .append("\",\"teaName\":\"${teacher}老师").append(i).append("\"}");
        }
        // totalCount 30 with pageSize 10 leaves more pages, so reaching row 10 asks for page 2.
        // The test relies on ${teacher} being filled from the search, which is why the search's
        // first row reads 王老师1.
        serveOnly("zjy/newmobileapi/designTeacher/getSchoolTeacherList", "{\"code\":1,\"pagination\":{\"totalCount\":30,\"pageIndex\":${page},\"pageSize\":10},"
                + "\"teacherList\":[" + rows + "]}");
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_school_id", "school01");
        args.putString("ykt_status", "0x1001");
        args.putParcelableArrayList("team", new ArrayList<BeanTeacherBase.BeanTeacher>());
        ContainerActivity pick = container(SelectTeaFragment.class, args);
        awaitRequest("newmobileapi/designTeacher/getSchoolTeacherList");
        RecyclerView list = pick.findViewById(R.id.rv_list);
        // Waits until the first page's ten rows are bound, so index 10 is the list's end.
        idleUntil(() -> ((BaseAdapter<?, ?>) list.getAdapter()).getData().size() == 10);
        // each request now waits until the test sends it
        List<Runnable> requests = holdRequests();
        ((EditText) pick.findViewById(R.id.filter_edit)).setText("王");
        // the end of the ten teachers shown comes into view, which asks for page 2
        row(list, 10);
        // 500 ms of looper time lets the search request and the page-2 request both be issued
        // while held; exactly two are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, requests.size());

        // With both replies let through, the list must hold the search's ten rows only, with 王老师1
        // first. An appended page 2 would make 20 rows.
        send(requests);
        assertEquals(10, ((BaseAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(texts(row(list, 0)).contains("王老师1"));
    }

    /** ZJ-12: the school picker in "judge" mode searches schools and companies and returns the one picked. */
    @Test
    public void schoolPickerSearchesAndReturnsTheSchool() {
        signIn(0);
        Bundle extras = new Bundle();
        // The "judge" extra puts the picker in the mode that searches schools and companies by
        // name or code.
        extras.putString("judge", "judge");
        SearchSchoolActivity picker = route("/zjy/SearchSchoolActivity", extras, SearchSchoolActivity.class);
        ((EditText) picker.findViewById(R.id.filter_edit)).setText("北方");
        assertEquals("北方", awaitRequest("newmobileapi/registereduser/getSchoolOrCompany").form().get("nameOrCode"));
        idleUntil(() -> texts(picker).contains("北方机床集团"));

        clickItem(picker.findViewById(R.id.school_list), 0);
        // Picking a row must finish with RESULT_OK and an Intent whose ykt_id is the picked
        // company's id, c01.
        Intent result = shadowOf(picker).getResultIntent();
        assertNotNull(result);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("c01", result.getStringExtra("ykt_id"));
    }

    /** ZJ-12, fresh install: a typed letter filters the bundled school list; 刷新 fetches the list again. */
    @Test
    public void schoolPickerFiltersTheBundledList() {
        signIn(0);
        // Null extras, as on a fresh install, so the list comes from the bundled schools rather
        // than a search request.
        SearchSchoolActivity picker = route("/zjy/SearchSchoolActivity", null, SearchSchoolActivity.class);
        ((EditText) picker.findViewById(R.id.filter_edit)).setText("b");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(picker).contains("北方工业学校"));
        assertFalse(texts(picker).contains("安平职业技术学院"));

        // 刷新 must clear the filter text and ask for the school list again; the test then waits for
        // a school that only the reply contains.
        clickText(picker.getWindow().getDecorView(), "刷新");
        assertEquals("", ((EditText) picker.findViewById(R.id.filter_edit)).getText().toString());
        awaitRequest("newmobileapi/mobilelogin/getSchoolList");
        idleUntil(() -> texts(picker).contains("示范职业学院"));
    }
}
