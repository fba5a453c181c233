/*
 * Issues the testing screen's two requests through FaceTeachService, created from the shared
 * RetrofitClient. Both use the RxUtils schedulers, the presenter's lifecycle binding and the
 * exception transformer, in that order. Each reply is routed the same way: code 1 calls the
 * matching view success method, and any other code shows the reply's msg. The statistics request
 * uses BaseObserver; closing uses ProgressObserver, which is also given the lifecycle.
 */
package com.rallevel.faceteach.app.teacher.test.testing;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class TestingPresenter extends BasePresenterImpl<TestingContract.View> implements TestingContract.Presenter {

    @Override
    public void getClassTestStuList(String courseOpenId, String openClassIds, String id, String classTestId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getClassTestStuList(courseOpenId, openClassIds, id, classTestId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<TestStuListBean>(getView(), new ObserverOnNext<TestStuListBean>() {
                    @Override
                    public void onNext(TestStuListBean bean) {
                        // The view may be detached by the time the reply arrives; the check avoids
                        // calling a null view.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            // The whole bean is passed on; the view reads the counts and the
                            // tested list from it.
                            getView().getClassTestStuListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void closeClassTest(String classTestId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .CloseClassTest(classTestId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            // Only this success path leads the view on to the results screen; any
                            // other code leaves the test screen open.
                            getView().closeClassTestSuccess();
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
