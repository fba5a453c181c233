/*
 * Checks asks from the student's side. A pushed rob-answer ask reaches the ask detail screen
 * through StuFaceTeachActivity; there the grab button sends the student's response, changes its
 * label and notifies the teacher. The ask result screen, opened in a container with the same ask
 * bean, requests and lists who was asked. Each test signs in as student 1 first.
 */
package com.rallevel.faceteach.app.student.newstudent.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.StuFaceTeachActivity;
import com.rallevel.faceteach.app.student.newstudent.ask.askdetail.AskDetailFragment;
import com.rallevel.faceteach.app.student.newstudent.ask.askresult.AskResultFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;

import org.junit.Before;
import org.junit.Test;

/**
 * Asks as the student sees them.
 */
public class StudentAskTest extends FaceTeachTestBase {

    /**
     * Id ask9 becomes QuizId in the response and askId in the list request. CreatorId tea1 is the
     * teacher that pushActivityToTea addresses.
     */
    private static final String ASK = "{\"Id\":\"ask9\",\"Title\":\"什么是栈？\",\"DataType\":\"提问\",\"AskType\":3,\"State\":2,"
            + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/ask";
    }

    @Before
    public void signInTheStudent() {
        signIn(1);
    }

    /** FT-22: a pushed rob-answer ask opens; the student grabs it and the teacher is notified. */
    @Test
    public void studentGrabsTheRightToAnswer() throws Exception {
        Bundle extras = new Bundle();
        // Type 2 with this bean is expected to make the push activity start the ask detail screen.
        extras.putInt("ykt_data_type", 2);
        extras.putString("ykt_bundle_data", ASK);
        StuFaceTeachActivity push = route("/faceteach/StuFaceTeachActivity", extras, StuFaceTeachActivity.class);
        Activity ask = startedFrom(push);
        assertTrue(screen(ask) instanceof AskDetailFragment);

        // The grab control is tvSignResult. Its label before and after the tap shows whether the
        // grab went through.
        TextView grab = ask.findViewById(R.id.tvSignResult);
        assertEquals("抢答", grab.getText().toString());
        assertTrue(texts(ask).contains("请举例说明"));
        tap(grab);

        // The grab is sent as JSON in the data field of stuResponsed, carrying the ask's id and
        // the signed-in student's id.
        JsonObject sent = sentJson("stuResponsed", "data");
        assertEquals("ask9", sent.get("QuizId").getAsString());
        assertEquals("stu001", sent.get("stuId").getAsString());
        assertEquals("抢答成功", grab.getText().toString());
        assertEquals("tea1", server.last("pushActivityToTea").form().get("creatorId"));
    }

    /** FT-23: after the ask, the student sees who answered. */
    @Test
    public void studentSeesWhoWasAsked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, stuActivity(ASK));
        // The result screen gets the bean directly, with no push, and asks getStuAskedList for
        // ask9.
        Activity result = container(AskResultFragment.class, bundle);

        String shown = texts(result);
        assertTrue(shown, shown.contains("什么是栈？"));
        assertTrue(shown.contains("李四"));
        assertEquals("ask9", server.last("getStuAskedList").form().get("askId"));
    }
}
