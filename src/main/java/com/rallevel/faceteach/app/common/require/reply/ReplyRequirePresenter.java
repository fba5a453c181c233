/*
 * Submits a reply's text to the server through the FaceTeachService addRequireReply call and
 * passes the result back to the attached view, which gets either a success callback with the
 * returned bean or a message.
 */
package com.rallevel.faceteach.app.common.require.reply;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ReplyRequirePresenter extends BasePresenterImpl<ReplyRequireContract.View> implements ReplyRequireContract.Presenter {
    @Override
    public void addDiscussReply(String content) {
        // With no attached view, no request is sent.
        if (mView == null) {
            return;
        }
        // The call goes through RxUtils' scheduler and exception transformers and is tied to the
        // presenter's lifecycle.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addRequireReply(content)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), discuss -> {
                    // The view may detach while the request is pending, so it is checked again.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 1 counts as success; any other code shows the server's message
                    // instead.
                    if (discuss.getCode() == 1) {
                        getView().addDiscussReplySuccess(discuss);
                    } else {
                        getView().showMessage(discuss.getMsg());
                    }
                }));
    }
}
