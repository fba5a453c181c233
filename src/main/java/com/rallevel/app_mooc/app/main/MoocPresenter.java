/*
 * Runs the two network requests of the main course screen: each builds a service call, applies the
 * shared scheduler and error transformers, binds it to the view's lifecycle, and delivers the
 * reply only while a view is attached. A response code of 1 counts as success; any other code
 * shows the server message instead.
 */
package com.rallevel.app_mooc.app.main;

import com.rallevel.app_mooc.bean.BeanRecentStudy;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.List;

public class MoocPresenter extends BasePresenterImpl<MoocContract.View> implements MoocContract.Presenter {
    @Override
    public void getMyRecentStudyList() {
        RetrofitClient
                .getInstance()
                .create(MoocHttpService.class)
                .getMyRecentStudyList(2, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<RecentStudyBase>() {

                    @Override
                    public void onNext(RecentStudyBase data) {
                        // The view may have detached while the request ran, in which case the
                        // reply is dropped.
                        if (getView() == null) return;
                        if (data.getCode() == 1) {
                            getView().onRecentStudySuccess(data.getList());
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadRes(final List<BeanRecentStudy.LastStudyBean> list) {
        // Only the first entry's course open id and cell id are sent, so list must hold at least
        // one entry; the same list is passed back to the view unchanged.
        RetrofitClient
                .getInstance()
                .create(MoocHttpService.class)
                .viewDirectory(2, list.get(0).getCourseOpenId(), list.get(0).getCellId(), Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanMoocRes>() {

                    @Override
                    public void onNext(BeanMoocRes data) {
                        if (getView() == null) return;
                        if (data.getCode() == 1) {
                            getView().loadResSuccess(data,list);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
