/*
 * Robolectric tests of a class test as the signed-in student takes it: a pushed test answered and
 * submitted, answers kept in LitePal between visits, the score report and wrong-question analysis
 * screens, and a Java serialization round trip of the report bean. The answer screens list a
 * question's options under a header row, so choose and chosen shift every option by one and scroll
 * to the row first so that its view holder exists. TEST is the activity JSON that both the push
 * and the container bundle carry, and its Id, openClassId and CreatorId come back in the checked
 * requests.
 */
package com.rallevel.faceteach.app.student.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.StuFaceTeachActivity;
import com.rallevel.faceteach.app.student.exam.answerexam.AnswerExamFragment;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamItem;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.rallevel.faceteach.app.student.exam.examanalysis.ExamAnalysisFragment;
import com.rallevel.faceteach.app.student.exam.examreport.ExamReportFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.libraryframework.db.FaceteachTestModel;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A class test as the student takes it and reads the report afterwards.
 */
public class StudentTestTest extends FaceTeachTestBase {

    /**
     * Class test test9 of class class1. Its Id is sent as classTestId, and its CreatorId tea1 is
     * the teacher told on submit.
     */
    private static final String TEST = "{\"Id\":\"test9\",\"Title\":\"第三章测验\",\"DataType\":\"测验\",\"State\":2,"
            + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/student_test";
    }

    /**
     * Every test here runs as the student stu001.
     */
    @Before
    public void signInTheStudent() {
        signIn(1);
    }

    /** Taps the option at the data position of the current question. */
    private static void choose(Activity exam, int option) {
        // Header at adapter position 0, so option 1 is row 2. Scrolling first makes the row's view
        // holder exist before it is looked up.
        RecyclerView options = exam.findViewById(R.id.rv_list);
        // the question's header takes the first row
        options.scrollToPosition(option + 1);
        idle();
        tap(options.findViewHolderForAdapterPosition(option + 1).itemView.findViewById(R.id.tv_selection_name));
    }

    /**
     * Reads the option's checkbox with the same one-row offset and scrolling as choose.
     */
    private static boolean chosen(Activity exam, int option) {
        RecyclerView options = exam.findViewById(R.id.rv_list);
        options.scrollToPosition(option + 1);
        idle();
        return ((CheckBox) options.findViewHolderForAdapterPosition(option + 1).itemView.findViewById(R.id.tv_selection)).isChecked();
    }

    /** FT-51: a pushed test is answered question by question and submitted; the teacher is told. */
    @Test
    public void pushedTestIsAnsweredAndSubmitted() throws Exception {
        Bundle extras = new Bundle();
        // Data type 5, with the test JSON as bundle data, makes the push screen start the answer
        // screen, which startedFrom returns.
        extras.putInt("ykt_data_type", 5);
        extras.putString("ykt_bundle_data", TEST);
        StuFaceTeachActivity push = route("/faceteach/StuFaceTeachActivity", extras, StuFaceTeachActivity.class);
        Activity exam = startedFrom(push);

        // Opening the test fetches, or creates, this student's answer record for test9 in class
        // class1.
        Map<String, String> asked = server.last("getAndSaveStuAnswerRecord").form();
        assertEquals("test9", asked.get("classTestId"));
        assertEquals("class1", asked.get("openClassId"));
        String shown = texts(exam);
        assertTrue(shown, shown.contains("[单选题]"));
        assertTrue(shown, shown.contains("栈的特点是？"));
        assertEquals("/2", ((TextView) exam.findViewById(R.id.tv_test_total_question)).getText().toString());

        // On question 1 option 1 is chosen. Next then moves to question 2, which is the last one,
        // so the button reads 提交, and its options are true/false.
        choose(exam, 1);
        assertTrue(chosen(exam, 1));
        tap(exam.findViewById(R.id.tv_test_next));
        assertEquals("2", ((TextView) exam.findViewById(R.id.tv_test_count)).getText().toString());
        assertEquals("提交", ((TextView) exam.findViewById(R.id.tv_test_next)).getText().toString());
        assertTrue(texts(exam).contains("正确"));
        choose(exam, 0);

        later();
        // Submitting asks for confirmation first; nothing is sent until the dialog's confirm
        // button is tapped.
        tap(exam.findViewById(R.id.tv_test_next));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();

        Map<String, String> sent = server.last("newSubmitClassTestStu").form();
        assertEquals("cts1", sent.get("classTestStuId"));
        Map<String, String> answers = new HashMap<>();
        // The data field is a JSON array with one entry per question. An entry without stuAnswer
        // maps to null, so an unanswered question would fail the checks below.
        for (JsonElement answer : JsonParser.parseString(sent.get("data")).getAsJsonArray()) {
            JsonObject one = answer.getAsJsonObject();
            answers.put(one.get("questionId").getAsString(), one.has("stuAnswer") ? one.get("stuAnswer").getAsString() : null);
        }
        // Option 1 of the single-choice question is sent as 1.
        assertEquals("1", answers.get("q1"));
        // the true/false options are 正确 = 1, 错误 = 0
        assertEquals("1", answers.get("q2"));
        assertEquals("tea1", server.last("pushActivityToTea").form().get("creatorId"));
        assertTrue(exam.isFinishing());
        // The phone's saved answers, keyed by student id and classTestStuId (stu001_cts1), are
        // deleted once the test is submitted.
        assertEquals(0, LitePal.where("key = ?", "stu001_cts1").find(FaceteachTestModel.class).size());
    }

    /** FT-51: answers are kept on the phone, so a test left half-done opens with them again. */
    @Test
    public void answersSurviveLeavingTheTest() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, stuActivity(TEST));
        Activity first = container(AnswerExamFragment.class, bundle);
        choose(first, 1);
        // Finishing and idling lets the screen go, but the chosen option stays saved on the phone.
        first.finish();
        idle();

        Activity again = container(AnswerExamFragment.class, bundle);
        // A new screen for the same test shows option 1 chosen again and option 0 not chosen.
        assertTrue(chosen(again, 1));
        assertFalse(chosen(again, 0));
    }

    /** FT-52: the report shows the score and opens the analysis of the wrong questions. */
    @Test
    public void reportShowsTheScoreAndOpensTheAnalysis() {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", "test9");
        bundle.putString("ykt_course_open_id", "course1");
        Activity report = container(ExamReportFragment.class, bundle);

        // The report is built from getStuAnswerList for test9.
        assertEquals("test9", server.last("getStuAnswerList").form().get("classTestId"));
        assertEquals("第三章测验", ((TextView) report.findViewById(R.id.tv_test_title)).getText().toString());
        // The report shows 5.0 of 10.0 points over 2 questions, and the answer sheet lists
        // question 2.
        assertEquals("5.0", ((TextView) report.findViewById(R.id.tv_test_right_score)).getText().toString());
        assertEquals("/10.0分", ((TextView) report.findViewById(R.id.tv_test_total_score)).getText().toString());
        assertEquals("/2题", ((TextView) report.findViewById(R.id.tv_test_total_question)).getText().toString());
        assertTrue(texts(report.findViewById(R.id.rv_test_quest_sheet)).contains("2"));

        tap(report.findViewById(R.id.tv_test_error_analysis));
        // The bundle is read from the peeked intent before nextScreen checks the same start.
        Bundle next = org.robolectric.Shadows.shadowOf(report).peekNextStartedActivity().getBundleExtra(com.seltavex.libraryframework.base.ContainerActivity.BUNDLE);
        assertEquals(ExamAnalysisFragment.class.getCanonicalName(), nextScreen(report));
        // Status 0 asks the analysis screen for the wrong questions only.
        assertEquals(0, next.getInt("ykt_status"));
    }

    /** FT-52: the wrong-question analysis shows only the wrong question, its right answer and why. */
    @Test
    public void analysisShowsTheWrongQuestionWithItsAnswer() {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", "test9");
        bundle.putString("ykt_course_open_id", "course1");
        bundle.putInt("ykt_status", 0);
        Activity analysis = container(ExamAnalysisFragment.class, bundle);

        // With status 0 only one of the two questions is listed, the true/false one scored 0.0.
        assertEquals("/1", ((TextView) analysis.findViewById(R.id.tv_test_total_question)).getText().toString());
        RecyclerView question = analysis.findViewById(R.id.rv_list);
        String shown = texts(question);
        assertTrue(shown, shown.contains("[判断题]"));
        assertTrue(shown, shown.contains("(0.0分)"));
        // the footer with the right answer and the explanation comes after the two options
        question.scrollToPosition(3);
        idle();
        String footer = texts(question.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(footer, footer.contains("正确"));
        assertTrue(footer, footer.contains("队列先进先出，说法正确。"));
    }

    /** A report whose questions carry their options goes through Java serialization whole. */
    @Test
    public void reportWithOptionsSerializes() throws Exception {
        BeanExamReportBase.StuQuestionListBean question = new BeanExamReportBase.StuQuestionListBean();
        // One checked option, so the round trip shows whether nested option lists are written out
        // with their content and checked flag.
        question.setItemList(new ArrayList<>(Collections.singletonList(new BeanExamItem(true, 0, "先进后出"))));
        BeanExamReportBase report = new BeanExamReportBase();
        report.setStuQuestionList(new ArrayList<>(Collections.singletonList(question)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(report);
        // Reading the bytes back must give the option's content and checked flag unchanged.
        BeanExamReportBase read = (BeanExamReportBase) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("先进后出", read.getStuQuestionList().get(0).getItemList().get(0).getContent());
        assertTrue(read.getStuQuestionList().get(0).getItemList().get(0).isChecked());
    }
}
