/*
 * A single Robolectric scenario in which the signed-in teacher opens the reply fragment for
 * discussion dis1, then praises a reply, scores it and ends the discussion, in that order. Each
 * step is checked through the last request sent: the praise as a JSON object in the data field,
 * the score as form fields, and the end as the discussion Id. After the end, the container
 * activity must be finishing.
 */
package com.rallevel.faceteach.app.teacher.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.discuss.discussreply.DiscussReplyFragment;

import org.junit.Test;

import java.util.Map;

/**
 * FT-31: the teacher follows a running discussion: the topic and replies, praising and scoring a
 * reply, and ending the discussion.
 */
public class FollowDiscussionTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        // This is the fixture set for the class; the topic, the single reply r1 by stu1 and its
        // text are expected from it.
        return "faceteach/discussion";
    }

    @Test
    public void teacherPraisesScoresAndEndsADiscussion() {
        signIn(0);
        Bundle bundle = new Bundle();
        bundle.putString("ykt_discuss_id", "dis1");
        bundle.putString("ykt_open_class_id", "class1");
        bundle.putInt("DiscussState", 2);
        bundle.putString("ykt_teach_id", "lesson1");
        bundle.putString("ykt_course_open_id", "course1");
        Activity discussion = container(DiscussReplyFragment.class, bundle);

        // The topic and the reply count 回复(1) are read from the header block rl_discuss, not from
        // the list.
        assertTrue(texts(discussion.findViewById(R.id.rl_discuss)).contains("线性表的存储"));
        assertTrue(texts(discussion.findViewById(R.id.rl_discuss)).contains("回复(1)"));
        RecyclerView replies = discussion.findViewById(R.id.rv_list);
        View reply = replies.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(reply).contains("顺序表随机访问快"));
        assertEquals("dis1", server.last("getDiscussReplyList").form().get("discussId"));

        tap(reply.findViewById(R.id.like_sign_container));
        // Praise is posted as JSON under the data field, so it is parsed before the fields are
        // read. The teacher's own id is expected in StuId.
        JsonObject praise = sentJson("saveDisCussPraise", "data");
        assertEquals("r1", praise.get("ResId").getAsString());
        assertEquals("tea001", praise.get("StuId").getAsString());

        // Row 0 is fetched again because the praise may rebind it, which would leave the earlier
        // itemView stale.
        reply = replies.findViewHolderForAdapterPosition(0).itemView;
        tap(reply.findViewById(R.id.flower_icon_container));
        giveScore("5");
        Map<String, String> score = server.last("saveStuDiscussScore").form();
        // For a single reply, each id list holds just one value: stu1 and r1.
        assertEquals("stu1", score.get("discussStuIds"));
        assertEquals("r1", score.get("replyIds"));
        assertEquals("5", score.get("score"));

        // 结束 is found by its text anywhere in the window. overDiscuss goes out only after the
        // confirm click and idle().
        tap(withText(discussion.getWindow().getDecorView(), "结束"));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("dis1", server.last("overDiscuss").form().get("Id"));
        assertTrue(discussion.isFinishing());
    }
}
