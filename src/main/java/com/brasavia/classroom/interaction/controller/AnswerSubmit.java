/*
 * Submits an answer JSON over the connection, first uploading any attached files through a
 * BatchUpload. execute stores the answer and listener, marks the state SUBMITING, and either sends
 * at once when there are no files or starts the batch with this object as its callback. Each
 * upload callback posts a message to a main-looper Handler, which updates a progress dialog,
 * cancels the batch on a failure, and sends the answer once all uploads finish. The state becomes
 * SUBMIT_COMPLETE only when the send happens while connected. cancel and resetSubmitState return
 * it to UNSUBMIT, and destroy drops the listener, the uploader and any pending messages.
 */
package com.brasavia.classroom.interaction.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brasavia.classroom.connect.NsConnectManger;
import com.brasavia.classroom.interaction.interfaces.IAnswerSubmit;
import com.brasavia.classroom.interaction.upload.BatchUpload;
import com.brasavia.classroom.interaction.upload.IBatchUpload;
import com.brasavia.rtsp.utils.DialogUtils;
import com.rallevel.screencenter.bean.interaction.NsUploadFile;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 快速抢答的提交提交类
 * 普通题目的 答案提交类
 */
public class AnswerSubmit implements IAnswerSubmit<NsUploadFile>, IBatchUpload {

    private static final String TAG = "AnswerSubmit";
    private ProgressDialog uploadProgressDialog;
    private Context mContext;
    private BatchUpload mUpload;
    private JSONObject mAnswerResult;
    private SubmitState mSubmitState;
    private OnSubmitSuccess mListener;
    private Handler mHandler;
    /**
     * Message codes passed from the upload callbacks to mHandler; UPLOAD_ONCE_SUCESS reaches the
     * default branch, so a single success changes nothing on screen.
     */
    private static final int UPLOAD_ONCE_START = 0;
    private static final int UPLOAD_ONCE_SUCESS = 1;
    private static final int UPLOAD_ONCE_FAIL = 2;
    private static final int UPLOAD_ALL_FINISH = 3;
    private static final int UPLOAD_CANCEL = 4;


