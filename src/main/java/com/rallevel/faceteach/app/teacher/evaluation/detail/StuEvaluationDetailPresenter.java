/*
 * Fetches one student's self-evaluation for a face-teach session and hands it to the view. The
 * call goes through the three RxUtils transformers in a fixed order, the second one tied to
 * getLifeCycle(), and is then wrapped in a BaseObserver built with the current view. A response
 * code of 1 goes to the success callback, and any other code shows the response message.
 */
package com.rallevel.faceteach.app.teacher.evaluation.detail;

import com.rallevel.faceteach.app.student.newstudent.selfevaluation.SelfEvaluationBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuEvaluationDetailPresenter extends BasePresenterImpl<StuEvaluationDetailContract.View>
        implements StuEvaluationDetailContract.Presenter {
    @Override
    public void getFaceTeachSelfEvaluation(String id, String stuId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getFaceTeachSelfEvaluation(id, stuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),
                        new ObserverOnNext<SelfEvaluationBean>() {
                            @Override
                            public void onNext(SelfEvaluationBean bean) {
                                // The response can arrive after the view has been detached, so the
                                // callback returns quietly instead of dereferencing a null view.
                                if (getView() == null) {
                                    return;
                                }
                                // Code 1 is the only success value; for example, a response with
                                // code 0 never reaches the star bar and only shows its msg as a
                                // toast.
                                if (bean.getCode() == 1) {
                                    getView().getFaceTeachSelfEvaluationSuccess(bean);
                                } else {
                                    getView().showMessage(bean.getMsg());
                                }
                            }
                        }));
    }
}
