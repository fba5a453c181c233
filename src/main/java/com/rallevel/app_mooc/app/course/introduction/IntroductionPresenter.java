/*
 * Fetches course detail over Retrofit and hands it to the attached view. The call runs on the
 * schedulers RxUtils supplies and is tied to the presenter's lifecycle. Errors are transformed
 * before BaseObserver receives the result.
 */
package com.rallevel.app_mooc.app.course.introduction;

import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class IntroductionPresenter extends BasePresenterImpl<IntroductionContract.View> implements IntroductionContract.Presenter {
    @Override
    public void getMoocCourseDetail(String courseOpenId) {
        // Sends the fixed first argument 2, the course open id and the current user id.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getMoocCourseDetail(2, courseOpenId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanMoocCourseDetail>() {
                    @Override
                    public void onNext(BeanMoocCourseDetail bean) {
                        // The view may detach while the request is in flight, so a late result is
                        // dropped rather than sent to null.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; with any other code, for example 0, the
                        // server's msg is shown as a toast by either fragment.
                        if (bean.getCode() == 1) {
                            getView().getMoocCourseDetailSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
