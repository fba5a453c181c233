/*
 * Fetches one page of a face-teach list for a course and class, using the user id from Constant,
 * and hands the result to the view. The request is bound to the view's lifecycle, has its errors
 * mapped by the exception transformer, and runs on the schedulers that RxUtils supplies.
 * BaseObserver is given the view as well as the onNext handler, and onNext sorts the server's
 * reply into success or error.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class AllFaceTeachListPresenter extends BasePresenterImpl<AllFaceTeachListContract.View> implements AllFaceTeachListContract.Presenter {
    @Override
    public void getAllFaceTeachListByStu(String mCourseOpenId, String mOpenClassId, int currentPage) {
        // Callers pass only course, class and page; the user id is added here.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getAllFaceTeachListByStu(Constant.getUserId(),mCourseOpenId, mOpenClassId,currentPage)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuFaceTeachBase>() {
                    @Override
                    public void onNext(BeanStuFaceTeachBase data) {
                        // The view may be detached by the time the reply arrives, and the reply is
                        // then dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. Any other code shows the server message,
                        // leaves the list and the page counter unchanged and is a failed request, as
                        // a network error is.
                        if (data.getCode() == 1) {
                            getView().getFaceTeachListSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                            getView().setCurrentPage(PageType.error);
                        }

                    }
                }));

    }
}
