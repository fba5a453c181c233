/*
 * Requests the student list for a questionnaire and passes the reply to the view: code 1 delivers
 * the whole bean, and any other code shows its msg. The request is composed with RxUtils'
 * scheduler, lifecycle and exception transformers before BaseObserver, which is also given the
 * view, subscribes to it.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.fragment;

import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStuListBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class QuestionnaireStuListPresenter extends BasePresenterImpl<QuestionnaireStuListContract.View> implements QuestionnaireStuListContract.Presenter {
    @Override
    public void getQuestionnaireStuList(String clsaseOpenId, String activityId, String questionnaireId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getQuestionnaireStuList(clsaseOpenId, activityId, questionnaireId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<QuestionnaireStuListBean>() {
                    @Override
                    public void onNext(QuestionnaireStuListBean object) {
                        // The reply may arrive after the view is gone, and is then dropped without
                        // a message or a result.
                        if (getView() == null) {
                            return;
                        }
                        // Only a code of exactly 1 means success. The bean is handed over as it
                        // is, with both lists, and the view picks which list to show.
                        if (object.getCode() == 1) {
                            getView().getQuestionnaireStuListSuccess(object);
                        } else {
                            getView().showMessage(object.getMsg());
                        }
                    }
                }));
    }
}
