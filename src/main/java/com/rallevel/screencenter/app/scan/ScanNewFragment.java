/*
 * Scans QR codes, either live from the camera or from a picture taken or picked from the album,
 * then classifies the decoded text with NewDealWithScanTextUtil.discriminateScanType using mStatus
 * and acts on the type it returns. Casting codes set the Constant screen flags and either start
 * the casting service or hand ip and stream fields back to the calling activity. Class codes go to
 * the presenter or return an invite code. URL types open other pages through ARouter. Decoding is
 * switched off as soon as a code is read and turned back on two seconds after any showMessage
 * call, so a code that stays in view is not handled repeatedly. The camera starts in onResume once
 * permission is granted and stops in onStop.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasavia.rtsp.RealCastService;
import com.google.gson.Gson;
import com.prinono.widget.dialog.Loading;
import com.prinono.widget.fastscan.QRCodeDecoder;
import com.prinono.widget.fastscan.view.CameraView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_zjy.bean.QrCode;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.R2;
import com.rallevel.screencenter.app.imgcrop.ImageCropActivity;
import com.rallevel.screencenter.app.joinclass.JoinOpenClassFragment;
import com.rallevel.screencenter.app.scan.scanutil.NewDealWithScanTextUtil;
import com.rallevel.screencenter.app.scan.scanutil.NewUrlType;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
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
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ScanNewFragment extends BaseMvpFragment<NewScanPresenter> implements NewScanContract.View {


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
    /**
     * Caller-supplied status from the "ykt_status" argument, or 0 when there are no arguments. It
     * is passed to discriminateScanType and also decides the join-class visibility and the
     * joinClass branch.
     */
    private int mStatus;

    /**
     * The status is stored under "ykt_status", the same key onCreate reads back.
     */
    public static ScanNewFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("ykt_status", status);
        ScanNewFragment fragment = new ScanNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getInt("ykt_status");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.scr_fragment_scan;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NewScanPresenter();
    }

    @Override
    public void initView() {

        mTvHeaderTitle.setText("扫一扫");

        mLiBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        //设置自动聚焦间隔时间
        mCameraView.setAutofocusInterval(2000L);
        // Decoding is disabled before the text is handled. It is re-enabled only by showMessage's
        // countdown or by startCamera on the next resume.
        mCameraView.setOnQRCodeReadListener(new CameraView.OnQRCodeReadListener() {
            @Override
            public void onQRCodeRead(String text, PointF[] points) {
                if (mCameraView != null)
                    mCameraView.setQRDecodingEnabled(false);
                dealScanResult(text);
            }
        });
        mCameraView.setBackCamera();
        //加载框初始化
        Loading.init(getActivity());


        // For statuses 1, 2 and 4 the join-class entry is hidden, so onViewClicked cannot reach
        // its join-class branch from this screen.
        if (mStatus == 1 || mStatus == 2 || mStatus == 4) {
            mLayoutClass.setVisibility(View.GONE);
        }
    }

    /**
     * Called only after the camera permission is granted. Decoding is enabled after the camera
     * starts, so frames are only read from a running camera.
     */
    private void startCamera() {
        if (mCameraView != null) {
            mCameraView.startCamera();
            mCameraView.setQRDecodingEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is requested again on every resume. If it is refused, only a toast is shown
        // and the camera stays stopped.
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        new RxPermissions(this)
                .request(permissions)
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        showToast("未授予相机权限，无法使用该功能");
                    } else {
                        startCamera();
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the camera while the screen is not visible. onResume starts it again through
        // startCamera.
        if (mCameraView != null) {
            mCameraView.stopCamera();
            mCameraView.setQRDecodingEnabled(false);
        }
    }

    //是否取消自动加载loading
    @Override
    protected boolean autoLoading() {
        return false;
    }

    /**
     * Most rejection paths end here, which makes this the way scanning resumes. It shows the
     * toast, hides the loading dialog, and after the two-step countdown emits 0 it enables
     * decoding again. The subscription is bound to DESTROY so it ends with the fragment.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
        Loading.dismiss();


        RxCountDown.countdown(2)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 0) {
                            if (mCameraView != null)
                                mCameraView.setQRDecodingEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only loading and error are handled; other page types do nothing. The error case shows a
        // fixed message and then leaves the screen.
        switch (pageType) {
            case loading:
                Loading.show(getActivity());
                break;
            case error:
                Loading.dismiss();
                showMessage("非云课堂二维码");
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void joinClassSuccess(BeanBase result) {
        // Decoding is switched off first, but showMessage below still re-enables it once its
        // countdown reaches 0.
        mCameraView.setQRDecodingEnabled(false);
        showMessage(result.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void addStuToClassFromIcveSuccess(BeanBase result) {
        showMessage(result.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void onError(String errMsg) {
        // Leaves the screen first; the long toast still appears because it is not tied to this
        // fragment.
        getActivity().onBackPressed();
        ToastUtil.showLong(errMsg);
    }

    /**
     * Receives the result of mPresenter.getMqttData, which halfScreen requests for its first
     * field, then starts the casting service with it and closes the activity.
     */
    @Override
    public void getMqttData(MqttEntity entity) {
        ScreenUtil.getInstance().startService(getContext(), entity);
        getActivity().finish();
    }


    /**
     * @param text ';'-separated casting code: 3 fields start the casting service directly,
     *             2 or 5 fields first request the MQTT data for the first field
     */
    private void halfScreen(String text) {
        // The text is saved before splitting. The limit of -1 keeps trailing empty fields, so
        // "a;b;" gives 3 fields rather than 2. For "a;b;c" the socket id becomes "a" and the
        // service starts with "c" and "a".
        Constant.setScreenText(text);
        String[] split = text.split(";", -1);
        if (split.length == 3) {
            ScreenManager.socketId = split[0];
            ScreenUtil.getInstance().startService(getContext(), split[2], split[0]);
            // finish() only schedules closing, so the Constant flags and closePush below still
            // run.
            getActivity().finish();
            Constant.setScreenType(0);
            Constant.setScreenNewtype(1);
            RealCastService.closePush();
        } else if (split.length == 2 || split.length == 5) {
            mPresenter.getMqttData(split[0]);
            Constant.setScreenType(0);


            // Two fields set new type 3 and five fields set new type 4. Screen type is 0 in both
            // cases, and the service starts later in getMqttData.
            if (split.length == 2) {
                Constant.setScreenNewtype(3);
            } else {
                Constant.setScreenNewtype(4);
            }

            RealCastService.closePush();
        } else {
            showMessage("非半投屏二维码");
        }
    }

    /**
     * @param text ';'-separated casting code with 5 fields; the last field is the version, "08" or "09"
     */
    private void fullScreen(String text) {
        // Empty text returns without any message.
        if (TextUtils.isEmpty(text)) return;
        Constant.setScreenText(text);
        String[] split = text.split(";", -1);
        // Only a five-field code is accepted, and "08" and "09" both take the same path. For
        // example, "x;host;stream;flag;09" goes to startFullScreen, while a three-field code only
        // asks for a client update.
        if (split.length == 5) {
            String vesion = split[4];
            switch (vesion) {
                case "08":
                    startFullScreen(split);
                    break;
                case "09":
                    startFullScreen(split);
                    break;
                default:
                    showMessage("无效的二维码");
                    break;
            }
        } else if (split.length == 3) {
            showMessage("请更新投屏客户端");
        } else {
            showMessage("非连接大屏二维码");
        }
    }

    private void startFullScreen(String[] split) {
        // Field 1 is matched through IpUtils.matchIp. An empty match means no result is set and
        // the activity stays open.
        String ip = IpUtils.matchIp(mContext, split[1]);
        if (TextUtils.isEmpty(ip)) {
            showToast("请将手机和电脑连接在同一WIFI下");
            return;
        }
        Intent intent = new Intent();
        // Returns ip, field 2 as streamid and field 3 as isGoNs, as a string, to the caller with
        // RESULT_OK. It then sets screen type and new type to 2 and closes the ScreenUtil casting
        // with true.
        intent.putExtra("ip", ip);
        intent.putExtra("streamid", split[2]);
        intent.putExtra("isGoNs", split[3]);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        Constant.setScreenType(2);
        Constant.setScreenNewtype(2);
        ScreenUtil.getInstance().close(true);
    }

    /**
     * Needs both the course-open-id and cid parameters from the URL. If either is missing it
     * returns silently, with no message, and decoding stays off.
     */
    private static void JumpToMoocCourse(String result) {
        String openId = NewDealWithScanTextUtil.getTargetByUrl(result, NewDealWithScanTextUtil.courseOpenIdString);
        String classId = NewDealWithScanTextUtil.getTargetByUrl(result, NewDealWithScanTextUtil.cidString);
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(classId)) return;
        ARouter.getInstance()
                .build("/app_mooc/CourseDetailActivity")
                .withString("ykt_course_open_id", openId)
                .withString("cid", classId)
                .withBoolean("ykt_course_state", false)
                .withBoolean("ykt_crate_course_state", false)
                .navigation();
    }

    /**
     * Reads the "courseid" parameter and opens the course with course type 1. An empty id returns
     * silently.
     */
    private static void JumpToIcveCourse(String result) {
        String id = NewDealWithScanTextUtil.getTargetByUrl(result, "courseid");
        if (TextUtils.isEmpty(id)) return;
        ARouter.getInstance()
                .build("/app_icve/IcveJumpActivity")
                .withString("ykt_id", id)
                .withInt("ykt_course_type", 1)
                .navigation();
    }

    /**
     * The photograph and resource routes open the same PicActivity and differ only in the title
     * string.
     */
    private static void jumpToPhotograph(String result) {
        ARouter.getInstance()
                .build("/web_center/PicActivity")
                .withString("ykt_url", result)
                .withString("ykt_course_title", "拍照讲解")
                .navigation();
    }

    private static void jumpToIcveResource(String result) {
        ARouter.getInstance()
                .build("/web_center/PicActivity")
                .withString("ykt_url", result)
                .withString("ykt_course_title", "资源预览")
                .navigation();
    }

    private static void jumpToTextActivity(String result) {
        ARouter.getInstance()
                .build("/web_center/TextActivity")
                .withString("ykt_url", result)
                .withString("ykt_course_title", "扫描结果")
                .navigation();
    }

    private static void jumpToOtherHttp(String result) {
        ARouter.getInstance()
                .build("/web_center/WebActivity")
                .withString("ykt_url", result)
                .withString("ykt_course_title", "其他网页")
                .navigation();
    }

    /**
     * The header back layout is not bound to this method, because initView gives it its own
     * listener.
     */
    @OnClick({R2.id.ll_flash, R2.id.ll_join_class, R2.id.ll_album})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_flash) {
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

        } else if (i == R.id.ll_join_class) {
            // Same rule as the joinClass scan branch: it is blocked only when the service is not
            // opened and the login role is 0. The screen backs out after starting the container
            // page.
            if (GlobalVariables.isOpenZjy() || GlobalVariables.getLoginRole() != 0) {
                startContainerActivity(JoinOpenClassFragment.class.getCanonicalName());
                getActivity().onBackPressed();
            } else {
                showMessage("未开通职教云");
            }


        } else if (i == R.id.ll_album) {
            // The popup is kept in a field so onActivityResult can read the 0x100 result through
            // its getFilePath.
            chooseActionPopWindow = ChooseActionPopWindow.newInstance(ScanNewFragment.this, mContext);
            chooseActionPopWindow.setShowLocation(mTvHeaderTitle);
            chooseActionPopWindow.performImage();

        } else if (i == R.id.li_includeHeaderLeft) {
            getActivity().onBackPressed();

        }
    }


    /**
     * The path that is decoded; a crop result replaces it.
     */
    private String picturePath;
    /**
     * Set only by the camera and album branches, never by the crop branch. A crop result therefore
     * relies on the value left by the earlier pick, because both fields persist between calls.
     */
    private String oriPicturePath;
    ChooseActionPopWindow chooseActionPopWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result only hides the loading dialog.
        if (resultCode != Activity.RESULT_OK) {
            Loading.dismiss();
            return;
        }
        setCurrentPage(PageType.loading);

        // 1000 is read through GetPhotoBySys, and 0x100 through the popup, taking the first path
        // only. 4657 is the ImageCropActivity result started below, which carries its image in the
        // "path" extra.
        if (requestCode == 1000) {
            picturePath = GetPhotoBySys.getImage(mContext, requestCode, resultCode, data);
            oriPicturePath = picturePath;
        } else if (requestCode == 0x100 && chooseActionPopWindow != null) {
            ArrayList<String> images = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
            if (images.size() > 0) {
                picturePath = images.get(0);
                oriPicturePath = picturePath;
            }
        } else if (requestCode == 4657) {
            if (data != null) {
                picturePath = data.getStringExtra("path");
            }
        }
        // Stops if either path is missing, for example an empty album selection on the first pick.
        if (TextUtils.isEmpty(oriPicturePath) || TextUtils.isEmpty(picturePath)) {
            Loading.dismiss();
            return;
        }

        // Decoding runs on a new thread and the result is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                KLog.e("oriPicturePath = " + oriPicturePath);
                // When either path is empty nothing is emitted and neither callback runs. In
                // RxJava 2 a null passed to onNext is turned into an error, so a failed decode
                // also reaches onError.
                if (!TextUtils.isEmpty(oriPicturePath) && !TextUtils.isEmpty(picturePath)) {
                    // 识别二维码
                    String result = QRCodeDecoder.syncDecodeQRCode(picturePath);
                    e.onNext(result);
                    e.onComplete();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        KLog.e(s);
                        dealScanResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("throwable = " + e);
                        showToast("未发现二维码,请裁剪图片");
                        Intent it = new Intent();
                        it.putExtra("path", picturePath);
                        it.putExtra("flag", false);
                        it.setClass(mContext, ImageCropActivity.class);
                        startActivityForResult(it, 4657);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void dealScanResult(String result) {
        KLog.e(result);

        // A null type returns with no message, which leaves decoding disabled.
        NewUrlType scanResult = NewDealWithScanTextUtil.discriminateScanType(mStatus, result);
        if (scanResult == null) return;
        switch (scanResult) {
            case NULL:
                KLog.e("NULL");
                showMessage("空数据");
                break;
            case halfScreen:
                KLog.e("halfScreen");
                // Both casting types require the opened service, whatever the login role is.
                if (!GlobalVariables.isOpenZjy()) {
                    showMessage("未开通职教云");
                    return;
                }
                halfScreen(result);
                break;
            case fullScreen:
                KLog.e("fullScreen");
                if (!GlobalVariables.isOpenZjy()) {
                    showMessage("未开通职教云");
                    return;
                }
                fullScreen(result);
                break;
            case joinClass:
                KLog.e("joinClass");
                // Blocked only when both conditions hold. For example, role 1 passes even when the
                // service is not opened.
                if (!GlobalVariables.isOpenZjy() && GlobalVariables.getLoginRole() == 0) {
                    showMessage("未开通职教云");
                    return;
                }
                // For status 4 the text is parsed as JSON and the invite code is returned to the
                // caller in the "ykt_status" extra. If parsing throws, qrCode stays null, so only
                // the message appears and the activity stays open.
                if (mStatus == 4) {
                    QrCode qrCode = null;
                    try {
                        Gson gson = new Gson();
                        qrCode = gson.fromJson(result, QrCode.class);
                    } catch (Exception e) {
                        showMessage("不包含邀请码");
                    }

                    if (qrCode != null) {
                        Intent intent = new Intent();
                        intent.putExtra("ykt_status", qrCode.getInviteCode());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    // For any other status the raw text is passed to the presenter's delCode.
                    mPresenter.delCode(result);
                }
                break;
            case moocUrlType:
                KLog.e("moocUrlType");
                JumpToMoocCourse(result);
                break;
            case icveUrlType:
                KLog.e("icveUrlType");
                JumpToIcveCourse(result);
                break;
            case icveResourceUrlType:
                KLog.e("icveResourceUrlType");
                jumpToIcveResource(result);
                break;
            case photographUrlType:
                KLog.e("photographUrlType");
                jumpToPhotograph(result);
                break;
            case SignIn:
                KLog.e("SignIn");
                // Sign-in and unusable codes only show a message, so scanning resumes after the
                // countdown.
                showMessage("此二维码为签到二维码,请进入课堂教学中扫码!");
                break;
            case cannotdeal:
                showMessage("此二维码不可用");
                break;
            case beanText:
                KLog.e("beanText");
                jumpToTextActivity(result);
                break;
            case httpType:
                KLog.e("httpType");
                jumpToOtherHttp(result);
                break;
            default:
                break;
        }
    }

}
