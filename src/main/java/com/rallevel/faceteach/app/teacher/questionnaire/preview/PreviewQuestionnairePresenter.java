/*
 * Sends the delete-question request and routes the server's reply back to the preview view. The
 * request is created from the shared Retrofit client and passed through the framework's scheduler,
 * lifecycle and exception transformers. It is then observed with a BaseObserver tied to the view.
 * A code of 1 counts as success and forwards the message with the unchanged row position; any
 * other code only shows the server message.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.preview;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PreviewQuestionnairePresenter extends BasePresenterImpl<PreviewQuestionnaireContract.View> implements PreviewQuestionnaireContract.Presenter {
    @Override
    public void delQuestionnaireQuestion(String questionId, int pos) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .delQuestionnaireQuestion(questionId)
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>(){
                    @Override
                    public void onNext(BeanBase result) {
                        // getView() can be null by the time the response arrives, and returning
                        // then skips all UI work.
                        if(getView()==null){
                            return;
                        }
                        if(result.getCode()==1){// 删除成功
                            getView().delQuestionnaireQuestionSuccess(result.getMsg(),pos);
                        }else{
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
