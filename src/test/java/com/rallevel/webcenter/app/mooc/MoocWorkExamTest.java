/*
 * Drives the MOOC homework and exam screen reached through the route
 * "/web_center/MoocHomeworkActivity", with answers taken from the webcenter/mooc fixtures.
 * workExam builds the route extras. Its creator flag decides whether the student screen stays
 * open, or the host finishes and opens the teacher preview. The student path starts the exam,
 * confirms the time limit, reaches the answer sheet from the last question and submits; a graded
 * attempt opens the corrected paper instead. The last two tests build one question from JSON and
 * host PreviewQuestionsFragment directly, then inspect what the question web page is given.
 */
package com.rallevel.webcenter.app.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.webview.X5WebView;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.mooc.exam.MoocHomeworkActivity;
import com.rallevel.webcenter.app.mooc.exam.answersheet.AnswerSheetFragment;
import com.rallevel.webcenter.app.mooc.exam.questions.preview.PreviewQuestionsFragment;
import com.rallevel.webcenter.app.mooc.exam.questions.preview.tea.TeaPreviewFragment;
import com.rallevel.webcenter.bean.homework.BigQuestionsBean;
import com.rallevel.webcenter.bean.homework.QuestionsBean;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A MOOC homework, test or exam opened from the course directory (/web_center/MoocHomeworkActivity). */
public class MoocWorkExamTest extends WebCenterTestSupport {

    @Override
    protected String fixtures() {
        // Names the fixture folder the test base answers requests from.
        return "webcenter/mooc";
    }

    private static Bundle workExam(boolean creator) {
        // ykt_type 2 reaches the detail request as workExamType "2", and ykt_res_id as workExamId.
        Bundle extras = new Bundle();
        extras.putString("ykt_res_id", "we1");
        extras.putString("ykt_course_open_id", "mc01");
        extras.putBoolean("ykt_crate_course_state", creator);
        extras.putInt("ykt_type", 2);
        return extras;
    }

    private MoocHomeworkActivity openAsStudent() {
        signIn(1);
        MoocHomeworkActivity exam = route("/web_center/MoocHomeworkActivity", workExam(false), MoocHomeworkActivity.class);
        Map<String, String> form = awaitRequest("mobile/workexam/detail").form();
        assertEquals("we1", form.get("workExamId"));
        assertEquals("2", form.get("workExamType"));
        // The exam title shows only after the detail answer has been bound.
        idleUntil(() -> texts(exam).contains("第一章测验"));
        return exam;
    }

    /** The address of the question page in the screen's pager. */
    private static String questionPage(Activity screen) {
        // The question page is the single X5WebView under the decor view; its URL is the page it
        // loaded.
        return find(screen.getWindow().getDecorView(), X5WebView.class).getUrl();
    }

