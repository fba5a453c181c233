/*
 * Sends a student's reply to the server and routes the outcome to the view. The request is bound
 * to the presenter's lifecycle and passed through the exception and scheduler transformers. It is
 * then observed by a BaseObserver that wraps the view. A code of 1 counts as success; any other
 * code only shows the server's message.
 */
package com.rallevel.faceteach.app.common.discuss.addreply;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class NewAddReplyPresenter extends BasePresenterImpl<NewAddReplyContract.View> implements NewAddReplyContract.Presenter {

    @Override
    public void saveDiscussStuReply(String jsonData) {
        RetrofitClient.getInstance().create(FaceTeachService.class).saveDiscussStuReply(jsonData)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view can detach while the request is in flight, and returning here
                        // avoids calling into a screen that is gone.
                        if (getView() == null) return;
                        // For example, code 0 with a message shows a toast through showMessage and
                        // leaves the screen open, while code 1 closes it through
                        // saveDiscussStuReplySuccess.
                        if (beanBase.getCode() == 1){
                            getView().saveDiscussStuReplySuccess(beanBase.getMsg());
                        }else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));

    }
}
