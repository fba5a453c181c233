/*
 * Loads the exam preview for the current user and the given exam id and passes the result to the
 * view. The request goes through the shared scheduler and exception transformers before
 * subscription. In onNext, nothing happens if the view has already gone; a code of 1 delivers the
 * exam to getExamPreviewSuccess, and any other code shows msg.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam;

import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class IcvePreviewExamPresenter extends BasePresenterImpl<IIcvePreviewExamContract.View> implements IIcvePreviewExamContract.Presenter {

    @Override
    public void getExamPreview(String examId) {
        RetrofitClient.getInstance().create(IcveService.class)
                .getExamPreview(GlobalVariables.getUserId(), examId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<IcveExamBean>() {
                    @Override
                    public void onNext(IcveExamBean bean) {
                        // The response can arrive after the view is detached, so the callback
                        // stops here rather than touching a missing view.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getExamPreviewSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));

    }
}
