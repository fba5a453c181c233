/*
 * Exercises the resource centre's plain video players: the simple player opened from a URL, the
 * teacher's view of a student's exam video, the question-video fragment from the resource service,
 * and the floating video window. Screens are opened by router path or built directly, and playback
 * is judged by the GSYVideoPlayer state. The back button's effects are observed through EventBus
 * or through the window manager's list of added views. Window counts are compared against the
 * count taken before each test adds its own windows.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.resourcecenter.app.zjy.exam_video.ViewVideoActivity;
import com.rallevel.resourcecenter.app.zjy.video.SimpleVideoActivity;
import com.rallevel.resourcecenter.utils.FloatVideoPlayer;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The plain players: a video address, a student's exam video, a question's video attachment. */
public class PlayerTest extends ResourceTestSupport {

    /** RC-07: a plain video address plays in the simple player. */
    @Test
    public void plainAddressPlays() {
        signIn(1);
        Bundle extras = new Bundle();
        // The address points at the stub server, so the player has a real source to load.
        extras.putString("ykt_url", server.url() + "video/recording.mp4");
        SimpleVideoActivity screen = route("/resource_center/SimpleVideoActivity", extras, SimpleVideoActivity.class);

        SimpleVideo player = screen.findViewById(R.id.video_player);
        // Being in CURRENT_STATE_PLAYING right after opening shows that playback starts without a
        // tap.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /** RC-07: the simple player plays on after the user leaves the screen and comes back. */
    @Test
    public void plainAddressPlaysOnAfterReturning() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putString("ykt_url", server.url() + "video/recording.mp4");
        // Navigating directly, instead of through route, leaves the activity to be fetched as a
        // controller, so its lifecycle can be paused and resumed.
        ARouter.getInstance().build("/resource_center/SimpleVideoActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        ActivityController<SimpleVideoActivity> screen = startedController(SimpleVideoActivity.class);

        // A pause followed by a resume stands for leaving and coming back; the state must be
        // playing again afterwards.
        screen.pause().resume();
        SimpleVideo player = screen.get().findViewById(R.id.video_player);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /** RC-11: the teacher sees a student's pre-exam identity video with its code. */
    @Test
    public void examVideoShowsTheVerificationCode() {
        signIn(0);
        Bundle extras = new Bundle();
        extras.putString("stuId", "stu009");
        extras.putString("openClassId", "class01");
        extras.putString("examId", "exam01");
        ViewVideoActivity screen = route("/resource_center/ViewVideoActivity", extras, ViewVideoActivity.class);

        // The code shown on screen comes from getExamStuVideo's reply, which is fetched for the
        // student id passed in extras.
        assertEquals("stu009", awaitRequest("newmobileapi/onlineExam/getExamStuVideo").form().get("stuId"));
        assertTrue(texts(screen).contains("验证码: 4821"));
    }

    /**
     * Collects the key of every MessageEvent posted while it is registered; with EventBus's
     * default thread mode, keys are added on the posting thread.
     */
    public static class BackVideoListener {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            keys.add(event.getKey());
        }
    }

    /** RC-14: ResourceService's question video plays; its back button asks the host to close it. */
    @Test
    public void questionVideoPlaysAndClosesOnBack() {
        signIn(1);
        Fragment fragment = ServiceFactory.getInstance().getResService()
                .newWorkExamVideoFragment(resource("video", "题目视频"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; idling the main looper afterwards lets
        // the player start.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SimpleVideo player = host.findViewById(R.id.video_player);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        BackVideoListener listener = new BackVideoListener();
        EventBus.getDefault().register(listener);
        // Unregistering in finally keeps the listener off the shared default bus even if the click
        // throws.
        try {
            player.getBackButton().performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Success is the back_video key reaching the bus, for the host to act on.
        assertTrue(listener.keys.contains("back_video"));
    }

    /** A floating video replaced by one with another address leaves only the new window on screen. */
    @Test
    public void floatingVideoReplacedByAnotherLeavesOneWindow() {
        signIn(1);
        // Counts the existing windows first, so views left by earlier work do not skew the check.
        int before = floatingWindows().size();
        FloatVideoPlayer.newInstance(RuntimeEnvironment.getApplication(), resource("video", "第一个")).show();
        shadowOf(Looper.getMainLooper()).idle();
        BeanResource other = resource("video", "第二个");
        // A different preview address makes the second player hold another video rather than the
        // same one.
        other.getUrls().setPreview(server.url() + "video/other.mp4");
        FloatVideoPlayer.newInstance(RuntimeEnvironment.getApplication(), other).show();
        try {
            // Exactly one more window than before means the first window was removed when the
            // second was shown.
            assertEquals(before + 1, floatingWindows().size());
        } finally {
            // Hiding the current floating player in finally keeps its window from staying on
            // screen for later tests.
            FloatVideoPlayer.getInstance().hide();
        }
    }

    /** Back on a floating video window takes that window off the screen. */
    @Test
    public void floatingVideoClosesOnBack() {
        signIn(1);
        // Built with the constructor rather than newInstance.
        new FloatVideoPlayer(RuntimeEnvironment.getApplication(), resource("video", "第一个")).show();
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently added view is taken as this player's window.
        View window = floatingWindows().get(floatingWindows().size() - 1);

        ((SimpleVideo) window.findViewById(R.id.simplevideo)).getBackButton().performClick();
        // That same view must no longer be held by the window manager after back.
        assertFalse(floatingWindows().contains(window));
    }

    /**
     * Returns the views added through the application's window manager, as recorded by
     * Robolectric's shadow of it.
     */
    private static List<View> floatingWindows() {
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }
}
