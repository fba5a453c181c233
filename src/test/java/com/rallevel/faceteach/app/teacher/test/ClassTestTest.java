/*
 * Tests the teacher's class-test flow screen by screen: picking questions from the course bank,
 * scoring them, saving and starting the test, following submissions, and reading the results. Each
 * test opens one fragment in a container with the lesson arguments and checks the requests it
 * sends, the text it shows, and the screen it opens next. The picked questions live in the static
 * GlobalQuestionsRecord, which the bank, picked-list and test-form screens all read. The @Before
 * method therefore empties that record, and pickBothQuestions fills it for tests that start past
 * the picker.
 */
package com.rallevel.faceteach.app.teacher.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.create.CreateTestFragment;
import com.rallevel.faceteach.app.teacher.test.result.TestResultFragment;
import com.rallevel.faceteach.app.teacher.test.result.detail.StuTestDetailsFragment;
import com.rallevel.faceteach.app.teacher.test.select.SelectSubjectFragment;
import com.rallevel.faceteach.app.teacher.test.select.question.SelectQuestionFragment;
import com.rallevel.faceteach.app.teacher.test.testing.TestingFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;

/**
 * A class test built from the course's question bank.
 */
public class ClassTestTest extends FaceTeachTestBase {

    /**
     * Names the fixture directory for this class; the bank JSON read in pickBothQuestions sits
     * under the same directory.
     */
    @Override
    protected String fixtures() {
        return "faceteach/class_test";
    }

    /**
     * signIn(0) signs in as the teacher, whose userId the close-test request carries later.
     */
    @Before
    public void signInTheTeacher() throws Exception {
        signIn(0);
        // GlobalQuestionsRecord is static and outlives a single test, so picks and scores left by
        // one test would otherwise show up in the next. Both the selection and the current list
        // are reset.
        GlobalQuestionsRecord.clearSelectedQuestion();
        GlobalQuestionsRecord.setCurrentQuestionList(new java.util.ArrayList<>());
    }

