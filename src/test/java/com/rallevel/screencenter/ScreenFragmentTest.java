/*
 * Drives the teacher's projection hub under Robolectric. Each test opens ScreenMainActivity
 * through its ARouter path with the "screen" data type, then checks the requests sent to the test
 * server and the texts, toasts, dialogs and started activities that follow. Half-screen tests
 * start an in-process Moquette broker on a free loopback port, with a Paho client subscribed to
 * room/p2p/b7, so the messages the app publishes can be asserted. The full-cast test runs
 * RealCastService through a ServiceController. The broker, client and service live in fields so
 * the @After method can stop them.
 */
package com.rallevel.screencenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.model.RecordModel;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenUtil;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import io.moquette.broker.Server;
import standin.server.ApiServer;

/** The teacher's projection hub (/screen_center/ScreenMainActivity, "screen"). */
public class ScreenFragmentTest extends ScanTestSupport {

    /**
     * Set only by startBrokerAndPcClient and left null in tests that never call it, which is why
     * teardown null-checks it.
     */
    private Server broker;
    private MqttClient pcClient;
    /**
     * Set only by startFullCast; destroyed in teardown so no started service outlives the test.
     */
    private ServiceController<RealCastService> castService;

    /**
     * Teardown runs in a fixed order: the ScreenUtil link is closed first, then the cast service,
     * then the PC client, and the broker last. ScreenUtil's instance and Constant hold static
     * state, so without this reset the next test would inherit this one's link and screen text.
     */
    @After
    public void stopCasting() throws Exception {
        ScreenUtil.getInstance().close(false);
        if (castService != null) {
            castService.destroy();
        }
        // Disconnect is only attempted on a connected client, so a test that never connected does
        // not make teardown throw.
        if (pcClient != null && pcClient.isConnected()) {
            pcClient.disconnect();
        }
        if (broker != null) {
            broker.stopServer();
        }
        Constant.setScreenText("");
    }

