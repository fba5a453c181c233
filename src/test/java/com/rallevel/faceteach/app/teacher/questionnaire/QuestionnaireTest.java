/*
 * Checks the teacher's questionnaire screens against a fixture server: writing a questionnaire and
 * its questions, releasing or discarding it, and reading its statistics. Writing starts from
 * CreateQuestionnaireActivity, built directly with the lesson. Single screens are hosted by
 * container, each with a Bundle of the arguments that fragment reads. Instead of saving through
 * the question form, tests post its refresh event with firstQuestionSaved, so the questionnaire
 * screen loads qn1. Each test ends by reading what was sent, either the form of the last request
 * or the JSON in its "data" field.
 */
package com.rallevel.faceteach.app.teacher.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaire;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaireStatistics;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanSelection;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.rallevel.faceteach.app.teacher.questionnaire.create.CreateQuestionnaireActivity;
import com.rallevel.faceteach.app.teacher.questionnaire.create.detail.CreateQuestionnaireDetailFragment;
import com.rallevel.faceteach.app.teacher.questionnaire.preview.PreviewQuestionnaireFragment;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.QuestionnaireStatisticsFragment;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStatisticsBean;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.detail.QuestionnaireStatisticsDetailFragment;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.QuestionnaireMainStuListFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * FT-39 to FT-43: the teacher's questionnaire: writing it, its questions, its statistics.
 */
