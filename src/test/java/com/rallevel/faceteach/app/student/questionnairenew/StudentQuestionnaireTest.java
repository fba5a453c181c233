/*
 * Checks the student questionnaire two ways: opened from a push as the app opens it, and as one
 * question page hosted alone. The push test routes StuFaceTeachActivity with a data type and the
 * questionnaire JSON, then takes the activity that route started. It answers page one with one
 * option and page two with two, and checks that each tap saves its answer at once. Only on the
 * last page does next ask to submit; confirming sends the whole questionnaire and closes the
 * screen. The second test shows that multiple-choice answers come from the options' SortOrder
 * values, not their row positions.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.StuFaceTeachActivity;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;

import org.junit.Test;

/**
 * FT-44: the student answers a pushed questionnaire, one question a page, and submits it.
 */
public class StudentQuestionnaireTest extends FaceTeachTestBase {

    /**
     * Questionnaire carried by the push. Its Id qn1 is what the data request must ask for, and its
     * openClassId class1 returns as OpenClassId on submit.
     */
    private static final String QUESTIONNAIRE = "{\"Id\":\"qn1\",\"Title\":\"课堂满意度\",\"DataType\":\"问卷调查\",\"State\":2,"
            + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/questionnaire";
    }

    /** The options list of the page on show. */
    private static RecyclerView options(Activity questionnaire) {
        ViewPager pages = questionnaire.findViewById(R.id.view_pager);
        androidx.fragment.app.FragmentPagerAdapter adapter = (androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter();
        // The page on show is found by the pager's current index. getView must not be null here,
        // so the page has to be created and attached before this is called.
        return adapter.getItem(pages.getCurrentItem()).getView().findViewById(R.id.rv_test_stu);
    }

    @Test
    public void pushedQuestionnaireIsAnsweredAndSubmitted() throws Exception {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putInt("ykt_data_type", 7);
        extras.putString("ykt_bundle_data", QUESTIONNAIRE);
        // The route opens the push target; the questionnaire itself is the activity that target
        // starts, fetched next through startedFrom.
        StuFaceTeachActivity push = route("/faceteach/StuFaceTeachActivity", extras, StuFaceTeachActivity.class);
        Activity questionnaire = startedFrom(push);

        assertEquals("qn1", server.last("getQuestionnaireData").form().get("questionnaireId"));
        assertEquals("课堂满意度", ((TextView) questionnaire.findViewById(R.id.tv_questionnaire_title)).getText().toString());
        // The total reads /2, so the questionnaire has two questions, which is why the second tap
        // on next leads to submitting.
        assertEquals("/2", ((TextView) questionnaire.findViewById(R.id.tv_questionnaire_total_question)).getText().toString());
        assertTrue(texts(questionnaire).contains("节奏合适吗？"));

        // A single tap saves at once, with no submit step. Row 1 is sent as Answer 1, and the ids
        // qq1 and qs1 come from the fetched questionnaire, not from the test.
        tap(row(options(questionnaire), 1));
        JsonObject answer = sentJson("saveStuQuestionAnswer", "data");
        assertEquals("qq1", answer.get("QuestionnaireQuesId").getAsString());
        assertEquals("qs1", answer.get("QuestionnaireStuId").getAsString());
        assertEquals("stu001", answer.get("UserId").getAsString());
        assertEquals("1", answer.get("Answer").getAsString());

        tap(questionnaire.findViewById(R.id.tv_test_next));
        // The counter shows 2 once next has moved to the second page.
        assertEquals("2", ((TextView) questionnaire.findViewById(R.id.tv_test_count)).getText().toString());
        RecyclerView second = options(questionnaire);
        // Taps on a multiple-choice page build up: after rows 0 and 2 are tapped, the latest save
        // holds both, as 0,2.
        tap(row(second, 0));
        tap(row(second, 2));
        answer = sentJson("saveStuQuestionAnswer", "data");
        assertEquals("qq2", answer.get("QuestionnaireQuesId").getAsString());
        assertEquals("0,2", answer.get("Answer").getAsString());

        later();
        tap(questionnaire.findViewById(R.id.tv_test_next));
        // On the last page next opens a confirmation instead of moving on. The content text is
        // checked to make sure this is the submit dialog.
        SweetAlertDialog confirm = (SweetAlertDialog) dialog();
        assertEquals("您正在提交问卷，确认还是取消？", confirm.getContentText().toString());
        confirm.getConfirmButton().performClick();
        // The submit request and the finish are checked only after idle(), which lets the effects
        // of the confirm click run.
        idle();
        JsonObject sent = sentJson("saveStuQuestionnaire", "data");
        assertEquals("qs1", sent.get("Id").getAsString());
        assertEquals("qn1", sent.get("QuestionnaireId").getAsString());
        assertEquals("class1", sent.get("OpenClassId").getAsString());
        assertTrue(questionnaire.isFinishing());
    }

    /** FT-44: a multiple choice answer names the options' sort orders, also when an option between them was deleted. */
    @Test
    public void multipleChoiceAnswerNamesTheSortOrders() {
        signIn(1);
        // The options have SortOrder 0 and 2 with nothing at 1, as after an option between them
        // was deleted.
        QuestionnaireBean.QuestionListBean question = new Gson().fromJson("{\"Id\":\"qq2\",\"StuQuestionId\":\"sq2\",\"Title\":\"喜欢哪些环节？\","
                + "\"QuestionType\":2,\"DataJson\":[{\"Content\":\"提问\",\"SortOrder\":0},{\"Content\":\"讨论\",\"SortOrder\":2}]}",
                QuestionnaireBean.QuestionListBean.class);
        // The page is built by newInstance with question number 1, the student record qs1, the
        // lesson and the class, and only its arguments are handed to the container.
        Activity page = container(QuestionnaireFragment.class, QuestionnaireFragment.newInstance(1, question, "qs1", "lesson1", "class1").getArguments());

        // Row 1 is the second option. Its SortOrder is 2, and 2 is what must be sent, not its
        // position 1.
        tap(row(page.findViewById(R.id.rv_test_stu), 1));
        assertEquals("2", sentJson("saveStuQuestionAnswer", "data").get("Answer").getAsString());
    }
}
