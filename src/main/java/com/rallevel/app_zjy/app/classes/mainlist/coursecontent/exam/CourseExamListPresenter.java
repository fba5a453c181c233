/*
 * Loads and deletes a course's exams through the HTTP service and reports each outcome to the
 * attached view. Each call builds a Retrofit request that carries the current user id. It then
 * applies the scheduler, lifecycle-binding and exception transformers in that order and subscribes
 * with a BaseObserver. On reply, a code of 1 goes to the view's success callback and any other
 * code shows the server message.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CourseExamListPresenter extends BasePresenterImpl<CourseExamListContract.View> implements CourseExamListContract.Presenter {

    @Override
    public void getCourseExamList(String courseId, int parentId, String headmasterId) {
        // parentId is both sent in the request and handed back to the view on success, so the view
        // learns which parentId a result answers.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCourseExamList(courseId, headmasterId, GlobalVariables.getUserId(), parentId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<ExamListBean>() {
                    @Override
                    public void onNext(ExamListBean examListBean) {
                        // The view may be detached by the time the reply arrives, so returning
                        // here keeps the callbacks from being called on a null view.
                        if (getView() == null){
                            return;
                        }
                        if (examListBean.getCode() == 1) {
                            getView().getCourseExamListSuccess(examListBean, parentId);
                        } else {
                            getView().showMessage(examListBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delCourseExam(String courseOpenId, String examId) {
        // The current user id is sent along with courseOpenId and examId on every delete.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .delCourseExam(courseOpenId, examId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null){
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            // Only the server message is passed on; no list is reloaded here.
                            getView().delCourseExamSuccess(beanBase.getMsg());
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
