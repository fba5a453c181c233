/*
 * Shows a running sign-in session to the teacher and keeps it current by polling. Arguments stored
 * by newInstance are read back in onCreate, and initView sets up the gesture pattern or the QR
 * code according to the sign type. A loading page state starts a 5-second poll through the
 * presenter. Each poll result refreshes the counters, the progress pointer and the barrage, and
 * pushes signed students to ScreenManager once per student id. Ending the session goes through a
 * confirmation dialog, then closeSign, then FinalSignFragment; isClose ties closeSignSuccess to
 * onDestroyView so screen resources are released only once.
 */
package com.rallevel.faceteach.app.teacher.sign.insign;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.fastscan.QRCodeEncoder;
import com.prinono.widget.fastscan.view.QRCodeUtil;
import com.prinono.widget.locker.view.ShapeLocker;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.rallevel.faceteach.app.teacher.sign.finalsign.FinalSignFragment;
import com.rallevel.faceteach.widget.BarrageView;
import com.rallevel.faceteach.widget.PointerView;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InSignFragment extends BaseMvpFragment<InSignPresenter> implements InSignContract.View {
    public static final String TAG = "InSignFragment";
    @BindView(R2.id.pointView)
    PointerView mPointView;
    @BindView(R2.id.activity_signed_student)
    TextView mActivitySignedStudent;
    @BindView(R2.id.activity_signing_total)
    TextView mActivitySigningTotal;
    @BindView(R2.id.barrageView_sign)
    BarrageView mBarrageView;
    @BindView(R2.id.im_code)
    ImageView mImCode;
    @BindView(R2.id.qr_code_contain)
    RelativeLayout mQrCodeContain;
    @BindView(R2.id.lock_view)
    ShapeLocker mLockView;


    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    /**
     * Sign-in activity id; sent with every presenter request and forwarded to ScreenManager.
     */
    private String mSignId;
    /**
     * Chooses the mode in initView: 1 shows no pattern or code, 2 shows the gesture pattern and 3
     * shows a QR code. In getCheckStuInfoSuccess any value other than 1 or 2 is announced like 3,
     * with the check-in code.
     */
    private int mSignType;
    /**
     * Names already sent to the barrage, so each name scrolls by only once across polls.
     */
    public List<String> mStuList;
    /**
     * Polling subscription created by interval and disposed in onDestroyView.
     */
    protected Disposable mDisposable;
    /**
     * Latest poll result, kept so updateSignCodeSuccess can re-announce the counts with a new
     * code; null until the first successful poll.
     */
    private BeanStuSignInfoBase currentBean;
    /**
     * Digit string of the gesture pattern, decoded by codeToCell.
     */
    private String mGestures;
    /**
     * Set just before closeSignSuccess leaves the screen so onDestroyView skips a second
     * ScreenManager.closeResource; reset at the end of onDestroyView.
     */
    private boolean isClose = false;
    /**
     * Current QR check-in code; replaced whenever updateSignCode returns a new one.
     */
    private String checkInCode = "";


    /**
     * Stores the arguments under the keys onCreate reads back, so the key strings in both methods
     * must match.
     */
    public static InSignFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach beanZjyFaceTeach, String signId, int signType, String gestures, String checkInCode) {
        InSignFragment fragment = new InSignFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, beanZjyFaceTeach);
        bundle.putString("SignId", signId);
        bundle.putInt("SignType", signType);
        bundle.putString("gestures", gestures);
        bundle.putString("CheckInCode",checkInCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null or zero.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mSignId = bundle.getString("SignId");
            mSignType = bundle.getInt("SignType");
            mGestures = bundle.getString("gestures");
            checkInCode=bundle.getString("CheckInCode");
        }
    }

    @Override
    public int setLayout() {
        return R.layout.faceteach_fragment_in_sign;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("签到中");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("刷新");
        // Refresh runs one extra poll outside the 5-second interval.
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCheckStuInfo(mSignId, mBeanZjyFaceTeach.getId());
            }
        });
    }

    @Override
    public void initView() {
        mStuList = new ArrayList<>();
        if(mSignType==1){
            mLockView.setVisibility(View.GONE);
        }else if (mSignType == 2) {
            // Mode 2 shows the pattern only when a gesture string was passed.
            if (!TextUtils.isEmpty(mGestures)) {
                mLockView.setVisibility(View.VISIBLE);
                mLockView.loadLightTheme();
                codeToCell();
            }
        } else if (mSignType == 3) {
            mLockView.setVisibility(View.GONE);
            mQrCodeContain.setVisibility(View.VISIBLE);
            // The code is wrapped in a QrCode object and serialized to JSON, so the image holds
            // that JSON rather than the bare code; updateSignCodeSuccess builds it the same way.
            QrCode qrCode = new QrCode(checkInCode);
            Gson gson = new Gson();
            String data = gson.toJson(qrCode);
            Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(data, QRCodeUtil.dp2px(mContext, 280), Color.parseColor("#0b0805"));
            mImCode.setImageBitmap(qrCodeBitmap);
        }


        // The API level check is needed because WebView.setWebContentsDebuggingEnabled exists only
        // from API 19; the call runs only in debuggable builds.
        if (Build.VERSION.SDK_INT >= 19 && (0 != (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    @Override
    public void getCheckStuInfoSuccess(BeanStuSignInfoBase beanStuSignInfoBase) {
        mPointView.setPath();
        currentBean = beanStuSignInfoBase;
        // The ScreenManager sign screen is started only by the first successful poll; later polls
        // only update counts and signed students.
        if (!init) {
            init = true;
            KLog.e("getCheckStuInfoSuccess");
            // Total is checked plus unchecked, for example 12 signed and 28 not yet signed gives
            // 40.
            int total = beanStuSignInfoBase.getCheckedCount() + beanStuSignInfoBase.getUnCheckedCount();

            if (mSignType == 2) {
                // Gesture mode and mode 1 pass an empty code; every other mode passes checkInCode.
                ScreenManager.startSignActivities(1, "gesture", "", beanStuSignInfoBase.getCheckedCount(), total, mGestures, mSignId, false, mBeanZjyFaceTeach.getId());
            } else if (mSignType == 1) {
                ScreenManager.startSignActivities(1, "none", "", beanStuSignInfoBase.getCheckedCount(), total, mGestures, mSignId, false, mBeanZjyFaceTeach.getId());
            } else {
                ScreenManager.startSignActivities(1, "none", checkInCode, beanStuSignInfoBase.getCheckedCount(), total, mGestures, mSignId, false, mBeanZjyFaceTeach.getId());
            }
        }
        // The UI update waits for a countdown of 1 and acts only on the tick carrying 0; the
        // subscription ends when the view is destroyed, so no destroyed view is touched.
        RxCountDown.countdown(1).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                KLog.e("time=" + integer);
                if (integer == 0) {
                    mActivitySigningTotal.setText("" + (beanStuSignInfoBase.getUnCheckedCount() + beanStuSignInfoBase.getCheckedCount()));
                    mActivitySignedStudent.setText("" + beanStuSignInfoBase.getCheckedCount());
                    // Share signed in as a percentage: with 12 of 40, 1.0 * 12 / 40 = 0.3, times
                    // 100 gives 30.
                    mPointView.setPercent((float) ((1.0 * beanStuSignInfoBase.getCheckedCount()) / (beanStuSignInfoBase.getUnCheckedCount() + beanStuSignInfoBase.getCheckedCount()))*100);
                    List<BeanStuSignInfoBase.SignedListBean> list = beanStuSignInfoBase.getSignedList();
                    for (BeanStuSignInfoBase.SignedListBean signedListBean : list) {
                        // The barrage is deduplicated by name while the ScreenManager announcement
                        // below is deduplicated by student id, so two students with the same name
                        // are both announced but the name scrolls once.
                        if (!mStuList.contains(signedListBean.getStuName())) {
                            mStuList.add(signedListBean.getStuName());
                            mBarrageView.setMessage(signedListBean.getStuName());
                        }
                        //执行签到成功动画
                        if(!listStuId.contains(signedListBean.getStuId())){
                            listStuId.add(signedListBean.getStuId());
                            ScreenManager.signed(signedListBean.getStuName(), mSignId, mSignType, signedListBean.getStuId(), 1);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void closeSignSuccess(BeanBase base) {
        // Screen resources are released here; isClose, set below, stops onDestroyView from
        // releasing them again.
        ScreenManager.closeResource();
        Bundle bundle = new Bundle();
        bundle.putString("SignId", mSignId);
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
        // The summary screen is opened before this fragment's activity is backed out of.
        startContainerActivity(FinalSignFragment.class.getCanonicalName(), bundle);
        isClose = true;
        getActivity().onBackPressed();
    }

    @Override
    public void updateSignCodeSuccess(BeanBase base) {
        // The new code comes from the response and is stored so the ScreenManager call below and
        // later polls use it.
        QrCode qrCode = new QrCode(base.getCheckInCode());
        Gson gson = new Gson();
        String data = gson.toJson(qrCode);
        checkInCode = base.getCheckInCode();
        Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(data, QRCodeUtil.dp2px(mContext, 280), Color.parseColor("#0b0805"));
        mImCode.setImageBitmap(qrCodeBitmap);
        // Before the first successful poll there are no counts to announce, so only the image
        // changes.
        if (currentBean != null) {
            ScreenManager.startSignActivities(1, "none", checkInCode, currentBean.getCheckedCount(), currentBean.getCheckedCount() + currentBean.getUnCheckedCount(), mGestures, mSignId, false, mBeanZjyFaceTeach.getId());
        }

    }


    @OnClick({R2.id.activity_sign_end, R2.id.change_qr_code, R2.id.im_code})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Ending asks for confirmation first; tapping either the change-code button or the QR
        // image requests a new code.
        if (i == R.id.activity_sign_end) {
            //结束签到
            showDialog();

        } else if (i == R.id.change_qr_code || i == R.id.im_code) {
            mPresenter.updateSignCode(mSignId);

        }
    }

    /**
     * Only the confirm button sends closeSign, after dismissing the dialog; cancel just dismisses
     * it.
     */
    private void showDialog() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("结束签到")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    mPresenter.closeSign(mSignId);
                }).setCancelClickListener(Dialog::dismiss)
                .show();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InSignPresenter();
    }


    @Override
    public void showMessage(String message) {
        // Server error messages from the presenter are shown as a toast on the application context
        // with duration 4000.
        ToastUtil.showToast(BaseApplication.getInstance(), message, 4000);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state reacts: it polls at once and then every 5 seconds, with
        // Integer.MAX_VALUE as the tick limit, so polling goes on until mDisposable is disposed or
        // the lifecycle binding ends it.
        switch (pageType) {
            case loading:
                interval(0, 5, TimeUnit.SECONDS, Integer.MAX_VALUE);
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent msg) {
        super.onEventMainThread(msg);
        "ykt_active_info".equals(msg.getKey());
    }

    protected void interval(long delay, long period, TimeUnit unit, int number) {
        // Ticks pass through RxUtils scheduling and lifecycle binding; each tick asks the
        // presenter, whose result returns through getCheckStuInfoSuccess.
        mDisposable = Observable.interval(delay,
                period, unit)
                .take(number)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(aLong -> mPresenter.getCheckStuInfo(mSignId, mBeanZjyFaceTeach.getId()));
    }

    /**
     * Set by the first successful poll so ScreenManager.startSignActivities runs once per fragment
     * instance.
     */
    private boolean init = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exit other than closeSignSuccess releases screen resources here, unless
        // Constant.getOpenVedio() is true.
        if (!isClose) {
            if(!Constant.getOpenVedio()){
                ScreenManager.closeResource();
            }
        }
        // Stops polling; mDisposable is null if setCurrentPage never received loading.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        isClose = false;
    }

    /**
     * Maps each digit of mGestures to a cell of a 3x3 grid, row = digit / 3 and column = digit %
     * 3; "048" gives (0,0), (1,1), (2,2), drawn as a correct pattern.
     */
    public void codeToCell() {
        List<ShapeLocker.Cell> pattern = new ArrayList<>();
        ShapeLocker.Cell cell = new ShapeLocker.Cell(0, 0);
        for (int i = 0; i < mGestures.length(); i++) {
            int nu = 0;
            try {
                nu = Integer.parseInt(String.valueOf(mGestures.charAt(i)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // A non-digit character aborts the whole decode and leaves the locker without a
                // pattern.
                return;
            }
            // Digit 9 matches no case and is dropped from the pattern.
            switch (nu) {
                case 0:
                    pattern.add(new ShapeLocker.Cell(0, 0));
                    break;
                case 1:
                    pattern.add(new ShapeLocker.Cell(0, 1));
                    break;
                case 2:
                    pattern.add(new ShapeLocker.Cell(0, 2));
                    break;
                case 3:
                    pattern.add(new ShapeLocker.Cell(1, 0));
                    break;
                case 4:
                    pattern.add(new ShapeLocker.Cell(1, 1));
                    break;
                case 5:
                    pattern.add(new ShapeLocker.Cell(1, 2));
                    break;
                case 6:
                    pattern.add(new ShapeLocker.Cell(2, 0));
                    break;
                case 7:
                    pattern.add(new ShapeLocker.Cell(2, 1));
                    break;
                case 8:
                    pattern.add(new ShapeLocker.Cell(2, 2));
                    break;
            }
        }
        mLockView.setPattern(ShapeLocker.DisplayMode.Correct, pattern);
    }
    /**
     * Student ids already announced to ScreenManager, so each signed student triggers the success
     * animation once.
     */
    private List<String> listStuId=new ArrayList<>();

}
