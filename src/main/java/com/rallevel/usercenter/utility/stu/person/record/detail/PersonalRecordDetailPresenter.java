/*
 * Fetches the detail of one personal-info edit request by id and hands it to the attached view.
 * The request comes from UserCenterHttpService, is passed through the two RxUtils transformers,
 * and is subscribed with a BaseObserver tied to the current view.
 */
package com.rallevel.usercenter.utility.stu.person.record.detail;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PersonalRecordDetailPresenter
        extends BasePresenterImpl<PersonalRecordDetailContract.View>
        implements PersonalRecordDetailContract.Presenter {


    @Override
    public void getEditInfoDetail(String id) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getEditInfoDetail(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<PersonEditDetailBean>() {
                    @Override
                    public void onNext(PersonEditDetailBean bean) {
                        // Returns without effect when no view is attached at response time, so a
                        // late response is dropped. Code 1 means success; any other code shows the
                        // server's message instead.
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
