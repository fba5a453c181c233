/*
 * Robolectric tests of the teacher's brainstorm screens. Each test launches one fragment inside a
 * container activity with bundle arguments and then drives its views. Each test checks what the
 * screen shows and also the form fields of the last request sent to a named endpoint, so a request
 * is the observable result of a tap. stormArgs builds the storm and lesson arguments that two of
 * the tests share. The sign-in in the @Before method runs before every test, so the requests can
 * carry the teacher's id.
 */
package com.rallevel.faceteach.app.teacher.brainstorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormBase;
import com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.BrainStormReplyFragment;
import com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormunjoinstu.BrainStormUnJoinStuFragment;
import com.rallevel.faceteach.app.teacher.brainstorm.inbrainstorm.InBrainStormFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;

/**
 * A brainstorm as the teacher runs it.
 */
public class BrainStormTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        // This is the fixture set for the class. The names, counts and ids asserted below (storm1,
        // 30 students, bs1, 王五) are expected from it and are not computed in the test.
        return "faceteach/brainstorm";
    }

    @Before
    public void signInTheTeacher() {
        // This runs before each test; the closeBrainStorm check expects the signed-in user's id to
        // be tea001.
        signIn(0);
    }

    private Bundle stormArgs() {
        Bundle bundle = new Bundle();
        // Gson parses the storm into its parcelable bean, so the JSON keys must match the bean's
        // mapping. Its Id storm1 is the value every storm request below is checked for.
        bundle.putParcelable(BeanBrainStormBase.BeanBrainStorm.TAG, new Gson().fromJson(
                "{\"Id\":\"storm1\",\"Title\":\"栈的应用\",\"Content\":\"说出生活中用到栈的例子\",\"State\":2,\"DocJson\":[]}",
                BeanBrainStormBase.BeanBrainStorm.class));
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        return bundle;
    }

    /** FT-25: the running brainstorm counts who joined, and ends on confirmation. */
    @Test
    public void runningBrainstormCountsRepliesAndEnds() {
        Bundle bundle = stormArgs();
        bundle.putInt("flag", 2);
        Activity running = container(InBrainStormFragment.class, bundle);
        // Time is advanced one tick before any assertion so that the student-info fetch made after
        // launch has been recorded when server.last reads it.
        tick(1);

        assertEquals("storm1", server.last("getBrainStromStuInfo").form().get("brainStormId"));
        // The totals 30 and 2 come from the fixture reply, not from the bundle, which carries no
        // counts.
        assertEquals("30", ((TextView) running.findViewById(R.id.tv_total_stu)).getText().toString());
        assertEquals("2", ((TextView) running.findViewById(R.id.tv_join_stu)).getText().toString());

        // Ending takes two steps: the finish button only opens a confirm dialog. closeBrainStorm
        // is checked only after the confirm click and idle().
        tap(running.findViewById(R.id.btn_finsh));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("tea001", server.last("closeBrainStorm").form().get("userId"));
    }

    /** FT-26: the replies of an ended brainstorm are scored together after a long press. */
    @Test
    public void repliesAreScoredInABatch() {
        Activity replies = container(BrainStormReplyFragment.class, stormArgs());

        RecyclerView cards = replies.findViewById(R.id.rv_storm_list);
        assertTrue(texts(cards).contains("用栈实现括号匹配"));
        assertEquals("参与(2)", ((TextView) replies.findViewById(R.id.tv_total_stu)).getText().toString());
        // A long press on the first card starts selection, and the popup it opens supplies the
        // select-all and score buttons. idle() must run first so that the popup exists.
        cards.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        tap(popup().getContentView().findViewById(R.id.select_all));
        tap(popup().getContentView().findViewById(R.id.score));
        giveScore("3");

        java.util.Map<String, String> sent = server.last("saveStuStormScore").form();
        assertEquals("storm1", sent.get("brainStormId"));
        // The selected ids are each followed by a comma: the two replies bs1 and bs2 give
        // "bs1,bs2,", so the expected string keeps the final comma.
        assertEquals("bs1,bs2,", sent.get("brainStormStuIds"));
        assertEquals("3", sent.get("score"));
    }

    /** FT-27: the students who did not join are listed. */
    @Test
    public void studentsWhoDidNotJoinAreListed() {
        Bundle bundle = new Bundle();
        // This fragment takes only the storm id, under the ykt_id key, and is expected to send it
        // back as brainStormId.
        bundle.putString("ykt_id", "storm1");
        Activity unjoined = container(BrainStormUnJoinStuFragment.class, bundle);

        assertTrue(texts(unjoined).contains("王五"));
        assertEquals("storm1", server.last("getUnJoinStuList").form().get("brainStormId"));
    }
}
