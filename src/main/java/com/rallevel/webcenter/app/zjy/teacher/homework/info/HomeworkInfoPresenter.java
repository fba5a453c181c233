/*
 * Asks WebHttpService whether homework analysis is open for a term-time id and routes the reply to
 * the attached view.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import com.rallevel.webcenter.bean.HwExAnalysisBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HomeworkInfoPresenter extends BasePresenterImpl<HomeworkInfoContract.View> implements HomeworkInfoContract.Presenter {
  
  @Override
  public void isOpenHkAnalysis(String homeworkTermTimeId) {
    // Both RxUtils transformers are composed before subscribing, and BaseObserver is handed the
    // view.
    RetrofitClient.getInstance().create(WebHttpService.class)
        .isOpenHkAnalysis(homeworkTermTimeId)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver<HwExAnalysisBean>(getView(), new ObserverOnNext<HwExAnalysisBean>() {
          @Override
          public void onNext(HwExAnalysisBean obj) {
            // The view may have detached before the reply arrives; a null view drops the result.
            if (getView() == null)
              return;
            // Only code 1 counts as success; any other code shows the server's message instead.
            if (obj.getCode() == 1) {
              getView().isOpenHkAnalysisSuccess(obj);
            } else {
              getView().showMessage(obj.getMsg());
            }
          }
        }));
    
  }
}