    /**
     * Every screen here reads the lesson from the BeanZjyFaceTeach parcelable under its TAG;
     * testArgs builds on this bundle.
     */
    private Bundle lessonArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        return bundle;
    }

    /** The bank's two questions picked, as the picker leaves them. */
    private void pickBothQuestions() throws Exception {
        // Reads the same getCourseFixedQuestionList fixture that the bank screen loads, so the
        // picks match what the picker would have offered.
        SubjectQuestionBean bank = new com.google.gson.Gson().fromJson(new String(java.nio.file.Files.readAllBytes(
                new java.io.File(getClass().getResource("/faceteach/class_test/zjy/newmobileapi/faceTeach/getCourseFixedQuestionList.json").toURI()).toPath()),
                java.nio.charset.StandardCharsets.UTF_8), SubjectQuestionBean.class);
        // The raw bank list goes through FormatQuestionListUtils first, so the record holds
        // QuestionDetailBean entries in the form the picker stores. Each question is toggled
        // exactly once onto the record the @Before method emptied, which leaves both picked.
        for (com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean question : FormatQuestionListUtils.getFormatQuestionList(bank.getQuestionList())) {
            GlobalQuestionsRecord.toggleQuestion(question);
        }
    }

    /** FT-45: the bank's questions are listed; ticking one counts it and the count opens the picked list. */
    @Test
    public void bankQuestionIsPickedAndThePickReviewed() {
        // Opening the bank screen requests both the question list and the knowledge list for the
        // lesson's course; both requests are checked before any tap.
        Activity bank = container(SelectSubjectFragment.class, lessonArgs());

        assertEquals("course1", server.last("getCourseFixedQuestionList").form().get("courseOpenId"));
        assertEquals("course1", server.last("getKnowledgeList").form().get("courseOpenId"));
        RecyclerView questions = bank.findViewById(R.id.rv_list);
        assertTrue(texts(questions).contains("栈的特点是？"));
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the
        // first row always is. Tapping it picks that question, so the shared count goes from 0 to
        // 1.
        tap(questions.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(1, GlobalQuestionsRecord.getQuestionCount());

        assertTrue(texts(bank.findViewById(R.id.ll_choose_subject_count)).contains("已选题目"));
        // The count bar is both the label and the way into the picked list.
        tap(bank.findViewById(R.id.ll_choose_subject_count));
        assertEquals(SelectQuestionFragment.class.getCanonicalName(), nextScreen(bank));
    }

    /** FT-46: picked questions get their scores, one at a time or in a batch, then go to the test form. */
    @Test
    public void pickedQuestionsAreScored() throws Exception {
        // Starts on the picked-list screen, so the picks must already be in the static record
        // before the container opens.
        pickBothQuestions();
        Activity picked = container(SelectQuestionFragment.class, lessonArgs());

        RecyclerView questions = picked.findViewById(R.id.rv_list);
        View first = questions.findViewHolderForAdapterPosition(0).itemView;
        // The first question arrives with 5 points. One tap on + makes it 6.0 in the shared
        // record, not only on screen.
        assertEquals("5分", ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
        ImageView plus = first.findViewById(R.id.img_add_score);
        // Checks that the + image really has a drawable of non-zero width, because an empty image
        // view would still accept the tap.
        assertTrue("the + button shows nothing", plus.getDrawable() != null && plus.getDrawable().getIntrinsicWidth() > 0);
        tap(plus);
        assertEquals(6.0, GlobalQuestionsRecord.getQuestionList().get(0).getScore(), 0);

        // The second row may be off screen. Scrolling and then idling lets it be laid out before
        // its view holder is looked up.
        questions.scrollToPosition(1);
        idle();
        // Tapping the second row marks it for the batch action, and the batch then applies to it.
        tap(questions.findViewHolderForAdapterPosition(1).itemView);
        tap(picked.findViewById(R.id.tv_batch_score));
        SweetAlertDialog batch = (SweetAlertDialog) dialog();
        // The batch dialog takes the score as text. Entering 10 and confirming sets the second
        // question to 10.0.
        batch.getEditText().setText("10");
        batch.getConfirmButton().performClick();
        idle();
        assertEquals(10.0, GlobalQuestionsRecord.getQuestionList().get(1).getScore(), 0);

        tap(picked.findViewById(R.id.tv_selected_confirm));
        assertEquals(CreateTestFragment.class.getCanonicalName(), nextScreen(picked));
    }

    /** FT-47: the test is saved with its questions and started; the class is notified. */
    @Test
    public void testIsSavedAndStarted() throws Exception {
        pickBothQuestions();
        Activity form = container(CreateTestFragment.class, lessonArgs());

        // The form counts the two questions that pickBothQuestions put into the record.
        assertEquals("2", ((TextView) form.findViewById(R.id.test_count)).getText().toString());
        ((EditText) form.findViewById(R.id.et_test_title)).setText("第三章测验");
        assertTrue(texts(form.findViewById(R.id.ll_release)).contains("发布"));
        // The release button saves and starts in one step, which is why the state sent below is 2.
        tap(form.findViewById(R.id.ll_release));

        // The addClassTest form carries the test itself as JSON in its data field and the
        // questions as a separate JSON array in questionData.
        JsonObject test = sentJson("addClassTest", "data");
        assertEquals("第三章测验", test.get("Title").getAsString());
        assertEquals(2, test.get("state").getAsInt());
        JsonArray questions = JsonParser.parseString(server.last("addClassTest").form().get("questionData")).getAsJsonArray();
        assertEquals("q1", questions.get(0).getAsJsonObject().get("questionId").getAsString());
        // The first question keeps the 5 points it arrived with, because no score was changed in
        // this test.
        assertEquals(5, questions.get(0).getAsJsonObject().get("Score").getAsInt());
        // After saving, the class is notified with a push whose payload names the new test id
        // test9.
        assertTrue(server.last("PushMessageToFach").form().get("dataJson").contains("test9"));

        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        // Idling after the dialog's confirm lets the switch to the running screen happen before
        // nextScreen is read.
        idle();
        assertEquals(TestingFragment.class.getCanonicalName(), nextScreen(form));
    }

    /**
     * Adds the saved test to the lesson arguments for the running and results screens, along with
     * a class size of 30.
     */
    private Bundle testArgs() {
        Bundle bundle = lessonArgs();
        // The test info is built by Gson from JSON, setting only its id, title and state.
        BeanTestInfo test = new com.google.gson.Gson().fromJson("{\"classTestId\":\"test9\",\"title\":\"第三章测验\",\"state\":2}", BeanTestInfo.class);
        bundle.putSerializable(BeanTestInfo.TAG, test);
        // The same object goes in under both BeanTestInfo.TAG and the literal "BeanTestInfo" key,
        // so a screen reading either key finds it.
        bundle.putSerializable("BeanTestInfo", test);
        bundle.putInt("openClassStuCount", 30);
        return bundle;
    }

    /** FT-48: the running test counts who has submitted, and ends on confirmation. */
    @Test
    public void runningTestCountsSubmissionsAndEnds() {
        Activity running = container(TestingFragment.class, testArgs());
        // tick(1) comes before the checks, because the submission-list request and the counts are
        // asserted only after that time has passed.
        tick(1);

        assertEquals("test9", server.last("getClassTestStuList").form().get("classTestId"));
        // The submitted count and the total are read from separate views and checked as the exact
        // strings shown.
        assertEquals("2", ((TextView) running.findViewById(R.id.activity_tested_student)).getText().toString());
        assertEquals("3", ((TextView) running.findViewById(R.id.activity_testing_total)).getText().toString());

        tap(running.findViewById(R.id.activity_test_end));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        // Idling after the confirm lets the close request and the screen switch finish before they
        // are asserted.
        idle();
        // The close request carries the signed-in teacher's id.
        assertEquals("tea001", server.last("CloseClassTest").form().get("userId"));
        assertEquals(TestResultFragment.class.getCanonicalName(), nextScreen(running));
    }

    /** FT-49: the results count who took part, list the scores, and open a student's answers. */
    @Test
    public void resultsListScoresAndOpenAStudentsAnswers() {
        Activity results = container(TestResultFragment.class, testArgs());

        // Two students took part and one did not, each count shown in its own view.
        assertEquals("2", ((TextView) results.findViewById(R.id.tv_reply_count)).getText().toString());
        assertEquals("1", ((TextView) results.findViewById(R.id.tv_no_reply_count)).getText().toString());
        String controls = texts(results);
        // The control bar shows the participation filter and the student-number sort in ascending
        // order.
        assertTrue(controls, controls.contains("已参与") && controls.contains("学号 ↑"));
        RecyclerView students = results.findViewById(R.id.rv_list);
        String shown = texts(students);
        assertTrue(shown, shown.contains("张三"));
        // Each student row shows the time taken in seconds next to the name.
        assertTrue(shown.contains("95秒"));
        tap(students.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(StuTestDetailsFragment.class.getCanonicalName(), nextScreen(results));
    }
}
