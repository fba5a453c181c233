/*
 * Fetches one page of the student's courses through the HTTP service and forwards the result to
 * the view. The request runs on the schedulers set by the shared transformer, errors are mapped by
 * the exception transformer, and BaseObserver is given the view. Only a response with code 1
 * counts as data; any other code is shown to the user as a message.
 */
package com.rallevel.usercenter.utility.stu.drop.select.course;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.CourseBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelectCoursePresenter extends BasePresenterImpl<SelectCourseContract.View>
        implements SelectCourseContract.Presenter {

    @Override
    public void getStuStudyClass(int pageIndex, String courseTitle) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getStuStudyClass(pageIndex, courseTitle)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<CourseBean>() {
                    @Override
                    public void onNext(CourseBean bean) {
                        // The view may have detached while the request was running, so the answer
                        // is dropped in that case.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            // Passes back the pageIndex captured from the call, not the view's
                            // current page, so each answer goes to the page it was asked for.
                            getView().getStuStudyClassSuccess(bean, pageIndex);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
