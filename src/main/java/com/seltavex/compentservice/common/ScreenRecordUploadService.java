/*
 * Uploads a finished screen recording in two stages. onStartCommand reads the file path, the
 * upload flag and the recording length from the start intent. startUpload attaches both presenters
 * to this service as their view, then either sends the file to object storage or stops at once.
 * When the storage upload succeeds, uploadSuccess wraps the returned file details and the stored
 * length into a one-element JSON array and passes it to the record presenter. The record
 * presenter's success callback ends the service.
 */
package com.seltavex.compentservice.common;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.seltavex.compentservice.common.record.IRecordUpload;
import com.seltavex.compentservice.common.record.RecordUploadPresenter;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.AppManager;

import java.io.File;

import org.json.JSONException;

//录屏后的上传服务
public class ScreenRecordUploadService extends Service implements OssUploadContract.IView, IRecordUpload.IView {
    /**
     * Action that callers must set on the start intent for onStartCommand to begin an upload.
     */
    public static String ACTION_NOTIFY_RECORDUPLOAD_START = "com.rallevel.action.RECORDUPLOAD.START";

    private String TAG = "ScreenRecordUploadService";
    private OssUploadPresenter ossUploadPresenter;
    private RecordUploadPresenter recordUploadPresenter;
    public Handler mHandler = new Handler();
    /**
     * Recording length from the start intent, kept until uploadSuccess adds it to the JSON as
     * TimeLong; it is 0 when the extra is absent.
     */
    private int timeLong=0;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (action != null && action == ACTION_NOTIFY_RECORDUPLOAD_START) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String data = bundle.getString("data");
                boolean isGoOss = bundle.getBoolean("isGoOss");//是否需要上传oss
                 timeLong = bundle.getInt("timeLong"); //录屏长度
                startUpload(data,isGoOss);
            }

        }
        // Not sticky, so if the process is killed the system does not recreate the service to
        // redeliver a start.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void startUpload(String data, boolean isGoOss) {
        ossUploadPresenter = new OssUploadPresenter();
        ossUploadPresenter.setContext(AppManager.getAppManager().currentActivity());
        ossUploadPresenter.takeView(this);
        recordUploadPresenter = new RecordUploadPresenter();
        recordUploadPresenter.setContext(AppManager.getAppManager().currentActivity());
        recordUploadPresenter.takeView(this);
        // The saved-to-gallery toast comes before the upload decision, so it appears in both
        // branches.
        ToastUtil.showShort("微课已保存至本机图库");
        if(isGoOss){
            File file = new File(data);
            ossUploadPresenter.simpleUploadFile(file);
        }else{
            // Without an upload there is nothing more to do, so the service ends here.
            stopSelf();
        }

    }

    @Override
    public void setCurrentPage(PageType pageType) {
    }

    @Override
    public void uploadStart() {
        KLog.e(TAG,"开始上传");
    }

    @Override
    public void uploading(int progress) {
    }

    @Override
    public void uploadSuccess(BeanUploadedValue value) {
        KLog.e(TAG,"开始成功"+value);
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("docTitle", value.getTitle());
            jsonObject.put("docSize", value.getSize());
            jsonObject.put("docUrl", value.getUrl());
            jsonObject.put("Md5", value.getMd5());
            jsonObject.put("TimeLong", timeLong);
            jsonObject.put("docType", value.getDocType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.e(TAG,timeLong);
        // Produces a single-element array string such as [{"docTitle":...,"TimeLong":90}].
        String data = "[" + jsonObject.toString() + "]";
        recordUploadPresenter.startUpload(data);
    }

    @Override
    public void uploadError(String message) {
        // Shows the upload error text as a toast.
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void recordUploadSuccess(String data) {
        if(!ServiceUtils.isServiceRunning(ScreenRecordService.class)){ //录屏服务已停止时才弹出该提示
            ToastUtil.showShort("微课已上传至云端");
        }
        // The second stage has finished, so the service stops itself.
        stopSelf();
    }
}
