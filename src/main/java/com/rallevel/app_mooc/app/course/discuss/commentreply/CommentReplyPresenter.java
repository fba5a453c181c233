/*
 * Sends the comment-reply screen's network requests: load one page of replies to a topic, delete a
 * reply, post a reply and toggle a like. Each method returns at once when no view is attached.
 * Otherwise it builds the call from the shared Retrofit client with the current user id, composes
 * the lifecycle, scheduler and exception transformers in that order, and subscribes a BaseObserver
 * bound to the view. Each response carries a code: 1 leads to the view's success callback, and any
 * other value to showMessage with the server's msg.
 */
package com.rallevel.app_mooc.app.course.discuss.commentreply;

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

public class CommentReplyPresenter extends BasePresenterImpl<CommentReplyContract.View> implements CommentReplyContract.Presenter {

    @Override
    public void getDiscussReply(int page,String topicId) {
        if (getView() == null) {
            return;
        }

        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getDiscussReply(2,page,topicId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanCommentReplyBase>() {
                    @Override
                    public void onNext(BeanCommentReplyBase data) {
                        // Checked again because the view can detach while the request is in
                        // flight; in that case the result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // The first page is always handed to the view, even when its list is
                            // empty or null, so the view gets a fresh first page. On a later page
                            // an empty result means the end was reached: for example, page 3
                            // returning no items sets noData, and getComReplySuccess is not
                            // called.
                            if (page == 1) {
                                getView().getComReplySuccess(data);
                            } else {
                                if (data.getList() != null && data.getList().size() > 0) {
                                    getView().getComReplySuccess(data);
                                } else {
                                    getView().setCurrentPage(PageType.noData);
                                }
                            }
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
                .deleteReply(2,replyId, Constant.getUserId())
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
                            // deleteReply and addTopicReply report success through the same view
                            // method, so the view receives only the response, not which action
                            // caused it.
                            getView().deleteOrAddReplySuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                            // A failed delete both shows the server message and switches the page
                            // to the error state, unlike a failed vote, which only shows the
                            // message.
                            getView().setCurrentPage(PageType.error);
                        }
                    }

                }));
    }

    @Override
    public void addTopicReply(String courseId,String topicId,String title,String urlId) {
        if (getView() == null) {
            return;
        }

        // title and urlId are passed through unchanged, and the last argument is always an empty
        // string here.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .addTopicReply(
                        2,
                        courseId,
                        topicId,
                        title,
                        urlId,
                        Constant.getUserId(),
                        "")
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
                            getView().setCurrentPage(PageType.error);
                        }
                    }

                }));
    }

    @Override
    public void addAndCancelVotes(String topicId,String replyId,int likeType,int position) {
        if (getView() == null) {
            return;
        }

        // position is never sent to the server. It and likeType are captured by the observer and
        // handed back to likeSuccess, so the view can update that row with the requested like
        // state.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .addAndCancelVotes(
                        2,
                        topicId,replyId,
                        likeType,
                        Constant.getUserId()
                )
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
                            getView().likeSuccess(position,likeType);
                        } else {
                            // On failure the row is left as it was and no page state changes.
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

}
