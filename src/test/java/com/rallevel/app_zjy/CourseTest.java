/*
 * Covers courses above the class level: a student's course list, a teacher's course list with open
 * and delete, and the create-course form with its major picker. Tests enter either by route to
 * ZjyActivity, with extras choosing its fragment, or by hosting AddCourseFragment in a
 * ContainerActivity. Results are checked in the form fields of the requests ApiServer received.
 * The major picker writes its choice back into the form that stays open beneath it, so the form's
 * TextView is read after the picker row is clicked.
 */
package com.rallevel.app_zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.app_zjy.app.classes.detail.StudentClassDetailActivity;
import com.rallevel.app_zjy.app.classes.mainlist.MainClassFragment;
import com.rallevel.app_zjy.app.main.teacher.addcourse.AddCourseFragment;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor.SelectMajorFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import standin.server.ApiServer;

/** Courses: the student's study list, the teacher's courses, and creating a course. */
public class CourseTest extends ZjyTestSupport {

    /** ZJ-05: a student's ZjyActivity lists the courses in progress; a course opens its class. */
    @Test
    public void studentStudyListOpensTheClass() {
        signIn(1);
        ZjyActivity zjy = route("/zjy/ZjyActivity", new Bundle(), ZjyActivity.class);

        // The path's capitals are kept as shown. The request must carry stuId stu001 and isPass 0.
        ApiServer.Request request = awaitRequest("newMobileAPI/Student/getCourseList_new");
        assertEquals("stu001", request.form().get("stuId"));
        assertEquals("0", request.form().get("isPass"));
        idleUntil(() -> texts(zjy).contains("班级：机电1班"));
        assertTrue(texts(zjy).contains("在修课程"));

        // Tapping the first course must start StudentClassDetailActivity.
        clickItem(zjy.findViewById(R.id.rv_list), 0);
        StudentClassDetailActivity detail = startedActivity(StudentClassDetailActivity.class);
        assertTrue(texts(detail).contains("课件"));
    }

    /** ZJ-06: all courses, created tab: the list of type 1; a course opens its classes; delete asks first. */
    @Test
    public void teacherCoursesOpenAndDelete() {
        signIn(0);
        Bundle extras = new Bundle();
        // ykt_fragment_id chooses the fragment ZjyActivity shows, here AllCourseContainerFragment.
        extras.putString("ykt_fragment_id", "AllCourseContainerFragment");
        ZjyActivity zjy = route("/zjy/ZjyActivity", extras, ZjyActivity.class);

        awaitRequest("newmobileapi/teahomepager/getMyCourseList");
        // More than one getMyCourseList request may be sent, so all recorded requests are searched
        // for one with type 1, not only the awaited one.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("teahomepager/getMyCourseList") && "1".equals(r.form().get("type"))));
        idleUntil(() -> texts(zjy).contains("机械制图"));
        assertTrue(texts(zjy).contains("我创建"));

        RecyclerView list = zjy.findViewById(R.id.rv_list);
        clickItem(list, 0);
        assertEquals(MainClassFragment.class.getCanonicalName(), nextContainerFragment());

        // The long press opens a popup, and 删除 there only raises a confirm dialog. The confirm
        // button is what sends deleteOpenCourse with co1.
        row(list, 0).performLongClick();
        clickText(popup(), "删除");
        assertEquals("确定删除课程吗？", ((com.prinono.widget.dialog.SweetAlertDialog) dialog()).getContentText().toString());
        ((com.prinono.widget.dialog.SweetAlertDialog) dialog()).getConfirmButton().performClick();
        assertEquals("co1", awaitRequest("newmobileapi/opencourse/deleteOpenCourse").form().get("courseOpenId"));
    }

    /** ZJ-07: a new course takes a name, a major picked from the list and the offered cover, and is saved. */
    @Test
    public void newCourseIsSaved() {
        signIn(0);
        ContainerActivity screen = container(AddCourseFragment.class, null);
        assertEquals("", awaitRequest("newmobileapi/opencourse/getCourseInfo").form().get("courseOpenId"));
        assertTrue(texts(screen).contains("新增课程"));

        tap(screen.getWindow().getDecorView(), R.id.tv_course_major);
        assertEquals(SelectMajorFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity majors = nextContainer();
        // The picker asks for the major categories before any row is shown, so the request is
        // awaited and then the text waited for.
        awaitRequest("newmobileapi/opencourse/getMajorCategory");
        idleUntil(() -> texts(majors).contains("电子信息大类"));
        // li_item in row 0 returns 装备制造大类 to the form. That is a different entry from 电子信息大类, the
        // text awaited as a sign the list has loaded.
        clickInItem(majors.findViewById(R.id.rv_list), 0, R.id.li_item);
        assertEquals("装备制造大类", ((TextView) screen.findViewById(R.id.tv_course_major)).getText().toString());

        ((EditText) screen.findViewById(R.id.tv_course_name)).setText("液压传动");
        // The form is saved through the toolbar's right button.
        tap(screen.getWindow().getDecorView(), R.id.tool_right_button);
        ApiServer.Request save = awaitRequest("newmobileapi/opencourse/saveOpenCourse");
        JsonObject data = JsonParser.parseString(save.form().get("data")).getAsJsonObject();
        assertEquals("液压传动", data.get("openCourseName").getAsString());
        // The major is sent under the key marjorCategory, spelled that way. The cover
        // cover/one.png is sent without the user choosing one.
        assertEquals("装备制造大类", data.get("marjorCategory").getAsString());
        assertEquals("cover/one.png", data.get("openCourseCoverUrl").getAsString());
        assertEquals("添加成功！", toast());
    }

    /** ZJ-07: without a name the course is not sent. */
    @Test
    public void courseWithoutANameIsNotSent() {
        signIn(0);
        ContainerActivity screen = container(AddCourseFragment.class, null);
        awaitRequest("newmobileapi/opencourse/getCourseInfo");
        tap(screen.getWindow().getDecorView(), R.id.tool_right_button);
        assertEquals("课程名称不能为空！", toast());
        // last returns null when no saveOpenCourse request was recorded. This shows the empty name
        // stopped the request, beyond showing the toast.
        assertEquals(null, server.last("opencourse/saveOpenCourse"));
    }
}
