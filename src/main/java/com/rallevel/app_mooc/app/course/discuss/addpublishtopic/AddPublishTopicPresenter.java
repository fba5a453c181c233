/*
 * Submits a new discussion topic for the attached view and reports success or the server message
 * back to it. Unlike the discussion-area presenter, it applies the lifecycle transformer first and
 * the scheduler transformer last.
 */
package com.rallevel.app_mooc.app.course.discuss.addpublishtopic;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddPublishTopicPresenter extends BasePresenterImpl<AddPublishTopicContract.View> implements AddPublishTopicContract.Presenter {
    @Override
    public void addPublishTopic(String classId, String topicId, String title,
                                String addContent, String attachSource) {
        // No request is made without an attached view.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .addPublishTopic(Constant.getUserId(), classId, topicId, title, addContent, 2, attachSource)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view may detach before the reply arrives.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 means success; any other code shows the returned msg.
                        if (beanBase.getCode() == 1) {
                            getView().addPublishTopicSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
