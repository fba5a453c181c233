/*
 * Fetches schools from the server for the search screen. getSchoolList downloads the full list
 * with a progress indicator, writes it to local storage on an io thread, and only after that write
 * reports success. The view's reload then reads the fresh copy. getSchoolOrCompany passes search
 * results straight to the view. A response code of 1 counts as success; any other code shows the
 * server's message. The view is checked for null after each asynchronous step, because it may have
 * detached meanwhile.
 */
package com.rallevel.app_zjy.widget.searchschool;

import android.content.Context;

import com.google.gson.Gson;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.ReadAssetsUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchSchoolPresenter extends BasePresenterImpl<SearchSchoolContract.IView> implements SearchSchoolContract.IPresenter{
    @Override
    public void getSchoolList(Context context) {
        ZjyHttpService service = RetrofitClient.getInstance().create(ZjyHttpService.class);
        // The app version is sent with the list request.
        service.getSchoolList(CommonUtil.getVersion())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<>(getLifeCycle(),getView(), bean -> {
                    if (getView() == null){
                        return;
                    }
                    if (bean.getCode() == 1){
                        // Saving runs on an io thread and its boolean result is delivered on the
                        // main thread, so the view reloads only after the file is written.
                        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                            // 将学校列表保存到本地，结果交给下游提示
                            e.onNext(ReadAssetsUtil.saveJson(mContext,new Gson().toJson(bean.getList())));
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(aBoolean -> {
                                    // This inner chain is not bound to the lifecycle, so the view
                                    // must be checked again before use.
                                    if (getView() == null){
                                        return;
                                    }
                                    if (aBoolean){
                                        getView().getSchoolListSuccess();
                                    }else{
                                        // A failed write shows an error and does not trigger a
                                        // reload.
                                        getView().showMessage("同步错误");
                                    }
                                });
                    }else{
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void getSchoolOrCompany(String key) {
        ZjyHttpService service = RetrofitClient.getInstance().create(ZjyHttpService.class);
        // Each call is an independent request, and every reply that arrives is passed to the view
        // as it comes.
        service.getSchoolOrCompany(key)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<SearchSchoolBean>() {
                    @Override
                    public void onNext(SearchSchoolBean bean) {
                        if (getView() ==null){
                            return;
                        }
                        if (bean.getCode() ==1){
                            getView().getSchoolOrCompanySuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
