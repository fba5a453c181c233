/*
 * Loads one title-filtered page of a course's homework and deletes a homework, both through
 * ZjyHttpService with the current user id from GlobalVariables. Both use the same Rx chain of
 * scheduler, lifecycle and exception transformers, then a BaseObserver. A response with code 1
 * reaches the view; any other code shows the server's message. The list request passes its
 * pageIndex back to the view, so replace-or-append follows the page that was asked for and not the
 * fragment's current counter.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CourseHomeworkListPresenter extends BasePresenterImpl<CourseHomeworkListContract.View> implements CourseHomeworkListContract.Presenter {
    @Override
    public void getCourseHomeworkList(String ocId, int pageIndex, String homeworkSearchValue) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCourseHomeworkList(ocId, homeworkSearchValue, GlobalVariables.getUserId(), pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<CourseHomeworkListBean>() {
                    @Override
                    public void onNext(CourseHomeworkListBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // pageIndex is the value captured when this request was made, not one
                            // read when the answer arrives.
                            getView().getCourseHomeworkListSuccess(bean, pageIndex);
                        } else
                            getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void delCourseHomework(String ocId, String homeworkId, int homeworkType) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .delCourseHomework(ocId, homeworkId, GlobalVariables.getUserId(), homeworkType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // Only the server message is forwarded; the view reloads the list
                            // itself.
                            getView().delCourseHomeworkSuccess(bean.getMsg());
                        } else
                            getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
