/*
 * Runs the group PK detail actions (listing groups, saving and resetting scores, changing the PK
 * state, adding and deleting groups) by sending one request per call through FaceTeachService from
 * RetrofitClient. Every request goes through the same three transformers in the same order:
 * scheduling, lifecycle binding and exception handling. Each response is passed to the view only
 * if the view is still attached. A response code of 1 is treated as success and goes to a
 * method-specific callback, carrying the whole bean for the list and the server message otherwise.
 * Any other code shows the message, except for adding and deleting a group, which have their own
 * failure callbacks. The two group add and delete calls subscribe with ProgressObserver, which
 * also receives the lifecycle, while the other four use BaseObserver.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GroupPkDetailPresenter extends BasePresenterImpl<GroupPkDetailContract.View> implements GroupPkDetailContract.Presenter {

    @Override
    public void getFaceGroupList(String PkId) {
        // Only the PK id varies here; the second argument is always an empty string.
        RetrofitClient.getInstance().create(FaceTeachService.class).getFaceGroupList(PkId,"")

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        new BaseObserver(getView(), new ObserverOnNext<GroupPkBean>() {
                            @Override
                            public void onNext(GroupPkBean bean) {
                                // The response arrives asynchronously, so the view may have been
                                // detached by then; the result is then dropped instead of
                                // dereferencing a null view.
                                if (getView()==null){
                                    return;
                                }
                                // Code 1 is the only success value; for example, code 0 or 2 goes
                                // to showMessage with the server's text.
                                if (bean.getCode()==1){

                                    getView().getFaceGroupListSuccess(bean);
                                }else {
                                    getView().showMessage(bean.getMsg());
                                }

                            }
                        })
                );
    }

    @Override
    public void saveGroupScore(String PkId, String GroupId, int score) {
        // The score is sent unchanged as an int, together with the PK and group ids that identify
        // which group's score is stored.
        RetrofitClient.getInstance().create(FaceTeachService.class).saveGroupScore(PkId,GroupId,score)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase bean) {
                                if (getView()==null){
                                    return;
                                }
                                if (bean.getCode()==1){

                                    getView().saveGroupScoreSuccess(bean.getMsg());
                                }else {
                                    getView().showMessage(bean.getMsg());
                                }

                            }
                        })
                );
    }

    @Override
    public void resetGroupScore(String PkId) {
        // Only the PK id is sent, so the reset applies to the PK as a whole rather than to a
        // single group.
        RetrofitClient.getInstance().create(FaceTeachService.class).resetGroupScore(PkId)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase bean) {
                                if (getView()==null){
                                    return;
                                }
                                if (bean.getCode()==1){

                                    getView().resetGroupScoreSuccess(bean.getMsg());
                                }else {
                                    getView().showMessage(bean.getMsg());
                                }

                            }
                        })
                );
    }

    @Override
    public void changePKState(String PkId) {
        // Besides the PK id, the current user id from GlobalVariables and a fixed value of 3 are
        // sent.
        RetrofitClient.getInstance().create(FaceTeachService.class).changePKState(PkId, GlobalVariables.getUserId(),3)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase bean) {
                                if (getView()==null){
                                    return;
                                }
                                if (bean.getCode()==1){

                                    // Success passes only the server message to the view; the new
                                    // state is not read from the response.
                                    getView().changePKStateSuccess(bean.getMsg());
                                }else {
                                    getView().showMessage(bean.getMsg());
                                }

                            }
                        })
                );
    }

    @Override
    public void addFaceGroup(String pKid) {
        // Sends the current user id and a fixed value of 2 along with the PK id.
        RetrofitClient.getInstance().create(FaceTeachService.class).addFaceGroup(pKid, GlobalVariables.getUserId(),2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        new ProgressObserver(getLifeCycle(),getView(),new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase bean)  {
                                if (getView()==null){
                                    return;
                                }
                                if (bean.getCode()==1){
                                    getView().addFaceGroupSuccess(bean.getMsg());
                                }else {
                                    // A failed add goes to addFaceGroupFailed rather than
                                    // showMessage, so the view decides how to report it.
                                    getView().addFaceGroupFailed(bean.getMsg());
                                }
                            }
                        })
                );
    }

    @Override
    public void delFaceGroup(String GroupId) {
        // Only the group id is needed; no PK id or user id is sent.
        RetrofitClient.getInstance().create(FaceTeachService.class).delFaceGroup(GroupId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        new ProgressObserver(getLifeCycle(),getView(),new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase bean)  {
                                if (getView()==null){
                                    return;
                                }
                                if (bean.getCode()==1){
                                    getView().delFaceGroupSuccess(bean.getMsg());
                                }else {
                                    // As with adding, a failed delete has its own view callback
                                    // instead of the generic message.
                                    getView().delFaceGroupFailed(bean.getMsg());
                                }
                            }
                        })
                );
    }
}
