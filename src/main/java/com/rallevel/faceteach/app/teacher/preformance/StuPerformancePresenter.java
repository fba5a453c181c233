/*
 * Loads a session's student performance and saves a single student's score through
 * FaceTeachService, reporting back to the attached view. Both calls pass the request through the
 * same three RxUtils transformers and subscribe with a BaseObserver whose onNext checks the
 * response code.
 */
package com.rallevel.faceteach.app.teacher.preformance;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuPerformancePresenter extends BasePresenterImpl<StuPerformanceContract.View> implements StuPerformanceContract.Presenter {


    @Override
    public void getStuPerformance(String openClassId, String faceTeachId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuPerformance(openClassId, faceTeachId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<StuPerformanceBean>(getView(),new ObserverOnNext<StuPerformanceBean>() {
                    @Override
                    public void onNext(StuPerformanceBean bean) {
                        // The view may detach while the request is in flight; the response is then
                        // dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; any other code shows the response's
                        // message and leaves the list as it was.
                        if (bean.getCode() == 1) {
                            getView().getStuPerformanceSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveFaceTeachStuScore(String openClassId, String faceTeachId, String stuId, int stuScore) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveFaceTeachStuScore(openClassId, faceTeachId, stuId, stuScore,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            // On success the view receives only the message; the fragment then
                            // reloads the whole list to show the new score.
                            getView().saveFaceTeachStuScoreSuccess(beanBase.getMsg());
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
