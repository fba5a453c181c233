/*
 * Opens a MOOC course's announcements three ways: through the course detail route, the detail
 * fragment, and the add-or-edit fragment. It checks what each one shows and the form each one
 * sends to the coursenews endpoints. Posting, deleting and editing run after signIn(0), while
 * reading runs after signIn(1). The course is opened with CourseDetailTest.openCourse and
 * CourseDetailTest.tab, so this test leans on their waiting for the pager.
 */
package com.rallevel.app_mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.rallevel.app_mooc.app.course.CourseDetailActivity;
import com.rallevel.app_mooc.app.course.announcement.addannouncement.AddAnnouncementFragment;
import com.rallevel.app_mooc.app.course.announcement.announcementdetail.AnnouncementDetailFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import standin.server.ApiServer;

/** A MOOC course's announcements. */
public class AnnouncementTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_mooc";
    }

    /** MO-08: the course's announcements; its creator can post and delete them. */
    @Test
    public void announcementsListedAndDeletedByTheCreator() {
        signIn(0);
        // The course is opened as joined and as its creator, so tab 1 carries the 发布公告 button and
        // rows can be deleted. The list request goes out with the course open id as soon as the
        // course opens.
        CourseDetailActivity activity = CourseDetailTest.openCourse(true, true);
        ApiServer.Request list = awaitRequest("mooc/mobile/coursenews/getCourseNews");
        assertEquals("co1", list.form().get("courseOpenId"));
        View page = CourseDetailTest.tab(activity, 1);
        assertTrue(texts(page).contains("发布公告"));
        View notice = row(page, R.id.rv_list, 0);
        assertTrue(texts(notice).contains("期中考试安排"));
        assertTrue(texts(notice).contains("重要级别:重要"));

        // A long press on the row opens a popup, whose 删除 entry deletes the announcement by the
        // row's id n1.
        longPress(notice);
        tapText(popup(), "删除");

        assertEquals("n1", awaitRequest("mooc/mobile/coursenews/deleteCourseNews").form().get("courseNewsId"));
        assertEquals("删除成功", toast());
    }

    /** MO-09: an announcement with its creator, keyword and importance. */
    @Test
    public void readAnAnnouncement() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("courseNewsId", "n1");
        ContainerActivity activity = container(AnnouncementDetailFragment.class, args);
        assertEquals("n1", awaitRequest("mooc/mobile/coursenews/getDetailCourseNews").form().get("courseNewsId"));
        String texts = texts(activity);
        assertTrue(texts, texts.contains("公告详情") && texts.contains("期中考试安排") && texts.contains("创建人：李老师"));
        assertTrue(texts, texts.contains("关键字: 期中") && texts.contains("重要级别:重要") && texts.contains("第九周进行期中考试"));
    }

    /** MO-10: editing an announcement loads it, then saves the changes. */
    @Test
    public void editAnAnnouncement() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        args.putString("ykt_announcement_id", "n1");
        ContainerActivity activity = container(AddAnnouncementFragment.class, args);
        // With an announcement id in the arguments, the fragment loads that announcement first and
        // titles itself 修改公告.
        awaitRequest("mooc/mobile/coursenews/getDetailCourseNews");
        View screen = content(activity);
        assertTrue(texts(screen).contains("修改公告"));
        type(screen, R.id.et_title, "期中考试推迟");
        tap(screen, R.id.rb_secondary);

        tap(screen, R.id.tv_add_announcement);

        // The content and keyword fields, left alone, keep their loaded values. The id n1 marks
        // the save as an edit, and choosing rb_secondary gives importantLevel 1.
        ApiServer.Request save = awaitRequest("mooc/mobile/coursenews/saveNew");
        assertEquals("n1", save.form().get("id"));
        assertEquals("co1", save.form().get("courseOpenId"));
        assertEquals("期中考试推迟", save.form().get("title"));
        assertEquals("第九周进行期中考试", save.form().get("content"));
        assertEquals("1", save.form().get("importantLevel"));
        assertEquals("期中", save.form().get("keyWord"));
    }
}
