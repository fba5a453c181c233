/*
 * Waits for the device to be shaken, then submits a saveQuizStu request. initView creates a
 * ShakeListener whose callback stops detection, swaps the image, vibrates for 500 ms, plays the
 * default notification sound and starts a swinging rotation. One second later it asks
 * ShakeSelectPresenter to save with type 1 and the current head count. The count comes from the
 * "CurrentNum" argument and can be changed through the PpwSelectShakeNum popup. On success the
 * presenter calls saveQuizStuSuccess, which opens ShakeHandFragment and finishes this activity;
 * otherwise showMessage goes back and shows the server message.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask;

import android.app.Service;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanSaveQuizStuBase;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.ShakeHandFragment;
import com.rallevel.faceteach.utils.PpwSelectShakeNum;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ShakeNewFragment extends BaseMvpFragment<ShakeSelectPresenter> implements ShakeSelectContract.View, PpwSelectShakeNum.IBtnOnClickListener {
    public static final String TAG = "ShakeSelectFragment";
    @BindView(R2.id.iv_active_shakeView)
    ImageView mIvActiveShakeView;
    @BindView(R2.id.tv_choose_num)
    TextView mTvChooseNum;

    String mAskId;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    /**
     * Sent as stuNum via Integer.parseInt, so it must hold a numeric string when the delayed save
     * runs.
     */
    String mCurrentNum = "1";
    private RotateAnimation anim;
    ShakeListener mShakeListener = null;
    /**
     * new Handler() binds to the looper of the thread constructing the fragment, so the delayed
     * save runs on that thread.
     */
    public Handler mHandler = new Handler();

    ShakeListener.OnShakeListenerCallBack shakeListener = new ShakeListener.OnShakeListenerCallBack() {
        @Override
        public void onShake() {
            // Detection is stopped first and never restarted here, so further shakes cannot queue
            // a second save.
            mShakeListener.stop();
            mIvActiveShakeView.setImageResource(R.mipmap.shakeing);
            mobileShake(mContext, 500);
            tipSound(mContext);
            startAnim();
            // The one-second delay lets the vibration, sound and animation play before the
            // request; it is skipped if mPresenter is null by then.
            mHandler.postDelayed(() -> {
                if (null != mPresenter) {
                    mPresenter.saveQuizStu(mAskId, 1, "", Integer.parseInt(mCurrentNum));
                }
            }, 1000);
        }
    };

    @Override
    protected void initPresenter() {
        mPresenter = new ShakeSelectPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_shakenew;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With arguments present, mCurrentNum takes the "CurrentNum" value, which replaces the
        // default "1"; without arguments the id and bean stay null.
        if (getArguments() != null) {
            mAskId = bundle.getString("ykt_id");
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mCurrentNum = bundle.getString("CurrentNum");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("提问");
    }

    @Override
    public void initView() {
        // The listener is already registered after this line, and the callback is attached on the
        // next.
        mShakeListener = new ShakeListener(mContext);
        mShakeListener.setOnShakeListener(shakeListener);
        mTvChooseNum.setText(mCurrentNum + "人");
    }

    //摇一摇动画
    final void startAnim() {
        // The animation is built once and reused; each call resets its settings and restarts it.
        if (anim == null) {
            // Swings between 45 and -90 degrees about the view's centre, 500 ms each way,
            // reversing forever until the view's animation is cleared.
            anim = new RotateAnimation(45, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        LinearInterpolator lin = new LinearInterpolator();
        //补间动画不会改变view的实际位置，只会改变显示的位置。
        anim.setInterpolator(lin);
        mIvActiveShakeView.setAnimation(anim);
        anim.start();
    }

    private void stopAnim() {
        if (anim != null) {
            //clearAnimation不会改变view的实际位置。
            mIvActiveShakeView.clearAnimation();
            // Restores the idle image after the rotation is cleared; nothing happens if startAnim
            // never ran.
            mIvActiveShakeView.setImageResource(R.mipmap.shake_and_shake);
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void saveQuizStuSuccess(BeanSaveQuizStuBase beanSaveQuizStuBase) {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", mAskId);
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
        startContainerActivity(ShakeHandFragment.class.getCanonicalName(), bundle);
        // Finishing after starting the next screen keeps back navigation from returning to this
        // shake screen.
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        // Any reply whose code is not 1 leaves the screen before the server's message is shown.
        getActivity().onBackPressed();
        showToast(msg);
    }

    /**
     * 手机震动
     */
    public void mobileShake(Context context, int times) {
        // The instanceof check skips vibration if the service is missing; times is the duration in
        // milliseconds.
        Object vibrator = context.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator instanceof Vibrator) {
            ((Vibrator) vibrator).vibrate(times);
        }
    }

    public static void tipSound(Context context) {
        // Lookup or playback failures, including a null Ringtone, are caught and only logged, so a
        // missing sound never blocks the shake flow.
        try {
            Uri notification = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the sensor so readings stop once the fragment is destroyed.
        mShakeListener.stop();
    }

    @OnClick(R2.id.li_choose_num)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.li_choose_num) {
            chooseNum();
        }
    }

    @Override
    public void onClickSetManNum(String num) {
        // Changes both the value sent on the next shake and its label, and forces the label
        // visible.
        mCurrentNum = num;
        mTvChooseNum.setText(num + "人");
        mTvChooseNum.setVisibility(View.VISIBLE);
    }

    private void chooseNum() {
        // The popup reports the chosen count back through onClickSetManNum on this fragment.
        PpwSelectShakeNum ppwSelectShakeNum = new PpwSelectShakeNum(mContext, this, 1);
        ppwSelectShakeNum.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }
}
