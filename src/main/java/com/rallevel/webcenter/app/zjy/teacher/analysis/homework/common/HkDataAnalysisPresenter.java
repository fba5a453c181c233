/*
 * Requests one homework analysis over Retrofit and routes the reply to the view. getHkDataAnalysis
 * builds the call and passes it through the RxUtils scheduler and exception transformers.
 * BaseObserver then delivers the parsed bean to onNext, which forwards it when code is 1 and
 * otherwise shows msg.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HkDataAnalysisPresenter extends BasePresenterImpl<HkDataAnalysisContract.View> implements
        HkDataAnalysisContract.Presenter {

    @Override
    public void getHkDataAnalysis(String courseOpenId, String openclassid, String homeworkId, int isStartPos) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getHkDataAnalysis(courseOpenId, openclassid,homeworkId, GlobalVariables.getUserId(),isStartPos,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<HkDataAnalysisBean>() {
                    @Override
                    public void onNext(HkDataAnalysisBean hkDataAnalysisBean) {
                        // The view can be detached before the reply arrives, so it is re-read and
                        // checked before use.
                        if (getView() == null) return;
                        if(hkDataAnalysisBean.getCode()==1){
                            getView().getHkDataAnalysisSuccess(hkDataAnalysisBean);
                        }else {
                            getView().showMessage(hkDataAnalysisBean.getMsg());
                        }
                    }
                }));
    }
}
