/*
 * Sends five group-student requests to the face-teach service and reports each result to the
 * attached view. Every method follows the same path. It creates the service from the shared
 * Retrofit client, composes the same scheduler, lifecycle and exception transformers, then
 * subscribes a BaseObserver built with the current view. The presenter keeps no fields of its own
 * and reads the view and lifecycle from BasePresenterImpl. The calls do not depend on one another,
 * and each one only needs a view to be attached for its reply to be shown.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk.stugrouplist;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuGroupListPresenter extends BasePresenterImpl<StuGroupListContract.View> implements StuGroupListContract.Presenter {

    @Override
    public void getFaceGroupStuList(String pkId, String groupId) {
        // A new service is created on every call. The three compose steps are identical in all
        // five methods, so changing one here would make this request behave differently from its
        // siblings.
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .getFaceGroupStuList(pkId, groupId, "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<GroupStuBean>(getView(), new ObserverOnNext<GroupStuBean>() {
                    @Override
                    public void onNext(GroupStuBean bean) {
                        // The response can arrive after the view has detached, and without this
                        // return the getView() calls below would throw a NullPointerException.
                        if (getView() == null) {
                            return;
                        }

                        // Only code 1 counts as success. Any other code, for example 0, skips the
                        // success callback and shows the server's msg instead.
                        if (bean.getCode() == 1) {
                            // The whole bean goes to the view, which reads the group's students
                            // from it.
                            getView().getFaceGroupStuListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void addFaceGroupStu(String pkId, String groupId, String stuData) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .addFaceGroupStu(pkId, groupId, stuData, 0, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }

                        if (bean.getCode() == 1) {
                            getView().addFaceGroupStuSuccess();
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void randomAddGroupStu(String classId) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .randomAddGroupStu(classId, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }

                        if (bean.getCode() == 1) {
                            getView().randomAddGroupStuSuccess();
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delFaceGroupStu(String groupId, String stuId) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .delFaceGroupStu(groupId, stuId, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }

                        if (bean.getCode() == 1) {
                            getView().delFaceGroupStuSuccess();
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void quoteClassGroupForStu(String classId) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .quoteClassGroupForStu(classId, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }

                        // Unlike the other four methods, success here also shows the server's msg.
                        // The message therefore appears whichever branch runs.
                        if (bean.getCode() == 1) {
                            getView().quoteClassGroupForStuSuccess();
                            getView().showMessage(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }


}
