/*
 * Tests a class vote from both sides against the vote fixtures. The teacher's VoteResultFragment
 * loads the results, and a synthetic touch on the bar chart opens the voter list. The vote is then
 * closed through a confirmation. The student's vote arrives as a pushed activity through
 * StuFaceTeachActivity, and the voting screen it starts posts the chosen option. It also notifies
 * the vote's creator and then closes.
 */
package com.rallevel.faceteach.app.common.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.StuFaceTeachActivity;

import org.junit.Test;

/**
 * A vote in class: the teacher's results and end, the student's ballot.
 */
public class VoteTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/vote";
    }

    /** FT-37: the teacher watches a running vote's results, reads who chose an option, and ends the vote. */
    @Test
    public void resultsShowParticipationAndTheTeacherEndsTheVote() throws Exception {
        signIn(0);
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", "vote1");
        // The status is put as an int here, while other screens take ykt_status as a string.
        bundle.putInt("ykt_status", 2);
        bundle.putString("ykt_open_class_id", "class1");
        Activity results = container(VoteResultFragment.class, bundle);
        // The results text is read only after tick(1), so the title, participation and option
        // count come from the loaded result.
        tick(1);

        String shown = texts(results);
        assertTrue(shown, shown.contains("[单选] 标题: 你最喜欢的排序算法"));
        // Participation "12/30" and an option count of 3 come from the fixture result for vote1.
        assertTrue(shown.contains("参与详情: 12/30"));
        assertTrue(shown.contains("选项个数: 3"));
        assertEquals("vote1", server.last("getFaceTeachVoteResult").form().get("voteId"));
        assertEquals("tea001", server.last("getFaceTeachVoteResult").form().get("stuId"));

        // The options' bars run from the fewest votes at the bottom to the most at the top.
        View bars = results.findViewById(R.id.barchart);
        // A down then an up event is dispatched at the chart's horizontal middle, y = 1 (its top
        // edge). By the order above, that hits the option with the most votes. Each event is
        // recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, bars.getWidth() / 2f, 1, 0);
            bars.dispatchTouchEvent(touch);
            touch.recycle();
        }
        // The voter list opened by the touch is read from the activity that results started.
        String voters = texts(startedFrom(results));
        assertTrue(voters, voters.contains("张三") && voters.contains("2021001"));

        // Ending goes through the confirmation dialog; idle() runs the closeVote request before it
        // and the finish are checked.
        tap(withText(results.getWindow().getDecorView(), "结束"));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("vote1", server.last("closeVote").form().get("voteId"));
        assertTrue(results.isFinishing());
    }

    /** FT-38: a student opens a pushed vote, picks one option and votes; the teacher is notified. */
    @Test
    public void studentVotesForOneOption() throws Exception {
        signIn(1);
        Bundle extras = new Bundle();
        // Data type 6 routes the pushed JSON to the vote screen.
        extras.putInt("ykt_data_type", 6);
        extras.putString("ykt_bundle_data", "{\"Id\":\"vote1\",\"Title\":\"你最喜欢的排序算法\",\"DataType\":\"投票\",\"State\":2,"
                + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}");
        StuFaceTeachActivity push = route("/faceteach/StuFaceTeachActivity", extras, StuFaceTeachActivity.class);
        Activity vote = startedFrom(push);

        assertTrue(texts(vote.findViewById(R.id.tv_vote_title)).contains("[单选] 你最喜欢的排序算法"));
        LinearLayout options = vote.findViewById(R.id.ll_vote_options);
        // The student's screen shows two options; checking the one at index 1 makes the posted
        // VoteSortOrder "B", a letter taken from the option's position.
        assertEquals(2, options.getChildCount());
        ((CompoundButton) options.getChildAt(1)).setChecked(true);
        tap(vote.findViewById(R.id.tv_submit));

        assertEquals("vote1", server.last("getVoteData").form().get("voteId"));
        JsonObject sent = sentJson("saveStudentVoteData", "stuVoteData");
        assertEquals("B", sent.get("VoteSortOrder").getAsString());
        assertEquals("stu001", sent.get("StuId").getAsString());
        // After voting, the vote's CreatorId from the push (tea1) is sent to pushActivityToTea.
        assertEquals("tea1", server.last("pushActivityToTea").form().get("creatorId"));
        assertTrue(vote.isFinishing());
    }
}
