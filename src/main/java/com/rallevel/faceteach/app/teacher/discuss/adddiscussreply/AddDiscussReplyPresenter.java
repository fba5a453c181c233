/*
 * Posts the reply JSON through the Retrofit service, tied to the view's lifecycle and passed
 * through the RxUtils transformers. A result code of 1 reports success to the view, and any other
 * code shows the server message.
 */
package com.rallevel.faceteach.app.teacher.discuss.adddiscussreply;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddDiscussReplyPresenter extends BasePresenterImpl<AddDiscussReplyContract.View> implements AddDiscussReplyContract.Presenter {

    @Override
    public void addDiscussReply(String json){
        RetrofitClient.getInstance().create(FaceTeachService.class).addDiscussReply(json)
                .compose(RxUtils.<BeanBase>bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(),getView(),beanBase -> {
                    // The view may have detached while the request ran, and then the result is
                    // dropped.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 1 counts as success; every other code is shown to the user as the
                    // server's message.
                    if(beanBase.getCode()==1){
                        getView().addDiscussReplySuccess(beanBase);
                    }else {
                        getView().showMessage(beanBase.getMsg());
                    }
                }));
    }
}
