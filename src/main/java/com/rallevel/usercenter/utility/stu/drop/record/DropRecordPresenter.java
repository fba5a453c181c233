/*
 * Sends the drop-record screen's network requests through the shared Retrofit client, with the
 * RxUtils scheduler and exception transformers applied to each, and forwards the results to the
 * attached view. A response with code 1 goes to the matching success callback, and any other code
 * shows the response's message. Each callback checks getView() again, because the response can
 * arrive after the view has detached.
 */
package com.rallevel.usercenter.utility.stu.drop.record;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.DropCourseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DropRecordPresenter extends BasePresenterImpl<DropRecordContract.View> implements DropRecordContract.Presenter {

    @Override
    public void getStuQuitClassList(int page) {
        // The page number comes from the fragment's counter, which starts at 1. The observer is
        // given the view as it is now, while onNext reads getView() again when the response
        // arrives.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getStuQuitClassList(page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<DropCourseBean>() {
                    @Override
                    public void onNext(DropCourseBean bean) {
                        // The view may have detached before the response arrives; returning here
                        // avoids a call on a null view.
                        if (getView() == null) return;
                        // Code 1 counts as success for every request in this class. Any other code
                        // carries a message, which the fragment shows as a toast.
                        if (bean.getCode() == 1) {
                            getView().getStuQuitClassListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void revokeStuQuitClass(String quitClassId) {
        // The id is the quitClassId of the tapped row. On success, the fragment reloads its list
        // from page 1.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .revokeStuQuitClass(quitClassId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().revokeStuQuitClassSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delStuQuitClass(String id) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .delStuQuitClass(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext() {
                    @Override
                    public void onNext(Object o) {

                    }
                }));
    }
}
