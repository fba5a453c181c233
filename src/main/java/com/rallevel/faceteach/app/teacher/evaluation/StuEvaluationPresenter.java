/*
 * Runs the two network requests for the student evaluation screen and reports results to its view.
 * Each call builds the service from the shared client, adds thread scheduling, ties the request to
 * the lifecycle, maps errors, and subscribes with a BaseObserver. A response code of 1 counts as
 * success; any other code shows the server's message.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuEvaluationPresenter extends BasePresenterImpl<StuEvaluationContract.View> implements StuEvaluationContract.Presenter {

    /**
     * On success the whole response bean goes to the view, which takes the list from it.
     */
    @Override
    public void getStuSelfEvaluationList(String faceTeachId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuSelfEvaluationList(faceTeachId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<StuEvaluationBean>() {
                    @Override
                    public void onNext(StuEvaluationBean bean) {
                        // The view may have detached while the request was in flight, so the
                        // callback checks before using it.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getStuSelfEvaluationListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveEvaluationStuScore(String faceTeachId, String stuId, int score, int type) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveEvaluationStuScore(faceTeachId, stuId, score, type, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            // Success carries no data; the view reloads on its own.
                            getView().saveEvaluationStuScoreSuccess();
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
