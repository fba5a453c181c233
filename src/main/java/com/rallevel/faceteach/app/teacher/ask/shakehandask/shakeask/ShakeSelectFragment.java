/*
 * Waits for the device to be shaken, then submits a saveQuizStu request, but only after a head
 * count has been chosen in the PpwSelectShakeNum popup. initView creates a ShakeListener whose
 * callback stops detection, swaps the image, vibrates, plays the notification sound and starts a
 * swinging rotation. One second later it checks the count label. If the label is still INVISIBLE,
 * the shake is undone, detection resumes and a prompt toast appears; otherwise the presenter saves
 * with type 1 and the chosen count. On success saveQuizStuSuccess opens ShakeHandFragment and
 * finishes this activity; on failure showMessage goes back and shows the server message.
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

public class ShakeSelectFragment extends BaseMvpFragment<ShakeSelectPresenter> implements ShakeSelectContract.View, PpwSelectShakeNum.IBtnOnClickListener {
    public static final String TAG = "ShakeSelectFragment";
    @BindView(R2.id.iv_active_shakeView)
    ImageView mIvActiveShakeView;
    @BindView(R2.id.tv_show_choose_num)
    TextView mTvShowChooseNum;

    private String mAskId;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    /**
     * Defaults to "1"; only onClickSetManNum changes it, and the value is parsed with
     * Integer.parseInt when sending.
     */
    private String mCurrentNum = "1";
    private RotateAnimation anim;
    private ShakeListener mShakeListener = null;
    public Handler mHandler = new Handler();

    ShakeListener.OnShakeListenerCallBack shakeListener = new ShakeListener.OnShakeListenerCallBack() {
        @Override
        public void onShake() {
            // Detection stays paused during the one-second wait; the branch below either restarts
            // it or leaves it off while the request runs.
            mShakeListener.stop();
            mIvActiveShakeView.setImageResource(R.mipmap.shakeing);
            mobileShake(mContext, 500);
            tipSound(mContext);
            startAnim();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onClickSetManNum is the only code here that makes the label visible, so
                    // INVISIBLE means no count has been picked yet; any other visibility goes to
                    // the save branch.
                    if (mTvShowChooseNum != null && mTvShowChooseNum.getVisibility() == View.INVISIBLE) {
                        stopAnim();
                        // start acquires the sensor and registers again, so another shake triggers
                        // this callback afresh.
                        mShakeListener.start();
                        showToast("请选择人数");
                    } else {
                        if (null != mPresenter) {
                            // Type 1, no student ids, and the chosen count; e.g. picking "3" sends
                            // stuNum 3.
                            mPresenter.saveQuizStu(mAskId, 1, "",
                                    Integer.parseInt(mCurrentNum));
                        }
                    }
                }
            }, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // No count is read from the arguments here; it must come from the popup.
        if (getArguments() != null) {
            mAskId = bundle.getString("ykt_id");
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("提问");
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_shake_ask;
    }

    @Override
    public void initView() {
        // The listener registers in its constructor, and the callback is attached on the next
        // line.
        mShakeListener = new ShakeListener(mContext);
        mShakeListener.setOnShakeListener(shakeListener);
    }

    @OnClick(R2.id.li_choose_num)
    public void OnClickViewed(View view) {
        if (view.getId() == R.id.li_choose_num) {
            chooseNum();

        }
    }

    private void chooseNum() {
        PpwSelectShakeNum ppwSelectShakeNum = new PpwSelectShakeNum(mContext, this, 1);
        ppwSelectShakeNum.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    //摇一摇动画
    private void startAnim() {
        if (anim == null) {
            // Built once and reused; it swings between 45 and -90 degrees about the view's centre,
            // reversing every 500 ms until cleared.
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
        // stopAnim only acts once startAnim has run; it clears the rotation and restores the idle
        // image so the screen looks ready for another shake.
        if (anim != null) {
            //clearAnimation不会改变view的实际位置。
            mIvActiveShakeView.clearAnimation();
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
        // Finishing after starting the next screen keeps back navigation from returning here.
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        // Any reply whose code is not 1 leaves the screen before the server's message is shown.
        getActivity().onBackPressed();
        showToast(msg);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ShakeSelectPresenter();
    }

    /**
     * 手机震动
     */
    public void mobileShake(Context context, int times) {
        // The instanceof check skips vibration if the service is missing; times is in
        // milliseconds.
        Object vibrator = context.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator instanceof Vibrator) {
            ((Vibrator) vibrator).vibrate(times);
        }
    }

    public static void tipSound(Context context) {
        // Lookup or playback failures, including a null Ringtone, are only logged, so the shake
        // flow continues silently.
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
    public void onClickSetManNum(String num) {
        mCurrentNum = num;
        mTvShowChooseNum.setText(num + "人");
        // Making the label visible is what lets the next shake's delayed check proceed to the save
        // request.
        mTvShowChooseNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the sensor so readings stop after destruction.
        mShakeListener.stop();
    }
}
