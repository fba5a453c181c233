/*
 * Checks that the student push dispatcher opens the screen matching the pushed data type (and, for
 * sign-ins, the sign type) and then finishes itself. Each test calls pushed(), which routes a
 * pushed bundle to StuFaceTeachActivity, asserts that the dispatcher is finishing, and returns the
 * intent it started next. The tests then compare the fragment class name and arguments carried in
 * that intent. A student is signed in before every test, against the student_lesson fixtures.
 */
package com.rallevel.faceteach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.rallevel.faceteach.app.common.require.RequireFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.signdetail.SignDetailFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.signresult.SignResultFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.scan.SignScanFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Before;
import org.junit.Test;

/**
 * FT-80: a pushed activity opens the screen for its type, and the dispatching screen closes.
 */
public class PushedActivityTest extends FaceTeachTestBase {

    /**
     * Pushed activity JSON in which %s is filled with the sign type by String.format in pushed();
     * its activityId lesson1 is what the requirement test later expects back as ykt_teach_id.
     */
    private static final String ACTIVITY = "{\"Id\":\"a1\",\"Title\":\"课堂活动\",\"State\":2,\"SignType\":\"%s\","
            + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/student_lesson";
    }

    @Before
    public void signInTheStudent() {
        signIn(1);
    }

    /**
     * The data type goes in as ykt_data_type and the formatted JSON as ykt_bundle_data. The
     * finishing check runs before the started intent is read, so a dispatcher that stays open
     * fails the test even if it opened the right screen.
     */
    private Intent pushed(int type, String signType) {
        Bundle extras = new Bundle();
        extras.putInt("ykt_data_type", type);
        extras.putString("ykt_bundle_data", String.format(ACTIVITY, signType));
        StuFaceTeachActivity push = route("/faceteach/StuFaceTeachActivity", extras, StuFaceTeachActivity.class);
        assertTrue(push.isFinishing());
        return shadowOf(push).getNextStartedActivity();
    }

    @Test
    public void signInsOpenByTheirKind() {
        // Data type 1 is a sign-in; sign types "1", "2" and "3" each lead to a different fragment,
        // so one dispatcher branch fans out on the JSON's SignType.
        assertEquals(SignResultFragment.class.getCanonicalName(), pushed(1, "1").getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(SignDetailFragment.class.getCanonicalName(), pushed(1, "2").getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(SignScanFragment.class.getCanonicalName(), pushed(1, "3").getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void discussionOpensAsRunning() {
        // An empty sign type is passed only because the template's %s still needs an argument; a
        // discussion ignores it.
        Intent opened = pushed(3, "");
        assertEquals(com.rallevel.faceteach.app.student.discuss.discussreply.DiscussReplyFragment.class.getCanonicalName(),
                opened.getStringExtra(ContainerActivity.FRAGMENT));
        // The discussion must open with cannotdelete set true in the container bundle.
        assertTrue(opened.getBundleExtra(ContainerActivity.BUNDLE).getBoolean("cannotdelete"));
    }

    @Test
    public void requirementsOpenForTheirPhase() {
        // Types 8 and 9 both open RequireFragment and differ only in classState: 8 gives "1", 9
        // gives "2". The pushed activityId is passed on as ykt_teach_id.
        Intent before = pushed(8, "");
        assertEquals(RequireFragment.class.getCanonicalName(), before.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals("1", before.getBundleExtra(ContainerActivity.BUNDLE).getString("classState"));
        Intent after = pushed(9, "");
        assertEquals("2", after.getBundleExtra(ContainerActivity.BUNDLE).getString("classState"));
        assertEquals("lesson1", after.getBundleExtra(ContainerActivity.BUNDLE).getString("ykt_teach_id"));
    }
}
