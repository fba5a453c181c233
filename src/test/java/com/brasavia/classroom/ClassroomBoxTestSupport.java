/*
 * Gives each classroom test a running box and a clean app state. startBox picks a free UDP port
 * for discovery, starts the box and grants overlay drawing. stopBox destroys every service the
 * test ran, closes the connection singletons, resets the shared Constant flags and stops the box.
 * While waiting, the helpers pump Robolectric's main looper, because work posted to it runs only
 * when the looper is idled.
 */
package com.brasavia.classroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.command.CmdQueueDispatcher;
import com.brasavia.classroom.connect.NsConnectHelper;
import com.brasavia.classroom.connect.NsConnectManger;
import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.MultiCastHelper;
import com.seltavex.ykt.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.DatagramSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.classroombox.ClassroomBox;

/**
 * Classroom tests: a stand-in classroom box on loopback ("302教室"), announced on a free UDP port that the
 * app's discovery listens on, with the overlay permission the classroom screens ask for granted.
 */
public abstract class ClassroomBoxTestSupport extends AppTestSupport {

    /**
     * box is null only if startBox failed before assigning it, which is why stopBox checks.
     */
    protected ClassroomBox box;
    /**
     * This holds every controller runStartedService built, so stopBox can destroy them.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Override
    protected String fixtures() {
        return "screencenter";
    }

    @Before
    public void startBox() throws Exception {
        ScreensLeftOver.freshProcess();
        // Binding port 0 lets the system pick a free port. The socket is closed before the box
        // uses the port, so sPort names a port that was free a moment earlier.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            MultiCastHelper.sPort = probe.getLocalPort();
        }
        // The name, device and stream id given here are what the tests assert and what boxModel
        // returns.
        box = new ClassroomBox("302教室", "box302", "stream302").start();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void stopBox() {
        // Singletons and static Constant flags outlive a test, so they are reset here; otherwise
        // the next test would start connected, locked or playing.
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        ScreensLeftOver.forget();
        NsConnectHelper.getInstance().destroyConnect();
        NsConnectManger.getInstance().destroy();
        CmdQueueDispatcher.instance().clearAll();
        Constant.setConnect(false);
        Constant.setIsLock(false);
        Constant.setIsPlayer(false);
        Constant.setScreenText("");
        if (box != null) {
            box.stop();
        }
    }

    /** The box as the app lists it after hearing its announcement. */
    protected DeviceFindModel boxModel() {
        // The fields mirror the box's loopback address and its actual ws port, which is known only
        // once the box has started.
        DeviceFindModel model = new DeviceFindModel();
        model.ip = "127.0.0.1";
        model.ws = String.valueOf(box.wsPort());
        model.classname = "302教室";
        model.device = "box302";
        model.steamId = "stream302";
        return model;
    }

    /**
     * Joins the box's control session from the classroom screen as the student does (CR-01) and
     * returns the running connection service.
     */
    protected NsConnectService joinAsStudent() {
        signIn(1);
        ClassRoomActivity classRoom = route("/screen_center/ClassRoomActivity", new Bundle(), ClassRoomActivity.class);
        // The connection is started directly with boxModel instead of through a discovered row.
        NsConnectService.startConnect(classRoom, boxModel());
        NsConnectService service = runStartedService(NsConnectService.class);
        idleUntil(() -> toastShown("加入管控成功!"));
        return service;
    }

    /** Lets the app's clock run (commands are taken from the queue every 500 ms) until the condition holds. */
    protected static void runUntil(BooleanSupplier condition) {
        // Gives up after 8 seconds of wall time. Each pass moves the looper clock 250 ms, so the
        // 500 ms queue gets a turn every two passes. The 10 ms sleep lets other threads answer.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity of the type that the program started last, created and shown (earlier ones skipped). */
    protected static <T extends Activity> T started(Class<T> type) {
        Intent intent;
        // Started intents are popped until one names the type. Intents without a component are
        // skipped, and running out of intents fails the test.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(type.getName() + " was not started");
            }
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the service the program started last, as the system would. */
    protected <T extends Service> T runStartedService(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent == null) {
                throw new AssertionError(type.getName() + " was not started");
            }
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // startCommand runs with no flags and start id 1.
        ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Taps the row at position of a list once it is laid out. */
    protected static void clickRow(RecyclerView list, int position) {
        idleUntil(() -> {
            // The list has no real window, so it is measured and laid out by hand to a 1080 by
            // 1920 area until the row's holder exists.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // A user taps a moment later: taps in quick succession are ignored by the screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a toast with the text was shown. */
    protected static boolean toastShown(String text) {
        // Robolectric's record covers every toast shown during the test, not just the last one.
        return ShadowToast.showedToast(text);
    }
}
