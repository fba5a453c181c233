/*
 * Fetches the schools available for school login and passes them to the attached view.
 */
package com.rallevel.usercenter.app.login.otherlogin.school;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class LoginSchoolPresenter extends BasePresenterImpl<LoginSchoolContract.View> implements LoginSchoolContract.Presenter {
    @Override
    public void getAuthSchoolList() {
        // The shared RxUtils transformers set the threads and exception handling, and BaseObserver
        // is given the current view.
        RetrofitClient.getInstance().create(UserCenterHttpService.class).getAuthSchoolList(2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<LoginSchoolBean>(getView(), new ObserverOnNext<LoginSchoolBean>() {
                    @Override
                    public void onNext(LoginSchoolBean bean) {
                        // The view may have been detached by the time the response arrives, so
                        // nothing is delivered then.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success here. Any other code shows the server's
                        // message instead of changing the list.
                        if (bean.getCode() == 1) {
                            getView().getAuthSchoolListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
