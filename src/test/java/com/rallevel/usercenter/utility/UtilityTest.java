/*
 * Drives the Utility tab and its application screens in Robolectric, acting as a student with
 * signIn(1) or as a teacher with signIn(0). Each test opens a screen, mostly in a
 * ContainerActivity, then taps and types into it. It checks the form fields of requests recorded
 * by the inherited server and the texts the screens show. listOfPage finds the list of the tab the
 * pager shows, sent gathers one form field over the recorded requests, and tapRow waits for a row
 * before clicking it. searchedWhileAPageLoads holds requests back so the test chooses when each
 * answer arrives.
 */
package com.rallevel.usercenter.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.utility.bean.CourseBean;
import com.rallevel.usercenter.utility.stu.drop.DropFragment;
import com.rallevel.usercenter.utility.stu.drop.detail.ApprovalDetailFragment;
import com.rallevel.usercenter.utility.stu.drop.select.course.SelectCourseFragment;
import com.rallevel.usercenter.utility.stu.person.PersonChangeFragment;
import com.rallevel.usercenter.utility.stu.person.record.detail.PersonalRecordDetailFragment;
import com.rallevel.usercenter.utility.tea.approval.ApprovalContainFragment;
import com.rallevel.usercenter.utility.tea.approval.detail.ApprovalAskFragment;
import com.rallevel.usercenter.utility.tea.duplicate.DuplicateContainFragment;
import com.rallevel.usercenter.utility.tea.duplicate.child.check.CheckDuplicationFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The Utility tab and the applications that students send and teachers approve. */
public class UtilityTest extends UserCenterTestSupport {

