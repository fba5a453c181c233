/*
 * Sends the student sign-in request to the server and passes the result to the attached view.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.signresult;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SignResultPresenter extends BasePresenterImpl<SignResultContract.View> implements SignResultContract.Presenter {


    /**
     * 保存学生签到
     */
    @Override
    public void saveStuSign(String openClassId, String typeId, String checkInCode, String activityId) {
        // The service call takes typeId first, then the local user's id, openClassId, the fixed
        // value 2, checkInCode and activityId. The chain switches threads, ties the subscription
        // to the view's lifecycle and maps errors before BaseObserver receives the response.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStuSign(typeId, GlobalVariables.getLocalUserInfo().getUserId(), openClassId, 2, checkInCode, activityId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // Returns quietly when the view has detached before the response arrives.
                        if (getView() == null) return;
                        // Code 1 counts as success; any other code goes to the failure callback,
                        // and both carry the server's msg.
                        if (beanBase.getCode() == 1) {
                            getView().saveStuSignSuccess(beanBase.getMsg());
                        } else {
                            getView().saveStuSignFailed(beanBase.getMsg());
                        }
                    }
                }));

    }


}
