/*
 * Reads a QR code, either live from the CameraView or from a picture picked through
 * ChooseActionPopWindow, and routes the decoded text by the mStatus value passed to newInstance.
 * Status 1 and 2 start half-screen or full-screen casting, -1 and 4 return the text or an invite
 * code to the calling activity, 0 picks a path by the number of ';'-separated fields, and 3 and
 * picture decodes go to the presenter's delCode. Decoding is turned on in onResume through
 * startCamera, turned off in onStop and turned off again after each read. Presenter answers come
 * back through the NewScanContract.View callbacks, most of which leave the page with onBackPressed
 * or finish.
 */
package com.rallevel.screencenter.app.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasavia.rtsp.RealCastService;
import com.google.gson.Gson;
import com.prinono.widget.dialog.Loading;
import com.prinono.widget.fastscan.QRCodeDecoder;
import com.prinono.widget.fastscan.view.CameraView;
import com.rallevel.app_zjy.bean.QrCode;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.R2;
import com.rallevel.screencenter.app.imgcrop.ImageCropActivity;
import com.rallevel.screencenter.app.joinclass.JoinOpenClassFragment;
import com.rallevel.screencenter.app.scan.scanutil.DealWithScanAnswerUtil;
import com.rallevel.screencenter.app.scan.scanutil.UrlType;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.compentservice.utils.GetPhotoBySys;
import com.seltavex.library_utils.IpUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 扫码页
 */
@Deprecated
public class NewScanFragment extends BaseMvpFragment<NewScanPresenter> implements CameraView.OnQRCodeReadListener, NewScanContract.View {
    /**
     * Used as the log tag by the KLog calls in the picture-decoding path.
     */
    private static final String TAG = "NewScanFragment";
    @BindView(R2.id.qrdecoderview)
    CameraView mCameraView;
    @BindView(R2.id.tv_includeHeaderTitle)
    TextView mTvHeaderTitle;
    @BindView(R2.id.tv_flash)
    TextView mTvFlash;
    @BindView(R2.id.iv_flash)
    ImageView mIvFlash;
    @BindView(R2.id.ll_join_class)
    LinearLayout mLayoutClass;
    @BindView(R2.id.li_includeHeaderLeft)
    LinearLayout mLiBack;
    /**
     * Torch state toggled by the flash button; it starts false, so the first tap turns the torch
     * on.
     */
    private boolean isFlash;
    private static String checkCode = "checkInCode";

    /**
     * Handled values are -1, 0, 1, 2, 3 and 4; any other value reaches no case in onQRCodeRead, so
     * a scan does nothing and decoding stays off.
     */
    private int mStatus;        //根据status的不同，对应不同的扫码需求。

    /**
     * The status is stored under "ykt_status" and read back in onCreate.
     */
    public static NewScanFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("ykt_status", status);
        NewScanFragment fragment = new NewScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, mStatus stays 0, the mode that chooses by field count.
        if (getArguments() != null) {
            mStatus = getArguments().getInt("ykt_status");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.scr_fragment_scan;
    }

