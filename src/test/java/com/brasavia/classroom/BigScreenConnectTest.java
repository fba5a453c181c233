/*
 * Drives the projection hub through to a classroom box. openHub signs in, routes to the hub with
 * the screen data type and builds the activity from the recorded intent. connectFromHub taps the
 * full-cast button, builds the classroom list, lets the box announce itself and joins the first
 * row. Each test then plays the big screen's side: it reads what the app sent to the box, answers
 * with JSON, and checks what the app recorded or showed.
 */
package com.brasavia.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasavia.classroom.connect.NsConnectManger;
import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.rtsp.RealCastService;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.ScreenMainActivity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.MultiCastHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The teacher's phone on the big screen: the full cast through the classroom box. */
public class BigScreenConnectTest extends ClassroomBoxTestSupport {

    /**
     * Only the first test sets this; when it is null, stopCast skips it.
     */
    private ServiceController<RealCastService> castService;

    @org.junit.After
    public void stopCast() {
        if (castService != null) {
            castService.destroy();
        }
    }

    /** Opens the classroom list from the projection hub's 全投屏 and taps the announced box. */
    private ClassRoomActivity connectFromHub(ActivityController<ScreenMainActivity> hub) throws Exception {
        click(hub.get().getWindow().getDecorView(), R.id.tv_full_screen);
        ClassRoomActivity classRoom = started(ClassRoomActivity.class);
        // The box announces only after the list screen has been built and idled.
        box.announce(MultiCastHelper.sGroupAddress, MultiCastHelper.sPort);
        RecyclerView list = classRoom.findViewById(R.id.lv_deviceList);
        idleUntil(() -> texts(list).contains("302教室"));
        clickRow(list, 0);
        // Under Robolectric the row's startService is only recorded, so the connection service is
        // run here by hand.
        runStartedService(NsConnectService.class);
        return classRoom;
    }

    private static ActivityController<ScreenMainActivity> openHub() {
        signIn(0);
        GlobalVariables.setIsOpenZjy(true);
        Bundle extras = new Bundle();
        extras.putString("ykt_data_type", "screen");
        // Under Robolectric, navigation only records the intent. The hub is built from that intent
        // so it gets ARouter's extras.
        ARouter.getInstance().build("/screen_center/ScreenMainActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ScreenMainActivity> hub = Robolectric.buildActivity(ScreenMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /**
     * SC-07 (and CR-02's handshake): 全投屏 lists the classroom boxes; the chosen big screen lets the phone in
     * and the phone starts pushing its screen to it; back on the hub the full cast shows connected.
     */
    @Test
    public void fullCastThroughTheChosenBigScreen() throws Exception {
        ActivityController<ScreenMainActivity> hub = openHub();
        ClassRoomActivity classRoom = connectFromHub(hub);
        assertTrue(texts(classRoom).contains("连接大屏"));

        // The first line polls until the app's reqenter message has reached the box. The second
        // reads it again so it can be parsed.
        idleUntil(() -> box.awaitReceived(v -> v.contains("\"reqenter\""), 0) != null);
        JSONObject request = new JSONObject(box.awaitReceived(v -> v.contains("\"reqenter\""), 0));
        assertEquals("android", request.getString("os"));
        // The answer echoes the request's deviceId as uid, and benter 1 lets the phone in.
        box.send("{\"sortid\":\"pleaseenter\",\"uid\":\"" + request.getString("deviceId") + "\",\"benter\":1}");
        // The phone's start message to the box is the sign that casting began.
        idleUntil(() -> box.awaitReceived(v -> v.contains("\"sortid\":\"start\""), 0) != null);

        assertTrue(classRoom.isFinishing());
        // The recorded cast target holds the box's loopback address, the expected port and the
        // box's stream id.
        assertEquals("127.0.0.1", RealCastService.getRecordModel().ip);
        assertEquals("555", RealCastService.getRecordModel().port);
        assertEquals("stream302", RealCastService.getRecordModel().streamid);
        // RealCastService is started by hand so a running cast exists when the hub comes back.
        castService = Robolectric.buildService(RealCastService.class,
                new Intent(RuntimeEnvironment.getApplication(), RealCastService.class)).create().startCommand(0, 1);
        // The hub is taken through stop and back to resumed so it shows the current cast state.
        hub.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(hub.get()).contains("全投屏已连接"));
    }

    /** The big screen refuses the phone: it says so and the link to the box is closed. */
    @Test
    public void bigScreenRefusesThePhone() throws Exception {
        connectFromHub(openHub());
        idleUntil(() -> box.awaitReceived(v -> v.contains("\"reqenter\""), 0) != null);
        JSONObject request = new JSONObject(box.awaitReceived(v -> v.contains("\"reqenter\""), 0));

        // benter 0 is the refusal.
        box.send("{\"sortid\":\"pleaseenter\",\"uid\":\"" + request.getString("deviceId") + "\",\"benter\":0}");
        idleUntil(() -> toastShown("大屏拒绝连接"));

        // After a refusal the sender in NsConnectManger is null and no start message follows. The
        // 300 wait gives a late start message time to show up.
        assertNull(NsConnectManger.getInstance().getSender());
        assertNull(box.awaitReceived(v -> v.contains("\"sortid\":\"start\""), 300));
    }

    /** CR-02: the teacher scans the PC's light-cast code from the classroom screen and mirrors the phone. */
    @Test
    public void scannedLightCastCodeMirrorsThePhone() throws Exception {
        signIn(0);
        GlobalVariables.setIsOpenZjy(true);
        // The camera permission is granted so the scan screen can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ClassRoomActivity classRoom = route("/screen_center/ClassRoomActivity", new Bundle(), ClassRoomActivity.class);
        click(classRoom.getWindow().getDecorView(), R.id.zjy_screen_scan);
        Intent scan = shadowOf(classRoom).getNextStartedActivityForResult().intent;
        // The classroom screen starts the scanner for result with ykt_status 2.
        assertEquals(2, scan.getIntExtra("ykt_status", 0));
        ScreenMainActivity scanner = Robolectric.buildActivity(ScreenMainActivity.class, scan).setup().get();

        // ScanCodes.show feeds the scanner a code string as if it had been scanned.
        com.rallevel.screencenter.ScanCodes.show(scanner, "pc01;127.0.0.1;stream302;icveplayer;09");
        idleUntil(scanner::isFinishing);
        // Robolectric does not pass results between activities, so the scanner's result is handed
        // to the classroom screen by hand.
        shadowOf(classRoom).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(RealCastService.getRecordModel());
        assertEquals("127.0.0.1", RealCastService.getRecordModel().ip);
        assertEquals("stream302", RealCastService.getRecordModel().streamid);
        assertEquals("555", RealCastService.getRecordModel().port);
        assertTrue(classRoom.isFinishing());
    }
}
