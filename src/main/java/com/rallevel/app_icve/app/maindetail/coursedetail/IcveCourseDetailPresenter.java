/*
 * Sends the course chapter request and the join request for the stored user id, and hands each
 * answer to the attached view. Both methods follow one path: skip when no view is attached, build
 * the IcveService call, pass it through the lifecycle, exception and scheduler transformers, then
 * let a BaseObserver deliver the answer. A code of 1 goes to the matching success callback; any
 * other code shows the server's msg.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads an ICVE course (course/courseChapter also tells whether the user joined it) and joins it.
 */
public class IcveCourseDetailPresenter extends BasePresenterImpl<IcveCourseDetailContract.View> implements IcveCourseDetailContract.Presenter {

    @Override
    public void courseChapter(String courseId, int courseType) {
        // Without a view there is nowhere to report, so no request is made.
        if (getView() == null) {
            return;
        }
        // courseType goes to the service unchanged, next to the stored user id and the course id.
        RetrofitClient.getInstance().create(IcveService.class)
                .courseChapter(Constant.getUserId(), courseId, courseType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveCourseDetailBase>() {
                    @Override
                    public void onNext(BeanIcveCourseDetailBase bean) {
                        // The view can detach while the request runs, so it is checked again
                        // before use.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is the only success value; every other code, whatever its number,
                        // ends as a message.
                        if (bean.getCode() == 1) {
                            getView().courseChapterSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void joinStudy(String courseId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class)
                .joinStudy(Constant.getUserId(), courseId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // Checked again for the same reason as in courseChapter, since the answer
                        // arrives later.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().joinStudySuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
