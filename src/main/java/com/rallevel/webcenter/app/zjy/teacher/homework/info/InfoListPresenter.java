/*
 * Issues the student-list, scoring and reject requests for the fragment. Each request runs on the
 * schedulers from RxUtils, passes through its exception transformer and is bound to the presenter
 * lifecycle. A response with code 1 goes to the matching success callback on the view; any other
 * code shows the response message. Only the read list is altered first: each item is stamped with
 * the requested status and the homework's type.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class InfoListPresenter extends BasePresenterImpl<InfoListContract.View> implements
        InfoListContract.Presenter{

    @Override
    public void getReadStuList(BeanZjyHomeworkBase.BeanHomework hw, int status) {
        // With no attached view, no request is made.
        if (mView == null) {
            return;
        }
        RetrofitClient
                .getInstance()
                .create(WebHttpService.class)
                .getReadStuList(hw.getCourseOpenId(),hw.getOpenClassId(),hw.getHomeworkId(), hw.getHomeworkTermTimeId(), status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanHomeworkStuBase>(getView(), new ObserverOnNext<BeanHomeworkStuBase>() {
                    @Override
                    public void onNext(BeanHomeworkStuBase bean) {
                        // The view can be gone by the time the response arrives, so the callback
                        // checks it again.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // Stamps every item with the list's status and the homework type
                            // before the view gets the list.
                            for (BeanHomeworkStuBase.BeanHomeworkStu item : bean.getHomeworkStuList()) {
                                item.setStatus(status);
                                item.setHomeworkType(hw.getHomeworkType());
                            }
                            getView().getReadStuListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getUnSubmitList(String courseId,String openClassID,String homeworkId,String homeworkTermTimeId) {
        if (mView == null) {
            return;
        }
        RetrofitClient
                .getInstance()
                .create(WebHttpService.class)
                .getUnSubmitList(courseId,openClassID,homeworkId,homeworkTermTimeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanHomeworkStuBase>(getView(), new ObserverOnNext<BeanHomeworkStuBase>() {
                    @Override
                    public void onNext(BeanHomeworkStuBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // Unsubmitted items go to the same callback as read items, but they
                            // are not stamped with a status or type.
                            getView().getReadStuListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void markingStuHomework(String courseOpenId,String openClassId,
                                   String homeworkId,String homeworkTermTimeId,
                                   String homeworkStuId,String stuId,double score) {
        // Sends the current user id, the homework and student ids, the constant 2 and the score.
        // Unlike the other requests, it does not check for an attached view before starting.
        RetrofitClient
                .getInstance()
                .create(WebHttpService.class)
                .markingStuHomework(Constant.getUserId(),courseOpenId,openClassId,homeworkId,homeworkTermTimeId,homeworkStuId,stuId,2,score)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().markingStuHomeworkSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }


    /**
     * Rejects the homework with the given id; the id is sent for both request parameters.
     */
    public void rejectHomework(String id) {
        if (mView == null) {
            return;
        }
        RetrofitClient
                .getInstance()
                .create(WebHttpService.class)
                .rejectHomework(id,id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // The fragment reacts to a successful reject by reloading its list.
                            getView().rejectHomeworkSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

}
