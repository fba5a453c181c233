/*
 * Sends the enrol request and the enrolment query through the Retrofit service. Each call carries
 * the course id and the current user id and passes through the lifecycle, scheduler and exception
 * transformers before subscribing. A reply with code 1 goes to the view's success callback; any
 * other code shows the server's message.
 */
package com.rallevel.app_mooc.app.course;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CourseDetailPresenter extends BasePresenterImpl<CourseDetailContract.View> implements CourseDetailContract.Presenter {
    @Override
    public void addCourseStudy(String cid) {
        RetrofitClient.getInstance()
                .create(MoocHttpService.class)
                .addCourseStudy(2, cid, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The reply can arrive after the view has gone, so it is dropped in that
                        // case.
                        if(getView()==null){
                            return;
                        }
                        // A non-success code goes to showMessage, which also dismisses the
                        // activity's progress dialog.
                        if (baseBean.getCode() == 1) {
                            getView().addCourseStudySuccess(baseBean);

                        } else {
                            getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getIsMyCourse(String cid) {
        RetrofitClient.getInstance()
                .create(MoocHttpService.class)
                .getIsMyCourse(2, cid, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanCourse>() {
                    @Override
                    public void onNext(BeanCourse beanCourse) {
                        // Same view check as in addCourseStudy.
                        if(getView()==null){
                            return;
                        }
                        // If the code is not 1, getIsMyCourseSuccess never runs, so the activity
                        // builds no tabs and the enrol click keeps reporting that data is loading.
                        if (beanCourse.getCode() == 1) {
                            getView().getIsMyCourseSuccess(beanCourse);

                        } else {
                            getView().showMessage(beanCourse.getMsg());
                        }
                    }
                }));
    }
}
