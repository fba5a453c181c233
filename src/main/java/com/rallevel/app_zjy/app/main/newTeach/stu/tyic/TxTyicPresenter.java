/*
 * Sends the three network requests for the session screen through the shared Retrofit client and
 * passes results to the attached view. Each call creates the ZjyHttpService, applies the two
 * RxUtils transformers, and subscribes a BaseObserver given the current view. On a reply, code 1
 * goes to the matching success callback and any other code shows the server's message.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu.tyic;

import com.rallevel.app_zjy.bean.TyicBean;
import com.rallevel.app_zjy.bean.TyicClassInfoBean;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class TxTyicPresenter extends BasePresenterImpl<TxTyicContract.View> implements TxTyicContract.Presenter {

    @Override
    public void getStuClassTeach(String st, String et, String courseOpenId, int pageIndex) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getStuClassTeach(st,et,courseOpenId,pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<TyicBean>() {
                    @Override
                    public void onNext(TyicBean bean) {
                        // The view may have been detached while the request was in flight; nothing
                        // is touched then.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; a reply with code 0, for example, shows
                        // its msg through showMessage and leaves the list unchanged.
                        if (bean.getCode() == 1) {
                            getView().getStuClassTeachSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void getStuAttendClassInfo(String classroomCode, String classTopicCode) {
        // Same flow for the class-info request made when a row in state 2 is tapped.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getStuAttendClassInfo(classroomCode,classTopicCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<TyicClassInfoBean>() {
                    @Override
                    public void onNext(TyicClassInfoBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getStuAttendClassInfoSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void getClassTeachBack(String classTopicCode) {
        // Same flow for the playback request made when a row in state 3 is tapped; on success the
        // activity opens the video screen.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getClassTeachBack(classTopicCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getClassTeachBackSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