public class QuestionnaireTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/questionnaire";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * Builds and fully sets up the activity with lesson(), type 2 and classState as the string
     * "2". It then idles so that work queued during setup has run before the test reads the
     * screen.
     */
    private static CreateQuestionnaireActivity newQuestionnaire() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQuestionnaireActivity.class);
        intent.putExtra(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        intent.putExtra("type", 2);
        intent.putExtra("classState", "2");
        CreateQuestionnaireActivity activity = Robolectric.buildActivity(CreateQuestionnaireActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** What the question form tells the questionnaire screen once its first question is saved. */
    private static void firstQuestionSaved() {
        // Only the questionnaire id is set. The receiving screen uses it to ask
        // getQuestionnaireData for qn1, as the first test checks.
        QuestionnaireBean.QuestionListBean question = new QuestionnaireBean.QuestionListBean();
        question.setQuestionnaireId("qn1");
        MessageEvent event = new MessageEvent();
        event.setKey("refresh_questionnaire_list");
        event.setObj(question);
        EventBus.getDefault().post(event);
        idle();
    }

    /**
     * SUBJECT_TYPE picks the question kind: 1 is single choice and 3 is true/false in the tests
     * below. classState goes here as the int 2 but as the string "2" in newQuestionnaire, so a
     * change to either means checking how its screen reads it.
     */
    private static Bundle questionArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("SUBJECT_TYPE", type);
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putInt("classState", 2);
        return bundle;
    }

    private static void option(Activity form, int position, String text) {
        RecyclerView options = form.findViewById(R.id.rv_custom_list);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The row is
        // therefore scrolled into view and the layout is run before its text field is looked up.
        options.scrollToPosition(position);
        idle();
        ((EditText) options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_item_content)).setText(text);
    }

    /** FT-39: a new questionnaire gets a question, is previewed and released to the class. */
    @Test
    public void questionnaireIsWrittenPreviewedAndReleased() {
        CreateQuestionnaireActivity create = newQuestionnaire();
        // A new questionnaire starts with a generated title ending in "的问卷调查". Preview is refused
        // with a toast while there are no questions.
        assertTrue(((EditText) create.findViewById(R.id.et_title)).getText().toString().endsWith("的问卷调查"));
        tap(withText(create.getWindow().getDecorView(), "预览"));
        assertEquals("您还没有添加题目无法预览", ShadowToast.getTextOfLatestToast());

        // The add button offers the question kinds in a popup, and choosing 单选 opens the question
        // form as a new screen.
        tap(create.findViewById(R.id.btn_add_question));
        tap(withText(popup().getContentView(), "单选"));
        assertEquals(CreateQuestionnaireDetailFragment.class.getCanonicalName(), nextScreen(create));

        firstQuestionSaved();
        assertEquals("qn1", server.last("getQuestionnaireData").form().get("questionnaireId"));
        // The reload after the event must show the fixture's question text in the summary.
        assertTrue(texts(create.findViewById(R.id.questionnaire_summary)).contains("节奏合适吗？"));

        later();
        tap(withText(create.getWindow().getDecorView(), "预览"));
        assertEquals(PreviewQuestionnaireFragment.class.getCanonicalName(), nextScreen(create));

        ((EditText) create.findViewById(R.id.et_title)).setText("课堂满意度");
        later();
        assertTrue(texts(create.findViewById(R.id.ll_release)).contains("发布"));
        // Release sends the questionnaire as qn1 with State 2, pushes a message whose dataJson
        // names qn1, and finishes the activity.
        tap(create.findViewById(R.id.ll_release));
        JsonObject sent = sentJson("addQuestionnaire", "data");
        assertEquals("qn1", sent.get("Id").getAsString());
        assertEquals("课堂满意度", sent.get("Title").getAsString());
        assertEquals(2, sent.get("State").getAsInt());
        assertTrue(server.last("PushMessageToFach").form().get("dataJson").contains("qn1"));
        assertTrue(create.isFinishing());
    }

    /** FT-39: leaving a new questionnaire without saving discards it. */
    @Test
    public void unsavedQuestionnaireIsDiscardedOnLeaving() {
        CreateQuestionnaireActivity create = newQuestionnaire();
        firstQuestionSaved();

        // Leaving with a saved question asks first. The cancel button, not the confirm button, is
        // the one that deletes qn1 from lesson1 and closes the screen.
        create.onBackPressed();
        idle();
        ((SweetAlertDialog) dialog()).getCancelButton().performClick();
        idle();
        Map<String, String> sent = server.last("delQuestionnaire").form();
        assertEquals("qn1", sent.get("Id"));
        assertEquals("lesson1", sent.get("activityId"));
        assertTrue(create.isFinishing());
    }

    /** FT-40: a single-choice question is written with its options and saved. */
    @Test
    public void singleChoiceQuestionIsSaved() {
        Activity form = container(CreateQuestionnaireDetailFragment.class, questionArgs(1));
        String types = texts(form);
        assertTrue(types, types.contains("单选") && types.contains("多选"));
        tap(form.findViewById(R.id.tv_save));
        assertEquals("请输入题目的标题", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_subject_title)).setText("节奏合适吗？");
        // Options are filled in rows 0 and 1. DataJson then holds both texts as one JSON string
        // nested inside the question JSON.
        option(form, 0, "合适");
        option(form, 1, "太快");
        later();
        tap(form.findViewById(R.id.tv_save));

        Map<String, String> sent = server.last("addQuestionnaireQuestion").form();
        assertEquals("2", sent.get("classState"));
        assertEquals("tea001", sent.get("teaId"));
        JsonObject question = sentJson("addQuestionnaireQuestion", "data");
        // QuestionType echoes the SUBJECT_TYPE of 1 given in questionArgs.
        assertEquals(1, question.get("QuestionType").getAsInt());
        assertEquals("节奏合适吗？", question.get("Title").getAsString());
        assertEquals("lesson1", question.get("ActivityId").getAsString());
        String options = question.get("DataJson").getAsString();
        assertTrue(options, options.contains("合适") && options.contains("太快"));
        assertTrue(form.isFinishing());
    }

    /** FT-40: a true/false question offers its two fixed pairs of answers. */
    @Test
    public void trueFalseQuestionTakesTheChosenPair() {
        Activity form = container(CreateQuestionnaireDetailFragment.class, questionArgs(3));
        // For SUBJECT_TYPE 3 the form offers fixed answer pairs. button_right carries the 正确/错误
        // pair, and tapping it puts 正确 into DataJson.
        assertEquals("正确/错误", ((TextView) form.findViewById(R.id.button_right)).getText().toString());
        ((EditText) form.findViewById(R.id.et_subject_title)).setText("内容有用吗？");
        tap(form.findViewById(R.id.button_right));
        later();
        tap(form.findViewById(R.id.tv_save));

        JsonObject question = sentJson("addQuestionnaireQuestion", "data");
        assertEquals(3, question.get("QuestionType").getAsInt());
        assertTrue(question.get("DataJson").getAsString().contains("正确"));
    }

    /**
     * Builds a released questionnaire, Id qn1 with State 2, by parsing JSON with Gson instead of
     * calling setters.
     */
    private static BeanQuestionnaire released() {
        return new Gson().fromJson("{\"Id\":\"qn1\",\"Title\":\"课堂满意度\",\"State\":2}", BeanQuestionnaire.class);
    }

    /** FT-41: the statistics count who took part, show each question, and end the questionnaire. */
    @Test
    public void statisticsShowParticipationAndEndTheQuestionnaire() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putParcelable("BeanQuestionnaire", released());
        Activity statistics = container(QuestionnaireStatisticsFragment.class, bundle);

        assertEquals("qn1", server.last("questionnaireStatis").form().get("questionnaireId"));
        // The fixture reports one student who has not joined and two who have. The question row
        // therefore shows 2 of 3 as 66.67, written in the spaced " % " form.
        assertEquals("1", ((TextView) statistics.findViewById(R.id.statistics_un_join)).getText().toString());
        assertEquals("2", ((TextView) statistics.findViewById(R.id.statistics_join)).getText().toString());
        RecyclerView questions = statistics.findViewById(R.id.rv_list);
        assertTrue(texts(questions).contains("66.67 % "));

        tap(questions.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(QuestionnaireStatisticsDetailFragment.class.getCanonicalName(), nextScreen(statistics));
        // Removes the intent the question row started from the shadow's queue, so the next screen
        // check sees only the one that ll_join starts.
        org.robolectric.Shadows.shadowOf(statistics).getNextStartedActivity();
        later();
        assertTrue(texts(statistics.findViewById(R.id.ll_join)).contains("已参与"));
        tap(statistics.findViewById(R.id.ll_join));
        assertEquals(QuestionnaireMainStuListFragment.class.getCanonicalName(), nextScreen(statistics));

        later();
        // Ending needs confirmation, and the request carries state "3". Afterwards withText finds
        // no 结束 button and returns null.
        tap(withText(statistics.getWindow().getDecorView(), "结束"));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        Map<String, String> sent = server.last("changeQuestionnaireState").form();
        assertEquals("qn1", sent.get("Id"));
        assertEquals("3", sent.get("state"));
        assertNull(withText(statistics.getWindow().getDecorView(), "结束"));
    }

    /** The statistics of the first of the questions (a JSON list), opened from the questionnaire qn1. */
    private Activity questionStatistics(String questionsJson) {
        // A TypeToken carries the generic list type, which Gson cannot get from a plain class
        // literal because of type erasure.
        ArrayList<QuestionnaireStatisticsBean.DataBean.QuestionListBean> questions = new Gson().fromJson(questionsJson,
                new TypeToken<ArrayList<QuestionnaireStatisticsBean.DataBean.QuestionListBean>>() { }.getType());
        Bundle bundle = new Bundle();
        // The detail screen reads the list under "ListBeanQuestion", along with position 1 and the
        // questionnaire and lesson ids. With these lists, the first question it asks about is qq1.
        bundle.putParcelableArrayList("ListBeanQuestion", questions);
        bundle.putString("activityId", "lesson1");
        bundle.putInt("position", 1);
        bundle.putString("questionnaireId", "qn1");
        return container(QuestionnaireStatisticsDetailFragment.class, bundle);
    }

    /** FT-42: one question's answers, and the way to the next question. */
    @Test
    public void questionStatisticsPageThroughTheQuestions() {
        Activity detail = questionStatistics("[{\"questionId\":\"qq1\",\"title\":\"节奏合适吗？\"},{\"questionId\":\"qq2\",\"title\":\"喜欢哪些环节？\"}]");

        assertEquals("qq1", server.last("questionnaireQuestionStatis").form().get("questionId"));
        // The title is prefixed with the question kind in brackets, which for this single-choice
        // fixture is "[单选题] ".
        assertEquals("[单选题] 节奏合适吗？", ((TextView) detail.findViewById(R.id.tv_test_title)).getText().toString());
        assertTrue(texts(detail.findViewById(R.id.rv_questionlist)).contains("合适"));

        // Next moves to qq2 and shows position "2". With only two questions, a second next stays
        // put and shows the last-question toast.
        tap(detail.findViewById(R.id.tv_test_next));
        assertEquals("qq2", server.last("questionnaireQuestionStatis").form().get("questionId"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_position)).getText().toString());
        later();
        tap(detail.findViewById(R.id.tv_test_next));
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
    }

    /** FT-42: a question with a single option shows the unanswered bar and that option's bar. */
    @Test
    public void questionWithOneOptionShowsItsBar() {
        Activity detail = questionStatistics("[{\"questionId\":\"qq1\",\"title\":\"节奏合适吗？\"}]");

        BeanSelection only = new BeanSelection();
        only.setContent("合适");
        only.setStuChoiceCount(2);
        BeanQuestionnaireStatistics statistics = new BeanQuestionnaireStatistics();
        statistics.setOpenClassStuCount(3);
        statistics.setUnSubmitStuCount(1);
        statistics.setTitle("节奏合适吗？");
        statistics.setQuestionType(1);
        statistics.setSelectionList(new ArrayList<>(Collections.singletonList(only)));
        ((QuestionnaireStatisticsDetailFragment) screen(detail)).questionnaireQuestionStatisSuccess(statistics);

        // The count of 2 covers the single option's bar plus the unanswered one.
        assertEquals(2, ((BarChart) detail.findViewById(R.id.barchart)).getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(texts(detail.findViewById(R.id.rv_questionlist)).contains("合适"));
    }

    /** FT-43: 已参与 on the statistics opens who has answered; the two tabs count who has and who has not. */
    @Test
    public void studentsAreListedByWhetherTheyAnswered() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putParcelable("BeanQuestionnaire", released());
        Activity statistics = container(QuestionnaireStatisticsFragment.class, bundle);
        // 已参与 opens the student lists in a new activity, which asks getQuestionnaireStuList for
        // qn1.
        tap(statistics.findViewById(R.id.ll_join));
        Activity lists = startedFrom(statistics);

        assertEquals("qn1", server.last("getQuestionnaireStuList").form().get("questionnaireId"));
        ViewPager pages = lists.findViewById(R.id.viewPager);
        // The pager opens on page 1, which lists 张三. The tab labels carry the counts 1 and 2 in
        // the "( n )" form.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(texts(pages).contains("张三"));
        String tabs = texts(lists.findViewById(R.id.tabLayout));
        assertTrue(tabs, tabs.contains("未参与( 1 )") && tabs.contains("已参与( 2 )"));
    }
}
