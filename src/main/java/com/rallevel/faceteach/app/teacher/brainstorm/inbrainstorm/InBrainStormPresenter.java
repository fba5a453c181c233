/*
 * Makes the two network calls for a running brainstorm, one fetching reply info and one closing
 * it, and passes each outcome to the attached view. Both calls create the service from the shared
 * Retrofit client and apply the scheduler, lifecycle and exception transformers. Each then treats
 * a code of 1 as success and passes any other code's message to showMessage. Responses that arrive
 * after the view is gone are discarded.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.inbrainstorm;

import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class InBrainStormPresenter extends BasePresenterImpl<InBrainStormContract.View> implements InBrainStormContract.Presenter {
    @Override
    public void getBrainStromStuInfo(String brainstormId) {
        // Called by the fragment's timer and by its refresh button, so several of these requests
        // can be in flight at once, and each result is handled on its own.
        RetrofitClient.getInstance().create(FaceTeachService.class).getBrainStromStuInfo(brainstormId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBrainStormReplyBase>() {
                    @Override
                    public void onNext(BeanBrainStormReplyBase beanBrainStormReplyBase) {
                        if (getView()==null){
                            return;
                        }
                        if (beanBrainStormReplyBase.getCode() == 1) {
                            getView().getBrainStormStuInfoSuccess(beanBrainStormReplyBase);
                        } else {
                            getView().showMessage(beanBrainStormReplyBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void closeBrainStorm(String brainstormId) {
        // Closing sends the logged-in user's id from GlobalVariables along with the brainstorm id.
        RetrofitClient.getInstance().create(FaceTeachService.class).closeBrainStorm(brainstormId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view may be gone by the time the close response arrives. The
                        // response is then ignored, so no back navigation happens.
                        if (getView()==null){
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().closeBrainStormSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
