/*
 * Opens a MOOC course through the /app_mooc/CourseDetailActivity route with its joined and creator
 * flags. It then checks the join flow, the introduction and outline tabs, the directory's
 * expanding rows, how a resource is opened and the placeholder homework list. tab() waits for the
 * pager's adapter before switching pages, so it must come after openCourse. AnnouncementTest
 * reuses openCourse and tab.
 */
package com.rallevel.app_mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.rallevel.app_mooc.app.course.CourseDetailActivity;
import com.rallevel.app_mooc.app.course.directory.DirectoryFragment;
import com.rallevel.app_mooc.app.course.discuss.commentreply.CommentReplyFragment;
import com.rallevel.app_mooc.app.course.hwexam.HwAndExamListAdapter;
import com.rallevel.app_mooc.app.course.hwexam.HwAndExamListFragment;
import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** A MOOC course opened by the program's /app_mooc/CourseDetailActivity route, as a scanned course code does. */
public class CourseDetailTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_mooc";
    }

    /**
     * joined goes in ykt_course_state and creator in ykt_crate_course_state, while the course open
     * id co1 and cid c1 are fixed.
     */
    static CourseDetailActivity openCourse(boolean joined, boolean creator) {
        Bundle extras = new Bundle();
        extras.putString("ykt_course_open_id", "co1");
        extras.putString("cid", "c1");
        extras.putBoolean("ykt_course_state", joined);
        extras.putBoolean("ykt_crate_course_state", creator);
        return route("/app_mooc/CourseDetailActivity", extras, CourseDetailActivity.class);
    }

    /** The page of the course's tab. */
    static View tab(CourseDetailActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pages are set up when the course's getIsMyCourse answer arrives.
        idleUntil(() -> pager.getAdapter() != null);
        // After switching, the main looper is idled so that the page's view exists before getView
        // is read.
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** MO-05: a course not joined offers 加入学习; joining reopens it as the user's course. */
    @Test
    public void joinACourse() {
        signIn(1);
        CourseDetailActivity activity = openCourse(false, false);
        assertEquals("co1", awaitRequest("mooc/mobile/courseinfo/getIsMyCourse").form().get("courseOpenId"));
        assertTrue(texts(activity).contains("课程介绍"));

        // tv_confirm is the join button; it sends the course id with the signed-in user's id,
        // stu001.
        tap(activity.findViewById(R.id.tv_confirm));

        ApiServer.Request join = awaitRequest("mooc/mobile/courseinfo/addCourseStudy");
        assertEquals("co1", join.form().get("courseOpenId"));
        assertEquals("stu001", join.form().get("userId"));
        // Once joined, the course is started again with ykt_course_state true, and this activity
        // finishes.
        Intent joined = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), joined.getComponent().getClassName());
        assertTrue(joined.getBooleanExtra("ykt_course_state", false));
        assertTrue(activity.isFinishing());
    }

    /** MO-06: the introduction and the outline of a course not joined; its cells stay closed. */
    @Test
    public void introductionAndLockedOutline() {
        signIn(1);
        CourseDetailActivity activity = openCourse(false, false);
        awaitRequest("mooc/mobile/courseinfo/getMoocCourseDetail");
        String introduction = texts(tab(activity, 0));
        assertTrue(introduction, introduction.contains("成绩合格可获得证书") && introduction.contains("C语言基础"));

        View outline = tab(activity, 1);
        View chapter = row(outline, R.id.rv_list, 0);
        assertTrue(texts(chapter).contains("第一章 绪论"));
        // In a course not yet joined, opening a chapter only shows the join-first toast.
        tap(chapter);
        assertEquals("点击加入学习后才能查看课件", toast());
    }

    /** MO-07: the directory of a joined course opens module, topic, and a discussion cell's thread. */
    @Test
    public void directoryOpensATopicDiscussion() {
        signIn(1);
        CourseDetailActivity activity = openCourse(true, false);
        awaitRequest("mooc/mobile/coursestudy/getProcessList");
        View directory = tab(activity, 0);
        // Module, topic and cell rows share one list. The module at row 0 expands its topics below
        // it, and the topic then at row 1 expands its cells, so the discussion cell sits at row 2.
        tap(row(directory, R.id.rv_list, 0).findViewById(R.id.fl_module));
        assertEquals("m1", awaitRequest("mooc/mobile/coursestudy/getTopicList").form().get("moduleId"));
        tap(row(directory, R.id.rv_list, 1).findViewById(R.id.fl_topic));
        assertEquals("t1", awaitRequest("mooc/mobile/coursestudy/getCellList").form().get("topicId"));
        View cell = row(directory, R.id.rv_list, 2);
        assertTrue(texts(cell).contains("课程讨论"));

        tap(cell.findViewById(R.id.fl_cell));

        // A discussion cell opens CommentReplyFragment, with the topic passed as a serialized
        // BeanTopicReply.
        Intent thread = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentReplyFragment.class.getCanonicalName(), thread.getStringExtra(ContainerActivity.FRAGMENT));
        BeanTopicReplyBase.BeanTopicReply topic = (BeanTopicReplyBase.BeanTopicReply) thread
                .getBundleExtra(ContainerActivity.BUNDLE).getSerializable(BeanTopicReplyBase.BeanTopicReply.TAG);
        assertEquals("topic1", topic.getTopicId());
    }

    /** A resource not finished opens with no pictures viewed, also after a finished one was opened. */
    @Test
    public void unfinishedResourceOpensWithNoPicturesViewed() {
        signIn(1);
        CourseDetailActivity activity = openCourse(true, false);
        awaitRequest("mooc/mobile/coursestudy/getProcessList");
        View directory = tab(activity, 0);
        tap(row(directory, R.id.rv_list, 0).findViewById(R.id.fl_module));
        awaitRequest("mooc/mobile/coursestudy/getTopicList");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        DirectoryFragment page = (DirectoryFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Holds one resource answer in JSON, with isFinish filled in by String.format. resUrl is
        // itself a JSON string, so its quotes are escaped twice.
        String res = "{\"code\":1,\"title\":\"第一讲\",\"resUrl\":\"{\\\"category\\\":\\\"视频\\\"}\",\"currentTime\":12,\"isFinish\":%s}";

        // The finished resource is opened first and its started intent thrown away, so the next
        // getNextStartedActivity returns the unfinished one.
        page.loadResSuccess(new Gson().fromJson(String.format(res, true), BeanMoocRes.class), "第一讲", "cell1");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page.loadResSuccess(new Gson().fromJson(String.format(res, false), BeanMoocRes.class), "第二讲", "cell2");

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BeanResource resource = new Gson().fromJson(opened.getStringExtra(BeanResource.TAG), BeanResource.class);
        // currentTime 12 carries over as the view time. The picture count is 0, even though a
        // finished resource was opened just before.
        assertEquals(12, resource.getStuCellViewTime());
        assertEquals(0, resource.getStuCellPicCount());
    }

    /** MO-21: the homework and exam list is a placeholder: four fixed rows, nothing asked of the platform. */
    @Test
    public void homeworkAndExamListIsAPlaceholder() {
        signIn(1);
        ContainerActivity activity = container(HwAndExamListFragment.class, new Bundle());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        HwAndExamListAdapter adapter = (HwAndExamListAdapter) list.getAdapter();
        // The adapter holds exactly four rows, and no request reached the server, so the list is
        // built without the platform.
        assertEquals(4, adapter.getData().size());
        assertTrue(server.requests().isEmpty());
    }
}
