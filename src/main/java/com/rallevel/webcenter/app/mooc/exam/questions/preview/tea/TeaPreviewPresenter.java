/*
 * Requests the paper preview from WebHttpService with both ids, the fixed value 2 and the current
 * user id. RxUtils transformers pick the threads and turn failures into handled errors. A reply
 * whose code is 2 goes to previewSuccess; any other code only shows its message.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview.tea;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class TeaPreviewPresenter extends BasePresenterImpl<TeaPreviewContract.View> implements TeaPreviewContract.Presenter {

    @Override
    public void preview(String courseOpenId, String workExamID) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .preview(courseOpenId, workExamID, 2, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<TeaPreviewBean>() {
                    @Override
                    public void onNext(TeaPreviewBean bean) {
                        // The view may have detached while the request ran; in that case the
                        // result is dropped.
                        if (getView() == null) return;
                        if (bean.getCode() == 2) {
                            getView().previewSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
