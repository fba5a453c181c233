/*
 * Loads an existing exam for the edit screen by calling the editCourseExam endpoint with the
 * stored school id and user id plus the course id and exam id, then hands the reply to the view.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddExamPresenter extends BasePresenterImpl<AddExamContract.View> implements AddExamContract.Presenter {
    @Override
    public void editCourseExam(String ykt_course_open_id, String exam_id) {
        // The request passes through the scheduling, lifecycle and exception transformers from
        // RxUtils, in that order, before BaseObserver receives the result.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .editCourseExam(GlobalVariables.getSchoolId(), GlobalVariables.getUserId(), ykt_course_open_id, exam_id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<EditExamBean>() {
                    @Override
                    public void onNext(EditExamBean bean) {
                        // The view can be gone by the time the reply arrives, so nothing is
                        // delivered then.
                        if (getView() == null) return;
                        // Code 1 counts as success; any other code shows the server's msg instead.
                        if (bean.getCode() == 1) {
                            getView().editCourseExamSuccess(bean);
                        } else getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
