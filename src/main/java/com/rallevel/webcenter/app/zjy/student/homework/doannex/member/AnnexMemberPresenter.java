/*
 * Fetches the members of the current student's group for one course and class, and hands the reply
 * to the member view. The request passes through the RxUtils lifecycle, exception and scheduler
 * transformers before a BaseObserver subscribes to it.
 */
package com.rallevel.webcenter.app.zjy.student.homework.doannex.member;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AnnexMemberPresenter extends BasePresenterImpl<AnnexMemberContract.View> implements AnnexMemberContract.Presenter {
    @Override
    public void getGroupStuByGroupId(String courseOpenId, String openClassId) {
        // The user id comes from GlobalVariables, and the request is sent even if no view is
        // attached; only the reply handler checks for one.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getGroupStuByGroupId(courseOpenId, openClassId, GlobalVariables.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanGroupMemberBase>() {
                    @Override
                    public void onNext(BeanGroupMemberBase bean) {
                        if (getView() == null) return;
                        // A code of 1 passes the whole reply to the view; any other code shows its
                        // message, which the fragment turns into a toast.
                        if (bean.getCode() == 1) {
                            getView().getGroupStuByGroupIdSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

}
