/*
 * Sends the answer-history request through FaceTeachService and gives the result to the bound
 * view. Thread scheduling, conversion of network errors and lifecycle binding are applied before
 * subscribing. A response with code 1 delivers the bean, and any other code shows its msg.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.history;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class WrongQuesHistoryPresenter extends BasePresenterImpl<WrongQuesHistoryContract.View> implements WrongQuesHistoryContract.Presenter{
    @Override
    public void getStuWrongQuestionListByHkOrExamId(String courseOpenId, String openClassId, String queId, String stuId, String hkId, int hkOrExamType) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuWrongQuestionListByHkOrExamId(courseOpenId,openClassId,queId,stuId,hkId,hkOrExamType)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())          //网络错误的异常转换
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))//请求与View周期同步
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<WrongQuestionHistoryBean>() {
                    @Override
                    public void onNext(WrongQuestionHistoryBean bean) {
                        // The response arrives asynchronously, so the view may already be gone; in
                        // that case the response is dropped.
                        if(getView()==null)return;
                        // Code 1 is the only success value; on any other code the list is left as
                        // it was and only a message is shown.
                        if(bean.getCode()==1){
                            getView().getStuWrongQuestionListByHkOrExamId(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
