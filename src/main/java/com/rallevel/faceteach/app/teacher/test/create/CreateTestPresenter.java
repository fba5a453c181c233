/*
 * Runs the three network calls behind the create and edit test screen and routes each reply to the
 * view. Every method follows the same chain: it returns at once when no view is attached, then
 * creates FaceTeachService from the shared Retrofit client. It applies the scheduler, lifecycle
 * and exception transformers in that order and subscribes a BaseObserver around an onNext handler.
 * Each handler checks the view again, because it can be gone by the time the reply arrives. A code
 * of 1 counts as success, and anything else is a failure carrying the server's message.
 */
package com.rallevel.faceteach.app.teacher.test.create;

import com.rallevel.faceteach.app.teacher.test.bean.AddTestBackBean;
import com.rallevel.faceteach.app.teacher.test.bean.TestInfoBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CreateTestPresenter extends BasePresenterImpl<CreateTestContract.View> implements CreateTestContract.Presenter{

    @Override
    public void getClassTestData(String openClassId, String classTestId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getClassTestData(openClassId,classTestId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<TestInfoBean>() {
                    @Override
                    public void onNext(TestInfoBean bean) {
                        if (null == getView()) {
                            return;
                        }
                        // A reply that is not code 1 shows bean.getMsg() and skips
                        // getClassTestDataSuccess, so the fragment keeps the title from its
                        // arguments and leaves the shared question record untouched.
                        if (bean.getCode() == 1) {
                            getView().getClassTestDataSuccess(bean);
                        }else getView().showMessage(bean.getMsg());
                    }
                }));

    }

    @Override
    public void addClassTest(String classTestInfo, String classTestQuestionList) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addClassTest(classTestInfo,classTestQuestionList)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<AddTestBackBean>() {
                    @Override
                    public void onNext(AddTestBackBean bean) {
                        if (null == getView()) {
                            return;
                        }
                        // On failure, the view gets addClassTestFailed first, which lets the
                        // fragment dismiss its progress dialog, and then gets the message; the
                        // other two methods only show the message.
                        if (bean.getCode() == 1) {
                            getView().addClassTestSuccess(bean);
                        }else{
                            getView().addClassTestFailed(bean);
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void startClassTest(String classTestId, String title, String courseOpenId, String openClassId) {
        if (mView == null) {
            return;
        }
        // After the caller's four values, this passes the current user id from GlobalVariables and
        // a fixed 2.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .startClassTest(classTestId, title,courseOpenId,openClassId, GlobalVariables.getUserId(),2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (null == getView()) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().startClassTestSuccess();
                        }else getView().showMessage(bean.getMsg());
                    }
                }));

    }
}
