/*
 * Sends the three group-member requests through FaceTeachService, created from the shared
 * RetrofitClient. Each request applies the scheduler, lifecycle and exception transformers in that
 * order, and then subscribes with a BaseObserver tied to the current view. A reply with code 1
 * goes to the matching success callback, and any other code shows the server's message through
 * showMessage. Every handler first returns if the view is gone, because replies can arrive after
 * it detaches.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk.groupmember;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GroupMemberPresenter extends BasePresenterImpl<GroupMemberContract.View>
    implements GroupMemberContract.Presenter{

    @Override
    public void getFaceGroupStuList(String OpenClassId, String Id) {
        // The logged-in user's id is added as a third argument, taken from GlobalVariables at call
        // time rather than passed in by the fragment.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getFaceGroupStuList(OpenClassId,Id, GlobalVariables.getLocalUserInfo().getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<GroupStuBean>() {
                    @Override
                    public void onNext(GroupStuBean bean) {
                        // A reply can arrive after the view has detached, and calling back into it
                        // then would dereference null.
                        if(getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getFaceGroupStuListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void delFaceGroupStu(String id, String id2) {
        // The third argument is always the fixed value 1; only the two ids come from the caller.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .delFaceGroupStu(id,id2, 1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if(getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().delFaceGroupStuSuccess(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void addFaceGroupStu(String id, String id2, String stuList, int isJoinGroup) {
        // Besides the ids and the stuList JSON text, fixed values 1 and 2 are sent along with
        // isJoinGroup. From the fragment, isJoinGroup is never 1 here, since that case takes the
        // leave path.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addFaceGroupStu(id,id2,stuList, 1,2, isJoinGroup)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if(getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().addFaceGroupStuSuccess(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }

                    }
                }));
    }
}
