/*
 * Sends the homework save request through ZjyHttpService and reports the outcome to the attached
 * view. The call passes through the scheduler, lifecycle and exception transformers before
 * BaseObserver receives it. A response code of 1 counts as success and is passed to
 * saveCourseHomeworkSuccess, and any other code has its message shown.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SaveHwPresenter extends BasePresenterImpl<SaveHwContract.View> implements SaveHwContract.Presenter {

    @Override
    public void saveCourseHomework(String hkData, String questionData, String questionAnswerData, String defficulty, String knowledgeIds, String knowledgeTitle, int updateQuesdata) {
        // With no view attached nothing is sent; the view is checked again in onNext because it
        // can go away before the response arrives.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .saveCourseHomework(hkData, questionData, questionAnswerData, defficulty, knowledgeIds, knowledgeTitle, 2, updateQuesdata)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase o) {
                        if (getView() == null) {
                            return;
                        }
                        if(o.getCode()== 1){
                         getView().saveCourseHomeworkSuccess(o.getMsg());
                        }else {
                            getView().showMessage(o.getMsg());
                        }
                    }
                }));
    }
}
