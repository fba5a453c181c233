/*
 * Opens the discussion reply screen in a fragment container with a running discussion bean. It
 * checks the topic, the hidden control bar, the praise sent for the first reply and the screen
 * that the edit button leads to. The praise is read back as the JSON sent in the data field of
 * saveDisCussPraise, which must carry the discussion's id and the signed-in student's id.
 */
package com.rallevel.faceteach.app.student.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.discuss.adddiscussreply.AddDiscussReplyFragment;
import com.rallevel.faceteach.app.student.discuss.discussreply.DiscussReplyFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;

import org.junit.Test;

/**
 * FT-32: a student follows a running discussion, praises a classmate's reply and goes to add a
 * reply of their own.
 */
public class JoinDiscussionTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/discussion";
    }

    @Test
    public void studentPraisesAReplyAndOpensTheReplyForm() {
        signIn(1);
        Bundle bundle = new Bundle();
        // The state is passed as its own int, beside the State inside the bean.
        bundle.putInt("state", 2);
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, stuActivity(
                "{\"Id\":\"dis1\",\"Title\":\"线性表的存储\",\"DataType\":\"讨论\",\"State\":2,\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}"));
        Activity discussion = container(DiscussReplyFragment.class, bundle);

        assertTrue(texts(discussion.findViewById(R.id.rl_discuss)).contains("顺序存储和链式存储各有什么优点？"));
        // The control bar is expected to stay hidden for a student.
        assertEquals(View.GONE, discussion.findViewById(R.id.ll_control).getVisibility());
        RecyclerView replies = discussion.findViewById(R.id.rv_list);
        // The tap goes to the like container inside the first reply's row, not to the row as a
        // whole.
        tap(replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_sign_container));
        JsonObject praise = sentJson("saveDisCussPraise", "data");
        assertEquals("dis1", praise.get("DiscussId").getAsString());
        assertEquals("stu001", praise.get("StuId").getAsString());

        tap(discussion.findViewById(R.id.tv_discuss_edit_btn));
        // The next screen is compared by the canonical name of the fragment the container will
        // host.
        assertEquals(AddDiscussReplyFragment.class.getCanonicalName(), nextScreen(discussion));
    }
}
