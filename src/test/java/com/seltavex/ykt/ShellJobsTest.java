package com.seltavex.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lzf.easyfloat.EasyFloat;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.StuFaceTeachActivity;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.setting.changepwd.ChangePwdActivity;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.common.RxMediaProjection;
import com.seltavex.compentservice.common.ScreenRecordService;
import com.seltavex.compentservice.common.ScreenRecordUploadService;
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger;
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel;
import com.seltavex.compentservice.common.record.dialog.RecordSaveDialog;
import com.seltavex.compentservice.common.record.recorder.ImageRecorder;
import com.seltavex.compentservice.common.record.util.RecordInfo;
import com.seltavex.compentservice.common.record.util.RecorderEvent;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.ykt.notice.SimpleDialogActivity;
import com.seltavex.ykt.testing.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs of the app shell that run after the start: external links, reminders, pushes, micro-lessons. */
public class ShellJobsTest extends AppTestSupport {

    @Override
    protected String fixtures() {
        return "shell";
    }

    private final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void forgetSessionState() {
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        Constant.setTooSimple(false);
        ImageRecorder.Companion.getINSTANCE().setState(ImageRecorder.STATE_UNINITIALIZED);
    }

    /** Runs the service with the intent as the system would; it is stopped after the test. */
    private <T extends android.app.Service> ServiceController<T> run(Class<T> type, Intent intent) {
        ServiceController<T> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(service);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** The home screen as the start opens it for the signed-in user. */
    private static MainActivity home() {
        return route("/main_app/MainActivity", new Bundle(), MainActivity.class);
    }

    // APP-04: a link with LoginType 0 signs out, keeps the link's account and password, and the login screen
    // signs in with them by itself.
    @Test
    public void externalLinkLogsInWithItsAccount() {
        GlobalVariables.setIsFirstLogin(false);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("ykt://login?LoginType=0&UserName=student01&Password=pw123456"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        idleUntil(splash::isFinishing);

        LoginActivity login = startedActivity(LoginActivity.class);

        assertTrue(login.getIntent().getBooleanExtra("ykt_auto_login", false));
        Map<String, String> form = awaitRequest("newMobileAPI/MobileLogin/newSignIn").form();
        assertEquals("student01", form.get("userName"));
        assertEquals("pw123456", form.get("userPwd"));
        // the link's start runs no version check, whose jump or update offer would open a second screen
        assertNull(server.last("AppVersion/getAppVersion"));
    }

    // APP-04: a link with LoginType 2 first signs the current user out, then signs in with the link's verify
    // code and goes home.
    @Test
    public void externalLinkWithVerifyCodeReplacesTheSignedInUser() {
        signIn(0);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("ykt://login?LoginType=2&UserName=student02&Verify=v-8f3a"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();

        assertEquals("tea001", awaitRequest("newmobileapi/mobilelogin/loginOut").form().get("userId"));
        Map<String, String> form = awaitRequest("newmobileapi/WaChatLogin/singleLogin").form();
        assertEquals("student02", form.get("userName"));
        assertEquals("v-8f3a", form.get("verify"));
        assertEquals("2", form.get("sourceType"));
        idleUntil(splash::isFinishing);
        idleUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
        });
        assertEquals("stu002", GlobalVariables.getUserId());
        assertEquals(1, GlobalVariables.getLoginRole());
    }

    // APP-06: a password the platform finds weak at login is reminded on the home screen; 立即修改 opens the
    // change-password screen.
    @Test
    public void weakPasswordReminderOpensChangePassword() {
        LoginActivity login = route("/user_center/loginActivity", new Bundle(), LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((EditText) login.findViewById(com.rallevel.usercenter.R.id.et_account)).setText("teacher01");
        ((EditText) login.findViewById(com.rallevel.usercenter.R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(com.rallevel.usercenter.R.id.accept)).setChecked(true);
        click(login.getWindow().getDecorView(), com.rallevel.usercenter.R.id.btn_login);
        awaitRequest("newMobileAPI/MobileLogin/newSignIn");

        startedActivity(MainActivity.class);
        SweetAlertDialog reminder = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(reminder.getWindow().getDecorView()).contains("您的密码过于简单，请及时修改"));
        reminder.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        startedActivity(ChangePwdActivity.class);
    }

    // APP-07: a class-activity push for the student's class opens the notice; 确定 joins the activity.
    @Test
    public void classActivityPushOpensTheActivity() {
        signIn(1);
        home();
        PushEntity push = new PushEntity();
        push.setTitle("课堂签到");
        push.setCourseOpenId("co1");
        push.setOpenClassId("oc1");
        push.setActivityId("fa1");
        push.setDataJson("{\"type\":1,\"classState\":2,\"typeId\":\"sign1\",\"creatorId\":\"tea001\",\"content\":\"李老师发起了签到\",\"signType\":1}");
        MessageEvent<PushEntity> event = new MessageEvent<>();
        event.setKey("key_push_Success");
        event.setObj(push);
        EventBus.getDefault().post(event);

        Map<String, String> form = awaitRequest("newmobileapi/faceTeach/isInClassStu").form();
        assertEquals("co1", form.get("courseOpenId"));
        assertEquals("oc1", form.get("openClassId"));
        assertEquals("stu001", form.get("stuId"));
        SimpleDialogActivity notice = startedActivity(SimpleDialogActivity.class);
        assertTrue(texts(notice).contains("李老师发起了签到"));

        click(notice.getWindow().getDecorView(), R.id.confirm);

        Intent joined = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StuFaceTeachActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(1, joined.getIntExtra("ykt_data_type", 0));
        assertTrue(joined.getStringExtra("ykt_bundle_data").contains("\"activityId\":\"fa1\""));
    }

    /** Storage and the permissions the recording asks for, as a teacher's phone has them. */
    private static void recordingAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    /** Waits for the program to start the service of the type (services started before it skipped). */
    private static Intent startedService(Class<?> type) {
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Runs the service of the type that the program starts, as the system would. */
    private <T extends android.app.Service> ServiceController<T> runStarted(Class<T> type) {
        return run(type, startedService(type));
    }

    // APP-09: 录制 on the teacher's home tab starts the recording service, which shows its floating
    // controller; 开始 asks the system for screen capture (MediaProjection, which Robolectric cannot grant).
    @Test
    public void recordFromHomeShowsTheControllerAndAsksForScreenCapture() {
        signIn(0);
        recordingAllowed();
        MainActivity main = home();
        awaitRequest("newmobileapi/mobilelogin/isOpenUpZjy");
        click(main.getWindow().getDecorView(), com.rallevel.app_zjy.R.id.more);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                com.rallevel.app_zjy.R.id.record);

        ScreenRecordService service = runStarted(ScreenRecordService.class).get();
        assertEquals("屏幕录制功能开启，点击可以录制微课", ShadowToast.getTextOfLatestToast());
        View controller = EasyFloat.getAppFloatView("ScreenRecordService");
        click(controller, com.seltavex.compentservice.R.id.ll_start);

        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RxMediaProjection.ScreenShotActivity.class.getName(), capture.getComponent().getClassName());
        // from Android 10 a projection is handed only to a foreground service, so the service is one already
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    // APP-09: a recording is not ended before it has run 5 s.
    @Test
    public void recordingShorterThanFiveSecondsIsNotEnded() {
        signIn(0);
        recordingAllowed();
        home();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScreenRecordService.class)
                .setAction(ScreenRecordService.ACTION_NOTIFY_RECORD_START);
        run(ScreenRecordService.class, start);
        // the recorder runs (its MediaProjection cannot under Robolectric), 3 s reported by its timer
        ImageRecorder.Companion.getINSTANCE().setState(ImageRecorder.STATE_RECORDING);
        EventBus.getDefault().post(new RecorderEvent(RecorderEvent.TYPE_TICK, "3"));

        View controller = EasyFloat.getAppFloatView("ScreenRecordService");
        click(controller, com.seltavex.compentservice.R.id.ll_end);

        assertEquals("录制时长少于5秒不支持结束录制", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, controller.findViewById(com.seltavex.compentservice.R.id.ll_controller_parent).getVisibility());
    }

    // APP-09: the save dialog stores the named recording in the local database and hands it to the upload.
    @Test
    public void savedRecordingIsKeptLocallyAndHandedToTheUpload() throws Exception {
        signIn(0);
        recordingAllowed();
        home();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScreenRecordService.class)
                .setAction(ScreenRecordService.ACTION_NOTIFY_RECORD_START);
        run(ScreenRecordService.class, start);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "microl");
        dir.mkdirs();
        File recording = new File(dir, "微课1.record");
        Files.write(recording.toPath(), "mp4".getBytes(StandardCharsets.UTF_8));
        String saved = new File(dir, "机械制图第一讲.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(saved, MediaMetadataRetriever.METADATA_KEY_DURATION, "65400");
        RecordSaveDialog dialog = new RecordSaveDialog(RuntimeEnvironment.getApplication(),
                new RecordInfo("微课1", dir.getPath() + File.separator, recording.getPath(), 65400, 0, 0));
        dialog.show();

        ((EditText) dialog.findViewById(com.seltavex.compentservice.R.id.edt_Input)).setText("机械制图第一讲");
        assertEquals("确定\n", texts(dialog.findViewById(com.seltavex.compentservice.R.id.tv_Sure)));
        click(dialog.getWindow().getDecorView(), com.seltavex.compentservice.R.id.tv_Sure);

        ClassRecordModel record = RecordDbManger.getInstance().selectByPath(saved);
        assertEquals("机械制图第一讲", record.getVideoTitle());
        assertEquals("teacher01", record.getAuthor());
        assertTrue(new File(saved).isFile());
        Intent upload = startedService(ScreenRecordUploadService.class);
        assertEquals(saved, upload.getStringExtra("data"));
        assertEquals(65, upload.getIntExtra("timeLong", 0));

        // the teacher's next recording, saved after it has run, is kept beside the first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        File next = new File(dir, "微课2.record");
        Files.write(next.toPath(), "mp4".getBytes(StandardCharsets.UTF_8));
        RecordSaveDialog nextDialog = new RecordSaveDialog(RuntimeEnvironment.getApplication(),
                new RecordInfo("微课2", dir.getPath() + File.separator, next.getPath(), 6000, 0, 0));
        nextDialog.show();
        ((EditText) nextDialog.findViewById(com.seltavex.compentservice.R.id.edt_Input)).setText("机械制图第二讲");
        click(nextDialog.getWindow().getDecorView(), com.seltavex.compentservice.R.id.tv_Sure);

        assertEquals("机械制图第一讲", RecordDbManger.getInstance().selectByPath(saved).getVideoTitle());
        assertEquals("机械制图第二讲",
                RecordDbManger.getInstance().selectByPath(new File(dir, "机械制图第二讲.mp4").getPath()).getVideoTitle());
    }

