/*
 * Walks the lesson form in two modes. Opened from a course, the form is routed with the course id
 * and name, refuses to publish until classes are chosen, and sends class choice to
 * SelectClassFragment. The test hosts that screen separately; its confirm writes the chosen names
 * back into the form, which must still be open. Opened from a class, the form is filled from
 * lesson JSON and republished under its own Id. In both modes the save is addFaceTeach, told apart
 * by an empty or a set Id.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity.AddFaceTeachActivity;
import com.rallevel.faceteach.app.teacher.addfaceteach.selectclass.SelectClassFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * FT-01: a lesson created for a course and its classes, or edited from the class.
 */
public class LessonFormTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/add_lesson";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    @Test
    public void lessonIsCreatedForTheChosenClasses() {
        Bundle extras = new Bundle();
        extras.putString("ykt_course_open_id", "course1");
        extras.putString("ykt_course_open_name", "数据结构");
        AddFaceTeachActivity form = route("/faceteach/AddFaceTeachActivity", extras, AddFaceTeachActivity.class);
        assertEquals("数据结构", ((TextView) form.findViewById(R.id.tv_course_name)).getText().toString());
        // A new lesson gets a default title ending in 的课堂教学 before the teacher types anything.
        assertTrue(((EditText) form.findViewById(R.id.et_face_title)).getText().toString().endsWith("的课堂教学"));

        assertTrue(texts(form.findViewById(R.id.ll_release)).contains("发布"));
        // Publishing with no class chosen only shows a toast asking for a class.
        tap(form.findViewById(R.id.ll_release));
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_class));
        // Tapping the class field moves to the class picker, which the test then hosts itself with
        // the arguments below.
        assertEquals(SelectClassFragment.class.getCanonicalName(), nextScreen(form));

        Bundle bundle = new Bundle();
        bundle.putString("CourseOpenId", "course1");
        // An empty classIds, so the rows tapped below are the only picks.
        bundle.putString("classIds", "");
        Activity classes = container(SelectClassFragment.class, bundle);
        assertEquals("course1", server.last("getFaceCourseClassList").form().get("courseOpenId"));
        RecyclerView list = classes.findViewById(R.id.rv_class_list);
        tap(row(list, 0));
        // Row 2 belongs to another term. It is refused with a toast and not added, so only rows 0
        // and 1 end up picked.
        tap(row(list, 2));
        assertEquals("暂不支持跨学期班级！", ShadowToast.getTextOfLatestToast());
        tap(row(list, 1));
        tap(classes.findViewById(R.id.tv_confirm));
        assertTrue(classes.isFinishing());
        // The form shows the two picked class names joined by a comma; the refused row is not
        // among them.
        assertEquals("软件1班,软件2班", ((TextView) form.findViewById(R.id.tv_class)).getText().toString());

        ((EditText) form.findViewById(R.id.et_face_address)).setText("实训楼301");
        tap(form.findViewById(R.id.ll_release));
        JsonObject sent = sentJson("addFaceTeach", "data");
        assertEquals("course1", sent.get("CourseOpenId").getAsString());
        // The class ids are sent joined by a comma, matching the names shown.
        assertEquals("class1,class2", sent.get("OpenClassIds").getAsString());
        assertEquals("实训楼301", sent.get("Address").getAsString());
        // A new lesson is sent with an empty Id, and that is what marks the save as a create.
        assertEquals("", sent.get("Id").getAsString());
        SweetAlertDialog done = sweetDialog();
        // A created lesson reports its start in a dialog, which must be confirmed before the form
        // finishes.
        assertEquals("开始成功", done.getTitleText());
        done.getConfirmButton().performClick();
        idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void lessonIsEditedFromItsClass() {
        Bundle extras = new Bundle();
        // The lesson is given as a JSON string under the same key that other tests use for the
        // parcelled lesson.
        extras.putString(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, "{\"Id\":\"lesson1\",\"title\":\"第3周\",\"courseOpenId\":\"course1\","
                + "\"openClassIds\":\"class1\",\"startTime\":\"2024-03-12 08:00:00\",\"address\":\"实训楼301\",\"classSection\":\"1-2节\"}");
        Activity form = route("/faceteach/ClassFaceTeachActivity", extras, ClassFaceTeachActivity.class);
        // The fields are read only after idle(), once the form has filled them from the JSON.
        idle();
        assertEquals("第3周", ((EditText) form.findViewById(R.id.et_face_title)).getText().toString());
        // Only the date part of startTime is shown.
        assertEquals("2024-03-12", ((TextView) form.findViewById(R.id.tv_start_date)).getText().toString());

        ((EditText) form.findViewById(R.id.et_face_title)).setText("第3周 栈");
        tap(form.findViewById(R.id.ll_release));
        JsonObject sent = sentJson("addFaceTeach", "data");
        // The edit keeps the lesson's Id lesson1 and its single class, and sends the new title.
        assertEquals("lesson1", sent.get("Id").getAsString());
        assertEquals("class1", sent.get("OpenClassIds").getAsString());
        assertEquals("第3周 栈", sent.get("Title").getAsString());
        assertEquals("2024-03-12", sent.get("StartTime").getAsString());
        // The form finishes straight after the save, with no dialog confirmed by the test.
        assertTrue(form.isFinishing());
    }
}
