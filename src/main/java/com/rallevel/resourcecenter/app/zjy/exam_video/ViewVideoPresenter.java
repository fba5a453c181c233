/*
 * Fetches exam video info through Retrofit and routes the result to the view. RxUtils transformers
 * tie the request to the view's lifecycle, set its schedulers and map its errors. BaseObserver
 * then hands the parsed BeanViewInfo to the lambda.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ViewVideoPresenter extends BasePresenterImpl<ViewVideoContract.View> implements ViewVideoContract.Presenter {

    @Override
    public void getExamStuVideo(String stuId, String openClassId, String examId) {
        RetrofitClient.getInstance()
                .create(ResHttpService.class)
                .getExamStuVideo(stuId, openClassId, examId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanViewInfo>(getView(), beanViewInfo -> {
                    // The view may already be detached by the time the response arrives.
                    if (getView() == null) return;

                    // Code 1 means success. Any other value, for example 0, shows the server's msg
                    // through showMessage, which ViewVideoFragment displays as a toast.
                    if (beanViewInfo.getCode() == 1) {
                        getView().getExamStuVideoSuccess(beanViewInfo);
                    } else {
                        getView().showMessage(beanViewInfo.getMsg());
                    }
                }));
    }
}
