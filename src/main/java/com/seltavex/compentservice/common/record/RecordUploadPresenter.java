/*
 * Implements the upload contract by calling saveTeaMicroLessonData with the current user id and
 * source type 2, applying the shared scheduler and exception transformers before subscribing.
 */
package com.seltavex.compentservice.common.record;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class RecordUploadPresenter extends BasePresenterImpl<IRecordUpload.IView> implements IRecordUpload.IPresenter {
    @Override
    public void startUpload(String lessonContentJson) {
        RetrofitClient.getInstance().create(RecordHttpService.class)
                .saveTeaMicroLessonData(GlobalVariables.getUserId(), lessonContentJson, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), (ObserverOnNext<BeanBase>) r -> {
                    // The view is fetched again inside the callback because it may have detached
                    // while the request ran; only code 1 counts as success, and any other code
                    // shows a fixed failure message.
                    if (getView() != null) {
                        if (r.getCode() == 1) {
                            getView().recordUploadSuccess(r.getMsg());
                        } else {
                            getView().showMessage("微课上传失败，请检查网络或稍后再试");
                        }
                    }
                }));
    }
}
