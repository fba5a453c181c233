/*
 * Robolectric tests of the teacher's group PK. A PK is created and released from a form, and its
 * groups are then run on GroupPkDetailActivity: star-scored, added, removed, reset and ended.
 * Group members and ungrouped students are managed on StuGroupListFragment, whose location
 * argument picks one of three modes. Each action is checked through the last request to its
 * endpoint, and screens opened from the PK are checked only through the Intents they queue.
 */
package com.rallevel.faceteach.app.teacher.grouppk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.grouppk.addgrouppk.AddGroupPkFragment;
import com.rallevel.faceteach.app.teacher.grouppk.grouppk.GroupPkDetailActivity;
import com.rallevel.faceteach.app.teacher.grouppk.grouppk.stugrouplist.StuGroupListFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * FT-53 to FT-56: the teacher's group PK: setting it up, scoring the groups, their members.
 */
public class GroupPkTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        // This is the fixture set for the class; the groups g1 and g2, the single ungrouped
        // student and gs1, stu2 are expected from it.
        return "faceteach/group_pk";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    private static BeanGroupPk pk() {
        // The PK bean is built from JSON. PKId pk1 is what every PK request is checked for, and
        // the detail screen is expected to show the two groups as 2组.
        return new Gson().fromJson("{\"PKId\":\"pk1\",\"Title\":\"第三章小组赛\",\"State\":2,\"GroupCount\":2}", BeanGroupPk.class);
    }

    /** FT-53: a PK's title and group count are checked against the class and released. */
    @Test
    public void pkIsReleasedWithItsGroups() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        // The class size of 30 is the limit the group count is checked against: 31 is refused with
        // a toast, while 5 is released.
        bundle.putInt("classStuTotalCount", 30);
        Activity form = container(AddGroupPkFragment.class, bundle);
        // The title field is prefilled, ending in 的小组pk, before anything is typed.
        assertTrue(((EditText) form.findViewById(R.id.et_group_title)).getText().toString().endsWith("的小组pk"));

        ((EditText) form.findViewById(R.id.et_group_num)).setText("31");
        assertTrue(texts(form.findViewById(R.id.ll_release)).contains("发布"));
        tap(form.findViewById(R.id.ll_release));
        // A count above the class size is refused before any request is sent, and only the toast
        // text is checked.
        assertEquals("分组个数不能超过班级人数", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_group_title)).setText("第三章小组赛");
        ((EditText) form.findViewById(R.id.et_group_num)).setText("5");
        ((Switch) form.findViewById(R.id.quick_group)).setChecked(true);
        later();
        // This is the second tap on the release button, and it is separated from the refused one
        // by later().
        tap(form.findViewById(R.id.ll_release));

        Map<String, String> sent = server.last("addGroupPKAndGroup").form();
        assertEquals("5", sent.get("groupCount"));
        assertEquals("1", sent.get("IsAddGroupStu"));
        // PKData is a JSON string inside the form. Its ActivityId lesson1 comes from the lesson
        // bean, and State is expected as 2.
        JsonObject pk = JsonParser.parseString(sent.get("PKData")).getAsJsonObject();
        assertEquals("第三章小组赛", pk.get("Title").getAsString());
        assertEquals(2, pk.get("State").getAsInt());
        assertEquals("lesson1", pk.get("ActivityId").getAsString());
        assertTrue(form.isFinishing());
    }

    /**
     * The detail activity is built directly, with the PK bean and state 2 as extras, and setup()
     * takes it through create, start and resume. The idle() afterwards lets the group-list request
     * be recorded before callers assert on it.
     */
    private static GroupPkDetailActivity runningPk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupPkDetailActivity.class);
        intent.putExtra("classStuTotalCount", 30);
        intent.putExtra("BeanGroupPk", pk());
        intent.putExtra("state", 2);
        GroupPkDetailActivity activity = Robolectric.buildActivity(GroupPkDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Touches the middle of the given star (stars are 20dp wide, 6dp apart). */
    private static void touchStar(View stars, int star) {
        float dp = stars.getResources().getDisplayMetrics().density;
        // Each star takes 20dp plus a 6dp gap, so star n starts (n-1)*26dp past the padding, and
        // 10dp more reaches its middle. For example, star 3 at density 1 with no padding gives
        // 2*26+10 = 62px, the centre of the span from 52 to 72.
        float x = stars.getPaddingLeft() + (star - 1) * 26 * dp + 10 * dp;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is dispatched, at half the view's height. The event is recycled after
        // dispatch, and idle() lets the score request go out.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, stars.getHeight() / 2f, 0);
        stars.dispatchTouchEvent(up);
        up.recycle();
        idle();
    }

    /** FT-54: the groups are listed; a group is star-scored, one added and one removed, the PK ended. */
    @Test
    public void groupsAreScoredAddedRemovedAndThePkEnded() {
        GroupPkDetailActivity running = runningPk();

        assertEquals("pk1", server.last("getFaceGroupList").form().get("PKId"));
        assertEquals("2组", ((TextView) running.findViewById(R.id.tv_group_num)).getText().toString());
        assertTrue(texts(running.getWindow().getDecorView()).contains("未分组（1）"));
        RecyclerView groups = running.findViewById(R.id.rv_list);

        // Three stars on the first group are expected to send group g1 with getScore "3".
        touchStar(row(groups, 0).findViewById(R.id.rating_bar), 3);
        Map<String, String> score = server.last("saveGroupScore").form();
        assertEquals("g1", score.get("groupId"));
        assertEquals("3", score.get("getScore"));

        // the add button below the list, not the rows' own member buttons
        tap(running.findViewById(R.id.bottom_layout).findViewById(R.id.im_plus));
        assertEquals("pk1", server.last("addFaceGroup").form().get("PKId"));
        // The minus button is found anywhere in the activity, and it is expected to remove the
        // last group, g2.
        tap(running.findViewById(R.id.im_minus));
        assertEquals("g2", server.last("delFaceGroup").form().get("groupId"));

        // Reset and end each open a confirm dialog first, and their requests are checked only
        // after the confirm click and idle().
        tap(running.findViewById(R.id.tv_reset));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("pk1", server.last("resetGroupScore").form().get("PKId"));

        tap(running.findViewById(R.id.tv_over));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("pk1", server.last("changePKState").form().get("PKId"));
        // Once the PK has ended, the add and remove bar is hidden.
        assertEquals(View.GONE, running.findViewById(R.id.bottom_layout).getVisibility());
    }

    /** FT-55/56: a group's members and the ungrouped students are opened from the PK. */
    @Test
    public void membersAndUngroupedStudentsOpenFromThePk() {
        GroupPkDetailActivity running = runningPk();
        // This time the plus button inside row 0 is tapped. It opens the member list for g1 in
        // GROUP_MEMBER mode, unlike the bottom bar's plus, which adds a group.
        tap(row(running.findViewById(R.id.rv_list), 0).findViewById(R.id.im_plus));
        Intent members = org.robolectric.Shadows.shadowOf(running).getNextStartedActivity();
        Bundle args = members.getBundleExtra(com.seltavex.libraryframework.base.ContainerActivity.BUNDLE);
        assertEquals("g1", args.getString("groupId"));
        assertEquals(StuGroupListFragment.GROUP_MEMBER, args.getString("location"));

        later();
        // Tapping the 未分组（1） text opens the same fragment in UN_GROUP_MEMBER mode.
        tap(withText(running.getWindow().getDecorView(), "未分组（1）"));
        args = org.robolectric.Shadows.shadowOf(running).getNextStartedActivity().getBundleExtra(com.seltavex.libraryframework.base.ContainerActivity.BUNDLE);
        assertEquals(StuGroupListFragment.UN_GROUP_MEMBER, args.getString("location"));
    }

    /**
     * The bundle uses the key PkId, while the requests use PKId. location picks the fragment's
     * mode: GROUP_MEMBER, SELECT_MEMBER or UN_GROUP_MEMBER.
     */
    private static Bundle memberArgs(String location) {
        Bundle bundle = new Bundle();
        bundle.putString("PkId", "pk1");
        bundle.putString("groupId", "g1");
        bundle.putString("location", location);
        bundle.putInt("state", 2);
        return bundle;
    }

    /** FT-55: a member is removed from the group, and chosen students are added to it. */
    @Test
    public void groupMembersAreRemovedAndAdded() {
        Activity members = container(StuGroupListFragment.class, memberArgs(StuGroupListFragment.GROUP_MEMBER));
        assertEquals("g1", server.last("getFaceGroupStuList").form().get("groupId"));
        RecyclerView list = members.findViewById(R.id.rv_list);
        assertTrue(texts(list).contains("姓名：张三"));

        // A long press opens a popup whose 删除 entry removes the member. The removal is keyed by
        // gs1 rather than by a student id.
        row(list, 0).performLongClick();
        idle();
        tap(withText(popup().getContentView(), "删除"));
        Map<String, String> removed = server.last("delFaceGroupStu").form();
        assertEquals("g1", removed.get("groupId"));
        assertEquals("gs1", removed.get("groupStuIds"));

        // In GROUP_MEMBER mode the add button only queues the same fragment in SELECT_MEMBER mode.
        // That screen is then launched separately, because the queued Intent is not followed.
        tap(members.findViewById(R.id.tv_add_member));
        assertEquals(StuGroupListFragment.SELECT_MEMBER,
                org.robolectric.Shadows.shadowOf(members).getNextStartedActivity()
                        .getBundleExtra(com.seltavex.libraryframework.base.ContainerActivity.BUNDLE).getString("location"));

        Activity choose = container(StuGroupListFragment.class, memberArgs(StuGroupListFragment.SELECT_MEMBER));
        // Tapping row 1 selects stu2. The add button in this mode sends a one-entry stuData array
        // and finishes the screen.
        tap(row(choose.findViewById(R.id.rv_list), 1));
        tap(choose.findViewById(R.id.tv_add_member));
        Map<String, String> added = server.last("addFaceGroupStu").form();
        assertEquals("g1", added.get("groupId"));
        JsonArray students = JsonParser.parseString(added.get("stuData")).getAsJsonArray();
        assertEquals(1, students.size());
        assertEquals("stu2", students.get(0).getAsJsonObject().get("StuId").getAsString());
        assertTrue(choose.isFinishing());
    }

    /** FT-56: ungrouped students are placed at random, or the class's own groups are taken over. */
    @Test
    public void ungroupedStudentsArePlaced() {
        Activity ungrouped = container(StuGroupListFragment.class, memberArgs(StuGroupListFragment.UN_GROUP_MEMBER));
        // The bundle still holds g1, but in this mode the request is expected to carry an empty
        // groupId.
        assertEquals("", server.last("getFaceGroupStuList").form().get("groupId"));

        // In this mode the same add button places the ungrouped students at random, sending the PK
        // id.
        tap(ungrouped.findViewById(R.id.tv_add_member));
        assertEquals("pk1", server.last("randomAddGroupStu").form().get("PKId"));

        // Taking over the class's own groups needs a confirm, and afterwards the screen must be
        // finishing.
        tap(ungrouped.findViewById(R.id.load_group));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("pk1", server.last("quoteClassGroupForStu").form().get("PKId"));
        assertTrue(ungrouped.isFinishing());
    }
}
