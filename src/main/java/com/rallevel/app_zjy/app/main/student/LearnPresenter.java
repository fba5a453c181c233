/*
 * Fetches one page of courses for the logged-in user and a pass state, and routes the reply to the
 * view. The request goes through the scheduler, exception and lifecycle transformers and is
 * retried through RetryWhenProcess. Code 1 delivers the data; any other code shows the server
 * message.
 */
package com.rallevel.app_zjy.app.main.student;

import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;

public class LearnPresenter extends BasePresenterImpl<LearnContract.View> implements LearnContract.Presenter {
    @Override
    public void getCourseList_new(int isPass, int pageIndex) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCourseList_new(GlobalVariables.getUserId(), isPass, pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<BeanStuCourseBase>(getView(), beanStuCourseBase -> {
                    // The view can detach while the request is in flight, and then the reply is
                    // dropped.
                    if (getView() == null) return;
                    if (beanStuCourseBase.getCode() == 1) {
                        // When getAllNoe is true, a success is still delivered but with an empty
                        // list. The fragment then shows its empty view and ends paging, because 0
                        // is not 10.
                        if (GlobalVariables.getAllNoe()) {
                            beanStuCourseBase.setDataList(new ArrayList<>());
                        }
                        getView().getCourseListSuccess(beanStuCourseBase);
                    } else {
                        getView().showMessage(beanStuCourseBase.getMsg());
                    }
                }));
    }
}
