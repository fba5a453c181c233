/*
 * Sends a new discussion reply to the server and reports the outcome to the view. The request goes
 * through Retrofit with shared transformers for threading, error handling and lifecycle binding,
 * and a ProgressObserver handles the response.
 */
package com.rallevel.faceteach.app.student.discuss.adddiscussreply;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddDiscussReplyPresenter extends BasePresenterImpl<AddDiscussReplyContract.View> implements AddDiscussReplyContract.Presenter {

    @Override
    public void addDiscussReply(String paraJson) {
        // With no attached view nothing is sent.
        if (mView == null) {
            return;
        }

        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .addDiscussReply(paraJson)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), obj -> {
                    // The view may have detached while the request was in flight.
                    if (getView() == null) {
                        return;
                    }
                    // Code 1 counts as success; any other code shows the server's message instead.
                    if (obj.getCode() == 1) {
                        getView().addDiscussReplySuccess(obj);
                    } else {
                        getView().showMessage(obj.getMsg());
                    }
                }));
    }
}
