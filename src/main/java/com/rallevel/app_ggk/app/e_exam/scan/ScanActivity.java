/*
 * Reads a QR code either live from the back camera or from an image picked in the system gallery,
 * and passes an accepted code on to the rest of the app. Both paths end in dealText, which accepts
 * only text that starts with HttpConstant.BASE_EXAM_URL, posts it on EventBus under
 * FinalValue.scantext and closes the activity. A rejected code shows a toast once a short
 * countdown ends, and camera decoding is turned back on at that point. Camera decoding is switched
 * off as soon as a code is read, so each read is handled before the next one is decoded.
 */
package com.rallevel.app_ggk.app.e_exam.scan;

import android.content.ActivityNotFoundException;
import android.content.Context;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.fastscan.QRCodeDecoder;
import com.prinono.widget.fastscan.view.CameraView;
import com.rallevel.app_ggk.R;
import com.rallevel.app_ggk.R2;
import com.seltavex.compentservice.utils.GetPhotoBySys;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity {

    @BindView(R2.id.qrdecoderview)
    CameraView mCameraView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_includeHeaderLeft)
    ImageView ivIncludeHeaderLeft;
    @BindView(R2.id.ll_back)
    LinearLayout llBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scan);
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void initView() {
        // Refocuses the camera every 2000 ms.
        mCameraView.setAutofocusInterval(2000L);
        mCameraView.setOnQRCodeReadListener(new CameraView.OnQRCodeReadListener() {
            @Override
            public void onQRCodeRead(String text, PointF[] points) {
                // Decoding stays off until dealText either finishes the activity or countDownTime
                // turns it back on, so the same code is not read again while it is being handled.
                if (mCameraView != null){
                    mCameraView.setQRDecodingEnabled(false);
                }
                KLog.e(text);
                dealText(text);
            }
        });

        mCameraView.setBackCamera();

        startCamera();
    }

    private void dealText(String text){
        // On a match the text goes out as a MessageEvent to whatever subscribes on the default
        // EventBus, and the activity then closes.
        if(isTargetUrl(text,HttpConstant.BASE_EXAM_URL)){
            //成功开始扫码
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey(FinalValue.scantext);
            messageEvent.setObj(text);
            EventBus.getDefault().post(messageEvent);
            finish();
        }else{
            // Rejected text is not posted. The toast and the re-enabling of decoding both wait for
            // the countdown.
            countDownTime("非支持二维码");
        }
    }

    /**
     * The camera is started before decoding is enabled, so decoding never runs against a stopped
     * camera.
     */
    private void startCamera(){
        if(mCameraView != null){
            mCameraView.startCamera();
            mCameraView.setQRDecodingEnabled(true);
        }
    }

    /**
     * The text is lowercased but target is compared as given. For example, with target "abc",
     * "ABCdef" becomes "abcdef" with indexOf 0 and passes, while "xabc" has indexOf 1 and fails.
     * The list holds only target, so the loop's single pass decides the result.
     */
    private boolean isTargetUrl(String text,String target){
        text = text.toLowerCase();
        String[] urlList = {target};
        boolean is = false;
        for(int i=0;i<urlList.length;i++){
            is = text.contains(urlList[i]) && text.indexOf(urlList[i]) == 0;
        }
        return is;
    }

    /**
     * When RxCountDown.countdown(1) emits 0, the message is shown and camera decoding is
     * re-enabled. The subscription is bound to this activity's lifecycle through RxUtils.
     */
    private void countDownTime(String message) {
        RxCountDown.countdown(1)
                .compose(RxUtils.bindToLifecycle((Context) this))
                .subscribe(integer -> {
                    if (integer.equals(0)) {//倒计时结束
                        showMessage(message);
                        if (mCameraView != null){
                            mCameraView.setQRDecodingEnabled(true);
                        }
                    }
                });
    }


    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Opens the system picker for a single image. If no app can handle the request, an
     * ActivityNotFoundException is raised, which becomes a toast.
     */
    @OnClick(R2.id.ll_album)
    public void onViewClicked() {
        try{
            GetPhotoBySys.openSysPhotoLibSelectSingle(this);
        }catch (ActivityNotFoundException e){
            ToastUtil.showShort("抱歉，当前您的手机不支持相册选择功能,请安装相册软件");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled. An empty path, for example from a cancelled pick,
        // ends here with no feedback.
        if (requestCode == 1000) {
            //运行在主线程
            String imagePath = GetPhotoBySys.getImage(this, requestCode, resultCode, data);
            KLog.e(imagePath);
            if(TextUtils.isEmpty(imagePath)){
                return;
            }
            // The image is decoded on a new thread and the result is delivered on the main thread,
            // where dealText applies the same prefix check used for camera scans. In RxJava 2,
            // passing null to onNext is turned into an error, so a null decode result also reaches
            // onError.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    String textResult = QRCodeDecoder.syncDecodeQRCode(imagePath);
                    emitter.onNext(textResult);
                    emitter.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(String s) {
                            dealText(s);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Any decode failure, including a null result, shows the no-QR-code
                            // toast.
                            showToast("未发现二维码");
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

}
