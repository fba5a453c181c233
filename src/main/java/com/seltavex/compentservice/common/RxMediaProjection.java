/*
 * Obtains a screen-capture MediaProjection as an RxJava Observable and shares one projection among
 * capture actions. request returns the cached projection at once if one exists. Otherwise it
 * launches a translucent ScreenShotActivity, which asks the user for capture permission and
 * reports the outcome through a static PublishSubject. The projection is cached and the action
 * recorded only in doOnNext, so the caller must subscribe right away, because a PublishSubject
 * does not replay an earlier result. closeMediaProjection removes an action and stops the
 * projection once no action still holds it.
 */
package com.seltavex.compentservice.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.Utils;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public class RxMediaProjection {
    private static MediaProjection mMediaProjection = null;
    /**
     * Actions currently using the shared projection; as a set, requesting the same action twice
     * counts once, so a single close releases it.
     */
    private static Set<ACTION> sAction = new HashSet<>();

    public static enum ACTION {
        ACTION_PUSH, ACTION_RECORD
    }

    /**
     * Synchronized together with closeMediaProjection so the cached projection and the action set
     * change as one step.
     */
    public static synchronized Observable<MediaProjection> request(Context context, final ACTION action) {
        if (mMediaProjection != null) {
            sAction.add(action);
            return Observable.just(mMediaProjection);
        }
        // Completes any earlier pending subject so its subscribers finish instead of waiting
        // forever, before the new request replaces it.
        if (ScreenShotActivity.sSubject != null) {
            ScreenShotActivity.sSubject.onComplete();
        }
        ScreenShotActivity.sSubject = PublishSubject.create();
        Intent intent = new Intent(context, ScreenShotActivity.class);
        // NEW_TASK lets a non-activity context such as the application or a service start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return ScreenShotActivity.sSubject.doOnNext(mediaProjection -> {
            sAction.add(action);
            mMediaProjection = mediaProjection;
        });
    }

    public static synchronized void closeMediaProjection(final ACTION action) {
        LogUtils.iTag("RxMediaProjection", "closeMediaProjection  action = " + action + "sAction size = " + sAction.size());
        sAction.remove(action);
        if (sAction.isEmpty() && mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    /**
     * Invisible helper activity that shows the system capture consent screen and reports back
     * through sSubject. It ends on the user's result, a home-key press, a missing manager or the
     * ten-second timeout.
     */
    public static class ScreenShotActivity extends Activity implements HomeWatcherReceiver.HomeListener {
        private static final String TAG = "ScreenShotActivity";
        private static final int REQUEST_CODE = 101;
        /**
         * Set by request before the activity starts and used by every outcome handler here.
         */
        public static PublishSubject<MediaProjection> sSubject;
        private MediaProjectionManager mMediaProjectionManager;
        private HomeWatcherReceiver mHomeKeyReceiver = null;
        private Disposable mDisposableCount;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            registerHomeKeyReceiver(this);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            mMediaProjectionManager = (MediaProjectionManager) Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE);

            if (mMediaProjectionManager == null) {
                finish();
                sSubject.onError(new Throwable("MediaProjectionManager == null!!!"));
                return;
            }
            startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE);
            ScreenShotActivity activity = this;
            // 10 秒内未响应授权则关闭
            mDisposableCount = RxCountDown.countdown(10).subscribe(integer -> {
                // Only the tick that reaches 0 acts; onDestroy disposes the countdown, so a
                // finished activity cannot fire the timeout.
                if (integer == 0) {
                    if (sSubject != null) {
                        sSubject.onError(new Throwable("超时未响应，close"));
                        activity.finish();
                    }
                }
            });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A denied consent makes getMediaProjection return null, which is reported as an
            // error.
            MediaProjection mediaProjection = mMediaProjectionManager
                    .getMediaProjection(resultCode, data);
            if (mediaProjection == null) {
                LogUtils.iTag(TAG, "media projection is null");
                sSubject.onError(new Throwable("MediaProjection == null !!!"));
                finish();
                return;
            }
            // onComplete follows onNext to end this request's stream; the projection is cached by
            // the doOnNext in request.
            sSubject.onNext(mediaProjection);
            sSubject.onComplete();
            finish();

        }

        @Override
        protected void onDestroy() {
            mMediaProjectionManager = null;
            // The receiver was registered on this activity in onCreate, so it must be unregistered
            // here, while the activity is still alive.
            unregisterHomeKeyReceiver(this);
            if (mDisposableCount != null && !mDisposableCount.isDisposed())
                mDisposableCount.dispose();
            super.onDestroy();
        }

        private void registerHomeKeyReceiver(Context context) {
            mHomeKeyReceiver = new HomeWatcherReceiver();
            mHomeKeyReceiver.setHomeListener(this);
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs close, for example on a
            // home-key press; the receiver calls back onHomeClick through setHomeListener.
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(mHomeKeyReceiver, homeFilter);
        }

        private void unregisterHomeKeyReceiver(Context context) {
            if (null != mHomeKeyReceiver) {
                mHomeKeyReceiver.setHomeListener(null);
                context.unregisterReceiver(mHomeKeyReceiver);
            }
        }


        @Override
        public void onHomeClick() {
            LogUtils.iTag(TAG, "onHomeClick: 点击home键");
            // Leaving with the home key counts as refusal: the request errors and the helper
            // activity closes.
            sSubject.onError(new Throwable("onHomeClick"));
            finish();
        }
    }
}
