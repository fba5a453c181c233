/*
 * Sends the discussion screen's three server requests (a topic page, a topic delete and a forum
 * delete) and reports results to the view through InterflowContract.View. Each request runs
 * through the shared Rx transformers for threading, lifecycle binding and error mapping. Each
 * result handler first checks that a view is still attached, then treats response code 1 as
 * success. The topic-page request hands its pageIndex back to the view, which uses it to tell a
 * first page from an appended one.
 */
package com.rallevel.app_mooc.app.course.discuss.interflow;

import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class InterflowPresenter extends BasePresenterImpl<InterflowContract.View> implements InterflowContract.Presenter {

    @Override
    public void getDiscussTopic(int pageIndex, String blockId, String sort, String search, String courseOpenId) {
        // Page index, forum id, sort key, search text and course id pass through unchanged from
        // the fragment; the constant 2 and the current user id are added here.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getDiscussTopic(2, pageIndex, blockId, Constant.getUserId(), sort, search, courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))  //请求与View周期同步
                .compose(RxUtils.exceptionTransformer())     //异常处理
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanTopicReplyBase>() {
                    @Override
                    public void onNext(BeanTopicReplyBase data) {
                        // The view can be detached before the answer arrives; the result is then
                        // dropped.
                        if (getView() == null) {
                            return;
                        }

                        // Code 1 means success. Any other code shows the server message and is a
                        // failed request, as a network error is.
                        if (data.getCode() == 1) {
                            getView().getInterflowSuccess(data, pageIndex);
                            // An empty or missing list is first delivered as a success, and then
                            // noData ends load-more. For example, a search with no matches
                            // replaces page 1 with nothing, then loadMoreEnd runs.
                            if (data.getList() == null || data.getList().size() <= 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            getView().showMessage(data.getMsg());
                            getView().setCurrentPage(PageType.error);
                        }
                    }
                }));
    }

    @Override
    public void deleteTopic(String topicId) {
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .deleteTopic(2, topicId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))  //请求与View周期同步
                .compose(RxUtils.exceptionTransformer())     //异常处理
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // The fragment answers by reloading the list from page 1.
                            getView().deleteTopicSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                            // On a failed delete, the error state stops the spinner (and ends a
                            // load-more still pending as failed).
                            getView().setCurrentPage(PageType.error);
                        }

                    }
                }));
    }

    @Override
    public void deleteCateGory(String courseOpenId, String id) {
        // Deletes the forum given by id within the course, for the current user.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .deleteCateGory(2, Constant.getUserId(), courseOpenId, id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))  //请求与View周期同步
                .compose(RxUtils.exceptionTransformer())     //异常处理
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            getView().deleteCateGorySuccess(data);
                        } else {
                            // A failed forum delete only shows the message and sends no page
                            // state, so the list spinner and load-more are left as they are.
                            getView().showMessage(data.getMsg());
                        }

                    }
                }));
    }
}