    /** The list under the page that the pager shows (each tab has its own rv_list). */
    private static RecyclerView listOfPage(ContainerActivity screen, int page) {
        // A screen's pager is either view_pager or viewPager; view_pager is taken only when it
        // exists and already has an adapter, otherwise the lookup falls back to viewPager.
        ViewPager pager = screen.findViewById(R.id.view_pager) != null
                && ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter() != null
                ? screen.findViewById(R.id.view_pager) : screen.findViewById(R.id.viewPager);
        // Changing the page posts work to the main looper; idling right after runs it, so the
        // chosen tab's fragment exists before the search for its list begins.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        // A one-slot array holds the result because the lambda below cannot assign a local
        // variable.
        RecyclerView[] found = new RecyclerView[1];
        idleUntil(() -> {
            // Every tab fragment has its own rv_list, so user visibility picks the shown tab; the
            // host fragment is skipped too, and if several match, the last one scanned is kept.
            for (Fragment f : fragmentOf(screen).getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(R.id.rv_list) != null
                        && f != fragmentOf(screen)) {
                    found[0] = f.getView().findViewById(R.id.rv_list);
                }
            }
            // The wait ends as soon as any matching list has been stored, so the looper runs until
            // the tab's view is inflated.
            return found[0] != null;
        });
        return found[0];
    }

    /** The values of one form field in every request to the path so far. */
    private java.util.List<String> sent(String pathTail, String field) {
        // The list keeps the order in which requests() yields the requests; a request whose form
        // lacks the field adds null, and no match gives an empty list.
        java.util.List<String> values = new java.util.ArrayList<>();
        for (standin.server.ApiServer.Request request : server.requests()) {
            if (request.path.endsWith(pathTail)) values.add(request.form().get(field));
        }
        return values;
    }

    private static void tapRow(RecyclerView list, int row) {
        // The row index is zero-based, so row 1 needs at least two children laid out.
        idleUntil(() -> list.getChildCount() > row);
        // The clock moves 1100 ms, just over a second, before the click, so the tap comes more
        // than a second after any earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** UC-33: the tab lists the user's tools by module; a tool opens its screen. */
    @Test
    public void toolsAreListedAndOpen() {
        signIn(1);
        // The fragment comes from the service factory and sits in a bare activity's content view;
        // commitNow attaches it at once, so its first request is already on its way.
        Fragment utility = ServiceFactory.getInstance().getUserCenterService().newUtilityFragment(null);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, utility).commitNow();
        // The project list request is the tab's first load and carries sourceType "2".
        assertEquals("2", awaitRequest("newMobileAPI/AppVersion/getUserProjectList").form().get("sourceType"));
        RecyclerView tools = home.findViewById(R.id.rv_list_approval);
        // Seven tool rows are expected from the server's answer before any text is read.
        idleUntil(() -> tools.getChildCount() == 7);
        String shown = texts(home);
        assertTrue(shown.contains("职教云"));
        assertTrue(shown.contains("退课申请"));
        assertTrue(shown.contains("个人设置"));
        assertEquals(View.GONE, home.findViewById(R.id.report).getVisibility());

        // Row 1, the second tool, is the drop application; its tap starts a ContainerActivity
        // hosting DropFragment.
        tapRow(tools, 1);
        ContainerActivity drop = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(drop) instanceof DropFragment);
    }

    /** UC-34: a student picks the course, gives the reason and sends the drop application. */
    @Test
    public void dropApplicationIsSent() {
        signIn(1);
        ContainerActivity drop = container(DropFragment.class, null);
        tap(drop, R.id.choose_course);
        ContainerActivity courses = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(courses) instanceof SelectCourseFragment);
        // The course picker asks for page 1 as soon as it opens, before anything is typed.
        assertEquals("1", awaitRequest("newMobileAPI/StuQuitClass/getStuStudyClass").form().get("page"));
        RecyclerView list = courses.findViewById(R.id.rv_list);
        // two letters typed before the first one's answer: both answers are a first page, the course shows once
        typeTwice(courses.findViewById(R.id.filter_edit), "高", "高等", "newMobileAPI/StuQuitClass/getStuStudyClass", 3);
        // Each typed text went out as its own courseTitle request, so two first-page loads were in
        // flight at once.
        assertTrue(sent("newMobileAPI/StuQuitClass/getStuStudyClass", "courseTitle").containsAll(List.of("高", "高等")));
        // A count of 1 rather than 2 shows that the later first-page answer replaced the list
        // instead of adding to it.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        // Confirming closes the picker and hands the chosen course back to the drop screen, which
        // then shows its name and teacher.
        tap(courses, R.id.tv_confirm);
        assertTrue(texts(drop).contains("高等数学"));
        assertTrue(texts(drop).contains("王老师"));

        type(drop, R.id.reason, "与专业课时间冲突");
        tap(drop, R.id.tv_confirm);

        Map<String, String> form = awaitRequest("newMobileAPI/StuQuitClass/saveStuQuitClass").form();
        // The course and class ids come from the chosen course, and the auditor and viewer ids are
        // the teachers named for it.
        assertEquals("c1", form.get("courseOpenId"));
        assertEquals("oc1", form.get("openClassId"));
        assertEquals("与专业课时间冲突", form.get("reason"));
        assertEquals("tea002", form.get("auditorTeaId"));
        assertEquals("tea003", form.get("viewerIds"));
        assertEquals("申请已提交", toast());
        // After a successful send, the drop screen moves its pager to page 1, the record tab.
        assertEquals(1, ((ViewPager) drop.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** UC-35: the record tab shows the application's state; a pending one is followed and withdrawn. */
    @Test
    public void dropApplicationIsFollowedAndWithdrawn() {
        signIn(1);
        ContainerActivity drop = container(DropFragment.class, null);
        // Page 1 of the drop screen is the record tab; its list request is only awaited after the
        // tab is shown.
        RecyclerView records = listOfPage(drop, 1);
        awaitRequest("newMobileAPI/StuQuitClass/getStuQuitClassList");
        idleUntil(() -> records.getChildCount() == 1);
        assertTrue(texts(records).contains("审批中"));
        // Opening the record starts ApprovalDetailFragment, which loads the application again by
        // its id, q1.
        tapRow(records, 0);

        ContainerActivity detail = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(detail) instanceof ApprovalDetailFragment);
        assertEquals("q1", awaitRequest("newMobileAPI/StuQuitClass/getQuitClassById").form().get("quitClassId"));
        assertTrue(texts(detail).contains("王老师"));
        assertTrue(texts(detail).contains("已抄送1人"));

        // The recall button sits inside the record's row in the drop screen, which is still
        // reachable after the detail opened; a confirm dialog comes before the revoke request.
        records.getChildAt(0).findViewById(R.id.recall).performClick();
        confirmDialog();
        assertEquals("q1", awaitRequest("newMobileAPI/StuQuitClass/revokeStuQuitClass").form().get("quitClassId"));
        assertEquals("已撤回", toast());
    }

    /** UC-36: a student asks to change personal information for a class. */
    @Test
    public void changeApplicationIsSent() {
        signIn(1);
        ContainerActivity change = container(PersonChangeFragment.class, null);
        // the course list answers as in the drop application
        CourseBean.DataListBean course = new com.google.gson.Gson().fromJson(
                "{\"courseOpenId\":\"c1\",\"courseName\":\"高等数学\",\"openClassId\":\"oc1\",\"assistTeacherId\":\"tea002\","
                        + "\"assistTeacherName\":\"王老师\",\"assistAvatorUrl\":\"file:///android_asset/p.png\"}",
                CourseBean.DataListBean.class);
        // The chosen course reaches the change screen as a select_course MessageEvent whose Bundle
        // holds the bean under ykt_bundle_data, the same bean the course picker returns.
        Bundle chosen = new Bundle();
        chosen.putParcelable("ykt_bundle_data", course);
        MessageEvent event = new MessageEvent();
        event.setKey("select_course");
        event.setObj(chosen);
        EventBus.getDefault().post(event);
        // Idling lets the posted event be handled, so the course is set before the fields are
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(change, R.id.tv_displayName, "张山");
        type(change, R.id.tv_user_name, "student01");
        type(change, R.id.tv_user_number, "S2020001");
        type(change, R.id.reason, "姓名录入有误");
        tap(change, R.id.tv_confirm);

        Map<String, String> form = awaitRequest("newMobileAPI/StuEditSelfInfo/saveStuEditInfo").form();
        // The typed display name, user name, number and reason map to name, userName, stuNo and
        // reason in the form.
        assertEquals("张山", form.get("name"));
        assertEquals("student01", form.get("userName"));
        assertEquals("S2020001", form.get("stuNo"));
        assertEquals("c1", form.get("courseOpenId"));
        // The auditor id tea002 is the assistTeacherId of the course bean posted above.
        assertEquals("tea002", form.get("auditorTeaId"));
        assertEquals("姓名录入有误", form.get("reason"));
        assertEquals("申请已提交", toast());
    }

    /** UC-37: the change records show the state; a pending one opens its detail and is withdrawn. */
    @Test
    public void changeApplicationIsFollowedAndWithdrawn() {
        signIn(1);
        ContainerActivity change = container(PersonChangeFragment.class, null);
        // Page 1 of the change screen lists the change records.
        RecyclerView records = listOfPage(change, 1);
        awaitRequest("newMobileAPI/StuEditSelfInfo/getStuEditInfoList");
        idleUntil(() -> records.getChildCount() == 1);
        assertTrue(texts(records).contains("张同学的信息修改申请"));
        tapRow(records, 0);
        ContainerActivity detail = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(detail) instanceof PersonalRecordDetailFragment);
        assertEquals("e1", awaitRequest("newMobileAPI/StuEditSelfInfo/getEditInfoDetail").form().get("editId"));
        // The detail shows the pending state in parentheses.
        assertTrue(texts(detail).contains("(审批中)"));

        // As in the drop case, the recall button is taken from the record's row and needs a
        // confirm before revoking by editId e1.
        records.getChildAt(0).findViewById(R.id.recall).performClick();
        confirmDialog();
        assertEquals("e1", awaitRequest("newMobileAPI/StuEditSelfInfo/revokeStuEditInfo").form().get("editId"));
    }

    /** UC-38 and UC-39: a teacher's pending approvals; one is opened and approved. */
    @Test
    public void teacherApprovesAnApplication() {
        signIn(0);
        ContainerActivity approvals = container(ApprovalContainFragment.class, null);
        // Opening the approvals screen loads both tabs, so requests for type 1 and type 2 are both
        // recorded.
        awaitRequest("newMobileAPI/TeaApproval/getStuApplyByAuditorTea");
        // the pending tab asks for type 1, the done tab for type 2, page 1 each
        assertTrue(sent("newMobileAPI/TeaApproval/getStuApplyByAuditorTea", "type").contains("1"));
        assertTrue(sent("newMobileAPI/TeaApproval/getStuApplyByAuditorTea", "type").contains("2"));
        // Page 0 is the pending tab.
        RecyclerView pending = listOfPage(approvals, 0);
        idleUntil(() -> pending.getChildCount() == 1);
        assertTrue(texts(pending).contains("张同学的退课申请"));
        assertTrue(texts(pending).contains("等待审批"));
        tapRow(pending, 0);

        ContainerActivity ask = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(ask) instanceof ApprovalAskFragment);
        awaitRequest("newMobileAPI/StuQuitClass/getQuitClassById");
        // The detail joins the course name and class name with "--".
        assertTrue(texts(ask).contains("高等数学--数学1班"));
        type(ask, R.id.et_reject, "同意");
        tap(ask, R.id.agree);

        Map<String, String> form = awaitRequest("newMobileAPI/TeaApproval/checkStuApply").form();
        // Agreeing sends the application id, state "2", applyType "1" and the typed text as the
        // remark; the screen then shows the approved state.
        assertEquals("q1", form.get("applyId"));
        assertEquals("2", form.get("state"));
        assertEquals("1", form.get("applyType"));
        assertEquals("同意", form.get("remark"));
        assertTrue(texts(ask).contains("审批通过"));
    }

    /**
     * UC-38: two letters typed into the pending approvals' search; the first one's full page asks for the next page
     * before the second one's answer, which as a first page still replaces the list.
     */
    @Test
    public void approvalsSearchedWhileAPageLoads() throws Exception {
        // Runs the shared search scenario on the pending approvals' path.
        searchedWhileAPageLoads(ApprovalContainFragment.class, "zjy/newMobileAPI/TeaApproval/getStuApplyByAuditorTea");
    }

    /** UC-40: the same on the copied applications' search. */
    @Test
    public void copiedApplicationsSearchedWhileAPageLoads() throws Exception {
        // Runs the same scenario on the copied applications' path, which is spelled in lower case
        // as the screen requests it.
        searchedWhileAPageLoads(DuplicateContainFragment.class, "zjy/newMobileAPI/teaapproval/getStuApplyByViewerTea");
    }

    /** Types two letters into the first tab's search of applications served ten a page from the path. */
    private void searchedWhileAPageLoads(Class<? extends Fragment> screen, String path) throws Exception {
        StringBuilder rows = new StringBuilder();
        // Ten rows, q1 to q10, fill exactly one page; the name template is filled by the server,
        // and the checks at the end expect "张同的申请1" when "张同" was searched.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"applyId\":\"q").append(i)
                    .append("\",\"applyType\":1,\"applyName\":\"${stuName}的申请").append(i).append("\",\"state\":1}");
        }
        // From here on, only this path is answered, with this body.
        serveOnly(path, "{\"code\":1,\"applyList\":[" + rows + "]}");
        signIn(0);
        RecyclerView first = listOfPage(container(screen, null), 0);
        // Ten rows mean the first page is full, so reaching its end may ask for page 2.
        idleUntil(() -> ((BaseAdapter<?, ?>) first.getAdapter()).getData().size() == 10);
        // each request now waits until the test sends it
        List<Runnable> requests = holdRequests();
        // The search box sits in the list's grandparent view, not in the list itself.
        EditText search = ((View) first.getParent().getParent()).findViewById(R.id.filter_edit);
        // Both texts are set before any answer is sent, so two first-page requests are held at
        // once.
        search.setText("张");
        search.setText("张同");

        send(requests);
        // the end of "张"'s ten rows comes into view
        first.scrollToPosition(10);
        first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        first.layout(0, 0, 1080, 4000);
        // Half a second on the main looper lets the end-of-list check ask for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("the first answer's full page asks for page 2", 2, requests.size());
        send(requests);

        // Ten rows rather than twenty, all for "张同", show that the second search's first page
        // replaced the list, and no row of the first search remains.
        assertEquals(10, ((BaseAdapter<?, ?>) first.getAdapter()).getData().size());
        assertTrue(texts(first).contains("张同的申请1"));
        assertFalse(texts(first).contains("张的申请1"));
    }

    /** UC-40: applications copied to the teacher; opening one marks it seen. */
    @Test
    public void copiedApplicationIsMarkedSeen() {
        signIn(0);
        ContainerActivity copied = container(DuplicateContainFragment.class, null);
        awaitRequest("newMobileAPI/teaapproval/getStuApplyByViewerTea");
        // The unseen tab asks with isSee "0".
        assertTrue(sent("newMobileAPI/teaapproval/getStuApplyByViewerTea", "isSee").contains("0"));
        RecyclerView unseen = listOfPage(copied, 0);
        idleUntil(() -> unseen.getChildCount() == 1);
        tapRow(unseen, 0);

        ContainerActivity check = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(check) instanceof CheckDuplicationFragment);
        // Opening a copied change loads its detail by editId e1, shows the old and new name, and
        // also sends setViewerTeaSee for the same id.
        assertEquals("e1", awaitRequest("newMobileAPI/StuEditSelfInfo/getEditInfoDetail").form().get("editId"));
        assertTrue(texts(check).contains("姓名：张三 → 张山"));
        assertEquals("e1", awaitRequest("newMobileAPI/teaapproval/setViewerTeaSee").form().get("applyId"));
    }

    /** UC-40: quick typing in the search sends several first-page loads; each replaces the list. */
    @Test
    public void quickSearchShowsEachCopiedApplicationOnce() {
        signIn(0);
        ContainerActivity copied = container(DuplicateContainFragment.class, null);
        RecyclerView unseen = listOfPage(copied, 0);
        idleUntil(() -> unseen.getChildCount() == 1);
        String path = "newMobileAPI/teaapproval/getStuApplyByViewerTea";
        // As in the shared scenario, the search box is found through the list's grandparent.
        android.widget.EditText filter = ((View) unseen.getParent().getParent()).findViewById(R.id.filter_edit);
        filter.setText("张");
        filter.setText("张同");
        // both first pages are asked for before either answer reaches the list
        idleUntil(() -> server.requests().stream().filter(r -> r.path.endsWith(path) && r.answered
                && r.form().get("stuName") != null && r.form().get("stuName").startsWith("张")).count() == 2);
        // Waits for the latest request on the path before checking that the list holds a single
        // item.
        awaitRequest(path);
        assertEquals(1, unseen.getAdapter().getItemCount());
    }
}
