/*
 * Fetches a course-opening record and saves an opened course through ZjyHttpService, reporting
 * results to the attached AddCourseContract view. Both calls build the same chain: a service from
 * the shared RetrofitClient, composed with the lifecycle from getLifeCycle, an exception
 * transformer and a scheduler transformer, then subscribed with a BaseObserver wrapping the view.
 * A response code of 1 counts as success and reaches the view's success callback; any other code
 * shows the server message instead.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddCoursePresenter extends BasePresenterImpl<AddCourseContract.View>
        implements AddCourseContract.Presenter {

    @Override
    public void getCourseOpenInfo(final String userId, String courseOpenId) {
        // No request is made when no view is attached, since nothing could receive the result.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCourseOpenInfo(userId, courseOpenId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<CourseOpenBean>() {
                    @Override
                    public void onNext(CourseOpenBean courseOpenBean) {
                        // The response may arrive after the view has detached, so the view is
                        // checked again before use.
                        if (getView() == null) {
                            return;
                        }
                        if (courseOpenBean.getCode() == 1) {
                            getView().getCourseOpenInfoSucess(courseOpenBean);
                        } else {
                            getView().showMessage(courseOpenBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveOpenCourse(String data, String userId, int sourceType, String certificateJson) {
        // The four arguments reach the service unchanged and in the same order.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .saveOpenCourse(data,userId,sourceType,certificateJson)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        // Example: code 1 calls saveOpenCourseSucess with the bean; code 0 shows
                        // bean.getMsg().
                        if (bean.getCode() == 1) {
                            getView().saveOpenCourseSucess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
