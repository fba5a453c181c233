/*
 * Scans a sign-in QR code with the back camera and submits it for the student's class activity.
 * The activity bean comes from the fragment arguments in onCreate, and the camera starts on each
 * resume and stops on stop. When a code is read, decoding is switched off and the text is parsed
 * as JSON. A valid code is sent through the presenter; otherwise a message appears after one
 * second and decoding turns back on. Server replies come back through saveStuSignSuccess, which
 * opens the result page.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.scan;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.prinono.widget.fastscan.view.CameraView;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.sign.signresult.SignResultFragment;
import com.rallevel.faceteach.app.teacher.sign.insign.QrCode;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase.BeanStuClassActivity;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 扫码签到 学生
 */

public class SignScanFragment extends BaseMvpFragment<SignScanPresenter> implements SignScanContract.View, CameraView.OnQRCodeReadListener {
    @BindView(R.id.qrdecoderview)
    CameraView mCameraView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_includeHeaderLeft)
    ImageView ivIncludeHeaderLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Set only from the arguments; it supplies the ids for the sign-in request and is passed on to
     * the result page.
     */
    private BeanStuClassActivity beanStuClassActivity;
    private String checkInCode = "";
    private String activityId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beanStuClassActivity = getArguments().getParcelable(BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_sign_scan;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SignScanPresenter();
    }

    @Override
    public void initView() {
        // Refocuses every 2000 ms while scanning.
        mCameraView.setAutofocusInterval(2000L);
        mCameraView.setOnQRCodeReadListener(this);
        mCameraView.setBackCamera();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }


    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        if (mCameraView != null) {
            // Decoding is switched off first so the same code is not reported again while this one
            // is handled; only countDownTime or the next resume switches it back on.
            mCameraView.setQRDecodingEnabled(false);
        }
        // Empty text leaves the page instead of letting the student scan again.
        if (TextUtils.isEmpty(text)) {
            showMessage("无效二维码");
            getActivity().onBackPressed();
            return;
        }
        QrCode qrCode = null;
        // Text that is not valid JSON leaves qrCode null, which sends it to the retry branch
        // below.
        try {
            qrCode = new Gson().fromJson(text, QrCode.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        // Both checks are needed: text that parses but has no checkInCode anywhere in it is
        // rejected by isSignQRCode and goes to the retry branch.
        if (qrCode != null && isSignQRCode(text)) {
            checkInCode = qrCode.getCheckInCode();
            // The argument order follows the presenter: the open class id, then the bean's own id
            // as the class activity id, then the check-in code, then the activity id.
            mPresenter.saveStuSign(beanStuClassActivity.getOpenClassId(), beanStuClassActivity.getId(), checkInCode, beanStuClassActivity.getActivityId());
        } else {
            countDownTime("二维码不正确！");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starting the camera here rather than in initView restarts it and re-enables decoding
        // each time the page returns to the foreground after onStop.
        startCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCameraView != null) {
            mCameraView.stopCamera();
            mCameraView.setQRDecodingEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCameraView != null) {
            mCameraView.onDetachedFromWindow();
        }
    }

    private void startCamera() {
        if (mCameraView != null) {
            mCameraView.startCamera();
            mCameraView.setQRDecodingEnabled(true);
        }
    }

    /**
     * 判断是否是签到二维码
     *
     * @param text 二维码的文本
     * @return true 是, false 否
     */
    private boolean isSignQRCode(String text) {
        // This is a plain substring test on the raw text, so checkInCode anywhere in it passes,
        // whether or not it is a JSON key.
        return text.contains("checkInCode");
    }

    @Override
    public void saveStuSignSuccess(BeanBase beanBase) {
        // Codes 1 and -4 open the result page and close the host activity. Code -7 opens the
        // result page but keeps this one. Any other code shows its message and re-enables scanning
        // after one second.
        if (beanBase.getCode() == 1) {
            startToSignResult(beanBase);
            requireActivity().finish();
        } else if (beanBase.getCode() == -4) {
            startToSignResult(beanBase);
            requireActivity().finish();
        } else if (beanBase.getCode() == -7) {
            startToSignResult(beanBase);//-7
        } else {
            countDownTime(beanBase.getMsg());
        }

    }

    private void startToSignResult(BeanBase beanBase) {
        Bundle bundle = new Bundle();
        // Passes the scan flag, the activity bean and the reply code to the result page, which
        // opens in a container activity named by its class.
        bundle.putBoolean("isSignScan", true);
        bundle.putParcelable(BeanStuClassActivity.TAG, beanStuClassActivity);
        bundle.putInt("code", beanBase.getCode());
        startContainerActivity(SignResultFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void saveStuSignFailed(BeanBase beanBase) {
    }

    @Override
    public void setCurrentPage(PageType type) {
    }

    // Shows the message after a one-second countdown and re-enables QR decoding
    private void countDownTime(final String countString) {
        // The countdown is bound to the context's lifecycle so it stops with the page. Only the
        // emission equal to 0 acts, which delays both the message and re-enabling by one second.
        RxCountDown.countdown(1).compose(RxUtils.bindToLifecycle(getContext())).subscribe(integer -> {
            if (integer.equals(0)) {
                showMessage(countString);
                if (mCameraView != null) {
                    mCameraView.setQRDecodingEnabled(true);
                }
            }
        });
    }
}
