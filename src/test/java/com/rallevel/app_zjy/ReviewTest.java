/*
 * Covers the teacher's review screens: homework and exams waiting to be marked, each a
 * ReviewExamFragment chosen by one flag, and students asking to join a class, in
 * ReviewStudentFragment. Each test waits for the opening requests and the fixture rows. It then
 * uses a filter popup, or a checkbox and the approve button, and checks the form of the request
 * that follows.
 */
package com.rallevel.app_zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.app_zjy.app.main.teacher.review.exam.ReviewExamFragment;
import com.rallevel.app_zjy.app.main.teacher.review.stu.ReviewStudentFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import standin.server.ApiServer;

/** What waits for the teacher: homework and exams to mark, students asking to join a class. */
public class ReviewTest extends ZjyTestSupport {

    /**
     * ykt_status picks the list. True sends getCheckHomeworkList and false sends getCheckExamList,
     * as the two tests below show.
     */
    private static ContainerActivity openReview(boolean homework) {
        Bundle args = new Bundle();
        args.putBoolean("ykt_status", homework);
        return container(ReviewExamFragment.class, args);
    }

    /** ZJ-33: homework to mark, with its unmarked count; a course picked from the filter narrows the list. */
    @Test
    public void homeworkToMarkFilteredByCourse() {
        signIn(0);
        ContainerActivity screen = openReview(true);
        // Opening the homework list sends both the list request, keyed by teaId, and the course
        // request that fills the filter.
        assertEquals("tea001", awaitRequest("newmobileapi/teahomepager/getCheckHomeworkList").form().get("teaId"));
        awaitRequest("newmobileapi/teahomepager/getMyCourse");
        idleUntil(() -> texts(screen).contains("(登分作业)第一次作业"));
        assertTrue(texts(screen).contains("待批作业"));
        assertTrue(texts(screen).contains("所属班级：机电1班"));
        assertTrue(texts(screen).contains("未批人数：12"));

        // tv_left_select_bar opens a popup of the teacher's courses. Picking 机械制图 reloads the list
        // for co1 and asks for that course's classes.
        tap(screen.getWindow().getDecorView(), R.id.tv_left_select_bar);
        clickText(popup(), "机械制图");
        // An unfiltered getCheckHomeworkList was sent on opening, so the log is searched for the
        // one with courseOpenId co1.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("getCheckHomeworkList") && "co1".equals(r.form().get("courseOpenId"))));
        assertEquals("co1", awaitRequest("newmobileapi/teahomepager/getMyClassList").form().get("courseOpenId"));
    }

    /** ZJ-33: exams to mark show their way of taking and the check before them. */
    @Test
    public void examsToMark() {
        signIn(0);
        ContainerActivity screen = openReview(false);
        awaitRequest("newmobileapi/teahomepager/getCheckExamList");
        idleUntil(() -> texts(screen).contains("(登分考试)期中考试"));
        assertTrue(texts(screen).contains("移动端,需要验证"));
    }

    /** ZJ-34: students asking to join; approving needs a selection and sends the selected ones. */
    @Test
    public void joinRequestsApproved() {
        signIn(0);
        ContainerActivity screen = container(ReviewStudentFragment.class, null);
        View root = screen.getWindow().getDecorView();
        awaitRequest("newmobileapi/registereduser/getRegStuByOpenClass");
        idleUntil(() -> texts(screen).contains("赵同学"));

        // The first tap on tv_adopt, with nothing ticked, is expected to give only the toast.
        tap(root, R.id.tv_adopt);
        assertEquals("您并未选中任何学生", toast());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Ticking ch_open_service in row 0 selects the first fixture student, whose id is g1.
        clickInItem(list, 0, R.id.ch_open_service);
        tap(root, R.id.tv_adopt);
        ApiServer.Request audit = awaitRequest("newmobileapi/registereduser/auditsOpenClassStu");
        // gtStuIds carries the ticked students' ids; with one ticked it is just g1.
        assertEquals("g1", audit.form().get("gtStuIds"));
        assertEquals("tea001", audit.form().get("teaId"));
    }
}
