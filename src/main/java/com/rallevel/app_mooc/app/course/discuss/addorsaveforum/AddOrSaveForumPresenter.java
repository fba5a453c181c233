/*
 * Sends the add-or-edit discussion area request for the attached view and reports the result back
 * to it. The request goes through the scheduler, exception and lifecycle transformers in that
 * order. The reply's code then decides whether the view gets the success callback or the reply
 * message.
 */
package com.rallevel.app_mooc.app.course.discuss.addorsaveforum;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddOrSaveForumPresenter extends BasePresenterImpl<AddOrSaveForumContract.View> implements
        AddOrSaveForumContract.Presenter {
    @Override
    public void addOrSaveCateGory(String classId, String addSaveContent, String cateGoryId, String title) {
        // With no attached view there is nothing to report to, so no request is made.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .addOrSaveCateGory(2, Constant.getUserId(), classId, addSaveContent, cateGoryId, title)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(),
                        new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase beanBase) {
                                // The view can detach while the request is in flight.
                                if (getView() == null) {
                                    return;
                                }
                                // Only code 1 counts as success; any other code shows the server's
                                // msg.
                                if (beanBase.getCode() == 1) {
                                    getView().addOrSaveCateGorySuccess(beanBase);
                                } else {
                                    getView().showMessage(beanBase.getMsg());
                                }
                            }
                        }));
    }
}
