package com.brasavia.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.rtsp.PlayerActivity;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The student's control session: what the classroom box makes the phone do. */
public class ClassroomSessionTest extends ClassroomBoxTestSupport {

    /**
     * CR-03: joined from a lesson (the lesson's classroom entry), the student stays in class with the
     * lesson open and sees who teaches once the class starts.
     */
    @Test
    public void studentStaysInClassWithTheLessonOpen() {
        signIn(1);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("StuFaceTeach", "{\"Id\":\"ft01\",\"openClassId\":\"oc01\",\"className\":\"网络1班\"}");
        ClassRoomActivity classRoom = route("/screen_center/ClassRoomActivity", extras, ClassRoomActivity.class);
        NsConnectService.startConnect(classRoom, boxModel());
        runStartedService(NsConnectService.class);
        idleUntil(() -> texts(classRoom).contains("管控中： 302教室"));

        box.control("startclass", "\"teaname\":\"王老师\"");
        runUntil(() -> texts(classRoom).contains("授课教师：王老师"));
        assertFalse(classRoom.isFinishing());
    }

    /** CR-04: the box ends the class, then the control session; the phone says so and leaves. */
    @Test
    public void endOfClassThenEndOfControl() {
        NsConnectService service = joinAsStudent();
        Constant.setTeacherName("李老师");

        box.classOver();
        runUntil(() -> toastShown("当前课程已结束"));
        assertEquals("", Constant.getTeacherName());
        assertTrue(Constant.isConnect());

        box.control("classexit", null);
        runUntil(() -> toastShown("当前管控已结束"));
        assertFalse(Constant.isConnect());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** CR-05: the teacher locks the phone (a full-screen lock Back cannot leave), then unlocks it. */
    @Test
    public void lockThenUnlock() {
        joinAsStudent();

        box.lock();
        runUntil(Constant::getIsLock);
        LockControlActivity lock = started(LockControlActivity.class);
        assertTrue(texts(lock).contains("老师已锁屏，请专心听讲"));
        lock.onBackPressed();
        assertFalse(lock.isFinishing());

        box.unlock();
        runUntil(() -> !Constant.getIsLock());
        assertTrue(lock.isFinishing());
    }

    /** CR-06: the teacher's broadcast opens the player on the box's stream. */
    @Test
    public void broadcastOpensThePlayer() {
        joinAsStudent();

        box.control("screenbroad", "\"data\":{\"open\":\"1\",\"port\":\"554\",\"streamid\":\"broad302\",\"type\":\"tcp\"}");
        runUntil(Constant::getIsPlayer);
        PlayerActivity player = started(PlayerActivity.class);

        assertTrue(Constant.getPlayerData().contains("\"ip\":\"127.0.0.1\""));
        assertTrue(PlayerActivity.getBroadData().contains("broad302"));
        assertTrue(texts(player).contains("正在接收广播..."));
    }

    /** A configuration change rebuilds the player while the phone is locked; the lock screen is not opened over it. */
    @Test
    public void recreatedPlayerOpensNoLockScreen() {
        joinAsStudent();
        box.control("screenbroad", "\"data\":{\"open\":\"1\",\"port\":\"554\",\"streamid\":\"broad302\",\"type\":\"tcp\"}");
        runUntil(Constant::getIsPlayer);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!PlayerActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Constant.setIsLock(true);

        Robolectric.buildActivity(PlayerActivity.class, intent).setup().recreate();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(String.valueOf(next), next.getComponent() != null
                    && LockControlActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** CR-12: the teacher's class comment for this student pops up with its score. */
    @Test
    public void classCommentPopsUp() {
        joinAsStudent();

        box.control("classcomment", "\"data\":{\"score\":\"+2\",\"typename\":\"积极发言\",\"stuids\":[\"stu001\"]}");
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog comment = ShadowDialog.getLatestDialog();

        String shown = texts(comment.getWindow().getDecorView());
        assertTrue(shown, shown.contains("+2"));
        assertTrue(shown, shown.contains("积极发言"));
        assertTrue(comment.findViewById(R.id.rl_comment_view).isShown());
    }
}
