/*
 * Requests the teaching process for a course opening and lesson through the shared Retrofit
 * client. The request passes through the library's scheduler, exception and lifecycle
 * transformers, in that order, before it is subscribed. Each response reaches the view in one of
 * two ways. A code of 1 is handed over as success, and any other code surfaces the response
 * message through showMessage.
 */
package com.rallevel.faceteach.app.teacher.teaprogress;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class TeaProgressPresenter extends BasePresenterImpl<TeaProgressContract.View> implements TeaProgressContract.Presenter {
    @Override
    public void getTeachingProcess(String courseOpenId, String lessonId) {

        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getTeachingProcess(courseOpenId, lessonId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<TeaProgressBean>(getView(), new ObserverOnNext<TeaProgressBean>() {
                    @Override
                    public void onNext(TeaProgressBean teaProgressBean) {
                        // The view may be detached by the time the response arrives, so nothing is
                        // delivered when it is gone.
                        if (null == getView()) return;
                        // Only code 1 counts as success; any other value, such as 0, shows the
                        // server's msg text instead of updating the list.
                        if (teaProgressBean.getCode() == 1) {
                            getView().getTeachingProcessSuccess(teaProgressBean);
                        } else {
                            getView().showMessage(teaProgressBean.getMsg());
                        }
                    }
                }));
    }
}
