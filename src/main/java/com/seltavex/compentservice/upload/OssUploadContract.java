/*
 * Defines the MVP contract for uploading a file to OSS. The presenter has three upload entry
 * points, one for each credential request. The view receives start, progress, success and error
 * callbacks, with success delivered as a BeanUploadedValue and errors as message text.
 */
package com.seltavex.compentservice.upload;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.io.File;

public interface OssUploadContract {

    int REQUEST_CODE = 4626;

    interface IView extends BaseView {

        void uploadStart();

        void uploadSuccess(BeanUploadedValue success);

        void uploadError(String errMsg);

        /**
         * 进度回调
         *
         * @param progress 上传进度
         */
        void uploading(int progress);
    }

    interface IPresenter extends BasePresenter<IView> {

        /**
         * 请求STS授权并上传文件
         *
         * @param filePath 文件路径
         */
        void simpleUploadFile(File filePath);

        void simpleIcveUploadFile(File filePath);

        void simpleExamUploadFile(File filePath);

    }
}
