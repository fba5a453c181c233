/*
 * Loads one page of the current user's homework list for a class and hands it to the view. The
 * composed transformers bind the request to the presenter's lifecycle, map errors and switch
 * threads. Each answer is routed back with the page it asked for.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.student;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HomeworkListPresenter extends BasePresenterImpl<HomeworkListContract.View> implements HomeworkListContract.Presenter {

    @Override
    public void getHomeworkList(String courseOpenId, String openClassId, int page, String title, int type, int status) {
        // Page size is fixed at 10, and openClassId is passed before courseOpenId, the reverse of
        // this method's parameter order.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getHomeworkList(openClassId, courseOpenId, 10, page, title, type, status,
                        GlobalVariables.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanStuListHomeworkBase>() {
                    @Override
                    public void onNext(BeanStuListHomeworkBase base) {
                        // The view may have detached while the request was in flight.
                        if (getView() == null) {
                            return;
                        }
                        // A code of 1 marks success; any other code shows the server's message
                        // instead.
                        if (base.getCode() == 1) {
                            getView().getHomeworkListSuccess(base, page);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

}
