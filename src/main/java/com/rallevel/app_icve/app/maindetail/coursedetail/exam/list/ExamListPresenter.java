/*
 * Fetches one page of exams for a course through IcveService.getExamList, using the current user
 * id from Constant. The request is tied to the view's lifecycle, wrapped for error mapping and run
 * on the scheduler transform before a BaseObserver receives the result. A response with code 1
 * goes to getExamListSuccess, and any other code shows its message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamListPresenter extends BasePresenterImpl<ExamListContract.View> implements ExamListContract.Presenter {
    @Override
    public void getExamList(String courseId, int page, int pageSize) {
        // With no view attached, no request is made and the fragment's state is left unchanged.
        if (mView == null) return;
        RetrofitClient.getInstance().create(IcveService.class)
                .getExamList(Constant.getUserId(), courseId, page, pageSize)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<ListIcveBean>() {
                    @Override
                    public void onNext(ListIcveBean bean) {
                        // The view can go away while the request is in flight, so the result is
                        // dropped then.
                        if (getView()==null){
                            return;
                        }
                        // Only code 1 counts as success. Other codes surface bean.getMsg() through
                        // showMessage, which the fragment turns into a toast.
                        if(bean.getCode()==1){
                            getView().getExamListSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
