/*
 * Runs the student's side of in-class questions end to end under Robolectric with native graphics.
 * Each test joins as a student and has the box from ClassroomBoxTestSupport send a question as
 * JSON. It waits until the answer screen starts, lays it out at 1920 by 1080, and taps views found
 * by id or label on the answer page. Results are checked in what the box receives, in toasts,
 * dialogs, started activities or files. The photo test hands results back by hand along the chain:
 * answer screen, photo screen, camera, crop screen and back.
 */
package com.brasavia.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.brasavia.classroom.interaction.InteractionAnswerActivity;
import com.brasavia.rtsp.PlayerActivity;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.Constant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** In-class questions the teacher sends through the classroom box, answered on the phone. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InteractionAnswerTest extends ClassroomBoxTestSupport {

    /** The answer screen the program opened for the question the box sent. */
    private InteractionAnswerActivity receiveQuestion(String command) {
        joinAsStudent();
        box.send(command);
        InteractionAnswerActivity[] answer = new InteractionAnswerActivity[1];
        // Polls the started-activity queue with peek, which leaves the intent in place, until its
        // head names the answer screen, so that started() can pick it up.
        runUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return intent != null && intent.getComponent() != null
                    && InteractionAnswerActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        answer[0] = started(InteractionAnswerActivity.class);
        // Laid out before returning, so the answer page's views are measured when tests look them
        // up and tap them.
        layOut(answer[0]);
        return answer[0];
    }

    /**
     * The answer page the student sees: the screen builds its page twice (once before it has read the
     * question), and the one with the question lies on top.
     */
    private static View page(InteractionAnswerActivity answer) {
        View page = null;
        // The loop does not stop at a match, so the last InteractionAnswerFragment in the
        // manager's list is returned, or null when there is none.
        for (androidx.fragment.app.Fragment fragment : answer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.brasavia.classroom.interaction.InteractionAnswerFragment) {
                page = fragment.getView();
            }
        }
        return page;
    }

    /** Lays the screen out at a tablet's landscape size, as the answer screen is shown. */
    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measure, layout and a main-looper idle repeat three times, so work posted during one
        // pass is laid out in the next.
        for (int i = 0; i < 3; i++) {
            // Both specs are EXACTLY, so the window is forced to 1920 by 1080 pixels whatever the
            // configuration says.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1920, 1080);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** CR-07: a choice question is answered and submitted; the box gets the answer. */
    @Test
    public void choiceQuestionAnsweredAndSubmitted() throws Exception {
        // One choice question q1 with four options. Its questionName is handed to the app exactly
        // as written, percent-encoded.
        InteractionAnswerActivity answer = receiveQuestion("{\"type\":\"cls\",\"sortid\":\"ra.savework\",\"questype\":\"choice\","
                + "\"workid\":\"w01\",\"workname\":\"课堂练习\",\"questions\":[{\"quesid\":\"q1\",\"order\":1,"
                + "\"questype\":\"choice\",\"optionscount\":4,\"answer\":\"B\",\"questionName\":\"%E7%AC%AC%E4%B8%80%E9%A2%98\"}]}");
        assertTrue(texts(answer).contains("课堂互动"));

        // Found by its label; the cast expects the option labelled B to be a CheckBox.
        CheckBox optionB = (CheckBox) findText(page(answer), "B");
        optionB.performClick();
        click(page(answer), R.id.btn_submit);
        // Submitting opens a confirmation dialog, taken here as the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("提交后不可修改，确定提交吗？"));
        findText(confirm.getWindow().getDecorView(), "确认提交").performClick();
        // Idling the main looper lets work queued by the confirm click run before the box is
        // polled.
        shadowOf(Looper.getMainLooper()).idle();

        // Waits, with 2000 as the limit, for a message the box received containing the save-answer
        // sort id. A timeout gives null and fails the next assert.
        String sent = box.awaitReceived(v -> v.contains("ra.saveworkanswer"), 2000);
        assertNotNull(sent);
        JSONObject submitted = new JSONObject(sent);
        assertEquals("w01", submitted.getString("workid"));
        assertEquals("stu001", submitted.getString("userid"));
        JSONArray answers = submitted.getJSONArray("answers");
        assertEquals("B", answers.getJSONObject(0).getString("answer"));
        assertEquals("q1", answers.getJSONObject(0).getString("quesid"));
        assertTrue(toastShown("提交成功"));
    }

    /** CR-07: of two choice questions only the first is answered; the other goes to the box with no answer. */
    @Test
    public void unansweredChoiceIsSubmittedEmpty() throws Exception {
        // Two choice questions with no answer keys; only B is tapped below.
        InteractionAnswerActivity answer = receiveQuestion("{\"type\":\"cls\",\"sortid\":\"ra.savework\",\"questype\":\"choice\","
                + "\"workid\":\"w05\",\"workname\":\"课堂练习\",\"questions\":[{\"quesid\":\"q1\",\"order\":1,"
                + "\"questype\":\"choice\",\"optionscount\":4},{\"quesid\":\"q2\",\"order\":2,"
                + "\"questype\":\"choice\",\"optionscount\":4}]}");

        // findText returns the first B in depth-first view order, which the check below expects to
        // belong to q1.
        findText(page(answer), "B").performClick();
        click(page(answer), R.id.btn_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With a question left unanswered, the confirmation text differs from the complete case.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("你还有未完成的题，确认提交？"));
        findText(confirm.getWindow().getDecorView(), "确认提交").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Matching on the workid too keeps any earlier save-answer message from being taken.
        String sent = box.awaitReceived(v -> v.contains("ra.saveworkanswer") && v.contains("\"workid\":\"w05\""), 2000);
        assertNotNull(sent);
        JSONArray answers = new JSONObject(sent).getJSONArray("answers");
        assertEquals(2, answers.length());
        // Checked per entry, not by position: q1 must carry "B" and any other quesid an empty
        // answer. The quesid serves as the failure message.
        for (int i = 0; i < answers.length(); i++) {
            JSONObject one = answers.getJSONObject(i);
            assertEquals(one.getString("quesid"), "q1".equals(one.getString("quesid")) ? "B" : "", one.getString("answer"));
        }
    }

    /** CR-09: a quick-answer question; the student taps 抢答 first and the box is told. */
    @Test
    public void quickAnswerIsSentToTheBox() {
        // A quick question carries only its type and workid, with no question list.
        InteractionAnswerActivity answer = receiveQuestion(
                "{\"type\":\"cls\",\"sortid\":\"ra.savework\",\"questype\":\"quick\",\"workid\":\"w02\"}");
        assertTrue(texts(page(answer)).contains("抢答中..."));

        // The tap must both send a save-answer message for w02 and change the label from 抢答中... to
        // 已抢答.
        click(page(answer), R.id.stv_quick_answer);

        assertNotNull(box.awaitReceived(v -> v.contains("ra.saveworkanswer") && v.contains("\"workid\":\"w02\""), 2000));
        assertTrue(texts(page(answer)).contains("已抢答"));
    }

    /** A configuration change rebuilds the answer screen; the broadcast still held is not opened over it. */
    @Test
    public void recreatedAnswerScreenOpensNoPlayer() {
        joinAsStudent();
        box.send("{\"type\":\"cls\",\"sortid\":\"ra.savework\",\"questype\":\"quick\",\"workid\":\"w06\"}");
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The first started activity is taken as the answer screen's intent, and the screen is
        // rebuilt from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Player data is set as during a broadcast, so the rebuilt screen has a broadcast it could
        // open.
        Constant.setPlayerData("{\"ip\":\"127.0.0.1\"}");
        try {
            // setup runs create through resume, then recreate rebuilds the activity as a
            // configuration change would.
            Robolectric.buildActivity(InteractionAnswerActivity.class, intent).setup().recreate();
            shadowOf(Looper.getMainLooper()).idle();

            Intent next;
            // Drains every activity started so far and fails on any PlayerActivity, with the
            // intent as the message.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                assertFalse(String.valueOf(next), next.getComponent() != null
                        && PlayerActivity.class.getName().equals(next.getComponent().getClassName()));
            }
        } finally {
            // Player data lives in Constant across tests, so it is cleared even when an assert
            // fails.
            Constant.setPlayerData("");
        }
    }

    /** CR-10: the board of a shared question, with what is written on it, goes to the class notes. */
    @Test
    public void boardScreenshotIsSavedToClassNotes() {
        InteractionAnswerActivity answer = receiveQuestion(
                "{\"type\":\"cls\",\"sortid\":\"ra.savework\",\"questype\":\"share\",\"workid\":\"w03\"}");
        File notes = new File(com.seltavex.lib_mango.Config.getShootScreenDir());
        // Files already in the notes folder, or 0 when the folder does not exist yet.
        int before = notes.exists() ? notes.list().length : 0;

        click(page(answer), R.id.shot);
        // idleUntil waits for the toast that follows saving the screenshot.
        idleUntil(() -> toastShown("截图已保存至课堂笔记"));

        // Exactly one new file must appear: the screenshot.
        assertEquals(before + 1, notes.list().length);
    }

    /** CR-08: a subjective question answered with a photo: taken, cropped, and held by the answer. */
    @Test
    public void subjectiveQuestionAnsweredWithAPhoto() throws Exception {
        // One subjective question with one question image. The photo panel tapped below belongs to
        // its answer page.
        InteractionAnswerActivity answer = receiveQuestion("{\"type\":\"cls\",\"sortid\":\"ra.savework\",\"questype\":\"subject\","
                + "\"workid\":\"w04\",\"imgpaths\":[\"q1.jpg\"],\"questions\":[{\"quesid\":\"q1\",\"order\":1,\"questype\":\"subject\"}]}");

        // Permissions are granted on both the application and the activity shadow, covering checks
        // made through either context.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(answer).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page(answer), R.id.rl_panel_photo);
        // The camera permission is checked on the permission library's own thread; the photo screen opens after.
        runUntil(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult last = shadowOf(answer).peekNextStartedActivityForResult();
            return last != null && last.intent.getComponent() != null
                    && com.brasavia.camera.ui.TakePhotoWithCropActivity.class.getName().equals(last.intent.getComponent().getClassName());
        });
        // Removes entries up to and including the photo screen's intent from the answer screen's
        // for-result queue.
        Intent takePhotoIntent = startedForResult(answer, com.brasavia.camera.ui.TakePhotoWithCropActivity.class.getName());
        // Built from the same intent, so the photo screen sees the extras the answer screen sent.
        org.robolectric.android.controller.ActivityController<com.brasavia.camera.ui.TakePhotoWithCropActivity> takePhoto =
                Robolectric.buildActivity(com.brasavia.camera.ui.TakePhotoWithCropActivity.class, takePhotoIntent).setup();
        // The photo screen asks the camera through ACTION_IMAGE_CAPTURE.
        Intent camera = startedForResult(takePhoto.get(), android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes its picture where it was asked to.
        android.os.Bundle state = new android.os.Bundle();
        // Saving state exposes photo_path, the file the camera was asked to fill.
        takePhoto.saveInstanceState(state);
        // A 400 by 300 solid blue bitmap is written to that path as the camera's picture.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.BLUE);
        assertTrue(com.seltavex.library_utils.BitmapUtils.saveFile(photo, state.getString("photo_path")));
        // RESULT_OK with no data, as a camera returns after writing to the given file. The crop
        // screen is expected to open next.
        shadowOf(takePhoto.get()).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropIntent = startedForResult(takePhoto.get(), com.rallevel.screencenter.app.imgcrop.ImageCropActivity.class.getName());
        com.rallevel.screencenter.app.imgcrop.ImageCropActivity crop =
                Robolectric.buildActivity(com.rallevel.screencenter.app.imgcrop.ImageCropActivity.class, cropIntent).setup().get();
        // Laid out so the crop view has a size before confirming.
        layOut(crop);
        click(crop.getWindow().getDecorView(), R.id.tv_crop_confirm);
        // Results travel back in order: the crop screen's to the photo screen, then the photo
        // screen's to the answer screen.
        shadowOf(takePhoto.get()).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(answer).receiveResult(takePhotoIntent, shadowOf(takePhoto.get()).getResultCode(), shadowOf(takePhoto.get()).getResultIntent());
        // Laid out again so the new picture's list item is bound.
        layOut(answer);

        androidx.recyclerview.widget.RecyclerView pictures = page(answer).findViewById(R.id.rv_question_images);
        // Exactly one picture must be held by the answer, with its list shown.
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertTrue(pictures.isShown());
    }

    /** The screen the activity opened for a result, by its class name or action. */
    private static Intent startedForResult(Activity activity, String classOrAction) {
        // Consumes for-result entries in order, so any entries before the match are gone
        // afterwards.
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        StringBuilder seen = new StringBuilder();
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            seen.append(intent).append(" ");
            // Matches on the action for implicit intents such as the camera's, or on the component
            // class name otherwise.
            if (classOrAction.equals(intent.getAction())
                    || (intent.getComponent() != null && classOrAction.equals(intent.getComponent().getClassName()))) {
                return intent;
            }
        }
        // Lists every intent drained, showing what opened instead.
        throw new AssertionError(classOrAction + " was not opened; opened: " + seen);
    }

    private static View findText(View view, String text) {
        // Searches depth-first in child order and returns the first TextView, or subclass such as
        // a CheckBox, whose text equals the given string. contentEquals compares any CharSequence,
        // styled text included. Returns null when nothing matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
