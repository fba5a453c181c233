/*
 * Requests one question's info over HTTP through Retrofit and Rx, then reports either the loaded
 * question or the server's message to the attached view.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.question;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class QuestionInfoPresenter extends BasePresenterImpl<QuestionInfoContract.View>
implements QuestionInfoContract.Presenter{


    @Override
    public void getQuestionInfo(String questionId, String openclassId, String videoId, int type) {
          // The service is created from the shared Retrofit client on each call, and the request
          // goes out only when subscribe runs at the end of the chain.
          RetrofitClient.getInstance().create(WebHttpService.class)
                  .getQuestionInfo(questionId,openclassId,videoId,type)
                  .compose(RxUtils.schedulersTransformer())//线程调度
                  .compose(RxUtils.exceptionTransformer())//异常处理
                  .compose(RxUtils.bindToLifecycle(getLifeCycle()))//绑定生命周期
                  .subscribe(new BaseObserver(getView(), new ObserverOnNext<SigleQuestionBean>() {
                      @Override
                      public void onNext(SigleQuestionBean bean) {
                          // The view may be gone by the time the response arrives; the result is
                          // then dropped.
                          if (getView() == null) {
                              return;
                          }
                          // Code 1 is success and passes the whole bean on; any other code sends
                          // the server's msg to showMessage, which the activity shows as a toast.
                          if(bean.getCode() == 1){
                              getView().getQuestionInfoSuccess(bean);
                          }else {
                              getView().showMessage(bean.getMsg());
                          }
                      }
                  }));
          }

    }
