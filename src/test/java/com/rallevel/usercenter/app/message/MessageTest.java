/*
 * Tests a student's message list, reached by tapping the Me tab's message row with a student
 * signed in. This opens MessageFragment and loads page 1 for stu001. The tests check the listed
 * rows and the mark-all-read button, and the exam message's chain of requests that ends in the
 * honesty commitment dialog. They also check batch deletion where Back is pressed before the
 * delete's answer arrives. Buttons without a handy id are found by their text through a
 * depth-first search of the view tree.
 */
package com.rallevel.usercenter.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.message.messagetype.MessageFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

/** A student's messages, opened from the Me tab. */
public class MessageTest extends UserCenterTestSupport {

    private ContainerActivity openMessages() {
        // Role 1 signs in the student the fixtures know as stu001, which the list request then
        // carries with userType 1.
        signIn(1);
        Fragment mine = ServiceFactory.getInstance().getUserCenterService().newMineFragment(null);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        tap(home, R.id.ll_fme_message);
        ContainerActivity messages = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(messages) instanceof MessageFragment);
        Map<String, String> form = awaitRequest("newmobileapi/news/getUserNewsList").form();
        assertEquals("stu001", form.get("userId"));
        assertEquals("1", form.get("userType"));
        assertEquals("1", form.get("pageNum"));
        return messages;
    }

    /** UC-19: the list shows each message with its kind; 标记已读 marks them all read. */
    @Test
    public void messagesAreListedAndMarkedRead() {
        ContainerActivity messages = openMessages();
        RecyclerView list = messages.findViewById(R.id.rv_list);
        idleUntil(() -> list.getChildCount() == 2);
        String shown = texts(messages);
        assertTrue(shown.contains("第一章作业"));
        assertTrue(shown.contains("期中考试"));
        // Each row also shows a one-character mark for its kind: 作 for the homework, 考 for the
        // exam.
        assertTrue(shown.contains("作"));
        assertTrue(shown.contains("考"));

        // The performClick below bypasses tap, so the fast-click guard's second is let pass by
        // hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        clickRightButton(messages);

        assertEquals("stu001", awaitRequest("newmobileapi/news/setAllNewsIsRead").form().get("userId"));
        assertEquals("已全部标记为已读", toast());
    }

    /** UC-20 and APP-17: an exam message asks whether the exam may be taken, then shows the honesty commitment. */
    @Test
    public void examMessageLeadsToTheCommitment() {
        ContainerActivity messages = openMessages();
        RecyclerView list = messages.findViewById(R.id.rv_list);
        idleUntil(() -> list.getChildCount() == 2);
        // The second row is the exam message. Clicking it first marks it read by its id, then asks
        // for the exam's state and whether it needs authentication, before the dialog appears.
        list.getChildAt(1).performClick();

        assertEquals("n2", awaitRequest("newmobileapi/news/setNewsIsReadById").form().get("Id"));
        Map<String, String> state = awaitRequest("newmobileapi/onlineExam/getStuPreviewExamState").form();
        assertEquals("ex1", state.get("examId"));
        assertEquals("stu001", state.get("stuId"));
        Map<String, String> check = awaitRequest("newmobileapi/onlineExam/getExamIsAuthenticate").form();
        assertEquals("ex1", check.get("examId"));
        assertEquals("oc1", check.get("openClassId"));
        assertEquals("考生诚信考试承诺", sweetDialog().getTitleText());
        assertTrue(sweetDialog().getContentText().toString().startsWith("本人郑重承诺"));
    }

    /** UC-19: a long press selects messages to delete; Back while the delete is on its way leaves the list working. */
    @Test
    public void deleteAnsweredAfterBackReloadsTheList() {
        ContainerActivity messages = openMessages();
        RecyclerView list = messages.findViewById(R.id.rv_list);
        idleUntil(() -> list.getChildCount() == 2);
        // The long press turns on selection mode; the click after it selects the first row rather
        // than opening it.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The selection's actions sit in a popup window, so its button is searched for in the
        // popup's content view.
        android.widget.PopupWindow selection = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(selection.getContentView(), "批量删除").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // List loads are counted before the delete, so the one reload its answer triggers can be
        // told apart.
        long loads = server.requests().stream().filter(r -> r.path.endsWith("news/getUserNewsList")).count();
        sweetDialog().getConfirmButton().performClick();
        // Back is pressed straight after the confirm, without idling, so the delete's answer
        // arrives after Back has run.
        messages.onBackPressed();

        // Ids lists each selected id followed by a comma, so one selection gives n1 and a trailing
        // comma.
        assertEquals("n1,", awaitRequest("newmobileapi/news/deletedNewsByIds").form().get("Ids"));
        assertEquals("删除成功", toast());
        // the answer reloads the list from page 1
        idleUntil(() -> server.requests().stream().filter(r -> r.path.endsWith("news/getUserNewsList")).count() == loads + 1);
    }

    /** The title bar's right-hand button, here 标记已读. */
    private static void clickRightButton(ContainerActivity messages) {
        android.view.View button = findText(messages.getWindow().getDecorView(), "标记已读");
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.view.View findText(android.view.View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too; only the
        // exact whole text counts.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first, children in order. The first match is returned, and
                // null means no view in this tree shows the text.
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
