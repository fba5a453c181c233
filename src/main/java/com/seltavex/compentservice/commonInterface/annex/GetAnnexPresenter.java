/*
 * Fetches file details for an attachment and passes them to the view as a BeanResource.
 * getFileInfoByUrl picks one of two endpoints by the value's prefix and applies the RxUtils
 * scheduler, exception and lifecycle transformers. Both branches then handle the reply the same
 * way.
 */
package com.seltavex.compentservice.commonInterface.annex;

import com.google.gson.Gson;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GetAnnexPresenter extends BasePresenterImpl<GetAnnexContract.View>
        implements GetAnnexContract.Presenter {

    @Override
    public void getFileInfoByUrl(String url) {
        // Values starting with ssykt go to getFileInfoByUrl. Any other value is sent as the Id
        // field of getFileHomeworkUrlById. A null url throws NullPointerException here, before any
        // request is made.
        if (url.startsWith("ssykt")){
            RetrofitClient.getInstance().create(CommonInterface.class)
                    .getFileInfoByUrl(url)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                        // The view may have been detached while the request ran; in that case the
                        // reply is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            // The reply's url field is parsed as JSON into a BeanResource. Gson
                            // returns null for a null string, so a missing field gives the view
                            // null.
                            BeanResource beanResource = new Gson().fromJson(base.getUrl(), BeanResource.class);
                            getView().getFileInfoByUrlSuccess(beanResource);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }));
        }else {
            // This branch shares the transformers and reply handling of the ssykt branch, so a
            // change to one usually belongs in both.
            RetrofitClient.getInstance().create(CommonInterface.class)
                    .getFileHomeworkUrlById(url)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            BeanResource beanResource = new Gson().fromJson(base.getUrl(), BeanResource.class);
                            getView().getFileInfoByUrlSuccess(beanResource);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }));
        }

    }
}
