/*
 * Exercises the class requirement screens for teacher and student against the require fixtures.
 * RequireFragment is opened with a class state that chooses the before-class ("1") or after-class
 * ("2") requirement. The teacher scores replies singly or by multi-select, and opens the reader
 * detail. The student opens the reply form and submits. Screens reached by tapping are checked by
 * name, then built again in their own containers with explicit arguments.
 */
package com.rallevel.faceteach.app.common.require;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.common.require.detail.RequireDetailFragment;
import com.rallevel.faceteach.app.common.require.reply.ReplyRequireFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * FT-06 to FT-08: the before-class requirement: its replies scored, who has read it, a reply.
 */
public class RequirementTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/require";
    }

    /**
     * classState "1" is before class and "2" after class; the list request's requireType follows
     * it. The lesson bean from lesson() is stored under its TAG for the fragment.
     */
    private static Bundle requireArgs(String classState) {
        Bundle bundle = new Bundle();
        bundle.putString("classState", classState);
        bundle.putString("ykt_open_class_id", "class1");
        bundle.putString("ykt_teach_id", "lesson1");
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        return bundle;
    }

    /** FT-06: the requirement shows with its replies; the teacher scores one, or several at once. */
    @Test
    public void teacherReadsAndScoresReplies() {
        signIn(0);
        Activity require = container(RequireFragment.class, requireArgs("1"));

        Map<String, String> asked = server.last("getRequireReplyList").form();
        assertEquals("lesson1", asked.get("activityId"));
        // requireType repeats the classState passed in, here "1" for before class.
        assertEquals("1", asked.get("requireType"));
        assertTrue(texts(require).contains("课前要求"));
        RecyclerView list = require.findViewById(R.id.rv_list);
        // Row 0 of the list is the header holding the requirement text; the replies start at row
        // 1.
        assertEquals("预习第三章：栈与队列", ((TextView) row(list, 0).findViewById(R.id.tvHeaderDiscussContent)).getText().toString());
        assertTrue(texts(row(list, 1)).contains("已预习"));

        // Scoring one reply sends the requirement id req1, the reply record rr1 and its student
        // stu1, each as a single value.
        tap(withText(row(list, 1), "打分"));
        giveScore("3");
        Map<String, String> score = server.last("saveRequireStuScore").form();
        assertEquals("req1", score.get("requireId"));
        assertEquals("rr1", score.get("requireStuIds"));
        assertEquals("stu1", score.get("replyStuIds"));
        assertEquals("3", score.get("score"));

        // A long click opens the selection popup. After select-all and score, the ids go out
        // comma-joined in list order: "rr1,rr2" and "stu1,stu2".
        row(list, 1).performLongClick();
        idle();
        tap(popup().getContentView().findViewById(R.id.select_all));
        tap(popup().getContentView().findViewById(R.id.score));
        giveScore("2");
        score = server.last("saveRequireStuScore").form();
        assertEquals("rr1,rr2", score.get("requireStuIds"));
        assertEquals("stu1,stu2", score.get("replyStuIds"));
    }

    /** FT-07: the teacher's 更多 menu opens who has and has not read the requirement. */
    @Test
    public void readersAndNonReadersAreListed() {
        signIn(0);
        Activity require = container(RequireFragment.class, requireArgs("1"));
        // The teacher's 更多 menu opens a popup whose tv_detail entry starts RequireDetailFragment.
        tap(withText(require.getWindow().getDecorView(), "更多"));
        tap(popup().getContentView().findViewById(R.id.tv_detail));
        assertEquals(RequireDetailFragment.class.getCanonicalName(), nextScreen(require));

        Bundle bundle = new Bundle();
        bundle.putString("ykt_open_class_id", "class1");
        bundle.putString("ykt_teach_id", "lesson1");
        bundle.putString("ykt_id", "req1");
        // The detail screen takes the requirement id as ykt_id and asks for reader info by
        // requireId req1.
        Activity detail = container(RequireDetailFragment.class, bundle);
        assertEquals("req1", server.last("getRequireStuInfo").form().get("requireId"));
        ViewPager pages = detail.findViewById(R.id.view_pager);
        assertTrue(texts(pages).contains("张三"));
        // Page 0 lists readers and page 1 non-readers; idle() lets the second page load before its
        // text is read.
        pages.setCurrentItem(1);
        idle();
        assertTrue(texts(pages).contains("王五"));
    }

    /** FT-08: a student reads the after-class arrangement and replies to it. */
    @Test
    public void studentRepliesToTheArrangement() {
        signIn(1);
        Activity require = container(RequireFragment.class, requireArgs("2"));
        Map<String, String> asked = server.last("getRequireReplyList").form();
        assertEquals("2", asked.get("requireType"));
        // For a student, the list request also carries their own id stu001 and the class id.
        assertEquals("stu001", asked.get("stuId"));
        assertEquals("class1", asked.get("openClassId"));
        tap(require.findViewById(R.id.tv_edit));
        assertEquals(ReplyRequireFragment.class.getCanonicalName(), nextScreen(require));

        Bundle bundle = new Bundle();
        bundle.putString("ykt_teach_id", "lesson1");
        bundle.putString("ykt_open_class_id", "class1");
        bundle.putString("ykt_status", "2");
        bundle.putString("ykt_id", "req1");
        Activity reply = container(ReplyRequireFragment.class, bundle);
        // An empty submit shows the empty-content toast. The test then types text and submits
        // again after later().
        tap(reply.findViewById(R.id.tv_submit));
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_content)).setText("作业已完成");
        later();
        tap(reply.findViewById(R.id.tv_submit));

        JsonObject sent = sentJson("addRequireReply", "data");
        assertEquals("req1", sent.get("ClassRequireId").getAsString());
        // With ykt_status "2" the posted RequireType is 4, so the form maps the after-class status
        // to a reply type rather than passing it through.
        assertEquals(4, sent.get("RequireType").getAsInt());
        assertEquals("作业已完成", sent.get("Content").getAsString());
        assertEquals("stu001", sent.get("StuId").getAsString());
        assertTrue(reply.isFinishing());
    }
}
