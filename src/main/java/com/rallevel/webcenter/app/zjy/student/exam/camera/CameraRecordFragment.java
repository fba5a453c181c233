/*
 * Runs the camera check before an exam. Once the storage, camera and audio permissions are
 * granted, it sets up the JCameraView, records a video locally and, only after recording finishes,
 * hands the file to an OssUploadPresenter. Upload callbacks drive the confirm button's label and
 * the spinning status icon, and the confirm click reads that label to decide whether to open the
 * exam screen. Camera errors are posted as messages to a Handler, which shows them as toasts. The
 * exam data from the arguments is passed unchanged to ExamDoActivity.
 */
package com.rallevel.webcenter.app.zjy.student.exam.camera;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.seltavex.cameralibrary.JCameraView;
import com.seltavex.cameralibrary.listener.ClickListener;
import com.seltavex.cameralibrary.listener.ErrorListener;
import com.seltavex.cameralibrary.listener.JCameraListener;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SystemUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxUtils;

import java.io.File;

/**
 * 录好本地才上传
 */
@Deprecated
public class CameraRecordFragment extends BaseMvpFragment<CameraRecordPresenter> implements CameraRecordContract.View, OssUploadContract.IView {

    @BindView(R.id.jcamera)
    JCameraView jCameraView;
    @BindView(R.id.out)
    RelativeLayout out;

    /**
     * Spins the status icon a full turn around its own centre. uploadStart sets 500 ms per turn
     * and 100 repeats, so it runs at most 101 turns, about 50.5 s. The success and error paths
     * replace it with a 0 to 0 degree rotation, which freezes the icon.
     */
    Animation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Requested together in requestPermisson; the camera view is set up only when every one of
     * them is granted.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    /**
     * Path of the last recorded video as reported by recordSuccess; file wraps the same path once
     * that path is known to be non-empty.
     */
    private String localImageUrl;
    private File file;
    /**
     * Separate presenter for the file upload, created in onCreate with this fragment as its view,
     * so its uploadStart, uploading, uploadSuccess and uploadError calls land here.
     */
    private OssUploadPresenter mUploadPresenter;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A landscape request is kept as it is; every other requested orientation is forced to
        // portrait.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }
        mUploadPresenter = new OssUploadPresenter();
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
        // Without arguments, stuexam and examStuAuId stay null, and stuexam is then passed as null
        // to the exam screen.
        Bundle bundle = getArguments();
        if (null != bundle) {
            stuexam = bundle.getString("ykt_bundle_data");
            examStuAuId = bundle.getString("PrevenCheatCode");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_camera;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CameraRecordPresenter();
    }

    @Override
    public void initView() {
        // Camera setup waits for the permission result, so no listener is attached to jCameraView
        // before then.
        requestPermisson();
    }

    public void initCameraView() {
        jCameraView.setFrontBack(true);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Cache_Url.RECORD);
        jCameraView.setFeatures(258);
        //录制质量
        jCameraView.setMediaQuality(1600000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                // Sent to the Handler with what 1 and a text entry, which handleMessage turns into
                // a toast. The camera view is also made unclickable, so taps on it are ignored
                // after the failure.
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("text", "打开摄像头失败,请检查是否其他进程占用摄像头，请重新启动");
                msg.setData(bundle);
                handler.sendMessage(msg);
                jCameraView.setClickable(false);
            }