    /**
     * Signs in account 0 and marks ZJY as opened before navigating. Robolectric only records the
     * ARouter start, so the intent is taken back from the application's shadow and the activity is
     * built from it with setup(), which takes it through create, start and resume. Idling the main
     * looper lets posted work, such as the first lesson-list request, run before the hub is
     * returned.
     */
    private static ActivityController<ScreenMainActivity> openHub() {
        signIn(0);
        GlobalVariables.setIsOpenZjy(true);
        Bundle extras = new Bundle();
        extras.putString("ykt_data_type", "screen");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/screen_center/ScreenMainActivity").with(extras)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ScreenMainActivity> hub = Robolectric.buildActivity(ScreenMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** The MQTT broker of the half-screen cast on loopback, and the PC client listening on its topic. */
    private List<String> startBrokerAndPcClient() throws Exception {
        // Binding port 0 makes the OS hand out a free port. try-with-resources closes the probe
        // before Moquette binds that same port.
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // The broker is set up on loopback only with anonymous login, which the PC client below
        // needs because it gives no credentials. Persistence, telemetry and the websocket listener
        // are turned off.
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(port));
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("websocket_port", "disabled");
        broker = new Server();
        broker.startServer(properties);
        // Points the app's MQTT host at this broker. The PC client reads the host back, so both
        // sides use the same URI.
        Constant.setMqttHost("tcp://127.0.0.1:" + port);
        // Paho calls the listener on its own thread while the test reads the list on the main
        // thread, hence a copy-on-write list.
        List<String> messages = new CopyOnWriteArrayList<>();
        // The client id equals the last segment of the topic it subscribes to. MemoryPersistence
        // writes no files.
        pcClient = new MqttClient(Constant.getMqttHost(), "b7", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        // A clean session means no subscription or queued message from an earlier connection under
        // this id carries over.
        options.setCleanSession(true);
        pcClient.connect(options);
        // Each payload is decoded as UTF-8 and appended in arrival order. The tests search these
        // strings for the login and exit messages.
        pcClient.subscribe("room/p2p/b7", (topic, message) -> messages.add(new String(message.getPayload(), "UTF-8")));
        return messages;
    }

    /**
     * Starts the full-screen push to a loopback address with a fixed port and stream id.
     * Robolectric only records startService, so the loop drains recorded service starts until it
     * reaches RealCastService, skipping any other service started earlier. It then creates that
     * service and delivers startCommand with flags 0 and start id 1.
     */
    private void startFullCast() {
        RecordModel model = new RecordModel();
        model.ip = "127.0.0.1";
        model.port = "555";
        model.streamid = "stream302";
        RealCastService.startPush(RuntimeEnvironment.getApplication(), model);
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!RealCastService.class.getName().equals(intent.getComponent().getClassName()));
        castService = Robolectric.buildService(RealCastService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SC-04: the hub shows the casting state and today's lessons of the teacher. */
    @Test
    public void hubShowsStateAndTodaysLessons() {
        ScreenMainActivity hub = openHub().get();
        ApiServer.Request request = awaitRequest("newmobileapi/faceTeach/newGetFaceActivityList");

        assertEquals("tea001", request.form().get("userId"));
        // The expected faceDate is formatted at test time with yyyy-MM-dd, so the assertion holds
        // on whatever day the test runs.
        assertEquals(com.seltavex.library_utils.DateTimeFormatUtil.getCurrenDateString("yyyy-MM-dd"), request.form().get("faceDate"));
        // The joined screen text is passed as each assertion's message, so a failure shows what
        // the hub displayed.
        String screen = texts(hub);
        assertTrue(screen, screen.contains("投屏未连接"));
        assertTrue(screen, screen.contains("今日课堂教学(1)"));
        assertTrue(screen, screen.contains("第三章 网络基础"));
        assertTrue(screen, screen.contains("302教室"));
    }

    /** SC-05: a long press offers to delete the lesson; confirmed, it is deleted and the list reloads. */
    @Test
    public void longPressDeletesTheLesson() {
        ScreenMainActivity hub = openHub().get();
        awaitRequest("newmobileapi/faceTeach/newGetFaceActivityList");
        RecyclerView list = hub.findViewById(R.id.rv_list);
        // Measuring and laying out by hand gives the list a size, so its first row is bound before
        // findViewHolderForAdapterPosition looks it up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The long press shows a PopupWindow; findText searches its content view for the delete
        // label.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(menu.getContentView(), "删除").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list loads are counted before confirming, so the wait at the end passes only on a
        // reload that came after the delete.
        long loads = loads();
        ((SweetAlertDialog) dialog).getConfirmButton().performClick();
        ApiServer.Request request = awaitRequest("newmobileapi/faceTeach/delFaceTeach");

        assertEquals("ft01", request.form().get("activityId"));
        assertEquals("tea001", request.form().get("userId"));
        idleUntil(() -> loads() > loads);
    }

    /** SC-06: 半投屏 scans the PC's two-field code; the phone links to it over MQTT and logs in. */
    @Test
    public void halfScreenCodeLinksToThePcOverMqtt() throws Exception {
        // The broker and PC client are started before the hub opens, so the MQTT host is already
        // set when the hub starts.
        List<String> pcReceived = startBrokerAndPcClient();
        ScreenMainActivity hub = openHub().get();
        click(hub.getWindow().getDecorView(), R.id.tv_half_screen);
        // The half-screen button starts a second ScreenMainActivity, which serves as the scanner
        // here.
        ScreenMainActivity scanner = startedActivity(ScreenMainActivity.class);

        // The code has two fields split by a semicolon. The first field is sent as Id in the
        // request asserted below.
        showCode(scanner, "mq01;pc");
        ApiServer.Request request = awaitRequest("newmobileapi/mqtt/getMqttInfoByApp");
        // The wait is for both the link and the PC's first message. The hub's status text is
        // awaited after that.
        idleUntil(() -> ScreenUtil.getInstance().isConnected() && !pcReceived.isEmpty());
        idleUntil(() -> texts(hub).contains("半投屏已连接"));

        assertEquals("mq01", request.form().get("Id"));
        assertTrue(scanner.isFinishing());
        assertTrue(pcReceived.get(0), pcReceived.get(0).contains("\"type\":\"login\""));
        assertTrue(pcReceived.get(0), pcReceived.get(0).contains("李老师"));
        assertEquals(3, Constant.getScreenNewtype());
    }

    /** SC-08: 关闭 tells the PC, ends the cast in use and shows it closed. */
    @Test
    public void closeEndsTheCast() throws Exception {
        List<String> pcReceived = startBrokerAndPcClient();
        ScreenMainActivity hub = openHub().get();
        // Starts the link directly through ScreenUtil with client id a1 on the PC's topic, without
        // any scan.
        com.seltavex.compentservice.screen.mqtt.MqttEntity entity = new com.seltavex.compentservice.screen.mqtt.MqttEntity();
        entity.setClientId("a1");
        entity.setServerTopic("room/p2p/b7");
        ScreenUtil.getInstance().startService(hub, entity);
        // the status text may still stand from a link the hub saw at its start; this link counts once it is connected
        idleUntil(() -> ScreenUtil.getInstance().isConnected() && texts(hub).contains("半投屏已连接"));

        click(hub.getWindow().getDecorView(), R.id.tv_close_screen);

        // The toast, the status text and the disconnected state are asserted right after the click
        // with no idling, so closing sets them synchronously. Only the exit message is awaited,
        // because it has to pass through the broker.
        assertEquals("投屏已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(hub).contains("投屏未连接"));
        assertTrue(!ScreenUtil.getInstance().isConnected());
        idleUntil(() -> pcReceived.stream().anyMatch(message -> message.contains("\"type\":\"exit\"")));
    }

    /** A second start while the first link still connects: the first link leaves the broker, the second stays. */
    @Test
    public void secondStartWhileConnectingLeavesOneLink() throws Exception {
        startBrokerAndPcClient();
        ScreenMainActivity hub = openHub().get();
        // Two entities with distinct client ids share one topic. The second start is issued before
        // the first has had time to connect.
        com.seltavex.compentservice.screen.mqtt.MqttEntity first = new com.seltavex.compentservice.screen.mqtt.MqttEntity();
        first.setClientId("a1");
        first.setServerTopic("room/p2p/b7");
        com.seltavex.compentservice.screen.mqtt.MqttEntity second = new com.seltavex.compentservice.screen.mqtt.MqttEntity();
        second.setClientId("a2");
        second.setServerTopic("room/p2p/b7");
        ScreenUtil.getInstance().startService(hub, first);
        ScreenUtil.getInstance().startService(hub, second);
        idleUntil(() -> texts(hub).contains("半投屏已连接"));

        // The first client's departure is awaited, since the old link closes asynchronously. The
        // second client is checked once, after that.
        idleUntil(() -> broker.listConnectedClients().stream().noneMatch(client -> "a1".equals(client.getClientID())));
        assertTrue(broker.listConnectedClients().stream().anyMatch(client -> "a2".equals(client.getClientID())));
    }

    /** SC-09: 黑板 opens the blackboard. */
    @Test
    public void blackboardOpensTheBoard() {
        ScreenMainActivity hub = openHub().get();
        click(hub.getWindow().getDecorView(), R.id.tv_black_board);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardActivity", intent.getComponent().getClassName());
    }

    /** SC-10: 课件 opens the course list of the courseware. */
    @Test
    public void coursewareOpensTheCourseList() {
        ScreenMainActivity hub = openHub().get();
        click(hub.getWindow().getDecorView(), R.id.tv_course_ware);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.rallevel.app_zjy.ZjyActivity", intent.getComponent().getClassName());
        assertEquals("AllCourseContainerFragment", intent.getStringExtra("ykt_fragment_id"));
    }

    /** SC-11: 录像 opens the camera for a video while the full cast runs. */
    @Test
    public void recordOpensTheVideoCameraWhileCasting() {
        ScreenMainActivity hub = openHub().get();
        click(hub.getWindow().getDecorView(), R.id.tv_desk);
        // With no full cast running, the desk button is refused with a toast.
        assertEquals("全投屏未连接", ShadowToast.getTextOfLatestToast());

        // After the full cast starts, the same button leads to a video-capture intent recorded on
        // the hub's own shadow.
        startFullCast();
        click(hub.getWindow().getDecorView(), R.id.tv_desk);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, intent.getAction());
    }

    /**
     * Counts every request recorded so far whose path ends with the lesson-list endpoint. It grows
     * by one per list load.
     */
    private long loads() {
        return server.requests().stream().filter(r -> r.path.endsWith("newGetFaceActivityList")).count();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly.
     * contentEquals compares against any CharSequence, so styled text matches too. It returns null
     * when nothing matches, and the caller's performClick then fails with a NullPointerException.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
