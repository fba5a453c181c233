/*
 * Issues the two network calls for the hand-pick screen and reports results to the view. Both
 * build the service from the shared Retrofit client, apply the scheduler, lifecycle and error
 * transformers, and in onNext treat code 1 as success and any other code as a message to show. A
 * reply that arrives after the view has detached is ignored.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanSaveQuizStuBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HandSelectPresenter extends BasePresenterImpl<HandSelectContract.View> implements HandSelectContract.Presenter {

    @Override
    public void getAllAskStuList(String courseOpenId, String ID, String askId, String orderColumn, String isAsc, String searchBox) {
        // All six values are passed through unchanged; the fragment sends its current sort column,
        // direction and search text.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getAllAskStuList(courseOpenId, ID, askId, orderColumn, isAsc,searchBox)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(),new ObserverOnNext<BeanAllAskStuListBase>() {
                    @Override
                    public void onNext(BeanAllAskStuListBase bean) {
                        // The view may be gone by the time the reply arrives; nothing is reported
                        // then.
                        if (getView() == null){
                            return;
                        }
                        if (bean.getCode() == 1){
                            getView().getAllAskStuListSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveQuizStu(String askId, int quizType, String stuIds, int delectStuIds) {
        // The caller's four values are sent followed by a fixed fifth argument of 2.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveQuizStu(askId, quizType, stuIds, delectStuIds,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(),new ObserverOnNext<BeanSaveQuizStuBase>() {
                    @Override
                    public void onNext(BeanSaveQuizStuBase bean) {
                        if (getView() == null){
                            return;
                        }
                        // Only code 1 opens the next screen; other codes show the server message
                        // and leave the fragment's selection as it was.
                        if (bean.getCode() == 1){
                            getView().saveQuizStuSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
