/*
 * Runs the two requests of the course listing: a page of courses for the chosen type and filters,
 * and one filter list. Each request is made only while a view is attached, is tied to the
 * presenter lifecycle and passes through the RxUtils transformers. In onNext the view is checked
 * again; code 1 counts as success, and any other code shows the answer's message.
 */
package com.rallevel.app_icve.app.maindetail.allcourse;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads the course pages and the filter choices of the course listing.
 */
public class MainAllCoursePresenter extends BasePresenterImpl<MainAllCourseContract.View> implements MainAllCourseContract.Presenter {

    @Override
    public void getAllCourse(int courseType, String projectId, String schoolId, int page) {
        // With no view there is no request. The same guard repeats in onNext because the view may
        // leave while the request runs.
        if (getView() == null) {
            return;
        }
        // type 0 lists every course; no keyword (the search screen has one).
        RetrofitClient.getInstance().create(IcveService.class)
                .getAllCourse(Constant.getUserId(), 0, courseType, "", projectId, schoolId, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveAllCourseBase>() {
                    @Override
                    public void onNext(BeanIcveAllCourseBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        // On success the page is delivered first. An empty or missing list then
                        // also reports noData, so the view stops refreshing and ends load-more
                        // after taking the page.
                        if (bean.getCode() == 1) {
                            getView().getAllCourseSuccess(bean);
                            if (bean.getList() == null || bean.getList().size() == 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getFilter(int filterType) {
        if (getView() == null) {
            return;
        }
        // The first page of choices, unsearched.
        RetrofitClient.getInstance().create(IcveService.class)
                .getProjectAndSchool(Constant.getUserId(), filterType, null, 1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveFilterBase>() {
                    @Override
                    public void onNext(BeanIcveFilterBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // The observer captures filterType and hands it back unchanged, so the
                            // view knows which list the answer fills.
                            getView().getFilterSuccess(filterType, bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
