/*
 * Runs the question pages' JavaScript in Rhino through PageScript, with the screen's bridge
 * objects defined in script before each page loads. Each test evaluates calls on the page and then
 * reads back what the stubs recorded. The page is closed after every test.
 */
package com.rallevel.webcenter;

import static org.junit.Assert.assertEquals;

import com.seltavex.ykt.testing.PageScript;

import org.junit.After;
import org.junit.Test;

/** The question pages' own rules, run in Rhino with a stand-in for the screen's bridge. */
public class QuestionPageScriptsTest {

    /**
     * Each test sets this before its first eval, and close() releases it afterwards.
     */
    private PageScript page;

    @After
    public void close() {
        page.close();
    }

    /** WC-45 (zjy.js): a saved "undefined" is no answer, so the first tap on a multiple choice sends that option alone. */
    @Test
    public void savedUndefinedIsNoAnswer() throws Exception {
        page = new PageScript("homework.html");
        // The stu stub serves one multiple-choice question whose saved answer is the string
        // 'undefined', and it records every answer passed to submitQuestion.
        page.eval("var sent = []; var stu = {getHomeworkInfo: function () { return JSON.stringify({questions: [{questionId: 'q1',"
                + " questionType: 2, dataJson: JSON.stringify([{SortOrder: 0, Content: 'A'}, {SortOrder: 1, Content: 'B'}]),"
                + " studentAnswer: 'undefined'}]}); }, submitQuestion: function (id, score, order, pid, type, answer) {"
                + " sent.push(answer); }};");
        page.load();
        // Taps the first option in the app element.
        page.eval("all(document.getElementById('app'), 'option')[0].onclick();");
        // Only the first option's SortOrder, 0, is sent, with nothing kept from the saved value.
        assertEquals("0", page.eval("sent.join('|')"));
    }

    /** WC-51: a blank or written answer left while offline is not taken as sent; it goes once the network is back. */
    @Test
    public void offlineTextAnswersAreSentOnceOnline() throws Exception {
        page = new PageScript("moocDoingExamQuestionDetail.html");
        // the screen drops what the page hands it while offline
        page.eval("var online = false; var prompts = []; var stu = {isNetUse: function () { return online; }};"
                + " function prompt(m) { if (online) prompts.push(decodeURIComponent(m)); return 'true'; }");
        page.load();
        // Each answer is saved once offline and once online; the expected result holds exactly one
        // message per answer, both sent after the network came back.
        page.eval("initContent({questionType: 4, answerList: [{}], studentAnswerJson: []});"
                + " var input = {value: '北京', getAttribute: function () { return '0'; }};"
                + " saveBlank(input); online = true; saveBlank(input); online = false;"
                + " initContent({questionType: 6, studentAnswer: ''}); var text = {value: '我的答案'};"
                + " saveText(text); online = true; saveText(text);");
        // The answers are URL-decoded by the stub before they are compared.
        assertEquals("js://webView?index=0&answer=北京&questionType=主观填空题|js://webView?index=0&answer=我的答案&questionType=问答题",
                page.eval("prompts.join('|')"));
    }
}
