/*
 * Fetches the teacher's course list page by page and deletes an opened course through the HTTP
 * service, then reports each result to the attached view. Both requests use the same chain:
 * scheduling, exception mapping and binding to the lifecycle, then a BaseObserver callback. That
 * callback checks again that a view is attached before touching it. A code of 1 counts as success,
 * and any other code shows the server message.
 */
package com.rallevel.app_zjy.app.main.teacher.couse;

import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;

public class TeaCoursePresenter extends BasePresenterImpl<TeaCourseContract.View> implements TeaCourseContract.Presenter {
    @Override
    public void getCourseList(int page) {
        // With no view attached, nothing could receive the result, so no request is sent.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getMyCourseList(Constant.getUserId(), page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanZjyCourseBase>(getView(), result -> {
                    // The response can arrive after the view has detached, so the view is checked
                    // again before use.
                    if (getView() == null) {
                        return;
                    }
                    if (result.getCode() == 1) {
                        // When this global flag is set, a successful response is replaced by an
                        // empty list, so the view is told of success with no courses.
                        if (GlobalVariables.getAllNoe()) {
                            result.setCourseList(new ArrayList<>()); // 不显示数据
                        }
                        getView().getCourseListSuccess(result.getCourseList());
                    } else {
                        getView().showMessage(result.getMsg());
                        // Only the list request switches the page to the error state on failure;
                        // the delete request below only shows the message.
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }

    @Override
    public void deleteOpenCourse(String  userId, String courseOpenId, int sourceType) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .deleteOpenCourse(userId, courseOpenId, sourceType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), result -> {
                    if (getView() == null) {
                        return;
                    }
                    if (result.getCode() == 1) {
                        getView().deleteOpenCourseSucess(result);
                    } else {
                        getView().showMessage(result.getMsg());
                    }
                }));
    }
}
