/*
 * Loads and deletes course forum sections for ForumFragment through MoocHttpService, and reports
 * results back through ForumContract.View. Each request sends 2, the current user id and the
 * course id, and is composed with RxUtils scheduler, lifecycle and exception transformers before a
 * BaseObserver subscribes to it. A response code of 1 counts as success; for any other code the
 * response message is shown.
 */
package com.rallevel.app_mooc.app.course.forum;

import com.rallevel.app_mooc.bean.discuss.BeanForum;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class ForumPresenter extends BasePresenterImpl<ForumContract.View> implements ForumContract.Presenter {
    @Override
    public void getDiscussNews(String courseOpenId, int currentPage) {
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getDiscussNews(2, Constant.getUserId(), courseOpenId, currentPage)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanForum>() {
                    @Override
                    public void onNext(BeanForum beanForum) {
                        // The view may be detached while the request is in flight; in that case
                        // the response is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (beanForum.getCode() == 1) {
                            //没有数据
                            if (beanForum.getList() == null || beanForum.getList().size() <= 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                            getView().getForumSuccess(beanForum);
                        } else {
                            getView().showMessage(beanForum.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteCateGory(String courseOpenId, String block) {
        // Unlike getDiscussNews, which checks the view only in onNext, this checks it before
        // sending the request as well.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .deleteCateGory(2, Constant.getUserId(), courseOpenId, block)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        // On code 1 the fragment shows the message and reloads from page 1.
                        if (beanBase.getCode() == 1) {
                            getView().deleteCateGorySuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
