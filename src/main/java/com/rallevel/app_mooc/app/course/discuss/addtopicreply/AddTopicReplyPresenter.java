/*
 * Sends a topic reply through MoocHttpService.addTopicReply and reports the outcome to the
 * attached view. The request adds the current user id, is bound to the presenter's lifecycle, and
 * passes through the shared scheduler and exception transformers. A BaseObserver consumes the
 * response. Code 1 counts as success; any other code shows the server message and switches the
 * view to its error page.
 */
package com.rallevel.app_mooc.app.course.discuss.addtopicreply;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddTopicReplyPresenter extends BasePresenterImpl<AddTopicReplyContract.View> implements AddTopicReplyContract.Presenter {
    @Override
    public void addTopicReply(String ykt_course_open_id, String ykt_course_topic_id, String content, String ykt_reply_id, String files) {
        // With no view attached, no request is sent at all.
        if(getView()==null)
            return;
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .addTopicReply(2,ykt_course_open_id,ykt_course_topic_id,content,ykt_reply_id, Constant.getUserId(),files)
                .compose(RxUtils.<BeanBase>bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before any callback.
                        if (getView() == null)
                            return;
                        // Only code 1 is success, and the server's msg is shown in both branches.
                        if(beanBase.getCode()==1){
                            getView().addTopicReplySuccess(beanBase.getMsg());
                        }else{
                            getView().showMessage(beanBase.getMsg());
                            getView().setCurrentPage(PageType.error);
                        }
                    }
                }));
    }
}
