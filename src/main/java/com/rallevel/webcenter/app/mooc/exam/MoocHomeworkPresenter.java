/*
 * Fetches one homework, test or exam detail for the current user id and forwards it to the view.
 * The request is bound to the view's lifecycle and passed through the shared error and scheduler
 * transformers before BaseObserver subscribes.
 */
package com.rallevel.webcenter.app.mooc.exam;

import com.rallevel.webcenter.bean.homework.BeanHomeworkRecordBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class MoocHomeworkPresenter extends BasePresenterImpl<MoocHomeworkContract.View> implements MoocHomeworkContract.Presenter {

    @Override
    public void getWorkExamDetail(String courseOpenId, String workExamId, int workExamType) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getWorkexamDetail(2, courseOpenId, workExamId, workExamType, "1", Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanHomeworkRecordBase>() {
                    @Override
                    public void onNext(BeanHomeworkRecordBase bean) {
                        // The view may be gone by the time the reply arrives, and then nothing is
                        // shown.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success.
                        if (bean.getCode() == 1) {
                            getView().getWorkExamDetailSuccess(bean);
                        } else {
                            getView().showMessage("获取作业信息失败");
                        }
                    }
                }));
    }
}
