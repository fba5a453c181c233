/*
 * Requests a sign event's student check-in counts from FaceTeachService and hands the result back
 * to the view. The call runs through the shared scheduler, lifecycle and exception transformers; a
 * response with code 1 goes to getCheckStuInfoSuccess, and any other code shows its message.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class FinalSignPresenter extends BasePresenterImpl<FinalSignContract.View> implements FinalSignContract.presenter {
    @Override
    public void getCheckStuInfo(String signId, String teachId) {
        // The third argument is fixed at 2 for every call.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getCheckStuInfo(signId, teachId, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanStuSignInfoBase>() {
                    @Override
                    public void onNext(BeanStuSignInfoBase base) {
                        // The view may already be detached when the response arrives, so the
                        // callback stops here instead of using a null view.
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            getView().getCheckStuInfoSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }
}
