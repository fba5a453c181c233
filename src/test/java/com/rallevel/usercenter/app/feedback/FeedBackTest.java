/*
 * Drives the feedback screen the way a signed-in teacher reaches it. The Me tab's fragment is
 * hosted in a bare activity and its feedback row is tapped. One test ticks a type, writes text and
 * sends, then checks the form, the toast and the switch to the record tab. One sends without a
 * type, and one opens an earlier record's answer. Each test first waits for the request that fills
 * the screen, because the screen shows its content only after the server answers.
 */
package com.rallevel.usercenter.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.feedback.record.detail.QuestionDetailFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Feedback, opened from the Me tab: a new feedback, and the answers to earlier ones. */
public class FeedBackTest extends UserCenterTestSupport {

    private FeedBackActivity open() {
        signIn(0);
        Fragment mine = ServiceFactory.getInstance().getUserCenterService().newMineFragment(null);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and builds its views at once, so the tap below finds
        // ll_fme_feedback.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        tap(home, R.id.ll_fme_feedback);
        FeedBackActivity feedback = startedActivity(FeedBackActivity.class);
        assertTrue(texts(feedback).contains("意见反馈"));
        return feedback;
    }

    /** UC-21: the user ticks a type, writes the problem and sends it; the record tab comes up. */
    @Test
    public void feedbackIsSent() {
        FeedBackActivity feedback = open();
        awaitRequest("newmobileapi/UserFeedback/getDataByFeedback");
        ViewGroup types = feedback.findViewById(R.id.fl_content);
        // The type boxes are added only after the getDataByFeedback answer arrives, so the test
        // polls until both exist.
        idleUntil(() -> types.getChildCount() == 2);
        assertEquals("程序错误", ((CheckBox) types.getChildAt(1)).getText().toString());
        ((CheckBox) types.getChildAt(1)).setChecked(true);
        type(feedback, R.id.et_content, "作业提交后显示失败");
        tap(feedback, R.id.tv_submit);

        Map<String, String> form = awaitRequest("newmobileapi/UserFeedback/addUserFeedback").form();
        assertEquals("2", form.get("sourceType"));
        // The ticked second box's id reaches the form as baseDataIds f2.
        assertEquals("f2", form.get("baseDataIds"));
        JsonObject data = JsonParser.parseString(form.get("data")).getAsJsonObject();
        assertEquals("作业提交后显示失败", data.get("remarks").getAsString());
        // No picture was added, so docJson is an empty array.
        assertEquals(0, data.getAsJsonArray("docJson").size());
        assertEquals("感谢您的反馈", toast());
        // After the send, the pager moves to page 1, the record tab. That tab then asks for the
        // list with the signed-in user's id, tea001.
        assertEquals(1, ((ViewPager) feedback.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("tea001", awaitRequest("newmobileapi/UserFeedback/getUserFeedbackList").form().get("userId"));
    }

    /** Without a feedback type nothing is sent. */
    @Test
    public void feedbackNeedsAType() {
        FeedBackActivity feedback = open();
        // The type list is awaited first so the check runs against a loaded screen, not one still
        // waiting for its types.
        awaitRequest("newmobileapi/UserFeedback/getDataByFeedback");
        type(feedback, R.id.et_content, "作业提交后显示失败");
        tap(feedback, R.id.tv_submit);
        assertEquals("请选择反馈类型", toast());
    }

    /** UC-22: the record tab lists earlier feedback; one opens with the platform's answer. */
    @Test
    public void recordsShowTheAnswer() {
        FeedBackActivity feedback = open();
        ((ViewPager) feedback.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling lets the record page be created and send its list request before that request is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", awaitRequest("newmobileapi/UserFeedback/getUserFeedbackList").form().get("sourceType"));
        RecyclerView records = findList(feedback);
        idleUntil(() -> records.getChildCount() == 1);
        assertTrue(texts(records).contains("作业无法提交"));
        assertTrue(texts(records).contains("已处理"));
        // performClick bypasses tap, so the same 1100 ms wait is made by hand to get past the
        // fast-click guard.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        records.getChildAt(0).performClick();

        ContainerActivity detail = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(detail) instanceof QuestionDetailFragment);
        String shown = texts(detail);
        assertTrue(shown.contains("类型：程序错误"));
        assertTrue(shown.contains("已修复，请更新后重试"));
    }

    /** The record tab's list (the feedback tab has only its picture strip). */
    private static RecyclerView findList(FeedBackActivity feedback) {
        // A one-element array lets the lambda store what it finds, since captured locals must be
        // effectively final.
        RecyclerView[] found = new RecyclerView[1];
        idleUntil(() -> {
            // The slot is cleared on every poll, so a result counts only if found in the current
            // pass. When several pages hold the list, the last one wins.
            found[0] = null;
            for (Fragment page : feedback.getSupportFragmentManager().getFragments()) {
                if (page.getView() != null && page.getView().findViewById(R.id.rv_list) != null) {
                    found[0] = page.getView().findViewById(R.id.rv_list);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
