/*
 * Issues the three approval-screen requests on UserCenterHttpService and routes each reply to
 * ApprovalAskContract.View. Every method follows one pattern: create the service from the shared
 * RetrofitClient, compose the RxUtils scheduler and exception transformers, and subscribe a
 * BaseObserver bound to the current view. In each onNext, code 1 calls the matching success
 * callback and any other code shows the server's message.
 */
package com.rallevel.usercenter.utility.tea.approval.detail;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ApprovalAskPresenter extends BasePresenterImpl<ApprovalAskContract.View> implements ApprovalAskContract.Presenter {

    @Override
    public void getQuitClassById(String quitClassId) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getQuitClassById(quitClassId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<ApprovalDetailBean>() {
                    @Override
                    public void onNext(ApprovalDetailBean bean) {
                        // Returns early when no view is attached by the time the reply arrives, so
                        // a reply that comes after the view is gone is dropped.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getQuitClassByIdSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void checkStuApply(String applyId, int approvalStatus, int approvalType, String refuseReason) {
        // Posts the decision. The fragment passes status 2 for agree or 3 for reject, along with
        // the application's type and the trimmed rejection text, which may be empty.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .checkStuApply(applyId, approvalStatus, approvalType, refuseReason)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            // Reads no data from the reply; the view redraws from what it
                            // submitted.
                            getView().checkStuApplySuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getEditInfoDetail(String editId) {
        // Makes the same request as PersonalRecordDetailPresenter.getEditInfoDetail, with the
        // reply routed to this contract's view.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getEditInfoDetail(editId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<PersonEditDetailBean>() {
                    @Override
                    public void onNext(PersonEditDetailBean bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getEditInfoDetailSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
