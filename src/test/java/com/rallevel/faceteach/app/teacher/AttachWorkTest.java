/*
 * Covers the teacher attaching course homework and online exams to a lesson, and opening their
 * previews. Both pickers are hosted with the lesson and classState 3, and load their lists for the
 * lesson's course. They save only after at least one row is picked, sending the picked ids joined
 * by commas together with the lesson id and the phase. Previews start another activity, so the
 * tests read the next activity the application was asked to start and check its class name and
 * extras. The last test opens the lesson itself through the router and taps each attached item.
 */
package com.rallevel.faceteach.app.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.faceteach.FaceTeachActivity;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.addexam.AddExamFragment;
import com.rallevel.faceteach.app.teacher.addhomework.AddHomeWorkFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * FT-60 to FT-62: course homework and exams attached to the lesson, and previewed from it.
 */
public class AttachWorkTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/attach_work";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * Arguments shared by both pickers: the parcelled lesson, and classState as the string 3,
     * which comes back unchanged as the classState form field.
     */
    private static Bundle lessonArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putString("classState", "3");
        return bundle;
    }

    private static Intent nextFromApp() {
        // Robolectric queues the activities started from the application, and
        // getNextStartedActivity removes the oldest one. Each preview must therefore be read once,
        // before the next one is opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** FT-60: homework is previewed, picked and attached to the after-class phase. */
    @Test
    public void homeworkIsPreviewedAndAttached() {
        Activity homework = container(AddHomeWorkFragment.class, lessonArgs());
        assertEquals("course1", server.last("getHomeworkList").form().get("courseOpenId"));
        RecyclerView list = homework.findViewById(R.id.rv_list);
        // Row 0 is question-bank homework, the kind that can be previewed.
        assertTrue(texts(row(list, 0)).contains("类型：题库作业"));

        // Row 1 still shows its preview link, but tapping it only shows a toast. It starts no
        // activity, which is why the next read below returns the preview started from row 0.
        assertTrue(texts(row(list, 1).findViewById(R.id.ll_preview)).contains("预览"));
        tap(row(list, 1).findViewById(R.id.ll_preview));
        assertEquals("登分作业不支持查看", ShadowToast.getTextOfLatestToast());
        tap(row(list, 0).findViewById(R.id.ll_preview));
        Intent preview = nextFromApp();
        assertTrue(preview.getComponent().getClassName().endsWith("HomeworkPreviewActivity"));
        assertEquals("hw1", preview.getStringExtra("homeworkId"));

        // Saving with nothing picked only shows a toast; no save request is expected.
        tap(homework.findViewById(R.id.save_homework));
        assertEquals("还没有选中作业", ShadowToast.getTextOfLatestToast());
        // Tapping the body of a row picks it; the preview link inside the row does not.
        tap(row(list, 0));
        later();
        tap(homework.findViewById(R.id.save_homework));
        Map<String, String> sent = server.last("saveFaceTeachHomework").form();
        assertEquals("hw1", sent.get("homeworkIds"));
        assertEquals("lesson1", sent.get("activityId"));
        assertEquals("3", sent.get("classState"));
        // The save opens a result dialog, and the screen finishes only once it is confirmed and
        // idle() has run.
        sweetDialog().getConfirmButton().performClick();
        idle();
        assertTrue(homework.isFinishing());
    }

    /** FT-61: online exams are previewed and attached; both picked exams go together. */
    @Test
    public void examsAreAttached() {
        Activity exams = container(AddExamFragment.class, lessonArgs());
        assertEquals("course1", server.last("getOnlineExamList").form().get("courseOpenId"));
        RecyclerView list = exams.findViewById(R.id.rv_list);
        assertTrue(texts(row(list, 0).findViewById(R.id.ll_preview)).contains("预览"));
        tap(row(list, 0).findViewById(R.id.ll_preview));
        Intent preview = nextFromApp();
        assertTrue(preview.getComponent().getClassName().endsWith("ExamPreviewActivity"));
        // An exam preview receives its id under ykt_id, while a homework preview uses homeworkId.
        assertEquals("ex1", preview.getStringExtra("ykt_id"));

        // Picking both rows sends one request with both ids joined by a comma, ex1,ex2.
        tap(row(list, 0));
        tap(row(list, 1));
        later();
        tap(exams.findViewById(R.id.save_homework));
        Map<String, String> sent = server.last("saveFaceTeachExam").form();
        assertEquals("ex1,ex2", sent.get("examIds"));
        assertEquals("3", sent.get("classState"));
    }

    /** FT-62: homework and exams in the lesson open their previews. */
    @Test
    public void attachedWorkOpensItsPreview() {
        Bundle extras = new Bundle();
        // LESSON is passed as JSON in ykt_bundle_data, the extra the routed lesson screen is given
        // its lesson through.
        extras.putString("ykt_bundle_data", LESSON);
        FaceTeachActivity lesson = route("/faceteach/FaceTeachActivity", extras, FaceTeachActivity.class);
        RecyclerView list = lesson.findViewById(R.id.rv_list);

        // The tap goes to the row's front view. In this lesson row 0 is homework and row 1 is an
        // exam.
        tap(row(list, 0).findViewById(R.id.front));
        Intent homework = nextFromApp();
        assertTrue(homework.getComponent().getClassName().endsWith("HomeworkPreviewActivity"));
        assertEquals("hw1", homework.getStringExtra("homeworkId"));

        later();
        tap(row(list, 1).findViewById(R.id.front));
        Intent exam = nextFromApp();
        assertTrue(exam.getComponent().getClassName().endsWith("ExamPreviewActivity"));
        assertEquals("ex1", exam.getStringExtra("ykt_id"));
    }
}
