/*
 * Checks a brainstorm from the student's side. A pushed brainstorm of type 4 reaches the reply
 * screen through StuFaceTeachActivity, where the typed text is saved with saveStuBrainStorm and
 * the teacher is notified. The result screen, opened in a container with the same bean, lists the
 * replies and opens one in the show screen. Each test signs in as student 1 first.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.StuFaceTeachActivity;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.result.BrainstormResultFragment;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.show.BrainstormShowFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;

import org.junit.Before;
import org.junit.Test;

/**
 * A brainstorm as the student answers and reviews it.
 */
public class StudentBrainStormTest extends FaceTeachTestBase {

    /**
     * Id storm1 and activityId lesson1 are what the save request must carry. CreatorId tea1 is the
     * teacher that gets notified.
     */
    private static final String STORM = "{\"Id\":\"storm1\",\"Title\":\"栈的应用\",\"DataType\":\"头脑风暴\",\"State\":2,"
            + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/brainstorm";
    }

    @Before
    public void signInTheStudent() {
        signIn(1);
    }

    /** FT-28: a pushed brainstorm opens; the student's answer is saved and the teacher notified. */
    @Test
    public void studentAnswersAPushedBrainstorm() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("ykt_data_type", 4);
        extras.putString("ykt_bundle_data", STORM);
        StuFaceTeachActivity push = route("/faceteach/StuFaceTeachActivity", extras, StuFaceTeachActivity.class);
        Activity reply = startedFrom(push);

        assertTrue(texts(reply).contains("说出生活中用到栈的例子"));
        ((EditText) reply.findViewById(R.id.et_content)).setText("撤销操作");
        // The text is set straight on the field, so no typing events happen before submit.
        tap(reply.findViewById(R.id.tv_submit));

        // The form field that carries the answer text is not pinned by name. containsValue accepts
        // any field holding the typed text, while the two ids are checked by name.
        java.util.Map<String, String> sent = server.last("saveStuBrainStorm").form();
        assertEquals("storm1", sent.get("brainStormingId"));
        assertEquals("lesson1", sent.get("activityId"));
        assertTrue(sent.toString(), sent.containsValue("撤销操作"));
        assertEquals("tea1", server.last("pushActivityToTea").form().get("creatorId"));
    }

    /** FT-29: an ended brainstorm shows its topic and the replies; a reply opens on its own. */
    @Test
    public void endedBrainstormShowsRepliesAndOpensOne() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, stuActivity(STORM));
        Activity result = container(BrainstormResultFragment.class, bundle);

        assertTrue(texts(result).contains("栈的应用"));
        RecyclerView cards = result.findViewById(R.id.rv_content);
        assertTrue(texts(cards).contains("用栈实现括号匹配"));
        // The first card is tapped as a whole row, and nextScreen names the fragment that will be
        // hosted next.
        tap(cards.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(BrainstormShowFragment.class.getCanonicalName(), nextScreen(result));
    }
}