    /** WC-51: the student starts the exam, sees its time limit and question, and hands it in from the answer sheet. */
    @Test
    public void examIsTakenAndHandedIn() {
        MoocHomeworkActivity exam = openAsStudent();
        assertTrue(texts(exam).contains("认真作答"));
        // Starting sends addStudentWorkExamRecord and then workExamPreview_New, both for we1.
        click(exam.getWindow().getDecorView(), R.id.tv_start);
        ContainerActivity questions = startedActivity(ContainerActivity.class);
        assertEquals("we1", awaitRequest("mobile/workexam/addStudentWorkExamRecord").form().get("workExamId"));
        assertEquals("we1", awaitRequest("mobile/workexam/workExamPreview_New").form().get("workExamId"));
        // The time-limit dialog must be confirmed before the question count shows.
        SweetAlertDialog limit = dialog();
        assertEquals("本次考试总时长为60分钟", limit.getContentText().toString());
        confirm(limit);
        assertTrue(texts(questions).contains("1 / 1"));
        assertPageDefines(questionPage(questions), "initContent", "choosehtml", "inputLostBlur");

        // Without the pause, the tap on tv_next would come within a second of the start tap and be
        // dropped.
        pause();
        click(questions.getWindow().getDecorView(), R.id.tv_next);
        // On the only question, next opens the answer sheet; 800 ms are idled before looking for
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ContainerActivity sheet = startedActivity(ContainerActivity.class);
        // The sheet is identified by the fragment class name in the intent's FRAGMENT extra.
        assertEquals(AnswerSheetFragment.class.getCanonicalName(), sheet.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        assertTrue(texts(sheet).contains("答题卡"));
        click(sheet.getWindow().getDecorView(), R.id.btn_submit);
        SweetAlertDialog dialog = dialog();
        // The question was never answered, so submitting first asks for confirmation.
        assertEquals("存在题目尚未作答,是否要提交", dialog.getContentText().toString());
        confirm(dialog);
        Map<String, String> form = awaitRequest("mobile/workexam/onlineExamSave").form();
        assertEquals("u9", form.get("uniqueId"));
        assertEquals("stu001", form.get("userId"));
    }

    /** WC-52: a graded attempt opens the corrected paper. */
    @Test
    public void correctedPaperIsShown() {
        MoocHomeworkActivity exam = openAsStudent();
        assertTrue(texts(exam).contains("得分：90"));
        // The first row is the graded attempt; opening it asks for the corrected paper by
        // studentWorkId sw1.
        tap(firstRow(exam, R.id.rv_list));
        ContainerActivity paper = startedActivity(ContainerActivity.class);
        Map<String, String> form = awaitRequest("mobile/workexam/getHomeWorkAndTestCorrect").form();
        assertEquals("sw1", form.get("studentWorkId"));
        assertEquals("2", form.get("workExamType"));
        idleUntil(() -> texts(paper).contains("1 / 1"));
        assertTrue(texts(paper).contains("第一章测验"));
        assertPageDefines(questionPage(paper), "initContent");
    }

    /** WC-53: the course's creator previews the paper instead. */
    @Test
    public void creatorPreviewsThePaper() {
        signIn(0);
        MoocHomeworkActivity host = route("/web_center/MoocHomeworkActivity", workExam(true), MoocHomeworkActivity.class);
        // With the creator flag set, the host finishes at once and starts TeaPreviewFragment
        // instead.
        assertTrue(host.isFinishing());
        ContainerActivity paper = startedActivity(ContainerActivity.class);
        assertEquals(TeaPreviewFragment.class.getCanonicalName(), paper.getIntent().getStringExtra(ContainerActivity.FRAGMENT));
        Map<String, String> form = awaitRequest("mobile/workexam/preview").form();
        idleUntil(() -> texts(paper).contains("1 / 1"));
        assertEquals("we1", form.get("workExamId"));
        assertTrue(texts(paper).contains("第一章测验"));
        assertTrue(paper.findViewById(R.id.tv_next).getVisibility() == View.VISIBLE);
        assertPageDefines(questionPage(paper), "initContent");
    }

    /** WC-53: a matching question whose answer leaves a row empty is previewed. */
    @Test
    public void matchingRowWithoutAnswerIsPreviewed() {
        signIn(0);
        // Question type 7 with a second row whose optionSelectContent is empty; the preview passes
        // if its page still loads and defines initContent.
        QuestionsBean question = new Gson().fromJson("{\"questionId\":\"q7\",\"bigQuestionId\":\"b1\",\"questionType\":7,"
                + "\"title\":\"连线\",\"answerList\":[{\"content\":\"甲\",\"optionSelectContent\":\"1\"},"
                + "{\"content\":\"乙\",\"optionSelectContent\":\"\"}]}", QuestionsBean.class);
        BigQuestionsBean big = new Gson().fromJson("{\"id\":\"b1\",\"title\":\"匹配题\"}", BigQuestionsBean.class);
        ContainerActivity paper = container(PreviewQuestionsFragment.class, PreviewQuestionsFragment.newInstance(question, big).getArguments());
        assertPageDefines(questionPage(paper), "initContent");
    }

    /** WC-53: a sub-question's chosen option is marked chosen on the page that previews it. */
    @Test
    public void subQuestionChoiceIsMarked() {
        signIn(1);
        QuestionsBean question = new Gson().fromJson("{\"questionId\":\"q8\",\"bigQuestionId\":\"b1\",\"questionType\":8,"
                + "\"title\":\"阅读\",\"subQuestionBeans\":[{\"subQuestionType\":\"1\",\"questionAnswer\":\"1\",\"studentAnswer\":\"1\","
                + "\"subAnswerList\":[{\"content\":\"甲\"},{\"content\":\"乙\"}]},{\"subQuestionType\":\"2\",\"questionAnswer\":\"0,2\","
                + "\"studentAnswer\":\"0,2\",\"subAnswerList\":[{\"content\":\"甲\"},{\"content\":\"乙\"},{\"content\":\"丙\"}]}]}", QuestionsBean.class);
        BigQuestionsBean big = new Gson().fromJson("{\"id\":\"b1\",\"title\":\"阅读题\"}", BigQuestionsBean.class);
        ContainerActivity paper = container(PreviewQuestionsFragment.class, PreviewQuestionsFragment.newInstance(question, big).getArguments());
        WebView page = (WebView) find(paper.getWindow().getDecorView(), X5WebView.class).getView();
        // Calling onPageFinished by hand makes the fragment load "javascript:initContent(json)",
        // which is then cut down to the JSON between the parenthesis and the last character.
        shadowOf(page).getWebViewClient().onPageFinished(page, questionPage(paper));
        String sent = shadowOf(page).getLastLoadedUrl();
        QuestionsBean shown = new Gson().fromJson(sent.substring("javascript:initContent(".length(), sent.length() - 1), QuestionsBean.class);
        // A studentAnswer of "1" comes back as "B": index 1 names the second option, which is also
        // marked clicked.
        assertEquals("B", shown.getSubQuestionBeans().get(0).getStudentAnswer());
        assertTrue(shown.getSubQuestionBeans().get(0).getSubAnswerList().get(1).isClick());
        List<QuestionsBean.AnswerListBean> several = shown.getSubQuestionBeans().get(1).getSubAnswerList();
        // For the multi-choice sub-question, "0,2" marks options 0 and 2 and leaves option 1
        // unmarked.
        assertTrue(several.get(0).isClick() && !several.get(1).isClick() && several.get(2).isClick());
    }
}
