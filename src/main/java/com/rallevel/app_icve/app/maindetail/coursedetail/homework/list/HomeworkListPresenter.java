/*
 * Requests one page of a course's assignments for the current user and passes a successful reply
 * to the list view. The stream is bound to the presenter's lifecycle and goes through the
 * exception and schedulers transformers before a BaseObserver receives it. Code 1 means success;
 * any other code is shown as a message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HomeworkListPresenter extends BasePresenterImpl<HomeworkListContract.View> 
        implements HomeworkListContract.Presenter {
    @Override
    public void getAssignmentList(String courseId, int page, int pageSize) {
        // page and pageSize are sent as given; the presenter keeps no paging state, so the
        // fragment alone decides which page is requested.
        RetrofitClient.getInstance().create(IcveService.class).getAssignmentList(Constant.getUserId(),courseId,page,pageSize)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ListIcveBean>(getView(), new ObserverOnNext<ListIcveBean>() {
                    @Override
                    public void onNext(ListIcveBean bean) {
                        // A reply that arrives after the view has detached is dropped.
                        if (getView()==null)return;
                        if (bean.getCode() == 1) {
                            getView().getAssignmentListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
