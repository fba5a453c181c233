/*
 * Each upload first requests credentials, then stores the answer in the wrapper singleton for its
 * kind through build. put then reads the client and entity back from that same wrapper, so build
 * must run before put. The kind picked by the public entry point steers every switch to the same
 * wrapper and service call. The put's progress, success and failure are posted to the main thread
 * before the view is touched, and each step rechecks that a view is still attached.
 */
package com.seltavex.compentservice.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.upload.oss.OSSExamWrapper;
import com.seltavex.compentservice.upload.oss.OSSIcveWrapper;
import com.seltavex.compentservice.upload.oss.OSSWrapper;
import com.seltavex.compentservice.upload.oss.OssEntity;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Uploads one file to OSS: asks the platform for STS credentials (regular, icve or exam), builds
 * the matching client with the endpoint of that answer, and puts the file with the platform's
 * callback, whose answer comes back as BeanUploadedValue. The view hears uploadStart, uploading
 * with the percentage, then uploadSuccess or uploadError, all on the main thread.
 */
public class OssUploadPresenter extends BasePresenterImpl<OssUploadContract.IView> implements OssUploadContract.IPresenter {

    private static final String TAG = "OssUploadPresenter";

    /**
     * These kinds select the credential call, the wrapper and the client; any other value falls
     * into the default branches and behaves like KIND_ZJY.
     */
    private static final int KIND_ZJY = 0;
    private static final int KIND_ICVE = 1;
    private static final int KIND_EXAM = 2;

    /**
     * The running put, which callers may cancel.
     */
    private OSSAsyncTask<PutObjectResult> mTask;

    /**
     * Returns the task of the most recent put, or null before the first put; each later upload
     * replaces it.
     */
    public OSSAsyncTask<PutObjectResult> getTask() {
        return mTask;
    }

    @Override
    public void simpleUploadFile(File filePath) {
        upload(filePath, KIND_ZJY);
    }

    @Override
    public void simpleIcveUploadFile(File filePath) {
        upload(filePath, KIND_ICVE);
    }

    @Override
    public void simpleExamUploadFile(File filePath) {
        upload(filePath, KIND_EXAM);
    }

