package com.rallevel.faceteach.app.teacher.test.result;

import com.rallevel.faceteach.app.teacher.test.testing.TestStuListBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Fetches the class test student lists and hands the result to the view.
 */
public class TestResultPresenter extends BasePresenterImpl<TestResultContract.View> implements TestResultContract.Presenter {


    @Override
    public void getClassTestStuList(String courseOpenId, String classIds, String knowledgeId, String classTestId) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .getClassTestStuList(courseOpenId, classIds, knowledgeId, classTestId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<TestStuListBean>() {
                    @Override
                    public void onNext(TestStuListBean bean) {
                        // The view may have detached while the request ran, and the reply is then
                        // dropped.
                        if (getView() == null) return;
                        // A code of 1 means success. Any other code shows the server message and
                        // leaves the lists unchanged.
                        if (bean.getCode() == 1) {
                            getView().getClassTestStuListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));

    }
}
