/*
 * Records a short video of the student through the camera view before an exam, uploads it, and
 * then lets the student go on into the exam page. Recording only becomes possible once the
 * permission request in initView succeeds. A finished recording posts to a handler that swaps the
 * shoot button for re-record and confirm buttons. Confirm works in two phases keyed on its own
 * label: first it checks the recorded file and hands it to the upload presenter, then, once the
 * label reads the enter-exam text, it confirms with a dialog and routes to the exam activity. IP
 * and MAC values fetched in onResume are sent with the uploaded video URL.
 */
package com.rallevel.webcenter.app.zjy.student.exam.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.camerarecord.CircleButtonView;
import com.prinono.widget.camerarecord.MovieRecorderView;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.exam.BeanStuExamBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SystemUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 摄像头监控
 */

public class NewCameraFragment extends BaseMvpFragment<CameraRecordPresenter> implements
        CameraRecordContract.View, OssUploadContract.IView {

    @BindView(R2.id.movieRecorderView)
    MovieRecorderView movieRecorderView;
    @BindView(R2.id.shoot_button)
    CircleButtonView shootButton;
    @BindView(R2.id.re_record)
    TextView reRecord;
    @BindView(R2.id.confirm)
    TextView confirm;
    @BindView(R2.id.progress)
    TextView progress;
    @BindView(R2.id.tips)
    TextView tips;
    @BindView(R2.id.stateImage)
    ImageView stateImage;
    @BindView(R2.id.uploadSuccess)
    ImageView uploadSuccess;
    @BindView(R2.id.uploadState)
    TextView uploadState;
    @BindView(R2.id.stateTips)
    LinearLayout stateTips;

    /**
     * Raw exam JSON from the arguments, kept so it can be forwarded unchanged to the exam
     * activity.
     */
    private String stuexam;

    /**
     * Parsed from the same JSON; supplies the course, class, exam and term-time ids sent after a
     * successful upload.
     */
    private BeanStuExamBase.BeanStuExam exam;
    private OssUploadPresenter uploadPresenter;
    private String examStuAuId;


    /**
     * Empty until the background lookup started in onResume delivers; uploadSuccess sends whatever
     * these hold at that moment.
     */
    private String ipAddress = "";
    private String macAddress = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stuexam = bundle.getString("ykt_bundle_data");
            Gson gson = new Gson();
            exam = gson.fromJson(stuexam, BeanStuExamBase.BeanStuExam.class);
            examStuAuId = bundle.getString("PrevenCheatCode");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_new_camera;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            //完成拍摄
            if (movieRecorderView != null) {
                movieRecorderView.stop();
                KLog.e(movieRecorderView.getmRecordFile().getAbsolutePath());
            }

            if (shootButton != null)
                shootButton.setVisibility(View.GONE);
            if (tips != null)
                tips.setVisibility(View.GONE);

            if (reRecord != null)
                reRecord.setVisibility(View.VISIBLE);
            if (confirm != null) {
                confirm.setVisibility(View.VISIBLE);
                // Resets the label to the upload text, which moves the confirm branch back to its
                // upload phase after a re-record.
                confirm.setText("确定上传");

            }

        }
    };

    /**
     * Only called after permissions are granted, so without them the shoot button never gets a
     * long-press listener.
     */
    private void initShoot() {
        //监听长按事件加入自己的事件
        shootButton.setOnLongClickListener(new CircleButtonView.OnLongClickListener() {
            @Override
            public void onLongClick() {
                KLog.e("onLongClick");
                if (movieRecorderView == null)
                    return;
                //开始拍摄，录制完成后回调
                movieRecorderView.record(new MovieRecorderView.OnRecordFinishListener() {
                    @Override
                    public void onRecordFinish() {
                        handler.sendEmptyMessage(1);
                    }
                });
            }

            // A recording shorter than the minimum is deleted and stopped, and the shoot button
            // stays visible so the student can try again.
            @Override
            public void onNoMinRecord(int range) {
                KLog.e("onNoMinRecord " + range);
                if (movieRecorderView == null)
                    return;
                if (movieRecorderView.getmRecordFile() != null)
                    movieRecorderView.getmRecordFile().delete();
                movieRecorderView.stop();
                showMessage("视频录制时间太短");
            }

            @Override
            public void onRecordFinishedListener() {
                KLog.e("onRecordFinishedListener");
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void initPresenter() {
        // The upload presenter is attached to this fragment as its view here and detached again in
        // onDestroy.
        mPresenter = new CameraRecordPresenter();
        uploadPresenter = new OssUploadPresenter();
        uploadPresenter.setContext(mContext);
        uploadPresenter.takeView(this);
    }

    @Override
    public void initView() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        // A false result leaves recording disabled for the life of this view.
                        if (o) {
                            initShoot();
                        }
                    }
                });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void uploadStart() {
        // Set before any UI work so that onViewClicked rejects taps as soon as an upload begins.
        isUploading = true;

        stateTips.setVisibility(View.VISIBLE);
        Animation circle_anim = AnimationUtils.loadAnimation(mContext, R.anim.web_loading);
        stateImage.setVisibility(View.VISIBLE);
        uploadSuccess.setVisibility(View.GONE);
        stateImage.setAnimation(circle_anim);
        circle_anim.start();
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue value) {

        JsonObject json = new JsonObject();
        json.addProperty("M", macAddress);
        json.addProperty("I", ipAddress);
        json.addProperty("P", SystemUtil.getSystemModel());
        json.addProperty("V", CommonUtil.getVersion());
        // Records the uploaded URL against the exam; the UI below switches to the enter-exam state
        // at once without waiting for this save, and savaExamStuVideoSuccess does nothing.
        mPresenter.saveExamStuVideo_new(exam.getCourseOpenId(),exam.getOpenClassId(),exam.getExamId(),exam.getExamTermTimeId(),value.getUrl(),"2",examStuAuId,macAddress);

        Log.e("上传完成！", "上传成功");
        reRecord.setVisibility(View.GONE);
        // This exact text is what the confirm branch of onViewClicked checks on the next tap.
        confirm.setText("进入考试");
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundResource(R.drawable.res_text_shape_back_green);

        uploadSuccess.setVisibility(View.VISIBLE);
        stateImage.setVisibility(View.GONE);
        stateImage.clearAnimation();
        uploadState.setText("上传成功");
        isUploading = false;
    }

    @Override
    public void uploadError(String msg) {
        isUploading = false;
        uploadFailed();
    }


    /**
     * Failed attempts since the last re-record; the re-record branch resets it to 0.
     */
    private int uploadTime = 0;//上传次数

    /**
     * The first and second failures only show a toast; on the third (uploadTime reaches 3) confirm
     * turns into the enter-exam button and re-record is hidden, so the student can continue
     * without an uploaded video.
     */
    private void uploadFailed() {
        uploadTime++;
        if (uploadTime >= 3) {
            reRecord.setVisibility(View.GONE);
            confirm.setText("进入考试");
            confirm.setTextColor(Color.WHITE);
            confirm.setBackgroundResource(R.drawable.res_text_shape_back_green);
        } else {
            showMessage("上传失败，请再次尝试");
        }
    }

    private boolean isUploading = false;

    @OnClick({R2.id.re_record, R2.id.confirm, R2.id.out})
    public void onViewClicked(View view) {
        // Blocks all three click targets while an upload is in flight; the flag is cleared by
        // uploadSuccess or uploadError.
        if (isUploading) {
            showMessage("上传中，请稍候再试");
            return;
        }
        if (view.getId() == R.id.re_record) { //重新录制
            uploadTime = 0;
            shootButton.setVisibility(View.VISIBLE);
            // Re-initialises the camera and restores the pre-recording layout: shoot button and
            // tips shown, status and action buttons hidden.
            movieRecorderView.initCameraA();
            stateTips.setVisibility(View.GONE);
            reRecord.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            tips.setVisibility(View.VISIBLE);

        } else if (view.getId() == R.id.confirm) { //确定上传
            // The label doubles as state: the enter-exam text means an upload succeeded or three
            // attempts failed.
            if ("进入考试".contentEquals(confirm.getText())) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("提示")
                        .setContentText("您正在进入考试，一旦考试开始，您将无法退出！确定开始考试吗？")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            //去考试

                            ARouter.getInstance().
                                    build("/web_center/ExamDoActivity")
                                    .withString("ykt_bundle_data", stuexam)
                                    .navigation();
                            // Closes the host activity after routing, so going back does not
                            // return to this screen.
                            getActivity().finish();

                        })
                        .setCancelText("取消").setCancelClickListener(Dialog::dismiss).show();
                return;
            }
            if (movieRecorderView == null) {
                // A missing recorder view counts as one failed attempt.
                uploadFailed();
                return;
            }
            //上传
            String fileName = movieRecorderView.getmRecordFile().getAbsolutePath();
            // Both file checks go through uploadError, so a missing file counts toward the three
            // attempts just like a failed upload.
            if (TextUtils.isEmpty(fileName)) {
                uploadError("文件保存失败");
                return;
            }
            File file = new File(fileName);
            if (!file.exists()) {
                uploadError("文件保存失败");
                return;
            }
            // An oversize file only shows a message and does not count as an attempt.
            if (CommonUtil.isUploadSizeOut(file.length())) {
                showMessage(getResources().getString(R.string.file_over_size));
                return;
            }
            uploadPresenter.simpleExamUploadFile(file);
        } else if (view.getId() == R.id.out) { //退出
            getActivity().finish();
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }


    @Override
    public void savaExamStuVideoSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any recording, stops the loading animation and detaches the upload presenter so no
        // callback reaches this fragment afterwards.
        if (movieRecorderView != null)
            movieRecorderView.stop();
        if (stateImage != null)
            stateImage.clearAnimation();
        if (uploadPresenter != null) {
            uploadPresenter.dropView();
            uploadPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs the outside-IP lookup on a new thread on every resume and delivers the result on
        // the main thread, where the MAC address is read as well; errors are ignored, leaving the
        // previous values in place.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitter.onNext(SystemUtil.getOutNetIP(mContext, 0));
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        ipAddress = string;
                        macAddress = SystemUtil.getMacAddr(mContext);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
