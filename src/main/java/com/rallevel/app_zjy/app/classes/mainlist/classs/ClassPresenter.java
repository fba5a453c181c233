/*
 * Sends the two class-list network calls for ClassContract.View and routes their replies back to
 * it. Each request passes through the same chain: thread switching, error conversion and binding
 * to the view's lifecycle. A BaseObserver then receives the result, and its onNext treats code 1
 * as success and otherwise shows the server message. Both methods return at once when no view is
 * attached.
 */
package com.rallevel.app_zjy.app.classes.mainlist.classs;

import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class ClassPresenter extends BasePresenterImpl<ClassContract.View> implements ClassContract.Presenter {

    @Override
    public void getCourseClassList(String CourseOpenId, int status) {
        if (getView() == null) return;
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCourseClassList(Constant.getUserId(), CourseOpenId, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanZjyClassBase>() {
                    @Override
                    public void onNext(BeanZjyClassBase data) {
                        // The view is checked again here because it may have detached while the
                        // request was running.
                        if (getView() == null) return;

                        if (data.getCode() == 1) {
                            // The success callback runs even for a null or empty list, so the
                            // adapter receives the empty result before noData is sent.
                            getView().getCourseClassListSuccess(data);
                            if (data.getClassList() == null || data.getClassList().size() == 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteOpenClass(String openClassId, String courseOpenId) {
        if (getView() == null) return;
        // Unlike the list request, this one takes the user id from GlobalVariables and always
        // sends a fixed 2 as the last argument.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .deleteOpenClass(openClassId, courseOpenId, GlobalVariables.getUserId(),2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) return;

                        if (data.getCode() == 1) {
                            // Success is reported with the raw response, and removing the row is
                            // left to the reload that the view starts.
                            getView().deleteClassSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
