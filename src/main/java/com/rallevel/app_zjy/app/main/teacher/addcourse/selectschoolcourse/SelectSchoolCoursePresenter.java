/*
 * Fetches a school's base courses through the HTTP service and passes the outcome to the attached
 * view.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelectSchoolCoursePresenter extends BasePresenterImpl<SelectSchoolCourseContract.View> implements SelectSchoolCourseContract.Presenter {
    @Override
    public void getBaseCourseList(String schoolId, String courseCodeName) {
        // No request is made when no view is attached.
        if (getView() == null) {
            return;
        }
        // The call is tied to the view's lifecycle, its errors go through the exception
        // transformer, and the scheduler transformer sets its threads before the subscription.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getBaseCourseList(schoolId, courseCodeName)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<CourseListBean>() {
                    @Override
                    public void onNext(CourseListBean courseListBean) {
                        // The view is checked again because it can detach while the request is in
                        // flight.
                        if (getView() == null) {
                            return;
                        }
                        // A code of 1 means success; any other code shows the server's message
                        // instead.
                        if (courseListBean.getCode() == 1) {
                            getView().getBaseCourseListSuccess(courseListBean);
                        } else {
                            getView().showMessage(courseListBean.getMsg());
                        }
                    }
                }));
    }
}
