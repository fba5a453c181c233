/*
 * Runs the four network calls the class form needs and reports the results to its view. Each call
 * builds a Retrofit service request and attaches exception and scheduler transformers. On a
 * response it calls the view's success method when the code is 1, and otherwise passes the server
 * message to showMessage. Each callback first checks that a view is still attached, since a
 * response can arrive after the view has gone. Three of the calls are also tied to the view's
 * lifecycle through bindToLifecycle.
 */
package com.rallevel.app_zjy.app.classes.create;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CreateClassPresenter extends BasePresenterImpl<CreateClassContract.View> implements CreateClassContract.Presenter {
    @Override
    public void getTermList() {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getTermList()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanTermBase>() {
                    @Override
                    public void onNext(BeanTermBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().getTerListSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getOpenClassInfo(String id) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getOpenClassInfo(id)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanClassInfoBase>() {
                    @Override
                    public void onNext(BeanClassInfoBase beanBase) {
                        if (getView() == null) {
                            return;
                        }

                        if (beanBase.getCode() == 1) {
                            getView().getOpenClassInfoSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void confirmSchoolVersion() {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .confirmSchoolVersion(GlobalVariables.getSchoolId(), 1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() != null) {
                            if (beanBase.getCode() == 1) {
                                getView().confirmSchoolVersionSuccess();
                            } else {
                                getView().confirmSchoolVersionFailed(beanBase.getMsg());
                            }
                        }


                    }
                }));
    }

    @Override
    public void saveOpenClassInfoNew(String id, int openClassType, String name, String termId,
                                     String courseOpenId, String classBegin, String assistantTeachers,
                                     String schoolId) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .saveOpenClassInfo_new(id, openClassType, name, termId, courseOpenId, classBegin, assistantTeachers, schoolId, 2)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().saveOpenClassInfo(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
