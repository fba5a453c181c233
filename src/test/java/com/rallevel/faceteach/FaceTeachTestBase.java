/*
 * Prepares the face-teach tests and reads their screens. Before each test, io work runs on the
 * subscribing thread and computation timers run on a TestScheduler that only tick moves. The
 * static last-tap time is cleared, ARouter's static contexts are pointed at this test's
 * Application, and ARouter's afterInit is run again if its interceptor service is still missing.
 * The helpers then read started activities, dialogs, popups and views, and the JSON a request
 * sent; the tap helper here does not pause, so tests call later between taps.
 */
package com.rallevel.faceteach;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.ykt.testing.AppTestSupport;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * What the face-teach tests add to the program's test base: requests answered where they are made,
 * timers (polls, countdowns) on a clock the test moves, the lesson the tests work in, and reading
 * popups, dialogs and the screens a screen opens.
 */
public abstract class FaceTeachTestBase extends AppTestSupport {

    /** The lesson the teacher tests work in: course1, class1, in class. */
    protected static final String LESSON = "{\"Id\":\"lesson1\",\"title\":\"数据结构 第3周\",\"courseName\":\"数据结构\","
            + "\"courseOpenId\":\"course1\",\"openClassIds\":\"class1\",\"classNames\":\"软件1班\",\"state\":2,\"classState\":2,\"classStuCount\":30}";

    /**
     * A new clock is made before each test, and every computation timer is scheduled on it, so
     * polls and countdowns move only when tick is called.
     */
    protected TestScheduler clock;

    @Before
    public void runRequestsWhereTheyAreMade() throws ReflectiveOperationException {
        // The trampoline runs io work on the thread that subscribes, not on a pool, so a request
        // is answered on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Taps are debounced on the clock, which restarts with each test, while the last tap
        // time is static.
        Field lastTap = CommonUtil.class.getDeclaredField("sLastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        // ARouter initialises once per JVM while each test has its own Application.
        for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            // If either class or field name no longer exists, Class.forName or getDeclaredField
            // throws and every test fails in setup.
            Field context = Class.forName(owner).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
        // The interceptor service is looked up when ARouter starts, before the program registers
        // its route tables; look it up again once they are there.
        Class<?> arouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field interceptors = arouter.getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        // afterInit runs only while interceptorService is still null.
        if (interceptors.get(null) == null) {
            java.lang.reflect.Method afterInit = arouter.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        }
    }

    protected static BeanZjyFaceTeachBase.BeanZjyFaceTeach lesson() {
        // Each call parses LESSON again, so every caller gets its own object and changing one does
        // not affect the next.
        return new Gson().fromJson(LESSON, BeanZjyFaceTeachBase.BeanZjyFaceTeach.class);
    }

    /** A student's activity of the lesson, as the student's list hands it on. */
    protected static BeanStuClassActivityBase.BeanStuClassActivity stuActivity(String json) {
        return new Gson().fromJson(json, BeanStuClassActivityBase.BeanStuClassActivity.class);
    }

    protected static void idle() {
        // Runs what is due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps as a user would: bound clicks are debounced until the main looper runs again. */
    protected static void tap(View view) {
        // Unlike ZjyTestSupport's tap there is no pause first, so a second tap on the same screen
        // needs later() in between or the guard may drop it.
        view.performClick();
        idle();
    }

    /** Lets the interval in which taps are taken as one repeated tap pass. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Moves the timer clock on and delivers what it set off, and the timers those started. */
    protected void tick(long seconds) {
        // Advancing runs the actions due by then. The three further rounds of triggerActions, each
        // followed by idle, run timers that those actions scheduled at the current time. For
        // example, with tick(5), a poll due at 5 s fires, posts its result and starts a zero-delay
        // follow-up, which round one runs. A chain deeper than three rounds stays pending.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
        for (int i = 0; i < 3; i++) {
            clock.triggerActions();
            idle();
        }
    }

    /** The activity that the given activity started, created and shown. */
    protected static Activity startedFrom(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so the next call sees the activity started
        // after it. The class is loaded from the intent's component name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The fragment a ContainerActivity shows. */
    protected static Fragment screen(Activity activity) {
        // The cast requires a FragmentActivity; fragmentOf comes from the base class.
        return fragmentOf((androidx.fragment.app.FragmentActivity) activity);
    }

    /** The fragment that the next ContainerActivity the activity started will show. */
    protected static String nextScreen(Activity from) {
        // Only peeks at the intent, so startedFrom can still consume it afterwards.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(ContainerActivity.FRAGMENT);
    }

    protected static Dialog dialog() {
        // ShadowDialog gives null if no dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }

    /** The last SweetAlertDialog shown, past any progress dialog shown after it. */
    protected static com.prinono.widget.dialog.SweetAlertDialog sweetDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The search runs from the newest shown dialog back, so a progress dialog shown after the
        // SweetAlertDialog does not hide it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof com.prinono.widget.dialog.SweetAlertDialog) {
                return (com.prinono.widget.dialog.SweetAlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no SweetAlertDialog shown");
    }

    protected static PopupWindow popup() {
        // Gives null if no popup has been shown; giveScore depends on one being open.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first visible TextView under the root that shows the text. */
    protected static View withText(View root, String text) {
        // The search is depth-first and skips views that are not VISIBLE, together with their
        // children. Text is compared by characters, and the first match wins.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a score into the open score window and confirms it. */
    protected static void giveScore(String score) {
        View window = popup().getContentView();
        // The score goes into the popup's first EditText. If no visible 确定 is found, withText
        // returns null and tap throws.
        firstOf(window, EditText.class).setText(score);
        tap(withText(window, "确定"));
    }

    /** A list's row, scrolled into view first. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Scrolling and then idling makes the list bind the row. No header offset is added here,
        // unlike in ZjyTestSupport's row, and a failure reports the adapter's item count.
        list.scrollToPosition(position);
        idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /**
     * Depth-first, root included and visibility ignored; returns null if no view of the type is
     * found.
     */
    protected static <V extends View> V firstOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A form field of the last request to the path tail, read as JSON. */
    protected JsonObject sentJson(String pathTail, String field) {
        // The named form field of the last request whose path ends with pathTail is parsed, and
        // parsing throws if that field is not a JSON object.
        return JsonParser.parseString(server.last(pathTail).form().get(field)).getAsJsonObject();
    }
}
