/*
 * Requests one homework's per-student score statistics and hands the result to the attached view.
 * The call adds the logged-in user id from GlobalVariables and turns the ordering flag into 1 or
 * 0. It then passes through the RxUtils scheduler and exception transformers and delivers each
 * response to an observer that checks the view again before using it.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HwGradeDetailPresenter extends BasePresenterImpl<IHwGradeDetailContract.View> implements IHwGradeDetailContract.Presenter {
    @Override
    public void getStuSocreStatByHk(String courseOpenId, String openClassId, String homeworkId, int hkState, String stuId, boolean isOrderByScore) {
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .getStuSocreStatByHk(courseOpenId, openClassId, homeworkId, GlobalVariables.getUserId(), hkState, stuId, isOrderByScore ? 1 : 0)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<HwGradeDetail>(){

                    @Override
                    public void onNext(HwGradeDetail hwGradeDetail) {
                        // The response arrives asynchronously, so the view may have detached by
                        // then; with no view the response is dropped.
                        if (getView() == null) return;
                        // A code of 1 means success; any other code shows the server's message
                        // instead of the data.
                        if (hwGradeDetail.getCode()==1){
                            getView().getStuSocreStatByHkSuccess(hwGradeDetail);
                        }
                        else {
                            getView().showMessage(hwGradeDetail.getMsg());
                        }
                    }
                }));
    }
}
