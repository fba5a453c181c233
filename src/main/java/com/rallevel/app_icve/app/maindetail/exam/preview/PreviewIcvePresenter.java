/*
 * Requests a taken chapter test for the current user and passes it to the review view. wrongOnly
 * picks between two service calls that both return a BeanIcveExam, so a single chain and a single
 * observer handle either reply. Code 1 goes to getCorrectSuccess, and other codes show the reply's
 * msg.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

/**
 * Loads a submitted chapter test with its corrections.
 */
public class PreviewIcvePresenter extends BasePresenterImpl<PreviewIcveContract.View> implements PreviewIcveContract.Presenter {

    @Override
    public void getCorrect(String cellId, boolean wrongOnly) {
        // No request is built without an attached view, since BaseObserver needs it.
        if (getView() == null) {
            return;
        }
        IcveService service = RetrofitClient.getInstance().create(IcveService.class);
        // For example, true calls errorAalysis and false calls getCorrect, both with the same user
        // id and cell id.
        Observable<BeanIcveExam> request = wrongOnly
                ? service.errorAalysis(Constant.getUserId(), cellId)
                : service.getCorrect(Constant.getUserId(), cellId);
        request.compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveExam>() {
                    @Override
                    public void onNext(BeanIcveExam bean) {
                        // The reply may arrive after the view has detached.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getCorrectSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
