/*
 * Tests the vote form for both new and saved votes. Starting a new vote sends it with a push to
 * the class, and saving sends it without one. Passing a vote id makes the form load that vote, and
 * saving it again keeps its id. The option helper scrolls the options list, idles, and types into
 * a row, because rows off screen have no view holder. Each send is checked through the
 * addFaceTeachVote form: the vote JSON in data and the option array in dataJson.
 */
package com.rallevel.faceteach.app.teacher.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.vote.add.AddVoteFragment;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * FT-36: a vote written, saved or started.
 */
public class AddVoteTest extends FaceTeachTestBase {

    /**
     * Names the fixture directory for this class.
     */
    @Override
    protected String fixtures() {
        return "faceteach/add_vote";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * A null id opens an empty form for a new vote. An id puts a VoteInfo under BeanVoteInfo.TAG,
     * which makes the form fetch that vote with getFaceTeachVoteResult.
     */
    private static Bundle args(String voteId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        if (voteId != null) {
            BeanVoteInfo.VoteInfo vote = new BeanVoteInfo.VoteInfo();
            vote.setId(voteId);
            bundle.putSerializable(BeanVoteInfo.TAG, vote);
        }
        return bundle;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so each row is scrolled
     * to and idled before its EditText is filled.
     */
    private static void option(Activity form, int position, String text) {
        RecyclerView options = form.findViewById(R.id.rv_selection);
        options.scrollToPosition(position);
        idle();
        ((EditText) options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content)).setText(text);
    }

    @Test
    public void singleChoiceVoteIsStartedAndTheClassNotified() {
        Activity form = container(AddVoteFragment.class, args(null));
        // A new vote starts with a generated title ending in 的投票, which the test replaces.
        assertTrue(((EditText) form.findViewById(R.id.title)).getText().toString().endsWith("的投票"));

        ((EditText) form.findViewById(R.id.title)).setText("你最喜欢的排序算法");
        ((Spinner) form.findViewById(R.id.sp_vote_type)).setSelection(2);
        // Idling after the type change lets the options list rebuild for the new type before rows
        // are filled.
        idle();
        option(form, 0, "快速排序");
        option(form, 1, "归并排序");
        // The add button appends a third option row at position 2, which is filled next.
        tap(form.findViewById(R.id.add_selection));
        option(form, 2, "堆排序");
        ((Switch) form.findViewById(R.id.i_switch)).setChecked(true);
        // Turning the switch on changes the status label to 开. The anonymous flag sent below is 1.
        assertEquals("开", ((TextView) form.findViewById(R.id.status)).getText().toString());
        later();
        tap(form.findViewById(R.id.start_activity));

        JsonObject vote = sentJson("addFaceTeachVote", "data");
        assertEquals("你最喜欢的排序算法", vote.get("Title").getAsString());
        assertEquals("lesson1", vote.get("ActivityId").getAsString());
        // Spinner position 2 is sent as VoteType 3. SelectType 1 is sent because the type was not
        // changed after that.
        assertEquals(3, vote.get("VoteType").getAsInt());
        assertEquals(1, vote.get("SelectType").getAsInt());
        assertEquals(2, vote.get("State").getAsInt());
        assertEquals(1, vote.get("IsAnonymous").getAsInt());
        JsonArray options = JsonParser.parseString(server.last("addFaceTeachVote").form().get("dataJson")).getAsJsonArray();
        assertEquals(3, options.size());
        assertEquals("堆排序", options.get(2).getAsJsonObject().get("content").getAsString());
        // sortOrder is one-based and sent as a string, so the option at position 2 has "3".
        assertEquals("3", options.get(2).getAsJsonObject().get("sortOrder").getAsString());
        assertTrue(server.last("PushMessageToFach").form().get("dataJson").contains("vote7"));
        // Starting the vote also closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void trueFalseVoteIsSavedWithItsFixedOptions() {
        Activity form = container(AddVoteFragment.class, args(null));
        // Saving an untouched form sends VoteType 1 and State 1. Its options are the fixed ones,
        // including 正确, and no push goes out because the vote was not started.
        tap(form.findViewById(R.id.save));

        JsonObject vote = sentJson("addFaceTeachVote", "data");
        assertEquals(1, vote.get("VoteType").getAsInt());
        assertEquals(1, vote.get("State").getAsInt());
        assertTrue(server.last("addFaceTeachVote").form().get("dataJson").contains("正确"));
        assertNull(server.last("PushMessageToFach"));
    }

    @Test
    public void emptyOptionIsRefused() {
        Activity form = container(AddVoteFragment.class, args(null));
        ((Spinner) form.findViewById(R.id.sp_vote_type)).setSelection(2);
        idle();
        option(form, 0, "快速排序");
        // Only the first of the two rows was filled, so starting is refused with a toast and
        // nothing is sent.
        tap(form.findViewById(R.id.start_activity));

        assertEquals("选项不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("addFaceTeachVote"));
    }

    @Test
    public void savedVoteIsEditedAndSavedAgain() {
        Activity form = container(AddVoteFragment.class, args("vote1"));

        assertEquals("vote1", server.last("getFaceTeachVoteResult").form().get("voteId"));
        assertEquals("你最喜欢的排序算法", ((EditText) form.findViewById(R.id.title)).getText().toString());
        // The loaded vote shows spinner position 3 with anonymity on, and its options are listed.
        assertEquals(3, ((Spinner) form.findViewById(R.id.sp_vote_type)).getSelectedItemPosition());
        assertTrue(((Switch) form.findViewById(R.id.i_switch)).isChecked());
        assertTrue(texts(form.findViewById(R.id.rv_selection)).contains("归并排序"));

        tap(form.findViewById(R.id.save));
        JsonObject vote = sentJson("addFaceTeachVote", "data");
        // Saving an edited vote sends its existing Id, and SelectType 2 comes from the loaded
        // vote.
        assertEquals("vote1", vote.get("Id").getAsString());
        assertEquals(3, vote.get("VoteType").getAsInt());
        assertEquals(2, vote.get("SelectType").getAsInt());
        assertEquals(1, vote.get("State").getAsInt());
    }
}