    // The name is taken in the folder by a file the database does not know (say a downloaded lesson): the
    // rename fails, and the record keeps the recording, which stays on the phone.
    @Test
    public void recordingIsKeptWhenItsNameIsTakenInTheFolder() throws Exception {
        signIn(0);
        recordingAllowed();
        home();
        run(ScreenRecordService.class, new Intent(RuntimeEnvironment.getApplication(), ScreenRecordService.class)
                .setAction(ScreenRecordService.ACTION_NOTIFY_RECORD_START));
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "microl");
        dir.mkdirs();
        File recording = new File(dir, "微课2.record");
        Files.write(recording.toPath(), "mp4".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "函数的极限.mp4").toPath(), "video".getBytes(StandardCharsets.UTF_8));
        RecordSaveDialog dialog = new RecordSaveDialog(RuntimeEnvironment.getApplication(),
                new RecordInfo("微课2", dir.getPath() + File.separator, recording.getPath(), 65400, 0, 0));
        dialog.show();

        ((EditText) dialog.findViewById(com.seltavex.compentservice.R.id.edt_Input)).setText("函数的极限");
        click(dialog.getWindow().getDecorView(), com.seltavex.compentservice.R.id.tv_Sure);

        assertEquals("函数的极限", RecordDbManger.getInstance().selectByPath(recording.getPath()).getVideoTitle());
        assertTrue(recording.isFile());
    }

    // APP-10: the upload service asks for STS to put the recording to OSS; once OSS has stored it, the recording
    // is published as the teacher's micro-lesson.
    @Test
    public void uploadPublishesTheMicroLesson() throws Exception {
        signIn(0);
        File recording = new File(RuntimeEnvironment.getApplication().getFilesDir(), "机械制图第一讲.mp4");
        Files.write(recording.toPath(), "mp4".getBytes(StandardCharsets.UTF_8));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScreenRecordUploadService.class)
                .setAction(ScreenRecordUploadService.ACTION_NOTIFY_RECORDUPLOAD_START)
                .putExtra("data", recording.getPath())
                .putExtra("isGoOss", true)
                .putExtra("timeLong", 65);
        ScreenRecordUploadService service = run(ScreenRecordUploadService.class, start).get();
        assertTrue(ShadowToast.showedToast("微课已保存至本机图库"));
        awaitRequest("newmobileapi/AssistTeacher/getSTSAssumeSignature");

        // OSS's answer for the stored recording (this test's data has no STS answer, so no put is made)
        BeanUploadedValue stored = new BeanUploadedValue();
        stored.setUrl("doc/microl/机械制图第一讲.mp4");
        stored.setMd5("md5-1");
        stored.setSize(3);
        stored.setTitle(recording.getName());
        stored.setDocType("mp4");
        service.uploadSuccess(stored);

        Map<String, String> form = awaitRequest("newmobileapi/MicroLesson/saveTeaMicroLessonData").form();
        assertEquals("tea001", form.get("userId"));
        assertEquals("2", form.get("sourceType"));
        JSONObject lesson = new JSONArray(form.get("lessonContentJson")).getJSONObject(0);
        assertEquals(65, lesson.getInt("TimeLong"));
        assertEquals("doc/microl/机械制图第一讲.mp4", lesson.getString("docUrl"));
        assertTrue(ShadowToast.showedToast("微课已上传至云端"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
