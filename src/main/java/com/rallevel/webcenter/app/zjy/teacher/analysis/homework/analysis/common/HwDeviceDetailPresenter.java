/*
 * Fetches the per-student answer list for one homework from WebHttpService, adding the current
 * user's id, and hands the result to the attached view.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.common;

import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.bean.AnswerHwBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HwDeviceDetailPresenter extends BasePresenterImpl<HwDeviceDetailContract.View> implements HwDeviceDetailContract.Presenter {

    @Override
    public void getHkStuListByAnswerTime(String courseOpenId, String openClassId, String homeworkId, String sortType, boolean asc) {
        // The boolean direction is sent as 1 for ascending and 0 for descending; the scheduler and
        // exception transformers are applied before subscribing.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getHkStuListByAnswerTime(courseOpenId, openClassId, homeworkId, GlobalVariables.getUserId(), sortType, asc ? 1 : 0)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<AnswerHwBean>() {
                    @Override
                    public void onNext(AnswerHwBean answerHwBean) {
                        // The view may have detached while the request ran, in which case the
                        // result is dropped.
                        if (getView() == null) return;
                        // Code 1 counts as success and passes the bean to the view; any other code
                        // shows the bean's message through showMessage instead.
                        if (answerHwBean.getCode() == 1) {
                            getView().getHkStuListByAnswerTime(answerHwBean);
                        } else {
                            getView().showMessage(answerHwBean.getMsg());
                        }
                    }
                }));

    }
}
