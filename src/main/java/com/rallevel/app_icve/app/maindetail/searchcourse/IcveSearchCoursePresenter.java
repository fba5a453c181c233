/*
 * Fetches one page of courses for the search screen and passes the outcome to its view. The
 * request carries the current user id and the given filters. It is tied to the view's lifecycle,
 * its errors are converted, and it runs on the schedulers set by RxUtils. A reply with code 1 is
 * delivered as a success; any other code is shown as a message.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class IcveSearchCoursePresenter extends BasePresenterImpl<IcveSearchCourseContract.View> implements IcveSearchCourseContract.Presenter{
    @Override
    public void getAllCourse(int projectType, int courseType, String search, String sort, String category, int page) {
        // With no attached view, no request is made at all.
        if (getView() == null){
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getAllCourse(
                Constant.getUserId(),
                projectType,
                courseType,
                search,
                sort,
                category,
                page
        )
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanIcveAllCourseBase>() {
            @Override
            public void onNext(BeanIcveAllCourseBase bean) {
                // The view may have detached while the request was in flight, so it is checked
                // again before use.
                if (getView() == null){
                    return;
                }
                if (bean.getCode() == 1){
                    getView().getAllCourseSuccess(bean);
                    // The success callback runs first, so the adapter has already taken the page.
                    // A null or empty list then ends load-more through noData.
                    if (bean.getList() == null || bean.getList().size() == 0){
                        getView().setCurrentPage(PageType.noData);
                    }
                }else {
                    getView().showMessage(bean.getMsg());
                }
            }
        }));
    }
}
