/*
 * Shared setup for the course resource screen tests. Fixtures come from resourcecenter, RxJava's
 * computation scheduler is swapped for a TestScheduler so timers move only on tick, and ARouter's
 * stored context is rebound before each test. resource and cellExtras build the cell a screen is
 * opened with. startedController and clickText drive the screens that open, and each idles the
 * main looper after acting so posted work has run before the test looks.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanResourceUrls;
import com.seltavex.ykt.testing.AppTestSupport;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The course resource screens' tests: fixtures under resourcecenter/, a resource whose conversion
 * and transcoding status addresses are the stand-in server's, and a clock for the study timers.
 */
public abstract class ResourceTestSupport extends AppTestSupport {

    /** The computation scheduler: the screens' study timers tick when the test says. */
    protected final TestScheduler clock = new TestScheduler();

    @Override
    protected String fixtures() {
        return "resourcecenter";
    }

    @Before
    public void useTestClock() {
        // Every computation scheduler lookup now returns this clock, so interval and timer work
        // waits for tick instead of following real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    /**
     * ARouter is initialised once per test JVM and keeps the first test's Application for the
     * navigations that name no context; this test's Application is the one that starts screens.
     */
    @Before
    public void routeThroughThisApplication() throws Exception {
        // The field is looked up by name on ARouter's internal class. set(null, ...) works only
        // because the field is static, and setAccessible lets the write pass access checks.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** A course cell of the category: doc/status and video/status answer for its conversion. */
    protected BeanResource resource(String category, String title) {
        BeanResourceUrls urls = new BeanResourceUrls();
        // A category containing 视频, or exactly video or mp3, counts as a video. For example,
        // resource("视频", ...) gets video/status, while 文档, office or ziph get doc/status.
        boolean video = category.contains("视频") || category.equals("video") || category.equals("mp3");
        String folder = video ? "video" : "doc";
        urls.setStatus(server.url() + folder + "/status");
        urls.setPreview(server.url() + folder + "/preview.mp4");
        urls.setPreview_oss_gen(server.url() + folder);
        BeanResource resource = new BeanResource();
        resource.setCategory(category);
        resource.setTitle(title);
        resource.setCellId("cell01");
        resource.setCellLogId("log01");
        resource.setToken("celltoken");
        resource.setType(1);
        resource.setUrls(urls);
        return resource;
    }

    /**
     * The cell travels as Gson JSON under BeanResource.TAG, next to the ids that later appear as
     * courseOpenId course01 and openClassId class01 in the screens' requests.
     */
    protected static Bundle cellExtras(BeanResource resource) {
        Bundle extras = new Bundle();
        extras.putString(BeanResource.TAG, new Gson().toJson(resource));
        extras.putString("ykt_course_open_id", "course01");
        extras.putString("ykt_open_class_id", "class01");
        return extras;
    }

    /** The activity the program started last, created, with its controller to pause and stop it. */
    protected static <T extends Activity> ActivityController<T> startedController(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start, not the same one again.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Lets the study timers run for the seconds. */
    protected void tick(int seconds) {
        // The clock advances first and the main looper is drained after, so results the timers
        // post are on screen before the test reads them. For example, tick(5) makes a video report
        // studyCellTime 5.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible text under the root, as a user taps a button by its label. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given one. A
     * hidden view is skipped along with all its children, and null means no match.
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
