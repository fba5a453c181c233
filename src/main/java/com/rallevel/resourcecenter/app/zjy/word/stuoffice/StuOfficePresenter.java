/*
 * Fetches an office document's status from the base URL passed in, then relays it to the attached
 * view. Status 2 with pages goes to getOfficeStatusSuccess, status 2 with no pages shows a waiting
 * message, and any other status is dropped without feedback.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice;

import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StuOfficePresenter extends BasePresenterImpl<StuOfficeContract.View> implements StuOfficeContract.Presenter {
    @Override
    public void getOfficeStatus(String url) {
        // A fresh Retrofit client is built on each call so the request goes to whatever base URL
        // the caller supplies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Transformers apply in order (lifecycle binding, scheduling, then exception handling)
        // before the result reaches the observer, which also receives the view.
        retrofit.create(ResHttpService.class).getOfficeStatus()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanOfficeStatus>() {
                    @Override
                    public void onNext(BeanOfficeStatus beanOfficeStatus) {
                        // The view may have detached while the request was in flight, in which
                        // case the result is discarded.
                        if (getView() == null) {
                            return;
                        }
                        if(beanOfficeStatus.getStatus()==2){
                            // Example: status 2 with page_count 0 still shows the waiting message,
                            // while status 2 with page_count 5 hands the bean to the view.
                            if(beanOfficeStatus.getArgs().getPage_count()<=0){
                                //文件正在转换，请稍后...
                                getView().showMessage("文件转换中，请稍后……");
                            }else {
                                getView().getOfficeStatusSuccess(beanOfficeStatus);
                            }

                        }
                    }
                }));
    }
}
