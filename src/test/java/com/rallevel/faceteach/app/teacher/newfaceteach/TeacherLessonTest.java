/*
 * Opens the teacher's lesson screen through its router path with the lesson JSON in the extras, as
 * the course lists do. The tests then check the in-class activity list, the add menu's sign-in
 * flow, opening and deleting activities, and how the presenter reports a deleted test. Each test
 * starts from openLesson, whose first load posts getOpenClassFaceTeachList. Later steps read the
 * requests the stub server received and the screens started from the lesson. The last test binds a
 * NewFaceTeachPresenter to a proxy view that records only the delete callbacks.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.prinono.widget.spinner.MaterialSpinner;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachActivity;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.sign.insign.InSignFragment;
import com.rallevel.faceteach.app.teacher.signnew.SignListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The teacher's lesson, opened from its route as the course lists open it.
 */
public class TeacherLessonTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/teacher_lesson";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * Puts the lesson under the ykt_bundle_data key, starts the activity by route and returns the
     * started FaceTeachActivity; every test here opens the lesson this way.
     */
    private FaceTeachActivity openLesson() {
        Bundle extras = new Bundle();
        extras.putString("ykt_bundle_data", LESSON);
        return route("/faceteach/FaceTeachActivity", extras, FaceTeachActivity.class);
    }

    /** FT-02: a running lesson opens on its in-class phase and lists that phase's activities. */
    @Test
    public void runningLessonShowsItsInClassActivities() {
        FaceTeachActivity lesson = openLesson();

        String shown = texts(lesson.findViewById(R.id.rv_list));
        // The newline in the expected text checks that the running state follows the sign-in title
        // directly on its row.
        assertTrue(shown, shown.contains("签到：第一次签到\n进行中"));
        assertTrue(shown.contains("投票：课程满意度"));
        Map<String, String> form = server.last("getOpenClassFaceTeachList").form();
        assertEquals("course1", form.get("courseOpenId"));
        assertEquals("lesson1", form.get("activityId"));
        assertEquals("2", form.get("type"));
    }

    /** FT-09: the add menu's 签到 opens the sign-in form; starting it opens the running sign-in and notifies the class. */
    @Test
    public void addMenuSignInStartsAOneTapSignIn() throws Exception {
        FaceTeachActivity lesson = openLesson();
        tap(lesson.findViewById(R.id.action_button));
        // The add button opens a popup whose grid lists the activity kinds. Item 0 is checked to
        // be 签到 before it is clicked, so a reordered menu fails here rather than opening another
        // form.
        GridView menu = popup().getContentView().findViewById(R.id.grid_view);
        assertEquals("签到", ((SelectionEntity) menu.getAdapter().getItem(0)).getName());
        menu.performItemClick(null, 0, 0);

        // The menu starts a separate activity that hosts SignListFragment; its fields are driven
        // from there.
        Activity form = startedFrom(lesson);
        assertTrue(screen(form) instanceof SignListFragment);
        ((EditText) form.findViewById(R.id.et_title)).setText("课堂签到");
        later();
        assertTrue(texts(form.findViewById(R.id.li_release)).contains("开始签到"));
        tap(form.findViewById(R.id.li_release));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        // The confirm dialog's button posts addSign; idling lets the reply arrive before the sent
        // JSON and the next screen are checked.
        idle();

        // addSign carries its fields as JSON in the data form field, with capitalised keys;
        // SignType 1 is the one-tap kind the test name refers to.
        JsonObject sent = sentJson("addSign", "data");
        assertEquals("lesson1", sent.get("ActivityId").getAsString());
        assertEquals("课堂签到", sent.get("CheckTitle").getAsString());
        assertEquals(1, sent.get("SignType").getAsInt());
        assertEquals(InSignFragment.class.getCanonicalName(), nextScreen(form));
        // The class is notified through PushMessageToFach, keyed by the lesson's course id.
        assertEquals("course1", server.last("PushMessageToFach").form().get("courseOpenId"));
    }

    /** FT-09: a gesture of fewer than four points is refused, and releasing then asks for a gesture instead of sending it. */
    @Test
    public void shortGestureIsNotSentAsTheSignInGesture() throws Exception {
        FaceTeachActivity lesson = openLesson();
        tap(lesson.findViewById(R.id.action_button));
        ((GridView) popup().getContentView().findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        Activity form = startedFrom(lesson);
        ((EditText) form.findViewById(R.id.et_title)).setText("手势签到");
        ((MaterialSpinner) form.findViewById(R.id.spinner)).setSelectedIndex(1);
        // Spinner index 1 switches the form to gesture sign-in, which brings up the gesture pad
        // measured below.
        idle();

        View pad = form.findViewById(R.id.gesture_lock);
        // The pad is treated as a 3 by 3 grid of square cells sized by its shorter side. For a 300
        // by 300 pad a cell is 100, so touches at x 50, 150 and 250 along the top row cross three
        // points.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; both times are
        // left at 0.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, cell / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cell * 1.5f, cell / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cell * 2.5f, cell / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 2.5f, cell / 2, 0));
        // Three points are one short of the minimum of four, so the pattern is refused with a
        // toast.
        assertEquals("请绘制超过最少4个连接点", ShadowToast.getTextOfLatestToast());

        later();
        // Releasing after the refused pattern must ask for a gesture and send nothing, which the
        // assertNull on the last addSign checks.
        tap(form.findViewById(R.id.li_release));
        assertEquals("请绘制手势", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("addSign"));
    }

    /** FT-03: a running sign-in opens live, a saved vote opens in its editor. */
    @Test
    public void activitiesOpenByTypeAndState() {
        FaceTeachActivity lesson = openLesson();
        androidx.recyclerview.widget.RecyclerView list = lesson.findViewById(R.id.rv_list);

        // Row 0 is the running sign-in. Tapping its front view fetches it by id and opens
        // InSignFragment.
        tap(row(list, 0).findViewById(R.id.front));
        java.util.Map<String, String> asked = server.last("getSignById").form();
        assertEquals("sign1", asked.get("signId"));
        assertEquals(InSignFragment.class.getCanonicalName(), nextScreen(lesson));
        // getNextStartedActivity takes the sign-in screen off the started queue, so the next
        // nextScreen call sees the vote editor instead.
        org.robolectric.Shadows.shadowOf(lesson).getNextStartedActivity();

        later();
        // Row 1 is the saved vote, which opens in AddVoteFragment for editing after being fetched
        // by id.
        tap(row(list, 1).findViewById(R.id.front));
        assertEquals("vote1", server.last("getFaceVoteById").form().get("voteId"));
        assertEquals(com.rallevel.faceteach.app.teacher.vote.add.AddVoteFragment.class.getCanonicalName(), nextScreen(lesson));
    }

    /** FT-04: an activity is deleted after confirmation and the list reloaded. */
    @Test
    public void activityIsDeletedAfterConfirmation() {
        FaceTeachActivity lesson = openLesson();
        androidx.recyclerview.widget.RecyclerView list = lesson.findViewById(R.id.rv_list);
        // Takes the request count before deleting, so the reload can be told apart from the delete
        // itself.
        int loads = server.requests().size();

        // Tapping the row's ll_hidden view asks for confirmation in a dialog before anything is
        // sent.
        tap(row(list, 0).findViewById(R.id.ll_hidden));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        // delSign carries the sign's id as Id, together with the course, lesson and teacher ids.
        java.util.Map<String, String> sent = server.last("delSign").form();
        assertEquals("sign1", sent.get("Id"));
        assertEquals("course1", sent.get("courseOpenId"));
        assertEquals("lesson1", sent.get("activityId"));
        assertEquals("tea001", sent.get("teaId"));
        // More than one new request, with the newest being the list, shows the list was fetched
        // again after delSign.
        assertTrue(server.requests().size() > loads + 1);
        assertTrue(server.requests().get(server.requests().size() - 1).path.endsWith("getOpenClassFaceTeachList"));
    }

    /** FT-04: a deleted test is reported to the lesson as deleted, not also as failed. */
    @Test
    public void deletedTestIsReportedOnlyAsDeleted() {
        FaceTeachActivity lesson = openLesson();
        java.util.List<String> heard = new java.util.ArrayList<>();
        // A dynamic proxy stands in for the view. Every call returns null, and only methods whose
        // names start with deleteOption are recorded, so the list shows exactly which outcome
        // callbacks fired.
        NewFaceTeachContract.View view = (NewFaceTeachContract.View) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{NewFaceTeachContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("deleteOption")) heard.add(method.getName());
                    return null;
                });
        // The presenter is built directly and given the lesson as its context, so only the proxy
        // receives its callbacks.
        NewFaceTeachPresenter presenter = new NewFaceTeachPresenter();
        presenter.setContext(lesson);
        presenter.takeView(view);

        // Deletes test1 of class1 and course1; the call goes to delClassTest, whose Id is checked
        // next.
        presenter.deleteOption(2, "test1", "class1", "course1", "测验", 2);
        idle();
        assertEquals("test1", server.last("delClassTest").form().get("Id"));
        // A single deleteOptionSuccess entry shows that no failure callback also fired for the
        // same delete.
        assertEquals(java.util.Collections.singletonList("deleteOptionSuccess"), heard);
    }
}
