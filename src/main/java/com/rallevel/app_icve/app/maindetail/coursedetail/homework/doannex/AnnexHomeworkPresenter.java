/*
 * Loads and saves attachment homework for the current user through IcveService from
 * RetrofitClient, and reports to IAnnexHomeworkContract.View. Both calls use the same chain: bound
 * to the view's lifecycle, errors passed through RxUtils' exception transformer, threads switched
 * by the schedulers transformer, and then a BaseObserver. In its onNext, a response code of 1
 * means success. Both calls take the user id from Constant.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AnnexHomeworkPresenter extends BasePresenterImpl<IAnnexHomeworkContract.View> implements IAnnexHomeworkContract.Presenter{
    @Override
    public void getAssignmentPreview(String assignmentId) {
        RetrofitClient.getInstance().create(IcveService.class)
                .getAnnexAssignmentPreview(Constant.getUserId(),2,assignmentId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<AnnexHomework>() {
                    @Override
                    public void onNext(AnnexHomework t) {
                        // The response can arrive after the view was detached; it is then dropped
                        // without notice.
                        if (getView()==null){
                            return;
                        }
                        // Any code other than 1 shows a fixed network-error message instead of the
                        // server text, unlike saveAssignmentInfo.
                        if(t.getCode()==1){
                            getView().getAssignmentPreviewSuccess(t);
                        }else{
                            getView().showMessage("网络异常");
                        }
                    }
                }));
    }

    @Override
    public void saveAssignmentInfo(String assignmentId, int submitType, String assignmentAnswer, String assignmentDocs) {
        // assignmentDocs is a JSON string; AnnexHomeworkFragment passes the Gson output of its
        // attachment list.
        RetrofitClient.getInstance().create(IcveService.class).saveAssignmentInfo(Constant.getUserId(),assignmentId,submitType,assignmentAnswer,assignmentDocs)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase t) {                    if (getView()==null){
                        return;
                    }
                        if(t.getCode()==1){
                            getView().saveAssignmentInfoSuccess(t);
                        }else{
                            // On failure the server's own message is shown.
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }
}
