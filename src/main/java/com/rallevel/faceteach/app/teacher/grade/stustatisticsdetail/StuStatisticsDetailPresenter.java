/*
 * Fetches one student's score detail statistics through the Retrofit-created FaceTeachService. The
 * response passes through the RxUtils scheduler, lifecycle and exception transformers before it
 * reaches a BaseObserver. On a code of 1 the bean goes to the view's success callback; otherwise
 * the server message is shown.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuStatisticsDetailPresenter extends BasePresenterImpl<StuStatisticsDetailContract.View> implements StuStatisticsDetailContract.Presenter {
    @Override
    public void getStuScoreDetailStatisticsOnlineExam(String courseOpenId, String openClassId, String stuId, int state) {
        // With no view attached the request is never sent.
        if(mView == null){
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuScoreDetailStatisticsOnlineExam(courseOpenId,openClassId,stuId,state)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<StuStatisticsDetailBean>(getView(), new ObserverOnNext<StuStatisticsDetailBean>() {
                    @Override
                    public void onNext(StuStatisticsDetailBean bean) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if(getView() == null){
                            return;
                        }
                        // Only code 1 counts as success; any other code shows the response's msg
                        // through showMessage.
                        if(bean.getCode() == 1){
                            getView().getStuScoreDetailStatisticsOnlineExamSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
