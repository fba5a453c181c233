/*
 * Each method gets the vote service from the shared Retrofit client and sends the vote id with the
 * current user id. It applies the scheduler, lifecycle and exception transformers in that order,
 * then hands the answer to an onNext that checks the view is still attached before branching on
 * the code.
 */
package com.rallevel.faceteach.app.common.vote;

import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads a vote's results for the current user and ends the vote. Code 1 calls the success
 * callback; any other code shows the server's message.
 */
public class VoteResultPresenter extends BasePresenterImpl<VoteResultContract.IView>
        implements VoteResultContract.IPresenter {

    @Override
    public void getFaceTeachVoteResult(String voteId) {
        // A service instance is created on every request; nothing here keeps one between calls.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getFaceTeachVoteResult(voteId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanVoteInfo>(getView(), new ObserverOnNext<BeanVoteInfo>() {
                    @Override
                    public void onNext(BeanVoteInfo beanVoteInfo) {
                        // A response that arrives after the view detaches is dropped.
                        if (getView() == null) return;
                        if (beanVoteInfo.getCode() == 1) {
                            getView().getFaceTeachVoteResultSuccess(beanVoteInfo);
                        } else {
                            // Leaves the screen's current content as it was; only the message is
                            // shown.
                            getView().showMessage(beanVoteInfo.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void closeVote(String voteId) {
        // Ending a vote also sends the current user id alongside voteId, as the result request
        // does, and its answer carries only a base status.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .closeVote(voteId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // Uses the same detached-view guard as the result request, so ending a
                        // vote while leaving the screen reports nothing.
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().closeVoteSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
