package com.seltavex.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.brasavia.classroom.ClassRoomActivity;
import com.brasavia.classroom.ClassroomBoxTestSupport;
import com.seltavex.compentservice.service.NetCheckService;
import com.seltavex.compentservice.utils.MultiCastHelper;
import com.seltavex.compentservice.utils.WifiUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The student's home screen listens for the classroom box of the Wi-Fi it is on. */
public class ClassroomDetectionTest extends ClassroomBoxTestSupport {

    // APP-08: the student's home starts the network check; the box's announcement opens the classroom screen.
    @Test
    public void announcedBoxOpensTheClassroom() throws Exception {
        signIn(1);
        route("/main_app/MainActivity", new Bundle(), MainActivity.class);
        NetCheckService check = runStartedService(NetCheckService.class);

        box.announce(MultiCastHelper.sGroupAddress, MultiCastHelper.sPort);

        idleUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent != null && intent.getComponent() != null && ClassRoomActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        assertTrue(shadowOf(check).isStoppedBySelf());
    }

    // The Wi-Fi drops and comes back: the listener from before the drop ends, one listens on.
    @Test
    public void wifiDropAndReturnLeavesOneListener() throws Exception {
        signIn(1);
        route("/main_app/MainActivity", new Bundle(), MainActivity.class);
        NetCheckService check = runStartedService(NetCheckService.class);

        EventBus.getDefault().post(new WifiUtils.WifiMessageEvent(false));
        EventBus.getDefault().post(new WifiUtils.WifiMessageEvent(true));
        Thread.sleep(1500); // a listener waits at most a second for a packet

        assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith(NetCheckService.class.getName() + "$"))).count());
        check.stopMulticast();
    }

    // From the background the plain start is refused; the service started as foreground instead goes foreground.
    @Test
    public void backgroundStartGoesForeground() {
        NetCheckService.startPush(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("app is in background");
            }
        });
        NetCheckService check = runStartedService(NetCheckService.class);

        assertNotNull(shadowOf(check).getLastForegroundNotification());
    }
}
