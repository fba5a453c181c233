/*
 * Runs the teacher's in-class asks from creation to scoring. A new rob-answer ask is written,
 * limited to three answerers through a popup list, started and announced to the class. The running
 * rob screen lists who grabbed the ask and then ends it. The shake or hand-pick screen and the
 * ended-ask screen both score a listed student through the same mark button and score dialog.
 * Every screen is hosted alone with the parcelled lesson, and the running ones are given the ask
 * id ask9, the same id the create test finds in its push.
 */
package com.rallevel.faceteach.app.teacher.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.asknew.AskNewFragment;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAskListBase;
import com.rallevel.faceteach.app.teacher.ask.askend.AskEndFragment;
import com.rallevel.faceteach.app.teacher.ask.robask.RobAskFragment;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.ShakeHandFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;

/**
 * Asks in class: creating one, running rob-answer and picked-student asks, scoring an ended one.
 */
public class AskTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/ask";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /** FT-15: a rob-answer ask limited to three answerers is created, started and announced. */
    @Test
    public void robAskIsCreatedStartedAndAnnounced() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        // An empty ask bean, so the form opens as a new ask.
        bundle.putParcelable(BeanAskListBase.BeanAskList.TAG, new BeanAskListBase.BeanAskList());
        Activity form = container(AskNewFragment.class, bundle);

        ((EditText) form.findViewById(R.id.et_ask_title)).setText("什么是栈？");
        // The rob-answer type is chosen by tapping whichever view in the window shows that text.
        tap(withText(form.getWindow().getDecorView(), "抢答"));
        tap(form.findViewById(R.id.li_responder_num));
        // Position 0 of the popup list is the unlimited entry. Position 3 therefore picks three,
        // the label then reads 3人, and the ask goes out with RunAskStuCount 3.
        ListView counts = popup().getContentView().findViewById(R.id.lv_ppw_items);
        assertEquals("不限制", counts.getAdapter().getItem(0));
        counts.performItemClick(null, 3, 3);
        assertEquals("3人", ((TextView) form.findViewById(R.id.tv_show_responder_num)).getText().toString());
        tap(form.findViewById(R.id.tv_start));

        JsonObject sent = sentJson("newAddQuiz", "data");
        assertEquals("什么是栈？", sent.get("Title").getAsString());
        assertEquals(3, sent.get("AskType").getAsInt());
        assertEquals(2, sent.get("State").getAsInt());
        assertEquals(3, sent.get("RunAskStuCount").getAsInt());
        // Starting moves on to the running rob screen, and the push to the class carries the new
        // ask's id ask9 from the reply.
        assertEquals(RobAskFragment.class.getCanonicalName(), nextScreen(form));
        assertTrue(server.last("PushMessageToFach").form().get("dataJson").contains("ask9"));
    }

    /** FT-20: the running rob-answer ask lists who grabbed it and is ended. */
    @Test
    public void runningRobAskListsTheGrabbersAndEnds() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putString("ykt_id", "ask9");
        bundle.putString("ykt_name", "什么是栈？");
        Activity running = container(RobAskFragment.class, bundle);
        // The grabbers are read only after tick(1); the list is not checked while the screen is
        // starting.
        tick(1);

        String shown = texts(running);
        assertTrue(shown, shown.contains("李四"));
        assertTrue(shown.contains("请举例说明"));
        // Two grabbers are expected, and the list is filled from a request made for ask9.
        assertEquals(2, ((RecyclerView) running.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("ask9", server.last("getStuAskedList").form().get("askId"));

        // Ending must be confirmed in a dialog. The end request then carries the teacher's id and
        // the screen finishes.
        tap(running.findViewById(R.id.btn_over_answering));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        assertEquals("tea001", server.last("overAsk").form().get("userId"));
        assertTrue(running.isFinishing());
    }

    /**
     * Arguments for screens of an existing ask: the lesson and the ask id ask9.
     */
    private Bundle askArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putString("ykt_id", "ask9");
        return bundle;
    }

    /** FT-19: a running shake/hand-pick ask scores a picked student and is ended. */
    @Test
    public void pickedStudentIsScoredAndTheAskEnded() {
        Activity running = container(ShakeHandFragment.class, askArgs());

        RecyclerView picked = running.findViewById(R.id.rv_list);
        assertTrue(texts(picked).contains("李四"));
        assertTrue(texts(picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_mark_layout)).contains("打分"));
        // The first row's mark button opens score entry. giveScore enters 4, which is sent with
        // that student's id stu2 and the ask id.
        tap(picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_mark_layout));
        giveScore("4");
        java.util.Map<String, String> score = server.last("saveStuAskScore").form();
        assertEquals("4", score.get("score"));
        assertEquals("stu2", score.get("stuIds"));
        assertEquals("ask9", score.get("askId"));

        // Ending this ask also goes through a confirm dialog, and idle() runs before the end
        // request and the finish are checked.
        tap(running.findViewById(R.id.tv_end));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("ask9", server.last("overAsk").form().get("askId"));
        assertTrue(running.isFinishing());
    }

    /** FT-21: the answerers of an ended ask are listed and scored. */
    @Test
    public void endedAskAnswerersAreScored() {
        Activity ended = container(AskEndFragment.class, askArgs());

        assertTrue(texts(ended).contains("什么是栈？"));
        RecyclerView answerers = ended.findViewById(R.id.rv_list);
        assertTrue(texts(answerers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_mark_layout)).contains("打分"));
        // An ended ask can still be scored: 2 is sent for the same student, stu2.
        tap(answerers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_mark_layout));
        giveScore("2");
        assertEquals("2", server.last("saveStuAskScore").form().get("score"));
        assertEquals("stu2", server.last("saveStuAskScore").form().get("stuIds"));
    }
}
