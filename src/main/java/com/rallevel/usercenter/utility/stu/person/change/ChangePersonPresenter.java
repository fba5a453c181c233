/*
 * Submits the student edit request through the Retrofit HTTP service and reports the result to the
 * attached view. The call runs through the shared scheduler and exception transformers. A response
 * with code 1 triggers the view's success callback; any other code shows the server message.
 */
package com.rallevel.usercenter.utility.stu.person.change;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ChangePersonPresenter extends BasePresenterImpl<ChangePersonContract.View>
        implements ChangePersonContract.Presenter {

    @Override
    public void saveStuEditInfo(String stuName, String displayName, String userNumber, String openCourseId, String openClassId, String revisionCause, String approachApprovalId, String[] copyToUser) {
        // Builds the service from the shared Retrofit client on each call and passes every
        // argument through in order.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .saveStuEditInfo(stuName, displayName, userNumber, openCourseId, openClassId, revisionCause, approachApprovalId, copyToUser)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The view may have detached while the request was in flight. In that case
                        // the response is dropped.
                        if (getView() == null) {
                            return;
                        }

                        // Only code 1 counts as success; for example, code 0 shows bean.getMsg()
                        // and keeps the form as it is.
                        if (bean.getCode() == 1) {
                            getView().saveStuEditInfoSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
