/*
 * Runs the three approval-screen requests and hands their results to the attached view. Each
 * method builds the HTTP service from the shared RetrofitClient instance, applies the RxUtils
 * scheduler and exception transformers, and subscribes a BaseObserver that is given the current
 * view. A response with code 1 goes to the view's matching success callback; any other code shows
 * the server message instead.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child.check;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CheckDuplicationPresenter extends BasePresenterImpl<CheckDuplicationContract.View> implements CheckDuplicationContract.Presenter {

    @Override
    public void getEditInfoDetail(String applyId) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getEditInfoDetail(applyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<PersonEditDetailBean>() {
                    @Override
                    public void onNext(PersonEditDetailBean personEditDetailBean) {
                        // A null view means nothing is attached to receive the result, so the
                        // response is dropped.
                        if (getView() == null){
                            return;
                        }
                        // Code 1 is the only success value. Any other code, such as 0, passes
                        // getMsg to showMessage, which the fragment shows as a toast.
                        if (personEditDetailBean.getCode() == 1){
                            getView().getEditInfoDetailSuccess(personEditDetailBean);
                        }else {
                            getView().showMessage(personEditDetailBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getQuitClassById(String applyId) {
        // Same pipeline as getEditInfoDetail, but for quit-class applications, and it delivers an
        // ApprovalDetailBean.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getQuitClassById(applyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<ApprovalDetailBean>() {
                    @Override
                    public void onNext(ApprovalDetailBean personEditDetailBean) {
                        if (getView() == null){
                            return;
                        }
                        if (personEditDetailBean.getCode() == 1){
                            getView().getQuitClassByIdSuccess(personEditDetailBean);
                        }else {
                            getView().showMessage(personEditDetailBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void setViewerTeaSee(String applyId) {
        // Marks the application as viewed. The fragment calls this from setStatus after every
        // successful detail load, and its success triggers the list-refresh event.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .setViewerTeaSee(applyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null){
                            return;
                        }
                        // On a failure code the message is shown and no refresh event is posted.
                        if (bean.getCode() == 1){
                            getView().setViewerTeaSee(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
