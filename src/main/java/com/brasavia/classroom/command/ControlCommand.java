/*
 * Executes control messages from the dispatcher queue by switching on the JSON questype. Class
 * start, end and exit and lock changes are broadcast as ControlEvents on the default EventBus,
 * screen broadcasts as a PlayEvent, and student screen sharing starts or stops RealCastService.
 * switchrs reconnects through NsConnectService, while comment, close and end-submit messages drive
 * ClassCommentHelper and QuestionHelper state. The JSON is parsed into a ControlCmdBean first, and
 * those helpers read workid and data from it.
 */
package com.brasavia.classroom.command;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.brasavia.classroom.LockControlActivity;
import com.brasavia.classroom.connect.NsConnectHelper;
import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.classroom.event.AnswerEvent;
import com.brasavia.classroom.event.ControlEvent;
import com.brasavia.classroom.event.PlayEvent;
import com.brasavia.classroom.interaction.model.ClassCommentModel;
import com.brasavia.classroom.interaction.view.ClassCommentHelper;
import com.brasavia.classroom.manager.LockScreenManager;
import com.brasavia.classroom.phone.lock.PhoneLockManager;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.rtsp.PlayerActivity;
import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.event.MessageEvent;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.brasavia.rtsp.model.DeviceFindWithIpListModel;
import com.brasavia.rtsp.model.PlayModel;
import com.brasavia.rtsp.model.RecordModel;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.IpUtils;
import com.seltavex.library_utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ControlCommand extends BaseCommand {
    private static final String TAG = "ControlCmdBean";

    public ControlCommand(ICommand.CmdType cmdType, JSONObject commandJson) {
        super(cmdType, commandJson);
    }

    /**
     * Wakes the screen: ACQUIRE_CAUSES_WAKEUP turns it on when the lock is acquired, and the lock
     * is released right away, so the 600000 ms (10 minute) timeout is not held. Does nothing when
     * there is no top activity.
     */
    @SuppressLint("InvalidWakeLockTag")
    static void powerManagerBrightScreen() {
        if (ActivityUtils.getTopActivity() != null) {
            PowerManager powerManager = (PowerManager) ActivityUtils.getTopActivity().getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "tag");
            if (wakeLock != null) {
                wakeLock.acquire(600000L);
                wakeLock.release();
            }
        }
    }

    /**
     * Copies the message keys into a ControlCmdBean; missing string keys become empty strings
     * through optString, so those fields are not null, and isparascreen defaults to false.
     */
    private static ControlCmdBean parseControlCmdJson(JSONObject recordJson) {
        if (null == recordJson) {
            return null;
        }
        ControlCmdBean commandBean = new ControlCmdBean();
        commandBean.controltype = ControlCmdBean.get(recordJson.optString("questype"));
        commandBean.classname = recordJson.optString("classname");
        commandBean.teaname = recordJson.optString("teaname");
        commandBean.teaid = recordJson.optString("teaid");
        commandBean.subid = recordJson.optString("subid");
        commandBean.subname = recordJson.optString("subname");
        commandBean.workid = recordJson.optString("workid");
        commandBean.broadData = recordJson.optString("data");
        commandBean.isparascreen = recordJson.optBoolean("isparascreen", false);
        commandBean.args = recordJson.optString("args");
        return commandBean;
    }

    private static void startAppForeground() {
        // Only on Lollipop and above, and only when this app is in the background, it launches a
        // fixed splash activity by explicit component name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !AppScreenConfig.isAppForeground()) {
            LogUtils.iTag("ControlCmdBean", "课堂互动在后台活动，上课了拉到前台");
            //包名-com.seltavex.ykt
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.seltavex.ykt", "com.seltavex.ykt.SplashActivity"));
            // NEW_TASK is needed because the start comes from the application context rather than
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppScreenConfig.getApp().startActivity(intent);
        }
    }

    @Override
    public void execute() {
        LogUtils.iTag(TAG, "执行指令 开始处理1");
        if (null == getCommandJson()) {
            return;
        }

        // The bean is built before the switch because endSubmit, classComment and closeType read
        // workid and data from it.
        ControlCmdBean commandBean = parseControlCmdJson(getCommandJson());

        String quesType = getCommandJson().optString("questype");

        if (null == quesType) {
            return;
        }

        LogUtils.iTag(TAG, "执行指令 控制:" + getCommandJson().toString());

        // Unlisted questypes fall through to default and do nothing; "endsubmit" and "endquestion"
        // share one branch.
        switch (quesType) {
            case "startclass": {
                LogUtils.iTag("ControlCmdBean", "startclass " + getCommandJson());
                // Only startclass sends the full command JSON with its event; classover and
                // classexit post bare codes.
                EventBus.getDefault().post(new ControlEvent(4096, getCommandJson()));
                break;
            }
            case "classover":
                EventBus.getDefault().post(new ControlEvent(4097));
                break;
            case "classexit":
                EventBus.getDefault().post(new ControlEvent(4098));
                break;
            case "screenbroad":
                screenBroad();
                break;
            case "stu_on_screen":
                stuOnScreen();
                break;
            case "lockscreen":
                // Lock and unlock update the same three places in the same order: the
                // LockScreenManager flag, a ControlEvent, then PhoneLockManager.
                LockScreenManager.getInstance().setLock(true);
                EventBus.getDefault().post(new ControlEvent(8192));
                PhoneLockManager.instance().postBeginLock();
                break;
            case "unlockscreen":
                LockScreenManager.getInstance().setLock(false);
                EventBus.getDefault().post(new ControlEvent(8193));
                PhoneLockManager.instance().postEndLock();
                break;
            case "endsubmit":
            case "endquestion":
                endSubmit(commandBean);
                break;
            case "switchrs":
                switchrs();
                break;
            case "classcomment":  //课堂点评
                classComment(commandBean);
                break;
            case "close":
                closeType(commandBean); //课堂点评关闭
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void screenBroad() {
        // Missing or unparsable data makes the method return without posting anything.
        PlayModel info = GsonUtil.json2Bean(getCommandJson().optString("data"), PlayModel.class);
        if (info == null) {
            return;
        }
        // With exactly one address in iplist, that address is taken as the IP; otherwise the
        // current connection's IP is used.
        if (info.getIplist() != null && info.getIplist().size() == 1) {
            for (String s : info.getIplist()) {
                info.setIp(s);
            }
        } else {
            info.setIp(NsConnectHelper.getInstance().getModel().ip);
        }
        // The posted model ends up with the IP of the current connection model, assigned after the
        // branch above.
        info.setIp(NsConnectHelper.getInstance().getModel().ip);
        // The model is posted re-serialised as JSON inside a PlayEvent.
        EventBus.getDefault().post(new PlayEvent(GsonUtil.jsonCreate(info)));
    }

    private void stuOnScreen() {
        // No parsable data stops any running push; otherwise the push only starts when the userid
        // equals the stored control user id.
        RecordModel recordModel = GsonUtil.json2Bean(getCommandJson().optString("data"), RecordModel.class);
        if (recordModel == null) {
            RealCastService.closePush();
        } else {
            if (!TextUtils.equals(recordModel.userid, GlobalVariables.getControlUserId())) {
                LogUtils.iTag("ControlCmdBean", "错误的UserId");
                return;
            }

            startAppForeground();
            // Records the lock state from the top activity before any lock screen is closed below:
            // PlayerActivity supplies its own flag, LockControlActivity counts as locked, anything
            // else as unlocked.
            if (ActivityUtils.isTopActivity(PlayerActivity.class)) {
                RealCastService.isLock = PlayerActivity.mPlayerLock; //锁屏了
            } else if (ActivityUtils.isTopActivity(LockControlActivity.class)) {
                RealCastService.isLock = true;
            } else {
                RealCastService.isLock = false;
            }
            LogUtils.iTag("ControlCmdBean", "当前屏幕锁屏状态:" + RealCastService.isLock);
            recordModel.group = getCommandJson().optString("group");

            // Both lock layers are cleared before the image URL is stored and the push starts.
            if (LockScreenManager.getInstance().isLock()) {
                LockScreenManager.getInstance().notifyLockChange(false);
            }
            if (Constant.getIsLock()) {
                LockControlActivity.closeLockControlActivity();
            }
            Constant.setImageUrl(recordModel.imgurl);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.imageUrl, recordModel.imgurl));

            // The push target IP is always the current connection's IP, not one from the message.
            recordModel.ip = NsConnectHelper.getInstance().getModel().ip;
            RealCastService.startPush(AppScreenConfig.getApp(), recordModel);
        }
    }

    private void switchrs() {
        // The whole command JSON, not its data field, is parsed into the model, then its fields
        // are copied into a DeviceFindModel under the mapping below.
        DeviceFindWithIpListModel model = GsonUtil.json2Bean(getCommandJson().toString(), DeviceFindWithIpListModel.class);
        if (model != null) {
            DeviceFindModel findModel = new DeviceFindModel();
            findModel.classname = (model.localIp);
            findModel.device = (model.localName);
            findModel.rtmp = (model.serial);
            findModel.http = (model.token);
            findModel.ws = (model.sessionId);
            findModel.udp = (model.roomId);
            findModel.ppt = (model.schoolId);
            findModel.im = (model.key);
            findModel.version = (model.userId);
            if (model.ipList != null && !model.ipList.isEmpty()) {
                for (String ip : model.ipList) {
                    if (IpUtils.isSameSectionWithWiFi(ActivityUtils.getTopActivity(), ip)) {
                        findModel.ip = (ip);
                    }
                }
            }
            findModel.steamId = (model.deviceCode);
            findModel.masterDevice = (model.extraInfo);
            if (model.tagList != null && !model.tagList.isEmpty()) {
                // Only the first tag is used.
                findModel.subIp = (model.tagList.get(0));
            }
            NsConnectService.startConnect(ActivityUtils.getTopActivity(), findModel);
        }
    }

    private void classComment(ControlCmdBean commandBean) {
        // Parses the raw data field; an unparsable value shows no dialog.
        ClassCommentModel model = GsonUtil.json2Bean(commandBean.broadData, ClassCommentModel.class);
        if (null == model) return;
        ClassCommentHelper.newInstance(ActivityUtils.getTopActivity()).showDialog(model);
    }

    private void endSubmit(ControlCmdBean bean) {
        // Saves the workid before posting the answer event, then marks submission ended and
        // disallows further submits.
        QuestionHelper.getInstance().saveEndSubmit(bean.workid);
        //停止问题、关闭弹窗
        EventBus.getDefault().post(new AnswerEvent(4883, bean.workid));
        QuestionHelper.getInstance().setIsEndSubmit(true);
        QuestionHelper.getInstance().setCanSubmit(false);
    }

    private void closeType(ControlCmdBean commandBean) {
        // Dismisses the comment dialog and posts the close event with the workid; unlike endSubmit
        // it leaves the can-submit flag untouched.
        ClassCommentHelper.newInstance(ActivityUtils.getTopActivity()).dismiss();
        EventBus.getDefault().post(new AnswerEvent(4884, commandBean.workid));
        QuestionHelper.getInstance().setIsEndSubmit(true);
    }
}
