/*
 * Runs a floating control bar for screen recording and drives ImageRecorder from its buttons. A
 * start command copies an optional "xy" int pair into recordInfo, initialises the record database
 * and shows the float. Start moves the service to the foreground before asking RxMediaProjection
 * for a projection, and pause, collapse and end act on the same recorder and views. RecorderEvent
 * messages on the EventBus update the elapsed time, hand the finished file to
 * ScreenRecordUploadService, cancel and delete the recording, switch the bar layout or set the
 * upload flag. The EventBus registration, screen receiver and wake lock taken in onCreate are all
 * released in onDestroy.
 */
package com.seltavex.compentservice.common

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.rallevel.lib_record.record.dialog.SdcardValidDialog
import com.seltavex.compentservice.R
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel
import com.seltavex.compentservice.common.record.RecordUploadPresenter
import com.seltavex.compentservice.common.record.dialog.RecordSaveDialog
import com.seltavex.compentservice.common.record.recorder.ImageRecorder
import com.seltavex.compentservice.common.record.util.RecordInfo
import com.seltavex.compentservice.common.record.util.RecorderEvent
import com.seltavex.compentservice.upload.OssUploadPresenter
import com.seltavex.library_utils.FileUtils
import com.seltavex.library_utils.KLog
import com.seltavex.library_utils.LogUtils
import com.seltavex.library_utils.ToastUtil
import com.seltavex.library_utils.Util
import com.seltavex.library_utils.Utils
import com.seltavex.libraryframework.utils.AppManager
import com.seltavex.libraryframework.utils.SDCardHelper
import com.seltavex.libraryframework.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ScreenRecordService : Service() {
    /**
     * The views of the float layout are lateinit and are assigned only in createdResult, so every
     * handler that touches them depends on the float having been created first.
     */
    private lateinit var ll_first: LinearLayout
    private lateinit var ll_second: LinearLayout
    private lateinit var ll_pause: LinearLayout
    private lateinit var ll_record_time: LinearLayout
    private lateinit var ll_record_times: LinearLayout
    private lateinit var time_n: TextView
    private lateinit var time_ns: TextView
    private lateinit var point1: ImageView
    private lateinit var point2: ImageView
    private lateinit var img_pause: ImageView
    private lateinit var tx_pause: TextView
    private lateinit var img_dismiss: ImageView
    private lateinit var ll_close_or_dismiss: LinearLayout
    private lateinit var ll_controller_parent: LinearLayout
    /**
     * These are the backgrounds of point1 and point2. They start when recording begins or resumes
     * and stop on pause.
     */
    var animationDrawable: AnimationDrawable? = null
    var animationDrawable2: AnimationDrawable? = null
    /**
     * TAG doubles as the EasyFloat tag, so hide() and onShowOrHide find the float by it.
     */
    private var TAG = "ScreenRecordService"
    private var TAGZ = "ScreenRecordZoomService"
    /**
     * The no-argument Handler binds to the looper of the thread that builds the service. The
     * screen receiver uses it for its delayed callback.
     */
    var mHandler = Handler()
    /**
     * This flag keeps createFloatView from adding a second float on a repeated start command, and
     * hide() clears it.
     */
    private var mHasShown = false
    /**
     * It is set when start is pressed, and onShowOrHide uses it to choose which rows to collapse
     * or restore.
     */
    private var isRecord = false
    /**
     * It is armed when the float is created and after a drag that ends while the bar is expanded.
     * onShowOrHide consumes it to send one synthetic move event.
     */
    private var isDrag = false //是否按下滑动
    private var mWakeLock: PowerManager.WakeLock? = null
    private var ossUploadPresenter: OssUploadPresenter? = null
    private var recordUploadPresenter: RecordUploadPresenter? = null
    /**
     * This is shared recording state: x and y from the start intent, the output path, and time in
     * ms written by event 1, which startOrStopRecording checks before allowing a stop.
     */
    private var recordInfo = RecordInfo()
    /**
     * It is forwarded to the upload service as the "isGoOss" extra. Only event 5 with data "false"
     * turns it off.
     */
    private var isGoOss = true

    @SuppressLint("InvalidWakeLockTag")
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        registerReceiver()
        //在服务里添加wakeLock
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock")
        }
        mWakeLock!!.acquire()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.action
        // Only the start action builds the float, and any other intent just returns.
        // START_NOT_STICKY keeps the system from recreating the service after killing it.
        if (action != null && action === ACTION_NOTIFY_RECORD_START) {
            val bundle = intent.extras
            if (bundle != null) {
                val xy = bundle.getIntArray("xy")
                if (xy != null) {
                    recordInfo.x = xy!![0]
                    recordInfo.y = xy!![1]
                }
            }
            // The database is initialised before any button can lead to the selectByPath lookup in
            // startUpload.
            RecordDbManger.getInstance().init(Utils.getApp())
            createFloatView()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the notification posted by setNotification, if start was ever pressed.
        stopForeground(true)
        // Both unregister calls mirror the registrations made in onCreate.
        EventBus.getDefault().unregister(this)
        unregisterReceiver(screenStatusReceiver)
        // This removes the float by its tag and resets mHasShown and isRecord.
        hide()
        // The lock is released only if onCreate managed to create it.
        if (mWakeLock != null) {
            mWakeLock!!.release()
        }
    }

    private fun hide() {
        EasyFloat.dismissAppFloat(TAG)
        mHasShown = false
        isRecord = false
    }

    /**
     * 创建悬浮窗
     */
    private fun createFloatView() {
        // The low-space dialog does not stop this method; the float is still built. Confirming the
        // dialog posts event 3, which stops the service and deletes the file.
        if (!sdcardValidState()) {
            SdcardValidDialog(applicationContext).show()
        }
        // When a float already exists, repeated start commands reuse it. The space check above
        // still runs each time.
        if (mHasShown) {
            return
        }
        // The float is attached through the current activity, shown in every app state and docked
        // to the right edge. The layout callback only wires clicks; the views are cached in
        // createdResult.
        EasyFloat.with(AppManager.getAppManager().currentActivity())
            .setTag(TAG)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.RIGHT)
            .setGravity(Gravity.RIGHT)
            .setLayout(
                R.layout.record_controller
            ) { view ->
                view.findViewById<View>(R.id.ll_start)
                    .setOnClickListener { onStartClick() }
                view.findViewById<View>(R.id.ll_close)
                    .setOnClickListener { onCloseClick() }
                view.findViewById<View>(R.id.ll_close_or_dismiss)
                    .setOnClickListener { onShowOrHide() }
                view.findViewById<View>(R.id.ll_pause)
                    .setOnClickListener { onPauseClick() }
                view.findViewById<View>(R.id.ll_end)
                    .setOnClickListener { onStopClick() }
            }
            .registerCallbacks(object : OnFloatCallbacks {
                // Both point backgrounds must be AnimationDrawables or the casts throw. The
                // collapse button starts tagged "hide", meaning the bar is expanded and the next
                // tap collapses it.
                override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
                    ll_first = view!!.findViewById(R.id.ll_first)
                    ll_second = view!!.findViewById(R.id.ll_second)
                    time_n = view!!.findViewById(R.id.time_n)
                    time_ns = view!!.findViewById(R.id.time_ns)
                    point1 = view!!.findViewById(R.id.point1);
                    animationDrawable = point1.getBackground() as AnimationDrawable
                    point2 = view!!.findViewById(R.id.point2);
                    animationDrawable2 = point2.getBackground() as AnimationDrawable
                    ll_record_time = view!!.findViewById(R.id.ll_record_time)
                    ll_record_times = view!!.findViewById(R.id.ll_record_times)
                    ll_pause = view!!.findViewById(R.id.ll_pause)
                    img_pause = view!!.findViewById(R.id.img_pause)
                    tx_pause = view!!.findViewById(R.id.tx_pause)
                    img_dismiss = view!!.findViewById(R.id.img_show_or_dismiss)
                    ll_close_or_dismiss = view!!.findViewById(R.id.ll_close_or_dismiss)
                    ll_controller_parent = view!!.findViewById(R.id.ll_controller_parent)
                    // This arms the one-time synthetic move for the first collapse.
                    isDrag = true
                    img_dismiss.setTag("hide")
                }

                override fun drag(view: View, motionEvent: MotionEvent) {
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]
                }

                // After a drag that ends while the bar is expanded (tag not "show"), this re-arms
                // isDrag so the next collapse sends a move event at the new position.
                override fun dragEnd(view: View) {
                    KLog.e(TAG, "dragEndx=$isDrag")
                    if (!"show".equals(img_dismiss.getTag())) {
                        isDrag = true
                    }
                }

                override fun dismiss() {}
                override fun hide(view: View) {}
                override fun show(view: View) {}
                override fun touchEvent(view: View, motionEvent: MotionEvent) {}
            }).show()
        // The flag is set only after show(), so the guard above applies from the next start
        // command on.
        mHasShown = true
        val toast = Toast.makeText(Util.getContext(), "屏幕录制功能开启，点击可以录制微课", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Start and end share startOrStopRecording. When nothing is recording it starts a new
     * recording after the bar switches to its recording layout.
     */
    private fun onStartClick() {
        isRecord = true
        animationDrawable!!.start()
        animationDrawable2!!.start()
        switchFloatMode("FLOAT_MODE_STANDARD")
        startOrStopRecording()
    }

    private fun onCloseClick() {
        // Stopping the service runs onDestroy, which removes the float, leaves the foreground and
        // releases the wake lock.
        stopSelf()
    }


    private fun onShowOrHide() {
        // The tag "hide" means expanded. Collapsing while recording leaves only the compact time
        // row ll_record_times; collapsing when idle hides the start row and the time row. The tag
        // then flips to "show".
        if ("hide".equals(img_dismiss.getTag())) {
            if (isRecord) {
                ll_second.setVisibility(View.GONE)
                ll_record_time.setVisibility(View.GONE)
                ll_record_times.setVisibility(View.VISIBLE)
            } else {
                ll_record_time.setVisibility(View.GONE)
                ll_first.setVisibility(View.GONE)
            }
            img_dismiss.setImageResource(R.drawable.ic_svg_record_open)
            img_dismiss.setTag("show")

            //获取状态
            val view = EasyFloat.getAppFloatView(TAG)
            // The collapse button's current screen position is where the synthetic move will be
            // sent.
            val location = IntArray(2)
            img_dismiss.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            KLog.e(TAG, "移动前x=$x---y=$y")
            // Once per arming, a single ACTION_MOVE at that position goes to the float view 50 ms
            // later. Clearing isDrag makes later collapses skip this until a drag or a new float
            // re-arms it.
            if (isDrag) {
                KLog.e(TAG, "进来了")
                isDrag = false
                Handler().postDelayed(
                    object : Runnable {
                        override fun run() {
                            val motionEvent = MotionEvent.obtain(
                                System.currentTimeMillis(),
                                System.currentTimeMillis() + 100,
                                MotionEvent.ACTION_MOVE,
                                x.toFloat(),
                                y.toFloat(),
                                0
                            )
                            view!!.dispatchTouchEvent(motionEvent)
                        }
                    }, 50
                )
            }
        } else {
            // Expanding while recording restores the second row and full time and hides the
            // compact time. When idle, the time row becomes INVISIBLE, keeping its space, and the
            // start row returns.
            if (isRecord) {
                ll_second.setVisibility(View.VISIBLE)
                ll_record_time.setVisibility(View.VISIBLE)
                ll_record_times.setVisibility(View.GONE)
            } else {
                ll_record_time.setVisibility(View.INVISIBLE)
                ll_first.setVisibility(View.VISIBLE)
            }
            img_dismiss.setImageResource(R.drawable.ic_svg_record_packup)
            img_dismiss.setTag("hide")
        }
    }

    private fun onPauseClick() {
        // The tag records what the last tap did. Untagged or "resume" means this tap pauses: the
        // tag becomes "pause", the icon changes and the animations stop. "pause" means this tap
        // resumes. pauseRecording runs in both branches.
        if ("pause".equals(ll_pause.getTag())) {
            ll_pause.setTag("resume")
            img_pause.setImageResource(R.drawable.ic_svg_record_pause)
            tx_pause.setText("暂停")
            animationDrawable!!.start()
            animationDrawable2!!.start()
        } else {
            ll_pause.setTag("pause")
            img_pause.setImageResource(R.drawable.ic_svg_record_goon)
            tx_pause.setText("继续")
            animationDrawable!!.stop()
            animationDrawable2!!.stop()
        }
        pauseRecording()
    }

    private fun onStopClick() {
        // End goes through the same toggle as start; while recording, it stops.
        startOrStopRecording()
    }


    /**
     * 开始或者停止录制
     */
    private fun startOrStopRecording() {
        // A stop needs recordInfo.time above 5000 ms, otherwise a toast is shown and recording
        // continues. For example, event 1 with "5" gives 5000 and is refused, while "6" gives 6000
        // and stops.
        if (ImageRecorder.INSTANCE.isRecording()) {
            if (recordInfo.time <= (5000)) {
                ToastUtil.showShort("录制时长少于5秒不支持结束录制")
                return
            }
            ImageRecorder.INSTANCE.stop()
            // Only the controller parent is hidden, so the service stays alive. Events 2 and 3 or
            // the close button are what call stopSelf.
            RecordSaveDialog(applicationContext, recordInfo).show()
            //隐藏悬浮控制栏
            ll_controller_parent.setVisibility(View.GONE)
        } else {
            // Recording starts only if the file at recordInfo.path exists or can be created;
            // otherwise the tap does nothing.
            if (FileUtils.createOrExistsFile(recordInfo.path)) {
                // The service goes foreground before the projection is asked for: from Android 10
                // the system hands a projection only to an app with such a foreground service.
                setNotification()
                // On success ImageRecorder records to recordInfo.path. On error, event 3 is
                // posted, which stops this service and deletes that file.
                RxMediaProjection.request(applicationContext, RxMediaProjection.ACTION.ACTION_RECORD)
                    .subscribe(
                        { mediaProjection ->
                            ImageRecorder.INSTANCE.start(mediaProjection, recordInfo.path)
                        },
                        { e ->
                            LogUtils.iTag(TAG, e.message)
                            //发送取消录制的信息
                            EventBus.getDefault()
                                .post(RecorderEvent(3, ""))
                        })
            }
        }
    }

    private fun setNotification() {
        var notification = Notification()
        // From API 26 the notification must be built against a channel, so a low-importance
        // channel with a fixed id is created first. Creating an existing id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val CHANNEL_ONE_ID = "record"
            val CHANNEL_ONE_NAME = "录屏"
            val notificationChannel = NotificationChannel(
                CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW
            )
            val manager = (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            manager.createNotificationChannel(notificationChannel)
            notification = Notification.Builder(applicationContext, CHANNEL_ONE_ID)
                .setContentTitle("云课堂智慧职教")
                .setContentText("录屏中...")
                .setSmallIcon(R.drawable.logo)
                .setWhen(System.currentTimeMillis())
                .build()
        } else {
            notification = Notification.Builder(applicationContext)
                .setContentTitle("云课堂智慧职教")
                .setContentText("录屏中...")
                .setSmallIcon(R.drawable.logo)
                .setWhen(System.currentTimeMillis())
                .build()
        }

        // startForeground uses NOTIFICATION_ID, the notification that stopForeground(true) in
        // onDestroy removes.
        startForeground(NOTIFICATION_ID, notification)
    }


    /**
     * 切换悬浮窗模式
     */
    private fun switchFloatMode(mod: String?) {
        // Only "FLOAT_MODE_STANDARD" changes anything: it swaps the start row for the recording
        // row and time. Null, empty, "FLOAT_MODE_START" and any other value leave the bar as it
        // is. Event 4 arrives here with its data.
        if (StringUtils.isEmpty(mod)) {
            return
        }
        when (mod) {
            "FLOAT_MODE_START" -> {
            }
            "FLOAT_MODE_STANDARD" -> {
                ll_first.setVisibility(View.GONE)
                ll_second.setVisibility(View.VISIBLE)
                ll_record_time.setVisibility(View.VISIBLE)
            }
            else -> {
            }
        }
    }

    /**
     * 判断Sd卡是否达到可写状态
     */
    private fun sdcardValidState(): Boolean {
        val helper = SDCardHelper()
        // This returns true only when the available size is strictly greater than 1024 * 1024 * 5
        // = 5,242,880; a size of exactly 5,242,880 counts as too little.
        if (helper.getSDAvailableSize() > (1024 * 1024 * 5).toLong()) {
            return true
        }
        return false
    }

    private var screenStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // screenOff is set only when the screen goes off while ImageRecorder.state is 2, so a
        // screen-on event acts only after such a pause.
        private var screenOff = false
        override fun onReceive(context: Context, intent: Intent) {
            var action = intent.action
            KLog.e(TAG, "screenStatusReceiver onReceive action: \$action")
            if (action == Intent.ACTION_SCREEN_ON) {
                if (screenOff) {
                    // 用户开屏操作
                    screenOff = false
                    // If the screen goes off again within the 700 ms while state is 2, screenOff
                    // is set again and this delayed call skips its pauseRecording.
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            // 开屏后延迟700毫秒，屏幕仍亮着时再切换录制的暂停状态
                            if (!screenOff) {
                                pauseRecording()
                            }
                        }
                    }, 700)
                }
            } else if (action == Intent.ACTION_SCREEN_OFF) {
                // 正在录制时，息屏暂停录制
                if (ImageRecorder.INSTANCE.state == 2) {
                    pauseRecording()
                    screenOff = true
                }
            }
        }
    }

    /**
     * 注册息屏广播
     */
    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        // 息屏广播
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        // 亮屏广播
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        // The receiver is registered in onCreate and unregistered in onDestroy, so it lives as
        // long as the service.
        registerReceiver(screenStatusReceiver, intentFilter)
    }


    @Subscribe
    fun handleEvents(event: RecorderEvent) {
        when (event.message) {
            1 -> {
                //刷新悬浮窗时长
                recordInfo.time = event.data.toLong() * 1000
                val stringBuffer =
                    String.format(
                        "%s:%s", TimeUtils.getMinutes(
                            recordInfo.time
                        ), TimeUtils.getSeconds(
                            recordInfo.time
                        )
                    )
                time_n.text = stringBuffer
                time_ns.text = stringBuffer
            }
            2 -> {
                //开始上传
                startUpload(event.data)
            }
            3 -> {
                // The file at recordInfo.path is deleted in this same call, right after stopSelf
                // is requested.
                stopSelf()
                FileUtils.deleteFile(recordInfo.path)
            }
            4 -> {
                //切换悬浮窗状态
                switchFloatMode(event.data)
            }
            // Any data other than "false", null included, enables the upload flag.
            5 -> isGoOss = (!"false".equals(event.data))
            else -> {
            }
        }
    }

    /**
     * 开始上传iu
     *
     * @param path
     */
    private fun startUpload(path: String?) {
        // The file goes to ScreenRecordUploadService with "data" (the path), "isGoOss" and
        // "timeLong". timeLong is the database video time divided by 1000, so 95000 gives 95, or 0
        // when no row matches the path. Afterwards this service stops itself.
        val upload =
            Intent(applicationContext, ScreenRecordUploadService::class.java)
        upload.action = ScreenRecordUploadService.ACTION_NOTIFY_RECORDUPLOAD_START
        //查询这段视频的时长
        val recordModel: ClassRecordModel? = RecordDbManger.getInstance().selectByPath(path)
        val bundle = Bundle()
        bundle.putString("data", path)
        bundle.putBoolean("isGoOss", isGoOss)
        bundle.putInt(
            "timeLong",
            if (recordModel != null) recordModel.getVideoTotalTime().toInt() / 1000 else 0
        )
        upload.putExtras(bundle)
        ServiceUtils.safeStartService(applicationContext, upload)
        stopSelf()
    }

    /**
     * 暂停录制
     */
    private fun pauseRecording() {
        // The pause button, screen-off and the delayed screen-on check all funnel through this one
        // call.
        ImageRecorder.INSTANCE.pause()
    }

    companion object {
        @JvmField
        var ACTION_NOTIFY_RECORD_START = "com.rallevel.action.RECORD.START"
        private var NOTIFICATION_ID = 111

        @JvmStatic
        fun closePush() {
            ImageRecorder.INSTANCE.stop()
            EventBus.getDefault()
                .post(RecorderEvent(3, ""))
        }
    }
}
