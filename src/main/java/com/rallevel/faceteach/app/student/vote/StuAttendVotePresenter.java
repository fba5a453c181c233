/*
 * Sends the vote screen's two requests through the shared service client and reports each outcome
 * to the view. Both chains bind to the presenter's lifecycle, map failures through the exception
 * transformer and switch threads through the schedulers transformer. A progress observer then
 * handles the response. The presenter keeps no state of its own; each call creates a fresh service
 * proxy.
 */
package com.rallevel.faceteach.app.student.vote;

import com.rallevel.faceteach.bean.BeanStuVoteData;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads the vote for the student and saves the student's choice. Code 1 calls the success
 * callback; any other code shows the server's message.
 */
public class StuAttendVotePresenter extends BasePresenterImpl<StuAttendVoteContract.IView>
        implements StuAttendVoteContract.IPresenter {

    @Override
    public void getVoteData(String voteId) {
        // Lifecycle binding comes first, so the chain can be dropped with the presenter's
        // lifecycle before the response reaches the callback.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getVoteData(voteId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BeanStuVoteData>(getLifeCycle(), getView(), entity -> {
                    // The view may have been dropped before the response arrives.
                    if (getView() == null) return;
                    // Only code 1 counts as success. Code 0, for example, sends the server's msg
                    // to showMessage, which the fragment also uses to set the submit button.
                    if (entity.getCode() == 1) {
                        getView().getVoteDataSuccess(entity);
                    } else {
                        getView().showMessage(entity.getMsg());
                    }
                }));
    }

    @Override
    public void saveStudentVoteData(String stuVoteData) {
        // Built the same way as the load, so a save in flight is tied to the same lifecycle.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStudentVoteData(stuVoteData)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), entity -> {
                    // Same guard as in the load: a response that arrives after the view is gone is
                    // dropped.
                    if (getView() == null) return;
                    if (entity.getCode() == 1) {
                        // The server's msg becomes the toast the fragment shows before it leaves.
                        getView().saveStudentVoteDataSuccess(entity.getMsg());
                    } else {
                        getView().showMessage(entity.getMsg());
                    }
                }));
    }
}
