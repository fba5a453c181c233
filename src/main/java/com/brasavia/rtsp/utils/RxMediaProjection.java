/*
 * Shares one MediaProjection among callers that each name an ACTION, and gets it the first time
 * through a translucent activity that shows the system screen-capture consent dialog and sends the
 * outcome through a static PublishSubject. When an instance is cached, request returns it at once.
 * Otherwise request completes any earlier pending subject, creates a new one, starts
 * ScreenShotActivity and records the action and instance when the subject emits. The activity
 * errors the subject when the manager is null, when the projection is null, on a Home press or
 * when a 10-second countdown reaches zero. closeMediaProjection removes an action, and it stops
 * and clears the projection once no action remains.
 */
package com.brasavia.rtsp.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.seltavex.compentservice.common.HomeWatcherReceiver;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RxMediaProjection {
    // 存放在录屏/推流 中的Action,包含所有使用这个MediaProjection 实例的Action
    // 本Class 中的MediaProjection 实例的生命周期受这个Set 控制，
    // 当Set 为空时，MediaProjection 实例的资源被回收
    private static Set<ACTION> sAction = new HashSet<>();
    /**
     * Set only when the consent activity delivers a projection; while it is non-null, later
     * requests skip the dialog.
     */
    private static MediaProjection mMediaProjection;

    /**
     * 请求MediaProjection创建：
     *
     * @param action 需要MediaProjection实例的Action 为枚举，有 ACTION_PUSH，ACTION_RECORD
     * @return 若返回的MediaProjection和入参的action的组合从未返回过，调用对象需要在它被销毁时调用closeMediaProjection 方法传入action。
     * 若返回的MediaProjection和入参的action的组合有过先前返回记录作为参考切尚未被销毁，则不需要调动closeMediaProjection 方法
     */

    public static synchronized Observable<MediaProjection> request(Context context, ACTION action) {
        // The action is added to the Set at once, before anyone subscribes. A second request with
        // the same action adds nothing, so one closeMediaProjection call for that action removes
        // it.
        if (mMediaProjection != null) {
            sAction.add(action);
            return Observable.just(mMediaProjection);
        } else {
            // Completing the old subject ends any subscriber still waiting on an earlier request,
            // so only the newest subject gets the next consent result.
            if (ScreenShotActivity.sSubject != null) {
                ScreenShotActivity.sSubject.onComplete();
            }
            ScreenShotActivity.sSubject = PublishSubject.create();
            Intent intent = new Intent(context, ScreenShotActivity.class);
            // Starting an activity from a non-Activity context, such as the application context
            // InkMP4Recorder passes, needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // The action and instance are recorded only when a projection is emitted to a
            // subscriber of this Observable. An error or a Home press leaves sAction and the cache
            // unchanged.
            return ScreenShotActivity.sSubject.doOnNext(mediaProjection -> {
                sAction.add(action);
                mMediaProjection = mediaProjection;
            });
        }
    }

    /**
     * @param action 当对request 返回的MediaProjection 不再需要时，提供相应的ACTION，用于维护MediaProjection实例的生命周期
     */
    public static synchronized void closeMediaProjection(ACTION action) {
        LogUtils.iTag("RxMediaProjection", "closeMediaProjection  action = " + action + "sAction size = " + sAction.size());
        sAction.remove(action);
        // With PUSH and RECORD both added, closing PUSH leaves the projection running and closing
        // RECORD then stops it. Closing an action that was never added only removes nothing.
        if (sAction.isEmpty() && mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    public enum ACTION {
        ACTION_PUSH,
        ACTION_RECORD
    }

    /**
     * Has no content of its own; it shows the consent dialog, forwards the result or a failure to
     * sSubject and then finishes.
     */
    public static class ScreenShotActivity extends Activity implements HomeWatcherReceiver.HomeListener {
        private static final String TAG = "ScreenShotActivity";
        private static final int REQUEST_CODE = 101;
        private MediaProjectionManager mMediaProjectionManager;
        private HomeWatcherReceiver mHomeKeyReceiver = null;
        /**
         * request assigns this before starting the activity, and the error and result paths below
         * use it without a null check.
         */
        public static PublishSubject<MediaProjection> sSubject;
        private Disposable mDisposableCount;

        public ScreenShotActivity() {
            super();
        }

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            registerHomeKeyReceiver(this);

            // Window feature and flags are set before any content is added, as
            // requestWindowFeature requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            mMediaProjectionManager = (MediaProjectionManager) AppScreenConfig.getApp().getSystemService(MEDIA_PROJECTION_SERVICE);
            if (mMediaProjectionManager != null) {
                // The user's answer comes back in onActivityResult.
                startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE);
            } else {
                // The return skips the timeout below, because there is no dialog to wait for.
                finish();
                sSubject.onError(new Throwable("MediaProjectionManager == null!!!"));
                return;
            }
            Activity activity = this;
            //若10秒未返回结果
            mDisposableCount = RxCountDown.countdown(10).subscribe(integer -> {
                if (integer == 0) {
                    if (sSubject != null) {
                        sSubject.onError(new Throwable("超时未响应，close"));
                        activity.finish();
                    }
                }
            });
        }

        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // requestCode is not checked. A declined dialog makes getMediaProjection return null,
            // which leads to the error branch.
            MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);//便携的屏幕录像机
            if (mediaProjection == null) {
                LogUtils.iTag(TAG, "media projection is null");
                sSubject.onError(new Throwable("MediaProjection == null !!!"));

            } else {
                // onNext lets request's doOnNext cache the projection, and onComplete then ends
                // the subscriber's stream.
                sSubject.onNext(mediaProjection);
                sSubject.onComplete();
            }
            // Every path finishes the activity, which runs the cleanup in onDestroy.
            finish();
        }

        protected void onDestroy() {
            mMediaProjectionManager = null;
            unregisterHomeKeyReceiver(this);
            if (mDisposableCount != null && !mDisposableCount.isDisposed()) {
                mDisposableCount.dispose();
            }
            super.onDestroy();
        }

        /**
         * 注册home键监听
         */
        private void registerHomeKeyReceiver(Context context) {
            mHomeKeyReceiver = new HomeWatcherReceiver();
            mHomeKeyReceiver.setHomeListener(this);
            // Registered in onCreate and unregistered in onDestroy, so the listener is live only
            // while this activity exists.
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(mHomeKeyReceiver, homeFilter);
        }

        /**
         * 取消监听
         *
         * @param context
         */
        private void unregisterHomeKeyReceiver(Context context) {
            if (null != mHomeKeyReceiver) {
                mHomeKeyReceiver.setHomeListener(null);
                context.unregisterReceiver(mHomeKeyReceiver);
            }
        }

        @Override
        public void onHomeClick() {
            LogUtils.iTag(TAG, "onHomeClick: 点击home键");
            // A Home press counts as cancelling the consent: subscribers get an error and the
            // activity closes.
            sSubject.onError(new Throwable("onHomeClick"));
            finish();
        }
    }
}
