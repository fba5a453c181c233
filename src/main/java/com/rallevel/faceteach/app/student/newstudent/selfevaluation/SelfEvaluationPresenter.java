/*
 * Fetches and saves the self-evaluation through FaceTeachService. Both calls follow the same
 * chain: scheduler switching, binding to the view's lifecycle, exception mapping, and then a
 * BaseObserver whose onNext checks that the view is still attached and branches on code 1. A
 * failed load only shows the message. A failed save goes to the view's failure callback so the
 * view can update its open dialog.
 */
package com.rallevel.faceteach.app.student.newstudent.selfevaluation;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelfEvaluationPresenter extends BasePresenterImpl<SelfEvaluationContract.View> implements SelfEvaluationContract.Presenter {
    @Override
    public void getFaceTeachSelfEvaluation(String ActivityId) {
        // The user id comes from GlobalVariables here, while the fragment puts
        // Constant.getUserId() in the save body.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getFaceTeachSelfEvaluation(ActivityId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<SelfEvaluationBean>() {
                    @Override
                    public void onNext(SelfEvaluationBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getFaceTeachSelfEvaluationSuccess(bean);
                        } else {
                            // On a non-1 code the form stays unfilled and the fragment's kept
                            // record is unchanged, so confirm keeps reporting the network error
                            // until a load succeeds.
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveFaceTeachSelfEvaluation(String data) {
        // The body is the JSON string built by the fragment, passed through unchanged.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveFaceTeachSelfEvaluation(data)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().saveFaceTeachSelfEvaluationSuccess(bean.getMsg());
                        } else {
                            getView().saveFaceTeachSelfEvaluationFailed(bean.getMsg());
                        }
                    }
                }));
    }
}
