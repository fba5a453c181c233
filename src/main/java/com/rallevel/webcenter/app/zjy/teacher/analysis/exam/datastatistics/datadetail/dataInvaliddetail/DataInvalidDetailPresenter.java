/*
 * Requests the invalid-student list from WebHttpService with the caller's identifiers plus the
 * current user id, and reports back to the view. The ascending flag is sent as 1, or 0 when false.
 * A response with code 1 goes to getExamInvalidStuListSuccess; any other code shows the server's
 * message instead.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DataInvalidDetailPresenter extends BasePresenterImpl<IDataInvalidDetailContract.View> implements IDataInvalidDetailContract.Presenter {
    @Override
    public void getExamInvalidStuList(String courseOpenId, String openClassId, String examId, String sortType, boolean asc) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getExamInvalidStuList(courseOpenId,openClassId,examId, GlobalVariables.getUserId(),sortType,asc?1:0)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), data -> {
                    // The view is checked again inside the callback, because the response arrives
                    // after this method has returned and the view may be gone by then.
                    if (getView() == null) return;
                    if (data.getCode() == 1) {
                        getView().getExamInvalidStuListSuccess(data);
                    }else{
                        getView().showMessage(data.getMsg());
                    }
                }));
    }
}
