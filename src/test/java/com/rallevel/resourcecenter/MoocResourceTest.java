/*
 * Checks what a learner's MOOC course cell opens for three kinds of resource: a questionnaire, a
 * video with a timed quiz question, and H5 courseware that records study time. A last test covers
 * a study-time upload that fails. Resources reach the router as Gson JSON inside extras that also
 * carry the course, resource id and status. The started screen is then picked up, and its requests
 * are awaited on the stub server. Each test signs in account 1 itself, except the last, which only
 * stops the server.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallevel.resourcecenter.app.mooc.MoocResourceActivity;
import com.rallevel.resourcecenter.app.mooc.questionnaire.QuestionnaireFragment;
import com.rallevel.resourcecenter.app.mooc.word.MoocPPTActivity;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import standin.server.ApiServer;

/** A learner's MOOC course cell (/resource_center/MoocResourceActivity). */
public class MoocResourceTest extends ResourceTestSupport {

    /**
     * Shared route extras. The resource goes in as Gson JSON under BeanResource.TAG, and
     * ykt_res_id qn1 is the id the questionnaire test expects back in its preview request.
     */
    private static Bundle extras(BeanResource resource) {
        Bundle extras = new Bundle();
        extras.putString(BeanResource.TAG, new Gson().toJson(resource));
        extras.putString("ykt_course_open_id", "mooc01");
        extras.putString("ykt_res_id", "qn1");
        extras.putBoolean("ykt_status", true);
        return extras;
    }

    /** RC-15: a questionnaire cell opens the questionnaire; beginning shows its first question. */
    @Test
    public void questionnaireOpensAndBegins() {
        signIn(1);
        BeanResource survey = new BeanResource();
        survey.setCategory("调查");
        survey.setCellId("cell09");
        route("/resource_center/MoocResourceActivity", extras(survey), MoocResourceActivity.class);
        // For the 调查 category the router's screen hands the cell to a ContainerActivity, whose
        // fragment must be the questionnaire.
        ContainerActivity container = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(container) instanceof QuestionnaireFragment);

        assertEquals("qn1", awaitRequest("mobile/questionnaire/getQuestionnairePreview").form().get("questionnairId"));
        assertTrue(texts(container).contains("课程满意度调查"));
        // The preview shows first; clicking 开始作答 switches to the first question, whose option text
        // 满意 must then appear.
        clickText(container.getWindow().getDecorView(), "开始作答");
        assertTrue(texts(container).contains("满意"));
    }

    /** A questionnaire made by its factory asks for the questionnaire it was given. */
    @Test
    public void questionnaireFromItsFactoryAsksForItsId() {
        signIn(1);
        BeanResource survey = new BeanResource();
        survey.setCategory("调查");
        // The fragment is built only from newInstance's arguments, outside the router, so the ids
        // reaching the request can only come from the factory.
        container(QuestionnaireFragment.class, QuestionnaireFragment.newInstance("mooc01", survey, "qn1").getArguments());
        ApiServer.Request preview = awaitRequest("mobile/questionnaire/getQuestionnairePreview");
        assertEquals("qn1", preview.form().get("questionnairId"));
        assertEquals("mooc01", preview.form().get("courseOpenId"));
    }

    /** RC-17: at a quiz question's time the video asks it; the answer is sent. */
    @Test
    public void videoAsksItsQuizQuestion() {
        signIn(1);
        BeanResource video = resource("video", "电工安全");
        video.setType(2);
        video.setHasQuestion(true);
        JsonObject question = new JsonObject();
        question.addProperty("QuestionId", "vq1");
        // Time 0 places the question at the very start of playback, so one tick reaches it.
        question.addProperty("Time", 0);
        video.setVideoQuestionList(Collections.singletonList(question));
        route("/resource_center/MoocResourceActivity", extras(video), MoocResourceActivity.class);
        VideoActivity player = startedActivity(VideoActivity.class);
        // Waiting for video/status makes sure the player has loaded before the clock is moved.
        awaitRequest("video/status");

        tick(1);
        assertEquals("vq1", awaitRequest("mobile/coursestudy/getQuestionInfo").form().get("questionId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("视频中提到的安全电压是多少？"));
        // Checking the first option's box and clicking 提交 sends answer 1.
        CheckBox first = dialog.findViewById(R.id.cb_option);
        first.performClick();
        clickText(dialog.getWindow().getDecorView(), "提交");

        ApiServer.Request answer = awaitRequest("mobile/coursestudy/videoQuestionAnswer");
        assertEquals("1", answer.form().get("answer"));
        assertEquals("vq1", answer.form().get("questionId"));
        // Answering must leave the player open.
        assertTrue(!player.isFinishing());
    }

    /** RC-18: an H5 courseware opens page by page; leaving records the study time. */
    @Test
    public void coursewareRecordsStudyTime() {
        signIn(1);
        BeanResource ppt = resource("ppt", "第三章课件");
        ppt.setType(2);
        ppt.setIsH5(1);
        // The H5 preview page is served by the stub server, so it can load in the test.
        ppt.setH5PreviewUrl(server.url() + "doc/player.html");
        route("/resource_center/MoocResourceActivity", extras(ppt), MoocResourceActivity.class);
        ActivityController<MoocPPTActivity> courseware = startedController(MoocPPTActivity.class);
        assertTrue(texts(courseware.get()).contains("第三章课件"));

        tick(15);
        // Pausing and stopping the screen is what sends the study log whose cellId and
        // auvideoLength are checked.
        courseware.pause().stop();
        ApiServer.Request log = awaitRequest("mobile/coursestudy/statStuProcessCellLogAndTimeLong");
        assertEquals("cell01", log.form().get("cellId"));
        assertEquals("6", log.form().get("auvideoLength"));
    }

    /** The study time can't be sent (the server is gone): the failure is let go and reaches no crash handler. */
    @Test
    public void unsentStudyTimeIsLetGo() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Errors that RxJava would route to its global handler are collected instead, so an
        // unhandled failure shows up in this list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // With the server stopped, the upload fails with a connection error.
        server.stop();
        PushPresenter.updateMoocStudyTime("mooc01", "cell01", 6, 0);
        // Fifty rounds of 20 ms, about one second, give the background request time to fail and
        // post its result, with the main looper idled each round.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An empty list means the failure was handled where it happened.
        assertEquals(Collections.emptyList(), crashes);
    }
}
