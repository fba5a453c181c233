/*
 * Robolectric tests of discussion replies, answering from the faceteach/discussion fixtures.
 * signIn(0) is the teacher (tea001 in what is sent) and signIn(1) is the student (stu001). Each
 * test opens a reply screen in a container activity with a Bundle of ids, fills in or taps its
 * views, and then checks one or more of these: the JSON or form fields of the requests, the texts
 * shown, and whether the screen finishes. The helper reply builds the reply bean that the thread
 * and answer screens read, and threadArgs and replyArgs build their bundles. Where one screen is
 * tapped several times, later() runs between the taps.
 */
package com.rallevel.faceteach.app.common.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.common.discuss.addreply.NewAddReplyFragment;
import com.rallevel.faceteach.app.common.discuss.discussreply.DiscussReplyDetailFragment;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.rallevel.faceteach.app.teacher.discuss.discussreply.DiscussReplyFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * FT-33 to FT-35: replies to a discussion, one reply's thread, and answers to a reply.
 */
public class DiscussionReplyTest extends FaceTeachTestBase {

    /**
     * Points the test server at the discussion fixtures, which supply the thread's answers, among
     * them 链表插入快 and the answer c1.
     */
    @Override
    protected String fixtures() {
        return "faceteach/discussion";
    }

    /**
     * Builds reply r1 of discussion dis1 through Gson, so that every field the screens read is
     * set. creatorId decides whose reply it is: stu001 makes it the signed-in student's own reply,
     * and stu1 makes it someone else's. praiseCount 2 is the count that a praise raises to (3).
     */
    private static BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean reply(String creatorId) {
        return new Gson().fromJson("{\"id\":\"r1\",\"discussId\":\"dis1\",\"creatorId\":\"" + creatorId + "\",\"creatorName\":\"张三\","
                + "\"content\":\"顺序表随机访问快\",\"dateCreated\":\"2024-03-01 09:00\",\"docJson\":[],\"replyCount\":0,"
                + "\"praiseCount\":2,\"isPraise\":0,\"isTeaSend\":0,\"performanceScore\":0}",
                BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.class);
    }

