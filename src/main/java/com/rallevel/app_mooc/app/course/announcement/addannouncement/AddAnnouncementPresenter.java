/*
 * Sends announcement requests on behalf of AddAnnouncementContract.View and routes each reply back
 * to it. All three methods follow the same pattern: skip when no view is attached, then build a
 * MoocHttpService call with the fixed value 2 and the current user id. Each call applies the
 * shared scheduler, exception and lifecycle transformers. A response with code 1 goes to the
 * view's matching success callback, and any other code has its message shown instead.
 */
package com.rallevel.app_mooc.app.course.announcement.addannouncement;

import com.rallevel.app_mooc.bean.BeanAnnouncementDetail;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * <p>
 * 添加公告
 * </p>
 */
public class AddAnnouncementPresenter extends BasePresenterImpl<AddAnnouncementContract.View>
        implements AddAnnouncementContract.Presenter {

    /**
     * Saves without an importance level or keyword; success goes to saveCourseNewsSuccess.
     */
    @Override
    public void saveCourseNews(String nkId, String nkCourseOpenId, String title, String content) {
        // With no attached view there is nowhere to report the result, so no request is made.
        if (getView() == null) return;
        // The lifecycle binding drops the subscription when the view's lifecycle ends, so a late
        // reply is not delivered to a finished screen.
        RetrofitClient.getInstance()
                .create(MoocHttpService.class)
                .saveCourseNews(nkId, nkCourseOpenId, title, content, 2, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The view may have detached while the request was in flight.
                        if (getView() == null) return;
                        // Code 1 means success; any other code is reported to the user through its
                        // message.
                        if (bean.getCode() == 1) {
                            getView().saveCourseNewsSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Loads one announcement for editing; success goes to getDetailCourseNewsSuccess, which fills
     * the form.
     */
    @Override
    public void getDetailCourseNews(String announcementId) {
        if (getView() == null) return;
        RetrofitClient.getInstance()
                .create(MoocHttpService.class)
                .getDetailCourseNews(2, Constant.getUserId(), announcementId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanAnnouncementDetail>() {
                    @Override
                    public void onNext(BeanAnnouncementDetail bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getDetailCourseNewsSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Creates or updates an announcement, including importance level and keyword; the fragment
     * passes a null nkId when creating.
     */
    @Override
    public void saveNew(String nkId, String nkCourseOpenId, String title, String content, int importantLevel, String keyWord) {
        if (getView() == null) return;
        RetrofitClient.getInstance()
                .create(MoocHttpService.class)
                .saveNew(nkId, nkCourseOpenId, title, content, 2, Constant.getUserId(), importantLevel, keyWord)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        // Success goes to saveNewSuccess, which closes the screen and posts the
                        // list refresh event.
                        if (bean.getCode() == 1) {
                            getView().saveNewSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

}