            @Override
            public void AudioPermissionError() {
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("text", "没有录音权限");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap, String Picpath) {
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                KLog.e("url = " + url);
                localImageUrl = url;
                // Each early return (empty path, missing file, file over the upload size limit)
                // starts no upload, so the confirm button keeps its current label.
                if (TextUtils.isEmpty(localImageUrl)) {
                    return;
                }
                file = new File(localImageUrl);
                if (!file.exists()) {
                    return;
                }
                if (CommonUtil.isUploadSizeOut(file.length())) {
                    showMessage(getResources().getString(R.string.file_over_size));
                    return;
                }
                // The upload runs asynchronously; its start, progress and result come back through
                // the OssUploadContract callbacks below.
                mUploadPresenter.simpleExamUploadFile(file);
            }
        });
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        jCameraView.setReloadListener(new ClickListener() {
            @Override
            public void onClick() {
                // Clears the shown message and resets the camera view's state so recording can
                // start again.
                jCameraView.setMessGone();
                jCameraView.setState();
            }
        });
        jCameraView.setConfirmListener(new ClickListener() {
            @Override
            public void onClick() {
                // The confirm button's label serves as the screen state. The upload labels lead to
                // no action here, and only 进入考试, set after a success or the third failure, opens
                // the warning dialog.
                if (TextUtils.equals("确定上传", jCameraView.getConfirm().getText().toString()) ||
                        TextUtils.equals("再次上传", jCameraView.getConfirm().getText().toString())) {
                    return;
                } else if (TextUtils.equals("进入考试", jCameraView.getConfirm().getText().toString())) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("提示")
                            .setContentText("您正在进入考试，一旦考试开始，您将无法退出！确定开始考试吗？")
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismiss();
                                // Opens the exam screen with the exam data received in the
                                // arguments, then finishes this screen so going back does not
                                // return to the camera.
                                ARouter.getInstance()
                                        .build("/web_center/ExamDoActivity")
                                        .withString("ykt_bundle_data", stuexam)
                                        .navigation();
                                getActivity().finish();
                            })
                            .setCancelText("取消")
                            .setCancelClickListener(SweetAlertDialog::dismiss)
                            .show();
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestPermisson() {
        // RxPermissions emits one combined result that is true only if all four permissions are
        // granted; binding to the lifecycle ties the subscription to this fragment.
        new RxPermissions(this).request(PERMISSIONS_STORAGE)
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        initCameraView();
                    } else {
                        showToast("您已禁止此应用摄像头、录音等权限");
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops recording whenever the fragment leaves the foreground.
        jCameraView.stopVideo();
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void uploadStart() {
        // Switches the view into upload mode: it shows the status tips, starts the spinning icon,
        // relabels confirm as cancel in red and hides the cancel button.
        jCameraView.getmStateTips().setVisibility(View.VISIBLE);
        jCameraView.getStateImage().setBackgroundResource(R.drawable.ic_upload_loding);
        jCameraView.getStateText().setText("上传中...");
        animation.setDuration(500);
        animation.setRepeatCount(100);
        animation.setFillAfter(true);
        jCameraView.getStateImage().startAnimation(animation);
        jCameraView.getConfirm().setText("取消上传");
        // 0xffff0000 is ARGB for fully opaque red.
        jCameraView.getConfirm().setTextColor(0xffff0000);
        jCameraView.getConfirm().setBackgroundResource(R.drawable.res_text_shape_back_white);
        jCameraView.getCancel().setVisibility(View.INVISIBLE);
        Log.e("开始上传", "开始上传");
    }

    @Override
    public void uploading(int progress) {
        Log.e("上传中！", "上传中" + progress);
        // Progress is forwarded to the Handler with what 2 and a progress entry.
        Message msg = new Message();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putInt("progress", progress);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void uploadSuccess(BeanUploadedValue value) {
        JsonObject obj = new JsonObject();
        obj.addProperty("M", SystemUtil.getLocalMacAddressFromIp(mContext));
        obj.addProperty("I", SystemUtil.getLocalIpAddress(mContext));
        obj.addProperty("P", SystemUtil.getSystemModel());
        obj.addProperty("V", CommonUtil.getVersion());
        Log.e("上传完成！", "上传成功");
        // Switching the label to 进入考试 is what lets the next confirm click open the exam dialog.
        jCameraView.getConfirm().setText("进入考试");
        jCameraView.getConfirm().setTextColor(0xffffffff);
        jCameraView.getConfirm().setBackgroundResource(R.drawable.res_text_shape_back_green);
        jCameraView.getStateImage().setBackgroundResource(R.drawable.ic_upload_acheive);
        jCameraView.getStateText().setText("上传成功");
        // A 0 to 0 degree rotation with no repeats replaces the spin, leaving the success icon
        // still.
        animation = new RotateAnimation(0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(0);
        jCameraView.getStateImage().startAnimation(animation);
    }

    @Override
    public void uploadError(String msg) {
        Log.e("上传失败！", "上传失败");
        // Counts failures for the life of the fragment. The first and second failures offer a
        // retry. The third, at uploadTime 3, sets the label to 进入考试 and hides the status tips, so
        // the exam can be entered without a successful upload.
        uploadTime++;
        if (uploadTime >= 3) {
            jCameraView.getConfirm().setText("进入考试");
            jCameraView.getConfirm().setTextColor(0xffffffff);
            jCameraView.getConfirm().setBackgroundResource(R.drawable.res_text_shape_back_green);
            jCameraView.getmStateTips().setVisibility(View.GONE);
            return;
        }
        // Below three failures, the cancel button comes back and the status shows the failure icon
        // and a network hint.
        jCameraView.getCancel().setVisibility(View.VISIBLE);
        jCameraView.getConfirm().setText("再次上传");
        jCameraView.getConfirm().setTextColor(0xffffffff);
        jCameraView.getConfirm().setBackgroundResource(R.drawable.res_text_shape_back_green);
        jCameraView.getStateImage().setBackgroundResource(R.drawable.ic_upload_fail);
        jCameraView.getStateText().setText("上传失败" + "\n" + "请确保网络畅通");
        animation = new RotateAnimation(0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(0);
        jCameraView.getStateImage().startAnimation(animation);
    }

    String examStuAuId;
    @Override
    public void savaExamStuVideoSuccess() {

    }

    int uploadTime = 0;
    /**
     * Created without a looper argument, so it runs on the looper of the thread that constructs
     * the fragment; messages with what 1 show their text entry as a toast.
     */
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String text = msg.getData().getString("text");
                    showMessage(text);
                    break;
            }
        }
    };

    /**
     * Exam data string from the ykt_bundle_data argument, forwarded as is to ExamDoActivity.
     */
    String stuexam;
}
