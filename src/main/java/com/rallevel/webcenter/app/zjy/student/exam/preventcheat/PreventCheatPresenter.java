/*
 * Fetches an anti-cheat code from the web service for one exam attempt and routes the reply to the
 * view. A result code of 1 goes to getRandomCodeByExamStuSuccess; anything else shows the server's
 * message.
 */
package com.rallevel.webcenter.app.zjy.student.exam.preventcheat;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PreventCheatPresenter extends BasePresenterImpl<PreventCheatContract.View> implements PreventCheatContract.Presenter {
    @Override
    public void getRandomCodeByExamStu(String packageId, String examPaperId, String examScheduleId,
                                       String studentId, String auId) {
        // The request is built lazily and sent only when subscribe runs at the end of this chain.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getRandomCodeByExamStu(packageId,examPaperId,examScheduleId,studentId,auId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())                        // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))        // 请求与View周期同步
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<PrevenCheatCode>() {
                    @Override
                    public void onNext(PrevenCheatCode result) {
                        // The view may have gone away before the reply arrives, so nothing is
                        // delivered in that case.
                        if (getView() == null)
                            return;
                        // Only a code of 1 counts as success. Any other value, including 0, goes
                        // to showMessage with the server's text.
                        if(result.getCode()==1){
                            getView().getRandomCodeByExamStuSuccess(result);
                        }else {
                            getView().showMessage(result.getMsg());
                        }

                    }
                }));
    }
}
