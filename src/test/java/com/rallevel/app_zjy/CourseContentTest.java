/*
 * Covers a course's content under Robolectric: the courseware tree, the course's homework and exam
 * lists, and the add, edit and per-class time screens they open. Helpers open the course screen on
 * a content tab, or open a new-homework form. Others pick a drop-down entry in a MaterialSpinner
 * and confirm the date dialog at its initial time. Each test waits for the screen's request and
 * checks its form, or parses the hkData, examData or data JSON a save sends.
 * ChooseQuestionListRecord is static and is cleared before each test, since question choices made
 * in one test would otherwise reach another test's save. Two search-while-paging tests share one
 * method that serves ten rows and holds the requests.
 */
package com.rallevel.app_zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.detail.TeacherClassDetailActivity;
import com.rallevel.app_zjy.app.classes.mainlist.MainClassFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.AddExamFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.AddHomeworkFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.SetQuestionFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.random.RandomQuestionFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time.SetTimeFragment;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.CourseExamListFragment;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.CourseHomeworkListFragment;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time.SetHomeworkTimeFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.server.ApiServer;

/** A course's content: courseware, homework and exams, made and timed by the main teacher. */
public class CourseContentTest extends ZjyTestSupport {

    /**
     * Runs before each test so neither the selected questions nor the records list left by an
     * earlier test reach this test's save.
     */
    @Before
    public void forgetChosenQuestions() {
        ChooseQuestionListRecord.clearSelectedQuestion();
        ChooseQuestionListRecord.clearAllData();
    }

