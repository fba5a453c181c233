/*
 * Drives the question screens through routes with extras, waits for the form each screen posts to
 * the API, and then checks both the visible texts and the JavaScript bridge of the screen's
 * WebView. pageBridge finds the first WebView in the decor view and reads the interface registered
 * as "stu" from Robolectric's shadow. call invokes a bridge method by name through reflection, so
 * a test can act as the page would. Each test signs in, routes, and awaits the request before it
 * checks the page, because the page only gets its content once the fixture answer has arrived.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.student.preview.info.StuQuestionInfoActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.homework.HomeworkPreviewActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.question.QuestionInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Map;

/** The screens that show a paper or a single question in a page, and the page's calls back into them. */
public class QuestionScreensTest extends WebCenterTestSupport {

    /**
     * The id "hw01" here is what the screens send as hkOrExamId, and type 1 is what the student
     * screen sends as its type field.
     */
    private static final String WRONG_DATA = "{\"type\":1,\"id\":\"hw01\",\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\"}";
    /**
     * Its questionId "q1" is sent as the request's questionId; its title is not what the page
     * later shows, so the page's text must come from the fixture answer.
     */
    private static final String WRONG_QUESTION = "{\"questionId\":\"q1\",\"questionTitle\":\"1+1=?\",\"questionType\":1}";

    @Override
    protected String fixtures() {
        // The fixture folder that the support base serves answers from for this class.
        return "webcenter/teacher_preview";
    }

    /** The page's bridge object ("stu") of the screen's web view. */
    private static Object pageBridge(Activity activity) {
        // Starting at the decor view covers every view the activity added, wherever the WebView
        // sits.
        WebView web = find(activity.getWindow().getDecorView());
        assertNotNull("no web view", web);
        // The shadow returns null when nothing was added under that name, and the assert turns
        // that into a named failure.
        Object bridge = shadowOf(web).getJavascriptInterface("stu");
        assertNotNull("no stu bridge", bridge);
        return bridge;
    }

    /**
     * Depth-first in child order, so the first WebView found wins; returns null when the subtree
     * has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Object call(Object bridge, String method, Object... args) throws Exception {
        // getDeclaredMethods sees only the bridge's own class, and matching is by name and
        // argument count only, so the first overload with that count is taken and the arguments
        // are passed unconverted.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // Lets methods that are not public be invoked too.
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        // An AssertionError makes a misspelled or missing bridge method fail the test plainly.
        throw new AssertionError("no " + method);
    }

    /** WC-12: a homework paper of ten sets shows the set being previewed ("第三套") in the page that pages. */
    @Test
    public void homeworkPaperIsPreviewed() {
        signIn(0);
        Bundle extras = new Bundle();
        extras.putString("homeworkTitle", "第一次作业");
        extras.putString("homeworkId", "hw01");
        HomeworkPreviewActivity preview = route("/web_center/HomeworkPreviewActivity", extras, HomeworkPreviewActivity.class);
        // The form is captured as soon as the screen posts it, before waiting on the answer's
        // effect.
        Map<String, String> form = awaitRequest("newmobileapi/homework/previewHomework").form();
        // The answer is applied asynchronously, so the text is polled until it shows.
        idleUntil(() -> texts(preview).contains("第三套"));
        assertEquals("hw01", form.get("homeWorkId"));
        assertTrue(texts(preview).contains("第一次作业"));
        assertTrue(texts(preview).contains("下一题"));
        // The page must define the two functions the screen calls to step between questions.
        assertPageDefines(find(preview.getWindow().getDecorView()), "lastQues", "nextQues");
    }

    /** WC-38: a wrong question of the analysis loads its stem, answer and statistics for the page. */
    @Test
    public void wrongQuestionIsShown() throws Exception {
        signIn(0);
        Bundle extras = new Bundle();
        extras.putString("BeanWrongData", WRONG_DATA);
        extras.putString("WrongQuesBean", WRONG_QUESTION);
        QuestionInfoActivity question = route("/web_center/QuestionInfoActivity", extras, QuestionInfoActivity.class);
        Map<String, String> form = awaitRequest("newmobileapi/wrongquestion/getQuestionInfo").form();
        assertEquals("q1", form.get("questionId"));
        assertEquals("hw01", form.get("hkOrExamId"));
        assertTrue(texts(question).contains("题目信息"));
        assertTrue(texts(question).contains("作答记录"));
        Object page = pageBridge(question);
        // getQuestionInfo is null until the screen has the answer; the lambda cannot throw checked
        // exceptions, so reflection failures are rethrown as AssertionError.
        idleUntil(() -> {
            try {
                return call(page, "getQuestionInfo") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // This text comes from the fixture answer, not from the extras, which proves the fetched
        // stem reached the bridge.
        assertTrue(((String) call(page, "getQuestionInfo")).contains("两个一相加"));
        assertPageDefines(find(question.getWindow().getDecorView()));
    }

    /** WC-39, WC-58 and APP-19: a bank question is handed to its page; an attachment the page names is looked up and opened. */
    @Test
    public void singleQuestionIsPreviewedAndItsAttachmentLookedUp() throws Exception {
        signIn(0);
        Bundle extras = new Bundle();
        // The question itself travels in the extra, so no request is awaited and the bridge can
        // answer at once.
        extras.putString("data", "{\"title\":\"描述一下你的实习\",\"questionType\":6}");
        QuestionSinglePreviewActivity question = route("/web_center/QuestionSinglePreviewActivity", extras, QuestionSinglePreviewActivity.class);
        assertTrue(texts(question).contains("题目信息"));
        Object page = pageBridge(question);
        assertTrue(((String) call(page, "getQuestionInfo")).contains("描述一下你的实习"));
        assertPageDefines(find(question.getWindow().getDecorView()));

        // The page names an attachment by its url; the screen posts it to getFileInfoByUrl and
        // then starts a viewer.
        call(page, "previewStatement", "ssykt-doc-01");
        assertEquals("ssykt-doc-01", awaitRequest("newmobileapi/mobilelogin/getFileInfoByUrl").form().get("url"));
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The viewer is compared by class name as a string.
        assertEquals("com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuOfficeActivity", viewer.getComponent().getClassName());
    }

    /** WC-43: a student's own wrong question loads in the student's question screen. */
    @Test
    public void studentsWrongQuestionIsShown() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putString("BeanWrongData", WRONG_DATA);
        extras.putString("WrongQuesBean", WRONG_QUESTION);
        StuQuestionInfoActivity question = route("/web_center/StuQuestionInfoActivity", extras, StuQuestionInfoActivity.class);
        Map<String, String> form = awaitRequest("newmobileapi/wrongquestion/getQuestionInfo").form();
        assertEquals("q1", form.get("questionId"));
        // Type "1" is taken from WRONG_DATA's type field.
        assertEquals("1", form.get("type"));
        assertTrue(texts(question).contains("题目信息"));
        WebView web = find(question.getWindow().getDecorView());
        // Waits until the WebView has loaded a URL before checking what the page defines.
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertPageDefines(web);
    }
}
