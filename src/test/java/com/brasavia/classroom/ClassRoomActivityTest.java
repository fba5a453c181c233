/*
 * Checks the student's way into a classroom box. With a student signed in and the box announced,
 * the list shows the box. A tap starts the connection service, which is run by hand, and the box
 * then sees a subscriber with the student's id, role and group. Afterwards the class name is
 * stored in Constant and the list screen is finishing.
 */
package com.brasavia.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.connect.NsConnectService;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.MultiCastHelper;

import org.junit.Test;

import standin.classroombox.ClassroomBox;

/** The student's way into the classroom's control session (/screen_center/ClassRoomActivity). */
public class ClassRoomActivityTest extends ClassroomBoxTestSupport {

    /** CR-01: the announced box is listed; tapping it joins its control session as the student. */
    @Test
    public void studentJoinsTheAnnouncedBox() throws Exception {
        signIn(1);
        // Here the box announces before the screen opens.
        box.announce(MultiCastHelper.sGroupAddress, MultiCastHelper.sPort);
        ClassRoomActivity activity = route("/screen_center/ClassRoomActivity", new Bundle(), ClassRoomActivity.class);
        RecyclerView list = activity.findViewById(R.id.lv_deviceList);
        idleUntil(() -> texts(list).contains("302教室"));

        clickRow(list, 0);
        runStartedService(NsConnectService.class);
        idleUntil(() -> toastShown("加入管控成功!"));
        ClassroomBox.Client student = box.awaitSubscriber(1000);

        assertNotNull(student);
        assertEquals("stu001", student.userId);
        assertEquals("student", student.role);
        // userName holds the group as escaped JSON, so the match includes the backslashes.
        assertTrue(student.userName.contains("\\\"group\\\":\\\"box302\\\""));
        assertEquals("302教室", Constant.getClassname());
        assertTrue(activity.isFinishing());
    }
}