    private void upload(File file, int kind) {
        // With no view attached, nothing happens and no error is reported.
        if (getView() == null) {
            return;
        }
        // A null or missing file is reported before any network request is made.
        if (file == null || !file.exists()) {
            getView().uploadError("文件不存在");
            return;
        }
        getView().uploadStart();
        stsSignature(kind)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), (ObserverOnNext<OssEntity>) entity -> {
                    // The credential answer may arrive after the view has detached; in that case
                    // the upload stops quietly.
                    if (getView() == null) {
                        return;
                    }
                    // Any code other than 1 counts as a failure, and no client is built.
                    if (entity.getCode() != 1) {
                        getView().uploadError("上传失败");
                        return;
                    }
                    // put reads the entity and client back from the wrapper, so they must be
                    // stored first.
                    build(kind, entity);
                    put(kind, file);
                }));
    }

    private Observable<OssEntity> stsSignature(int kind) {
        // A new service proxy is created for every credential request.
        OssService service = RetrofitClient.getInstance().create(OssService.class);
        switch (kind) {
            case KIND_ICVE:
                return service.getIcveSTSAssumeSignature(Constant.getUserId());
            case KIND_EXAM:
                return service.getExamSTSAssumeSignature();
            default:
                return service.getSTSAssumeSignature();
        }
    }

    private void build(int kind, OssEntity entity) {
        switch (kind) {
            case KIND_ICVE:
                OSSIcveWrapper.getInstance().build(entity);
                break;
            case KIND_EXAM:
                OSSExamWrapper.getInstance().build(entity);
                break;
            default:
                OSSWrapper.getInstance().build(entity);
                break;
        }
    }

    private OSSClient client(int kind) {
        switch (kind) {
            case KIND_ICVE:
                return OSSIcveWrapper.getInstance().getClient();
            case KIND_EXAM:
                return OSSExamWrapper.getInstance().getClient();
            default:
                return OSSWrapper.getInstance().getClient();
        }
    }

    private OssEntity entity(int kind) {
        switch (kind) {
            case KIND_ICVE:
                return OSSIcveWrapper.getInstance().getEntity();
            case KIND_EXAM:
                return OSSExamWrapper.getInstance().getEntity();
            default:
                return OSSWrapper.getInstance().getEntity();
        }
    }

    /**
     * Puts the file under "space/millis-name" with its MD5 and the callback that makes the
     * platform record it and answer with its url.
     */
    private void put(int kind, File file) {
        OssEntity entity = entity(kind);
        OSSClient client = client(kind);
        // If the wrapper holds no entity or client, for example after dropClient, this put fails
        // instead of calling a null client.
        if (entity == null || client == null) {
            uploadError("上传失败");
            return;
        }
        String fileName = file.getName();
        String localFile = file.getAbsolutePath();
        // Takes the text after the last dot: "a.pdf" gives "pdf". A name with no dot gives -1 + 1
        // = 0, so the whole name becomes the type, and a trailing dot gives "".
        String docType = fileName.substring(fileName.lastIndexOf(".") + 1);
        // The object key is space, then the current millis and the file name. For example, space
        // "doc", time 123 and "a.pdf" give "doc/123-a.pdf", so repeated uploads of one name do not
        // collide.
        PutObjectRequest put = new PutObjectRequest(entity.getBucket(),
                entity.getSpace() + "/" + System.currentTimeMillis() + "-" + fileName, localFile);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            // If the MD5 cannot be computed, the error is only logged and the put goes ahead
            // without Content-MD5.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            KLog.e(TAG, e.getMessage());
        }
        put.setMetadata(metadata);

        HashMap<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl", entity.getCallbackUrl());
        // The ${...} placeholders are OSS callback variables that the OSS server fills in;
        // identity and space are appended as literal values from the credential answer.
        callbackParam.put("callbackBody", "bucket=${bucket}&key=${object}&md5=${etag}&size=${size}&mimeType=${mimeType}&identity="
                + entity.getIdentity() + "&space=" + entity.getSpace());
        put.setCallbackParam(callbackParam);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Skips progress reports with an unknown or zero total, which would otherwise divide
            // by zero.
            if (totalSize <= 0) {
                return;
            }
            // The product is computed in long before the cast: 512 of 2048 bytes gives 51200 /
            // 2048 = 25.
            int progress = (int) (currentSize * 100 / totalSize);
            // Progress is reported through a callback that runs outside the main thread, so the
            // view update is posted to the main thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (getView() != null) {
                    getView().uploading(progress);
                }
            });
        });
        mTask = client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                BeanUploadedValue value;
                try {
                    // A body that does not parse leaves value null, which is then reported as a
                    // failure instead of throwing.
                    value = new Gson().fromJson(result.getServerCallbackReturnBody(), BeanUploadedValue.class);
                } catch (RuntimeException e) {
                    value = null;
                }
                BeanUploadedValue uploaded = value;
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    // A missing result or an empty md5 counts as a failure. The server's msg is
                    // shown when there is one, and the fixed failure text otherwise.
                    if (uploaded == null || TextUtils.isEmpty(uploaded.getMd5())) {
                        uploadError(uploaded == null || TextUtils.isEmpty(uploaded.getMsg()) ? "上传失败" : uploaded.getMsg());
                        return;
                    }
                    // docType and title come from the local file name captured before the put.
                    uploaded.setDocType(docType);
                    uploaded.setTitle(fileName);
                    if (getView() != null) {
                        getView().uploadSuccess(uploaded);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String error = "上传失败";
                if (clientException != null) {
                    // 本地异常如网络异常等
                    KLog.e(TAG, "onFailure: " + clientException.getMessage());
                    error = "上传失败,请检查您的网络";
                }
                // When both exceptions are present, this branch runs second, so the service
                // error's text wins.
                if (serviceException != null) {
                    // 服务异常: the next upload fetches new credentials
                    KLog.e(TAG, "onFailure: " + serviceException.getMessage());
                    error = "上传失败重新尝试";
                    // Clears this kind's client. Until build runs again, put finds no client and
                    // reports failure instead of reusing it.
                    dropClient(kind);
                }
                String message = error;
                // error is copied into a final local so the lambda can capture it.
                AndroidSchedulers.mainThread().scheduleDirect(() -> uploadError(message));
            }
        });
    }

    private void dropClient(int kind) {
        switch (kind) {
            case KIND_ICVE:
                OSSIcveWrapper.getInstance().setClient(null);
                break;
            case KIND_EXAM:
                OSSExamWrapper.getInstance().setClient(null);
                break;
            default:
                OSSWrapper.getInstance().setClient(null);
                break;
        }
    }

    /**
     * The view may have detached while the upload ran; in that case the error is dropped.
     */
    private void uploadError(String message) {
        if (getView() != null) {
            getView().uploadError(message);
        }
    }
}
