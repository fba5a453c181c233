/*
 * Asks the server to confirm the chosen school for the current view. It creates the Retrofit
 * service and calls confirmSchoolVersion with the school's id and a fixed 2, then applies the
 * shared scheduler and exception transformers. A response code of 1 hands the same BeanSchoolInfo
 * back to the view as success. Any other code passes the server's message to the failure callback.
 */
package com.rallevel.app_zjy.app.classes.selectschool;

import com.prinono.widget.other.search.BeanSchoolInfo;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

public class SelectSchoolPresenter extends BasePresenterImpl<SelectSchoolContract.View>
        implements SelectSchoolContract.Presenter {
    @Override
    public void confirmSchoolVersion(final BeanSchoolInfo schoolInfo) {
        ZjyHttpService zjyHttpService =
                RetrofitClient.getInstance().create(ZjyHttpService.class);
        Observable<BeanBase> observable = zjyHttpService.confirmSchoolVersion(schoolInfo.getId(),2);
        observable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        // The view may be detached by the time the response arrives, so both
                        // callbacks are skipped when getView() is null.
                        if(getView()!=null){
                            if(base.getCode()==1){
                                getView().confirmSchoolVersionSuccess(schoolInfo);
                            }else {
                                getView().confirmSchoolVersionFailed(base.getMsg());
                            }
                        }
                    }
                }));
    }
}
