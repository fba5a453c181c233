/*
 * Fetches the asked-student list for one activity and hands it to the view. The request comes from
 * FaceTeachService through RetrofitClient. RxUtils then sets its threads, ties it to the
 * presenter's lifecycle and transforms exceptions. BaseObserver delivers the response to the
 * onNext below.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askresult;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AskResultPresenter extends BasePresenterImpl<AskResultContract.View> implements AskResultContract.Presenter {

    @Override
    public void getStuAskedList(String activityId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuAskedList(activityId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanStuAskListBase>() {
                    @Override
                    public void onNext(BeanStuAskListBase result) {
                        // The view may be gone by the time the response comes back, so the result
                        // is dropped then.
                        if (getView() == null) return;
                        // Only code 1 counts as success; any other code shows the server's msg
                        // instead.
                        if (result.getCode() == 1) {
                            getView().getStuAskedListSuccess(result);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));

    }

}
