/*
 * Sends a student sign-in to the server and routes the reply to the view. The request runs through
 * the shared scheduler, lifecycle and exception transformers. A reply with code 1 goes to
 * saveStuSignSuccess; any other reply goes to saveStuSignFailed and then shows the reply's
 * message.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.scan;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SignScanPresenter extends BasePresenterImpl<SignScanContract.View> implements SignScanContract.Presenter {
    @Override
    public void saveStuSign( String openClassId, String classActiveId, String checkInCode, String activityId) {

        // The service takes the class activity id first, then the current user's id, the open
        // class id, a fixed value of 2, the check-in code and the activity id.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStuSign(classActiveId, GlobalVariables.getLocalUserInfo().getUserId(), openClassId, 2, checkInCode,activityId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view may have detached before the reply arrives; in that case the
                        // reply is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {//1 为成功

                            getView().saveStuSignSuccess(beanBase);
                        } else {
                            getView().saveStuSignFailed(beanBase);
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
