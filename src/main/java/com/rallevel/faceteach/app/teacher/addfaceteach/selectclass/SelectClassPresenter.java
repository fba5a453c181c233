/*
 * Fetches the classes of a course offering through the Retrofit service and passes the result to
 * the attached view. Replies with code 1 go to the success callback, and any other reply shows the
 * server's message.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.selectclass;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelectClassPresenter extends BasePresenterImpl<SelectClassContract.View>  implements SelectClassContract.Presenter{


    @Override
    public void getFaceCourseClassList(String userId,String courseOpenId) {
        // A service proxy is created on every call from the shared Retrofit client.
        FaceTeachService service = RetrofitClient.getInstance().create(FaceTeachService.class);
        service.getFaceCourseClassList(userId,courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<SelectClassBean>() {
                    @Override
                    public void onNext(SelectClassBean value) {
                        // The view may already be detached when the reply arrives; in that case
                        // the reply is dropped.
                        if (getView() == null) return;
                        // Only code 1 counts as success; any other code goes to showMessage rather
                        // than to getFaceCourseClassListFailure.
                        if (value.getCode() == 1) {
                            getView().getFaceCourseClassListSuccess(value);
                        }else {
                            getView().showMessage(value.getMsg());
                        }
                    }
                }));
    }
}
