/*
 * Shows a full-screen dialog for a lock or unlock state chosen at construction. LOCK keeps the
 * layout's background and icon and blocks back and outside-touch cancel. UNLOCK makes the
 * background transparent, hides the icon and allows both cancels. show() stretches the window to
 * fill the screen once it is displayed.
 */
package com.brasavia.classroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.rallevel.screencenter.R;
import com.seltavex.libraryframework.utils.RxCountDown;

public class LockScreenDialog extends Dialog {

    private View mViewBackGround;
    private ImageView mIvIcon;

    public enum LockType{
        LOCK,UNLOCK
    }

    private LockType mLockType;

    public LockScreenDialog(@NonNull Context context, LockType lockType) {
        super(context, R.style.FullScreenDialog);
        this.mLockType = lockType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scr_dialog_lock_screen);
        // FLAG_FULLSCREEN hides the status bar while the dialog is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mViewBackGround = findViewById(R.id.view_background);
        mIvIcon = findViewById(R.id.iv_lock_icon);
        // Only the unlocked state can be closed by back or an outside touch.
        if(mLockType == LockType.UNLOCK){
            mViewBackGround.setBackgroundColor(Color.TRANSPARENT);
            mIvIcon.setVisibility(View.INVISIBLE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }else {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(). The window fills the screen with bottom gravity, and clearing
        // the decor view's padding lets the content reach the edges.
        WindowManager.LayoutParams windownLayoutParams = getWindow().getAttributes();
        windownLayoutParams.gravity = Gravity.BOTTOM;
        windownLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windownLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(windownLayoutParams);
        dismissIfUnLock();
    }

    public LockType getLockType() {
        return mLockType;
    }

    /**
     * 非锁屏时启动2秒倒计时
     */
    private void dismissIfUnLock() {
        if (mLockType == LockType.UNLOCK){
            RxCountDown.countdown(2)
                    .subscribe(integer -> {
                    }).isDisposed();
        }
    }
}
