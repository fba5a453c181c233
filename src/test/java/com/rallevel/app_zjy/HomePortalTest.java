package com.rallevel.app_zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.rallevel.app_zjy.app.classes.detail.StudentClassDetailActivity;
import com.rallevel.app_zjy.app.classes.mainlist.MainClassFragment;
import com.rallevel.app_zjy.app.main.newTeach.HomeFragment;
import com.rallevel.app_zjy.app.main.newTeach.tea.NewTeacherHomeFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The home tab of both roles, as MainActivity's first tab gets it from ServiceFactory's ZjyService.
 */
public class HomePortalTest extends ZjyTestSupport {

    private ContainerActivity openHomeTab() {
        Fragment home = ServiceFactory.getInstance().getZjyService().newZjyTeaFragment(null);
        assertTrue(home instanceof HomeFragment);
        return container(home.getClass(), home.getArguments());
    }

    /** ZJ-01: the portal asks for the mobile tiles, shows them, and the 职教云 tile opens ZjyActivity. */
    @Test
    public void portalShowsTheProjectTilesAndOpensZjy() {
        signIn(0);
        ContainerActivity screen = openHomeTab();

        assertEquals("2", awaitRequest("newmobileapi/AppVersion/getProjectList").form().get("SourceType"));
        awaitRequest("newmobileapi/mobilelogin/isOpenUpZjy");
        // the answer is read on a background thread: the flag is set once it reaches the main thread
        idleUntil(GlobalVariables::isOpenZjy);
        idleUntil(() -> texts(screen).contains("MOOC学院"));
        // the greeting waits for the server's time, asked for on a thread of its own
        idleUntil(() -> texts(screen).contains("好，李老师"));

        clickItem(screen.findViewById(R.id.ll_container), 0);
        routed(ZjyActivity.class);
    }

    /** ZJ-03: the teacher's dashboard lists the teacher's courses; a course opens its classes screen; MOOC courses show below. */
    @Test
    public void teacherDashboardOpensACourse() {
        signIn(0);
        ContainerActivity screen = openHomeTab();

        assertEquals("tea001", awaitRequest("newmobileapi/designTeacher/getCourseData").form().get("userId"));
        awaitRequest("newmobileapi/faceteach/newGetFaceActivityList");
        awaitRequest("newmobileapi/mobilelogin/isOpenUpZjy");
        idleUntil(GlobalVariables::isOpenZjy);
        idleUntil(() -> texts(screen).contains("机械制图"));
        assertTrue(texts(screen).contains("(1)"));

        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.course_list)).getChildAt(0);
        row.getChildAt(0).performClick();
        assertEquals(MainClassFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity course = nextContainer();
        assertEquals("co1", course.getSupportFragmentManager().getFragments().get(0).getArguments().getString("ykt_course_open_id"));

        // the MOOC section shows the courses its presenter delivers
        NewTeacherHomeFragment teacherHome = (NewTeacherHomeFragment) fragmentOf(screen).getChildFragmentManager().getFragments().get(0);
        BeanCourse mooc = new BeanCourse();
        mooc.setCourseName("工程力学");
        BaseBean<List<BeanCourse>> courses = new BaseBean<>();
        courses.setList(Collections.singletonList(mooc));
        teacherHome.onCourseSuccess(courses);
        idleUntil(() -> texts(screen.findViewById(R.id.mooc_list)).contains("工程力学"));
    }

    /** ZJ-04: the student's dashboard lists the joined classes and MOOC courses; a class opens its workspace. */
    @Test
    public void studentDashboardOpensAClass() {
        signIn(1);
        ContainerActivity screen = openHomeTab();

        assertEquals("0", awaitRequest("newMobileAPI/Student/getCourseList_new").form().get("isPass"));
        awaitRequest("mobile/courseinfo/getMyCourseList");
        awaitRequest("newmobileapi/mobilelogin/isOpenUpZjy");
        idleUntil(GlobalVariables::isOpenZjy);
        idleUntil(() -> texts(screen).contains("李老师--机械制图"));
        // the MOOC courses come in an answer of their own
        idleUntil(() -> texts(screen).contains("工程力学"));

        clickItem(screen.findViewById(R.id.rv_list), 0);
        startedActivity(StudentClassDetailActivity.class);
    }
}
