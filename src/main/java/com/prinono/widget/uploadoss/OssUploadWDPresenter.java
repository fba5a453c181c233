/*
 * Uploads a batch of local files to object storage and reports the outcome to an MVP view. The
 * public entry validates every path, fills uploadList, optionally shows a progress dialog, then
 * runs each file on its own: it checks the extension against the application's allowed list,
 * fetches a signature when the shared OSS client is missing or the expiration check says so,
 * compresses media of type 1 with Luban, and puts the file with a server callback. Each put's task
 * is kept in listOss for uploadCancel, and each parsed callback with an MD5 goes into listSucess.
 * The batch completes when listSucess reaches the size of uploadList, while errors go through
 * uploadError, which updates a showing dialog and forwards the message to the view.
 */
package com.prinono.widget.uploadoss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssService;
import com.seltavex.compentservice.upload.oss.OSSWrapper;
import com.seltavex.compentservice.upload.oss.OssEntity;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OssUploadWDPresenter extends BasePresenterImpl<OssUploadWDContract.IView> implements OssUploadWDContract.IPresenter {
    /**
     * Progress dialog shared by all files of a batch; it is created when needDialog is set or
     * lazily by uploadError, and set to null when the batch completes or the error dialog is
     * confirmed.
     */
    private SweetAlertDialog mDialog;
    private String TAG = OssUploadWDPresenter.class.getSimpleName();
    /**
     * Scratch list refilled from the application's allowed extensions on every type check.
     */
    private ArrayList<String> typeList = new ArrayList<>();

    /**
     * Tasks of puts started in the current batch, cancelled together by uploadCancel and cleared
     * when a new batch starts.
     */
    private ArrayList<OSSAsyncTask> listOss = new ArrayList<>();
    /**
     * Parsed callback values with a non-empty MD5; its size against uploadList's size drives the
     * n/m dialog title and completion.
     */
    private ArrayList<BeanUploadedValue> listSucess = new ArrayList<>();
    /**
     * Files accepted for the current batch; a compressed image uploads under a different file, but
     * the count stays one per entry here.
     */
    private ArrayList<File> uploadList = new ArrayList<>();

    /**
     * Both flags persist across calls: only the three-argument overload sets them, so a later
     * one-argument call reuses the last values.
     */
    private boolean needDialog = true;
    private boolean needLimitSize = true;

    /**
     * Set by uploadCancel and reset at the start of each batch; while true, put failures no longer
     * reach uploadError.
     */
    boolean isCancel = false;

    /**
     * Stores the dialog and size-limit options, then runs the normal batch upload.
     */
    public void simpleUploadFile(ArrayList<String> stringArrayList, boolean needDialog, boolean needLimitSize) {
        this.needDialog = needDialog;
        this.needLimitSize = needLimitSize;
        simpleUploadFile(stringArrayList);
    }

    @Override
    public void simpleUploadFile(ArrayList<String> stringArrayList) {

        // Resetting first means a new batch discards the counters and task handles of any earlier
        // batch, even when the new list turns out empty.
        uploadList.clear();
        listSucess.clear();
        listOss.clear();
        isCancel = false;
        if (stringArrayList == null || stringArrayList.size() == 0) {
            return;
        }
        for (String s : stringArrayList) {
            // An empty path ends the call before any upload starts, so files already collected are
            // not uploaded either.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            File file = new File(s);
            // A missing file aborts the whole batch after telling the view; either every path is
            // accepted or nothing is uploaded.
            if (!FileUtils.isFileExists(s)) {
                if (getView() == null) {
                    return;
                }
                getView().showMessage("该文件不存在，请重新选择");
                return;
            }
            // The size check runs only when needLimitSize is true, and FileUtils decides the
            // threshold.
            if (needLimitSize) {
                if (FileUtils.isFileTooLarge(s)) {
                    getView().showMessage("文件太大，请重新处理后上传");
                    return;
                }
            }

            uploadList.add(file);
        }

        // The dialog opens in progress style before uploads start; cancelling it dismisses it and
        // cancels every registered task.
        if (needDialog) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
            mDialog.setTitleText("请稍候……")
                    .showCancelButton(false)
                    .setContentText("")
                    .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            mDialog.setOnCancelListener(dialog -> {
                dialog.dismiss();
                uploadCancel();
            });
            mDialog.show();
        }
        // Each file is started independently, so uploads run concurrently and may finish in any
        // order.
        for (File s : uploadList) {
            simpleUploadFile(s);
        }
    }

    /**
     * Runs the per-file pipeline: type check, a new signature when needed, optional compression,
     * then the put.
     */
    private void simpleUploadFile(File file) {
        String title = file.getName();

        // Same rule as getFileType: the text after the last dot, or the whole name when there is
        // no dot.
        String fileType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (!isFileTypeIsLegal(fileType)) {
            // A rejected type reports an error, while uploadList still counts this file in the
            // batch total.
            uploadError("不支持的文件格式");
            return;
        }

        if (getView() != null) {
            getView().uploadStart();
        }
        OssUploadWDPresenter wdPresenter = this;

        // A single dummy emission starts a chain bound to the view lifecycle; the flatMap chooses
        // between a network signature request and a placeholder entity.
        Observable.just(1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .flatMap((Function<Integer, ObservableSource<OssEntity>>) integer -> {
                    // With no client yet, a signature is requested; a service failure clears the
                    // client in onFailure, which routes the next file here too.
                    if (OSSWrapper.getInstance().getClient() == null) {
                        return RetrofitClient.getInstance().create(OssService.class).getSTSAssumeSignature();
                    } else {
                        // With a client, the stored expiration is checked with this pattern; when
                        // the check returns true a new signature is fetched, otherwise the
                        // existing client is reused.
                        if (DateTimeFormatUtil.comparisonTime(OSSWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss")) {
                            return RetrofitClient.getInstance().create(OssService.class).getSTSAssumeSignature();
                        } else {
                            // The empty entity has no access key, which the subscriber reads as
                            // keeping the current client.
                            return Observable.just(new OssEntity());
                        }
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), (ObserverOnNext<OssEntity>) value -> {
                    // If the view is gone when the response arrives, nothing is uploaded.
                    if (wdPresenter.getView() == null) {
                        return;
                    }
                    // An empty access key marks the placeholder from the flatMap, so the existing
                    // client is used without rebuilding.
                    if (TextUtils.isEmpty(value.getAccessKeyId())) {
                        // When getMediaType returns 1, the file is compressed with Luban first.
                        // Otherwise the original file is uploaded.
                        if (FileUtils.getMediaType(title) == 1) {
                            wdPresenter.zipPic(file);
                        } else {
                            wdPresenter.asyncPutFile(file.getName(), file.getAbsolutePath());
                        }
                        return;
                    }
                    // Code 1 rebuilds the shared client before uploading; any other code only
                    // shows a message and does not go through uploadError.
                    if (value.getCode() == 1) {
                        OSSWrapper.getInstance().build(value);
                        if (FileUtils.getMediaType(title) == 1) {
                            wdPresenter.zipPic(file);
                        } else {
                            wdPresenter.asyncPutFile(file.getName(), file.getAbsolutePath());
                        }

                    } else {
                        wdPresenter.getView().showMessage("上传失败");
                    }
                }));
    }

    @Override
    public void uploadCancel() {
        //取消上传任务
        for (OSSAsyncTask listOs : listOss) {
            if (listOs != null) {
                listOs.cancel();
            }
        }
        // The flag silences the failure callbacks that cancelled tasks produce.
        isCancel = true;
        if (getView() != null) {
            getView().showMessage("未上传成功的已取消上传");
        }
    }

    /**
     * For "a.b.jpg" this returns "jpg"; with no dot lastIndexOf gives -1, so the whole name comes
     * back.
     */
    private String getFileType(String title) {
        return title.substring(title.lastIndexOf(".") + 1);
    }

    /**
     * Exact, case-sensitive match, so "JPG" is rejected unless the allowed list contains it.
     */
    private boolean isFileTypeIsLegal(String fileType) {
        typeList.clear();
        typeList.addAll(BaseApplication.getArrayStringList());
        return typeList.contains(fileType);
    }

    /**
     * Builds a put request for one local file and starts it on the shared client; objectKey is
     * only the name part of the stored key.
     */
    private void asyncPutFile(String objectKey, String localFile) {
        File file = new File(localFile);
        String fileName = file.getName();
        // Extension of the file being put, later compared with the URL the server returns.
        final String docType = getFileType(fileName);
        if (getView() == null) {
            return;
        }
        if (!file.exists()) {
            getView().showMessage("文件不存在");
            return;
        }
        getView().uploadStart();
        OssEntity entity = OSSWrapper.getInstance().getEntity();
        PutObjectRequest put = null;
        if (entity != null) {
            // The key is space, a slash, the current milliseconds, a dash and the name, e.g. space
            // "docs" and "a.jpg" give "docs/<millis>-a.jpg".
            put = new PutObjectRequest(entity.getBucket(), entity.getSpace() + "/" + System.currentTimeMillis() + "-" + objectKey, localFile);
        } else {
            KLog.e("entity empty");
        }

        if (put == null) {
            getView().showMessage(fileName + "上传出错");
            return;
        }


        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            // If the MD5 cannot be computed, the request goes out without a Content-MD5 value.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        KLog.e("url", entity.getSpace());

        HashMap<String, String> callbackParam = new HashMap<>();
        // The ${...} placeholders are OSS callback variables the service fills in; identity and
        // space from the entity are appended as given.
        String callbackBody = "bucket=${bucket}&key=${object}&md5=${etag}&size=${size}&mimeType=${mimeType}&identity=" + entity.getIdentity() + "&space=" + entity.getSpace();
        callbackParam.put("callbackUrl", entity.getCallbackUrl());
        callbackParam.put("callbackBody", callbackBody);
        KLog.e("sss", "Post 参数: " + callbackBody + "文件地址:" + file.getAbsolutePath());
        put.setCallbackParam(callbackParam);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (getView() == null) {
                    return;
                }
                // Percent done as an integer, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
                final int progress = (int) (currentSize * 100 / totalSize);
                // Byte progress is shown only for single-file batches; with several files the
                // dialog shows the n/m count instead.
                if (uploadList.size() == 1) {
                    // subscribeOn moves the emission to the main thread, where the dialog and view
                    // are updated.
                    Observable.just(progress)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer value) throws Exception {
                                    if (mDialog != null) {
                                        mDialog.setTitleText("请稍候(" + value + "%)……");
                                    }
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().uploading(value);
                                }
                            });
                }
            }
        });
        // Checked after the request is built; without a client the file fails and no task is
        // registered.
        if (OSSWrapper.getInstance().getClient() == null) {
            uploadError("上传失败");
            return;
        }
        OSSAsyncTask<?> task = OSSWrapper.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {


            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                Log.e(TAG, "onSuccess: " + listOss.size());
                String callback = result.getServerCallbackReturnBody();
                Log.e(TAG, "callback 参数: " + callback);
                // The callback server's reply, returned by the service, is parsed as JSON into the
                // upload value.
                BeanUploadedValue value = new Gson().fromJson(callback, BeanUploadedValue.class);
                // A URL without a dot has no extension to compare, so it is reported as a format
                // error.
                if (!value.getUrl().contains(".")) {
                    Observable.just("文件格式错误").subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String errorString) throws Exception {
                            uploadError(errorString);
                        }
                    });
                    return;
                } else if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                    Observable.just("文件格式发送异常").subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String objectString) throws Exception {
                            uploadError("文件格式发送过程中发生异常");
                        }
                    });
                    return;
                }
                // Delivery is bound to the lifecycle and runs on the main thread, where listSucess
                // and the dialog are updated.
                Observable.just(value)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanUploadedValue>() {
                            @Override
                            public void onNext(BeanUploadedValue value) {
                                if (getView() == null) {
                                    return;
                                }
                                // A non-empty MD5 marks success; the value gets the local type and
                                // name before the view sees it.
                                if (!TextUtils.isEmpty(value.getMd5())) {
                                    value.setDocType(docType);
                                    value.setTitle(fileName);
                                    listSucess.add(value);
                                    KLog.e("请稍候(" + listSucess.size() + "/" + uploadList.size() + ")……");
                                    if (mDialog != null) {
                                        mDialog.setTitleText("请稍候(" + listSucess.size() + "/" + uploadList.size() + ")……");
                                    }
                                    getView().uploadSuccess(value, listSucess.size(), uploadList.size());
                                    // Runs after the per-file callback, so the view sees this
                                    // file's success before the batch completion.
                                    addUploadSuccess(value);

                                } else {
                                    uploadError(value.getMsg());
                                }
                            }
                        }));

            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // When both exceptions are present, the service message wins because it is
                // assigned last.
                String errorString = "";
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    errorString = "上传失败,请检查您的网络";
                    KLog.e(TAG, "onFailure: " + clientException.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    errorString = "上传失败重新尝试";
                    // Dropping the client forces the next file to request a new signature.
                    OSSWrapper.getInstance().setClient(null);
                    KLog.e(TAG, "onFailure: " + serviceException.getMessage());
                }
                final String error = errorString;
                Observable.just(error)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String errorString) throws Exception {
                                // After a cancel, failures from cancelled tasks are not shown.
                                if (isCancel) {
                                    return;
                                }
                                uploadError(error);
                            }
                        });

            }
        });
        // Only tasks registered here can be cancelled by uploadCancel.
        listOss.add(task);
    }

    /**
     * A dialog created here is not shown by this method, so the error dialog appears only over a
     * progress dialog already on screen; an attached view is told either way.
     */
    public void uploadError(String msg) {
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        if (mDialog.isShowing()) {
            OssUploadWDPresenter wdPresenter = this;
            mDialog.setTitleText("上传失败")
                    .setContentText(msg)
                    .setConfirmText("确定")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        // Confirming dismisses the dialog and drops the reference, so a later
                        // batch or error starts with a fresh one.
                        if (wdPresenter.mDialog != null) {
                            wdPresenter.mDialog.dismiss();
                        }
                        wdPresenter.mDialog = null;
                    })
                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            mDialog.show();
        }

        if (getView() == null) {
            return;
        }
        getView().uploadError(msg);
    }

    /**
     * For a batch of three, the first two successes change nothing here, and the third dismisses
     * the dialog and reports overall success.
     */
    private void addUploadSuccess(BeanUploadedValue beanUploadedValue) {
        // Completion compares successes with the files of the batch in uploadList.
        if (listSucess.size() == uploadList.size()) {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            if (getView() != null) {
                getView().uploadAllSuccess("上传成功");
            }
        }
    }

    /**
     * Compresses the image with Luban and uploads the compressed file, under its own name, instead
     * of the original.
     */
    private void zipPic(File file) {
        KLog.e(FileUtils.getFileSize(file));
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        KLog.e(FileUtils.getFileSize(file));

                        // The compressed file's name becomes the key suffix, and its extension is
                        // what the returned URL is compared against.
                        asyncPutFile(file.getName(), file.getAbsolutePath());
                    }

                    // A compression failure reports an error for this file, while uploadList still
                    // counts it.
                    @Override
                    public void onError(Throwable e) {
                        // 图片压缩失败
                        uploadError("图片压缩失败，请重新选择" + e.getMessage());
                    }
                }).launch();

    }
}