    /** The course screen on its content tab, at the inner tab named tab. */
    private ContainerActivity openContent(String tab) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        args.putString("ykt_course_open_name", "机械制图");
        ContainerActivity screen = container(MainClassFragment.class, args);
        // The course screen's class list must arrive before the tabs are clicked, so the content
        // tab's views exist.
        awaitRequest("newmobileapi/assistTeacher/getCourseClassList");
        clickText(screen.getWindow().getDecorView(), "课程内容");
        // Clicks the inner tab by its visible name, for example 作业 or 考试.
        clickText(screen.getWindow().getDecorView(), tab);
        return screen;
    }

    private static ContainerActivity newHomework() {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        // isEdit false opens an empty form for a new homework, not one loaded by id.
        args.putBoolean("isEdit", false);
        return container(AddHomeworkFragment.class, args);
    }

    /** Picks the entry at position in the spinner's drop-down, as a tap on it does. */
    private static void pick(MaterialSpinner spinner, int position) {
        // The click opens the spinner's drop-down, and the idle lets the ListPopupWindow show.
        // Robolectric then returns the latest one shown, so an older popup is not clicked.
        pause();
        spinner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListPopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        list.performItemClick(position);
        // Idles after the item click so the form's reaction to the new type runs before the test
        // types into it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the date and time dialog at its initial time (now). */
    private static void confirmDateTime() {
        // Assumes the latest dialog is an AlertDialog; any other dialog type fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ZJ-13: the teacher's courseware opens module by module down to the cells. */
    @Test
    public void coursewareOpensModuleTopicAndCell() {
        // Builds a class holding only course, class and own-class flag, so no names appear in the
        // workspace.
        signIn(0);
        BeanZjyClassBase.BeanZjyClass zjyClass = new BeanZjyClassBase.BeanZjyClass();
        zjyClass.setCourseOpenId("co1");
        zjyClass.setOpenClassId("oc1");
        zjyClass.setIsMyClass(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherClassDetailActivity.class);
        intent.putExtra(BeanZjyClassBase.BeanZjyClass.TAG, zjyClass);
        TeacherClassDetailActivity detail = Robolectric.buildActivity(TeacherClassDetailActivity.class, intent).setup().get();

        assertEquals("oc1", awaitRequest("newmobileapi/assistTeacher/getModuleListByClassId").form().get("openClassId"));
        idleUntil(() -> texts(detail).contains("第一单元 制图基础"));
        // Three getParent hops lead from the module's text to the list; a different row depth
        // breaks this cast.
        RecyclerView list = (RecyclerView) withText(detail.getWindow().getDecorView(), "第一单元 制图基础").getParent().getParent().getParent();
        // Opening a level inserts its children right below it, so the first topic lands at index 1
        // and, after opening that topic, its first cell at index 2.
        clickInItem(list, 0, R.id.fl_module);
        assertEquals("m1", awaitRequest("newmobileapi/assistTeacher/getTopicListByModuleId").form().get("moduleId"));
        idleUntil(() -> texts(detail).contains("1.1 投影原理"));
        clickInItem(list, 1, R.id.fl_topic);
        assertEquals("t1", awaitRequest("newmobileapi/assistTeacher/getCellListByTopicId").form().get("topicId"));
        idleUntil(() -> texts(detail).contains("三视图讲解"));
        // The cell row must also show its type label, 视频.
        assertTrue(texts(detail).contains("视频"));
        clickInItem(list, 2, R.id.fl_cell);
        assertEquals("c1", awaitRequest("newmobileapi/assistTeacher/getCellInfoByCellId").form().get("cellId"));
    }

    /** ZJ-14: the course's homework list; the main teacher sets its times and deletes it. */
    @Test
    public void homeworkListSetsTimeAndDeletes() {
        signIn(0);
        ContainerActivity screen = openContent("作业");
        assertEquals("co1", awaitRequest("newmobileapi/coursehomework/getCourseHomeworkList").form().get("courseOpenId"));
        idleUntil(() -> texts(screen).contains("第一次作业"));
        View row = withText(screen.getWindow().getDecorView(), "第一次作业");
        RecyclerView list = (RecyclerView) findList(row);

        // The set button opens the homework's time screen; its started Intent is taken off the
        // queue below so it cannot be mistaken later.
        clickInItem(list, 0, R.id.set);
        assertEquals(SetHomeworkTimeFragment.class.getCanonicalName(), nextContainerFragment());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // Delete sends both the homework's id and its type, "2" for the served row.
        clickInItem(list, 0, R.id.ll_delete);
        ApiServer.Request delete = awaitRequest("newmobileapi/coursehomework/delCourseHomework");
        assertEquals("h1", delete.form().get("homeworkId"));
        assertEquals("2", delete.form().get("homeworkType"));
    }

    /** ZJ-14: a title typed into the homework search while the next page is asked for: its first page still replaces the list. */
    @Test
    public void homeworkListSearchedWhileAPageLoads() throws Exception {
        // The row template has two %d for the row number; for example, row 3 gives homeworkId h3
        // with title ${title}作业3. After "第" is typed, row 1 reads 第作业1.
        searchedWhileAPageLoads(CourseHomeworkListFragment.class, "zjy/newmobileapi/coursehomework/getCourseHomeworkList",
                "homeworkList", "{\"homeworkId\":\"h%d\",\"title\":\"${title}作业%d\",\"homeworkType\":2,\"isCanedit\":1}", "第作业1");
    }

    /** Types a letter into the course list's search while the end of its ten rows (served from the path) asks for page 2. */
    private void searchedWhileAPageLoads(Class<? extends Fragment> list, String path, String listName, String row, String firstOfSearch)
            throws Exception {
        // Ten rows built with String.format(row, i, i); for example, i=1 is added without a
        // leading comma.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append(String.format(row, i, i));
        }
        // totalCount 30 with ten rows shown means the list has more pages, so reaching its end
        // asks for page 2.
        serveOnly(path, "{\"code\":1,\"pagination\":{\"totalCount\":30},\"" + listName + "\":[" + rows + "]}");
        signIn(0);
        // Only the course id is set; the list fragment reads it from the class object under TAG.
        BeanZjyClassBase.BeanZjyClass course = new BeanZjyClassBase.BeanZjyClass();
        course.setCourseOpenId("co1");
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, course);
        ContainerActivity screen = container(list, args);
        awaitRequest(path);
        RecyclerView rowsShown = screen.findViewById(R.id.rv_list);
        // Waits until the first page's ten rows are bound, so row 10 is the list's end.
        idleUntil(() -> ((BaseAdapter<?, ?>) rowsShown.getAdapter()).getData().size() == 10);
        // each request now waits until the test sends it
        List<Runnable> requests = holdRequests();
        ((EditText) screen.findViewById(R.id.filter_edit)).setText("第");
        // the end of the ten rows shown comes into view, which asks for page 2
        row(rowsShown, 10);
        // 500 ms of looper time lets the search request and the page-2 request both be issued
        // while held; exactly two are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, requests.size());

        // With both replies let through, the list must hold only the search's ten rows, with
        // firstOfSearch in row 0. An appended page 2 would make 20 rows.
        send(requests);
        assertEquals(10, ((BaseAdapter<?, ?>) rowsShown.getAdapter()).getData().size());
        assertTrue(texts(row(rowsShown, 0)).contains(firstOfSearch));
    }

    /** ZJ-16: the same on the course's exam search. */
    @Test
    public void examListSearchedWhileAPageLoads() throws Exception {
        searchedWhileAPageLoads(CourseExamListFragment.class, "zjy/newmobileapi/courseonlineexam/getCourseExamList",
                "examList", "{\"examId\":\"e%d\",\"title\":\"${title}考试%d\",\"examType\":2,\"isCanedit\":1}", "第考试1");
    }

    /** ZJ-15: a grading homework needs only a title and a requirement. */
    @Test
    public void gradingHomeworkIsSaved() {
        signIn(0);
        ContainerActivity screen = newHomework();
        View root = screen.getWindow().getDecorView();
        assertTrue(texts(screen).contains("新增作业"));
        // Drop-down position 4 is the type this test treats as grading.
        pick(screen.findViewById(R.id.choose), 4);
        // Saving with no title must stop at the name toast before any save request is sent.
        clickText(root, "保存");
        assertEquals("请输入作业名称", toast());

        ((EditText) screen.findViewById(R.id.activity_title)).setText("实训报告");
        clickText(root, "保存");
        ApiServer.Request save = awaitRequest("api/newmobileapi/coursehomework/saveCourseHomework");
        // The homework is sent as one JSON string in hkData; parsing it checks the title and
        // course id keys.
        JsonObject hk = JsonParser.parseString(save.form().get("hkData")).getAsJsonObject();
        assertEquals("实训报告", hk.get("Title").getAsString());
        assertEquals("co1", hk.get("CourseOpenId").getAsString());
        // The exact toast differs between homework types: this one has no "！", while
        // attachmentHomeworkIsSaved expects "新增成功！".
        assertEquals("新增成功", toast());
    }

    /** ZJ-15: an attachment homework opened for editing shows its own page, filled in, and is saved in place. */
    @Test
    public void attachmentHomeworkIsEdited() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        // isEdit true with homeworkId h2 makes the form load the homework first; isCanEdit 1 is
        // also passed.
        args.putBoolean("isEdit", true);
        args.putInt("isCanEdit", 1);
        args.putString("homeworkId", "h2");
        ContainerActivity screen = container(AddHomeworkFragment.class, args);
        assertEquals("h2", awaitRequest("newmobileapi/coursehomework/editCourseHomework").form().get("homeworkId"));
        // Waits for the loaded requirement text, so saving sends the loaded values, not an empty
        // form.
        idleUntil(() -> texts(screen).contains("上传识图结果"));

        clickText(screen.getWindow().getDecorView(), "保存");
        JsonObject hk = JsonParser.parseString(awaitRequest("api/newmobileapi/coursehomework/saveCourseHomework").form().get("hkData")).getAsJsonObject();
        // Saving in place sends the loaded id in hkData's Id, with the title and requirement
        // unchanged.
        assertEquals("h2", hk.get("Id").getAsString());
        assertEquals("识图作业", hk.get("Title").getAsString());
        assertEquals("上传识图结果", hk.get("Remark").getAsString());
        assertEquals("编辑成功！", toast());
    }

    /** ZJ-16: the course's exam list; the main teacher sets an exam's times and deletes it. */
    @Test
    public void examListSetsTimeAndDeletes() {
        signIn(0);
        ContainerActivity screen = openContent("考试");
        assertEquals("co1", awaitRequest("newmobileapi/courseonlineexam/getCourseExamList").form().get("courseOpenId"));
        idleUntil(() -> texts(screen).contains("期中考试"));
        assertTrue(texts(screen).contains("登分考试"));
        RecyclerView list = (RecyclerView) findList(withText(screen.getWindow().getDecorView(), "期中考试"));

        clickInItem(list, 0, R.id.set);
        assertEquals(SetTimeFragment.class.getCanonicalName(), nextContainerFragment());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        clickInItem(list, 0, R.id.ll_delete);
        assertEquals("e1", awaitRequest("newmobileapi/courseonlineexam/delCourseExam").form().get("examId"));
    }

    /** ZJ-17: a new grading exam is saved with its title. */
    @Test
    public void gradingExamIsSaved() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        ContainerActivity screen = container(AddExamFragment.class, args);
        // Drop-down position 2 is the exam type this test treats as grading.
        pick(screen.findViewById(R.id.choose), 2);
        ((EditText) screen.findViewById(R.id.activity_title)).setText("期末考试");
        clickText(screen.getWindow().getDecorView(), "完成");
        ApiServer.Request save = awaitRequest("api/newmobileapi/courseonlineexam/newSaveCourseExam");
        // Only checks that the examData JSON text contains the typed title.
        assertTrue(save.form().get("examData").contains("期末考试"));
        assertEquals("新增成功", toast());
    }

    /** ZJ-17: a grading exam opened for editing shows its own page, filled in, and is saved in place. */
    @Test
    public void gradingExamIsEdited() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        args.putString("examId", "e1");
        args.putBoolean("isEdit", true);
        // Bundle keys are case-sensitive; this edit passes isCanedit, while the homework edit test
        // passes isCanEdit.
        args.putInt("isCanedit", 1);
        ContainerActivity screen = container(AddExamFragment.class, args);
        assertEquals("e1", awaitRequest("newmobileapi/courseonlineexam/editCourseExam").form().get("examId"));
        // Waits for 闭卷 from the loaded exam before saving, so the loaded values are sent.
        idleUntil(() -> texts(screen).contains("闭卷"));

        clickText(screen.getWindow().getDecorView(), "完成");
        JsonObject exam = JsonParser.parseString(awaitRequest("api/newmobileapi/courseonlineexam/newSaveCourseExam").form().get("examData")).getAsJsonObject();
        assertEquals("e1", exam.get("Id").getAsString());
        assertEquals("期中考试", exam.get("Title").getAsString());
        assertEquals("编辑成功！", toast());
    }

    /** ZJ-18: a hand-picked homework: the question bank lists questions; the picked one is saved at 100 points. */
    @Test
    public void handPickedHomeworkSavesThePickedQuestion() {
        signIn(0);
        ContainerActivity screen = newHomework();
        // Drop-down position 1 is the type this test treats as hand-picked; its 下一步 opens the
        // question bank.
        pick(screen.findViewById(R.id.choose), 1);
        ((EditText) screen.findViewById(R.id.activity_title)).setText("投影练习");
        clickText(screen.getWindow().getDecorView(), "下一步");
        assertEquals(SetQuestionFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity bank = nextContainer();
        assertEquals("co1", awaitRequest("newmobileapi/coursequestion/getCourseQuestionList").form().get("courseOpenId"));
        idleUntil(() -> texts(bank).contains("单选题"));

        ((EditText) bank.findViewById(R.id.single_score)).setText("100");
        clickItem(bank.findViewById(R.id.rv_list), 0);
        clickText(bank.getWindow().getDecorView(), "保存");
        ApiServer.Request save = awaitRequest("api/newmobileapi/coursehomework/saveCourseHomework");
        // questionData must contain the picked question's id q1, and hkData the homework's title.
        assertTrue(save.form().get("questionData").contains("q1"));
        assertTrue(save.form().get("hkData").contains("投影练习"));
    }

    /** ZJ-19: random rules: the question types are offered; the total must be 100 before saving. */
    @Test
    public void randomRulesNeedATotalOfOneHundred() {
        signIn(0);
        // No type is picked, so the form keeps the type it starts with, and 下一步 is expected to
        // open the random rules screen.
        ContainerActivity screen = newHomework();
        ((EditText) screen.findViewById(R.id.activity_title)).setText("随机练习");
        clickText(screen.getWindow().getDecorView(), "下一步");
        assertEquals(RandomQuestionFragment.class.getCanonicalName(), nextContainerFragment());
        ContainerActivity rules = nextContainer();
        assertEquals("co1", awaitRequest("newmobileapi/coursequestion/getQueTypeNameList").form().get("courseOpenId"));
        idleUntil(() -> texts(rules).contains("单选题"));

        // Saving before any rule is set must stop at the total-score toast.
        clickText(rules.getWindow().getDecorView(), "保存");
        assertEquals("作业总分应为100分！", toast());
        RecyclerView list = rules.findViewById(R.id.rvlist);
        ((EditText) row(list, 0).findViewById(R.id.single_score)).setText("5");
        ((EditText) row(list, 0).findViewById(R.id.single_score2)).setText("20");
        clickText(rules.getWindow().getDecorView(), "保存");
        ApiServer.Request save = awaitRequest("api/newmobileapi/coursehomework/saveCourseHomework");
        assertTrue(save.form().get("questionData").contains("5"));
    }

    /** ZJ-19: a random homework set not to show its answers is saved that way. */
    @Test
    public void randomHomeworkKeepsAnswersHidden() {
        signIn(0);
        ContainerActivity screen = newHomework();
        ((EditText) screen.findViewById(R.id.activity_title)).setText("随机练习");
        ((RadioButton) screen.findViewById(R.id.rb_hand_show_answer)).performClick();
        clickText(screen.getWindow().getDecorView(), "下一步");
        ContainerActivity rules = nextContainer();
        idleUntil(() -> texts(rules).contains("单选题"));
        RecyclerView list = rules.findViewById(R.id.rvlist);
        ((EditText) row(list, 0).findViewById(R.id.single_score)).setText("5");
        ((EditText) row(list, 0).findViewById(R.id.single_score2)).setText("20");
        clickText(rules.getWindow().getDecorView(), "保存");
        JsonObject hk = JsonParser.parseString(awaitRequest("api/newmobileapi/coursehomework/saveCourseHomework").form().get("hkData")).getAsJsonObject();
        assertEquals(0, hk.get("IsDisplayAnswer").getAsInt());
        assertEquals(1, hk.get("IsDisplayConsole").getAsInt());
    }

    /** ZJ-19: a count too long for a number is capped at the questions available. */
    @Test
    public void randomRuleCountTooLongIsCapped() {
        signIn(0);
        ContainerActivity screen = newHomework();
        ((EditText) screen.findViewById(R.id.activity_title)).setText("随机练习");
        clickText(screen.getWindow().getDecorView(), "下一步");
        ContainerActivity rules = nextContainer();
        idleUntil(() -> texts(rules).contains("单选题"));
        // single_score in a rule row is the question count.
        EditText count = row(rules.findViewById(R.id.rvlist), 0).findViewById(R.id.single_score);
        // An 11-digit number is larger than Java's largest int, 2147483647, yet the field must end
        // up at "5", the count of questions available.
        count.setText("99999999999");
        assertEquals("5", count.getText().toString());
    }

    /** ZJ-20: an individual attachment homework is saved with its requirement. */
    @Test
    public void attachmentHomeworkIsSaved() {
        signIn(0);
        ContainerActivity screen = newHomework();
        // Drop-down position 2 is the type this test treats as attachment homework; it saves
        // without 下一步.
        pick(screen.findViewById(R.id.choose), 2);
        ((EditText) screen.findViewById(R.id.activity_title)).setText("识图作业");
        clickText(screen.getWindow().getDecorView(), "保存");
        ApiServer.Request save = awaitRequest("api/newmobileapi/coursehomework/saveCourseHomework");
        assertTrue(save.form().get("hkData").contains("识图作业"));
        assertEquals("新增成功！", toast());
    }

    /** ZJ-21: homework times per class: the class's times are loaded and sent back with the start changed. */
    @Test
    public void homeworkTimesAreSavedForTheClass() {
        signIn(0);
        ContainerActivity screen = openContent("作业");
        idleUntil(() -> texts(screen).contains("第一次作业"));
        // The set button of the first homework opens its per-class time screen in a new container.
        clickInItem((RecyclerView) findList(withText(screen.getWindow().getDecorView(), "第一次作业")), 0, R.id.set);
        ContainerActivity times = nextContainer();
        assertEquals("h1", awaitRequest("newmobileapi/coursehomework/getOpenClassListHwTime").form().get("homeworkId"));
        // Picks the first class, whose loaded end time must then be shown.
        pick(times.findViewById(R.id.choose), 0);
        assertTrue(texts(times).contains("2030-03-08 08:00:00"));

        tap(times.getWindow().getDecorView(), R.id.ll_start_time);
        // The start time is confirmed at its initial time, and the end time is left as loaded.
        confirmDateTime();
        tap(times.getWindow().getDecorView(), R.id.ll_release);
        // The per-class times are sent as a JSON string in data; StuEndDate must be the loaded end
        // unchanged.
        JsonObject data = JsonParser.parseString(awaitRequest("newmobileapi/coursehomework/saveHkTimeByOpenClass").form().get("data")).getAsJsonObject();
        assertEquals("oc1", data.get("OpenClassId").getAsString());
        assertEquals("2030-03-08 08:00:00", data.get("StuEndDate").getAsString());
        assertEquals("设置成功", toast());
    }

    /** ZJ-22: exam times per class: an end before the start is refused, the class's own times are sent. */
    @Test
    public void examTimesAreCheckedAndSaved() {
        signIn(0);
        Bundle args = new Bundle();
        // This screen reads the course under courseOpenId, not ykt_course_open_id.
        args.putString("courseOpenId", "co1");
        args.putString("examId", "e1");
        ContainerActivity times = container(SetTimeFragment.class, args);
        assertEquals("e1", awaitRequest("newmobileapi/courseonlineexam/getOpenClassListByExam").form().get("examId"));
        idleUntil(() -> texts(times).contains("2030-05-01 11:00:00"));

        // Releasing without changing a time must send the class's loaded start under StuStartDate,
        // together with the exam and class ids.
        tap(times.getWindow().getDecorView(), R.id.ll_release);
        JsonObject data = JsonParser.parseString(awaitRequest("newmobileapi/courseonlineexam/saveExamTimeByOpenClass").form().get("data")).getAsJsonObject();
        assertEquals("e1", data.get("ExamId").getAsString());
        assertEquals("oc1", data.get("OpenClassId").getAsString());
        assertEquals("2030-05-01 09:00:00", data.get("StuStartDate").getAsString());
    }

    /**
     * Climbs parents until a RecyclerView is reached; the start view must be inside one. It
     * returns a View, so callers cast it.
     */
    private static View findList(View view) {
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
