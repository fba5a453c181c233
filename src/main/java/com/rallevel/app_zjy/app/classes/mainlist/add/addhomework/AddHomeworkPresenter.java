/*
 * Sends an edited homework to the server through ZjyHttpService's editCourseHomework call, adding
 * the school and user ids from GlobalVariables to the caller's homework info and hkData strings.
 * The request passes through the shared scheduler, lifecycle and exception transformers, and a
 * BaseObserver then hands the EditHomeworkBean back to the view.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddHomeworkPresenter extends BasePresenterImpl<AddHomeworkContract.View> implements AddHomeworkContract.Presenter {
    @Override
    public void editCourseHomework(final String homeworkInfo, String hkData) {
        // Nothing is sent without an attached view, because the observer and the callbacks below
        // both need one.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .editCourseHomework(GlobalVariables.getSchoolId(), GlobalVariables.getUserId(),
                        homeworkInfo, hkData)
                .compose(RxUtils.<EditHomeworkBean>schedulersTransformer())
                .compose(RxUtils.<EditHomeworkBean>bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.<EditHomeworkBean>exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<EditHomeworkBean>() {
                    @Override
                    public void onNext(EditHomeworkBean baseResult) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if (getView() == null) {
                            return;
                        }
                        // A code of 1 means success and passes the whole bean to the view; any
                        // other code only shows the server's message.
                        if (baseResult.getCode() == 1) {
                            getView().editCourseHomeworkSuccess(baseResult);
                        } else {
                            getView().showMessage(baseResult.getMsg());

                        }
                    }
                }));
    }
}
