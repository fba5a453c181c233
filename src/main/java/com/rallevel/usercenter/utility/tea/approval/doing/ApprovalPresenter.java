/*
 * Fetches one page of applies for the auditing teacher through UserCenterHttpService, using
 * Retrofit and RxJava, and passes the result to the attached view. A code of 1 counts as success
 * and delivers the bean along with the requested page. Any other code shows the bean's message
 * instead.
 */
package com.rallevel.usercenter.utility.tea.approval.doing;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ApprovalPresenter extends BasePresenterImpl<ApprovalContract.View> implements ApprovalContract.Presenter {
    @Override
    public void getStuApplyByAuditorTea(int stype, int curPage, String studentName) {
        // A service proxy is created on each call. The response passes through the RxUtils
        // schedulers and exception transformers before BaseObserver, which also holds the view,
        // receives it.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getStuApplyByAuditorTea(stype, curPage, studentName)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<DuplicateBean>() {
                    @Override
                    public void onNext(DuplicateBean bean) {
                        // The view may have detached while the request was out; in that case the
                        // answer is dropped.
                        if (getView() == null)
                            return;
                        if (bean.getCode() == 1) {
                            // curPage is the value captured when this request was made, not
                            // whatever page the fragment holds now.
                            getView().getStuApplyByAuditorTeaSuccess(bean, curPage);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
