/*
 * Requests one page of the user's courses of a given type, always with ALL_SCHEDULE, for the user
 * id held by Constant. The request starts only while a view is attached, and it runs through the
 * RxUtils transformers tied to the presenter lifecycle. In onNext, code 1 delivers the page and
 * any other code shows the message.
 */
package com.rallevel.app_icve.app.maindetail.course;

import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads one page of the user's ICVE courses.
 */
public class IcveMyCoursePresenter extends BasePresenterImpl<IcveMyCourseContract.View> implements IcveMyCourseContract.Presenter {
    /**
     * Schedule 0 asks for every course, whatever the progress.
     */
    private static final int ALL_SCHEDULE = 0;

    @Override
    public void getMyCourse(int courseType, int page) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class)
                .getMyCouse(Constant.getUserId(), ALL_SCHEDULE, courseType, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveMyCourseBase>() {
                    @Override
                    public void onNext(BeanIcveMyCourseBase bean) {
                        // The view can detach while the request runs.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getMyCourseSuccess(bean);
                            // After the page is delivered, an empty or missing list also reports
                            // noData, so the view stops the refresh indicator and ends load-more.
                            if (bean.getList() == null || bean.getList().size() == 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
