/*
 * Base for screens. On creation it sets the layout from getLayoutId, calls initView and keeps the
 * screen on. Through the IContextDelegate methods, other code can start activities from it and
 * receive their results; the registered listener gets every onActivityResult after the framework
 * has handled it.
 */
package com.brasavia.classroom.interaction.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.brasavia.classroom.interaction.interfaces.IContextDelegate;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.basenew.support.SupportActivity;

/**
 * ActivityBase 基类
 */
public abstract class BaseActivity extends SupportActivity implements IContextDelegate {

    /**
     * Holds one listener; each set replaces the previous one and null removes it.
     */
    private IContextDelegate.OnActivityResultListener mResultListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int lid = getLayoutId();
            // A layout id of 0 skips setContentView, initView and keep-screen-on entirely.
            if (lid != 0) {
                setContentView(lid);
                initView();
                Window window = getWindow();
                View view = window.getDecorView().findViewById(android.R.id.content);
                view.setKeepScreenOn(true);
            }

        } catch (Exception e) {
            // Any exception while inflating or inside a subclass's initView is only logged, so the
            // activity stays open without a complete view.
            e.printStackTrace();
            KLog.e("BaseActivity", e.getMessage());
        }
    }

    /**
     * 设置ContentViewId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化子view
     */
    protected abstract void initView();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mResultListener != null) {
            mResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 设置全屏
     */
    protected void setFullScreen() {

        // Hides the status bar for this window; onCreate does not call it, so subclasses must call
        // it themselves.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setOnActivityResultListener(IContextDelegate.OnActivityResultListener listener) {
        mResultListener = listener;
    }

    @Override
    public void startActivityForResultDelegate(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityDelegate(Intent intent) {
        startActivity(intent);
    }
}
