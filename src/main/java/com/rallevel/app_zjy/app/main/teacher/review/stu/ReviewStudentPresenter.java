/*
 * Presenter for the review-student screen that sends three requests through ZjyHttpService:
 * loading a class's registered students, approving selected students and ignoring them. Each
 * method returns at once without a request when no view is attached. Each request uses the shared
 * scheduler, lifecycle-binding and exception transformers. The view is checked again in onNext
 * because it may detach while the request is in flight. A response whose code isn't 1 is only
 * shown as a message; code 1 alone reaches the matching success callback on the view.
 */
package com.rallevel.app_zjy.app.main.teacher.review.stu;

import com.rallevel.app_zjy.app.main.teacher.review.BeanReviewStudentBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ReviewStudentPresenter extends BasePresenterImpl<ReviewStudentContract.IView>
        implements ReviewStudentContract.IPresenter {

    @Override
    public void getRegStuByClass(String bcid) {
        if (getView() == null){
            return;
        }
        // Transformers here run schedulers first, then lifecycle binding, then exception mapping;
        // the teacher-space presenter applies them in a different order.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getRegStuByClass(Constant.getUserId(),bcid)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanReviewStudentBase>() {
                    @Override
                    public void onNext(BeanReviewStudentBase beanReviewStudentBase) {
                        if (getView() == null){
                            return;
                        }
                        // Any code other than 1, for example 0, stops here with the server's msg,
                        // so getRegStuByClassSuccess sees only successful results.
                        if (beanReviewStudentBase.getCode() != 1){
                            getView().showMessage(beanReviewStudentBase.getMsg());
                            return;
                        }
                        getView().getRegStuByClassSuccess(beanReviewStudentBase);
                    }
                }));

    }

    @Override
    public void auditsClassStu(String bssIdAndStuId) {

        if (getView() == null){
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .auditsClassStu(bssIdAndStuId,Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null){
                            return;
                        }
                        if (beanBase.getCode() != 1){
                            getView().showMessage(beanBase.getMsg());
                            return;
                        }
                        // Only a code of 1 reaches auditsClssStuSuccess; the view should refresh
                        // or update its list there.
                        getView().auditsClssStuSuccess(beanBase);
                    }
                }));

    }


    @Override
    public void ignoreClassStu(String bssIdAndStuId) {

        if (getView() == null){
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .ignoreClassStu(bssIdAndStuId,Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null){
                            return;
                        }
                        if (beanBase.getCode() != 1){
                            getView().showMessage(beanBase.getMsg());
                            return;
                        }
                        getView().ignoreClssStuSuccess(beanBase);
                    }
                }));

    }
}
