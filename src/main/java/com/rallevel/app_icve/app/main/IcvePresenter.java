/*
 * Fetches the ICVE home data through IcveService.getIndexData and hands it to the view. The
 * request starts only while a view is attached, is tied to the presenter's lifecycle and passes
 * through the RxUtils transformers before a BaseObserver that wraps the view. A reply with code 1
 * goes to getIndexDataSuccess, and any other code becomes a fixed toast.
 */
package com.rallevel.app_icve.app.main;

import com.rallevel.app_icve.http.IcveService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads the ICVE home page: professions, courses and micro-courses.
 */
public class IcvePresenter extends BasePresenterImpl<IcveContract.View> implements IcveContract.Presenter {
    @Override
    public void getIndexData() {
        // With no view nothing could show the result, so no request starts.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class)
                .getIndexData()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveMainBase>() {
                    @Override
                    public void onNext(BeanIcveMainBase bean) {
                        // The view may have gone while the request was in flight, so it is checked
                        // again before use.
                        if (getView() == null) {
                            return;
                        }
                        // The home answer carries no message, so a failure has a fixed one.
                        if (bean.getCode() == 1) {
                            getView().getIndexDataSuccess(bean);
                        } else {
                            getView().showMessage("首页数据加载失败");
                        }
                    }
                }));
    }
}
