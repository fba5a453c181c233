/*
 * Opens each ICVE study screen directly, with the arguments a course's list would pass. A screen
 * comes up either as a fragment in ContainerActivity or as an activity built from an intent. Every
 * test signs in and waits for the screen's opening request before reading any view. On web-backed
 * screens a test checks that the loaded page defines given functions and calls the page's stu
 * object. It then reads the request that call produces. choose picks an option in the question
 * list, and intent builds an intent carrying one string extra.
 */
package com.rallevel.app_icve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo.IcveTopicInfoFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.DoIcveExamActivity;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam.IcvePreviewExamActivity;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomework;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework.DoHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview.IcvePreviewHomeworkActivity;
import com.rallevel.app_icve.app.maindetail.exam.doing.IcveTestFragment;
import com.rallevel.app_icve.app.maindetail.exam.preview.PreviewIcveFragment;
import com.rallevel.app_mooc.CourseTestSupport;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

/** Studying an ICVE course: chapter tests, topics, homework and exams, opened as the course's lists open them. */
public class IcveStudyTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_icve";
    }

    /**
     * question is the row in rv_list and option the child index inside that row's ll_options, so
     * choose(screen, 1, 2) taps the third option of the second question.
     */
    private static void choose(View screen, int question, int option) {
        ViewGroup options = row(screen, R.id.rv_list, question).findViewById(R.id.ll_options);
        tap(options.getChildAt(option));
    }

    private static Intent intent(Class<?> screen, String key, String value) {
        // The application context is used because no activity exists yet when the intent is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(key, value);
        return intent;
    }

    /** IC-09: a chapter test: every question answered, submitted, then reviewed (all or the wrong ones). */
    @Test
    public void takeAndReviewAChapterTest() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("ykt_cell_id", "cell1");
        args.putString("ykt_cell_name", "第一节测验");
        args.putString("ykt_status", "0");
        View screen = content(container(IcveTestFragment.class, args));
        // The cell id given in the arguments is the one the test questions are fetched for.
        assertEquals("cell1", awaitRequest("icve/tiku/getTest").form().get("cellId"));
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("1. [判断题]Java是编译型语言吗"));
        choose(screen, 0, 1);
        // With question two still unanswered, this submit is expected to be refused with the toast
        // checked next.
        tap(screen, R.id.tv_submit);
        assertEquals("还有题目未作答", toast());
        choose(screen, 1, 0);
        // Question two keeps both options, so it takes more than one answer.
        choose(screen, 1, 2);

        tap(screen, R.id.tv_submit);

        // Answers go out as one JSON array in question order, each as option indexes. tq1 with
        // option 1 gives "1", and tq2 with options 0 and 2 gives "0,2".
        assertEquals("[{\"questionId\":\"tq1\",\"answer\":\"1\"},{\"questionId\":\"tq2\",\"answer\":\"0,2\"}]",
                awaitRequest("icve/tiku/saveQuzi").form().get("value"));
        // Submitting opens the review fragment, which is fetched here through IcveHomeTest.opened.
        View review = content(IcveHomeTest.opened(PreviewIcveFragment.class));
        awaitRequest("icve/tiku/getCorrect");
        String texts = texts(review);
        assertTrue(texts, texts.contains("得分：50") && texts.contains("我的答案：B") && texts.contains("正确答案：A"));
        assertTrue(texts, texts.contains("解析：先编译成字节码"));
        // The review's button sends errorAalysis for the same cell, cell1, as its follow-up
        // request.
        tap(review, R.id.tv_submit);
        assertEquals("cell1", awaitRequest("icve/tiku/errorAalysis").form().get("cellId"));
    }

    /** IC-10: a topic: liked, then answered. */
    @Test
    public void likeAndAnswerATopic() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("ykt_cell_id", "cell2");
        View screen = content(container(IcveTopicInfoFragment.class, args));
        // Only a cell id is passed in, so the topic id tp1 used by the later requests comes from
        // this topicInfo answer.
        assertEquals("cell2", awaitRequest("icve/tiku/topicInfo").form().get("cellId"));
        assertTrue(texts(screen).contains("学习Java的心得"));
        assertTrue(texts(screen).contains("点赞 3"));
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("同意"));

        tap(screen, R.id.tv_praise);
        assertEquals("tp1", awaitRequest("icve/tiku/praise").form().get("topicId"));
        // Praising turns the label from 点赞 3 to 已赞 4, one more than the count shown before.
        assertTrue(texts(screen).contains("已赞 4"));

        type(screen, R.id.et_content, "说得好");
        tap(screen, R.id.tv_send);
        ApiServer.Request reply = awaitRequest("icve/tiku/saveReply");
        assertEquals("说得好", reply.form().get("value"));
        assertEquals("tp1", reply.form().get("topicId"));
        // A reply carries the typed text as value, the topic id from topicInfo, and a type of 1.
        assertEquals("1", reply.form().get("type"));
    }

    /** IC-12: a question homework: its page reads the homework, and each answer is saved. */
    @Test
    public void answerAQuestionHomework() throws Exception {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("assignmentId", "a1");
        args.putString("title", "第一次作业");
        View screen = content(container(DoHomeworkFragment.class, args));
        assertEquals("a1", awaitRequest("icve/assignment/getAssignmentPreview").form().get("assignmentId"));
        WebView page = webView(screen);
        // These are the page functions the answering page must define for the activity to drive
        // it.
        assertPageDefines(page, "lastQues", "nextQues", "autoSubmitQues", "movePage");
        // The homework info handed to the page contains the question id hq1, which the next call
        // answers.
        assertTrue(((String) callPage(page, "stu", "getHomeworkInfo")).contains("hq1"));

        // The third argument is not checked here; in takeAnExam the same position comes back as
        // the questionType field.
        callPage(page, "stu", "submitQuestion", "hq1", "A", 0);

        ApiServer.Request answer = awaitRequest("icve/assignment/saveQuestionAnswer");
        assertEquals("hq1", answer.form().get("questionId"));
        assertEquals("A", answer.form().get("answer"));
    }

    /** IC-13: an attachment homework handed in after confirming. */
    @Test
    public void handInAnAttachmentHomework() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("assignmentId", "a1");
        View screen = content(container(AnnexHomeworkFragment.class, args));
        awaitRequest("icve/assignment/getAssignmentPreview");
        assertTrue(texts(screen).contains("总分：100"));
        assertTrue(texts(screen).contains("完成课后习题"));
        type(screen, R.id.et_answer, "习题已完成");

        tap(screen, R.id.tv_submit);
        // Submitting raises a confirmation dialog, and only tapping 确定 in it sends the save.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        ApiServer.Request save = awaitRequest("icve/assignment/saveAssignmentInfo");
        assertEquals("a1", save.form().get("assignmentId"));
        assertEquals("1", save.form().get("status"));
        assertEquals("习题已完成", save.form().get("studentAnswer"));
        // No documents were attached, so studentDocs goes out as an empty JSON array and status as
        // "1".
        assertEquals("[]", save.form().get("studentDocs"));
    }

    /** An attachment homework whose answer carries no document lists still shows. */
    @Test
    public void attachmentHomeworkWithoutDocuments() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("assignmentId", "a1");
        ContainerActivity activity = container(AnnexHomeworkFragment.class, args);
        awaitRequest("icve/assignment/getAssignmentPreview");

        ((AnnexHomeworkFragment) fragmentOf(activity)).getAssignmentPreviewSuccess(new Gson().fromJson(
                "{\"code\":1,\"data\":{\"assignmentId\":\"a2\",\"assignmentTitle\":\"第二次作业\",\"totalScore\":50}}",
                AnnexHomework.class));

        assertTrue(texts(content(activity)).contains("总分：50"));
    }

    /** IC-14: a handed-in question homework shown read-only in its preview page. */
    @Test
    public void readAHandedInHomework() throws Exception {
        signIn(1);
        Intent intent = intent(IcvePreviewHomeworkActivity.class, "assignmentId", "a1");
        intent.putExtra("title", "第一次作业");
        // setup takes the activity through create, start and resume, so its opening request is
        // sent before the wait below.
        IcvePreviewHomeworkActivity activity = Robolectric.buildActivity(IcvePreviewHomeworkActivity.class, intent).setup().get();
        assertEquals("a1", awaitRequest("icve/assignment/getAssignmentPreview").form().get("assignmentId"));
        assertTrue(texts(activity).contains("第一次作业"));
        WebView page = webView(content(activity));
        assertEquals("file:///android_asset/html/icve_web_homework_preview.html", shadowOf(page).getLastLoadedUrl());
        // The read-only page defines only the two navigation functions, not the answer-submitting
        // ones.
        assertPageDefines(page, "lastQues", "nextQues");
        assertTrue(((String) callPage(page, "stu", "getHomeworkInfo")).contains("hq1"));
        // The submit button is hidden, so a handed-in homework cannot be sent again.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_submit_exam).getVisibility());
    }

    /** IC-16: an exam: answers saved one by one, then handed in after confirming. */
    @Test
    public void takeAnExam() throws Throwable {
        signIn(1);
        DoIcveExamActivity activity = Robolectric.buildActivity(DoIcveExamActivity.class,
                intent(DoIcveExamActivity.class, "examId", "e1")).setup().get();
        assertEquals("e1", awaitRequest("icve/exam/getExamPreview").form().get("examId"));
        WebView page = webView(content(activity));
        // The exam page defines the most functions of any page here, including submitAllQues and
        // addStuAnswer.
        assertPageDefines(page, "lastQues", "nextQues", "submitAllQues", "autoSubmitQues", "addStuAnswer", "movePage");
        callPage(page, "stu", "submitQuestion", "eq1", "A", 1);
        ApiServer.Request answer = awaitRequest("icve/exam/saveQuestionAnswer");
        assertEquals("eq1", answer.form().get("questionId"));
        // The third argument passed to submitQuestion, 1, is sent as questionType.
        assertEquals("1", answer.form().get("questionType"));

        // The page's bridge call comes on a thread of its own; 0 first asks about unanswered questions.
        callFromPage(page, "isSubmit", 0);
        // Two dialogs come up one after the other, and each must be confirmed before the exam is
        // handed in.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        assertEquals("e1", awaitRequest("icve/exam/saveExamInfo").form().get("examId"));
        assertEquals("交卷成功", toast());
        // After a successful hand-in the activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    /** IC-17: a marked exam shown read-only. */
    @Test
    public void reviewAMarkedExam() {
        signIn(1);
        IcvePreviewExamActivity activity = Robolectric.buildActivity(IcvePreviewExamActivity.class,
                intent(IcvePreviewExamActivity.class, "examId", "e1")).setup().get();
        assertEquals("e1", awaitRequest("icve/exam/getExamPreview").form().get("examId"));
        assertTrue(texts(activity).contains("期末考试"));
        // The bottom bar stays visible while the submit button in it is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_submit_exam).getVisibility());
        WebView page = webView(content(activity));
        assertEquals("file:///android_asset/html/icve_web_exam_preview.html", shadowOf(page).getLastLoadedUrl());
        // Like the homework preview, the exam preview page defines only lastQues and nextQues.
        assertPageDefines(page, "lastQues", "nextQues");
    }
}
