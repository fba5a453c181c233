/*
 * Presenter that resolves a resource link by calling one of several ResHttpService endpoints, each
 * run through the shared scheduler, exception and lifecycle transformers. Each response carries a
 * code and a JSON string. On code 1 the JSON is parsed with Gson into a BeanResource and handed to
 * the view; other codes go through showMessage. General and MOOC results go to getUrlInfoSuccess,
 * and ICVE results go to getIcveUrlInfoSuccess.
 */
package com.rallevel.resourcecenter;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.app.mooc.BeanMoocDocRes;
import com.rallevel.resourcecenter.bean.IcveDataBean;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ResPresenter extends BasePresenterImpl<ResContract.IView> implements ResContract.IPresenter {

    @Override
    public void getData(String url) {
        // Links starting with ssykt go to getFileInfoByUrl, and any other value goes to
        // getFileHomeworkUrlById. url must be non-null; ResActivity calls this only after an
        // emptiness check.
        if (url.startsWith("ssykt")) {
            RetrofitClient.getInstance().create(ResHttpService.class)
                    .getFileInfoByUrl(url)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<BeanBase>(getView(), baseData -> {
                        // The view may have been detached by the time the response arrives, and
                        // then nothing is delivered.
                        if (getView() == null) {
                            return;
                        }
                        if (baseData.getCode() == 1) {
                            // Gson returns null for a null or empty string, and ResActivity
                            // finishes when it receives a null resource.
                            BeanResource data = new Gson().fromJson(baseData.getUrl(), BeanResource.class);
                            getView().getUrlInfoSuccess(data);
                        } else {
                            getView().showMessage(baseData.getMsg());
                        }
                    }));
        } else {
            // Same response handling as the ssykt branch; only the endpoint differs.
            RetrofitClient.getInstance().create(ResHttpService.class)
                    .getFileHomeworkUrlById(url)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<BeanBase>(getView(), baseData -> {
                        if (getView() == null) {
                            return;
                        }
                        if (baseData.getCode() == 1) {
                            BeanResource data = new Gson().fromJson(baseData.getUrl(), BeanResource.class);
                            getView().getUrlInfoSuccess(data);
                        } else {
                            getView().showMessage(baseData.getMsg());
                        }
                    }));
        }
    }

    @Override
    public void getMoocData(String url) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getDocByUrl(url)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanMoocDocRes>(getView(), baseData -> {
                    if (getView() == null) {
                        return;
                    }
                    if (baseData.getCode() == 1) {
                        BeanResource data = null;
                        // The document URL field is parsed as JSON. A parse failure shows a
                        // not-viewable message instead of opening anything.
                        try{
                            data = new Gson().fromJson(baseData.getDocUrl(), BeanResource.class);
                        }catch (Exception e){
                            getView().showMessage("不支持查看");
                            return;
                        }
                        getView().getUrlInfoSuccess(data);
                    } else {
                        getView().showMessage(baseData.getMsg());
                    }
                }));
    }

    @Override
    public void getIcveData(String url) {
        // The current user's id from Constant is sent along with the link.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getIcvePreviewUrl(Constant.getUserId(), url)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<IcveDataBean>(getView(), baseData -> {
                    if (getView() == null) {
                        return;
                    }
                    if (baseData.getCode() == 1) {
                        BeanResource data = null;
                        try{
                            data = new Gson().fromJson(baseData.getPreviewUrl(), BeanResource.class);
                        }catch (Exception e){
                            getView().showMessage("不支持查看");
                            return;
                        }
                        getView().getIcveUrlInfoSuccess(data);
                    } else {
                        // Any code other than 1 shows the fixed not-viewable text rather than the
                        // server's message.
                        getView().showMessage("不支持查看");
                    }
                }));
    }
}
