/*
 * Requests one page of a brainstorm's non-joined students through the shared Retrofit service and
 * hands the result to the attached view. Before subscribing, the call is composed with the
 * project's scheduler, lifecycle and exception transformers.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormunjoinstu;

import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormUnJoinStuBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class BrainStormUnJoinStuPresenter extends BasePresenterImpl<BrainStormUnJoinStuContract.View> implements BrainStormUnJoinStuContract.Presenter {
    @Override
    public void getUnJoinStuList(String brainStormId, int pageIndex) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getUnJoinStuList(brainStormId,pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBrainStormUnJoinStuBase>() {
                    @Override
                    public void onNext(BeanBrainStormUnJoinStuBase beanBrainStormUnJoinStuBase) {
                        // The response can arrive after the view has detached, in which case it is
                        // dropped.
                        if (getView()==null){
                            return;
                        }
                        // A code of 1 counts as success. Any other code shows the server's message
                        // and leaves the list unchanged.
                        if (beanBrainStormUnJoinStuBase.getCode() == 1) {
                            getView().getUnJoinStuListSuccess(beanBrainStormUnJoinStuBase);
                        } else {
                            getView().showMessage(beanBrainStormUnJoinStuBase.getMsg());
                        }
                    }
                }));
    }
}
