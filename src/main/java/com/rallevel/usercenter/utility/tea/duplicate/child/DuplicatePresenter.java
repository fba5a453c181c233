/*
 * Fetches one page of applies copied to the teacher, through UserCenterHttpService with Retrofit
 * and RxJava, and passes the result to the attached view. A code of 1 is success and delivers the
 * bean along with the requested page index. Any other code shows the bean's message instead.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DuplicatePresenter extends BasePresenterImpl<DuplicateContract.View> implements DuplicateContract.Presenter {
    @Override
    public void getStuApplyByViewerTea(int pageType, int pageIndex, String key) {
        // A service proxy is created on each call. The response passes through the RxUtils
        // schedulers and exception transformers before BaseObserver receives it.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getStuApplyByViewerTea(pageType, pageIndex, key)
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
                            // pageIndex is the value captured at request time, so the fragment can
                            // tell a first page from a later one even if its own page has moved
                            // on.
                            getView().getStuApplyByViewerTeaSuccess(bean, pageIndex);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
