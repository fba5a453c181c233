/*
 * Fetches one announcement's details for the detail view and routes the result back to it. The
 * request is bound to the view's lifecycle and passed through the scheduler and exception
 * transformers. It is then observed by a ProgressObserver, whose callback sends a success to
 * getDetailCourseNewsSuccess and otherwise shows the server message.
 */
package com.rallevel.app_mooc.app.course.announcement.announcementdetail;

import com.rallevel.app_mooc.bean.BeanAnnouncementDetail;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AnnouncementDetailPresenter extends BasePresenterImpl<AnnouncementDetailContract.View> implements AnnouncementDetailContract.Presenter {

    @Override
    public void getDetailCourseNews(String courseNewsId) {
        // With no view attached there is no lifecycle or callback target, so no request is made.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getDetailCourseNews(2, Constant.getUserId(), courseNewsId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanAnnouncementDetail>(getLifeCycle(), getView(), response -> {
                    // Checked again because the view may detach while the request is in flight.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 1 counts as success; any other code, for example 0, shows the
                    // response's msg text instead.
                    if (response.getCode() == 1) {
                        getView().getDetailCourseNewsSuccess(response);
                    } else {
                        getView().showMessage(response.getMsg());
                    }
                }));
    }
}
