/*
 * Checks a cell's discussion screen, which MoocService builds as four tabs over a ViewPager, and
 * the add and reply screens it leads to. Each list and save request carries a dType naming its
 * kind: 2 for evaluations, 1 for questions and 3 for notes. The same dType comes back on delete
 * and save. Tab pages are reached through the pager's adapter. Screens started from them are
 * picked up as the next started ContainerActivity, whose extras name the fragment and carry its
 * bundle.
 */
package com.rallevel.app_mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_mooc.app.course.directorydetail.addcomment.AddCellCommentFragment;
import com.rallevel.app_mooc.app.course.directorydetail.comment.addreply.AddCellChildReplyFragment;
import com.rallevel.app_mooc.app.course.directorydetail.comment.replay.CellChildCourseReplyFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** A cell's evaluations, questions, notes and feedback, as MoocService hands them out. */
public class CellCommentTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_mooc";
    }

    /**
     * Gives the arguments every add or reply screen here needs; tests put dType, category and user
     * fields on top.
     */
    private static Bundle cell() {
        Bundle args = new Bundle();
        args.putString("ykt_cell_id", "cell1");
        args.putString("ykt_course_open_id", "co1");
        return args;
    }

    /** MO-17: a cell's evaluations in the first of its four tabs; the user deletes an own one. */
    @Test
    public void evaluationsListedAndOwnOneDeleted() {
        signIn(1);
        // The evaluations tab comes first, so opening the screen requests its data with dType 2
        // straight away.
        FragmentActivity activity = host(ServiceFactory.getInstance().getMoocService().newMoocDiscussFragment("co1", "cell1"));
        ApiServer.Request list = awaitRequest("mooc/mobile/cellcomment/getCellCommentData");
        assertEquals("2", list.form().get("dType"));
        assertEquals("cell1", list.form().get("cellId"));
        String tabs = texts(activity);
        assertTrue(tabs, tabs.contains("评价") && tabs.contains("问答") && tabs.contains("笔记") && tabs.contains("反馈"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View evaluation = row(page, R.id.rv_list, 0);
        assertTrue(texts(evaluation).contains("讲得很清楚"));
        assertTrue(texts(evaluation).contains("回复(1)"));

        // Deleting goes through a popup; the request names the evaluation e1 and repeats dType 2.
        tap(evaluation, R.id.tv_isDelete);
        tapText(popup(), "删除");

        ApiServer.Request delete = awaitRequest("mooc/mobile/cellcomment/deleteComment");
        assertEquals("e1", delete.form().get("id"));
        assertEquals("2", delete.form().get("dType"));
    }

    /** MO-18: the cell's 问答 tab, tapped, shows its questions; a question opens its answers. */
    @Test
    public void questionsListedAndOneOpened() {
        signIn(1);
        FragmentActivity activity = host(ServiceFactory.getInstance().getMoocService().newMoocDiscussFragment("co1", "cell1"));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The label's parent is the tab itself, so the tap goes to the tab. The pager must then
        // land on page 1, and neither the tabs nor the pager may be covered by a visible view.
        tap((View) findText(tabs, "问答").getParent());
        assertEquals(1, pager.getCurrentItem());
        assertOnTop(tabs);
        assertOnTop(pager);
        // Switching to the 问答 tab sends the question request with dType 1.
        assertEquals("1", awaitRequest("mooc/mobile/cellcomment/getCellInterLocutionData").form().get("dType"));
        View question = row(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView(), R.id.rv_list, 0);
        assertTrue(texts(question).contains("递归怎么理解"));
        assertTrue(texts(question).contains("回复(2)"));

        tap(question);

        // Opening a question starts a ContainerActivity whose extras name the reply fragment and
        // carry the question id and category.
        Intent answers = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CellChildCourseReplyFragment.class.getCanonicalName(), answers.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals("q1", answers.getBundleExtra(ContainerActivity.BUNDLE).getString("ykt_reply_id"));
        assertEquals("cat1", answers.getBundleExtra(ContainerActivity.BUNDLE).getString("ykt_categoryId"));
    }

    /** Nothing shows over the view where it stands, so a tap there reaches it. */
    private static void assertOnTop(View view) {
        ViewGroup stack = (ViewGroup) view.getParent();
        // Children later in a parent's order are drawn over earlier ones, so only the siblings
        // after the view are checked, and any of them VISIBLE fails. For example, a view at index
        // 1 of 3 children checks only index 2. Views under other ancestors are not looked at.
        for (int i = stack.indexOfChild(view) + 1; i < stack.getChildCount(); i++) {
            assertNotEquals("a view shows over it", View.VISIBLE, stack.getChildAt(i).getVisibility());
        }
    }

    /** MO-19: a note kept private (公开 unticked) goes out with isOpen 0 and no stars. */
    @Test
    public void postAPrivateNote() {
        signIn(1);
        Bundle args = cell();
        args.putInt("dType", 3);
        args.putString("ykt_categoryId", "cat1");
        View screen = content(container(AddCellCommentFragment.class, args));
        assertTrue(texts(screen).contains("添加笔记"));
        // A single tap on ch_open_service is enough to send isOpen 0, so 公开 starts ticked.
        tap(screen, R.id.ch_open_service);
        type(screen, R.id.et_content, "递归要有出口");

        tap(screen, R.id.li_release);

        ApiServer.Request note = awaitRequest("mooc/mobile/cellcomment/saveAllReply");
        assertEquals("3", note.form().get("dType"));
        assertEquals("0", note.form().get("isOpen"));
        // Notes ask for no stars, so star is sent as 0.
        assertEquals("0", note.form().get("star"));
        assertEquals("cat1", note.form().get("categoryId"));
        assertEquals("cell1", note.form().get("cellId"));
        assertEquals("递归要有出口", note.form().get("content"));
        assertEquals("添加成功", toast());
    }

    /** MO-19: someone who already rated the cell adds an evaluation from its list: no stars asked, the own rating goes out. */
    @Test
    public void evaluationKeepsTheUsersRating() {
        signIn(1);
        FragmentActivity activity = host(ServiceFactory.getInstance().getMoocService().newMoocDiscussFragment("co1", "cell1"));
        awaitRequest("mooc/mobile/cellcomment/getCellCommentData");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The floating button on the evaluations page opens the add screen in a new
        // ContainerActivity.
        tap(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView(), R.id.float_button);
        View screen = content(startedActivity(ContainerActivity.class));
        assertTrue(texts(screen).contains("添加评价"));
        type(screen, R.id.et_content, "例题很实用");

        tap(screen, R.id.li_release);

        ApiServer.Request evaluation = awaitRequest("mooc/mobile/cellcomment/saveAllReply");
        assertEquals("2", evaluation.form().get("dType"));
        // No star was touched on the add screen, yet star 5 goes out: the rating the user already
        // holds for the cell.
        assertEquals("5", evaluation.form().get("star"));
    }

    /** MO-20: a question's answers; answering it opens the reply screen, which saves the answer. */
    @Test
    public void answerAQuestion() {
        signIn(0);
        Bundle args = cell();
        args.putString("ykt_reply_id", "q1");
        args.putString("ykt_categoryId", "cat1");
        args.putString("ykt_user_id", "stu002");
        args.putString("ykt_user_name", "王同学");
        args.putInt("dType", 1);
        // The question's author is passed in ykt_user_id and ykt_user_name; the list shows the
        // question in row 0 and its answers after it.
        View screen = content(container(CellChildCourseReplyFragment.class, args));
        assertEquals("q1", awaitRequest("mooc/mobile/cellcomment/getCellChildReply").form().get("replyId"));
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("递归怎么理解"));
        assertTrue(texts(row(screen, R.id.rv_list, 1)).contains("函数调用自身"));

        // The floating button opens AddCellChildReplyFragment in a new ContainerActivity, where
        // the reply is typed and released.
        tap(screen, R.id.float_button);
        ContainerActivity reply = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(reply) instanceof AddCellChildReplyFragment);
        type(content(reply), R.id.et_content, "可以画调用栈");
        tap(content(reply), R.id.li_release);
        // Runs the queued main-looper work so that the release finishes before the saveReply
        // request is awaited.
        shadowOf(Looper.getMainLooper()).idle();

        ApiServer.Request answer = awaitRequest("mooc/mobile/cellcomment/saveReply");
        assertEquals("q1", answer.form().get("id"));
        // The reply is addressed to the user named in the reply screen's arguments, and its id is
        // the question id q1.
        assertEquals("stu002", answer.form().get("replyToUserId"));
        assertEquals("王同学", answer.form().get("replyToDisplayName"));
        assertEquals("可以画调用栈", answer.form().get("content"));
        assertEquals("1", answer.form().get("dType"));
    }
}
