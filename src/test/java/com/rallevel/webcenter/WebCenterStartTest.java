/*
 * Checks two things that the program's start sets up for the other parts: the web center service,
 * which builds a homework preview, and the leave and return events that AppConfig posts on the
 * EventBus. The events are collected by this test's own subscriber, and AppConfig's static state
 * is reset by reflection before its init so that counting starts fresh.
 */
package com.rallevel.webcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.rallevel.webcenter.app.zjy.teacher.homework.annexpreview.PreviewFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.seltavex.compentservice.ServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the program's start gives the other parts: the web center service, and the leave/return events the exam watches. */
public class WebCenterStartTest extends WebCenterTestSupport {

    @Override
    protected String fixtures() {
        // These tests read their server answers from the pages folder.
        return "webcenter/pages";
    }

    /** WC-11: the service registered at the start makes the preview screen other parts show for a homework. */
    @Test
    public void serviceMakesTheHomeworkPreview() {
        // The title and the homework id travel to the fragment inside a parcelable BeanHomework
        // stored under its TAG.
        Fragment fragment = ServiceFactory.getInstance().getIWebCenterService().newPreviewFragment("第一次作业", "hw01");
        assertTrue(String.valueOf(fragment), fragment instanceof PreviewFragment);
        BeanZjyHomeworkBase.BeanHomework homework = fragment.getArguments().getParcelable(BeanZjyHomeworkBase.BeanHomework.TAG);
        assertEquals("hw01", homework.getHomeworkId());
        assertEquals("第一次作业", homework.getTitle());
    }

    /**
     * Filled by onControl while the test is registered on the bus.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onControl(ControlEvent event) {
        events.add(event.mState);
    }

    /** Leaving the program (its last screen stops) and coming back are announced, once each. */
    @Test
    public void leavingAndComingBackAreAnnounced() throws Exception {
        // AppConfig keeps its application and counters in static fields; each test has a new application.
        for (String name : new String[]{"sApplication", "appCount"}) {
            // The application is cleared and appCount is set to 0; the cast to Object lets the
            // ternary yield either the boxed zero or null.
            Field field = AppConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("appCount") ? (Object) 0 : null);
        }
        // The background flag starts false so that the first stop counts as leaving.
        Field background = AppConfig.class.getDeclaredField("isRunInBackground");
        background.setAccessible(true);
        background.setBoolean(null, false);
        // init runs after the reset and is what starts AppConfig counting screens.
        AppConfig.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        try {
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            // When the only screen stops, exactly one leave event is posted.
            screen.pause().stop();
            assertEquals(List.of(ControlEvent.APP_LEAVE), events);
            // Starting it again posts a single return event after the leave.
            screen.start();
            assertEquals(List.of(ControlEvent.APP_LEAVE, ControlEvent.APP_BACK), events);
        } finally {
            // Unregistering in finally keeps later tests from delivering events to this instance.
            EventBus.getDefault().unregister(this);
        }
    }
}