    /**
     * @param context   上下文
     * @param uploadImp 上传实现类
     */
    public AnswerSubmit(Context context, BatchUpload uploadImp) {
        mContext = context;
        mUpload = uploadImp;
        mSubmitState = SubmitState.UNSUBMIT;
        // The constructor throws when no uploader is given, so later code can call mUpload until
        // destroy clears it.
        if (mUpload == null) {
            throw new RuntimeException("上传接口不能为空");
        }
        // The handler uses the main looper, so the dialog, toasts and the final send run on the UI
        // thread whatever thread the uploader calls back on.
        if (mHandler == null) mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPLOAD_ONCE_START:
                        // arg1 carries the upload number and is shown plus one, so number 0
                        // displays as the first picture.
                        showUploadProgressDialog(getUploadMsgString(msg.arg1 + 1));
                        break;
                    case UPLOAD_ALL_FINISH:
                        dismissUploadProgressDialog();
                        ToastUtil.showShort("相片上传完成");
                        sendAnswerResult();
                        break;
                    // One failed file cancels the whole batch and closes the dialog; the answer is
                    // not sent and the state stays SUBMITING.
                    case UPLOAD_ONCE_FAIL:
                        if (mUpload != null) mUpload.cancelUpload();
                        dismissUploadProgressDialog();
                        break;
                    case UPLOAD_CANCEL:
                        dismissUploadProgressDialog();
                        ToastUtil.showShort("上传取消");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 发送 提交结果
     */
    private void sendAnswerResult() {
        // Reached with a null answer, this only reports the error and leaves the state unchanged.
        if (mAnswerResult == null) {
            ToastUtil.showShort("提交失败,提交的内容为空");
            LogUtils.eTag(TAG, "提交失败,提交的内容为空");
            return;
        }
        // When disconnected, the answer is not sent, the listener is not called and the state
        // stays as it was.
        if (NsConnectManger.getInstance().isConnect()) {
            NsConnectManger.getInstance().getSender().sendSubsendCommand(mAnswerResult.toString());
            LogUtils.eTag(TAG, "提交成功，" + mAnswerResult.toString());
            mSubmitState = SubmitState.SUBMIT_COMPLETE;
            if (mListener != null) mListener.onSuccess();
        } else {
            ToastUtil.showShort("连接断开,发送失败");
        }
    }

    private String getUploadMsgString(int uploadOnceNum) {
        return String.format("上传第%s个图片", uploadOnceNum);
    }

    @Override
    public void execute(JSONObject answerResult,
                        List<NsUploadFile> list, OnSubmitSuccess listener) {
        mListener = listener;
        mAnswerResult = answerResult;
        //提交中
        mSubmitState = SubmitState.SUBMITING;
        LogUtils.eTag("uploadphoto", "开始提交: " + System.currentTimeMillis());

        startSubmit(list);
    }

    private void startSubmit(List<NsUploadFile> list) {
        // A null or empty file list skips uploading and sends the answer directly.
        if (list == null || list.size() == 0) {
            sendAnswerResult();
        } else {
            //开始上传
            mUpload.execute(list, this);
        }
    }

    /**
     * 一次上传开始
     *
     * @param file       上传文件名称带后缀
     * @param sourcePath 上传文件源路径
     * @param number     上传序号
     */
    @Override
    public void onOnceUploadStart(String file, String sourcePath, int number) {
        // The number is put in both arg1 and arg2; the handler reads only arg1.
        mHandler.sendMessage(mHandler.obtainMessage(UPLOAD_ONCE_START, number, number));
    }

    @Override
    public void onOnceUploadSuccess(String file, String sourcePath) {
        mHandler.sendMessage(mHandler.obtainMessage(UPLOAD_ONCE_SUCESS));
    }

    @Override
    public void onOnceUploadFail(String file, String sourcePath) {
        mHandler.sendMessage(mHandler.obtainMessage(UPLOAD_ONCE_FAIL));
    }

    @Override
    public void onCancelUpload() {
        mHandler.sendMessage(mHandler.obtainMessage(UPLOAD_CANCEL));
    }

    @Override
    public void onAllUploadFinish() {
        mHandler.sendMessage(mHandler.obtainMessage(UPLOAD_ALL_FINISH));
        LogUtils.eTag("uploadphoto", "上传完成: " + System.currentTimeMillis());
    }

    private void showUploadProgressDialog(String msg) {
        // The dialog is built once and reused for every file; its positive button runs cancel.
        if (this.uploadProgressDialog == null) {
            this.uploadProgressDialog = DialogUtils.createSpinnerProgressDialog(msg, mContext);
            this.uploadProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消上传", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    cancel();
                }
            });
        }
        this.uploadProgressDialog.setMessage(msg);
        // Any exception from show is caught and logged, so the upload continues without the
        // dialog.
        try {
            this.uploadProgressDialog.show();
        } catch (Exception e) {
            LogUtils.eTag("", "");
        }
    }

    public void dismissUploadProgressDialog() {
        if (this.uploadProgressDialog != null) this.uploadProgressDialog.dismiss();
    }

    public boolean isSubmitComplete() {
        // Checks only for SUBMIT_COMPLETE; SUBMITING counts as not complete.
        return mSubmitState.equals(SubmitState.SUBMIT_COMPLETE);
    }

    @Override
    public void resetSubmitState() {
        mSubmitState = SubmitState.UNSUBMIT;
    }

    public SubmitState getmSubmitState() {
        return mSubmitState;
    }

    @Override
    public void cancel() {
        dismissUploadProgressDialog();
        // After destroy mUpload is null, so cancel then only closes the dialog and keeps the
        // state.
        if (mUpload != null) {
            mUpload.cancelUpload();
            resetSubmitState();
        }
    }

    @Override
    public void destroy() {
        if (mListener != null) mListener = null;
        if (mUpload != null) {
            mUpload.destroy();
            mUpload = null;
        }
        if (mHandler != null) {
            // Passing null removes every pending message, so no queued finish can send the answer
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
