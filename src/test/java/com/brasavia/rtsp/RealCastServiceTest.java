/*
 * Tests the screen push service. A push is started either directly with a RecordModel or by the
 * box's stu_on_screen command, and the started service is then run through runStartedService. The
 * test inspects the service's foreground notification, the push log request, its live flag and the
 * screen capture consent activity it starts. Declining consent is simulated by building that
 * consent activity from its started intent and giving it a cancelled result. closePush runs after
 * every test so that a live push does not carry into the next one.
 */
package com.brasavia.rtsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.brasavia.classroom.ClassroomBoxTestSupport;
import com.brasavia.rtsp.model.RecordModel;
import com.seltavex.compentservice.common.RxMediaProjection;
import com.seltavex.compentservice.constant.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.ApiServer;

/** Pushing the phone's screen to the big screen (RealCastService). */
public class RealCastServiceTest extends ClassroomBoxTestSupport {

    @After
    public void closeCast() {
        // The first test also calls closePush at its end, so here it may run when no push is live.
        // Idling lets the close finish.
        RealCastService.closePush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen capture consent the service asks for, declined by the user. */
    private static void declineScreenCapture() {
        ActivityController<RxMediaProjection.ScreenShotActivity> consent =
                Robolectric.buildActivity(RxMediaProjection.ScreenShotActivity.class, startedIntent(RxMediaProjection.ScreenShotActivity.class));
        consent.setup();
        Intent ask = shadowOf(consent.get()).getNextStartedActivityForResult() == null
                ? new Intent() : shadowOf(consent.get()).peekNextStartedActivityForResult().intent;
        // The consent activity receives a cancelled result with no data, which is how the user
        // declines capture.
        shadowOf(consent.get()).receiveResult(ask, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent startedIntent(Class<?> type) {
        // Takes started intents off the application's queue until one names the given class,
        // dropping those before it. An empty queue fails the test.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(type.getName() + " was not started");
            }
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** CR-13: the teacher's push runs in the foreground with its notification and is logged; closing ends it. */
    @Test
    public void pushRunsInTheForegroundUntilClosed() {
        // Account 0 is the one whose push log must carry userId tea001.
        signIn(0);
        RecordModel model = new RecordModel();
        model.ip = "127.0.0.1";
        model.port = "555";
        model.streamid = "stream302";
        RealCastService.startPush(RuntimeEnvironment.getApplication(), model);
        RealCastService service = runStartedService(RealCastService.class);
        // The test waits for the push log request, whose form must record the user, type 2 and
        // success 1.
        ApiServer.Request log = awaitRequest("newmobileapi/throwinglogs/saveThrowingLogs");

        assertTrue(RealCastService.isLive());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("同屏中...", shadowOf(notification).getContentText().toString());
        assertEquals("tea001", log.form().get("userId"));
        assertEquals("2", log.form().get("type"));
        assertEquals("1", log.form().get("isSuccess"));
        // Starting the push also starts the screen capture consent activity, so it must be in the
        // start queue.
        assertNotNull(startedIntent(RxMediaProjection.ScreenShotActivity.class));

        // Closing clears the live flag, shows the end toast and makes the service stop itself.
        RealCastService.closePush();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RealCastService.isLive());
        assertTrue(toastShown("投屏结束!"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** CR-11: the teacher invites this student to present; the push goes to the box, and declining tells it so. */
    @Test
    public void studentInvitedToPresent() {
        joinAsStudent();

        box.control("stu_on_screen", "\"group\":\"box302\",\"data\":{\"userid\":\"stu001\",\"streamid\":\"stu001s\",\"imgurl\":\"/upload/stu001/a.jpg\"}");
        runUntil(() -> RealCastService.getRecordModel() != null && "box302".equals(RealCastService.getRecordModel().group));
        assertEquals("127.0.0.1", RealCastService.getRecordModel().ip);
        assertEquals("/upload/stu001/a.jpg", Constant.getImageUrl());
        // The service is run only after the model holds the box302 group.
        runStartedService(RealCastService.class);
        assertTrue(RealCastService.isLive());

        // Declining sends the box a refuseOnScreen message carrying the same group the invite came
        // from.
        declineScreenCapture();
        runUntil(() -> box.awaitReceived(v -> v.contains("refuseOnScreen"), 0) != null);
        assertTrue(toastShown("你拒绝了老师的上大屏请求"));
        assertTrue(box.awaitReceived(v -> v.contains("refuseOnScreen"), 0).contains("\"group\":\"box302\""));
    }
}
