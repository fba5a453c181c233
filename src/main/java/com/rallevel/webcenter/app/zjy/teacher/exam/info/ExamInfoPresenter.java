/*
 * Asks the server whether exam analysis may be opened for an exam term time id. It then hands a
 * successful answer to the view and shows the server's message on failure.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import com.rallevel.webcenter.bean.HwExAnalysisBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamInfoPresenter extends BasePresenterImpl<ExamInfoContract.View> implements ExamInfoContract.Presenter {
  @Override
  public void isOpenExamAnalysis(String examTermTimeId) {
    // The result is observed on the threads set by the schedulers transformer, and errors are
    // mapped before BaseObserver receives them.
    RetrofitClient.getInstance().create(WebHttpService.class).isOpenExamAnalysis(examTermTimeId)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver(getView(), new ObserverOnNext<HwExAnalysisBean>() {
          @Override
          public void onNext(HwExAnalysisBean bean) {
            // The view may have detached while the request was in flight; returning early avoids a
            // null dereference.
            if (getView() == null) {
              return;
            }
            // Only code 1 counts as success and passes the whole bean on; other codes just surface
            // bean.getMsg().
            if (bean.getCode() == 1){
              getView().isOpenExamAnalysisSuccess(bean);
            }else {
              getView().showMessage(bean.getMsg());
            }
          }
        }));
  }
}
