/*
 * Sends a new or edited group PK to FaceTeachService.addGroupPKAndGroup as a JSON string with the
 * group count and quick-grouping flag. The response goes through the RxUtils scheduler, lifecycle
 * and exception transformers into a BaseObserver. On code 1 the view receives the returned PKId;
 * otherwise the server message is shown.
 */
package com.rallevel.faceteach.app.teacher.grouppk.addgrouppk;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.LessReturnBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddGroupPkPresenter extends BasePresenterImpl<AddGroupPkContract.View> implements AddGroupPkContract.Presenter {
    @Override
    public void addGroupPKAndGroup(String jsonModel, int groupCount, int isAddGroupStu) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addGroupPKAndGroup(jsonModel,groupCount,isAddGroupStu)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<LessReturnBean>(getView(), new ObserverOnNext<LessReturnBean>() {
                    @Override
                    public void onNext(LessReturnBean bean) {
                        // The view can be gone by the time the response arrives, so it is checked
                        // before use.
                        if(getView() == null){
                            return;
                        }
                        if(bean.getCode() == 1){
                            // Only code 1 counts as success; the PK id from the response is passed
                            // to the view.
                            getView().addGroupPKAndGroupSuccess(bean.getPKId());
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
