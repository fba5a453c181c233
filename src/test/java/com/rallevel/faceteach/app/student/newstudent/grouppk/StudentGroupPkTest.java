/*
 * Drives the student side of a group PK through two hosted screens: the group list and one group's
 * member page. Each test builds the arguments the screen reads: a parcelled student activity made
 * from the PK JSON and, for the member page, a group bean. It then checks the form fields of the
 * requests the server stub recorded and the text shown. The member test depends on order: joining
 * must succeed before the same button offers leaving. Leaving then sends a membership id the test
 * never supplies, so it must come from the server's replies.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.rallevel.faceteach.app.student.newstudent.grouppk.groupmember.GroupMemberFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

/**
 * FT-57: the student sees the groups and their scores, joins a group and leaves it.
 */
public class StudentGroupPkTest extends FaceTeachTestBase {

    /**
     * PK activity as the screens receive it; its Id pk1 must come back as the PKId field of both
     * the list request and the join request.
     */
    private static final String PK = "{\"Id\":\"pk1\",\"Title\":\"第三章小组赛\",\"DataType\":\"小组PK\",\"State\":2,"
            + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/group_pk";
    }

    @Before
    public void signInTheStudent() {
        // Every test here runs as the student whose id the requests must carry, stu001.
        signIn(1);
    }

    @Test
    public void groupsAreListedWithTheirScores() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, stuActivity(PK));
        Activity groups = container(GroupPkFragment.class, bundle);

        // The list is requested while the screen starts, so the request can be checked before
        // anything is tapped.
        Map<String, String> asked = server.last("getFaceGroupList").form();
        assertEquals("pk1", asked.get("PKId"));
        assertEquals("stu001", asked.get("stuId"));
        RecyclerView list = groups.findViewById(R.id.rv_list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("第1组"));
        // The group's score is expected in the x 2.0 form, with one decimal.
        assertTrue(shown, shown.contains("x 2.0"));
        // Tapping a group row opens that group's member screen rather than sending a request.
        tap(row(list, 0));
        assertEquals(GroupMemberFragment.class.getCanonicalName(), nextScreen(groups));
    }

    /**
     * Builds the member page arguments for group g1. The value of joined goes straight into
     * isJoinGroup, so 0 opens the page as a non-member and the button starts on the join label.
     */
    private static Bundle groupArgs(int joined) {
        GroupPkBean.GroupListBean group = new com.google.gson.Gson().fromJson(
                "{\"Id\":\"g1\",\"GroupName\":\"第1组\",\"GroupScore\":2,\"GroupStuCount\":2,\"isJoinGroup\":" + joined + "}",
                GroupPkBean.GroupListBean.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, stuActivity(PK));
        bundle.putParcelable(GroupPkBean.GroupListBean.TAG, group);
        return bundle;
    }

    @Test
    public void studentJoinsAGroupAndLeavesIt() {
        Activity group = container(GroupMemberFragment.class, groupArgs(0));
        // Opening the member page asks for the students of g1.
        assertEquals("g1", server.last("getFaceGroupStuList").form().get("groupId"));
        assertTrue(texts(group.findViewById(R.id.rv_list)).contains("李四"));
        TextView join = group.findViewById(R.id.tv_join);
        assertEquals("加入该组", join.getText().toString());

        // Joining sends the signed-in student as a one-element JSON array in stuData, and the
        // button then switches to the leave label.
        tap(join);
        Map<String, String> added = server.last("addFaceGroupStu").form();
        assertEquals("pk1", added.get("PKId"));
        assertEquals("g1", added.get("groupId"));
        JsonArray me = JsonParser.parseString(added.get("stuData")).getAsJsonArray();
        assertEquals("stu001", me.get(0).getAsJsonObject().get("StuId").getAsString());
        assertEquals("退出该组", join.getText().toString());

        // The second tap on the same button comes only after later(), and the test expects it to
        // act as a new tap.
        later();
        tap(join);
        Map<String, String> removed = server.last("delFaceGroupStu").form();
        assertEquals("g1", removed.get("groupId"));
        // Leaving names the membership record gs9, not the student id. The test never sets gs9, so
        // the screen must keep it from an earlier reply.
        assertEquals("gs9", removed.get("groupStuIds"));
        assertEquals("加入该组", join.getText().toString());
    }
}