    @Override
    public void initView() {
        mTvHeaderTitle.setText("扫一扫");
        mLiBack.setOnClickListener(v -> getActivity().onBackPressed());

        mCameraView.setAutofocusInterval(2000L);
        mCameraView.setOnQRCodeReadListener(this);
        mCameraView.setBackCamera();

        Loading.init(getActivity());

        // The join-class entry stays visible only for statuses -1, 0, 3 and other values.
        if (mStatus == 1 || mStatus == 2 || mStatus == 4) {
            mLayoutClass.setVisibility(View.GONE);
        }

        RxPermissions rxPermissions = new RxPermissions(this);
        // A denial only shows a toast; the request result has no other effect.
        rxPermissions.request(Manifest.permission.CAMERA)
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(granted -> {
                    if (!granted) {
                        // 未获取到权限
                        showToast("未授予相机权限，无法使用该功能");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume restarts the camera and decoding, the counterpart of onStop.
        startCamera();
    }

    /**
     * 离开页面时关闭摄像头并停止解码
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mCameraView != null) {
            mCameraView.stopCamera();
            mCameraView.setQRDecodingEnabled(false);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NewScanPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCameraView != null) {
            mCameraView.onDetachedFromWindow();
        }
        // Disposing stops the picture-decode result from reaching onNext or onError after the view
        // is gone.
        if (mDecodeDisposable != null) {
            mDecodeDisposable.dispose();
        }
        Loading.unInit();

        // The popup exists only after the album button was tapped.
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
    }

    private void startCamera() {
        mCameraView.startCamera();
        mCameraView.setQRDecodingEnabled(true);
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Decoding is switched off first so the same code is not delivered again while it is
        // handled; only startCamera in onResume turns it back on.
        if (mCameraView != null) {
            mCameraView.setQRDecodingEnabled(false);
        }

        // Status 4 skips this check because it expects JSON; for all other statuses a text that
        // DealWithScanAnswerUtil does not classify as UrlType.normal just leaves the page.
        if (mStatus != 4) {
            if (DealWithScanAnswerUtil.discriminateScanType(text) != UrlType.normal) {
                getActivity().onBackPressed();
                return;
            }
        }
        switch (mStatus) {
            case 1:
                halfScreen(text);
                break;
            case 2:
                fullScreen(text);
                break;
            case -1:    //返回此页面的码
                // The code goes back under the key "ykt_bundle_data".
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("ykt_bundle_data", text);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

                mLayoutClass.setVisibility(View.GONE);
                break;
            case 0:
                // The -1 limit keeps trailing empty fields, so "a;b;" counts as 3 fields; "a;b"
                // goes to the MQTT path in halfScreen, "a;b;c" to the direct service start.
                String[] strings = text.split(";", -1);
                if (strings.length == 2) {
                    halfScreen(text);
                } else if (strings.length == 3) {
                    halfScreen(text);
                } else if (strings.length == 5 && text.contains(";08")) {
                    halfScreen(text);
                } else if (strings.length == 5 && text.contains(";09")) {
                    fullScreen(text);
                } else {
                    // Any other shape, such as 1 or 4 fields, is handed to the presenter.
                    mPresenter.delCode(text);
                }
                break;
            case 3:
                mPresenter.delCode(text);
                break;
            case 4:     //班级
                QrCode qrCode = null;
                // Malformed JSON goes to the catch and a message; if parsing yields null without
                // throwing, nothing is shown and the page stays with decoding off.
                try {
                    qrCode = new Gson().fromJson(text, QrCode.class);
                } catch (Exception e) {
                    showMessage("不包含邀请码");
                }
                if (qrCode != null) {
                    if (TextUtils.isEmpty(qrCode.getInviteCode())) {
                        showMessage("不包含邀请码");
                    } else {
                        Intent intent1 = new Intent();
                        // 返回邀请码
                        intent1.putExtra("ykt_status", qrCode.getInviteCode());
                        getActivity().setResult(Activity.RESULT_OK, intent1);
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    /**
     * Expects five fields; "ip;x;stream;flag;09" leads to startFullScreen, while three fields get
     * an update prompt and any other count an error.
     */
    private void fullScreen(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The raw text is stored before any validation, so rejected codes are saved too.
        Constant.setScreenText(text);
        String[] str = text.split(";", -1);
        if (str.length == 5) {
            switch (str[4]) {
                case "08":
                    // 与 "09" 处理相同
                case "09":
                    startFullScreen(str);
                    break;
                default:
                    showMessage("无效的二维码");
                    break;
            }
        } else if (str.length == 3) {
            showMessage("请更新投屏客户端");
        } else {
            showMessage("二维码有误！");
            getActivity().finish();
        }
    }


    private void startFullScreen(String[] str) {
        // IpUtils.matchIp is given field 1; an empty result only shows a toast, leaving the page
        // open with decoding off until the next resume.
        String matchIp = IpUtils.matchIp(mContext, str[1]);
        if (TextUtils.isEmpty(matchIp)) {
            showToast("请将手机和电脑连接在同一WIFI下");
        } else {
            // The full-screen parameters go back to the caller as fields 1 to 3: the matched ip,
            // "streamid" and "isGoNs".
            Intent intent = new Intent();
            intent.putExtra("ip", matchIp);
            intent.putExtra("streamid", str[2]);
            intent.putExtra("isGoNs", str[3]);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            // Full-screen mode is recorded as screen type 2 and new type 2 before the screen
            // helper is closed.
            Constant.setScreenType(2);
            Constant.setScreenNewtype(2);
            ScreenUtil.getInstance().close(true);
        }
    }

    /**
     * Case 1 calls this without any length check, so its shape rules apply here: 3 fields start
     * the service now, 2 or 5 fields first fetch MQTT data, and other counts are rejected.
     */
    private void halfScreen(String text) {
        Constant.setScreenText(text);
        String[] strings = text.split(";", -1);
        if (strings.length == 3) {
            // For "s;x;t" the socket id is "s" and the service starts with "t" and "s"; new type 1
            // is recorded.
            ScreenManager.socketId = strings[0];
            ScreenUtil.getInstance().startService(getContext(), strings[2], strings[0]);
            getActivity().finish();
            Constant.setScreenType(0);
            Constant.setScreenNewtype(1);
            RealCastService.closePush();
        } else if (strings.length == 2 || strings.length == 5) {
            // The MQTT path finishes in getMqttData once the presenter answers; new type is 3 for
            // two fields and 4 for five.
            mPresenter.getMqttData(strings[0]);
            Constant.setScreenType(0);
            if (strings.length == 2) {
                Constant.setScreenNewtype(3);
            } else {
                Constant.setScreenNewtype(4);
            }
            RealCastService.closePush();
        } else {
            showMessage("二维码有误！");
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        getActivity().onBackPressed();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only loading and error are handled; other PageType values are ignored.
        switch (pageType) {
            case loading:
                Loading.show(getActivity());
                break;
            case error:
                Loading.dismiss();
                showMessage("无效二维码");
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void joinClassSuccess(BeanBase beanBase) {
        // Turns decoding off again before backing out with the server message.
        mCameraView.setQRDecodingEnabled(false);
        showMessage(beanBase.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void addStuToClassFromIcveSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void onError(String errorMsg) {
        getActivity().onBackPressed();
        ToastUtil.showLong(errorMsg);
    }

    @Override
    public void getMqttData(MqttEntity mqttEntity) {
        ScreenUtil.getInstance().startService(getContext(), mqttEntity);
        getActivity().finish();
    }

    @OnClick({R2.id.ll_flash, R2.id.ll_join_class, R2.id.ll_album})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_flash) {
            if (isFlash) {
                isFlash = false;
                mCameraView.setTorchEnabled(false);
                mTvFlash.setText("开灯");
                mIvFlash.setImageResource(R.drawable.scr_ic_svg_open_lamp);
            } else {
                isFlash = true;
                mCameraView.setTorchEnabled(true);
                mTvFlash.setText("关灯");
                mIvFlash.setImageResource(R.drawable.scr_ic_svg_turn_off_lamp);
            }
        } else if (view.getId() == R.id.ll_join_class) {
            startContainerActivity(JoinOpenClassFragment.class.getCanonicalName());
            getActivity().onBackPressed();
        } else if (view.getId() == R.id.ll_album) {
            chooseActionPopWindow = ChooseActionPopWindow.newInstance(NewScanFragment.this, null, mContext);
            chooseActionPopWindow.setShowLocation(mTvHeaderTitle);

            chooseActionPopWindow.performImage();
        } else if (view.getId() == R.id.li_includeHeaderLeft) {
            getActivity().onBackPressed();
        }
    }

    /**
     * picturePath is what gets decoded; oriPicturePath is set only by the 1000 and 256 results, so
     * a 4657 crop result is decoded only after an earlier pick set it.
     */
    private String picturePath;
    private String oriPicturePath;
    private Disposable mDecodeDisposable;
    ChooseActionPopWindow chooseActionPopWindow;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result dismisses the loading dialog and stops here.
        if (resultCode != Activity.RESULT_OK) {
            Loading.dismiss();
            return;
        }
        setCurrentPage(PageType.loading);

        if (requestCode == 1000) {

            picturePath = GetPhotoBySys.getImage(mContext, requestCode, resultCode, data);
            oriPicturePath = picturePath;
        } else if (requestCode == 256 && chooseActionPopWindow != null) {
            ArrayList<String> list = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
            if (list.size() > 0) {
                picturePath = list.get(0);
                oriPicturePath = picturePath;
            }
        } else if (requestCode == 4657 && data != null) {
            picturePath = data.getStringExtra("path");
        }
        // Both paths must be set before decoding starts.
        if (TextUtils.isEmpty(oriPicturePath) || TextUtils.isEmpty(picturePath)) {
            Loading.dismiss();
            return;
        }

        // Decoding runs on a new thread and the result arrives on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            KLog.e(TAG, "oriPicturePath = " + oriPicturePath);
            // If either path is empty the source emits nothing and never completes.
            if (!TextUtils.isEmpty(oriPicturePath) && !TextUtils.isEmpty(picturePath)) {
                // A null decode result is passed to onError by RxJava 2, so a picture without a
                // code leads to the crop screen just as a thrown exception does.
                emitter.onNext(QRCodeDecoder.syncDecodeQRCode(picturePath));
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can dispose it.
                        mDecodeDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        KLog.e(s);
                        if (mStatus != 4) {
                            if (DealWithScanAnswerUtil.discriminateScanType(s) != UrlType.normal) {
                                getActivity().onBackPressed();
                                return;
                            }
                        }
                        // After the check, every status sends the text to delCode, including -1
                        // and 4, unlike the live-scan path.
                        mPresenter.delCode(s);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        KLog.e(TAG, "throwable = " + throwable);
                        // Opens the crop screen with the current path; its result comes back as
                        // request 4657 and is decoded again.
                        showToast("未发现二维码,请裁剪图片");
                        Intent intent = new Intent();
                        intent.putExtra("path", picturePath);
                        intent.putExtra("flag", false);
                        intent.setClass(mContext, ImageCropActivity.class);
                        startActivityForResult(intent, 4657);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