    /**
     * Arguments for one reply's thread. DiscussState 2 is the state in which the student's own
     * reply shows 删除, and the class id is passed on to the answer form.
     */
    private static Bundle threadArgs(String creatorId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG, reply(creatorId));
        bundle.putString("ykt_teach_id", "lesson1");
        bundle.putString("ykt_open_class_id", "class1");
        bundle.putInt("DiscussState", 2);
        return bundle;
    }

    /**
     * Arguments for the top-level reply forms; the discussion and class ids are sent back as
     * DiscussId and OpenClassId.
     */
    private static Bundle replyArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_discuss_id", "dis1");
        bundle.putString("ykt_open_class_id", "class1");
        return bundle;
    }

    /** FT-33: the teacher's reply button opens the form; the reply is posted and the form closes. */
    @Test
    public void teacherPostsAReply() {
        signIn(0);
        Bundle bundle = replyArgs();
        // The teacher's reply list also needs the discussion state and lesson id that the reply
        // forms do without.
        bundle.putInt("DiscussState", 2);
        bundle.putString("ykt_teach_id", "lesson1");
        Activity discussion = container(DiscussReplyFragment.class, bundle);
        tap(discussion.findViewById(R.id.tv_discuss_edit_btn));
        // The edit button only starts the form; the test then opens that form itself with its own
        // arguments.
        assertEquals(com.rallevel.faceteach.app.teacher.discuss.adddiscussreply.AddDiscussReplyFragment.class.getCanonicalName(), nextScreen(discussion));

        Activity form = container(com.rallevel.faceteach.app.teacher.discuss.adddiscussreply.AddDiscussReplyFragment.class, replyArgs());
        tap(form.findViewById(R.id.tv_submit));
        // Empty content is refused with a toast, and no addDiscussReply request is sent.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("addDiscussReply"));

        ((EditText) form.findViewById(R.id.et_content)).setText("补充：链表插入删除快");
        tap(form.findViewById(R.id.tv_submit));
        JsonObject sent = sentJson("addDiscussReply", "data");
        assertEquals("dis1", sent.get("DiscussId").getAsString());
        // The teacher's id goes out in the same StuId field that a student's reply uses.
        assertEquals("tea001", sent.get("StuId").getAsString());
        assertEquals("补充：链表插入删除快", sent.get("Content").getAsString());
        assertTrue(form.isFinishing());
    }

    /** FT-33: a student's reply goes out as a top-level reply of the class. */
    @Test
    public void studentPostsAReply() {
        signIn(1);
        Activity form = container(com.rallevel.faceteach.app.student.discuss.adddiscussreply.AddDiscussReplyFragment.class, replyArgs());
        ((EditText) form.findViewById(R.id.et_content)).setText("顺序表要连续空间");
        tap(form.findViewById(R.id.tv_submit));

        JsonObject sent = sentJson("addDiscussReply", "data");
        assertEquals("dis1", sent.get("DiscussId").getAsString());
        assertEquals("class1", sent.get("OpenClassId").getAsString());
        assertEquals("stu001", sent.get("StuId").getAsString());
        // ParentId 0 marks the reply as a top-level reply of the discussion, not as an answer to
        // another reply.
        assertEquals("0", sent.get("ParentId").getAsString());
        assertTrue(form.isFinishing());
    }

    /** FT-34: a reply's thread; the teacher praises and scores it, then deletes it. */
    @Test
    public void teacherPraisesScoresAndDeletesAReply() {
        signIn(0);
        Activity thread = container(DiscussReplyDetailFragment.class, threadArgs("stu1"));

        // The thread loads its answers by the reply's id r1, which is sent as discussStuId.
        assertEquals("r1", server.last("getDiscussStuReplyList").form().get("discussStuId"));
        assertEquals("顺序表随机访问快", ((TextView) thread.findViewById(R.id.tvItemDiscussContent)).getText().toString());
        assertEquals("(2)", ((TextView) thread.findViewById(R.id.reply_number)).getText().toString());
        RecyclerView answers = thread.findViewById(R.id.rv_list);
        assertTrue(texts(answers).contains("链表插入快"));

        assertTrue(texts(thread.findViewById(R.id.ll_dianzan)).contains("点赞") && texts(thread.findViewById(R.id.ll_score)).contains("打分"));
        // Praising the reply sends its id with ResType 1, and the shown count goes from the bean's
        // 2 to (3).
        tap(thread.findViewById(R.id.ll_dianzan));
        JsonObject praise = sentJson("saveDisCussPraise", "data");
        assertEquals("r1", praise.get("ResId").getAsString());
        assertEquals(1, praise.get("ResType").getAsInt());
        assertEquals("(3)", ((TextView) thread.findViewById(R.id.dianzan_number)).getText().toString());

        later();
        // The first answer row's like button sends cancelDisCussPraise. Only the form's values are
        // checked, so the test does not depend on the key that carries c1.
        tap(answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like));
        Map<String, String> cancel = server.last("cancelDisCussPraise").form();
        assertTrue(cancel.toString(), cancel.containsValue("c1"));

        later();
        // The score sheet opened here is filled in by giveScore. The score goes out with the
        // reply's creator stu1 and its id r1, and the thread then shows (+4).
        tap(thread.findViewById(R.id.ll_score));
        giveScore("4");
        Map<String, String> score = server.last("saveStuDiscussScore").form();
        assertEquals("stu1", score.get("discussStuIds"));
        assertEquals("r1", score.get("replyIds"));
        assertEquals("4", score.get("score"));
        assertEquals("(+4)", ((TextView) thread.findViewById(R.id.flower_score)).getText().toString());

        later();
        tap(withText(thread.getWindow().getDecorView(), "删除"));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("r1", server.last("delDiscussReply").form().get("discussReplyId"));
        assertTrue(thread.isFinishing());
    }

    /** FT-34: the teacher opens a reply that came without a document list. */
    @Test
    public void teacherOpensAReplyWithoutDocuments() {
        signIn(0);
        BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean reply = reply("stu1");
        // A reply without a document list must still show its content and its answers.
        reply.setDocJson(null);
        Bundle bundle = threadArgs("stu1");
        bundle.putSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG, reply);
        Activity thread = container(DiscussReplyDetailFragment.class, bundle);

        assertEquals("顺序表随机访问快", ((TextView) thread.findViewById(R.id.tvItemDiscussContent)).getText().toString());
        assertTrue(texts(thread.findViewById(R.id.rv_list)).contains("链表插入快"));
    }

    /** FT-34: a student may delete only their own reply while the discussion runs, and may answer it. */
    @Test
    public void studentSeesDeleteOnlyOnTheirOwnReply() {
        signIn(1);
        Activity other = container(DiscussReplyDetailFragment.class, threadArgs("stu1"));
        // A reply whose creator is stu1 is not the signed-in student's, so no 删除 is shown at all.
        assertNull(withText(other.getWindow().getDecorView(), "删除"));

        Activity own = container(DiscussReplyDetailFragment.class, threadArgs("stu001"));
        View delete = withText(own.getWindow().getDecorView(), "删除");
        assertTrue(delete != null);
        // Answering the reply starts NewAddReplyFragment, and the class id from the thread's
        // arguments is passed on in its bundle.
        tap(own.findViewById(R.id.add_discuss));
        assertEquals(NewAddReplyFragment.class.getCanonicalName(), nextScreen(own));
        Bundle form = shadowOf(own).peekNextStartedActivity().getBundleExtra(ContainerActivity.BUNDLE);
        assertEquals("class1", form.getString("ykt_open_class_id"));
    }

    /** FT-35: an answer to one reply is sent with the reply it answers, in the class of the discussion. */
    @Test
    public void answerToAReplyIsSent() {
        signIn(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG, reply("stu1"));
        bundle.putString("ykt_open_class_id", "class1");
        Activity form = container(NewAddReplyFragment.class, bundle);

        // The hint names the reply's creatorName from the bean.
        assertEquals("回复@张三", ((EditText) form.findViewById(R.id.reply_discussion_content)).getHint().toString());
        ((EditText) form.findViewById(R.id.reply_discussion_content)).setText("说得对");
        tap(withText(form.getWindow().getDecorView(), "发送"));

        JsonObject sent = sentJson("saveDiscussStuReply", "data");
        assertEquals("dis1", sent.get("DiscussId").getAsString());
        // DiscussId and DiscussStuId come from the reply bean's discussId and id, and OpenClassId
        // comes from the bundle.
        assertEquals("r1", sent.get("DiscussStuId").getAsString());
        assertEquals("class1", sent.get("OpenClassId").getAsString());
        assertEquals("stu001", sent.get("StuId").getAsString());
        assertEquals("说得对", sent.get("Content").getAsString());
        assertTrue(form.isFinishing());
    }
}
