/*
 * Requests the student list for an exam from the HTTP service, sending the current user id, the
 * sort field and a 1/0 direction. The call runs through RxUtils' scheduler and exception
 * transformers, and the result goes to the attached view.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.datastatisticsdetail;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DataStatisticsDetailPresenter extends BasePresenterImpl<IDataStatisticsDetailContract.View> implements IDataStatisticsDetailContract.Presenter {


    public DataStatisticsDetailPresenter() {
    }


    @Override
    public void getExamUnpaidStuList(String courseOpenId,String openClassId,String examId,String sortType,boolean asc) {
        // asc is sent as an integer: true becomes 1 and false becomes 0.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getExamUnpaidStuList(courseOpenId,openClassId,examId, GlobalVariables.getUserId(),sortType,asc?1:0)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<DataStatisticsDetail>(getView(), entity -> {
                    // The view may detach before the response arrives; the result is then dropped.
                    if (getView() == null) return;
                    // Only code 1 counts as success; any other code shows the server's message
                    // instead.
                    if (entity.getCode() == 1) {
                        getView().getExamUnpaidStuListSuccess(entity);
                    } else {
                        getView().showMessage(entity.getMsg());
                    }

                }));
    }
}
