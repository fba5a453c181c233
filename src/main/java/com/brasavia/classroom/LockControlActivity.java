/*
 * A full-screen lock screen that static helpers open and close from any context. Start launches it
 * in a new task, and close asks ActivityUtils to close it by class. The back key is swallowed, so
 * the user cannot dismiss it.
 */
package com.brasavia.classroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brasavia.rtsp.utils.ActivityUtils;
import com.rallevel.screencenter.R;
import com.seltavex.library_utils.LogUtils;

/**
 * 锁屏全屏界面，返回键不可关闭
 */
public class LockControlActivity extends AppCompatActivity {

    private static final String TAG = "LockControlActivity";


    private View mViewBackGround;
    private ImageView mIvIcon;

    public static void startLockControlActivity(Context context) {
        LogUtils.iTag(TAG, "startLockControlActivity");
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LockControlActivity.class);
        // NEW_TASK is required when the given context is not an activity, such as a service or the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void closeLockControlActivity() {
        LogUtils.iTag(TAG, "closeLockControlActivity");
        ActivityUtils.closeActivity(LockControlActivity.class);
    }

    /**
     * Switches to a clear background and the unlock icon. It relies on viewInit having already set
     * both views.
     */
    private void ViewClose(){
        mViewBackGround.setBackgroundColor(Color.TRANSPARENT);
        mIvIcon.setImageResource(R.mipmap.img_unlock);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_control);
        viewInit();
    }

    private void viewInit() {
        mViewBackGround = findViewById(R.id.view_background);
        mIvIcon = findViewById(R.id.iv_lock_icon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        LogUtils.iTag(TAG, "onResume");
        super.onResume();
    }

    /**
     * Not calling super leaves back with no effect, so the lock screen stays up.
     */
    @Override
    public void onBackPressed() {

    }
}
