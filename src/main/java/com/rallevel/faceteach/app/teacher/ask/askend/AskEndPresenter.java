/*
 * Loads the asking round's student list and saves a student's score for that round, reporting the
 * results to AskEndContract.View. Both requests run through the shared RetrofitClient and the same
 * three RxUtils transformers. Both treat reply code 1 as success and show the server's msg
 * otherwise. The fragment calls saveStuAskScore from its popup callback and, once that succeeds,
 * calls getStuAskedList again.
 */
package com.rallevel.faceteach.app.teacher.ask.askend;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AskEndPresenter extends BasePresenterImpl<AskEndContract.View>
    implements AskEndContract.Presenter {
  @Override public void getStuAskedList(String askId) {
    RetrofitClient.getInstance().create(FaceTeachService.class)
        .getStuAskedList(askId)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver<BeanStuAskListBase>(getView(),
            new ObserverOnNext<BeanStuAskListBase>() {
              @Override public void onNext(BeanStuAskListBase beanStuAskListBase) {
                // Skips the reply if the view has detached in the meantime.
                if (getView() == null) return;
                if (beanStuAskListBase.getCode() == 1) {
                  getView().getStuAskedListSuccess(beanStuAskListBase);
                } else {
                  getView().showMessage(beanStuAskListBase.getMsg());
                }
              }
            }));
  }

  @Override public void saveStuAskScore(String score, String stuId, String askId) {
    // The score goes out as the text the popup returned, and the last argument is 2 on every call
    // from this screen.
    RetrofitClient.getInstance().create(FaceTeachService.class)
        .saveStuAskScore(score, stuId, askId, 2)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
          @Override public void onNext(BeanBase baseBase) {
            if (getView() == null) return;
            // Only code 1 reaches saveStuAskScoreSuccess; any other code just shows its msg, so
            // the fragment keeps its current list.
            if (baseBase.getCode() == 1) {
              getView().saveStuAskScoreSuccess(baseBase);
            } else {
              getView().showMessage(baseBase.getMsg());
            }

          }
        }));
  }
}
