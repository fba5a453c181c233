/*
 * Fetches one page of a student's evaluations from the web service and reports the outcome to the
 * attached view. Each call creates the service from the Retrofit client and runs the request
 * through the two RxUtils transformers. It then subscribes with an observer that routes a code of
 * 1 to the success callback and any other code to a message.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.comment;

import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GroupCommentDetailPresenter extends BasePresenterImpl<GroupCommentDetailContract.View> implements GroupCommentDetailContract.Presenter {

    @Override
    public void getEvaContentListByStu(String courseOpenId, String openClassId, String taskId, String termTimeId, String stuId, int pageIndex) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getEvaContentListByStu(
                        courseOpenId,
                        openClassId,
                        taskId,
                        termTimeId,
                        stuId,
                        pageIndex
                )
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<HomeworkEvaluationListBean>() {
                    @Override
                    public void onNext(HomeworkEvaluationListBean bean) {
                        // The response can arrive after the view has detached, in which case the
                        // result is dropped.
                        if (getView() == null) return;
                        // Only code 1 counts as success. Otherwise the server's message is shown,
                        // and the view's page counter is not advanced.
                        if (bean.getCode() == 1) {
                            getView().getEvaContentListByStuSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
