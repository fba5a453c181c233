/*
 * Loads the group list for one activity and student over HTTP and hands the outcome back to the
 * view. The request runs through the shared schedulers, is bound to the view's lifecycle, and
 * passes through a shared error mapping before the observer sees it. A reply with code 1 goes to
 * getFaceGroupListSuccess, and any other code has its message shown instead.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GroupPkPresenter extends BasePresenterImpl<GroupPkContract.View> implements GroupPkContract.Presenter {

    @Override
    public void getFaceGroupList(String activityId, String stuId) {
        RetrofitClient.getInstance().create(FaceTeachService.class).getFaceGroupList(activityId, stuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<GroupPkBean>(getView(), new ObserverOnNext<GroupPkBean>() {
                    @Override
                    public void onNext(GroupPkBean result) {
                        // The view may detach while the request is in flight, and in that case the
                        // result is dropped.
                        if(getView()==null) return;
                        if(result.getCode() == 1){
                            getView().getFaceGroupListSuccess(result);
                        }else{
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
