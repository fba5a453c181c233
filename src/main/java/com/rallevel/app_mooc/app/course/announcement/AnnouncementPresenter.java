/*
 * Loads pages of course announcements and deletes announcements for the current user through
 * MoocHttpService, then reports each outcome to the attached view. Both requests pass through the
 * same scheduling, lifecycle and exception transformers. Both check for a view before sending and
 * again when the response arrives. Only a response code of 1 counts as success; any other code
 * sends the server message to showMessage.
 */
package com.rallevel.app_mooc.app.course.announcement;

import com.rallevel.app_mooc.bean.BeanAnnouncement;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.List;

public class AnnouncementPresenter extends BasePresenterImpl<AnnouncementContract.View> implements AnnouncementContract.Presenter {
    @Override
    public void getCourseNews(String courseOpenId, int page) {
        if (getView() == null) {
            return;
        }
        // The same fixed value 2 is sent here and in deleteCourseNews. Only the course id and the
        // page change between calls.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getCourseNews(2, Constant.getUserId(), courseOpenId, page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BaseBean<List<BeanAnnouncement>>>() {
                    @Override
                    public void onNext(BaseBean<List<BeanAnnouncement>> listBaseBean) {
                        // The view may have detached while the request was in flight, so the
                        // response is dropped in that case.
                        if (getView() == null) {
                            return;
                        }
                        if (listBaseBean.getCode() == 1) {
                            // A null or empty page is reported as noData instead of success, and
                            // the list is left untouched. For example, if page 3 comes back empty,
                            // the fragment ends load-more while its page counter stays at 3.
                            if (listBaseBean.getList() == null || listBaseBean.getList().size() == 0) {
                                getView().setCurrentPage(PageType.noData);
                                return;
                            }
                            getView().getCourseNewsSuccess(listBaseBean);
                        } else {
                            getView().showMessage(listBaseBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteCourseNews(String courseNewsId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .deleteCourseNews(courseNewsId, Constant.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseBase) {
                        // The same detach check is repeated for the delete response.
                        if (getView() == null) {
                            return;
                        }
                        // On success the view shows the message and reloads from page 1. Any other
                        // code only shows the server message.
                        if (baseBase.getCode() == 1) {
                            getView().deleteCourseNewsSuccess(baseBase);
                        } else {
                            getView().showMessage(baseBase.getMsg());
                        }
                    }
                }));
    }
}
