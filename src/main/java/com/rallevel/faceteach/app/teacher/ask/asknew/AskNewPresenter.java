/*
 * Presenter for the new-question screen. Each method builds a Retrofit call through
 * FaceTeachService, applies the RxUtils transformers and subscribes with an observer. The
 * observer's callback forwards a code-1 reply to the matching view success method and otherwise
 * shows the server's message.
 */
package com.rallevel.faceteach.app.teacher.ask.asknew;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

public class AskNewPresenter extends BasePresenterImpl<AskNewContract.view>implements AskNewContract.Presenter{


    @Override
    public void newAddQuiz(String TeacherID, String info) {
        // Transformers are applied in the order scheduling, lifecycle binding, error handling;
        // each wraps the stream produced by the one before it.
        Observable<BeanBase> call = RetrofitClient.getInstance().create(FaceTeachService.class)
                .newAddQuiz(TeacherID,info)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer());
        // ProgressObserver receives the lifecycle as well as the view, unlike the BaseObserver
        // used for the student list.
        call.subscribe(new ProgressObserver<BeanBase>(getLifeCycle(),getView(), bean->{
            // The view may be detached by the time the reply arrives; a null view means the result
            // is dropped.
            if (getView() == null) return;
            // A code of 1 is the only success value; any other code shows msg instead.
            if (bean.getCode() == 1) {
                getView().newAddQuizSuccess(bean);
            } else {
                getView().showMessage(bean.getMsg());
            }
        }));

    }

    @Override
    public void getHandSelAskStuList(String ClassID, String RegisterID, int IsGroup, String keyWord, String userId, String orgId, String schoolId) {
        Observable<BeanAllAskStuListBase> call = RetrofitClient.getInstance().create(FaceTeachService.class)
                .getHandSelAskStuList(ClassID,RegisterID,IsGroup,keyWord,userId,orgId,schoolId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer());
        // The id and keyword arguments pass through unchanged, and stuList and selAskStuList reach
        // the view only when code is 1.
        call.subscribe(new BaseObserver<BeanAllAskStuListBase>(getView(), bean->{
            if (getView() == null) return;
            if (bean.getCode() == 1) {
                getView().getHandSelAskStuListSuccess(bean);
            } else {
                getView().showMessage(bean.getMsg());
            }
        }));

    }
}
