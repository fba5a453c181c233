/*
 * Sends saveQuizStu through the shared Retrofit client with the caller's values plus a fixed final
 * argument 2. The call is run on the schedulers chosen by RxUtils, tied to the view's lifecycle,
 * and has its errors mapped by exceptionTransformer. A reply with code 1 goes to
 * saveQuizStuSuccess, and any other code passes its message to showMessage.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanSaveQuizStuBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ShakeSelectPresenter extends BasePresenterImpl<ShakeSelectContract.View> implements ShakeSelectContract.Presenter {

    @Override
    public void saveQuizStu(String askId, int askType, String stuIds, int stuNum) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveQuizStu(askId, askType, stuIds, stuNum, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanSaveQuizStuBase>() {
                    @Override
                    public void onNext(BeanSaveQuizStuBase bean) {
                        // The view may be detached by the time the reply arrives; the result is
                        // then dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; a reply with code 0 would show
                        // bean.getMsg() instead.
                        if (bean.getCode() == 1) {
                            getView().saveQuizStuSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }

                    }
                }));
    }
}
