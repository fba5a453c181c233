/*
 * Runs the change-record screen's two network calls. Each builds the HTTP service from
 * RetrofitClient, applies the library's scheduler and exception transformers, and subscribes a
 * BaseObserver given the current view. A response code of 1 counts as success and goes to the
 * matching view callback, while any other code shows the server's message.
 */
package com.rallevel.usercenter.utility.stu.person.record;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.PersonEditBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ChangeRecordPresenter extends BasePresenterImpl<ChangeRecordContract.View> implements ChangeRecordContract.Presenter {

    @Override
    public void getStuEditInfoList(int pageIndex) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getStuEditInfoList(pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<PersonEditBean>(getView(), new ObserverOnNext<PersonEditBean>() {
                    @Override
                    public void onNext(PersonEditBean data) {
                        // The view can detach while the request is in flight, and returning here
                        // drops the result instead of calling a missing view.
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            getView().getStuEditInfoListSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void revokeStuEditInfo(String sid) {
        // sid is the record's editId, passed from the list screen's recall dialog after the user
        // confirms.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .revokeStuEditInfo(sid)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) {
                            return;
                        }
                        // The same code rule applies: 1 tells the view, which reloads the list,
                        // and anything else only shows the message.
                        if (data.getCode() == 1) {
                            getView().revokeStuEditInfoSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
