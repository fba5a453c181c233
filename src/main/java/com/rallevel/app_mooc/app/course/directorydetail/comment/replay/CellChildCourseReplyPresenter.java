/*
 * Loads pages of replies to a cell comment and deletes a reply through MoocHttpService, handing
 * results to the attached view. Both calls go through the same three compose steps and subscribe
 * with BaseObserver. They report back only while a view is still attached.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.replay;

import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledChildReplyBase;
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
 * 任务点评论的回复列表
 */
public class CellChildCourseReplyPresenter extends BasePresenterImpl<CellChildCourseReplyContract.View>
        implements CellChildCourseReplyContract.Presenter {

    @Override
    public void getCellChildReply(String courseOpenId, String cellId, String replyId, int dType, int page) {
        // No request is made without an attached view, because BaseObserver takes the view and the
        // result would have nowhere to go.
        if (getView() == null) {
            return;
        }
        // Every call in this presenter sends the fixed 2 and the current user id from Constant
        // before the caller's arguments.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getCellChildReply(2, Constant.getUserId(), courseOpenId, cellId, replyId, dType, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanCelledChildReplyBase>() {
                    @Override
                    public void onNext(BeanCelledChildReplyBase result) {
                        // The view is checked again on arrival, since it may have detached while
                        // the request ran.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is success. Any other code shows the server's msg and sets the
                        // error page, which in the fragment only stops the refresh spinner.
                        if (result.getCode() == 1) {
                            getView().getCellChildReplySuccess(result);
                            // After the page is shown, so that load-more ends on an empty page.
                            if (result.getList() == null || result.getList().size() <= 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            getView().showMessage(result.getMsg());
                            getView().setCurrentPage(PageType.error);
                        }
                    }
                }));
    }

    @Override
    public void deleteComment(int dType, String id) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .deleteComment(2, Constant.getUserId(), dType, id)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 1) {
                            getView().deleteCommentSuccess(result);
                        } else {
                            // A failed delete only shows the message and leaves the list as it
                            // was. Success makes the fragment reload from page 1.
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
