/*
 * Sends the requests for one discussion reply's child replies and hands each answer to the view:
 * fetching a page, posting a reply, deleting one, and voting. Every request runs the same chain:
 * it is bound to the view's lifecycle, passed through the RxUtils scheduler and exception
 * transformers, then delivered to a BaseObserver. Every method and every callback first checks
 * that a view is attached. If no view is attached when a method is called, nothing is sent. If the
 * view leaves while a request is in flight, the answer is dropped.
 */
package com.rallevel.app_mooc.app.course.discuss.childreply;

import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads and changes the replies to one reply of a discussion topic. Code 1 is success; any other
 * code shows the server's message.
 */
public class ChildReplyPresenter extends BasePresenterImpl<ChildReplyContract.View> implements ChildReplyContract.Presenter {

    @Override
    public void getChildReply(int page, String replyId) {
        // With no view attached, no request is made and no callback will ever run for this call.
        if (getView() == null) {
            return;
        }
        // The user id is read from Constant when the call is made, so the request carries whatever
        // id it holds at that moment.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getChildReply(2, page, replyId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanCommentReplyBase>() {
                    @Override
                    public void onNext(BeanCommentReplyBase data) {
                        // Checked again because the view can detach between subscribing and the
                        // answer arriving.
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // Page 1 always reaches the view; an empty later page ends paging.
                            if (page == 1 || (data.getList() != null && data.getList().size() > 0)) {
                                getView().getChildReplySuccess(data);
                            } else {
                                // A null list counts as empty here, so page 2 answered with no
                                // list or an empty one sets noData and leaves the rows already
                                // shown untouched.
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            // Any code other than 1, on any page, only shows the server's text and
                            // changes no paging state.
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void addChildReply(String courseOpenId, String topicId, String content, String replyId) {
        if (getView() == null) {
            return;
        }
        // A quick reply carries no files.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .addTopicReply(2, courseOpenId, topicId, content, replyId, Constant.getUserId(), "")
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            getView().deleteOrAddReplySuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteReply(String replyId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .deleteReply(2, replyId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            getView().deleteOrAddReplySuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void addAndCancelVotes(String topicId, String replyId, int isVotes, int position) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .addAndCancelVotes(2, topicId, replyId, isVotes, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            getView().likeSuccess(position, isVotes);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
