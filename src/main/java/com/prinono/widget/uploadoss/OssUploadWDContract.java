/*
 * Pairs an upload view with its presenter: the view receives start, byte progress, per-file
 * success with its count, overall success, error and cancel callbacks, while the presenter starts
 * an upload of file paths or cancels it; REQUEST_CODE is a shared constant.
 */
package com.prinono.widget.uploadoss;

import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.ArrayList;

public interface OssUploadWDContract {
    int REQUEST_CODE = 0x1212;

    interface IView extends BaseView {

        void uploadSuccess(BeanUploadedValue beanUploadedValue, int currentSize, int allSize);

        void uploadAllSuccess(String msg);

        void uploadError(String msg);

        void uploading(int progress);

        void uploadStart();

        void uploadCancelSuccess();

    }

    interface IPresenter extends BasePresenter<IView> {

        void simpleUploadFile(ArrayList<String> fileList);

        void uploadCancel();
    }
}
